/*
 * Reads the start position, the show-comment flag and a parcelable video list from the launching
 * intent, and passes them on in a new Bundle to a VlogPlayerFragmentV1. That fragment is added
 * into fl_video_play_root. The activity keeps no state of its own. Its only other work is passing
 * activity results on to UmHelper.
 */
package com.bralatec.module_vlog.ui

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FragmentUtils
import com.bralatec.lib_base.base.BaseActivity
import com.bralatec.lib_base.base.BaseViewModel
import com.bralatec.lib_base.bean.media.VLogMediaInterface
import com.bralatec.lib_base.logger.LogUtils
import com.bralatec.lib_common.share.UmHelper
import com.bralatec.module_video.R
import com.bralatec.module_video.databinding.VlogVideoPlayActivityBinding

class VlogPlayerActivity : BaseActivity<VlogVideoPlayActivityBinding, BaseViewModel>() {

    override fun layoutId(): Int = R.layout.vlog_video_play_activity

    override fun initView(savedInstanceState: Bundle?) {
        // The status bar stays visible but is colored transparent.
        BarUtils.setStatusBarVisibility(this, true)
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.transparent))

        var bundle = Bundle()
        intent

        // The position defaults to 0 when the extra is absent, so playback starts at the first
        // item.
        val position = intent.getIntExtra("vlog_position", 0)
        val showComment = intent.getBooleanExtra("vlog_show_comment", false)
        // This can be null when the extra is missing. The log uses ?.size for that reason, and a
        // null list is then stored in the bundle as is.
        val videoList = intent.getParcelableArrayListExtra<VLogMediaInterface>("vlog_video_list")

        LogUtils.e(localClassName, "position=$position  videoList.size=${videoList?.size} showComment=$showComment")
        // Each argument reuses the same key as its intent extra, so the names stay the same from
        // intent to fragment.
        bundle.putInt("vlog_position", position)
        bundle.putParcelableArrayList("vlog_video_list", videoList)
        bundle.putBoolean("vlog_show_comment", showComment)

        val videoPlayFragment = VlogPlayerFragmentV1()
        videoPlayFragment.arguments = bundle
        FragmentUtils.add(supportFragmentManager, videoPlayFragment, R.id.fl_video_play_root)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The base class handles the result first, then UmHelper gets the same request code,
        // result code and data.
        UmHelper.handleActivityResult(this, requestCode, resultCode, data);
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

}
