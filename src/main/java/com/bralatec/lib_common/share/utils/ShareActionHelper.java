/*
 * Runs the non-sending actions of the share sheet on an object: it resolves the object's subject
 * and id, then either opens the report page with them or fetches the object's share link from the
 * server and copies it. Objects with no subject, and action types other than the two constants, do
 * nothing.
 */
package com.bralatec.lib_common.share.utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.Utils;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_common.R;
import com.bralatec.lib_common.common.DataRepositoryHelperKt;
import com.bralatec.lib_common.utils.ToastUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rxjava.rxlife.RxLife;

/**
 * The share sheet's actions on the shared object: report it (0) or copy its link (1).
 */
public class ShareActionHelper extends BaseShareHelper {

    public static final int ACTION_REPORT = 0;
    public static final int ACTION_COPY_LINK = 1;

    public ShareActionHelper(Fragment fragment) {
        super(fragment);
    }

    public void shareContentAction(Object data, int actionType) {
        Tuple2<String, String> subject = resolveSubject(data);
        if (subject == null) {
            return;
        }
        if (actionType == ACTION_REPORT) {
            Bundle bundle = new Bundle();
            bundle.putString("subject", subject.first);
            // The pair goes to the report route under the keys subject and subjectId.
            bundle.putString("subjectId", subject.second);
            RouteCenter.navigate("/login/report", bundle);
        } else if (actionType == ACTION_COPY_LINK) {
            // A null id is sent as an empty string; the result arrives on the main thread and is
            // dropped once the lifecycle owner ends.
            DataRepositoryHelperKt.createDataRepository().getShareMeta(subject.first, subject.second == null ? "" : subject.second)
                    .to(RxLife.toMain(getLifecycleOwner()))
                    .subscribe(meta -> {
                        ClipboardUtils.copyText(meta.getUrl());
                        ToastUtil.getInstance().showToast(Utils.getApp().getString(R.string.share_link_copied));
                        // The same share_finish event ThirdShareHelper posts after a successful
                        // share.
                        LiveEventBus.get("share_dialog_fragment", String.class).post("share_finish");
                    }, e -> ErrorHandler.showErrorMessage(ExceptionHandel.handleException(e)));
        }
    }
}
