/*
 * Maps the views of the vertical people-you-may-know item layout into the typed fields of its base
 * binding class. A static table gives each view id a slot from 1 to 14, mapBindings fills a
 * 15-slot array with the root LinearLayout in slot 0, and the private constructor casts each slot
 * to the type the superclass expects. No variables or observable fields are bound, so rebinding
 * only manages a dirty flag. invalidateAll sets the flag, hasPendingBindings reads it and
 * executeBindings clears it, each under the instance lock.
 */
package com.hyphenate.easeim.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeim.R;

public class ImPeopleyoumayknowVerticalItemBindingImpl extends ImPeopleyoumayknowVerticalItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each index here must match the cast applied to the same bindings[] slot in the private
        // constructor, so changing a number here alone breaks the casts. For example,
        // im_follow_btn is slot 13, and slot 13 is cast to TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.im_userphoto, 1);
        sViewsWithIds.put(R.id.im_name, 2);
        sViewsWithIds.put(R.id.im_sex, 3);
        sViewsWithIds.put(R.id.im_english_level, 4);
        sViewsWithIds.put(R.id.im_loction, 5);
        sViewsWithIds.put(R.id.imCommonFriendLayoutParent, 6);
        sViewsWithIds.put(R.id.imCommonFriendLayout, 7);
        sViewsWithIds.put(R.id.im_friend_1, 8);
        sViewsWithIds.put(R.id.im_friend_2, 9);
        sViewsWithIds.put(R.id.im_friend_3, 10);
        sViewsWithIds.put(R.id.im_friend_count, 11);
        sViewsWithIds.put(R.id.im_friend_count_suffix, 12);
        sViewsWithIds.put(R.id.im_follow_btn, 13);
        sViewsWithIds.put(R.id.imTvHi, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ImPeopleyoumayknowVerticalItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: the root in slot 0 plus the 14 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ImPeopleyoumayknowVerticalItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        // The arguments follow the superclass parameter order, not slot order, so slot 7 comes
        // first.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.ruffian.library.widget.RTextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (com.bralatec.lib_common.widget.PendantAvatarWrapperLayout) bindings[8]
            , (com.bralatec.lib_common.widget.PendantAvatarWrapperLayout) bindings[9]
            , (com.bralatec.lib_common.widget.PendantAvatarWrapperLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.ruffian.library.widget.RTextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.ruffian.library.widget.RTextView) bindings[14]
            , (com.bralatec.lib_common.widget.PendantAvatarWrapperLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass through executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for "rebind everything", because the layout has no variables
                // with bits of their own.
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
        // Returns true for any variable id and stores nothing, since no variables are declared for
        // this layout.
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
            // There are no view updates to apply, so executeBindings only clears the flags and
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
