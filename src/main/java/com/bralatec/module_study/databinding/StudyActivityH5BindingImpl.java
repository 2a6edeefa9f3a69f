/*
 * Builds the H5 screen binding by finding the five id-bearing views in the inflated tree and
 * handing them to the parent constructor. A rebind is requested once at construction. Every
 * binding hook here returns a fixed value or does nothing, so after the lookup this class never
 * changes a view.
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
public class StudyActivityH5BindingImpl extends StudyActivityH5Binding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array that mapBindings fills. Slot 0
        // belongs to the root, so numbering starts at 1 and the array size is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutH5Title, 1);
        sViewsWithIds.put(R.id.tvH5Back, 2);
        sViewsWithIds.put(R.id.tvH5Title, 3);
        sViewsWithIds.put(R.id.layoutContentContainer, 4);
        sViewsWithIds.put(R.id.webView, 5);
    }

    public StudyActivityH5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private StudyActivityH5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 4, the content
        // container, comes first, then slots 1, 2, 3 and 5.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.tencent.smtt.sdk.WebView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view's tag so it can later be looked up from the view.
        setRootTag(root);
        // Requests one bind pass. Because executeBindings is empty, that pass leaves every view as
        // inflated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Returns true for any variable id without storing the value.
        return true;
    }
}
