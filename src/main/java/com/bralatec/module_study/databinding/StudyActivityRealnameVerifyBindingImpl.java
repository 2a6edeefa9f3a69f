/*
 * Connects the real-name verification screen's layout to typed view fields. A static table maps
 * five view ids to array slots. The public constructor has the library walk the inflated tree into
 * an array, and the private one casts each slot into the parent's fields. No data is written into
 * views, so the rebind cycle started at the end of construction has nothing to do.
 */
package com.bralatec.module_study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bralatec.module_study.R;

/**
 * No variables or observed fields; only the views with ids are mapped.
 */
public class StudyActivityRealnameVerifyBindingImpl extends StudyActivityRealnameVerifyBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the view's index in the bindings array, and index 0 is kept for the root,
        // so five ids need an array of six.
        sViewsWithIds.put(R.id.etVerifyIdCard, 1);
        sViewsWithIds.put(R.id.etVerifyUsername, 2);
        sViewsWithIds.put(R.id.tvActionStartVerify, 3);
        sViewsWithIds.put(R.id.tvVerifyIdCardError, 4);
        sViewsWithIds.put(R.id.tvVerifyUsernameError, 5);
    }

    public StudyActivityRealnameVerifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one more than the highest slot in sViewsWithIds, and null means there are no
        // included layouts to resolve.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private StudyActivityRealnameVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.EditText) bindings[1], (android.widget.EditText) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // The root in slot 0 has its tag cleared just before, so setRootTag can store this binding
        // on it for lookups from the view.
        setRootTag(root);
        // invalidateAll only calls requestRebind, and executeBindings is empty, so the scheduled
        // pass changes nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This is false even right after construction, because no dirty state exists to record a
        // change.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
