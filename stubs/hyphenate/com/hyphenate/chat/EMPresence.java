// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat): a user's published presence.
package com.hyphenate.chat;

public class EMPresence {
    private final String publisher;
    private final String ext;
    private final long latestTime;

    EMPresence(String publisher, String ext, long latestTime) {
        this.publisher = publisher;
        this.ext = ext;
        this.latestTime = latestTime;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getExt() {
        return ext;
    }

    public long getLatestTime() {
        return latestTime;
    }
}
