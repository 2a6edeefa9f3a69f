/*
 * Lays a half-transparent text line over the player's top-left corner and shows one comment at a
 * time, cycling through a list that grows as comments are appended. Each append cancels the
 * pending roll and posts a new one, so the next comment shows at once and then every three
 * seconds; cancelMessageRolling stops the cycle and hides the line. The player callbacks of
 * IControlComponent are left empty, and getView hands the player this view.
 */
package com.bralatec.module_study.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bralatec.lib_base.bean.comment.CommentEntity;
import com.bralatec.lib_player.controller.BaseVideoController;
import com.bralatec.lib_player.controller.IControlComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Rolls the course's comments over the player, one every few seconds; new comments join the end
 * of the roll.
 */
public class CourseExtraControlView extends FrameLayout implements IControlComponent {
    private static final long ROLL_INTERVAL_MS = 3000;

    private final TextView mMessage;
    private final List<CommentEntity> mComments = new ArrayList<>();
    private int mNext;
    private final Runnable mRoll = new Runnable() {
        @Override
        public void run() {
            // With no comments the roll ends without rescheduling; the next append starts it
            // again.
            if (mComments.isEmpty()) {
                return;
            }
            // The index wraps after the last comment, so three comments show 0, 1, 2, 0 and so on.
            if (mNext >= mComments.size()) {
                mNext = 0;
            }
            mMessage.setText(mComments.get(mNext++).getContent());
            mMessage.setVisibility(VISIBLE);
            postDelayed(this, ROLL_INTERVAL_MS);
        }
    };

    public CourseExtraControlView(@NonNull Context context) {
        super(context);
        mMessage = new TextView(context);
        mMessage.setTextColor(Color.WHITE);
        mMessage.setBackgroundColor(0x66000000);
        mMessage.setPadding(16, 6, 16, 6);
        mMessage.setVisibility(GONE);
        addView(mMessage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.TOP));
    }

    public void appendCommentsIfNecessary(List<CommentEntity> comments) {
        appendCommentsIfNecessary(comments, false);
    }

    /**
     * restart starts the roll again from the first comment.
     */
    public void appendCommentsIfNecessary(List<CommentEntity> comments, boolean restart) {
        for (CommentEntity c : comments) {
            // A comment equal to one already held is skipped.
            if (!mComments.contains(c)) {
                mComments.add(c);
            }
        }
        // Removing before posting keeps a single roll pending, so frequent appends don't speed up
        // the rotation.
        removeCallbacks(mRoll);
        if (restart) {
            mNext = 0;
        }
        post(mRoll);
    }

    public void cancelMessageRolling() {
        removeCallbacks(mRoll);
        mMessage.setVisibility(GONE);
    }

    @Override
    public void attach(BaseVideoController controller) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(long duration, long position) {
    }
}
