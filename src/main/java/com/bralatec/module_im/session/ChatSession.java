/*
 * Base for chat sessions that keeps a lifecycle state which only moves forward, plus a
 * single-thread scheduled timer that reports timeouts to a listener. State changes go through
 * moveToState under stateLock: DESTROYED can be entered from any state, and other states only if
 * they come later in enum order. The timer has its own lock, and startTimeoutTm does nothing while
 * a timer exists, so stopAndReStartTimeoutTm shuts the old executor down before scheduling again.
 * Subclasses supply send and close.
 */
package com.bralatec.module_im.session;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

public abstract class ChatSession {

    public interface MsgListener {
        void onMsg(ChatSession session, ChatMsg msg);
    }

    public interface ErrorListener {
        void onError(ChatSession session, Error error);
    }

    protected interface TimeoutListener {
        void onTimeout(ChatSession session);
    }

    /**
     * Constant order is the transition order, because isNextState compares ordinals:
     * STARTED.isNextState(STOPPED) is true, STOPPED.isNextState(STARTED) is false, and no state is
     * next to itself.
     */
    protected enum State {
        INITIALIZED,
        STARTED,
        STOPPED,
        DESTROYED;

        public boolean isNextState(@Nonnull State nextState) {
            return this.compareTo(nextState) < 0;
        }
    }

    /**
     * Reads and writes go through stateLock, so a check and the move that follows it cannot
     * interleave with another thread's move.
     */
    private volatile State mState = State.INITIALIZED;

    private final Object stateLock = new Object();

    protected ErrorListener errorListener;

    protected MsgListener msgListener;

    private ScheduledExecutorService timeoutTimer;

    /**
     * A lock separate from stateLock, so starting or stopping the timer never waits on state
     * changes.
     */
    private Object timeoutTmLock = new Object();

    protected boolean isCompleted(){
        synchronized (stateLock) {
            return mState == State.DESTROYED;
        }
    }

    protected void completed(){
        synchronized (stateLock) {
            moveToState(State.DESTROYED);
        }
    }

    protected ChatSession.State getCurrentState(){
        synchronized (stateLock) {
            return mState;
        }
    }

    /**
     * Returns false when the move is refused, for example STOPPED to STARTED or INITIALIZED to
     * INITIALIZED. DESTROYED is accepted from any state, including DESTROYED itself.
     */
    protected boolean moveToState(State state){
        synchronized (stateLock) {
            if (state == State.DESTROYED) {
                mState = State.DESTROYED;
                return true;
            } else if (mState.isNextState(state)) {
                mState = state;
                return true;
            }

            return false;
        }
    }

    /**
     * The stop is required, because the start below is ignored while a timer is still set.
     */
    protected void stopAndReStartTimeoutTm(TimeoutListener timeoutListener, int timeout){
        synchronized (timeoutTmLock) {
            stopTimeoutTm();
            startTimeoutTm(timeoutListener, timeout);
        }
    }

    /**
     * One-shot timeout: a period of 0 makes the listener fire once.
     */
    protected void startTimeoutTm(TimeoutListener timeoutListener, int timeout){
        synchronized (timeoutTmLock) {
            startTimeoutTm(timeoutListener, timeout, 0);
        }
    }

    /**
     * @param period  秒
     */
    protected void startTimeoutTm(TimeoutListener timeoutListener, int timout, int period){
       synchronized (timeoutTmLock) {
        // When a timer already exists, the call is ignored and its timeout and period are not
        // applied. Seconds become milliseconds: timeout 5 with period 2 fires first after 5000 ms,
        // then every 2000 ms.
        if (timeoutTimer == null){
            timeoutTimer = Executors.newSingleThreadScheduledExecutor();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (timeoutListener != null){
                        timeoutListener.onTimeout(ChatSession.this);
                    }
                }
            };
            if (period <= 0){
                timeoutTimer.schedule(runnable, timout * 1000, TimeUnit.MILLISECONDS);
            } else {
                timeoutTimer.scheduleAtFixedRate(runnable,timout * 1000, period * 1000,TimeUnit.MILLISECONDS);
            }
        }
    }}

    /**
     * shutdownNow cancels pending runs and interrupts a running callback. Nulling the field lets
     * the next start create a fresh executor.
     */
    protected void stopTimeoutTm(){
        synchronized (timeoutTmLock) {
            if (timeoutTimer != null){
                timeoutTimer.shutdownNow();
                timeoutTimer = null;
            }
        }
    }

    public abstract void send(@Nonnull ChatMsg msg);

    public abstract void close();
}
