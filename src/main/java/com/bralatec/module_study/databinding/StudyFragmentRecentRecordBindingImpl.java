/*
 * Builds the recent-record binding around one included child layout. It forwards lifecycle,
 * invalidation, pending checks and binding passes to that child, because this binding has no state
 * or expressions of its own. The child must be registered as contained in the constructor before
 * any rebind, so that requests from either side meet in a single pass.
 */
package com.bralatec.module_study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.R;

/**
 * No variables; the poster (slot 1) includes the QR code layout (slot 2), the other views are
 * mapped by id.
 */
public class StudyFragmentRecentRecordBindingImpl extends StudyFragmentRecentRecordBinding {

    /**
     * Describes which slots hold included layouts rather than plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: root 0, poster 1, the included QR code binding 2, and the four id-mapped
        // views 3 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Declares that the view in slot 1 includes study_layout_poster_qr_code, so mapBindings
        // stores that layout's binding, not its view, in slot 2.
        sIncludes.setIncludes(1, new String[] {"study_layout_poster_qr_code"}, new int[] {2}, new int[] {R.layout.study_layout_poster_qr_code});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 continue after the included binding's slot 2; the casts in the private
        // constructor use these numbers.
        sViewsWithIds.put(R.id.btnSave, 3);
        sViewsWithIds.put(R.id.btnShare, 4);
        sViewsWithIds.put(R.id.llPlaceholder, 5);
        sViewsWithIds.put(R.id.rvRecord, 6);
    }

    public StudyFragmentRecentRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 matches the size given to IncludedLayouts and covers every slot listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private StudyFragmentRecentRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to the child binding type because the includes table made mapBindings
        // place a binding there.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (com.bralatec.module_study.databinding.StudyLayoutPosterQrCodeBinding) bindings[2], (android.widget.LinearLayout) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // clPoster has no entry in sViewsWithIds, so it was found through its layout tag, which is
        // cleared here like the root's.
        clPoster.setTag(null);
        // Links the child to this binding so a rebind the child requests is routed through this
        // one.
        setContainedBinding(layoutPosterQrCode);
        // Lets later lookups by root view return this binding.
        setRootTag(root);
        // Marks the child dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Marks the child dirty before scheduling this binding's rebind, so the next pass updates
        // both.
        layoutPosterQrCode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the child can be dirty, since this binding keeps no flags.
        return layoutPosterQrCode.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the child's observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutPosterQrCode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The only work of a pass: runs any pending bindings of the child.
        executeBindingsOn(layoutPosterQrCode);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing.
        return true;
    }
}
