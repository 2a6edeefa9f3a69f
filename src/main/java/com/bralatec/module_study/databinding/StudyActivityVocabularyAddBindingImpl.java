/*
 * Binds the vocabulary-add screen's layout. It maps a card, a confirm layout, a background image,
 * three text views and a top bar to slots 1–7, with the FrameLayout root in slot 0. After the
 * casts, the root is kept and a rebind is requested. A single lock-guarded dirty-flag long carries
 * the only state. invalidateAll sets it to 1, hasPendingBindings reports it as non-zero, and
 * executeBindings zeroes it without touching any view.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StudyActivityVocabularyAddBindingImpl extends StudyActivityVocabularyAddBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The number given to each id decides its index in the bindings array, which must agree
        // with the cast order in the private constructor.
        sViewsWithIds.put(com.bralatec.module_study.R.id.cartView, 1);
        sViewsWithIds.put(com.bralatec.module_study.R.id.commonLayoutConfirm, 2);
        sViewsWithIds.put(com.bralatec.module_study.R.id.ivBg, 3);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvContent, 4);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvName, 5);
        sViewsWithIds.put(com.bralatec.module_study.R.id.tvNumber, 6);
        sViewsWithIds.put(com.bralatec.module_study.R.id.widgetTopBar, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public StudyActivityVocabularyAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 array entries: seven ids plus index 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StudyActivityVocabularyAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Types are checked at these casts. If the layout uses a different class for a slot, for
        // example something other than CommonConfirmLayout at slot 2, construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.bralatec.lib_common.widget.CommonConfirmLayout) bindings[2]
            , (com.ruffian.library.widget.RImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.bralatec.lib_common.widget.WidgetTopBar) bindings[7]
            );
        // The root's only handle is slot 0, since it has no id in the table.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag bit means a full rebind, because the layout has no per-field bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the next executeBindings, because the flags start all
            // ones and then become 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has no expressions to apply, so it only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    /**
     * Set after the super call returns, then replaced with 1 by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
