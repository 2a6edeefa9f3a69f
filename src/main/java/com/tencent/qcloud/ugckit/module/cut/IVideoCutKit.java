/*
 * Contract a cutter follows: set a path, start or stop the preview, cancel or release, and hear
 * the result or cancellation through OnCutListener.
 */
package com.tencent.qcloud.ugckit.module.cut;

import com.tencent.qcloud.ugckit.basic.UGCKitResult;

public interface IVideoCutKit {

    void setVideoPath(String videoPath);

    void startPlay();

    void stopPlay();

    void setOnCutListener(OnCutListener listener);

    void cancelCut();

    void release();

    interface OnCutListener {
        void onCutterCompleted(UGCKitResult result);

        void onCutterCanceled();
    }
}
