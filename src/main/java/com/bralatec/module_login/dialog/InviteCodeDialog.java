/*
 * A dialog fragment that asks for an invite code and cannot be cancelled by Back or an outside
 * tap. onCreateView inflates the binding and then wires a skip button, a length check that enables
 * submit, and a submit click. Submit posts the trimmed code, or "000" when the field is empty, on
 * the LiveEventBus channel EVENT_INPUT_INVITE_CODE, and the hosting screen decides what happens
 * next. On the first onResume, a one-second delayed task asks the application's
 * ContentNavigatorHelper for a stored invitation code and fills the field with it if the fragment
 * is still active.
 */
package com.bralatec.module_login.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SpanUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralatec.lib_base.base.BaseFragmentCore;
import com.bralatec.lib_base.base.ContentNavigatorHelper;
import com.bralatec.lib_base.base.ContentNavigatorHelperProvider;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.module_login.R;
import com.bralatec.module_login.databinding.LoginPopCommentdCodeLayoutBinding;

public class InviteCodeDialog extends DialogFragment {
    /**
     * -1 is the default and counts as "not 1", so initWindowSize uses 80% of the screen width; 1
     * means wrap content.
     */
    private int size = -1;
    /**
     * 1 means the window's dim is left as it is; onStart writes it to the window only when it
     * differs from 1.
     */
    private float dimAmount = 1;
    private LoginPopCommentdCodeLayoutBinding popInviteCodeLayoutBinding = null;
    /**
     * Bound to the main looper, so the delayed prefill touches views on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Channel key shared with the observing activity, which also clears it when it is destroyed.
     */
    public static final String EVENT_INPUT_INVITE_CODE = "input_invite_code";
    /**
     * Makes the prefill run once per fragment instance, not on every resume.
     */
    private boolean invitationCodeReadFinished = false;

    private void initView() {
        // 跳过
        popInviteCodeLayoutBinding.tvInviteCodeSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳过时邀请码传 000
                popInviteCodeLayoutBinding.editCode.setText("000");
                popInviteCodeLayoutBinding.editCode.setSelection(popInviteCodeLayoutBinding.editCode.length());
                // Dropping focus after the text is set programmatically.
                popInviteCodeLayoutBinding.editCode.clearFocus();
                ToastUtil.showCenter(getString(R.string.initemsg), 1000);
            }
        });

        popInviteCodeLayoutBinding.editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Empty text keeps submit enabled, because submit then posts "000". Any other text
                // must be 3 or 4 characters: "12" disables submit, "1234" enables it, "12345"
                // disables it. The untrimmed length is checked here, while submit trims.
                if (!TextUtils.isEmpty(s) && (s.length() < 3 || s.length() > 4)) {
                    popInviteCodeLayoutBinding.sendCode.setEnabled(false);
                } else {
                    popInviteCodeLayoutBinding.sendCode.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //提交
        popInviteCodeLayoutBinding.sendCode.setOnClickListener(view -> {
            // Trimmed, so surrounding spaces never reach the listener and all-space input counts
            // as empty.
            String code = popInviteCodeLayoutBinding.editCode.getText().toString().trim();
            if (!TextUtils.isEmpty(code)) {
                LiveEventBus.get(EVENT_INPUT_INVITE_CODE).post(code);
            } else {
                // 0 跳过
                LiveEventBus.get(EVENT_INPUT_INVITE_CODE).post("000");
            }
        });

        // Builds one styled line in which only the middle segment is enlarged to 18sp and
        // coloured.
        SpanUtils.with(popInviteCodeLayoutBinding.tvMsg).append("填写").append("邀请码").setFontSize(18, true)
                .setForegroundColor(getContext().getResources().getColor(R.color.color_ff7385))
                .append("可享更多福利课程").create();
    }

    @Override
    public void onResume() {
        super.onResume();

        // read the invitation code once, after a short delay
        if (!invitationCodeReadFinished) {
            // The flag is set before posting, so a second resume during the one-second delay does
            // not queue another read.
            invitationCodeReadFinished = true;
            final InviteCodeDialog that = this;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The fragment may be detached by the time this runs, and requireActivity and
                    // requireContext below would throw, so the task stops unless
                    // BaseFragmentCore.isUiActive reports it active.
                    if (!BaseFragmentCore.isUiActive(that)) {
                        return;
                    }
                    // Requires the Application to implement ContentNavigatorHelperProvider;
                    // otherwise this cast throws ClassCastException.
                    ContentNavigatorHelper navigatorHelper = ((ContentNavigatorHelperProvider) requireActivity().getApplication()).provideContentNavigatorHelper();
                    if (navigatorHelper != null) {
                        String code = navigatorHelper.readFromInvitationCode(requireContext());
                        if (!TextUtils.isEmpty(code)) {
                            // The fragment is checked again because the read above may have taken
                            // time.
                            if (!BaseFragmentCore.isUiActive(that)) {
                                return;
                            }
                            popInviteCodeLayoutBinding.editCode.setText(code);
                            // Puts the cursor after the prefilled code.
                            popInviteCodeLayoutBinding.editCode.setSelection(popInviteCodeLayoutBinding.editCode.length());
                        }
                    }
                }
            }, 1000);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, because the dialog window, not a container, hosts the view.
        popInviteCodeLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.login_pop_commentd_code_layout, null, false);
        initView();
        // Has to run inside onCreateView: requestFeature must be called before the window's
        // content is set, and DialogFragment sets it after this returns.
        initDialog();
        return popInviteCodeLayoutBinding.getRoot();
    }

    private void initDialog() {
        // A transparent window background lets the layout's own shape and corners show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE); //隐藏Title

        //外部是否可以触摸
        getDialog().setCanceledOnTouchOutside(false);
        //是否可以返回
        getDialog().setCancelable(false);
    }

    /**
     * Stores the size mode and applies it at once; it has an effect only once the dialog exists.
     */
    protected void initWindowSize(int size) {
        this.size = size;
        initWindowSize();
    }

    protected void initWindowSize() {
        final Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Mode 1 wraps content. Any other value uses 80% of the screen width, so a 1080px-wide
            // screen gives an 864px dialog.
            if (size == 1) {
                dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            } else {
                dialog.getWindow().setLayout((int) (dm.widthPixels * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dimAmount != 1) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = dimAmount;
            window.setAttributes(layoutParams);
        }
    }
}
