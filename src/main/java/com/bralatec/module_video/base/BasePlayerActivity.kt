package com.bralatec.module_video.base

import androidx.databinding.ViewDataBinding
import com.bralatec.lib_base.base.BaseActivity
import com.bralatec.lib_base.base.BaseViewModel
import com.bralatec.lib_player.player.VideoView

/**
 * A page around one player: back leaves the player's full screen first, and the page knows
 * whether it is in front.
 */
abstract class BasePlayerActivity<V : ViewDataBinding, VM : BaseViewModel> : BaseActivity<V, VM>() {

    protected var mVideoView: VideoView<*>? = null
    private var mActivityResumed = false

    fun isActivityResumed(): Boolean = mActivityResumed

    override fun onResume() {
        super.onResume()
        mActivityResumed = true
    }

    override fun onPause() {
        super.onPause()
        mActivityResumed = false
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val player = mVideoView
        if (player != null && player.isFullScreen) {
            player.stopFullScreen()
            return
        }
        super.onBackPressed()
    }
}
