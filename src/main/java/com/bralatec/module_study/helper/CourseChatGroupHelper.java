package com.bralatec.module_study.helper;

import android.os.Handler;
import android.os.Looper;

/**
 * Times how long a user browses a free lesson of a paid course; after a while it tells the page
 * once (the page then has the course's group send its message).
 */
public class CourseChatGroupHelper {
    static final long FREE_COURSE_BROWSE_MS = 60 * 1000L;

    public interface Callback {
        void onFreeCourseBrowseTimeout();
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Callback mCallback;
    private final Runnable mTimeout = () -> {
        if (mCallback != null) {
            mCallback.onFreeCourseBrowseTimeout();
        }
    };

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void start() {
        mHandler.removeCallbacks(mTimeout);
        mHandler.postDelayed(mTimeout, FREE_COURSE_BROWSE_MS);
    }

    public void stop() {
        mHandler.removeCallbacks(mTimeout);
    }
}
