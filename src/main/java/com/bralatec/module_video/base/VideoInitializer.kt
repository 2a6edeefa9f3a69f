/*
 * Installs the global video player configuration at startup: create runs the base setup, then init
 * gives VideoViewManager a Tx player factory and a progress manager keyed by the current user id.
 */
package com.bralatec.module_video.base

import android.content.Context

import androidx.startup.Initializer

import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.initializer.AbsInitializer
import com.bralatec.lib_player.player.TxPlayerFactory
import com.bralatec.lib_player.player.VideoViewConfig
import com.bralatec.lib_player.player.VideoViewManager
import com.bralatec.lib_player.util.ProgressManagerImpl

class VideoInitializer : AbsInitializer<Int>() {

  override fun create(context: Context): Int {
    super.create(context)
    init()
    // The Int result is fixed at 0; the useful work is the side effect of init.
    return 0
  }

  override fun dependencies(): List<Class<out Initializer<*>>> {
    return emptyList()
  }

  override fun onReinitialize() {
  }

  companion object {
    /**
     * JvmStatic exposes init as a plain static method to Java callers, so the config can also be
     * applied outside create.
     */
    @JvmStatic
    fun init() {
      //播放器配置
      VideoViewManager.setConfig(
        VideoViewConfig.newBuilder()
          //是否开启调试
          .setLogEnabled(false)
          .setPlayerFactory(TxPlayerFactory.create())
          // 重要：替换进度管理器，保存播放进度
          .setProgressManager(ProgressManagerImpl(true) { UserManager.getInstance().userIdString ?: "" })
          .build()
      )
    }
  }
}
