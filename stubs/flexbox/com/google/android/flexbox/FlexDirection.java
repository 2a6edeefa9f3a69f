// Stands in for Google's flexbox-layout FlexDirection: the direction flex lines run in.
package com.google.android.flexbox;

public @interface FlexDirection {
    int ROW = 0;
}
