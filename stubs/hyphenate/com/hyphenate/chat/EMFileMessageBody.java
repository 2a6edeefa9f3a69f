// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat): content backed by a local file.
package com.hyphenate.chat;

import android.net.Uri;

public abstract class EMFileMessageBody extends EMMessageBody {
    private final Uri localUri;

    protected EMFileMessageBody(Uri localUri) {
        this.localUri = localUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public String getFileName() {
        return localUri != null ? localUri.getLastPathSegment() : null;
    }
}
