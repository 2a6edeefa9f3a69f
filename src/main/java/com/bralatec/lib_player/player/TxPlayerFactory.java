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
}
