/*
 * Finds the views of the notification settings layout and hands them to the superclass. The static
 * table maps each view id to a slot. The public constructor has mapBindings fill a ten-slot array
 * from the root, and the private constructor passes those slots to the superclass in its parameter
 * order. No expressions are bound, so the dirty flag only marks that a rebind is pending, and
 * executeBindings just clears it.
 */
package com.bralatec.module_login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralatec.module_login.R;

public class MyActivitySettingNotificationBindingImpl extends MyActivitySettingNotificationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout, and these ids take slots 1 to 9. For example, R.id.at
        // goes to bindings[8], which the private constructor passes as the superclass's first view
        // argument, at.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.widgetTopBar, 1);
        sViewsWithIds.put(R.id.message_setting, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.friend, 4);
        sViewsWithIds.put(R.id.command, 5);
        sViewsWithIds.put(R.id.like, 6);
        sViewsWithIds.put(R.id.follow, 7);
        sViewsWithIds.put(R.id.at, 8);
        sViewsWithIds.put(R.id.see, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MyActivitySettingNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the array size: the root in slot 0 plus the nine mapped ids. It must be
        // larger than every slot number used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MyActivitySettingNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, so no observable objects are tracked; this matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.bralatec.module_my.view.LayoutTipsContentView) bindings[8]
            , (com.bralatec.module_my.view.LayoutTipsContentView) bindings[5]
            , (com.bralatec.module_my.view.LayoutTipsContentView) bindings[7]
            , (com.bralatec.module_my.view.LayoutTipsContentView) bindings[4]
            , (com.bralatec.module_my.view.LayoutTipsContentView) bindings[6]
            , (com.bralatec.module_my.view.LayoutTipsContentView) bindings[3]
            , (com.bralatec.module_my.view.LayoutTipsContentView) bindings[2]
            , (com.bralatec.module_my.view.LayoutTipsContentView) bindings[9]
            , (com.bralatec.lib_common.widget.WidgetTopBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root's tag is cleared, setRootTag stores this binding on the root, so a later
        // lookup on that view can return this instance.
        setRootTag(root);
        // Marks the binding dirty and asks for the first rebind straight after the views are
        // wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding sets. Any nonzero value makes
                // hasPendingBindings return true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released; the rebind it schedules ends up in executeBindings.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags under the same lock is
            // the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
