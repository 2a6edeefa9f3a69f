/*
 * Maps fifteen study layouts to their binding classes for the data binding library, and maps each
 * layout's root tag back to its layout id. The static block calls add once per layout, which fills
 * three maps keyed in step; getDataBinder and getLayoutId only read them afterwards. A view is
 * bound only when its tag equals the tag add built for the requested layout id. Unknown layout ids
 * yield null and unknown tags yield 0, so another mapper can answer.
 */
package com.bralatec.module_study;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.databinding.StudyActivityMyOrdersBindingImpl;
import com.bralatec.module_study.databinding.LayoutStudyEarnWithdrawV2BindingImpl;
import com.bralatec.module_study.databinding.LayoutStudyEarnPackagePurchaseBindingImpl;
import com.bralatec.module_study.databinding.StudyFragmentPickCourseListBindingImpl;
import com.bralatec.module_study.databinding.StudyActivityH5BindingImpl;
import com.bralatec.module_study.databinding.StudyLayoutOrderPrepareHeaderBindingImpl;
import com.bralatec.module_study.databinding.StudyPayIncludeTopCourseInfoBindingImpl;
import com.bralatec.module_study.databinding.StudyFragmentHandoutBindingImpl;
import com.bralatec.module_study.databinding.StudyFragmentGroupChatBindingImpl;
import com.bralatec.module_study.databinding.StudyFragmentRecentReadBindingImpl;
import com.bralatec.module_study.databinding.StudyFragmentCoursesDetailIntroduceV2BindingImpl;
import com.bralatec.module_study.databinding.StudyActivityCourseClassifyV2BindingImpl;
import com.bralatec.module_study.databinding.StudyActivityWelfareV2BindingImpl;
import com.bralatec.module_study.databinding.StudyLayoutQuickStudyPreOrderHeaderBindingImpl;
import com.bralatec.module_study.databinding.StudyLayoutQuickStudyPreOrderFooterBindingImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * Study layouts of the course and order screens that the study module's DataBinderMapperImpl does not
 * list.
 */
public class DataBinderMapperCourses extends DataBinderMapper {

    /**
     * Layout id to expected root tag, and also the membership test in getDataBinder: an id absent
     * here is not handled by this mapper. The three maps are declared above the static block
     * because static initialisers run in text order; placed below it, add would run against null
     * maps.
     */
    private static final Map<Integer, String> TAG_BY_LAYOUT = new HashMap<>();
    /**
     * Reverse of TAG_BY_LAYOUT, read by getLayoutId; if the same tag were added twice, it keeps
     * the layout id of the last add.
     */
    private static final Map<String, Integer> LAYOUT_BY_TAG = new HashMap<>();
    /**
     * Constructor references per layout id; each is applied to the same component and view that
     * getDataBinder received.
     */
    private static final Map<Integer, BiFunction<DataBindingComponent, View, ViewDataBinding>> FACTORIES = new HashMap<>();

    /**
     * Registers one layout in all three maps at once, so they hold the same layout ids. With name
     * "study_activity_h5" the tag becomes "layout/study_activity_h5_0". A second call with the
     * same layoutId replaces its tag and factory, but an older tag stays in LAYOUT_BY_TAG still
     * pointing at that id.
     */
    private static void add(int layoutId, String name, BiFunction<DataBindingComponent, View, ViewDataBinding> factory) {
        String tag = "layout/" + name + "_0";
        TAG_BY_LAYOUT.put(layoutId, tag);
        LAYOUT_BY_TAG.put(tag, layoutId);
        FACTORIES.put(layoutId, factory);
    }

    static {
        // Each name must match the layout resource name exactly, because the tag built from it is
        // compared whole with the view's tag in getDataBinder.
        add(R.layout.study_layout_order_prepare_header, "study_layout_order_prepare_header", StudyLayoutOrderPrepareHeaderBindingImpl::new);
        add(R.layout.study_activity_my_orders, "study_activity_my_orders", StudyActivityMyOrdersBindingImpl::new);
        add(R.layout.layout_study_earn_withdraw_v2, "layout_study_earn_withdraw_v2", LayoutStudyEarnWithdrawV2BindingImpl::new);
        add(R.layout.layout_study_earn_package_purchase, "layout_study_earn_package_purchase", LayoutStudyEarnPackagePurchaseBindingImpl::new);
        add(R.layout.study_fragment_pick_course_list, "study_fragment_pick_course_list", StudyFragmentPickCourseListBindingImpl::new);
        add(R.layout.study_activity_h5, "study_activity_h5", StudyActivityH5BindingImpl::new);
        add(R.layout.study_pay_include_top_course_info, "study_pay_include_top_course_info", StudyPayIncludeTopCourseInfoBindingImpl::new);
        add(R.layout.study_fragment_handout, "study_fragment_handout", StudyFragmentHandoutBindingImpl::new);
        add(R.layout.study_fragment_group_chat, "study_fragment_group_chat", StudyFragmentGroupChatBindingImpl::new);
        add(R.layout.study_fragment_recent_read, "study_fragment_recent_read", StudyFragmentRecentReadBindingImpl::new);
        add(R.layout.study_fragment_courses_detail_introduce_v2, "study_fragment_courses_detail_introduce_v2", StudyFragmentCoursesDetailIntroduceV2BindingImpl::new);
        add(R.layout.study_activity_course_classify_v2, "study_activity_course_classify_v2", StudyActivityCourseClassifyV2BindingImpl::new);
        add(R.layout.study_activity_welfare_v2, "study_activity_welfare_v2", StudyActivityWelfareV2BindingImpl::new);
        add(R.layout.study_layout_quick_study_pre_order_header, "study_layout_quick_study_pre_order_header", StudyLayoutQuickStudyPreOrderHeaderBindingImpl::new);
        add(R.layout.study_layout_quick_study_pre_order_footer, "study_layout_quick_study_pre_order_footer", StudyLayoutQuickStudyPreOrderFooterBindingImpl::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.study_activity_h5 yields "layout/study_activity_h5_0"; any id not
        // registered above yields null here.
        String tag = TAG_BY_LAYOUT.get(layoutId);
        if (tag == null) {
            // Returning null rather than throwing lets a caller that also holds other mappers try
            // them for this id.
            return null;
        }
        // A null view tag fails this equals and also throws IllegalArgumentException, with "null"
        // in the message; the other two mappers in this package throw RuntimeException for that
        // case.
        if (!tag.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + view.getTag());
        }
        // The factory cannot be null here: add writes TAG_BY_LAYOUT and FACTORIES together, so a
        // found tag implies a factory.
        return FACTORIES.get(layoutId).apply(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of these layouts is bound from several root views, so the array form returns null
        // for every id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null or unknown tags give 0; for example "layout/study_activity_my_orders_0" gives
        // R.layout.study_activity_my_orders.
        Integer id = tag == null ? null : LAYOUT_BY_TAG.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding variable names are kept here; every id maps to null.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Declares no dependency mappers, so the fifteen layouts above are all that this instance
        // resolves.
        return Collections.emptyList();
    }
}
