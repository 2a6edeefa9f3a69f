/*
 * Relays a VideoView's play states, full-screen changes and position to registered control
 * components, and turns touches into gestures. Components sit in an insertion-ordered map whose
 * value says whether the component is dissociated; the other components' views are laid over the
 * player as full-size children. While the video plays, a self-reposting runnable pushes position
 * and duration to each component and the progress listener about once a second. A horizontal drag
 * moves a pending seek target, which is applied when the finger lifts.
 */
package com.bralatec.lib_player.controller;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralatec.lib_player.player.VideoView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sits over a VideoView and hands its play states and position to the control components; a
 * dissociated component lives elsewhere in the screen (e.g. a list row's cover) and only hears the
 * states. Taps go to the single-tap listener, double taps pause or play.
 */
public abstract class BaseVideoController extends FrameLayout {

    public interface PlayerProgressListener {
        void onProgressChanged(long duration, long position);
    }

    public interface OnSingleTapUpListener {
        void onSingleTapUp();
    }

    protected VideoView<?> mVideoView;
    /**
     * Iteration follows add order, and re-adding a component keeps its place. The value true marks
     * a dissociated component, whose view is not added here.
     */
    private final LinkedHashMap<IControlComponent, Boolean> mComponents = new LinkedHashMap<>();
    private PlayerProgressListener mProgressListener;
    private OnSingleTapUpListener mOnSingleTapUp;
    private boolean mEnableOrientation;
    private boolean mGestureEnabled = true;
    private boolean mFreezeGesture;
    private boolean mShowAlways;
    private final GestureDetector mGestureDetector;
    /**
     * Target of the slide in progress, in ms, or -1 when no slide is under way. onScroll builds on
     * it, and the lift applies it and resets it.
     */
    private long mSlideTargetMs = -1;

    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            if (mVideoView == null) {
                return;
            }
            long position = mVideoView.getCurrentPositionMs();
            long duration = mVideoView.getDurationMs();
            for (IControlComponent c : components()) {
                c.setProgress(duration, position);
            }
            if (mProgressListener != null) {
                mProgressListener.onProgressChanged(duration, position);
            }
            if (mVideoView.isPlaying()) {
                // Aims the next tick at the next whole second of position: at 3400 ms the delay is
                // 600 ms, so the update lands near 4000 ms. The loop stops once the video is not
                // playing.
                postDelayed(this, 1000 - position % 1000);
            }
        }
    };

    public BaseVideoController(@NonNull Context context) {
        this(context, null);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the view receive the rest of the gesture, which
                // tap, double-tap and scroll detection all need.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A confirmed single tap arrives only once a double tap is ruled out, so a double
                // tap never also fires this listener.
                if (mOnSingleTapUp != null) {
                    mOnSingleTapUp.onSingleTapUp();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
                // Ignores drags while gestures are off or frozen and before the player has a
                // duration. It also ignores drags that have moved further vertically than
                // horizontally from the down point.
                if (e1 == null || !isGestureEnabled() || mVideoView == null || mVideoView.getDurationMs() <= 0
                        || Math.abs(e2.getX() - e1.getX()) < Math.abs(e2.getY() - e1.getY())) {
                    return false;
                }
                long duration = mVideoView.getDurationMs();
                // The first scroll of a drag starts from the playing position. Later scrolls build
                // on the last target, because distanceX covers only the step since the previous
                // event.
                long start = mSlideTargetMs < 0 ? mVideoView.getCurrentPositionMs() : mSlideTargetMs;
                // A drag across the full width moves 120 s. distanceX is the last x minus the
                // current x, so dragging right makes it negative and moves forward: width 1000 px
                // and distanceX -50 give +6000 ms. Math.max keeps an unmeasured width from
                // dividing by zero.
                long target = start - (long) (distanceX / Math.max(1, getWidth()) * 120_000);
                mSlideTargetMs = Math.max(0, Math.min(duration, target));
                for (IControlComponent c : components()) {
                    if (c instanceof IGestureComponent) {
                        ((IGestureComponent) c).onPositionChange(mSlideTargetMs, duration);
                    }
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mGestureEnabled && !mFreezeGesture) {
                    togglePlay();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // The seek waits for the finger to lift or the gesture to be cancelled. A target of 0 or
        // more means a slide happened during this gesture.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mSlideTargetMs >= 0) {
            if (mVideoView != null) {
                // VideoView.seekTo takes seconds, so the ms target is divided and the sub-second
                // part dropped: 65400 ms seeks to 65 s.
                mVideoView.seekTo(mSlideTargetMs / 1000);
            }
            mSlideTargetMs = -1;
            for (IControlComponent c : components()) {
                if (c instanceof IGestureComponent) {
                    ((IGestureComponent) c).onStopSlide();
                }
            }
        }
        return handled;
    }

    public void setMediaPlayer(VideoView<?> videoView) {
        mVideoView = videoView;
    }

    public VideoView<?> getVideoView() {
        return mVideoView;
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent c : components) {
            addControlComponent(c, false);
        }
    }

    /**
     * A dissociated component keeps its own place in the screen; the others are laid over the
     * player in the order they are added.
     */
    public void addControlComponent(IControlComponent component, boolean isDissociate) {
        mComponents.put(component, isDissociate);
        component.attach(this);
        View view = component.getView();
        // The view is first taken out of any other parent, since a view can have only one. A view
        // already in this controller is not added twice.
        if (!isDissociate && view != null && view.getParent() != this) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mVideoView != null) {
            // A component added after the player is set learns the current state at once rather
            // than waiting for the next change.
            component.onPlayStateChanged(mVideoView.getCurrentPlayState());
        }
    }

    /**
     * Drops every component of the type; their views leave their parents only when removeView is set.
     */
    public void removeControlComponent(Class<?> type, boolean removeView) {
        Iterator<Map.Entry<IControlComponent, Boolean>> it = mComponents.entrySet().iterator();
        while (it.hasNext()) {
            IControlComponent c = it.next().getKey();
            if (type.isInstance(c)) {
                it.remove();
                if (removeView && c.getView() != null && c.getView().getParent() instanceof ViewGroup) {
                    ((ViewGroup) c.getView().getParent()).removeView(c.getView());
                }
            }
        }
    }

    public void removeControlComponent(IControlComponent component) {
        Boolean dissociate = mComponents.remove(component);
        // remove returns null for an unknown component, and Boolean.FALSE.equals treats that like
        // a dissociated one, so no view is removed.
        if (Boolean.FALSE.equals(dissociate)) {
            removeView(component.getView());
        }
    }

    public void removeAllDissociateComponents() {
        mComponents.values().removeIf(Boolean.TRUE::equals);
    }

    public void removeAllControlComponent() {
        for (Map.Entry<IControlComponent, Boolean> e : mComponents.entrySet()) {
            // Dissociated views belong to other parents and are left in place; only the map
            // entries go.
            if (!e.getValue()) {
                removeView(e.getKey().getView());
            }
        }
        mComponents.clear();
    }

    /**
     * A copy, so a component may add or remove components during a callback without breaking the
     * iteration.
     */
    private List<IControlComponent> components() {
        return new ArrayList<>(mComponents.keySet());
    }

    /** Called by the VideoView for each of its play states. */
    public void handlePlayStateChanged(int playState) {
        for (IControlComponent c : components()) {
            c.onPlayStateChanged(playState);
        }
        // Cancelling first keeps a single progress loop however many states arrive. Any state
        // other than PLAYING leaves it stopped.
        removeCallbacks(mShowProgress);
        if (playState == VideoView.STATE_PLAYING) {
            post(mShowProgress);
        } else if (playState == VideoView.STATE_IDLE) {
            // On IDLE the progress listener gets 0, 0 so a progress display resets.
            if (mProgressListener != null) {
                mProgressListener.onProgressChanged(0, 0);
            }
        }
    }

    /** Called by the VideoView when it enters or leaves full screen. */
    public void handlePlayerStateChanged(int playerState) {
        for (IControlComponent c : components()) {
            c.onPlayerStateChanged(playerState);
        }
        Activity activity = scanForActivity(getContext());
        // With orientation handling on, full screen asks for landscape and any other player state
        // asks for portrait. Nothing happens when no Activity is found.
        if (mEnableOrientation && activity != null) {
            activity.setRequestedOrientation(playerState == VideoView.PLAYER_FULL_SCREEN
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void setPlayerProgressListener(PlayerProgressListener listener) {
        mProgressListener = listener;
    }

    public void setOnSingleTapUp(OnSingleTapUpListener listener) {
        mOnSingleTapUp = listener;
    }

    public void setEnableOrientation(boolean enable) {
        mEnableOrientation = enable;
    }

    public void setGestureEnabled(boolean enabled) {
        mGestureEnabled = enabled;
    }

    public void setFreezeGesture(boolean freeze) {
        mFreezeGesture = freeze;
    }

    public boolean isGestureEnabled() {
        return mGestureEnabled && !mFreezeGesture;
    }

    /** The controls stay shown whatever the play state. */
    public void showControlViewAlways() {
        mShowAlways = true;
    }

    public boolean isShowControlViewAlways() {
        return mShowAlways;
    }

    public void togglePlay() {
        if (mVideoView == null) {
            return;
        }
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        } else {
            mVideoView.start();
        }
    }

    public void startFullScreen() {
        if (mVideoView != null) {
            mVideoView.startFullScreen();
        }
    }

    public void stopFullScreen() {
        if (mVideoView != null) {
            mVideoView.stopFullScreen();
        }
    }

    public void toggleFullScreen() {
        if (mVideoView != null && mVideoView.isFullScreen()) {
            stopFullScreen();
        } else {
            startFullScreen();
        }
    }

    /**
     * Unwraps ContextWrapper layers until an Activity appears. It returns null when the chain ends
     * without one, as it does for an application context.
     */
    static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
