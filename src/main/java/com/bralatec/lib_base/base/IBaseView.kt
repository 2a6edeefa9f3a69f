package com.bralatec.lib_base.base

import android.app.Activity
import android.os.Bundle

interface IBaseView {
    fun initParam()

    fun initView(savedInstanceState: Bundle?)

    fun initViewObservable()

    fun initData()

    fun getActivity(): Activity?
}
