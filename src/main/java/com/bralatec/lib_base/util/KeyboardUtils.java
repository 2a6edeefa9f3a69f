package com.bralatec.lib_base.util;

import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Views a touch on which keeps the soft keyboard up (e.g. a submit button for what is typed).
 */
public class KeyboardUtils {

    private static final Set<View> IGNORED_VIEWS = Collections.newSetFromMap(new WeakHashMap<>());

    public static void updateIgnoreViewForHideKeyboard(View view) {
        IGNORED_VIEWS.add(view);
    }

    public static void clearIgnoreViewForHideKeyboard(View view) {
        IGNORED_VIEWS.remove(view);
    }
}
