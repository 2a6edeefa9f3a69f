/*
 * Floating overlay view with extra fields for the paster type, name, file paths and the time range
 * it shows; any behaviour beyond storing these comes from FloatLayerView.
 */
package com.tencent.qcloud.ugckit.module.effect.paster.view;

import android.content.Context;

import com.tencent.qcloud.ugckit.component.floatlayer.FloatLayerView;

/** A static or animated paster on the overlay, with its files and the time it shows. */
public class PasterView extends FloatLayerView {
    /**
     * Values compared with getChildType; the default of 0 matches neither until setChildType is
     * called.
     */
    public static final int TYPE_CHILD_VIEW_PASTER = 1;
    public static final int TYPE_CHILD_VIEW_ANIMATED_PASTER = 2;

    private int mChildType;
    private String mPasterName;
    private String mPasterPath;
    private String mIconPath;
    private long mStartTime;
    private long mEndTime;

    public PasterView(Context context) {
        super(context);
    }

    public int getChildType() {
        return mChildType;
    }

    public void setChildType(int childType) {
        mChildType = childType;
    }

    public String getPasterName() {
        return mPasterName;
    }

    public void setPasterName(String pasterName) {
        mPasterName = pasterName;
    }

    public String getPasterPath() {
        return mPasterPath;
    }

    public void setPasterPath(String pasterPath) {
        mPasterPath = pasterPath;
    }

    public String getIconPath() {
        return mIconPath;
    }

    public void setIconPath(String iconPath) {
        mIconPath = iconPath;
    }

    /**
     * Start and end are set together; their order is not checked.
     */
    public void setStartToEndTime(long startTime, long endTime) {
        mStartTime = startTime;
        mEndTime = endTime;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public long getEndTime() {
        return mEndTime;
    }
}
