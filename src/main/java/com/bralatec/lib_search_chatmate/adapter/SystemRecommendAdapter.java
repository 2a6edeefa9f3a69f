package com.bralatec.lib_search_chatmate.adapter;

import androidx.annotation.Nullable;

import com.bralatec.lib_base.bean.dynamic.CommonMomentWrapperEntity;
import com.bralatec.lib_base.bean.dynamic.MomentDetailEntity;
import com.bralatec.lib_common.utils.NumberUtils;
import com.bralatec.lib_search_chatmate.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The recommended feed under search: each moment with its author, text and counts.
 */
public class SystemRecommendAdapter extends BaseQuickAdapter<CommonMomentWrapperEntity, BaseViewHolder> {

    public SystemRecommendAdapter(@Nullable List<CommonMomentWrapperEntity> data) {
        super(R.layout.search_recommend_item, data);
        addChildClickViewIds(R.id.item, R.id.search_recommend_name);
    }

    public void setChildClickListener(OnItemChildClickListener listener) {
        setOnItemChildClickListener(listener);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommonMomentWrapperEntity item) {
        MomentDetailEntity moment = item.getMoment();
        if (moment == null) {
            holder.setText(R.id.search_recommend_name, "");
            holder.setText(R.id.search_recommend_content, item.course != null ? item.course.getName() : "");
            holder.setText(R.id.search_recommend_count, "");
            holder.setGone(R.id.search_recommend_follow, true);
            return;
        }
        holder.setText(R.id.search_recommend_name, moment.getUser() != null ? moment.getUser().getUserName() : "");
        holder.setText(R.id.search_recommend_content, moment.getSummary());
        long likes = moment.getMomentStatistic() != null ? moment.getMomentStatistic().likeCount : 0;
        long comments = moment.getMomentStatistic() != null ? moment.getMomentStatistic().commentCount : 0;
        holder.setText(R.id.search_recommend_count, NumberUtils.getFormatNumberW(likes, 1) + "赞 · " + NumberUtils.getFormatNumberW(comments, 1) + "评论");
        holder.setGone(R.id.search_recommend_follow, moment.getUser() == null);
        holder.setText(R.id.search_recommend_follow, moment.getUser() != null && moment.getUser().isFollow() ? "已关注" : "关注");
    }
}
