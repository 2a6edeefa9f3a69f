// Replaces the AudioWaveView library's BaseRecorder: a sound source that feeds sample peaks to a wave view's list.
package com.shuyu.waveview;

import java.util.ArrayList;

public abstract class BaseRecorder {

    private static final int SAMPLES_PER_PEAK = 400;

    private ArrayList<Short> mDataList;
    private int mMaxSize;

    public void setDataList(ArrayList<Short> dataList, int maxSize) {
        mDataList = dataList;
        mMaxSize = maxSize;
    }

    protected void addSamples(short[] samples, int length) {
        ArrayList<Short> list = mDataList;
        if (list == null) {
            return;
        }
        synchronized (list) {
            for (int start = 0; start < length; start += SAMPLES_PER_PEAK) {
                int peak = 0;
                for (int i = start; i < Math.min(length, start + SAMPLES_PER_PEAK); i++) {
                    peak = Math.max(peak, Math.abs(samples[i]));
                }
                list.add((short) Math.min(peak, Short.MAX_VALUE));
            }
            while (mMaxSize > 0 && list.size() > mMaxSize) {
                list.remove(0);
            }
        }
    }
}
