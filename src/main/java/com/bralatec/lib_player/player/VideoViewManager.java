package com.bralatec.lib_player.player;

/**
 * Holds the process-wide VideoViewConfig; until one is set, players play with the defaults and
 * keep no progress.
 */
public class VideoViewManager {

    private static VideoViewConfig sConfig;

    public static void setConfig(VideoViewConfig config) {
        synchronized (VideoViewManager.class) {
            sConfig = config;
        }
    }

    public static VideoViewConfig getConfig() {
        if (sConfig == null) {
            setConfig(VideoViewConfig.newBuilder().build());
        }
        return sConfig;
    }
}
