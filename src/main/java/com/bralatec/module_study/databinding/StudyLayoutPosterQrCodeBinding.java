/*
 * Holds final references to the avatar wrapper, the QR code image and two text views of its
 * layout, set once through the protected constructor. It offers no inflate or bind methods.
 */
package com.bralatec.module_study.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bralatec.lib_common.widget.PendantAvatarWrapperLayout;

public abstract class StudyLayoutPosterQrCodeBinding extends ViewDataBinding {

    @NonNull
    public final PendantAvatarWrapperLayout ivAvatar;

    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvUserName;

    /**
     * ivAvatar is a PendantAvatarWrapperLayout, not an ImageView.
     */
    protected StudyLayoutPosterQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, PendantAvatarWrapperLayout ivAvatar, ImageView ivQrCode, TextView tvMsg, TextView tvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivQrCode = ivQrCode;
        this.tvMsg = tvMsg;
        this.tvUserName = tvUserName;
    }
}
