package com.bralatec.lib_player.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Moves a player (or a view laid over it) out of the row it was in.
 */
public class VideoViewUtil {

    public static void removeViewFormParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
