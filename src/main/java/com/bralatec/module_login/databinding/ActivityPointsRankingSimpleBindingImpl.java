/*
 * Builds the ranking-simple binding from one scan of the view tree. The static tables tell
 * mapBindings which slot each view or included layout fills, and the private constructor casts
 * those slots into the base fields. Each invalidation, pending check, rebind and lifecycle owner
 * is also passed on to the included header binding. Only a single dirty bit is kept here, as there
 * are no variables or observable fields.
 */
package com.bralatec.module_login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPointsRankingSimpleBindingImpl extends ActivityPointsRankingSimpleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: root 0, ivNavBack 1, layoutContentContainer 2, header binding 3,
        // recyclerView 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The header layout is included under the view in slot 0, and its binding is stored in
        // slot 3.
        sIncludes.setIncludes(0,
            new String[] {"layout_points_ranking_header"},
            new int[] {3},
            new int[] {com.bralatec.module_login.R.layout.layout_points_ranking_header});
        // Maps view ids to slots, for example recyclerView to 4, which the constructor later reads
        // as bindings[4].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bralatec.module_login.R.id.ivNavBack, 1);
        sViewsWithIds.put(com.bralatec.module_login.R.id.layoutContentContainer, 2);
        sViewsWithIds.put(com.bralatec.module_login.R.id.recyclerView, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityPointsRankingSimpleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must cover every index used in the tables; 5 allows indexes 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPointsRankingSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (com.bralatec.module_login.databinding.LayoutPointsRankingHeaderBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Resets the root's plain tag after the scan; the next line attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The header is invalidated as well, so the first rebind refreshes both bindings.
        layoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header's pending work counts as pending here, because it runs inside this binding's
        // executeBindings.
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner as this binding, so their lifecycles match.
        layoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The own flag is cleared first, then the header's pending bindings run, so both settle in
        // one pass.
        executeBindingsOn(layoutHeader);
    }
    /**
     * Every bit is set at creation; invalidateAll in the constructor then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
