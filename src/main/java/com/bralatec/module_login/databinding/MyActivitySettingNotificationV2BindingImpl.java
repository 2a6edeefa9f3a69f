/*
 * Concrete binding for the notification settings V2 layout. It resolves fourteen child views and
 * the root FrameLayout, then hands the children to the superclass constructor in field order. It
 * has no variables or observed fields, so the only state is mDirtyFlags: invalidateAll sets it and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * still set.
 */
package com.bralatec.module_login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MyActivitySettingNotificationV2BindingImpl extends MyActivitySettingNotificationV2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns the fourteen ids slots 1 through 14 in alphabetical order, matching the
        // superclass parameter order; slot 0 stays with the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bralatec.module_login.R.id.at, 1);
        sViewsWithIds.put(com.bralatec.module_login.R.id.command, 2);
        sViewsWithIds.put(com.bralatec.module_login.R.id.couponLose, 3);
        sViewsWithIds.put(com.bralatec.module_login.R.id.courseStudy, 4);
        sViewsWithIds.put(com.bralatec.module_login.R.id.follow, 5);
        sViewsWithIds.put(com.bralatec.module_login.R.id.friend, 6);
        sViewsWithIds.put(com.bralatec.module_login.R.id.llCourseStudyTime, 7);
        sViewsWithIds.put(com.bralatec.module_login.R.id.llWordStudyTime, 8);
        sViewsWithIds.put(com.bralatec.module_login.R.id.makeMoney, 9);
        sViewsWithIds.put(com.bralatec.module_login.R.id.message, 10);
        sViewsWithIds.put(com.bralatec.module_login.R.id.news, 11);
        sViewsWithIds.put(com.bralatec.module_login.R.id.tvCourseStudyTime, 12);
        sViewsWithIds.put(com.bralatec.module_login.R.id.tvWordStudyTime, 13);
        sViewsWithIds.put(com.bralatec.module_login.R.id.wordStudy, 14);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MyActivitySettingNotificationV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 15 sizes the array as the root plus fourteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MyActivitySettingNotificationV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slots. For example, llCourseStudyTime is put at 7, and
        // bindings[7] is cast to LinearLayout for the seventh view parameter. Since ten parameters
        // share LayoutTipsContentView, a slot swap among them compiles and runs but wires the
        // wrong rows.
        super(bindingComponent, root, 0
            , (com.bralatec.module_my.view.LayoutTipsContentView) bindings[1]
            , (com.bralatec.module_my.view.LayoutTipsContentView) bindings[2]
            , (com.bralatec.module_my.view.LayoutTipsContentView) bindings[3]
            , (com.bralatec.module_my.view.LayoutTipsContentView) bindings[4]
            , (com.bralatec.module_my.view.LayoutTipsContentView) bindings[5]
            , (com.bralatec.module_my.view.LayoutTipsContentView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.bralatec.module_my.view.LayoutTipsContentView) bindings[9]
            , (com.bralatec.module_my.view.LayoutTipsContentView) bindings[10]
            , (com.bralatec.module_my.view.LayoutTipsContentView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.bralatec.module_my.view.LayoutTipsContentView) bindings[14]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tag is cleared, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flags to one dirty bit under the lock and schedules the rebind after releasing
     * it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Never requests a rebind, because the superclass was given zero observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to push into views; clearing the flags makes hasPendingBindings return
     * false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
