package com.hyphenate.easeui;

/**
 * The chat kit's settings.
 */
public class EaseIM {

    private static final EaseIM INSTANCE = new EaseIM();

    private final ConfigsManager configsManager = new ConfigsManager();

    public static EaseIM getInstance() {
        return INSTANCE;
    }

    public ConfigsManager getConfigsManager() {
        return configsManager;
    }

    public static class ConfigsManager {

        /**
         * Whether read state goes by conversation (channel) acks rather than one receipt a
         * message; off, so each shown one-to-one message is acknowledged.
         */
        public boolean enableSendChannelAck() {
            return false;
        }
    }
}
