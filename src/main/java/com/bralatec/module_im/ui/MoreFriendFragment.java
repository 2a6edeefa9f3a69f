/*
 * Pages through suggested people using ContactsViewModel. load asks for PAGE_SIZE users and
 * records whether the request is a refresh, and the mayKnowUsers observer then replaces or appends
 * the adapter's list according to that flag. A failure only ends the pull or load-more spinner.
 * Follow taps from the adapter go to ContactsViewModel.followUserCommon. Follow events observed
 * through UserFollowEventHelper update matching rows in place.
 */
package com.bralatec.module_im.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralatec.lib_base.base.BaseFragment;
import com.bralatec.lib_base.bean.user.CommonFriendUserEntity;
import com.bralatec.lib_base.event.UserFollowEventHelper;
import com.bralatec.module_im.adapter.PeopleYouMayKnowAdapter;
import com.bralatec.module_im.vm.ContactsViewModel;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.ImMorefriendsFragmentBinding;

/**
 * More people the user may know, one a row: pulling refreshes the list from its first page and
 * scrolling to the end loads the next; a follow turns the row's button into "Hi".
 */
public class MoreFriendFragment extends BaseFragment<ImMorefriendsFragmentBinding, ContactsViewModel> {

    private static final int PAGE_SIZE = 20;

    private final PeopleYouMayKnowAdapter adapter = new PeopleYouMayKnowAdapter(true);
    /**
     * Each load sets this flag and the observer reads it when results arrive, so the mode of the
     * latest request decides how an arriving page is applied. It starts true, so the first result
     * replaces the list.
     */
    private boolean refreshing = true;

    @Override
    public int layoutId() {
        return R.layout.im_morefriends_fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.imRecyclerview.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.imRecyclerview.setAdapter(adapter);
        adapter.setCallback((position, item) ->
                ContactsViewModel.followUserCommon(viewModel, getViewLifecycleOwner(), item.getUserIdLong(), adapter, item, position));
        binding.refreshLayout.setOnRefreshListener(layout -> load(true));
        binding.refreshLayout.setOnLoadMoreListener(layout -> load(false));
    }

    private void load(boolean refresh) {
        refreshing = refresh;
        // The refresh flag is also passed to the view model along with the page size.
        viewModel.loadRecommendedUsers(PAGE_SIZE, refresh);
    }

    @Override
    public void initData() {
        load(true);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mayKnowUsers.observe(getViewLifecycleOwner(), users -> {
            // Both spinners are finished because the observer cannot tell which gesture started
            // the load.
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            if (refreshing) {
                adapter.setList(users);
            } else {
                adapter.addData(users);
            }
        });
        viewModel.mayKnowUsersOnFail.observe(getViewLifecycleOwner(), message -> {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        });
        UserFollowEventHelper.observeUserFollowEvent(getViewLifecycleOwner(), event -> {
            // Every row with a matching user id is updated, not just the first, and only that row
            // is rebound. Rows with a null id are skipped.
            for (int i = 0; i < adapter.getData().size(); i++) {
                CommonFriendUserEntity user = adapter.getData().get(i);
                if (user.getUserIdString() != null && user.getUserIdString().equals(event.getUserIdString())) {
                    user.setFollow(event.isFollowed());
                    adapter.notifyItemChanged(i);
                }
            }
        });
    }
}
