/*
 * Builds the one-for-one chat binding. A static table places eleven id-bearing views into slots 1
 * to 11 of a twelve-slot array, with the root taking slot 0. The private constructor then casts
 * each slot into the parent's fields. The apply-study section is turned into its own binding
 * object by calling that binding's bind on the view in slot 2.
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
public class StudyFragmentOneForOneChatBindingImpl extends StudyFragmentOneForOneChatBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must stay in step with the casts in the private constructor. Adding a view
        // means extending this table, the array size passed to mapBindings and the constructor
        // together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivDialog, 1);
        sViewsWithIds.put(R.id.layoutApplyStudy, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.refreshSlideLayout, 4);
        sViewsWithIds.put(R.id.rvHotChat, 5);
        sViewsWithIds.put(R.id.smartRefreshLayout, 6);
        sViewsWithIds.put(R.id.studyTvHot, 7);
        sViewsWithIds.put(R.id.studyTvHotPos, 8);
        sViewsWithIds.put(R.id.studyTvHotTotal, 9);
        sViewsWithIds.put(R.id.tvDialog, 10);
        sViewsWithIds.put(R.id.tvTitle2, 11);
    }

    public StudyFragmentOneForOneChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes null for included layouts, so every slot holds a plain view. 12 is one root slot
        // plus eleven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private StudyFragmentOneForOneChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // StudyLayoutApplyStudyBinding.bind wraps the view in slot 2 in its own binding. That
        // binding is never registered as contained, so invalidating this one does not rebind it.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], StudyLayoutApplyStudyBinding.bind((View) bindings[2]), (androidx.recyclerview.widget.RecyclerView) bindings[3], (com.bralatec.lib_common.widget.RefreshSlideLayout) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[5], (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so DataBindingUtil can return it for the same view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Schedules a rebind; executeBindings is empty, so the pass changes no view.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is tracked, so nothing can be pending.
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
        // Accepts every variable id and keeps nothing.
        return true;
    }
}
