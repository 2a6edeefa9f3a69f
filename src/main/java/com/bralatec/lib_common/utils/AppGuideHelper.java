/*
 * Lays a full-screen FrameLayout over the activity's content view and inflates the guide layouts
 * into it one at a time. Each tap on the overlay swaps in the next step, and after the last step
 * the overlay takes itself off the page. A per-page flag in SharedPrefs, keyed from the page key,
 * lets onlyOnce skip a guide that was already shown.
 */
package com.bralatec.lib_common.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bralatec.lib_base.store.SharedPrefs;

import java.util.List;

/**
 * A page's first-visit guide: its layouts shown one after another over the page, each tap showing
 * the next; with onlyOnce a page's guide shows once per user.
 */
public final class AppGuideHelper {

    private static final String KEY_PREFIX = "page_guide_shown_";

    private AppGuideHelper() {
    }

    public static void showActivityPageGuide(boolean onlyOnce, String pageKey, Activity activity, List<Integer> guideLayouts) {
        // A finishing activity or an empty list shows nothing and leaves the flag unwritten.
        if (activity == null || activity.isFinishing() || guideLayouts == null || guideLayouts.isEmpty()) {
            return;
        }
        String key = KEY_PREFIX + pageKey;
        if (onlyOnce && SharedPrefs.deserializePref(key, Boolean.class, true, false)) {
            return;
        }
        // Written when the guide starts, so a guide left before its last step still counts as
        // shown.
        SharedPrefs.serializePref(key, true, Boolean.class, true);

        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout overlay = new FrameLayout(activity);
        overlay.setClickable(true);
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showStep(overlay, guideLayouts, 0);
    }

    private static void showStep(FrameLayout overlay, List<Integer> guideLayouts, int index) {
        overlay.removeAllViews();
        // Past the last index means the final step was tapped, so the overlay leaves the content
        // view.
        if (index >= guideLayouts.size()) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            return;
        }
        View step = LayoutInflater.from(overlay.getContext()).inflate(guideLayouts.get(index), overlay, false);
        overlay.addView(step);
        overlay.setOnClickListener(v -> showStep(overlay, guideLayouts, index + 1));
    }
}
