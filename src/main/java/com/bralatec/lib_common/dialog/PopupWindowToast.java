/*
 * Shows a short full-screen toast with an icon and a message, which closes itself after 2000 ms.
 * The overloads fill in the top activity's decor view, a default icon and a null dismiss callback,
 * and all of them reach show(String, View, int, Observer). That method keeps the current popup as
 * a view tag under TAG. If that popup is showing, only its text is replaced; otherwise a new popup
 * is posted, shown and tagged, and a delayed task later dismisses it and calls the callback.
 * cancel removes the popup at once through cancelPopup.
 */
package com.bralatec.lib_common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bralatec.lib_common.R;

public class PopupWindowToast {

    public static void show() {
        show("");
    }

    public static final int iconSign = R.drawable.common_sign_white;

    static Context getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    static View getTopActivityRootView() {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return null;
        }
        return topActivity.getWindow().getDecorView();
    }

    public static void show(final String msg) {
        show(msg, null);
    }

    public static void show(final String msg, Observer<String> onDismissCallback) {
        show(msg, getTopActivityRootView(), onDismissCallback);
    }

    public static void show(final String msg, View anyViewInActivity, Observer<String> onDismissCallback) {
        show(msg, anyViewInActivity, R.drawable.ic_common_right_circle_white, onDismissCallback);
    }

    public static void show(final String msg, int iconRes, Observer<String> onDismissCallback) {
        show(msg, getTopActivityRootView(), iconRes, onDismissCallback);
    }
    public static void show(final String msg, int iconRes) {
        show(msg, getTopActivityRootView(), iconRes, null);
    }

    static int TAG = 125239297;

    public static void show(final String msg, View rootView, int iconRes, final Observer<String> onDismissCallback) {

        if (rootView == null) {
            return;
        }

        // Checked before posting, so a repeat call on the main thread updates the text at once.
        // The repeat call's icon and callback are dropped, and the original popup's timer still
        // dismisses it 2000 ms after it first appeared.
        Object object = rootView.getTag(TAG);

        if (object != null) {
            PopupWindow pop = (PopupWindow) object;
            if (pop.isShowing()) {
                setMsgView(pop, msg);
                return;
            }
        }

        rootView.post(() -> {

            if (!rootView.isAttachedToWindow()) {
                return;
            }

            // Checked again inside the posted block because another queued show may have created a
            // popup between the post and this run.
            Object current = rootView.getTag(TAG);
            if (current != null && ((PopupWindow) current).isShowing()) {
                setMsgView((PopupWindow) current, msg);
                return;
            }

            LayoutInflater inflater = LayoutInflater.from(rootView.getContext());
            View v = inflater.inflate(R.layout.dialog_toast_with_icon, null);
            ImageView icon = v.findViewById(R.id.animateLoading);
            icon.setImageResource(iconRes);

            PopupWindow pop = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            pop.setContentView(v);
            setMsgView(pop, msg);

            pop.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

            rootView.setTag(TAG, pop);

            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // The timer acts only if the tag still points at this exact popup. Once cancel has
                // cleared the tag, or a newer popup has replaced it, the timer neither dismisses
                // nor calls the callback.
                if (!rootView.isAttachedToWindow() || rootView.getTag(TAG) != pop) {
                    return;
                }

               cancelPopup(rootView);

               if (null != onDismissCallback) {
                   // The callback receives an empty string and runs only on this timed dismissal,
                   // never on cancel.
                   onDismissCallback.onChanged("");
               }

            }, 2000);

        });
    }

    static void cancelPopup(View rootView){
        Object tag = rootView.getTag(TAG);
        if (tag != null) {
            PopupWindow pop = (PopupWindow) tag;
            if (pop.isShowing()) {
                pop.dismiss();
            }
        }
        rootView.setTag(TAG, null);
    }

    /**
     * Unlike show, this is not posted; it dismisses directly on the caller's thread, so it should
     * be called on the main thread.
     */
    public static void cancel() {
        View rootView = getTopActivityRootView();

        if (rootView == null) {
            return;
        }

        cancelPopup(rootView);
    }

    /**
     * 设置消息文本
     */
    private static void setMsgView(PopupWindow pop, final String msg) {
        TextView textView = (TextView) pop.getContentView().findViewById(R.id.txtLoading);
        // null hides the text, "" shows the default loading string, and any other value is shown
        // as it is.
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
    }
}
