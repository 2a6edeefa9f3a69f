package com.bralatec.lib_player.player;

/**
 * Makes the players of every VideoView, as set in VideoViewConfig.
 */
public class TxPlayerFactory {

    public static TxPlayerFactory create() {
        return new TxPlayerFactory();
    }

    public TxPlayer createPlayer() {
        return new TxPlayer();
    }

    /**
     * Options of the video host's player for one screen; the platform player takes none of them.
     */
    public static class PlayerOptions {
        public final int renderMode;

        public PlayerOptions(int renderMode) {
            this.renderMode = renderMode;
        }
    }
}
