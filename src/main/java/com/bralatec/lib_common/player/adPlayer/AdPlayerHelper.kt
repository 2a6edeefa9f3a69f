package com.bralatec.lib_common.player.adPlayer

/**
 * State of the study page's ad video: while it plays in full screen, pop-ups wait.
 */
object AdPlayerHelper {

    private var mFullScreen = false

    @JvmStatic
    fun isFullScreen(): Boolean = mFullScreen

    @JvmStatic
    fun setFullScreen(fullScreen: Boolean) {
        mFullScreen = fullScreen
    }

    /** The ad only plays full screen, so a full-screen ad is a playing one. */
    @JvmStatic
    fun isFullPlaying(): Boolean = mFullScreen

    @JvmStatic
    fun destroy() {
        mFullScreen = false
    }
}
