/*
 * Row inflated from its own layout, with a play button and a time label. The button pauses or
 * starts the shared PlayerManagerKit depending on its current state and then tells the listener.
 * Both time setters store their value and rebuild the label from both stored times, so the total
 * and the current time may be set in either order.
 */
package com.tencent.qcloud.ugckit.module.effect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.module.PlayerManagerKit;

import java.util.Locale;

/** Play/pause of the preview and "current / total" time. */
public class PlayControlLayout extends LinearLayout {
    private final TextView mTvTime;
    private long mTotalTimeMs;
    private long mCurrentTimeMs;
    private OnStartPreviewClickListener mListener;

    public interface OnStartPreviewClickListener {
        void onPreviewClick();
    }

    public PlayControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ugckit_play_control, this);
        mTvTime = findViewById(R.id.ugckit_play_time);
        findViewById(R.id.ugckit_play_btn).setOnClickListener(v -> {
            PlayerManagerKit player = PlayerManagerKit.getInstance();
            int state = player.getCurrentState();
            // Only the playing and resumed states pause; any other state starts play.
            if (state == PlayerManagerKit.PLAYSTATE_PLAY || state == PlayerManagerKit.PLAYSTATE_RESUME) {
                player.pausePlay();
            } else {
                player.startPlay();
            }
            // The listener runs after the player call, whichever way it went.
            if (mListener != null) {
                mListener.onPreviewClick();
            }
        });
    }

    public void setOnStartPreviewClickListener(OnStartPreviewClickListener listener) {
        mListener = listener;
    }

    public void setTotalTime(long totalTimeMs) {
        mTotalTimeMs = totalTimeMs;
        showTime();
    }

    public void setCurrentTimeText(long currentTimeMs) {
        mCurrentTimeMs = currentTimeMs;
        showTime();
    }

    private void showTime() {
        mTvTime.setText(format(mCurrentTimeMs) + "/" + format(mTotalTimeMs));
    }

    /**
     * Times are cut to whole seconds, e.g. 125,900 ms gives 125 s and "02:05"; minutes are not
     * capped, so 3,600,000 ms shows "60:00". Locale.US keeps the digits ASCII.
     */
    private static String format(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
