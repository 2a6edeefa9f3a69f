/*
 * Concrete binding for the recent-study layout. Its constructor walks the view tree once into a
 * thirteen-slot array, passes each view to the parent constructor in declaration order, and tags
 * the root so the binding can be found from it later. The layout declares no variables and no
 * observed fields, so the dirty flag only records whether one empty executeBindings pass is still
 * pending after construction.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.R;

public class StudyFragmentRecentStudyBindingImpl extends StudyFragmentRecentStudyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Twelve ids take slots 1 to 12 and the root refresh layout takes slot 0, which gives the
        // array size of 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayoutContainer, 1);
        sViewsWithIds.put(R.id.search_course_bottom_parent, 2);
        sViewsWithIds.put(R.id.search_about_empty_parent, 3);
        sViewsWithIds.put(R.id.search_common_empty_image, 4);
        sViewsWithIds.put(R.id.search_common_empty_tips, 5);
        sViewsWithIds.put(R.id.search_study_split, 6);
        sViewsWithIds.put(R.id.studyTitleSplit, 7);
        sViewsWithIds.put(R.id.recyclerViewRecommend, 8);
        sViewsWithIds.put(R.id.searchRecommendEmptyParent, 9);
        sViewsWithIds.put(R.id.search_recommend_empty_image, 10);
        sViewsWithIds.put(R.id.search_recommend_empty_tips, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
    }

    public StudyFragmentRecentStudyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array by id. For example, recyclerView goes to slot 12 and
        // recyclerViewRecommend to slot 8, which the private constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private StudyFragmentRecentStudyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices follow the id map, not the parameter order, so the first argument reads
        // slot 12 while slot 0 feeds smartRefreshLayout.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Removes the marker tag used to recognise the root during mapping; setRootTag then stores
        // this binding on it.
        this.smartRefreshLayout.setTag(null);
        setRootTag(root);
        // Starts dirty so the first scheduled rebind runs executeBindings exactly once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing else here can become dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared; nothing is stored and every id reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock that invalidateAll uses keeps hasPendingBindings consistent
            // across threads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
