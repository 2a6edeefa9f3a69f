/*
 * Deprecated fragment that shows chat groups in a horizontal list. It shows either a single group
 * passed in the arguments or recommended groups loaded ten at a time from EnglishCornerViewModel.
 * Group join and quit events update matching rows in place: the join flag changes and the current
 * user is removed from the members. getData lets a host wait for a recommendation load to end.
 */
package com.bralatec.module_im.ui;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.ImGroupFindFragmentBinding;
import com.bralatec.lib_base.base.BaseFragment;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.im.ImGroupUserEntity;
import com.bralatec.lib_base.bean.im.SearchChatGroupEntity;
import com.bralatec.lib_base.constant.Constant;
import com.bralatec.lib_base.event.ChatGroupEventHelper;
import com.bralatec.lib_base.event.business.GroupJoinOrQuitEvent;
import com.bralatec.module_im.adapter.GroupFindMoreAdapter;
import com.bralatec.module_im.vm.EnglishCornerViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Deprecated
public class ChatGroupRecommendationFragment extends BaseFragment<ImGroupFindFragmentBinding, EnglishCornerViewModel> {

    private SearchChatGroupEntity mGroupData;
    /**
     * Stays true when there are no arguments. With arguments but no key, Bundle.getBoolean yields
     * false.
     */
    private boolean isMoveItem = true;

    @Override
    public int layoutId() {
        return R.layout.im_group_find_fragment;
    }

    @Override
    public void initParam() {
        super.initParam();
        if (getArguments() != null){
            mGroupData = (SearchChatGroupEntity) getArguments().getSerializable("arg_entity");
            isMoveItem = getArguments().getBoolean(Constant.KEY_REMOVE_GROUP_ON_JOIN);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        GroupFindMoreAdapter groupFindMoreAdapter = new GroupFindMoreAdapter(viewModel,false);
        // The flag is applied before the adapter is attached to the list.
        groupFindMoreAdapter.setMoveItem(isMoveItem);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.imGroupFindRecyclerview.setLayoutManager(layoutManager);
        binding.imGroupFindRecyclerview.setNestedScrollingEnabled(false);
        binding.imGroupFindRecyclerview.setAdapter(groupFindMoreAdapter);
    }

    /**
     * Success and error both emit an empty string. This method also starts its own load of 10
     * groups, separate from initData's.
     */
    public void getData (Observer<String> dataReady){
        viewModel.chatGroupRecommendationNotifier.observe(this,data -> dataReady.onChanged(""));
        viewModel.chatGroupRecommendationErrorNotifier.observe(this, resourceError -> dataReady.onChanged(""));
        viewModel.loadRecommendedChatGroups(true, 10);
    }

    @Override
    public void initData() {
        // When a group arrives in the arguments, it is shown alone and no recommendation request
        // is made.
        if (mGroupData != null){
            List data = new ArrayList();
            data.add(mGroupData);
            ((GroupFindMoreAdapter)binding.imGroupFindRecyclerview.getAdapter()).setList(data);
        } else {
            viewModel.loadRecommendedChatGroups(true, 10);
        }
        ChatGroupEventHelper.observeJoinOrQuitChatGroup(getViewLifecycleOwner(), new Observer<GroupJoinOrQuitEvent>() {
            @Override
            public void onChanged(GroupJoinOrQuitEvent event) {
                // Events that arrive while the UI is inactive are dropped, and the affected rows
                // are not updated.
                if (!isUiActive()){
                    return;
                }
                GroupFindMoreAdapter groupFindMoreAdapter = (GroupFindMoreAdapter) binding.imGroupFindRecyclerview.getAdapter();
                if (groupFindMoreAdapter == null){
                    return;
                }
                int itemCount = groupFindMoreAdapter.getItemCount();
                for (int i = 0; i < itemCount; i++) {
                    SearchChatGroupEntity item = groupFindMoreAdapter.getItem(i);
                    // A row matches on the IM group id or on the server group id, and every
                    // matching row is updated, not just the first.
                    if (item.getRongYunGroupId().equals(event.getImId()) || item.getId().equals(event.getGroupId())){
                        item.setJoin(event.isJoinOrQuit());
                        // A null member list is treated as empty, so the loop below is skipped.
                        List<ImGroupUserEntity> memberList = item.getMembers() == null ? Collections.emptyList() : item.getMembers();
                        for (int j = 0; j < memberList.size(); j++){
                            // Only the first member whose id equals the current user's is removed.
                            // The member count drops by one to match, for example 8 to 7.
                            if (item.getMembers().get(j).getUserIdLong() == UserManager.getInstance().getUserProfile().idLong){
                                item.getMembers().remove(j);
                                //群成员数量减少1
                                item.setMemberNum(item.getMemberNum()-1);
                                break;
                            }
                        }
                        // Redraws only the changed row.
                        groupFindMoreAdapter.notifyItemChanged(i);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Each result replaces the adapter's whole list, including a single group set from the
        // arguments.
        viewModel.chatGroupRecommendationNotifier.observe(getViewLifecycleOwner(), searchChatGroupEntities -> {
            if (!isUiActive()){
                return;
            }
            GroupFindMoreAdapter groupFindMoreAdapter = (GroupFindMoreAdapter) binding.imGroupFindRecyclerview.getAdapter();
            groupFindMoreAdapter.setList(searchChatGroupEntities);
        });
    }
}
