/*
 * Multi-type adapter for the combined search page. Type constants map the users and groups rows to
 * a list layout and the four content kinds to one content layout, but convert picks the binding by
 * the item's class: a users or groups wrapper gets a fresh nested adapter in its inner
 * RecyclerView, while snippet and moment items get marked text and a like/comment count line.
 * Keyword and both click listeners are read during binding, so they must be set before rows bind.
 */
package com.bralatec.lib_search_chatmate.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.lib_base.bean.search.CommonSearchResultWrapperEntity;
import com.bralatec.lib_base.bean.user.CommonFriendUserEntity;
import com.bralatec.lib_base.data.pojo.DramaItemEntity;
import com.bralatec.lib_base.data.pojo.Moment;
import com.bralatec.lib_base.data.pojo.VlogVideoItemEntity;
import com.bralatec.lib_base.util.TextSpanUtil;
import com.bralatec.lib_common.utils.NumberUtils;
import com.bralatec.lib_search_chatmate.R;
import com.bralatec.lib_search_chatmate.listener.GroupJoinClickListener;
import com.bralatec.lib_search_chatmate.listener.UserFollowClickListener;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

/**
 * The mixed search result: a row of the users found, a row of the groups found, then snippets
 * and moments. "More" on the users or groups row opens that kind's result page.
 */
public class SearchMultipleAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Used by mark and handed to each nested group adapter at bind time.
     */
    private String keyword;
    private UserFollowClickListener userFollowClickListener;
    private GroupJoinClickListener groupJoinClickListener;

    public SearchMultipleAdapter(@Nullable List<MultiItemEntity> data) {
        super(data);
        addItemType(CommonSearchResultWrapperEntity.COMMON_ITEM_TYPE_USERS, R.layout.search_multi_list_item);
        addItemType(CommonSearchResultWrapperEntity.COMMON_ITEM_TYPE_GROUPS, R.layout.search_multi_list_item);
        addItemType(CommonSearchResultWrapperEntity.COMMON_ITEM_TYPE_SNIPPET, R.layout.search_multi_content_item);
        addItemType(CommonSearchResultWrapperEntity.COMMON_ITEM_TYPE_MOMENT_TEXT, R.layout.search_multi_content_item);
        addItemType(CommonSearchResultWrapperEntity.COMMON_ITEM_TYPE_MOMENT_IMAGE, R.layout.search_multi_content_item);
        addItemType(CommonSearchResultWrapperEntity.COMMON_ITEM_TYPE_MOMENT_VIDEO, R.layout.search_multi_content_item);
        // Only R.id.item is reported to the listener from setChildClickListener.
        addChildClickViewIds(R.id.item);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setChildClickListener(OnItemChildClickListener listener) {
        setOnItemChildClickListener(listener);
    }

    public void setUserFollowClickListener(UserFollowClickListener userFollowClickListener) {
        this.userFollowClickListener = userFollowClickListener;
    }

    public void setGroupJoinClickListener(GroupJoinClickListener groupJoinClickListener) {
        this.groupJoinClickListener = groupJoinClickListener;
    }

    private CharSequence mark(String text) {
        return TextSpanUtil.markColorV2(text, keyword, Color.parseColor("#FFFF7385"));
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // Items of other classes bind nothing, whatever their type constant.
        if (item instanceof CommonSearchResultWrapperEntity.UserListItem) {
            List<CommonFriendUserEntity> users = ((CommonSearchResultWrapperEntity.UserListItem) item).users;
            holder.setText(R.id.search_multi_title, R.string.search_users);
            // The more button posts 6 on this bus channel; the groups row posts 7.
            holder.getView(R.id.search_multi_more).setOnClickListener(v -> LiveEventBus.get("search_result_change_fragment", Integer.class).post(6));
            // Every bind of this row makes a new adapter over the same users list.
            UserAdapter adapter = new UserAdapter(users);
            adapter.setOnItemChildClickListener((a, view, position) -> {
                if (userFollowClickListener != null) {
                    // The listener receives the nested adapter, the tapped view, the whole users
                    // list and the index within it.
                    userFollowClickListener.onUserFollowClick(a, view, users, position);
                }
            });
            bindList(holder, adapter);
        } else if (item instanceof CommonSearchResultWrapperEntity.GroupListItem) {
            holder.setText(R.id.search_multi_title, R.string.search_groups);
            holder.getView(R.id.search_multi_more).setOnClickListener(v -> LiveEventBus.get("search_result_change_fragment", Integer.class).post(7));
            SearchGroupAdapter adapter = new SearchGroupAdapter(((CommonSearchResultWrapperEntity.GroupListItem) item).groups);
            adapter.setKeyword(keyword);
            // A null listener leaves the nested group rows without child clicks.
            adapter.setGroupJoinClickListener(groupJoinClickListener);
            bindList(holder, adapter);
        } else if (item instanceof DramaItemEntity) {
            DramaItemEntity snippet = (DramaItemEntity) item;
            holder.setText(R.id.search_multi_content, mark(snippet.getName()));
            // A missing statistic counts as 0 likes and 0 comments, rather than an empty line as
            // for moments.
            holder.setText(R.id.search_multi_count, counts(snippet.getSnippetStatistic() == null ? 0 : snippet.getSnippetStatistic().likeCount,
                    snippet.getSnippetStatistic() == null ? 0 : snippet.getSnippetStatistic().commentCount));
        } else if (item instanceof VlogVideoItemEntity) {
            Moment moment = ((VlogVideoItemEntity) item).getMoment();
            // A missing moment gives empty text; missing statistics give an empty count line.
            holder.setText(R.id.search_multi_content, mark(moment == null ? "" : moment.getSummary()));
            holder.setText(R.id.search_multi_count, moment == null || moment.getMomentStatistic() == null ? ""
                    : counts(moment.getMomentStatistic().likeCount, moment.getMomentStatistic().commentCount));
        }
    }

    private static String counts(long likes, long comments) {
        // Joins the two formatted numbers with their fixed suffixes and a middle dot; each number
        // goes through getFormatNumberW with 1 as its second argument.
        return NumberUtils.getFormatNumberW(likes, 1) + "赞 · " + NumberUtils.getFormatNumberW(comments, 1) + "评论";
    }

    private void bindList(BaseViewHolder holder, BaseQuickAdapter<?, ?> adapter) {
        RecyclerView list = holder.getView(R.id.search_multi_list);
        // A new layout manager is set on each bind alongside the new adapter.
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
    }

    /**
     * Users found: name (keyword marked) and the follow button.
     */
    static class UserAdapter extends BaseQuickAdapter<CommonFriendUserEntity, BaseViewHolder> {
        UserAdapter(List<CommonFriendUserEntity> data) {
            super(R.layout.search_user_item, data);
            // Only the follow button reports child clicks; the outer adapter routes them to
            // userFollowClickListener.
            addChildClickViewIds(R.id.search_user_follow);
        }

        @Override
        protected void convert(BaseViewHolder holder, CommonFriendUserEntity user) {
            holder.setText(R.id.search_user_name, user.getUserName());
            // The follow label depends only on isFollow; the name is shown as given.
            holder.setText(R.id.search_user_follow, user.isFollow() ? "已关注" : "关注");
        }
    }
}
