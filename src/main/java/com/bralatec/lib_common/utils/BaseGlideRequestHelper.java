package com.bralatec.lib_common.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bralatec.lib_base.extension.MyImageGlideUrl;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.lib_common.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Glide requests for avatars and pictures; a radius is in dp and rounds the corners.
 */
public class BaseGlideRequestHelper {

    private static boolean canLoad(ImageView view) {
        Context context = view.getContext();
        return !(context instanceof Activity) || (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed());
    }

    /**
     * A file URL (what the file store gives for an upload here) loads as is; others go through
     * MyImageGlideUrl.
     */
    private static Object model(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String fixed = UrlUtils.fixUrl(url);
        return fixed.startsWith("file:") ? fixed : new MyImageGlideUrl(fixed);
    }

    private static void show(ImageView view, String url, int radiusDp, int placeholder) {
        if (!canLoad(view)) {
            return;
        }
        RequestBuilder<?> request = Glide.with(view).load(model(url));
        if (placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder).fallback(placeholder);
        }
        if (radiusDp > 0) {
            request = request.transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(radiusDp)));
        }
        request.into(view);
    }

    public static void showAvatar(ImageView view, String url) {
        show(view, url, 0, R.mipmap.common_default_avatar);
    }

    public static void showAvatar(ImageView view, String url, int radiusDp) {
        show(view, url, radiusDp, R.mipmap.common_default_avatar);
    }

    public static void showPic(ImageView view, String url, int radiusDp) {
        show(view, url, radiusDp, R.mipmap.common_video_placeholder);
    }

    public static void showPicNoDefault(ImageView view, String url) {
        show(view, url, 0, 0);
    }

    public static void loadNetImage(ImageView view, String url) {
        show(view, url, 0, R.mipmap.common_video_placeholder);
    }

    /**
     * A local picture (file path or content uri) of a picked list, as a square of sizePx.
     */
    public static void showCover(Context context, ImageView view, String path, int position, int sizePx) {
        Glide.with(context).load(path).override(sizePx, sizePx).centerCrop()
                .placeholder(R.mipmap.common_video_placeholder).into(view);
    }

    public static void loadAsGifImage(Activity activity, int resId, ImageView view) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Glide.with(activity).asGif().load(resId).into(view);
    }

    /**
     * The image service's thumbnail of at most size pixels wide; urls with a query stay as they are.
     */
    public static String getResizeUrl(String url, int size) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String full = UrlUtils.fixUrl(url);
        if (!full.startsWith("http") || full.contains("?")) {
            return full;
        }
        return full + "?imageMogr2/thumbnail/" + size + "x";
    }
}
