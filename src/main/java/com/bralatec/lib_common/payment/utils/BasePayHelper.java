package com.bralatec.lib_common.payment.utils;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.bralatec.lib_common.payment.vm.PaymentViewModel;

/**
 * Base of the pay helpers: bound to one activity (a fragment's activity for a fragment), it follows
 * that activity's resume, stop and destroy and runs its requests through the activity's
 * PaymentViewModel. mAction tells the subclass what is being paid for. Once the activity is
 * destroyed there is no fragment manager and nothing is shown.
 */
public abstract class BasePayHelper {
    protected int mAction;
    protected PaymentViewModel mViewModel;
    private AppCompatActivity mActivity;

    private final LifecycleEventObserver mLifecycleObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_RESUME) {
            onResume();
        } else if (event == Lifecycle.Event.ON_STOP) {
            onStop();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroy();
        }
    };

    public void init(AppCompatActivity appCompatActivity, int action) {
        if (mActivity != null) {
            mActivity.getLifecycle().removeObserver(mLifecycleObserver);
        }
        mActivity = appCompatActivity;
        mAction = action;
        mViewModel = null;
        appCompatActivity.getLifecycle().addObserver(mLifecycleObserver);
    }

    public void init(AppCompatActivity appCompatActivity) {
        init(appCompatActivity, 0);
    }

    public void init(Fragment fragment) {
        init((AppCompatActivity) fragment.requireActivity());
    }

    protected void init(Fragment fragment, int action) {
        init((AppCompatActivity) fragment.requireActivity(), action);
    }

    protected void ensureViewModel() {
        if (mViewModel == null && mActivity != null) {
            mViewModel = new ViewModelProvider(mActivity).get(PaymentViewModel.class);
        }
    }

    protected Activity getActivity() {
        return mActivity;
    }

    protected LifecycleOwner getLifecycleOwner() {
        return mActivity;
    }

    protected FragmentManager getChildFragmentManager() {
        return mActivity == null ? null : mActivity.getSupportFragmentManager();
    }

    protected abstract void showLoadingProgress();

    protected abstract void dismissLoadingProgress();

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        if (mActivity != null) {
            mActivity.getLifecycle().removeObserver(mLifecycleObserver);
        }
        mActivity = null;
    }
}
