/*
 * Shares an object through the UMeng share SDK. shareContent resolves the subject; a
 * ShareImageEntity is sent at once as a local image, while any other object first needs its share
 * meta from the server, whose url and title become a web card. Both paths report through
 * ResultListener, which shows the outcome and, on success, posts share_finish and records the
 * share on the server.
 */
package com.bralatec.lib_common.share.utils;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.share.ShareImageEntity;
import com.bralatec.lib_base.bean.share.ShareMetaEntity;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.bralatec.lib_base.util.DeviceIdUtils;
import com.bralatec.lib_common.R;
import com.bralatec.lib_common.common.DataRepositoryHelperKt;
import com.bralatec.lib_common.utils.ToastUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rxjava.rxlife.RxLife;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares an object to a third-party app: a poster as an image, anything else as the web page the
 * server gives for it; a share that goes through is recorded with its channel.
 */
public class ThirdShareHelper extends BaseShareHelper {

    private static final String TAG = "ThirdShareHelper";

    public ThirdShareHelper(Fragment fragment) {
        super(fragment);
    }

    public ThirdShareHelper(AppCompatActivity activity) {
        super(activity);
    }

    public void shareContent(Object data, SHARE_MEDIA platform, int channel) {
        Activity host = getActivity();
        Tuple2<String, String> subject = resolveSubject(data);
        // Without a host activity or a known subject there is nothing to share with; only a log
        // line marks it.
        if (host == null || subject == null) {
            LogUtils.e(TAG, "nothing to share: " + data);
            return;
        }
        UMShareListener listener = new ResultListener(subject, channel);
        // A poster needs no server call: its image path is shared directly.
        if (data instanceof ShareImageEntity) {
            new ShareAction(host).setPlatform(platform)
                    .withMedia(new UMImage(host, ((ShareImageEntity) data).getImagePath()))
                    .setCallback(listener)
                    .share();
            return;
        }
        // A null id is sent as an empty string; a failed meta request shows the error and no share
        // starts.
        DataRepositoryHelperKt.createDataRepository().getShareMeta(subject.first, subject.second == null ? "" : subject.second)
                .to(RxLife.toMain(getLifecycleOwner()))
                .subscribe(meta -> share(host, platform, meta, listener),
                        e -> ErrorHandler.showErrorMessage(ExceptionHandel.handleException(e)));
    }

    private void share(Activity host, SHARE_MEDIA platform, ShareMetaEntity meta, UMShareListener listener) {
        UMWeb web = new UMWeb(meta.getUrl());
        web.setTitle(meta.getTitle());
        // The thumbnail is always the app's copy-link icon, not an image of the content.
        web.setThumb(new UMImage(host, R.mipmap.share_icon_copy_link));
        new ShareAction(host).setPlatform(platform).withMedia(web).setCallback(listener).share();
    }

    /**
     * Holds the subject and channel of one share so the result can be recorded against them.
     */
    private static final class ResultListener implements UMShareListener {
        private final Tuple2<String, String> subject;
        private final int channel;

        ResultListener(Tuple2<String, String> subject, int channel) {
            this.subject = subject;
            this.channel = channel;
        }

        /**
         * Nothing happens when the share starts; only its end is handled.
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.getInstance().showToast(Utils.getApp().getString(R.string.share_success));
            LiveEventBus.get("share_dialog_fragment", String.class).post("share_finish");
            // Recording needs both parts of the subject; a subject with a null part still shows
            // success but is not recorded.
            if (subject.first != null && subject.second != null) {
                // The record call is fire-and-forget: its result, the share count, or its error
                // only goes to the log.
                DataRepositoryHelperKt.createDataRepository()
                        .shareRecordAdd(channel, DeviceIdUtils.generateDeviceId(Utils.getApp()), subject.first, subject.second,
                                platform.name(), UserManager.getInstance().getUserId())
                        .subscribe(r -> LogUtils.d(TAG, "share recorded " + r.shareCount), e -> LogUtils.e(TAG, "share record failed " + e));
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The failure message is the share_failed string with the throwable's message
            // appended.
            ToastUtil.getInstance().showToast(Utils.getApp().getString(R.string.share_failed) + "：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.getInstance().showToast(Utils.getApp().getString(R.string.share_cancel));
        }
    }
}
