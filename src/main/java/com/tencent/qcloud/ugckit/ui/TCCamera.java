/*
 * Ends recording by handing the result back to the caller with RESULT_OK. A finished video returns
 * type "video" with its output path and duration, and a photo returns type "image" with its path.
 * A null result shows a retry toast and keeps the screen open.
 */
package com.tencent.qcloud.ugckit.ui;

import android.app.Activity;
import android.content.Intent;

import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_base.util.ToastUtil;

public class TCCamera extends TCVideoRecordActivity {
    @Override
    public void onRecordCompleted(UGCKitResult result) {
        if (result == null) {
            ToastUtil.showCenter("出错了，请重试");
            return;
        }
        LogUtils.debug("储存地址：" + result.outputPath);
        Intent i = new Intent();
        i.putExtra("type", "video");
        i.putExtra("path", result.outputPath);
        i.putExtra("duration", result.duration);
        setResult(Activity.RESULT_OK, i);
        finish();

    }

    @Override
    public void onTakePhoto(String path) {
        if (path == null) {
            ToastUtil.showCenter("出错了，请重试");
            return;
        }
        LogUtils.debug("储存地址：" + path);

        Intent i = new Intent();
        i.putExtra("type", "image");
        i.putExtra("path", path);
        setResult(Activity.RESULT_OK, i);
        finish();
    }
}
