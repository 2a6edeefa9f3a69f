/*
 * A title bar that plugs into the player's controller as a control component and follows its
 * full-screen state. Its visibility comes from two flags: it shows whenever the player is full
 * screen, and otherwise only while setVisibleWhenNormalPlayState has left it on, which is the
 * default. Each player state change shows the like and comment buttons in full screen and hides
 * them outside it. The back button asks the attached controller to leave full screen.
 */
package com.bralatec.module_video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralatec.lib_player.controller.BaseVideoController;
import com.bralatec.lib_player.controller.IControlComponent;
import com.bralatec.lib_player.player.VideoView;
import com.bralatec.module_video.R;

/**
 * The bar over the top of a playing video: back out of full screen, the title, like, comment and
 * share; outside full screen it shows only when told to.
 */
public class PlayerTitleView extends FrameLayout implements IControlComponent {

    private BaseVideoController mController;
    private final TextView mTitle;
    private final TextView mLike;
    private final View mComment;
    private final View mShare;
    /**
     * Starts true, so before any player state arrives the bar is visible.
     */
    private boolean mVisibleWhenNormal = true;
    private boolean mFullScreen;

    public PlayerTitleView(@NonNull Context context) {
        this(context, null);
    }

    public PlayerTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.video_layout_player_title_view, this, true);
        mTitle = findViewById(R.id.tv_player_title);
        mLike = findViewById(R.id.tv_player_title_like);
        mComment = findViewById(R.id.tv_player_title_comment);
        mShare = findViewById(R.id.tv_player_title_share);
        // Does nothing until attach has supplied a controller.
        findViewById(R.id.iv_player_title_back).setOnClickListener(v -> {
            if (mController != null) {
                mController.stopFullScreen();
            }
        });
        // Applies the starting flags: not full screen, visible when normal, so the bar starts
        // VISIBLE.
        updateVisibility();
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setLikeStatus(Boolean liked) {
        // Null counts as not liked, so setLikeStatus(null) shows the unliked text and picture.
        boolean like = Boolean.TRUE.equals(liked);
        mLike.setSelected(like);
        mLike.setText(like ? R.string.video_liked : R.string.video_like);
    }

    /** The like button's picture when liked and when not. */
    public void setLikeViewImageResources(int likedRes, int unlikedRes) {
        // The selected state set in setLikeStatus picks the picture. A StateListDrawable uses the
        // first state that matches, and the empty state set matches everything, so the liked entry
        // must be added before it.
        android.graphics.drawable.StateListDrawable icon = new android.graphics.drawable.StateListDrawable();
        icon.addState(new int[]{android.R.attr.state_selected}, androidx.core.content.ContextCompat.getDrawable(getContext(), likedRes));
        icon.addState(new int[]{}, androidx.core.content.ContextCompat.getDrawable(getContext(), unlikedRes));
        mLike.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    public void setLikeListener(View.OnClickListener listener) {
        mLike.setOnClickListener(listener);
    }

    public void setCommentListener(View.OnClickListener listener) {
        mComment.setOnClickListener(listener);
    }

    public void setShareListener(View.OnClickListener listener) {
        mShare.setOnClickListener(listener);
    }

    public void setLikeViewVisible(boolean visible) {
        mLike.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setCommentViewVisible(boolean visible) {
        mComment.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setVisibleWhenNormalPlayState(boolean visible) {
        mVisibleWhenNormal = visible;
        updateVisibility();
    }

    /**
     * Example: outside full screen with mVisibleWhenNormal false, the bar is GONE; the same flag
     * in full screen gives VISIBLE.
     */
    private void updateVisibility() {
        setVisibility(mFullScreen || mVisibleWhenNormal ? VISIBLE : GONE);
    }

    @Override
    public void attach(BaseVideoController controller) {
        mController = controller;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Playback state plays no part in this bar.
     */
    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Any state other than full screen counts as normal. This overrides earlier
        // setLikeViewVisible and setCommentViewVisible calls on every player state change.
        mFullScreen = playerState == VideoView.PLAYER_FULL_SCREEN;
        setLikeViewVisible(mFullScreen);
        setCommentViewVisible(mFullScreen);
        updateVisibility();
    }

    @Override
    public void setProgress(long duration, long position) {
    }
}
