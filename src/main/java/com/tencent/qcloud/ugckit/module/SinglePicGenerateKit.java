/*
 * A lazily created, process-wide instance gathers animated pasters and paster infos in two
 * separate lists. clearPasterViewInfoList empties both at once. The length and start time are
 * fixed constants.
 */
package com.tencent.qcloud.ugckit.module;

import com.tencent.qcloud.ugckit.module.effect.paster.TCSinglePicPaster;
import com.tencent.ugc.TXVideoEditConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * What the video made from a single picture is built from: its length in seconds, where the
 * preview starts, and the pasters placed on it.
 */
public class SinglePicGenerateKit {
    /**
     * In seconds.
     */
    private static final long DEFAULT_DURATION_S = 10;

    private static SinglePicGenerateKit sInstance;
    private final List<TXVideoEditConstants.TXAnimatedPaster> mAnimatedPasters = new ArrayList<>();
    private final List<TCSinglePicPaster> mPasters = new ArrayList<>();
    /**
     * Final, so getDuration always returns 10 seconds.
     */
    private final long mDuration = DEFAULT_DURATION_S;
    /**
     * Preview start; always 0.
     */
    private final long mDefaultStartTime = 0;

    public static synchronized SinglePicGenerateKit getInstance() {
        if (sInstance == null) {
            sInstance = new SinglePicGenerateKit();
        }
        return sInstance;
    }

    private SinglePicGenerateKit() {
    }

    public void clearPasterViewInfoList() {
        mAnimatedPasters.clear();
        mPasters.clear();
    }

    public void addAnimatedPaster(TXVideoEditConstants.TXAnimatedPaster paster) {
        mAnimatedPasters.add(paster);
    }

    public void addPasterViewInfo(TCSinglePicPaster paster) {
        mPasters.add(paster);
    }

    public long getDuration() {
        return mDuration;
    }

    public long getDefaultStartTime() {
        return mDefaultStartTime;
    }
}
