/*
 * Setup hooks a screen implements (parameters, views, observers, data) plus its host Activity.
 */
package com.bralatec.lib_base.base;

import android.app.Activity;
import android.os.Bundle;

public interface IBaseView {
    void initParam();

    void initView(Bundle savedInstanceState);

    void initViewObservable();

    void initData();

    Activity getActivity();
}
