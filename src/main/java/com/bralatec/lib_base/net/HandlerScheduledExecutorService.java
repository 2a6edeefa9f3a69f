/*
 * Tasks are posted to one Handler, each tagged with a private token object so that shutdownNow can
 * remove only this executor's pending tasks from a looper other code may share. Shutdown only
 * blocks new tasks, and termination is observed by polling the handler queue for tagged messages.
 */
package com.bralatec.lib_base.net;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on a Handler's thread, in the order given.
 */
public final class HandlerScheduledExecutorService extends AbstractExecutorService {

    private final Handler handler;
    private final Object token = new Object();
    private volatile boolean shutdown;

    private HandlerScheduledExecutorService(Handler handler) {
        this.handler = handler;
    }

    /**
     * Runs on the calling thread's looper, or the main looper when the thread has none.
     */
    public static HandlerScheduledExecutorService currentThreadExecutor() {
        Looper looper = Looper.myLooper();
        return new HandlerScheduledExecutorService(new Handler(looper != null ? looper : Looper.getMainLooper()));
    }

    @Override
    public void execute(Runnable command) {
        if (shutdown) {
            throw new java.util.concurrent.RejectedExecutionException("executor is shut down");
        }
        // Posting with the token rather than a plain post is what lets the token identify this
        // task later.
        handler.postAtTime(command, token, android.os.SystemClock.uptimeMillis());
    }

    @Override
    public void shutdown() {
        shutdown = true;
    }

    @Override
    public List<Runnable> shutdownNow() {
        shutdown = true;
        // Removes every queued task carrying the token; a task already running finishes, and the
        // list returned is always empty.
        handler.removeCallbacksAndMessages(token);
        return Collections.emptyList();
    }

    @Override
    public boolean isShutdown() {
        return shutdown;
    }

    @Override
    public boolean isTerminated() {
        return shutdown && !handler.hasMessages(0, token);
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        while (!isTerminated()) {
            long left = deadline - System.nanoTime();
            // Waiting on the handler's own looper would block the very queue being drained, so
            // that case returns false at once.
            if (left <= 0 || Looper.myLooper() == handler.getLooper()) {
                return false;
            }
            try {
                // Sleeps in slices of at most 10 ms; the +1 keeps a sub-millisecond remainder from
                // becoming a zero sleep, so 0.4 ms left sleeps 1 ms.
                Thread.sleep(Math.min(TimeUnit.NANOSECONDS.toMillis(left) + 1, 10));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }
}
