package com.bralatec.module_video.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The drama detail page's player bar; the big play button stays off, the cover carries it.
 */
public class DramaDetailControlViewV2 extends DramaDetailControlView {

    public DramaDetailControlViewV2(@NonNull Context context) {
        this(context, null);
    }

    public DramaDetailControlViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setCenterButtonVisibility(false);
    }
}
