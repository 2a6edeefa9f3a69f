/*
 * Resolves study layouts to their binding classes for the data binding library. Each layout is
 * registered once in the static block with its tag and a constructor. Lookups then go either by
 * layout id (getDataBinder) or by root tag (getLayoutId). Single-root layouts only; there are no
 * variable names and no dependent mappers.
 */
package com.bralatec.module_study;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.databinding.StudyActivityQualificationApplicationDetailBindingImpl;
import com.bralatec.module_study.databinding.StudyActivityChatPartnerTeacherEditBindingImpl;
import com.bralatec.module_study.databinding.StudyActivityChatPartnerTeacherEditNicknameBindingImpl;
import com.bralatec.module_study.databinding.StudyActivityChatPartnerTeacherEditVideoBindingImpl;
import com.bralatec.module_study.databinding.CommonVideoPlayerActivityBindingImpl;
import com.bralatec.module_study.databinding.StudyFragment1v1PersonalHomeBindingImpl;
import com.bralatec.module_study.databinding.StudyFragmentOneForOneChatBindingImpl;
import com.bralatec.module_study.databinding.StudyFragmentSearchChatPartnerBindingImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * Study layouts of the chat-mate screens (home, teacher profile, application, video player) that
 * the study module's DataBinderMapperImpl does not list.
 */
public class DataBinderMapperChatMate extends DataBinderMapper {

    /**
     * add fills all three maps together and they are only read afterwards, so the id, the tag and
     * the factory always match.
     */
    private static final Map<Integer, String> TAG_BY_LAYOUT = new HashMap<>();
    private static final Map<String, Integer> LAYOUT_BY_TAG = new HashMap<>();
    private static final Map<Integer, BiFunction<DataBindingComponent, View, ViewDataBinding>> FACTORIES = new HashMap<>();

    private static void add(int layoutId, String name, BiFunction<DataBindingComponent, View, ViewDataBinding> factory) {
        // The root of each inflated layout has to carry this tag; for example
        // common_video_player_activity gives "layout/common_video_player_activity_0".
        String tag = "layout/" + name + "_0";
        TAG_BY_LAYOUT.put(layoutId, tag);
        LAYOUT_BY_TAG.put(tag, layoutId);
        FACTORIES.put(layoutId, factory);
    }

    static {
        add(R.layout.study_activity_qualification_application_detail, "study_activity_qualification_application_detail", StudyActivityQualificationApplicationDetailBindingImpl::new);
        add(R.layout.study_activity_chat_partner_teacher_edit, "study_activity_chat_partner_teacher_edit", StudyActivityChatPartnerTeacherEditBindingImpl::new);
        add(R.layout.study_activity_chat_partner_teacher_edit_nickname, "study_activity_chat_partner_teacher_edit_nickname", StudyActivityChatPartnerTeacherEditNicknameBindingImpl::new);
        add(R.layout.study_activity_chat_partner_teacher_edit_video, "study_activity_chat_partner_teacher_edit_video", StudyActivityChatPartnerTeacherEditVideoBindingImpl::new);
        add(R.layout.common_video_player_activity, "common_video_player_activity", CommonVideoPlayerActivityBindingImpl::new);
        add(R.layout.study_fragment_1v1_personal_home, "study_fragment_1v1_personal_home", StudyFragment1v1PersonalHomeBindingImpl::new);
        add(R.layout.study_fragment_one_for_one_chat, "study_fragment_one_for_one_chat", StudyFragmentOneForOneChatBindingImpl::new);
        add(R.layout.study_fragment_search_chat_partner, "study_fragment_search_chat_partner", StudyFragmentSearchChatPartnerBindingImpl::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id not registered here gives null rather than an error, leaving the id to other
        // mappers.
        String tag = TAG_BY_LAYOUT.get(layoutId);
        if (tag == null) {
            return null;
        }
        // A root with a different or null tag fails loudly instead of being bound to the wrong
        // class.
        if (!tag.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + view.getTag());
        }
        // Each factory is a BindingImpl (component, view) constructor, so every call creates a new
        // binding.
        return FACTORIES.get(layoutId).apply(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several roots are not handled; every id gives null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unregistered tag gives 0.
        Integer id = tag == null ? null : LAYOUT_BY_TAG.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No variable names to report.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // No further mappers are pulled in through this one.
        return Collections.emptyList();
    }
}
