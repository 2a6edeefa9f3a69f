/*
 * Shows the chat group linked to a course inside this fragment's container. The course id is
 * passed in through the arguments and requested from CourseChatGroupModel. The first group in a
 * successful result is handed to a routed child fragment. An empty or failed result swaps the
 * container for LoadSir's empty or error view, and the error view's retry asks for the same course
 * again.
 */
package com.bralatec.module_study.fragment;

import android.os.Bundle;

import com.blankj.utilcode.util.FragmentUtils;
import com.kingja.loadsir.core.LoadService;
import com.bralatec.lib_base.base.BaseFragment;
import com.bralatec.lib_base.bean.im.SearchChatGroupEntity;
import com.bralatec.lib_base.constant.Constant;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.util.AntiShakeHelper;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.utils.LoadSirHelper;
import com.bralatec.module_study.R;
import com.bralatec.module_study.databinding.StudyFragmentGroupChatBinding;
import com.bralatec.module_study.vm.CourseChatGroupModel;

public class CourseChatGroupFragment extends BaseFragment<StudyFragmentGroupChatBinding, CourseChatGroupModel> {
    private LoadService loadService;
    private String courseId;

    /**
     * Stores the course id under "arg_id", which initView reads back; no other arguments are set
     * here.
     */
    public static CourseChatGroupFragment newInstant(String courseId){
        CourseChatGroupFragment fragment = new CourseChatGroupFragment();
        Bundle args = new Bundle();
        args.putString("arg_id",courseId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int layoutId() {
        return R.layout.study_fragment_group_chat;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // LoadSir wraps fragmentContainer, so the empty and error views cover the same container
        // that the child fragment is later added into.
        loadService = LoadSirHelper.inject(binding.fragmentContainer);
        if (getArguments() != null) {
            courseId = getArguments().getString("arg_id");
        }
    }

    @Override
    public void initViewObservable() {
        viewModel.chatGroupSuccess.observe(this, (c) -> {
            // A null list and an empty list are handled the same way: both show the empty view and
            // add no child fragment.
            if (c == null || c.size() == 0) {
                LoadSirHelper.showEmpty(loadService);
            } else {
                loadService.showSuccess();
                // Only the first group is passed on; any further groups in the result are ignored.
                SearchChatGroupEntity searchChatGroupEntity = c.get(0);
                Bundle bundle = new Bundle();
                bundle.putSerializable("arg_entity", searchChatGroupEntity);
                bundle.putBoolean(Constant.KEY_REMOVE_GROUP_ON_JOIN, false);

                // The routed fragment is put in a one-element array because FragmentUtils.add
                // takes an array; the null check covers a route that yields no fragment.
                BaseFragment[] friendRecommendationFragments = {(BaseFragment) RouteCenter.navigate("/message/recommended-chat-group-frag")};
                if (friendRecommendationFragments[0] != null) {
                    friendRecommendationFragments[0].setArguments(bundle);
                    FragmentUtils.add(getChildFragmentManager(), friendRecommendationFragments, R.id.fragmentContainer,0);
                }
            }
        });
        viewModel.chatGroupFail.observe(this, (c) -> {
            LoadSirHelper.showError(loadService, (v) -> {
                // Taps that come too quickly after the previous one are dropped, so rapid tapping
                // sends one reload instead of several.
                if (AntiShakeHelper.newInstance().checkIfTooFast()) return;
                ToastUtil.showCenter(getString(R.string.reloading));
                viewModel.getChatGroup(courseId);
            });
        });
    }

    @Override
    public void initData() {
        // Uses the courseId read from the arguments in initView; if no arguments were set, the
        // request is made with null.
        viewModel.getChatGroup(courseId);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
