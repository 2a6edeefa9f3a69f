/*
 * Locates the nine id'd views of the drift city layout and hands them to the abstract binding,
 * with no bound variables or observed fields. The public constructor walks the view tree once
 * through mapBindings into a ten-slot array, where slot 0 is the root FrameLayout and slots 1 to 9
 * hold the views listed in sViewsWithIds. The private constructor then casts each slot to its
 * field type. mDirtyFlags is the only mutable state: invalidateAll sets it, executeBindings clears
 * it and hasPendingBindings reads it, each under the instance lock.
 */
package com.hyphenate.easeim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChatmateDriftCityActivityBindingImpl extends ChatmateDriftCityActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Pairs each view id with its slot in the bindings array, so the view with id
        // chatmateEtCityName lands in bindings[3] and is cast to EditText below. Changing an index
        // here means changing the matching cast too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hyphenate.easeim.R.id.chatmateDirftCityContent, 1);
        sViewsWithIds.put(com.hyphenate.easeim.R.id.chatmateDirftCityEmpty, 2);
        sViewsWithIds.put(com.hyphenate.easeim.R.id.chatmateEtCityName, 3);
        sViewsWithIds.put(com.hyphenate.easeim.R.id.chatmateIvBack, 4);
        sViewsWithIds.put(com.hyphenate.easeim.R.id.chatmateRvHotCity, 5);
        sViewsWithIds.put(com.hyphenate.easeim.R.id.chatmateRvSearchResult, 6);
        sViewsWithIds.put(com.hyphenate.easeim.R.id.chatmateTvCurrentCity, 7);
        sViewsWithIds.put(com.hyphenate.easeim.R.id.studyLinRefreshLocation, 8);
        sViewsWithIds.put(com.hyphenate.easeim.R.id.studyLinToGetPermission, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ChatmateDriftCityActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is one more than the highest index above, because slot 0 holds the root.
        // sIncludes is null since the layout pulls in no other binding layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ChatmateDriftCityActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing is observed. The casts must follow the
        // parameter order of the parent constructor, or a view of the wrong type reaches a field.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's existing tag so that setRootTag can record this binding on the view,
        // where DataBindingUtil.getBinding can later find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released. requestRebind schedules executePendingBindings for a
        // later frame instead of running it now.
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
        boolean variableSet = true;
            // The layout declares no variables, so every id is accepted and reported as set, and
            // nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only clears the flag.
            // hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * This initializer runs right after the super constructor returns and before the rest of the
     * constructor body. The invalidateAll call in the constructor then replaces the all-ones value
     * with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
