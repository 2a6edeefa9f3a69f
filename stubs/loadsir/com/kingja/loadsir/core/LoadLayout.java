// Stands in for LoadSir's LoadLayout: holds the target and swaps in one state view at a time.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private Class<? extends Callback> currentCallback;

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    public void setupSuccessLayout(Callback callback) {
        addCallback(callback);
        View successView = callback.getRootView();
        successView.setVisibility(View.INVISIBLE);
        addView(successView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addCallback(Callback callback) {
        callbacks.put(callback.getClass(), callback);
    }

    public void setupCallback(Callback callback) {
        Callback copy = callback.copy();
        copy.setCallback(null, getContext(), onReloadListener);
        addCallback(copy);
    }

    /**
     * Switches views on the calling thread, so callers must already be on the main thread;
     * LoadSir's own LoadLayout posts the switch to the main thread when called from another
     * thread.
     */
    public void showCallback(Class<? extends Callback> status) {
        Callback target = callbacks.get(status);
        if (target == null) {
            throw new IllegalArgumentException("The Callback (" + status.getName() + ") is not registered");
        }
        if (status == currentCallback) {
            return;
        }
        if (getChildCount() > 1) {
            removeViewAt(1);
        }
        if (currentCallback != null) {
            callbacks.get(currentCallback).onDetach();
        }
        View successView = callbacks.get(SuccessCallback.class).getRootView();
        if (status == SuccessCallback.class) {
            successView.setVisibility(View.VISIBLE);
        } else {
            successView.setVisibility(View.INVISIBLE);
            View view = target.getRootView();
            if (view.getParent() != null) {
                ((android.view.ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
            target.onAttach(getContext(), view);
        }
        currentCallback = status;
    }

    public void setCallBack(Class<? extends Callback> status, Transport transport) {
        Callback callback = callbacks.get(status);
        if (callback == null) {
            throw new IllegalArgumentException("The Callback (" + status.getName() + ") is not registered");
        }
        transport.order(getContext(), callback.getRootView());
    }

    public Class<? extends Callback> getCurrentCallback() {
        return currentCallback;
    }
}
