// Replaces com.flonline's FloatingViewHostTabObserver: told whether a floating view type shows on the new tab.
package com.flonline.widge.floating;

public interface FloatingViewHostTabObserver {

    void onTabChanged(int pagerIndex, int floatingViewType, boolean shown);
}
