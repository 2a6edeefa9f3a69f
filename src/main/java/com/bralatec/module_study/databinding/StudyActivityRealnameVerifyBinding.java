/*
 * Holds typed references to the real-name verification form: two EditText inputs for a user name
 * and an ID card number, an error TextView for each, and a text view that starts verification. The
 * concrete subclass supplies the five views through the protected constructor. inflate builds
 * study_activity_realname_verify through DataBindingUtil.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.R;

public abstract class StudyActivityRealnameVerifyBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etVerifyIdCard;

    @NonNull
    public final android.widget.EditText etVerifyUsername;

    @NonNull
    public final android.widget.TextView tvActionStartVerify;

    /**
     * The error views are separate from the inputs, so showing, hiding or filling a message is up
     * to the caller.
     */
    @NonNull
    public final android.widget.TextView tvVerifyIdCardError;

    @NonNull
    public final android.widget.TextView tvVerifyUsernameError;

    /**
     * Parameter order is alphabetical by field name, from etVerifyIdCard first to
     * tvVerifyUsernameError last.
     */
    protected StudyActivityRealnameVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etVerifyIdCard, android.widget.EditText etVerifyUsername, android.widget.TextView tvActionStartVerify, android.widget.TextView tvVerifyIdCardError, android.widget.TextView tvVerifyUsernameError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etVerifyIdCard = etVerifyIdCard;
        this.etVerifyUsername = etVerifyUsername;
        this.tvActionStartVerify = tvActionStartVerify;
        this.tvVerifyIdCardError = tvVerifyIdCardError;
        this.tvVerifyUsernameError = tvVerifyUsernameError;
    }

    @NonNull
    public static StudyActivityRealnameVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the concrete binding that DataBindingUtil selects for this layout. With
        // attachToRoot false, the caller adds getRoot() itself.
        return DataBindingUtil.inflate(inflater, R.layout.study_activity_realname_verify, root, attachToRoot);
    }
}
