// Replaces com.flonline's FloatingViewHostTab: a screen with tabs that tells floating views when to show.
package com.flonline.widge.floating;

public interface FloatingViewHostTab {

    void addFloatingViewHostTabObserver(FloatingViewHostTabObserver observer);

    void removeFloatingViewHostTabObserver(FloatingViewHostTabObserver observer);

    boolean shouldDisplayFloatingViewNow(int floatingViewType);
}
