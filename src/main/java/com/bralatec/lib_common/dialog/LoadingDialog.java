package com.bralatec.lib_common.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bralatec.lib_common.R;

/**
 * A small progress dialog with a title, not cancelable by touching outside.
 */
public class LoadingDialog extends DialogFragment {
    private static final String ARG_TITLE = "title";

    public static LoadingDialog newInstance(String title) {
        LoadingDialog dialog = new LoadingDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().setCanceledOnTouchOutside(false);
        }
        View view = inflater.inflate(R.layout.dialog_loading_purple, container, false);
        TextView title = view.findViewById(R.id.txtLoading);
        title.setText(getArguments() == null ? null : getArguments().getString(ARG_TITLE));
        view.findViewById(R.id.animateLoading).startAnimation(
                android.view.animation.AnimationUtils.loadAnimation(requireContext(), R.anim.loading));
        return view;
    }
}
