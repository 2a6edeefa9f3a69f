// Stand-in for the UMeng share SDK (com.umeng.socialize): no third-party apps to share to here, so no share or auth is ever pending.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI sInstance;

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /** Delivers a third-party app's answer to the pending share or auth; there never is one here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
