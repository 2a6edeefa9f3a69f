/*
 * Registers a fixed set of data-binding layouts, each with the constructor of its generated
 * binding class and the tag its root view must carry. The static block fills three tables through
 * add(); getDataBinder then finds the factory by layout id, checks the view's tag and builds the
 * binding, and getLayoutId reads the same data from tag to id. Layout ids or tags that were never
 * added give null or 0, so other mappers can answer for them.
 */
package com.bralatec.module_study;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * Study layouts of the study home, study targets and plans, news and study records that the first
 * commit's study mapper does not list.
 */
public class DataBinderMapperStudyHome extends DataBinderMapper {

    /**
     * Keyed by the int layout id. SparseArray stores the keys without boxing them, as a HashMap
     * would.
     */
    private static final SparseArray<BiFunction<DataBindingComponent, View, ViewDataBinding>> BINDINGS = new SparseArray<>();
    private static final SparseArray<String> LAYOUT_TAGS = new SparseArray<>();
    private static final Map<String, Integer> TAGS = new HashMap<>();

    /**
     * Puts one entry into each of the three tables, so every id that has a factory also has a tag.
     * If the same id is added twice, the later factory and tag win by id, but both tags stay in
     * TAGS and point to that id.
     */
    private static void add(int layoutId, String tag, BiFunction<DataBindingComponent, View, ViewDataBinding> factory) {
        BINDINGS.put(layoutId, factory);
        LAYOUT_TAGS.put(layoutId, tag);
        TAGS.put(tag, layoutId);
    }

    static {
        add(R.layout.study_me_fragment_v3, "layout/study_me_fragment_v3_0", com.bralatec.module_study.databinding.StudyMeFragmentV3BindingImpl::new);
        add(R.layout.study_activity_studying, "layout/study_activity_studying_0", com.bralatec.module_study.databinding.StudyActivityStudyingBindingImpl::new);
        add(R.layout.study_fragment_my_studying, "layout/study_fragment_my_studying_0", com.bralatec.module_study.databinding.StudyFragmentMyStudyingBindingImpl::new);
        add(R.layout.study_fragment_simple_study_target, "layout/study_fragment_simple_study_target_0", com.bralatec.module_study.databinding.StudyFragmentSimpleStudyTargetBindingImpl::new);
        add(R.layout.study_activity_news_details, "layout/study_activity_news_details_0", com.bralatec.module_study.databinding.StudyActivityNewsDetailsBindingImpl::new);
        add(R.layout.study_adapter_famous_teacher_free_course_double, "layout/study_adapter_famous_teacher_free_course_double_0", com.bralatec.module_study.databinding.StudyAdapterFamousTeacherFreeCourseDoubleBindingImpl::new);
        add(R.layout.study_adapter_famous_teacher_free_course_single, "layout/study_adapter_famous_teacher_free_course_single_0", com.bralatec.module_study.databinding.StudyAdapterFamousTeacherFreeCourseSingleBindingImpl::new);
        // BINDINGS_STUDY_HOME
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        BiFunction<DataBindingComponent, View, ViewDataBinding> factory = BINDINGS.get(layoutId);
        if (factory == null) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The lookup cannot be null here, because add() stored a tag for every id that has a
        // factory. The tag must match exactly. For example, R.layout.study_activity_studying
        // expects "layout/study_activity_studying_0".
        if (!LAYOUT_TAGS.get(layoutId).equals(tag)) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        return factory.apply(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : TAGS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
