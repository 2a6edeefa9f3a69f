package com.bralatec.module_study.helper.h5

import android.view.View

/**
 * The H5 screen's frame: full screen hides the title bar, so the page takes the whole screen.
 */
class ConfigurableWebPage(private val titleBar: View) {
    fun requestFullscreenOrNot(isFullscreen: Boolean) {
        titleBar.visibility = if (isFullscreen) View.GONE else View.VISIBLE
    }
}
