package com.hyphenate.easeim.section.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.bralatec.lib_base.base.AbsBaseActivity;
import com.hyphenate.easeim.common.interfaceOrImplement.OnResourceParseCallback;
import com.hyphenate.easeim.common.net.Resource;

/**
 * Base of the IM screens: sets the layout, then reads the intent, builds the views, sets the
 * listeners and loads the data, in that order.
 */
public abstract class BaseInitActivity extends AbsBaseActivity {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setFitSystem(true);
        initIntent(getIntent());
        initView(savedInstanceState);
        initListener();
        initData();
    }

    protected abstract int getLayoutId();

    protected void initIntent(Intent intent) {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    /**
     * Lets the content keep clear of the status bar.
     */
    public void setFitSystem(boolean fitSystemForTheme) {
        ViewGroup content = findViewById(android.R.id.content);
        View root = content == null ? null : content.getChildAt(0);
        if (root != null) {
            root.setFitsSystemWindows(fitSystemForTheme);
        }
    }

    /**
     * @param requireStarted also require the screen to be at least started (visible)
     */
    public boolean isUiActive(boolean requireStarted) {
        return isUiActive() && (!requireStarted || getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
    }

    /**
     * Finishes after the delay, so a toast shown just before stays readable.
     */
    public void finishAsync(long delayMs) {
        handler.postDelayed(() -> {
            if (!isFinishing() && !isDestroyed()) {
                finish();
            }
        }, delayMs);
    }

    @SuppressWarnings("unchecked")
    public <T> void parseResource(Resource<T> response, OnResourceParseCallback<T> callback) {
        if (response == null) {
            return;
        }
        if (response.code == Resource.SUCCESS) {
            callback.onSuccess(response.data);
        } else {
            callback.onError(response.code, response.getMessage());
        }
    }

    /**
     * Whether a floating view of the type may show over this screen.
     */
    public boolean shouldDisplayFloatingViewNow(int floatingType) {
        return true;
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
