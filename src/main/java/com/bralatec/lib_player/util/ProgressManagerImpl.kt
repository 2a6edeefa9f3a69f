package com.bralatec.lib_player.util

import android.content.Context

import com.blankj.utilcode.util.Utils

/**
 * Keeps how far each video was played, per user, so a video opened again goes on from there.
 * Nothing is kept when not enabled.
 */
class ProgressManagerImpl(private val enabled: Boolean, private val userIdProvider: () -> String) {

    private val prefs by lazy { Utils.getApp().getSharedPreferences("player_progress", Context.MODE_PRIVATE) }

    fun saveProgress(url: String?, progress: Long) {
        if (!enabled || url.isNullOrEmpty()) return
        if (progress <= 0) {
            prefs.edit().remove(key(url)).apply()
        } else {
            prefs.edit().putLong(key(url), progress).apply()
        }
    }

    fun getSavedProgress(url: String?): Long {
        if (!enabled || url.isNullOrEmpty()) return 0
        return prefs.getLong(key(url), 0)
    }

    private fun key(url: String) = userIdProvider() + "|" + url
}
