/*
 * Subclasses the player's VideoView and adds no behaviour; both constructors pass the context, and
 * the attributes where given, straight to it.
 */
package com.bralatec.module_video.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.bralatec.lib_player.player.VideoView;

/**
 * The study room's video player.
 */
public class VideoViewEx<P> extends VideoView<P> {

    public VideoViewEx(@NonNull Context context) {
        super(context);
    }

    public VideoViewEx(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
