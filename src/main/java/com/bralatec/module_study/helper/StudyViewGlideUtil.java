/*
 * Loads a video cover into an ImageView with Glide. It falls back to a default cover drawable for
 * an empty URL, while loading and on failure, and skips loading when the view's context no longer
 * leads to a live activity.
 */
package com.bralatec.module_study.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.lib_base.util.ViewsKt;
import com.bralatec.module_study.R;

public class StudyViewGlideUtil {

    public static void showChatMateVideoCover(ImageView view, String url) {

        if (TextUtils.isEmpty(url)) {
            view.setImageResource(R.drawable.study_video_cover_default);
            return;
        }
        // Paths under /storage are loaded as they are; anything else goes through
        // UrlUtils.getEntireAvatar first.
        if (!url.startsWith("/storage")) {
            url = UrlUtils.getEntireAvatar(url);
        }
        Context context = view.getContext();
        if (isContextValid(context)) {
            Glide.with(context)
                    .load(url)
                    .placeholder(R.drawable.study_video_cover_default)//加载占位符
                    .error(R.drawable.study_video_cover_default).into(view);
        }
    }

    /**
     * Returns true only when the context resolves through scanForActivity to an activity that is
     * neither finishing nor destroyed; a null context or one with no activity gives false.
     */
    public static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        Activity act = ViewsKt.scanForActivity(context);
        if (act == null) {
            return false;
        }

        if (act != null && (act.isFinishing() || act.isDestroyed())) {
            return false;
        }
        if (context instanceof Application) {
            return true;
        }
        return true;
    }

}
