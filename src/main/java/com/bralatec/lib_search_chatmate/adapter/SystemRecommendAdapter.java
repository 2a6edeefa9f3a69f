/*
 * Binds the recommended feed of moments under search and keeps each author's follow label right
 * without a reload. A row's follow state is the author's own follow flag OR'd with followedUsers,
 * a set the host fills through addFollowUser and removeFollowUser. Clicks reach the host only
 * after setChildClickListener is called. That one handler sends follow-button taps to the follow
 * listener and every other registered child to the listener it was given.
 */
package com.bralatec.lib_search_chatmate.adapter;

import androidx.annotation.Nullable;

import com.bralatec.lib_base.bean.dynamic.CommonMomentWrapperEntity;
import com.bralatec.lib_base.data.pojo.Moment;
import com.bralatec.lib_base.bean.user.CommonFriendUserEntity;
import com.bralatec.lib_common.utils.NumberUtils;
import com.bralatec.lib_search_chatmate.R;
import com.bralatec.lib_search_chatmate.listener.UserFollowClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The recommended feed under search: each moment with its author, text and counts.
 */
public class SystemRecommendAdapter extends BaseQuickAdapter<CommonMomentWrapperEntity, BaseViewHolder> {
    /**
     * Lives as long as the adapter; nothing here clears it when the data is replaced.
     */
    private final Set<Long> followedUsers = new HashSet<>();
    private UserFollowClickListener userFollowClickListener;

    public SystemRecommendAdapter(@Nullable List<CommonMomentWrapperEntity> data) {
        super(R.layout.search_recommend_item, data);
        // A child view fires the click handler only if its id is registered here; the follow id
        // never reaches the outside listener because the adapter handles it itself.
        addChildClickViewIds(R.id.item, R.id.search_recommend_name, R.id.search_recommend_follow);
    }

    /**
     * Row clicks go to the listener; the follow button goes to the follow listener with the
     * row's author.
     */
    public void setChildClickListener(OnItemChildClickListener listener) {
        setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.search_recommend_follow) {
                Moment moment = getItem(position).getMoment();
                if (userFollowClickListener != null && moment != null && moment.getUser() != null) {
                    Gson gson = new Gson();
                    // The Gson round trip builds a new CommonFriendUserEntity from the moment's
                    // user by matching JSON field names, so setting follow on the copy leaves the
                    // row's own user untouched.
                    CommonFriendUserEntity author = gson.fromJson(gson.toJson(moment.getUser()), CommonFriendUserEntity.class);
                    author.setFollow(moment.getUser().getFollow() || followedUsers.contains(moment.getUser().getId()));
                    // The list holds only this author, so position 0 points at it.
                    userFollowClickListener.onUserFollowClick(this, view, Collections.singletonList(author), 0);
                }
            } else if (listener != null) {
                listener.onItemChildClick(adapter, view, position);
            }
        });
    }

    public void setUserFollowClickListener(UserFollowClickListener userFollowClickListener) {
        this.userFollowClickListener = userFollowClickListener;
    }

    /**
     * Users followed since the feed loaded; their rows show as followed.
     */
    public void addFollowUser(long userId) {
        followedUsers.add(userId);
    }

    public void removeFollowUser(long userId) {
        followedUsers.remove(userId);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommonMomentWrapperEntity item) {
        Moment moment = item.getMoment();
        if (moment == null) {
            holder.setText(R.id.search_recommend_name, "");
            // Rows without a moment show the course name, if any. Every view is still set, because
            // reused holders would otherwise keep another row's text and follow button.
            holder.setText(R.id.search_recommend_content, item.course != null ? item.course.getName() : "");
            holder.setText(R.id.search_recommend_count, "");
            holder.setGone(R.id.search_recommend_follow, true);
            return;
        }
        holder.setText(R.id.search_recommend_name, moment.getUser() != null ? moment.getUser().getName() : "");
        holder.setText(R.id.search_recommend_content, moment.getSummary());
        // Missing statistics count as 0 likes and 0 comments.
        long likes = moment.getMomentStatistic() != null ? moment.getMomentStatistic().likeCount : 0;
        long comments = moment.getMomentStatistic() != null ? moment.getMomentStatistic().commentCount : 0;
        holder.setText(R.id.search_recommend_count, NumberUtils.getFormatNumberW(likes, 1) + "赞 · " + NumberUtils.getFormatNumberW(comments, 1) + "评论");
        holder.setGone(R.id.search_recommend_follow, moment.getUser() == null);
        // Shows followed when either the server flag or the session set says so. For example, a
        // flag of false with the id added through addFollowUser still gives the followed label.
        holder.setText(R.id.search_recommend_follow, moment.getUser() != null
                && (moment.getUser().getFollow() || followedUsers.contains(moment.getUser().getId())) ? "已关注" : "关注");
    }
}
