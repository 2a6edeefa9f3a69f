/*
 * A bottom sheet with up to two action rows and a cancel row, all drawn from one view binding.
 * Every constructor inflates the binding and sets it as content before wiring listeners; the
 * constructors that take labels also call setData in between. A tap on any row hands the tapped
 * view to the single OnDialogItemClick stored by setOnItemClick, so that callback must be set
 * before the sheet is shown.
 */
package com.bralatec.module_login.dialog;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.utils.TextUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bralatec.module_login.R;
import com.bralatec.module_login.databinding.LoginChatVoiceVideoDialogBinding;

@Deprecated
public class BottomDialog extends BottomSheetDialog {

    /**
     * Created in every constructor before setData or initListener reads it.
     */
    private LoginChatVoiceVideoDialogBinding binding;
    private OnDialogItemClick mItemClick;

    public BottomDialog(Context context) {
        super(context, R.style.login_BottomSheetDialog);
        binding = LoginChatVoiceVideoDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initListener();
    }

    public BottomDialog(Context context, String btnString1, String btnString2) {
        super(context, R.style.login_BottomSheetDialog);
        binding = LoginChatVoiceVideoDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setData(btnString1, btnString2, "");
        initListener();
    }

    public BottomDialog(Context context, String btnString1, String btnString2, String btnCancel) {
        super(context, R.style.login_BottomSheetDialog);
        binding = LoginChatVoiceVideoDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setData(btnString1, btnString2, btnCancel);
        initListener();
    }

    /**
     * An empty or null label hides that button together with its divider line, and a non-empty one
     * shows the button and sets its text; a divider hidden by an earlier call is not shown again
     * here. The two-label constructor passes an empty cancel label, so the cancel row keeps the
     * text from its layout.
     */
    public void setData(String btnString1, String btnString2, String cancel) {
        if (TextUtils.isEmpty(btnString1)) {
            binding.tvBtn1.setVisibility(View.GONE);
            binding.line1.setVisibility(View.GONE);
        } else {
            binding.tvBtn1.setVisibility(View.VISIBLE);
            binding.tvBtn1.setText(btnString1);
        }
        if (TextUtils.isEmpty(btnString2)) {
            binding.tvBtn2.setVisibility(View.GONE);
            binding.line2.setVisibility(View.GONE);
        } else {
            binding.tvBtn2.setVisibility(View.VISIBLE);
            binding.tvBtn2.setText(btnString2);
        }
        if (!TextUtils.isEmpty(cancel)) {
            binding.tvCancel.setText(cancel);
        }
    }

    public void setOnItemClick(OnDialogItemClick itemClick) {
        mItemClick = itemClick;
    }

    /**
     * Only the cancel row dismisses the sheet before notifying; the two action rows just notify,
     * which leaves dismissing to the callback.
     */
    private void initListener() {
        binding.tvCancel.setOnClickListener(view -> {
            dismiss();
            mItemClick.onItemClick(binding.tvCancel);
        });
        binding.tvBtn1.setOnClickListener(view -> mItemClick.onItemClick(binding.tvBtn1));
        binding.tvBtn2.setOnClickListener(view -> mItemClick.onItemClick(binding.tvBtn2));
    }

    public void setBtnCancelColor(int color) {
        binding.tvCancel.setTextColor(color);
    }

    /**
     * The callback gets the tapped row view itself rather than an index, so callers tell rows
     * apart by that view.
     */
    public interface OnDialogItemClick {
        void onItemClick(View view);
    }
}
