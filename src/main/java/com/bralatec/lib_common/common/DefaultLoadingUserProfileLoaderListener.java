package com.bralatec.lib_common.common;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_common.dialog.LoadingPopupWindow;

/**
 * A profile load listener that shows the loading overlay while the request runs, as long as the
 * page owning the fragment manager is alive.
 */
public abstract class DefaultLoadingUserProfileLoaderListener implements UserManager.LoadingUserProfileLoaderListener {

    @Nullable
    private final FragmentManager mFragmentManager;
    private boolean mLoadingShown;

    public DefaultLoadingUserProfileLoaderListener(@Nullable FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    @Override
    public void onRequestStart() {
        if (mFragmentManager == null || mFragmentManager.isDestroyed()) {
            return;
        }
        mLoadingShown = true;
        LoadingPopupWindow.show();
    }

    @Override
    public void onRequestFinished(boolean success) {
        hideLoading();
    }

    @Override
    public void onRequestDisposed() {
        hideLoading();
    }

    private void hideLoading() {
        if (mLoadingShown) {
            mLoadingShown = false;
            LoadingPopupWindow.cancel();
        }
    }
}
