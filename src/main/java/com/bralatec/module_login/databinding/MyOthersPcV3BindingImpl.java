/*
 * Builds the binding for a layout whose root is a SmartRefreshLayout. It resolves 55 view slots
 * from the inflated tree, hands them to the superclass, and embeds the binding of an included
 * my_pc_part_other layout. That included binding is tracked as observable local field 0: its
 * whole-object changes set dirty bit 0, while invalidateAll sets bit 1 and cascades the
 * invalidation to the child. The screen binds no expressions of its own, so executeBindings only
 * clears the flags and runs the child's pending bindings. After construction, every read or write
 * of mDirtyFlags is done under the instance lock.
 */
package com.bralatec.module_login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.BR;
import com.bralatec.module_login.R;

public class MyOthersPcV3BindingImpl extends MyOthersPcV3Binding {

    /**
     * Describes includes per slot: slot 1 (the FrameLayout mboundView1) hosts one include of
     * my_pc_part_other, whose binding is stored at slot 2. The table is sized to the same 55 slots
     * that are passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, covering slots 3 to 54. Slot 0 is the
     * root, slot 1 is the include host and slot 2 is the included binding, so none of those three
     * appear here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(55);
        // The three arrays are parallel, with one entry each: the include tag name, the target
        // slot and the layout resource to bind it with.
        sIncludes.setIncludes(1, 
            new String[] {"my_pc_part_other"},
            new int[] {2},
            new int[] {R.layout.my_pc_part_other});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.cl_user_center, 4);
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.toolbar_parent, 6);
        sViewsWithIds.put(R.id.rlTopBg, 7);
        sViewsWithIds.put(R.id.rclUserInfo, 8);
        sViewsWithIds.put(R.id.cvVideo, 9);
        sViewsWithIds.put(R.id.llVideo, 10);
        sViewsWithIds.put(R.id.layoutVoiceForPlay, 11);
        sViewsWithIds.put(R.id.ivVoiceForPlay, 12);
        sViewsWithIds.put(R.id.voiceAnim, 13);
        sViewsWithIds.put(R.id.duration, 14);
        sViewsWithIds.put(R.id.layoutVoiceForRecord, 15);
        sViewsWithIds.put(R.id.ivVoiceForShow, 16);
        sViewsWithIds.put(R.id.tvShow, 17);
        sViewsWithIds.put(R.id.tvName, 18);
        sViewsWithIds.put(R.id.llInfo, 19);
        sViewsWithIds.put(R.id.tv_id, 20);
        sViewsWithIds.put(R.id.iv_copy, 21);
        sViewsWithIds.put(R.id.rvLabel, 22);
        sViewsWithIds.put(R.id.spannableFoldTextView, 23);
        sViewsWithIds.put(R.id.recyclerViewInfo, 24);
        sViewsWithIds.put(R.id.ll_praise, 25);
        sViewsWithIds.put(R.id.llLike, 26);
        sViewsWithIds.put(R.id.tv_like_num, 27);
        sViewsWithIds.put(R.id.llFriend, 28);
        sViewsWithIds.put(R.id.tv_friends_num, 29);
        sViewsWithIds.put(R.id.llFollow, 30);
        sViewsWithIds.put(R.id.tv_follow_num, 31);
        sViewsWithIds.put(R.id.llFollower, 32);
        sViewsWithIds.put(R.id.tv_follower_num, 33);
        sViewsWithIds.put(R.id.head_layout, 34);
        sViewsWithIds.put(R.id.iconHead, 35);
        sViewsWithIds.put(R.id.icon_user_gender, 36);
        sViewsWithIds.put(R.id.toolbar, 37);
        sViewsWithIds.put(R.id.tbBg, 38);
        sViewsWithIds.put(R.id.title2, 39);
        sViewsWithIds.put(R.id.viewBar, 40);
        sViewsWithIds.put(R.id.imgBack, 41);
        sViewsWithIds.put(R.id.header_layout, 42);
        sViewsWithIds.put(R.id.iconHeader, 43);
        sViewsWithIds.put(R.id.title, 44);
        sViewsWithIds.put(R.id.view_wallet, 45);
        sViewsWithIds.put(R.id.imgShare, 46);
        sViewsWithIds.put(R.id.imgSetting, 47);
        sViewsWithIds.put(R.id.panelMain, 48);
        sViewsWithIds.put(R.id.tabLayout, 49);
        sViewsWithIds.put(R.id.viewpagerV2, 50);
        sViewsWithIds.put(R.id.viewpagerV1, 51);
        sViewsWithIds.put(R.id.emptyView, 52);
        sViewsWithIds.put(R.id.imgBackEmpty, 53);
        sViewsWithIds.put(R.id.ivBg, 54);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    /**
     * mapBindings walks the root once and fills a 55-element array. The private constructor then
     * casts each slot to its declared type, so a slot number changed in the tables must also be
     * changed in the cast list.
     */
    public MyOthersPcV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observable local fields; field id 0 is the included
     * binding, handled in onFieldChange. bindings[0] is the root view, cast to SmartRefreshLayout.
     */
    private MyOthersPcV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[52]
            , (com.bralatec.lib_common.widget.SimpleEqualFrameLayout) bindings[34]
            , (com.bralatec.lib_common.widget.SimpleEqualFrameLayout) bindings[42]
            , (com.bralatec.lib_common.widget.EqualPendantAvatarLayout) bindings[35]
            , (com.bralatec.lib_common.widget.EqualPendantAvatarLayout) bindings[43]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[46]
            , (com.bralatec.module_login.databinding.MyPcPartOtherBinding) bindings[2]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.ruffian.library.widget.RLinearLayout) bindings[48]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (com.bralatec.lib_common.widget.ExpandableTextView) bindings[23]
            , (com.google.android.material.tabs.TabLayout) bindings[49]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.appcompat.widget.Toolbar) bindings[37]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[40]
            , (android.widget.ImageView) bindings[45]
            , (com.bralatec.lib_base.view.ChildViewPager) bindings[51]
            , (androidx.viewpager2.widget.ViewPager2) bindings[50]
            , (android.widget.ImageView) bindings[13]
            );
        // Registers this binding as the container of the included one, so a rebind the child
        // requests is passed up to this binding.
        setContainedBinding(this.info);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // Clears the binding tags that mapBindings used to locate these two views.
        this.mboundView1.setTag(null);
        this.smartRefreshLayout.setTag(null);
        // Stores this binding on the root view so it can be fetched back from that view later.
        setRootTag(root);
        // The field initializer set every bit; this call narrows the flags to 0x2 and queues the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a pending bit 0 is dropped; that loses nothing, because
        // executeBindings does the same work for either bit.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the child, so its own flags are set before the shared pass runs.
        info.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only this binding's flag check; the child is then asked under its own
        // lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (info.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that both bindings share one lifecycle owner.
        info.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id is not observed and reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((com.bralatec.module_login.databinding.MyPcPartOtherBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(com.bralatec.module_login.databinding.MyPcPartOtherBinding Info, int fieldId) {
        // Only a whole-object notification (BR._all) sets bit 0 and returns true, which tells the
        // base class a rebind is needed. Specific property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work runs, so a change that arrives during the child's
            // execution sets them again and causes another pass.
            mDirtyFlags = 0;
        }
        // No expressions of its own are bound; the only work is running the included binding's
        // pending bindings in this same pass.
        executeBindingsOn(info);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Holds no variables, so any id is reported as handled and the value is dropped.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
        flag mapping end*/
}
