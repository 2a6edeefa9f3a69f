/*
 * Extends the VOD player controls with previous and next episode buttons and an open-room button.
 * The buttons are looked up right after the super constructor, which must already have added views
 * with these ids to the tree. Clicks go to listeners that the page sets later, and until one is
 * set a click does nothing. The page also switches the buttons' visibility and enabled state.
 */
package com.bralatec.module_video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralatec.lib_player.ui.PlayerVodControlView;
import com.bralatec.module_video.R;

/**
 * The drama player's bar: besides the video controls, previous and next episode and opening the
 * film's watch-together room.
 */
public class DramaDetailControlView extends PlayerVodControlView {

    public interface ControllerCallback {
        void onPreviousClick();

        void onNextClick();
    }

    public interface OnOpenRoomListener {
        void onOpenRoom();
    }

    private final View mPrev;
    private final View mNext;
    private final View mOpenRoom;
    private ControllerCallback mCallback;
    private OnOpenRoomListener mOpenRoomListener;

    public DramaDetailControlView(@NonNull Context context) {
        this(context, null);
    }

    public DramaDetailControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPrev = findViewById(R.id.iv_prev);
        mNext = findViewById(R.id.iv_next);
        mOpenRoom = findViewById(R.id.tv_open_room);
        // Each listener field is read at click time, so a callback set or replaced later takes
        // effect without rebinding the click listeners.
        mPrev.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onPreviousClick();
            }
        });
        mNext.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onNextClick();
            }
        });
        mOpenRoom.setOnClickListener(v -> {
            if (mOpenRoomListener != null) {
                mOpenRoomListener.onOpenRoom();
            }
        });
    }

    public void setControllerCallback(ControllerCallback callback) {
        mCallback = callback;
    }

    /**
     * GONE rather than INVISIBLE, so the hidden buttons free their space in the bar.
     */
    public void setPrevAndNextVisible(boolean visible) {
        mPrev.setVisibility(visible ? VISIBLE : GONE);
        mNext.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Only the enabled state changes; a disabled button stays visible but ignores clicks.
     */
    public void setPrevEnabled(boolean enabled) {
        mPrev.setEnabled(enabled);
    }

    public void setNextEnabled(boolean enabled) {
        mNext.setEnabled(enabled);
    }

    /**
     * Hiding uses GONE as well, so the room button also gives up its space.
     */
    public void setOpenRoomButtonVisible(boolean visible) {
        mOpenRoom.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOpenRoomListener(OnOpenRoomListener listener) {
        mOpenRoomListener = listener;
    }

    public void showSwitchLineViewVisibility(boolean show) {
        showLinesSwitchButton(show);
    }
}
