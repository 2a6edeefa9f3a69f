/*
 * Concrete binding for create_group_activity, with a LinearLayout root and ten id-mapped views.
 * Construction maps the tree once into an 11-slot array, casts each slot for the base constructor,
 * tags the root with this binding and schedules a first rebind. Because there are no variables,
 * that rebind only clears mDirtyFlags.
 */
package com.hyphenate.easeim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hyphenate.easeim.R;

public class CreateGroupActivityBindingImpl extends CreateGroupActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so the ids start at 1; R.id.edit_text_group_name maps to 3, making
        // the EditText bindings[3], which the constructor passes first.
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.gourp_photo, 2);
        sViewsWithIds.put(R.id.edit_text_group_name, 3);
        sViewsWithIds.put(R.id.etGroupIntroduction, 4);
        sViewsWithIds.put(R.id.text_count, 5);
        sViewsWithIds.put(R.id.layout_open, 6);
        sViewsWithIds.put(R.id.imageView_select_open, 7);
        sViewsWithIds.put(R.id.layout_private, 8);
        sViewsWithIds.put(R.id.imageView_select_private, 9);
        sViewsWithIds.put(R.id.tvGroupEditOk, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;

    public CreateGroupActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CreateGroupActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordering these casts would hand a view to the wrong field, or throw ClassCastException
        // where the types differ, for example between bindings[2], a NinePatchAvatarView, and
        // bindings[3], an EditText.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (com.bralatec.lib_common.widget.NinePatchAvatarView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (com.ruffian.library.widget.RLinearLayout) bindings[6]
            , (com.ruffian.library.widget.RLinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.bralatec.lib_common.widget.WidgetTopBar) bindings[1]
            , (com.ruffian.library.widget.RTextView) bindings[10]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the flag rather than OR-ing it in is enough, because only one bit is
                // used.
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
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, so no change ever triggers a
        // rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
