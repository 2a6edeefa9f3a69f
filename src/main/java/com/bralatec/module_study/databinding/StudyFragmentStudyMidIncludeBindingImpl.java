/*
 * Resolves the mid_include layout's views into the parent's fields and supplies a binding
 * lifecycle with nothing to bind. mapBindings walks the root once and places the views listed in
 * sViewsWithIds in their slots. The private constructor casts each slot into the parent. The root
 * itself, in slot 0, becomes the public llRoot field. A dirty-flag word, guarded by the object's
 * lock, is shared by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.bralatec.module_study.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.R;

public class StudyFragmentStudyMidIncludeBindingImpl extends StudyFragmentStudyMidIncludeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eleven ids take slots 1 to 11, and slot 0 is the root. For example, R.id.tvWordContent
        // maps to 3, which the constructor reads as bindings[3] for tvWordContent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llWord, 1);
        sViewsWithIds.put(R.id.tvWord, 2);
        sViewsWithIds.put(R.id.tvWordContent, 3);
        sViewsWithIds.put(R.id.viewGapFirst, 4);
        sViewsWithIds.put(R.id.llCourse, 5);
        sViewsWithIds.put(R.id.tvCourse, 6);
        sViewsWithIds.put(R.id.tvCourseContent, 7);
        sViewsWithIds.put(R.id.viewGapSecond, 8);
        sViewsWithIds.put(R.id.llStudyRoom, 9);
        sViewsWithIds.put(R.id.tvStudyRoom, 10);
        sViewsWithIds.put(R.id.tvStudyRoomContent, 11);
    }

    public StudyFragmentStudyMidIncludeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus eleven mapped ids. sIncludes is null, so no included layouts are
        // resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private StudyFragmentStudyMidIncludeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[4]
            , (View) bindings[8]
            );
        // llRoot is the root view, so this clears the root's mapping tag. setRootTag then stores
        // this binding on the root.
        this.llRoot.setTag(null);
        setRootTag(root);
        // Leaves a rebind scheduled, so hasPendingBindings stays true until executeBindings clears
        // the flags.
        invalidateAll();
    }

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
        // Claims success for any id while storing nothing, because this class has no variable
        // fields.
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
            // The only work on rebind is resetting the flags, which ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
