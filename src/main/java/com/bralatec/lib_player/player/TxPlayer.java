package com.bralatec.lib_player.player;

import android.media.MediaPlayer;

/**
 * The player a VideoView plays with, made by TxPlayerFactory: the platform MediaPlayer in place
 * of the video host's own player.
 */
public class TxPlayer extends MediaPlayer {
}
