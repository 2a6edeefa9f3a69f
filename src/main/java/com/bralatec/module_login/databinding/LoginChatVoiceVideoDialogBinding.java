/*
 * Abstract binding for the login_chat_voice_video_dialog layout that exposes two plain Views and
 * three TextViews as final fields, assigned once in the constructor. Its static inflate and bind
 * methods build the concrete binding with the default binding component.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public abstract class LoginChatVoiceVideoDialogBinding extends ViewDataBinding {
    /**
     * line1 and line2 are held only as View, so no subclass methods are available without a cast.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final TextView tvBtn1;

    @NonNull
    public final TextView tvBtn2;

    @NonNull
    public final TextView tvCancel;

    /**
     * Parameter order is line1, line2, tvBtn1, tvBtn2, tvCancel; the compiler cannot tell the two
     * Views apart, nor the three TextViews, so the order matters.
     */
    protected LoginChatVoiceVideoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, View line1, View line2, TextView tvBtn1, TextView tvBtn2, TextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line1 = line1;
        this.line2 = line2;
        this.tvBtn1 = tvBtn1;
        this.tvBtn2 = tvBtn2;
        this.tvCancel = tvCancel;
    }

    @NonNull
    public static LoginChatVoiceVideoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LoginChatVoiceVideoDialogBinding>inflateInternal(inflater, R.layout.login_chat_voice_video_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginChatVoiceVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginChatVoiceVideoDialogBinding bind(@NonNull View view) {
        return (LoginChatVoiceVideoDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.login_chat_voice_video_dialog);
    }
}
