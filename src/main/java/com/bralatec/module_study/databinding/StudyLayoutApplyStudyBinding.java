/*
 * Wraps an already inflated view tree, looks up four views by id and keeps them in public fields.
 * The constructor is private, so bind is the only way to create one. No data is bound: the
 * overrides accept no variable, observe nothing and schedule nothing.
 */
package com.bralatec.module_study.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.R;

/**
 * The chat-mate home's "become a chat-mate" box, inside the home's layout; its views by id.
 */
public class StudyLayoutApplyStudyBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final View viewStatus;

    private StudyLayoutApplyStudyBinding(View root) {
        // A null component and zero observed fields leave the base class with nothing to watch.
        super(null, root, 0);
        ivStatus = root.findViewById(R.id.ivStatus);
        tvMsg = root.findViewById(R.id.tvMsg);
        tvStatus = root.findViewById(R.id.tvStatus);
        viewStatus = root.findViewById(R.id.viewStatus);
    }

    public static StudyLayoutApplyStudyBinding bind(View root) {
        // Creates a new object on each call, so binding the same root twice gives two separate
        // instances that point at the same views.
        return new StudyLayoutApplyStudyBinding(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
