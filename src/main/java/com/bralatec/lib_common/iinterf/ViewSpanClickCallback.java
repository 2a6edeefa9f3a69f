/*
 * Callback for a click on a view, with the span's position.
 */
package com.bralatec.lib_common.iinterf;

import android.view.View;

public interface ViewSpanClickCallback {
    void onSpanClick(View view, int spanPosition);
}
