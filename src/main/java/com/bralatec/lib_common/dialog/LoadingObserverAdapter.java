package com.bralatec.lib_common.dialog;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.bralatec.lib_base.net.RxJavas;

/**
 * A request observer that shows the loading dialog from subscription until the result or the
 * failure comes.
 */
public class LoadingObserverAdapter<T> extends RxJavas.ObserverAdapter<T> {

    private final FragmentManager fragmentManager;
    private LoadingDialog loadingDialog;

    public LoadingObserverAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!fragmentManager.isStateSaved()) {
            loadingDialog = LoadingDialog.newInstance("正在加载中");
            loadingDialog.show(fragmentManager, "loading");
        }
    }

    @Override
    public void onNext(@NonNull T t) {
        dismiss();
    }

    @Override
    public void onError(@NonNull Throwable e) {
        dismiss();
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    private void dismiss() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }
}
