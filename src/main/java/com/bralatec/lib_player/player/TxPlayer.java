package com.bralatec.lib_player.player;

import android.media.MediaPlayer;

/**
 * The player a VideoView plays with, made by TxPlayerFactory: the platform MediaPlayer in place
 * of the video host's own player.
 */
public class TxPlayer extends MediaPlayer {

    /**
     * Where the video host serves a video known only by its file id: the backend's address
     * (NetworkConstants) under standin/vod/; null without a file id.
     */
    public static String vodAddress(String fileId) {
        if (fileId == null || fileId.isEmpty()) {
            return null;
        }
        return com.bralatec.lib_base.constant.NetworkConstants.getBaseUrl() + "standin/vod/" + fileId;
    }
}
