/*
 * Shows one of three relation lists of the current user in a single list, switched by three tab
 * labels, and lets each row open a profile, start a chat or follow back. The first tab to show
 * comes from the intent. All three lists arrive together through ContactsViewModel.getAllFriends
 * and are kept in relations; showTab picks the right list again whenever the tab changes or new
 * data lands. showTab can run before any data exists, and then only the tab colors change.
 * Pull-to-refresh reloads all three lists at once.
 */
package com.bralatec.module_im.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralatec.im.ui.ImChatActivity;
import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.bean.friend.UserAllFriendsWrapperEntity;
import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.bralatec.lib_base.bean.user.RelationUserEntity;
import com.bralatec.lib_base.constant.PageArgsConstants;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.lib_common.router.RouterUserCenter;
import com.bralatec.lib_common.widget.PendantAvatarWrapperLayout;
import com.bralatec.module_im.vm.ContactsViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.ImUserFriendsActivityBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's friends (mutual follows), the users they follow and their fans
 * (/message/all-friends), one tab each; init_tab picks the first: 1 friends, 2 following, 3 fans.
 * A row follows back, or says hi to someone already followed.
 */
public class UserFriendsActivity extends BaseActivity<ImUserFriendsActivityBinding, ContactsViewModel> {

    /**
     * Tab numbers follow the 1-based order of tabViews, so tab i+1 is the label at array index i.
     */
    private static final int TAB_FRIENDS = 1;
    private static final int TAB_FOLLOWING = 2;
    private static final int TAB_FANS = 3;

    private final FriendRowAdapter adapter = new FriendRowAdapter();
    /**
     * Null until the first successful load; all three lists come in this one object.
     */
    private UserAllFriendsWrapperEntity relations;
    private int tab = TAB_FRIENDS;
    private TextView[] tabViews;

    @Override
    public int layoutId() {
        return R.layout.im_user_friends_activity;
    }

    @Override
    public void initParam() {
        // Falls back to the friends tab when the extra is absent. A value outside 1..3 highlights
        // no label, and showTab then shows the friends list.
        tab = getIntent().getIntExtra(PageArgsConstants.UserFriendsPageConstants.KEY_PAGE_TYPE, TAB_FRIENDS);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tabViews = new TextView[]{binding.tvTabFriends, binding.tvTabFollowing, binding.tvTabFans};
        for (int i = 0; i < tabViews.length; i++) {
            // Copied into a local so each lambda keeps its own tab number; the label at index 0
            // opens tab 1.
            int index = i + 1;
            tabViews[i].setOnClickListener(v -> showTab(index));
        }
        binding.rvFriends.setLayoutManager(new LinearLayoutManager(this));
        binding.rvFriends.setAdapter(adapter);
        // Only these two child views report clicks, so a tap elsewhere on the row does nothing
        // here.
        adapter.addChildClickViewIds(R.id.im_contanct_follow, R.id.im_contanct_userphoto);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            RelationUserEntity row = adapter.getItem(position);
            ImUserEntity user = row.getOtherUser();
            if (view.getId() == R.id.im_contanct_userphoto) {
                RouterUserCenter.navigateUserCenterScreen(null, Long.parseLong(user.getId()), null);
            } else if (user.isFollow()) {
                ImChatActivity.actionStartSingleChat(this, user);
            } else {
                ContactsViewModel.followUserCommon(viewModel, this, Long.parseLong(user.getId()), adapter, row, position);
            }
        });
        // All lists come in one response, so there is nothing to page.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(layout -> viewModel.getAllFriends());
        // Applies the starting tab's highlight before any data arrives.
        showTab(tab);
    }

    @Override
    public void initData() {
        viewModel.getAllFriends();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mAllFriendsLiveData.observe(this, data -> {
            // Stops the refresh spinner on success and on failure alike, so it never keeps
            // spinning.
            binding.refreshLayout.finishRefresh();
            relations = data;
            // Redraws whichever tab is current, so a refresh keeps the user on the tab they chose.
            showTab(tab);
        });
        viewModel.mAllFriendsLiveDataOnFail.observe(this, message -> binding.refreshLayout.finishRefresh());
    }

    private void showTab(int index) {
        tab = index;
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setTextColor(Color.parseColor(i + 1 == index ? "#FFFF7385" : "#FF333333"));
        }
        if (relations == null) {
            return;
        }
        // Example: index 3 shows fans, 2 shows following, and 1 or any other value shows the
        // friends list.
        List<RelationUserEntity> rows = index == TAB_FANS ? relations.getFansResponses()
                : index == TAB_FOLLOWING ? relations.getFollowersResponses() : relations.getFriendsResponses();
        // A null list becomes an empty one, so the previous tab's rows are cleared.
        adapter.setList(rows == null ? new ArrayList<>() : rows);
    }

    static class FriendRowAdapter extends BaseQuickAdapter<RelationUserEntity, BaseViewHolder> {

        FriendRowAdapter() {
            super(R.layout.im_contanctfriend_item);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, RelationUserEntity item) {
            ImUserEntity user = item.getOtherUser();
            PendantAvatarWrapperLayout avatar = holder.getView(R.id.im_contanct_userphoto);
            avatar.displayAvatar(UrlUtils.fixPhotoUrl(user.getAvatar()));
            holder.setText(R.id.im_contanct_nicheng, user.getName());
            holder.setText(R.id.im_contanct_username, user.getSignature());
            TextView button = holder.getView(R.id.im_contanct_follow);
            button.setText(user.isFollow() ? "Hi" : "Follow");
            button.setTextColor(user.isFollow() ? Color.WHITE : Color.parseColor("#FFFF7385"));
            button.setBackgroundResource(user.isFollow() ? R.drawable.im_corners_radius_hi_4dp : R.drawable.im_corners_radius_follow_4dp);
        }
    }
}
