package com.bralatec.lib_player.audio

import com.bralatec.lib_player.audio.model.PlayItem

/**
 * Told of MusicPlayer's state (its 100..106 codes) and, while playing, its position every second.
 */
interface PlayerEventListener {
    fun onPlayStateChanged(item: PlayItem, state: Int)

    fun onProgressUpdated(item: PlayItem, position: Long, duration: Long)
}
