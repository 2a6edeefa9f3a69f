/*
 * Gives typed access to twelve views of the study_fragment_study_guide_mid_include layout and
 * static ways to obtain a binding, by inflating the layout or by wrapping a view already inflated
 * from it. All factories send the same layout id to the ViewDataBinding library, which creates the
 * concrete binding. The overloads without a component use DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated overloads that accept one.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.R;

/**
 * Abstract: a subclass resolves the views and runs the rebinding. The final fields keep each
 * reference fixed once the constructor has run.
 */
public abstract class StudyFragmentStudyMidIncludeBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llCourse;
    /**
     * Holds the layout's root view itself, not a child; the subclass fills it from slot 0.
     */
    @NonNull
    public final ConstraintLayout llRoot;
    @NonNull
    public final LinearLayout llStudyRoom;
    @NonNull
    public final LinearLayout llWord;
    @NonNull
    public final TextView tvCourse;
    @NonNull
    public final TextView tvCourseContent;
    @NonNull
    public final TextView tvStudyRoom;
    @NonNull
    public final TextView tvStudyRoomContent;
    @NonNull
    public final TextView tvWord;
    @NonNull
    public final TextView tvWordContent;
    @NonNull
    public final View viewGapFirst;
    @NonNull
    public final View viewGapSecond;
    /**
     * Arguments must arrive in the same alphabetical order as the fields. Six TextViews, three
     * LinearLayouts and two plain Views share types, so a reordered argument would compile and
     * quietly cross-wire fields.
     */
    protected StudyFragmentStudyMidIncludeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout llCourse, ConstraintLayout llRoot,
        LinearLayout llStudyRoom, LinearLayout llWord, TextView tvCourse, TextView tvCourseContent,
        TextView tvStudyRoom, TextView tvStudyRoomContent, TextView tvWord, TextView tvWordContent,
        View viewGapFirst, View viewGapSecond) {
        // The subclass passes 0, as it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.llCourse = llCourse;
        this.llRoot = llRoot;
        this.llStudyRoom = llStudyRoom;
        this.llWord = llWord;
        this.tvCourse = tvCourse;
        this.tvCourseContent = tvCourseContent;
        this.tvStudyRoom = tvStudyRoom;
        this.tvStudyRoomContent = tvStudyRoomContent;
        this.tvWord = tvWord;
        this.tvWordContent = tvWordContent;
        this.viewGapFirst = viewGapFirst;
        this.viewGapSecond = viewGapSecond;
    }

    /**
     * root gives the inflated view its layout parameters; attachToRoot decides whether the view is
     * also added to root.
     */
    @NonNull
    public static StudyFragmentStudyMidIncludeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StudyFragmentStudyMidIncludeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<StudyFragmentStudyMidIncludeBinding>inflateInternal(inflater, R.layout.study_fragment_study_mid_include, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the caller is responsible for adding
     * the root to a container.
     */
    @NonNull
    public static StudyFragmentStudyMidIncludeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StudyFragmentStudyMidIncludeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<StudyFragmentStudyMidIncludeBinding>inflateInternal(inflater, R.layout.study_fragment_study_mid_include, null, false, component);
    }

    /**
     * For a view already inflated from the mid_include layout. The cast depends on the library
     * returning this binding type for that layout id.
     */
    public static StudyFragmentStudyMidIncludeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StudyFragmentStudyMidIncludeBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (StudyFragmentStudyMidIncludeBinding)bind(component, view, R.layout.study_fragment_study_mid_include);
    }
}
