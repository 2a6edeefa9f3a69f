/*
 * Single callback with no arguments, onLoad, signalling that a map has loaded.
 */
package com.jalvinor.map;

public interface IOnMapLoadedCallback {
    void onLoad();
}
