/*
 * Shows a dialog that offers an app version update. `newInstance` packs the version, body text and
 * button labels into the argument Bundle, keeps the listener in a field and makes the dialog
 * non-cancelable. `onCreate` reads those arguments back, and `onCreateView` inflates the binding,
 * fills the texts and hides the cancel button for a forced update. `onViewCreated` wires the
 * buttons, and `onStart` sizes the window to 80% of the screen width.
 */
package com.bralatec.lib_common.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bralatec.lib_base.util.CommonDisplayUtils;
import com.bralatec.lib_common.databinding.DialogAppUpdateBinding;
import com.bralatec.lib_common.utils.CornerTransform;

/**
 * 版本更新:提示对话框
 */
public class AppUpdateDialog extends DialogFragment {
    /**
     * These keys are shared by `newInstance`, which writes them, and `onCreate`, which reads them,
     * so they must stay matched.
     */
    public static final String KEY_VERSION = "strVersion";
    public static final String KEY_TITLE = "title";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_CONFIRM = "confirm";
    public static final String KEY_CANCEL = "cancel";
    public static final String KEY_FORCE_UPDATE = "force_update";
    private String strVersion;
    private String content;
    private String confirm;
    private String cancel;
    /**
     * When true, the cancel button is hidden, so only confirm or the close icon can dismiss the
     * dialog.
     */
    private boolean isForceUpdate;


    private DialogAppUpdateBinding binding;
    private OnYesOrNoClickListener mOnYesOrNoClickListener;


    @Override
    public void onStart() {
        super.onStart();
        // The width is set in `onStart` because the dialog window exists by then; `getDialog()`
        // can return null when the fragment is not shown as a dialog.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // For example, a 1080 px wide screen gives 1080 × 0.80 = 864 px. The cast drops any
            // fraction.
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.80);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = width;
            dialog.getWindow().setAttributes(lp);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses no title bar and the Holo light min-width dialog theme. The style must be set here,
        // before the dialog is created.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);

        // Expects the arguments set by `newInstance`; a fragment without arguments would fail
        // here.
        Bundle bundle = getArguments();
        strVersion = bundle.getString(KEY_VERSION);
        content = bundle.getString(KEY_CONTENT);
        confirm = bundle.getString(KEY_CONFIRM);
        cancel = bundle.getString(KEY_CANCEL);
        // Defaults to a normal, non-forced update when the flag is missing.
        isForceUpdate = bundle.getBoolean(KEY_FORCE_UPDATE, false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogAppUpdateBinding.inflate(inflater, container, false);
        // A transparent window background leaves only the layout's own background visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        // Adds a "V" in front of the version, so "2.3.1" is shown as "V2.3.1".
        binding.tvUpdateTips.setText("V" + strVersion);
        binding.tvContent.setText(content);
        binding.tvConfirm.setText(confirm);
        binding.tvCancel.setText(cancel);

        CornerTransform cornerTransform = new CornerTransform(getContext(), CommonDisplayUtils.dp2px(getContext(), 60));
        cornerTransform.setNeedCorner(true, true, false, false);
        // Only a non-forced update offers a way to decline. GONE also frees the button's space in
        // the layout.
        if (!isForceUpdate) {
            binding.tvCancel.setVisibility(View.VISIBLE);
        } else {
            binding.tvCancel.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }


    private void init() {
        // Tells the listener, if one is set, and then always dismisses.
        binding.tvCancel.setOnClickListener(v -> {
            if (mOnYesOrNoClickListener != null) {
                mOnYesOrNoClickListener.cancel();
            }
            // `dismissAllowingStateLoss` still dismisses if the host has already saved its state,
            // where a plain `dismiss` would throw.
            dismissAllowingStateLoss();
        });

        // The close icon dismisses without calling either listener method, even for a forced
        // update.
        binding.closeDialog.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
        binding.tvConfirm.setOnClickListener(v -> {
            if (mOnYesOrNoClickListener != null) {
                mOnYesOrNoClickListener.confirm();
            }
            dismissAllowingStateLoss();
        });
    }

    /**
     * Only the texts and the flag go into the Bundle. The listener is set straight on the
     * instance.
     */
    public static AppUpdateDialog newInstance(String strVersion, String content, String confirm, String cancel, boolean forceUpdate, OnYesOrNoClickListener listener) {
        AppUpdateDialog appUpdateDialog = new AppUpdateDialog();
        appUpdateDialog.setOnYesOrNoClickListener(listener);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_VERSION, strVersion);
        bundle.putString(KEY_CONTENT, content);
        bundle.putString(KEY_CONFIRM, confirm);
        bundle.putString(KEY_CANCEL, cancel);
        bundle.putBoolean(KEY_FORCE_UPDATE, forceUpdate);
        appUpdateDialog.setArguments(bundle);
        //对话框外部消失 false  内部消失true
        appUpdateDialog.setCancelable(false);
        return appUpdateDialog;
    }

    /**
     * Can be called after `newInstance` to replace the listener before a button is tapped.
     */
    public void setOnYesOrNoClickListener(OnYesOrNoClickListener onYesOrNoClickListener) {
        this.mOnYesOrNoClickListener = onYesOrNoClickListener;
    }

    /**
     * `cancel` is called for the cancel button and `confirm` for the confirm button. Neither is
     * called for the close icon.
     */
    public interface OnYesOrNoClickListener {
        void cancel();

        void confirm();
    }


}
