package com.bralatec.lib_common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bralatec.lib_common.R;
import com.bumptech.glide.Glide;

/**
 * Shown when a follow became mutual: the user's photo and name, the greeting to send, and the
 * send button.
 */
public class FollowedDialog extends DialogFragment {
    private String name;
    private String avatar;
    private String greeting;
    private String buttonText;
    private FollowDialogListener listener;

    public static FollowedDialog showSinglePhotoDialog(FragmentManager fm, String name, String avatar, String greeting,
                                                       String buttonText, FollowDialogListener listener) {
        FollowedDialog dialog = new FollowedDialog();
        dialog.name = name;
        dialog.avatar = avatar;
        dialog.greeting = greeting;
        dialog.buttonText = buttonText;
        dialog.listener = listener;
        dialog.show(fm, "FollowedDialog");
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.common_dialog_followed, container, false);
        if (listener == null) {
            dismissAllowingStateLoss();
            return root;
        }
        Glide.with(this).load(avatar).placeholder(R.drawable.common_default_user_pic).into((ImageView) root.findViewById(R.id.followed_avatar));
        ((TextView) root.findViewById(R.id.followed_name)).setText(name);
        ((TextView) root.findViewById(R.id.followed_greeting)).setText(greeting);
        TextView send = root.findViewById(R.id.followed_send);
        send.setText(buttonText);
        send.setOnClickListener(v -> {
            listener.onSend(greeting);
            dismiss();
        });
        return root;
    }
}
