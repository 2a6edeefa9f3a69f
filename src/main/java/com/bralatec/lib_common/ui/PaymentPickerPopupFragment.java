/*
 * A dialog fragment that lays out the picker, passes the chosen channel constant to a Callback and
 * stretches its window across the bottom once started. The callback lives in a field, not in the
 * arguments, so after the fragment is recreated it must be set again or taps go unheard.
 */
package com.bralatec.lib_common.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bralatec.lib_common.databinding.LayoutPaymentPickerBinding;

/**
 * Bottom sheet for picking how to pay: channel 1 is WeChat, 2 is Alipay. Cancel, back and a tap
 * outside report onCancel.
 */
public class PaymentPickerPopupFragment extends DialogFragment {

    public static final int CHANNEL_WECHAT = 1;
    public static final int CHANNEL_ALIPAY = 2;

    private Callback callback;

    public static PaymentPickerPopupFragment newInstance() {
        return new PaymentPickerPopupFragment();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutPaymentPickerBinding binding = LayoutPaymentPickerBinding.inflate(inflater, container, false);
        // Picking a channel does not dismiss the sheet; closing it after a choice is left to the
        // callback.
        binding.tvPaymentWechat.setOnClickListener(v -> onChannel(CHANNEL_WECHAT));
        binding.tvPaymentAlipay.setOnClickListener(v -> onChannel(CHANNEL_ALIPAY));
        // Dismissing from code does not pass through onCancel, so this button reports onCancel
        // itself, and the callback hears it once. dismissAllowingStateLoss lets the close go
        // through even after the host's state was saved.
        binding.tvPaymentCancel.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (callback != null) {
                callback.onCancel();
            }
        });
        return binding.getRoot();
    }

    private void onChannel(int channel) {
        if (callback != null) {
            callback.onPaymentClick(channel);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is sized here because by onStart the dialog and its window exist.
        placeAtBottom(getDialog());
    }

    /**
     * Package-private so that the V2 sheet places itself the same way. A null dialog or window is
     * skipped; otherwise the window spans the full width, wraps its content's height and sits at
     * the bottom.
     */
    static void placeAtBottom(Dialog dialog) {
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (callback != null) {
            callback.onCancel();
        }
    }

    public interface Callback {
        void onPaymentClick(int paymentChannel);

        void onCancel();
    }
}
