package com.bralatec.module_publish.initializer;

import android.content.Context;

import com.bralatec.module_publish.db.PublishDbUtil;

/**
 * Readies what the publish pages need: the draft store.
 */
public class PublishInitializer {

    public static void init(Context context) {
        PublishDbUtil.init(context);
    }
}
