package com.bralatec.lib_common.dialog;

import android.content.DialogInterface;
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
    private String myAvatar;
    private ButtonClickListener buttonListener;
    private boolean doublePhoto;

    /**
     * Told whether the user sent the greeting (ok) or closed the dialog.
     */
    public interface ButtonClickListener {
        void ok();

        void close();
    }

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

    public static FollowedDialog showSinglePhotoDialog(FragmentManager fm, String name, String avatar, String greeting,
                                                       String buttonText, ButtonClickListener listener) {
        FollowedDialog dialog = new FollowedDialog();
        dialog.name = name;
        dialog.avatar = avatar;
        dialog.greeting = greeting;
        dialog.buttonText = buttonText;
        dialog.buttonListener = listener;
        dialog.show(fm, "FollowedDialog");
        return dialog;
    }

    /**
     * Both users' photos side by side, for a follow back that made the two friends.
     */
    public static FollowedDialog showDoublePhotoDialog(FragmentManager fm, String myAvatar, String name, String avatar,
                                                       String greeting, String buttonText, ButtonClickListener listener) {
        FollowedDialog dialog = new FollowedDialog();
        dialog.myAvatar = myAvatar;
        dialog.doublePhoto = true;
        dialog.name = name;
        dialog.avatar = avatar;
        dialog.greeting = greeting;
        dialog.buttonText = buttonText;
        dialog.buttonListener = listener;
        dialog.show(fm, "FollowedDialog");
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.common_dialog_followed, container, false);
        if (listener == null && buttonListener == null) {
            dismissAllowingStateLoss();
            return root;
        }
        Glide.with(this).load(avatar).placeholder(R.drawable.common_default_user_pic).into((ImageView) root.findViewById(R.id.followed_avatar));
        ((TextView) root.findViewById(R.id.followed_name)).setText(name);
        ((TextView) root.findViewById(R.id.followed_greeting)).setText(greeting);
        TextView send = root.findViewById(R.id.followed_send);
        send.setText(buttonText);
        if (doublePhoto) {
            ImageView mine = root.findViewById(R.id.followed_my_avatar);
            mine.setVisibility(View.VISIBLE);
            Glide.with(this).load(myAvatar).placeholder(R.drawable.common_default_user_pic).into(mine);
        }
        send.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSend(greeting);
            }
            if (buttonListener != null) {
                ButtonClickListener sent = buttonListener;
                buttonListener = null;
                sent.ok();
            }
            dismiss();
        });
        return root;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (buttonListener != null) {
            buttonListener.close();
        }
    }
}
