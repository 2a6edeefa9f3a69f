// Stands in for Google's flexbox-layout FlexWrap: whether items wrap onto new lines.
package com.google.android.flexbox;

public final class FlexWrap {
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
