/*
 * Shows a full-screen loading overlay with a spinning image and an optional message, and removes
 * it again. Every show path ends in show(View, String). That method posts work to the view's
 * thread and, if an overlay stored under TAG on that view is still showing, only updates its text;
 * otherwise it builds and shows a new PopupWindow and stores it there. cancel posts cancelPopup on
 * the top activity's decor view, which dismisses whatever is stored under TAG and clears the tag.
 * Because both are posted, show and cancel on the same view run in the order they were called.
 */
package com.bralatec.lib_common.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bralatec.lib_common.R;

@Deprecated
public class LoadingPopupWindow {

    public static void show() {
        // An empty message makes setMsgView show the default loading string rather than hide the
        // text.
        show("");
    }

    public static void show(final String msg) {
        show(getTopActivityRootView(), msg);
    }

    static View getTopActivityRootView() {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return null;
        }
        return topActivity.getWindow().getDecorView();
    }

    /**
     * View-tag key that holds the overlay on the decor view. It differs from PopupWindowToast's
     * key, so both popups can be tracked on the same view.
     */
    static int TAG = 125239298;
    public static void show(View rootView, final String msg) {
        if (rootView == null) {
            return;
        }

        // The try guards only the post call itself; anything thrown inside the posted block runs
        // later on the view's looper and is not caught here.
        try {
            rootView.post(() -> {

                if (!rootView.isAttachedToWindow()) {
                    return;
                }

                Object object = rootView.getTag(TAG);

                if (object != null) {
                    PopupWindow pop = (PopupWindow) object;
                    if (pop.isShowing()) {
                        setMsgView(pop, msg);
                        return;
                    }
                }

                LayoutInflater inflater = LayoutInflater.from(ActivityUtils.getTopActivity().getApplicationContext());
                View v = inflater.inflate(R.layout.dialog_loading_purple, null);
                ImageView imgLoading = v.findViewById(R.id.animateLoading);
                Animation animation = AnimationUtils.loadAnimation(ActivityUtils.getTopActivity().getApplicationContext(), R.anim.loading);
                imgLoading.startAnimation(animation);

                PopupWindow pop = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                pop.setContentView(v);
                setMsgView(pop, msg);

                // The overlay is anchored to whichever activity is on top when this block runs,
                // while its reference is stored on rootView; cancel later looks it up on the decor
                // view of the activity on top at that time.
                pop.showAtLocation(ActivityUtils.getTopActivity().getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);

                rootView.setTag(TAG, pop);
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void cancel() {
        View rootView = getTopActivityRootView();
        if (rootView == null) {
            return;
        }

        rootView.post(() -> cancelPopup(rootView));
    }

    static void cancelPopup(View rootView){
        Object tag = rootView.getTag(TAG);
        if (tag != null) {
            PopupWindow pop = (PopupWindow) tag;
            if (pop.isShowing()) {
                pop.dismiss();
            }
        }
        // The tag is cleared even when nothing was showing, so the next show always builds a fresh
        // overlay.
        rootView.setTag(TAG, null);
    }

    /**
     * 设置消息文本
     */
    private static void setMsgView(PopupWindow pop, final String msg) {
        try {
            TextView textView = (TextView) pop.getContentView().findViewById(R.id.txtLoading);
            if (msg == null) {
                textView.setText("");
                textView.setVisibility(View.GONE);
            } else if ("".equals(msg)) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(StringUtils.getString(R.string.loading));
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
