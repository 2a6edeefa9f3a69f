/*
 * Callback that receives a map screenshot as an Android Bitmap.
 */
package com.jalvinor.map;

import android.graphics.Bitmap;

public interface IMapScreenShotListener {
    void onMapScreenShot(Bitmap bitmap);
}
