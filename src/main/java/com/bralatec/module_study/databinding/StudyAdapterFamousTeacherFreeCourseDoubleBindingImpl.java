/*
 * Builds the two card row binding. It tracks no plain views by id, and its included layouts are
 * described in a static table instead. mapBindings uses that table to build a nested single card
 * binding for each include and puts them in slots 1 and 2. Invalidation, pending checks and
 * rebinding are then passed to both nested bindings in the same order: first card, then second
 * card.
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
 * No variables or observed fields; only the views with ids and the two included cards are mapped.
 */
public class StudyAdapterFamousTeacherFreeCourseDoubleBindingImpl extends StudyAdapterFamousTeacherFreeCourseDoubleBinding {

    /**
     * The table size of 3 matches the bindings count. setIncludes on index 0 means the root
     * directly holds both includes, which are placed in slots 1 and 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * null because the only tracked children are the two includes, and the include table already
     * gives their slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The three arrays line up by position: each layout name is paired with its slot and its
        // layout resource. For example, position 1 means the second include goes to slot 2.
        sIncludes.setIncludes(0,
            new String[] {"study_adapter_famous_teacher_free_course_single", "study_adapter_famous_teacher_free_course_single"},
            new int[] {1, 2},
            new int[] {R.layout.study_adapter_famous_teacher_free_course_single, R.layout.study_adapter_famous_teacher_free_course_single});
    }

    public StudyAdapterFamousTeacherFreeCourseDoubleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is the root plus two included cards.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private StudyAdapterFamousTeacherFreeCourseDoubleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (StudyAdapterFamousTeacherFreeCourseSingleBinding) bindings[1]
                , (StudyAdapterFamousTeacherFreeCourseSingleBinding) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The nested cards are invalidated before this binding schedules its own pass, so that
        // pass finds work pending in both.
        layoutCourse1.invalidateAll();
        layoutCourse2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports work pending if either card has some. The second card is checked only when the
        // first has none.
        return layoutCourse1.hasPendingBindings() || layoutCourse2.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The first card is run before the second. Both card bindings have empty executeBindings,
        // so in practice these calls only clear their pending state.
        executeBindingsOn(layoutCourse1);
        executeBindingsOn(layoutCourse2);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, and no variable is passed on to the nested
        // cards.
        return true;
    }
}
