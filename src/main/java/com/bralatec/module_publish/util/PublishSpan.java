package com.bralatec.module_publish.util;

import android.text.style.ForegroundColorSpan;

/**
 * Colours one "@name" in the post's text and carries the mentioned user.
 */
public class PublishSpan extends ForegroundColorSpan {
    private final Object tag;

    public PublishSpan(Object tag, int color) {
        super(color);
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }
}
