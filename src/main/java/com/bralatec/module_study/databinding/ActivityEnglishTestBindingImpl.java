/*
 * Looks up the layout's views by id and hands them, typed, to the parent constructor. A static
 * table assigns each view id a slot, mapBindings walks the root view to fill those slots, and the
 * constructor casts each slot to its field type. The layout holds no expressions, so the rebinding
 * hooks below all do nothing.
 */
package com.bralatec.module_study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bralatec.module_study.R;

/**
 * No variables or observed fields; only the views with ids are mapped.
 */
public class ActivityEnglishTestBindingImpl extends ActivityEnglishTestBinding {

    /**
     * The key is a view id and the value is the slot in the bindings array where mapBindings
     * stores that view. Slot 0 stays free for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTitleBarNavBack, 1);
        sViewsWithIds.put(R.id.tvTestProgress, 2);
        sViewsWithIds.put(R.id.viewTestProgressUnder, 3);
        sViewsWithIds.put(R.id.viewTestProgress, 4);
        sViewsWithIds.put(R.id.layoutCountDown, 5);
        sViewsWithIds.put(R.id.tvCountDownText, 6);
        sViewsWithIds.put(R.id.tvActionExit, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
    }

    public ActivityEnglishTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 9 slots: the root at 0 and the eight id'd views at 1 through 8. The count must
        // stay one above the largest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityEnglishTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, for example slot 8 must be an
        // InterceptViewPager, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.FrameLayout) bindings[3], (android.view.View) bindings[4], (android.widget.LinearLayout) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (com.bralatec.module_main.ui.InterceptViewPager) bindings[8]);
        ((View) bindings[0]).setTag(null);
        // After the root's tag is cleared, setRootTag ties the root view to this binding so the
        // binding can be found from the view later.
        setRootTag(root);
        // Requests one first pass, which is all invalidateAll does here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since no variable or observed field exists that could become dirty.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and value but keeps none, as the layout binds no variables.
        return true;
    }
}
