// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat): image content; size read from the local file.
package com.hyphenate.chat;

import android.graphics.BitmapFactory;
import android.net.Uri;

/**
 * Reads only the image's bounds from the Uri's path when it is built; with no path or an
 * unreadable file, width and height are 0.
 */
public class EMImageMessageBody extends EMFileMessageBody {
    private final int width;
    private final int height;
    private boolean sendOriginalImage;

    public EMImageMessageBody(Uri imageUri) {
        super(imageUri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (imageUri != null && imageUri.getPath() != null) {
            BitmapFactory.decodeFile(imageUri.getPath(), options);
        }
        width = Math.max(options.outWidth, 0);
        height = Math.max(options.outHeight, 0);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isSendOriginalImage() {
        return sendOriginalImage;
    }

    public void setSendOriginalImage(boolean sendOriginalImage) {
        this.sendOriginalImage = sendOriginalImage;
    }
}
