// Stands in for UMeng's ShareAction: MORE opens the system share sheet; every other platform fails as not installed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SHARE_MEDIA platform;
    private String text = "";
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text == null ? "" : text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        text = web.toText();
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        // The image is dropped in this stub, while the real ShareAction attaches it to the share.
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        SHARE_MEDIA target = platform;
        if (listener != null) {
            listener.onStart(target);
        }
        if (target == SHARE_MEDIA.MORE) {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
            activity.startActivity(Intent.createChooser(send, null));
        }
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (target == SHARE_MEDIA.MORE) {
                listener.onResult(target);
            } else {
                listener.onError(target, new Throwable(UMShareAPI.NOT_INSTALLED));
            }
        });
    }
}
