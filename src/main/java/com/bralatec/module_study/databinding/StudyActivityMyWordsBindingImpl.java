/*
 * Finds the three id-bearing views of the my-words layout and passes them to the parent
 * constructor. It then registers itself on the root view and requests one rebind. There are no
 * included layouts, so null goes straight to mapBindings, and each binding hook returns a fixed
 * value or does nothing.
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
public class StudyActivityMyWordsBindingImpl extends StudyActivityMyWordsBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, so the ids take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.widgetTopBar, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    public StudyActivityMyWordsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 4 for the root plus three ids. Null means there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private StudyActivityMyWordsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order agree here: 1 is the top bar, 2 the tabs, 3 the pager.
        super(bindingComponent, root, 0, (com.bralatec.lib_common.widget.WidgetTopBar) bindings[1], (com.google.android.material.tabs.TabLayout) bindings[2], (androidx.viewpager2.widget.ViewPager2) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view's tag after the root's own tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Requests a bind pass that ends in the empty executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because no dirty state is kept.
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
        // Returns true for any id, and nothing is stored.
        return true;
    }
}
