/*
 * Binds the task home screen layout, in which six copies of a check-in item layout are included
 * inside a grid. The constructor fills a 34-slot array from the view tree and hands the typed
 * views to the superclass. It then links the six item bindings and marks everything invalid. One
 * long of dirty flags holds bits 0–5, one per item binding, and bit 6 for a full refresh.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding and then on all six items. No layout variables exist, so the only work in a rebind is
 * running the items' bindings.
 */
package com.bralatec.module_login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.BR;

public class MyActivityTaskHomeSimpleBindingImpl extends MyActivityTaskHomeSimpleBinding  {

    /**
     * Describes the six included item layouts: all are placed under slot 1, the grid, and fill
     * slots 2 to 7 in the order they are listed.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 34 covers every slot: 0 is the root frame, 1 the grid, 2–7 the included items,
        // and 8–33 the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(1, 
            new String[] {"layout_points_check_in_item", "layout_points_check_in_item", "layout_points_check_in_item", "layout_points_check_in_item", "layout_points_check_in_item", "layout_points_check_in_item"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {com.bralatec.module_login.R.layout.layout_points_check_in_item,
                com.bralatec.module_login.R.layout.layout_points_check_in_item,
                com.bralatec.module_login.R.layout.layout_points_check_in_item,
                com.bralatec.module_login.R.layout.layout_points_check_in_item,
                com.bralatec.module_login.R.layout.layout_points_check_in_item,
                com.bralatec.module_login.R.layout.layout_points_check_in_item});
        // Maps each view id to its slot in the bindings array; these views carry no expression, so
        // only their id is used to place them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bralatec.module_login.R.id.title_bar_layout, 8);
        sViewsWithIds.put(com.bralatec.module_login.R.id.btn_nav_back, 9);
        sViewsWithIds.put(com.bralatec.module_login.R.id.btn_nav_points_flow, 10);
        sViewsWithIds.put(com.bralatec.module_login.R.id.refreshLayout, 11);
        sViewsWithIds.put(com.bralatec.module_login.R.id.scroll_view, 12);
        sViewsWithIds.put(com.bralatec.module_login.R.id.layout_header_container, 13);
        sViewsWithIds.put(com.bralatec.module_login.R.id.layout_point_task, 14);
        sViewsWithIds.put(com.bralatec.module_login.R.id.tv_check_in_status, 15);
        sViewsWithIds.put(com.bralatec.module_login.R.id.tv_my_points_top, 16);
        sViewsWithIds.put(com.bralatec.module_login.R.id.tv_check_in_desc, 17);
        sViewsWithIds.put(com.bralatec.module_login.R.id.layout_checkout_container, 18);
        sViewsWithIds.put(com.bralatec.module_login.R.id.tv_points_ranking, 19);
        sViewsWithIds.put(com.bralatec.module_login.R.id.layout_check_in_7, 20);
        sViewsWithIds.put(com.bralatec.module_login.R.id.tv_check_in_continuous_title, 21);
        sViewsWithIds.put(com.bralatec.module_login.R.id.tv_check_in_continuous_points, 22);
        sViewsWithIds.put(com.bralatec.module_login.R.id.button_action_check_in, 23);
        sViewsWithIds.put(com.bralatec.module_login.R.id.rl_tasks_container, 24);
        sViewsWithIds.put(com.bralatec.module_login.R.id.layout_tasks_content_container, 25);
        sViewsWithIds.put(com.bralatec.module_login.R.id.layout_task_newer, 26);
        sViewsWithIds.put(com.bralatec.module_login.R.id.btn_task_newer, 27);
        sViewsWithIds.put(com.bralatec.module_login.R.id.layout_task_daily, 28);
        sViewsWithIds.put(com.bralatec.module_login.R.id.btn_task_daily, 29);
        sViewsWithIds.put(com.bralatec.module_login.R.id.layout_task_growth, 30);
        sViewsWithIds.put(com.bralatec.module_login.R.id.btn_task_growth, 31);
        sViewsWithIds.put(com.bralatec.module_login.R.id.layout_task_special, 32);
        sViewsWithIds.put(com.bralatec.module_login.R.id.btn_task_special, 33);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.GridLayout mboundView1;

    public MyActivityTaskHomeSimpleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns an array of 34 entries indexed by the
        // slot numbers set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private MyActivityTaskHomeSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of local fields, one per included item binding, which onFieldChange
        // receives as localFieldId 0 to 5; each argument is cast from its slot, so the order must
        // match the superclass constructor's parameters.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.ruffian.library.widget.RTextView) bindings[29]
            , (com.ruffian.library.widget.RTextView) bindings[31]
            , (com.ruffian.library.widget.RTextView) bindings[27]
            , (com.ruffian.library.widget.RTextView) bindings[33]
            , (com.ruffian.library.widget.RTextView) bindings[23]
            , (com.bralatec.module_login.databinding.LayoutPointsCheckInItemBinding) bindings[2]
            , (com.bralatec.module_login.databinding.LayoutPointsCheckInItemBinding) bindings[3]
            , (com.bralatec.module_login.databinding.LayoutPointsCheckInItemBinding) bindings[4]
            , (com.bralatec.module_login.databinding.LayoutPointsCheckInItemBinding) bindings[5]
            , (com.bralatec.module_login.databinding.LayoutPointsCheckInItemBinding) bindings[6]
            , (com.bralatec.module_login.databinding.LayoutPointsCheckInItemBinding) bindings[7]
            , (com.ruffian.library.widget.RRelativeLayout) bindings[20]
            , (com.ruffian.library.widget.RFrameLayout) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (android.widget.GridLayout) bindings[14]
            , (android.widget.GridLayout) bindings[28]
            , (android.widget.GridLayout) bindings[30]
            , (android.widget.GridLayout) bindings[26]
            , (android.widget.GridLayout) bindings[32]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (com.ruffian.library.widget.RFrameLayout) bindings[24]
            , (android.widget.ScrollView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.ruffian.library.widget.RTextView) bindings[22]
            , (com.ruffian.library.widget.RTextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (com.ruffian.library.widget.RTextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            );
        // Runs after super because the layoutCheckIn fields are assigned there; each item binding
        // gets this binding as its container.
        setContainedBinding(this.layoutCheckIn1);
        setContainedBinding(this.layoutCheckIn2);
        setContainedBinding(this.layoutCheckIn3);
        setContainedBinding(this.layoutCheckIn4);
        setContainedBinding(this.layoutCheckIn5);
        setContainedBinding(this.layoutCheckIn6);
        // Slots 0 and 1 are kept privately, as no public field exposes them; their tags are set to
        // null so they hold no layout tag.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.GridLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so a later lookup from the same root finds it.
        setRootTag(root);
        // Marks all state dirty at creation, so the first pending-bindings pass runs every item
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x40 is bit 6, the full-refresh flag. It is assigned rather than OR'd, so any item bits
        // set before are cleared, giving 64; the items are invalidated directly just below.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        layoutCheckIn1.invalidateAll();
        layoutCheckIn2.invalidateAll();
        layoutCheckIn3.invalidateAll();
        layoutCheckIn4.invalidateAll();
        layoutCheckIn5.invalidateAll();
        layoutCheckIn6.invalidateAll();
        // Schedules a pass that will call executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding's own flags are checked first; if they are 0, each item is asked in turn
        // from 1 to 6, and the first that reports pending work makes the result true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCheckIn1.hasPendingBindings()) {
            return true;
        }
        if (layoutCheckIn2.hasPendingBindings()) {
            return true;
        }
        if (layoutCheckIn3.hasPendingBindings()) {
            return true;
        }
        if (layoutCheckIn4.hasPendingBindings()) {
            return true;
        }
        if (layoutCheckIn5.hasPendingBindings()) {
            return true;
        }
        if (layoutCheckIn6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is reported as set and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each item gets the same owner, so any lifecycle-bound observers inside the items follow
        // this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutCheckIn1.setLifecycleOwner(lifecycleOwner);
        layoutCheckIn2.setLifecycleOwner(lifecycleOwner);
        layoutCheckIn3.setLifecycleOwner(lifecycleOwner);
        layoutCheckIn4.setLifecycleOwner(lifecycleOwner);
        layoutCheckIn5.setLifecycleOwner(lifecycleOwner);
        layoutCheckIn6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids are not in item order: 0→3, 1→5, 2→1, 3→4, 4→6, 5→2, matching the
        // flag bits 0x1 to 0x20. For example, item 1 reporting with id 2 sets bit 0x4; an id
        // outside 0–5 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCheckIn3((com.bralatec.module_login.databinding.LayoutPointsCheckInItemBinding) object, fieldId);
            case 1 :
                return onChangeLayoutCheckIn5((com.bralatec.module_login.databinding.LayoutPointsCheckInItemBinding) object, fieldId);
            case 2 :
                return onChangeLayoutCheckIn1((com.bralatec.module_login.databinding.LayoutPointsCheckInItemBinding) object, fieldId);
            case 3 :
                return onChangeLayoutCheckIn4((com.bralatec.module_login.databinding.LayoutPointsCheckInItemBinding) object, fieldId);
            case 4 :
                return onChangeLayoutCheckIn6((com.bralatec.module_login.databinding.LayoutPointsCheckInItemBinding) object, fieldId);
            case 5 :
                return onChangeLayoutCheckIn2((com.bralatec.module_login.databinding.LayoutPointsCheckInItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCheckIn3(com.bralatec.module_login.databinding.LayoutPointsCheckInItemBinding LayoutCheckIn3, int fieldId) {
        // Only a whole-object change, BR._all, marks the item dirty and returns true; any other
        // field id returns false and adds no flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCheckIn5(com.bralatec.module_login.databinding.LayoutPointsCheckInItemBinding LayoutCheckIn5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCheckIn1(com.bralatec.module_login.databinding.LayoutPointsCheckInItemBinding LayoutCheckIn1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCheckIn4(com.bralatec.module_login.databinding.LayoutPointsCheckInItemBinding LayoutCheckIn4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCheckIn6(com.bralatec.module_login.databinding.LayoutPointsCheckInItemBinding LayoutCheckIn6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCheckIn2(com.bralatec.module_login.databinding.LayoutPointsCheckInItemBinding LayoutCheckIn2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared before the items run, since no view of this layout reads them; an
        // invalidation that arrives during the item passes sets a fresh bit for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each item's pending bindings in order 1 to 6, regardless of which item's bit was
        // set.
        executeBindingsOn(layoutCheckIn1);
        executeBindingsOn(layoutCheckIn2);
        executeBindingsOn(layoutCheckIn3);
        executeBindingsOn(layoutCheckIn4);
        executeBindingsOn(layoutCheckIn5);
        executeBindingsOn(layoutCheckIn6);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutCheckIn3
        flag 1 (0x2L): layoutCheckIn5
        flag 2 (0x4L): layoutCheckIn1
        flag 3 (0x8L): layoutCheckIn4
        flag 4 (0x10L): layoutCheckIn6
        flag 5 (0x20L): layoutCheckIn2
        flag 6 (0x40L): null
    flag mapping end*/
}
