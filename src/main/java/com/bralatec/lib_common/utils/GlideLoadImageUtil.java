/*
 * Loads network images with Glide, skipping the request when the context is an activity that is
 * finishing or destroyed. A non-empty URL is fixed by UrlUtils.fixUrl and wrapped in
 * MyImageGlideUrl. Round loads centre-crop the image before rounding its corners.
 */
package com.bralatec.lib_common.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bralatec.lib_base.extension.MyImageGlideUrl;
import com.bralatec.lib_base.util.UrlUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class GlideLoadImageUtil {

    private static boolean canLoad(Context context) {
        // Non-activity contexts, such as the application, always pass.
        return !(context instanceof Activity) || (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed());
    }

    private static Object model(String url) {
        // A null or empty URL gives a null model, which Glide treats as a failed load.
        return url == null || url.isEmpty() ? null : new MyImageGlideUrl(UrlUtils.fixUrl(url));
    }

    public static void loadImage(Context context, String url, ImageView view) {
        if (canLoad(context)) {
            Glide.with(context).load(model(url)).into(view);
        }
    }

    /**
     * Centre-cropped with corners of radiusDp.
     */
    public static void loadRoundImage(Context context, String url, ImageView view, float radiusDp) {
        loadRoundImage(context, url, view, radiusDp, 0);
    }

    public static void loadRoundImage(Context context, String url, ImageView view, float radiusDp, int placeholder) {
        if (!canLoad(context)) {
            return;
        }
        RequestBuilder<?> request = Glide.with(context).load(model(url))
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, SizeUtils.dp2px(radiusDp))));
        if (placeholder != 0) {
            // The same drawable stands in while loading and when the load fails.
            request = request.placeholder(placeholder).error(placeholder);
        }
        request.into(view);
    }
}
