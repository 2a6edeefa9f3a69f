/*
 * Resolves the nine id-bearing views of the news-details layout and hands them to the parent
 * binding. mapBindings fills a ten-slot array from the inflated tree using the id-to-slot table in
 * the static block. The private constructor casts each slot, clears the root's layout tag, and
 * stores this binding on the root. There is no dirty state: rebind requests lead to an empty
 * executeBindings.
 */
package com.bralatec.module_study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bralatec.module_study.R;

public class StudyActivityNewsDetailsBindingImpl extends StudyActivityNewsDetailsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run from 1 to 9 without gaps. The constructor reads them by these numbers,
        // so renumbering here without changing the casts would hand the wrong view to a field.
        sViewsWithIds.put(R.id.widgetTopBar, 1);
        sViewsWithIds.put(R.id.llContent, 2);
        sViewsWithIds.put(R.id.rvNewsDetails, 3);
        sViewsWithIds.put(R.id.tvBottomCopyright, 4);
        sViewsWithIds.put(R.id.llTranslate, 5);
        sViewsWithIds.put(R.id.ivEyes, 6);
        sViewsWithIds.put(R.id.tvTranslate, 7);
        sViewsWithIds.put(R.id.llKeyWords, 8);
        sViewsWithIds.put(R.id.tvWordsNum, 9);
    }

    public StudyActivityNewsDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is one root slot plus nine id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private StudyActivityNewsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast fails at construction if a view type in the layout changes, for example if ivEyes
        // were no longer an ImageView.
        super(bindingComponent, root, 0, (com.bralatec.lib_common.widget.WidgetTopBar) bindings[1], (android.widget.LinearLayout) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.LinearLayout) bindings[5], (android.widget.ImageView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.LinearLayout) bindings[8], (android.widget.TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view's tag for later lookup from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Schedules a pass that reaches the empty executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Constant false, because no dirty flag exists.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, since no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id without storing anything.
        return true;
    }
}
