package com.bralatec.lib_common.base;

import android.view.View;

/**
 * A part of a page with loading, content and error states of its own, and what taps on them do.
 */
public interface LoadServiceProvider {
    void showPageLoading();

    void showPageContent();

    void showPageError();

    void onStatueViewShown(Class<?> statueTargetClass, View statueViewRoot);

    void onPageEmptyRetryClick();

    void onPageErrorOrEmptyRootViewClick(boolean isErrorPage);

    void onPageErrorRetryClick();
}
