/*
 * Concrete binding for main_activity_main. It resolves the layout's views once through
 * mapBindings, passes three of them up to MainActivityMainBinding and keeps the root
 * MonitorFrameLayout in a private field. No variables or expressions are bound, so the rebind
 * cycle only moves a dirty flag. invalidateAll sets the flag and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view. Every
 * read and write of mDirtyFlags sits inside synchronized(this).
 */
package com.bralatec.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_main.R;
import com.bralatec.module_main.widget.MonitorFrameLayout;

public class MainActivityMainBindingImpl extends MainActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigns each view id its slot in the bindings array. Slot 0 is not listed here; it is
        // read below as the root MonitorFrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_main_main, 1);
        sViewsWithIds.put(R.id.ivBottomBg, 2);
        sViewsWithIds.put(R.id.nav_main_bottom, 3);
    }
    // views
    @NonNull
    private final MonitorFrameLayout monitorFrameLayout;

    public MainActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the bindings array length: the root in slot 0 plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing observable is bound. Slots are cast in the
        // parent constructor's parameter order, not in slot order; for example, slot 2 goes first
        // as ivBottomBg.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RConstraintLayout) bindings[2]
            , (me.majiajie.pagerbottomtabstrip.PageNavigationView) bindings[3]
            , (com.bralatec.module_main.ui.InterceptViewPager) bindings[1]
            );
        this.monitorFrameLayout = (com.bralatec.module_main.widget.MonitorFrameLayout) bindings[0];
        // Clears the root's layout tag after mapping, and setRootTag then stores this binding on
        // the root view so it can later be found from that view.
        this.monitorFrameLayout.setTag(null);
        setRootTag(root);
        // Starts dirty so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the framework to schedule executeBindings rather than running it on this call.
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
        // Only clears the flag, since there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
