// Stands in for Google's flexbox-layout FlexDirection: the main axis of a flex container.
package com.google.android.flexbox;

public final class FlexDirection {
    public static final int ROW = 0;

    private FlexDirection() {
    }
}
