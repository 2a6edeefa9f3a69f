package com.bralatec.lib_player.audio

/**
 * Asked by MusicPlayer for the next item when one finishes.
 */
interface PlayerMediaCallback {
    fun onPlayNext()
}
