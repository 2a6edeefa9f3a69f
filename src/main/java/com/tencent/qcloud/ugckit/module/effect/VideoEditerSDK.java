/*
 * Lazily creates one TXVideoEditer and keeps next to it the video path and cut range last set.
 * setVideoPath creates the editor first if needed, then hands it the path; setCutterStartTime
 * always stores the range but passes it on only if an editor exists. releaseSDK drops the editor
 * so a later initSDK builds a new one, while clear resets only the stored path and times.
 */
package com.tencent.qcloud.ugckit.module.effect;

import com.blankj.utilcode.util.Utils;
import com.tencent.ugc.TXVideoEditer;

/**
 * Process-wide holder of the one video editor the UGC screens share, with the video it works on
 * and the cut range chosen for it.
 */
public class VideoEditerSDK {
    private static VideoEditerSDK sInstance;
    private TXVideoEditer mTXVideoEditer;
    private String mVideoPath;
    private long mCutterStartTime;
    private long mCutterEndTime;

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized VideoEditerSDK getInstance() {
        if (sInstance == null) {
            sInstance = new VideoEditerSDK();
        }
        return sInstance;
    }

    private VideoEditerSDK() {
    }

    public void initSDK() {
        if (mTXVideoEditer == null) {
            // Built on the application from Utils.getApp, so it holds no activity.
            mTXVideoEditer = new TXVideoEditer(Utils.getApp());
        }
    }

    /**
     * Null before initSDK and after releaseSDK.
     */
    public TXVideoEditer getEditer() {
        return mTXVideoEditer;
    }

    /** 0 when the editor can read the file. */
    public int setVideoPath(String videoPath) {
        initSDK();
        mVideoPath = videoPath;
        return mTXVideoEditer.setVideoPath(videoPath);
    }

    public String getVideoPath() {
        return mVideoPath;
    }

    public void setCutterStartTime(long startTime, long endTime) {
        mCutterStartTime = startTime;
        mCutterEndTime = endTime;
        // With no editor, the range is only kept in the fields.
        if (mTXVideoEditer != null) {
            mTXVideoEditer.setCutFromTime(startTime, endTime);
        }
    }

    public long getCutterStartTime() {
        return mCutterStartTime;
    }

    public long getCutterEndTime() {
        return mCutterEndTime;
    }

    public void releaseSDK() {
        if (mTXVideoEditer != null) {
            mTXVideoEditer.release();
            mTXVideoEditer = null;
        }
    }

    public void clear() {
        mVideoPath = null;
        mCutterStartTime = 0;
        mCutterEndTime = 0;
    }
}
