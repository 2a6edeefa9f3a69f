package com.tencent.qcloud.ugckit.module.effect.paster;

import android.graphics.Bitmap;

import com.tencent.ugc.TXVideoEditConstants;

/** A static paster drawn on the single-picture video. */
public class TCSinglePicPaster {
    public String path;
    public Bitmap pasterImage;
    public long startTime;
    public long endTime;
    public float scale;
    public TXVideoEditConstants.TXRect frame;
}
