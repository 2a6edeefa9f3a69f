// Replaces happy-bubble's Auto: how a BubbleDialog may move to fit the screen.
package com.xujiaji.happybubble;

public enum Auto {
    UP_AND_DOWN
}
