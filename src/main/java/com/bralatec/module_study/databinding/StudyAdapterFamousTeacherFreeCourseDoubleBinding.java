/*
 * Gives typed access to a card row made of two copies of the single course card layout. Its two
 * fields are nested bindings, not plain views. The constructor registers both as contained
 * bindings of this one, so the subclass can pass invalidation and rebinding down to them.
 * Instances come from inflate or from bind on an existing row view.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.R;

public abstract class StudyAdapterFamousTeacherFreeCourseDoubleBinding extends ViewDataBinding {

    /**
     * layoutCourse1 holds the binding of the first included card, and it exposes that card's views
     * through its own fields.
     */
    @NonNull
    public final StudyAdapterFamousTeacherFreeCourseSingleBinding layoutCourse1;

    @NonNull
    public final StudyAdapterFamousTeacherFreeCourseSingleBinding layoutCourse2;

    /**
     * The two nested bindings are created by mapBindings in the subclass before this constructor
     * runs, then registered with setContainedBinding. This marks this binding as their container,
     * so a rebind a card requests is routed through this binding.
     */
    protected StudyAdapterFamousTeacherFreeCourseDoubleBinding(Object _bindingComponent, View _root, int _localFieldCount, StudyAdapterFamousTeacherFreeCourseSingleBinding layoutCourse1, StudyAdapterFamousTeacherFreeCourseSingleBinding layoutCourse2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCourse1 = layoutCourse1;
        this.layoutCourse2 = layoutCourse2;
        setContainedBinding(this.layoutCourse1);
        setContainedBinding(this.layoutCourse2);
    }

    @NonNull
    public static StudyAdapterFamousTeacherFreeCourseDoubleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.study_adapter_famous_teacher_free_course_double, root, attachToRoot);
    }

    /**
     * Returns any binding already stored on the view, so the row view and its two nested bindings
     * are reused.
     */
    public static StudyAdapterFamousTeacherFreeCourseDoubleBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
