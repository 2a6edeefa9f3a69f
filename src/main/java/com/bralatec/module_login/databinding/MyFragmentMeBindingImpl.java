/*
 * Supplies the concrete binding for my_fragment_me. It finds the layout's views by id, hands them
 * to MyFragmentMeBinding's constructor, and runs the rebind cycle. A static table maps each view
 * id to a slot in the array that mapBindings fills while walking the view tree: slot 0 is the root
 * NestedScrollView, and slots 1 to 31 hold the views with ids. setVariable stores nothing and no
 * fields are observed, so the rebind cycle only tracks a dirty flag. invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it, always under
 * the instance lock.
 */
package com.bralatec.module_login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public class MyFragmentMeBindingImpl extends MyFragmentMeBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its index in the bindings array, and these numbers must match the
        // indices read in the private constructor. For example, R.id.appAssistant is put at 29,
        // and bindings[29] is the first view passed to super.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivWallet, 1);
        sViewsWithIds.put(R.id.ivShare, 2);
        sViewsWithIds.put(R.id.ivSetting, 3);
        sViewsWithIds.put(R.id.clMember, 4);
        sViewsWithIds.put(R.id.flUserAvatar, 5);
        sViewsWithIds.put(R.id.ivUserAvatar, 6);
        sViewsWithIds.put(R.id.ivSex, 7);
        sViewsWithIds.put(R.id.tvUserName, 8);
        sViewsWithIds.put(R.id.ivMemberBadge, 9);
        sViewsWithIds.put(R.id.tvMemberExpireTime, 10);
        sViewsWithIds.put(R.id.ivGptBadge, 11);
        sViewsWithIds.put(R.id.tvGptExpireTime, 12);
        sViewsWithIds.put(R.id.ivMember, 13);
        sViewsWithIds.put(R.id.tvCommonTitle, 14);
        sViewsWithIds.put(R.id.tvCoupons, 15);
        sViewsWithIds.put(R.id.tvOrders, 16);
        sViewsWithIds.put(R.id.tvPublish, 17);
        sViewsWithIds.put(R.id.tvFilms, 18);
        sViewsWithIds.put(R.id.tvWelfareTitle, 19);
        sViewsWithIds.put(R.id.tvTask, 20);
        sViewsWithIds.put(R.id.tvPointsShop, 21);
        sViewsWithIds.put(R.id.tvPartTime, 22);
        sViewsWithIds.put(R.id.tvCollege, 23);
        sViewsWithIds.put(R.id.tvExtensionTitle, 24);
        sViewsWithIds.put(R.id.tvMakeMoney, 25);
        sViewsWithIds.put(R.id.tvShop, 26);
        sViewsWithIds.put(R.id.tvInvitation, 27);
        sViewsWithIds.put(R.id.tvPlaceholder, 28);
        sViewsWithIds.put(R.id.appAssistant, 29);
        sViewsWithIds.put(R.id.autoplay, 30);
        sViewsWithIds.put(R.id.playBackground, 31);
    }
    /**
     * Root of the layout, taken from slot 0; it has no entry in the id table.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * mapBindings is asked for 32 slots: one for the root plus the 31 ids in the table. A smaller
     * count would leave the highest slots out of range.
     */
    public MyFragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor's parameter order, not slot order. 0 is passed as
     * the observed-field count, which matches onFieldChange having nothing to react to.
     */
    private MyFragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bralatec.module_my.view.LayoutTipsContentView) bindings[29]
            , (com.bralatec.module_my.view.LayoutTipsContentView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (com.bralatec.lib_common.widget.PendantAvatarWrapperLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.bralatec.module_my.view.LayoutTipsContentView) bindings[31]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root view's tag. setRootTag then stores this binding on the root so it can be
        // looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit used, since nothing else is tracked; it replaces the
                // all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules a pending-bindings pass instead of running executeBindings at
        // once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; every id is answered with true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
