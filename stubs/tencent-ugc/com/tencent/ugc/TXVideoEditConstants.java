// Stands in for Tencent UGC's TXVideoEditConstants: paster and result types of the video editor.
package com.tencent.ugc;

import android.graphics.Bitmap;

public class TXVideoEditConstants {
    public static final int GENERATE_RESULT_OK = 0;
    public static final int GENERATE_RESULT_FAILED = -1;

    public static final int VIDEO_COMPRESSED_360P = 0;
    public static final int VIDEO_COMPRESSED_480P = 1;
    public static final int VIDEO_COMPRESSED_540P = 2;
    public static final int VIDEO_COMPRESSED_720P = 3;
    public static final int VIDEO_COMPRESSED_1080P = 4;

    public static final class TXRect {
        public float x;
        public float y;
        public float width;
    }

    public static final class TXPaster {
        public Bitmap pasterImage;
        public TXRect frame;
        public long startTime;
        public long endTime;
    }

    public static final class TXAnimatedPaster {
        public String animatedPasterPathFolder;
        public TXRect frame;
        public long startTime;
        public long endTime;
        public float rotation;
    }

    public static final class TXGenerateResult {
        public int retCode;
        public String descMsg;
    }
}
