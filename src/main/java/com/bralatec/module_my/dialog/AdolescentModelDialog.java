/*
 * Shows a non-cancelable dialog whose VerificationCodeView collects a code, and hands the whole
 * input to a registered listener once entry is complete. The constructor inflates the binding and
 * sets it as the view, then onCreate locks the dialog open and runs init to wire the listeners.
 * The dialog also shows a clickable link that opens PasswordRecoveryActivity from whichever
 * activity can be found. It is sized to the full screen width.
 */
package com.bralatec.module_my.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bralatec.lib_base.base.AbsBaseActivity;
import com.bralatec.lib_base.util.ViewsKt;
import com.bralatec.lib_common.dialog.BaseDialog;
import com.bralatec.lib_common.iinterf.ViewSpanClickCallback;
import com.bralatec.lib_common.utils.SpanUtil;
import com.bralatec.lib_common.widget.VerificationCodeView;
import com.bralatec.module_login.R;
import com.bralatec.module_login.databinding.DialogAdolescentModePromptBinding;
import com.bralatec.module_my.activity.PasswordRecoveryActivity;

public class AdolescentModelDialog extends BaseDialog {

    public static final boolean TEST = false;

    /**
     * Stays null until setDialogTextChangedListener is called, and completed input is dropped
     * while it is null.
     */
    DialogTextChangedListener dialogTextChangedListener;
    DialogAdolescentModePromptBinding binding;
    
    public interface DialogTextChangedListener {
        void onTextChanged(CharSequence inputContent);
    }

    public interface OnDialogClickListener {
        void onClick(View view);
    }

    public AdolescentModelDialog(Context context) {
        super(context);

        // Inflated in the constructor because init, which runs from onCreate, reads the binding's
        // views.
        binding = DialogAdolescentModePromptBinding.inflate(getLayoutInflater());
        setView(binding.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with dialogCancelable returning false and onKeyDown consuming the back key,
        // this keeps the dialog open until the caller dismisses it.
        setCancelable(false);
        init();
    }

    @Override
    protected boolean dialogCancelable() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is swallowed, and every other key goes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 拦截返回键
            return true; // 返回true表示事件已消耗，不再传递给系统处理
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void init() {
        binding.tvForgetPassword.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops the tapped span from flashing a background color.
        binding.tvForgetPassword.setHighlightColor(getContext().getResources().getColor(R.color.trasparent));
        binding.tvForgetPassword.setText(SpanUtil.createClickableSpanText(getContext().getString(R.string.common_forget_password_content_),
                getContext().getString(R.string.common_forget_password),
                getContext().getString(R.string.color_FF7385), new ViewSpanClickCallback() {
                    @Override
                    public void onSpanClick(View view, int position) {
                        // The owner activity is null unless one was set, so the clicked view's
                        // context is scanned for an activity as a fallback.
                        Activity activity = getOwnerActivity();
                        if (activity == null) {
                            activity = ViewsKt.scanForActivity(view.getContext());
                        }

                        // AbsBaseActivity gets its own start helper and other activities get a
                        // plain Intent. If no activity is found, the click does nothing.
                        if (activity instanceof AbsBaseActivity) {
                            ((AbsBaseActivity)activity).startActivitySimple(PasswordRecoveryActivity.class);
                        } else {
                            if (activity != null) {
                                activity.startActivity(new Intent(activity, PasswordRecoveryActivity.class));
                            }
                        }
                    }
                }));

        // Only a completed input is forwarded, and deletions are ignored, so the listener never
        // sees a partial code.
        binding.verificationCodeView.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                if (dialogTextChangedListener != null) {
                    dialogTextChangedListener.onTextChanged(binding.verificationCodeView.getInputContent());
                }
            }

            @Override
            public void deleteContent() {
            }
        });
    }

    public void setDialogTextChangedListener(DialogTextChangedListener dialogTextChangedListener) {
        this.dialogTextChangedListener = dialogTextChangedListener;
    }

    @Override
    protected int dialogWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        // mContext must be an Activity here, or the cast throws.
        Activity activity = (Activity) mContext;

        // 获取屏幕宽度
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        defaultDisplay.getMetrics(dm);
        // The full width of the default display in pixels, for example 1080 on a 1080×2400 screen.
        return dm.widthPixels;
    }

    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(getWindow());
    }
}
