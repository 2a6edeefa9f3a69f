// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat): client settings.
package com.hyphenate.chat;

/**
 * Both settings start true until they are set.
 */
public class EMOptions {
    private boolean autoLogin = true;
    private boolean autodownloadThumbnail = true;

    public boolean getAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean getAutodownloadThumbnail() {
        return autodownloadThumbnail;
    }

    public void setAutoDownloadThumbnail(boolean autodownloadThumbnail) {
        this.autodownloadThumbnail = autodownloadThumbnail;
    }
}
