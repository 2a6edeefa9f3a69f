package com.bralatec.lib_player.audio.model

/**
 * Something MusicPlayer can play: the address of its audio.
 */
interface PlayItem {
    fun url(): String
}
