/*
 * Requests and abandons music-stream audio focus through the deprecated AudioManager calls.
 * hasFocus remembers whether focus is held, so repeated requests or abandons make no extra system
 * calls.
 */
package com.bralatec.lib_player.audio

import android.content.Context
import android.media.AudioManager

/**
 * Holds the music audio focus while playing; with transient set it asks for it only for a while.
 */
class AudioFocusHelper(context: Context, private val transient: Boolean) : AudioManager.OnAudioFocusChangeListener {

    private val audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var hasFocus = false

    fun requestFocus(): Boolean {
        if (hasFocus) {
            return true
        }
        val hint = if (transient) AudioManager.AUDIOFOCUS_GAIN_TRANSIENT else AudioManager.AUDIOFOCUS_GAIN
        // Anything but GRANTED leaves hasFocus false, so the next call asks again.
        @Suppress("DEPRECATION")
        hasFocus = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, hint) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        return hasFocus
    }

    fun abandonFocus() {
        if (hasFocus) {
            @Suppress("DEPRECATION")
            audioManager.abandonAudioFocus(this)
            hasFocus = false
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {
        // Only a permanent loss clears hasFocus. After a transient loss, requestFocus still
        // returns true without asking again.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            hasFocus = false
        }
    }
}
