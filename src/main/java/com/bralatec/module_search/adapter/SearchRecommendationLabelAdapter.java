/*
 * Shows search-suggestion labels in the fixed search_label_item layout. The rank badge container
 * is always hidden. The keyword set through setKeyword is highlighted in each name, and each
 * label's cover is loaded with Glide.
 */
package com.bralatec.module_search.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralatec.lib_base.bean.label.SearchLabelEntity;
import com.bralatec.lib_base.util.TextSpanUtil;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.module_search.R;

public class SearchRecommendationLabelAdapter extends BaseQuickAdapter<SearchLabelEntity, BaseViewHolder> {
    String keyword;
    boolean isSearch;
    boolean canOpenNew;

    public SearchRecommendationLabelAdapter(boolean isSearch, boolean canOpenNew) {
        super(R.layout.search_label_item);
        this.isSearch = isSearch;
        this.canOpenNew = canOpenNew;
    }

    /**
     * Affects only rows bound after the call; rows already on screen keep their old highlighting
     * until they are bound again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchLabelEntity bean) {
        ViewGroup viewGroup = baseViewHolder.findView(R.id.label_num_image);
        viewGroup.setVisibility(View.GONE);
        TextView contentView = baseViewHolder.getView(R.id.content);

        if (bean.getName() != null) {
            // Highlighting is skipped when no keyword is set or when the name is shorter than the
            // keyword, so the name "ab" with the keyword "abc" shows as plain text.
            if (keyword != null && bean.getName().length() >= keyword.length()) {
                contentView.setText(TextSpanUtil.markColorV2(bean.getName(), keyword, Color.parseColor("#FFFF7385")));
            } else {
                contentView.setText(bean.getName());
            }
        } else {
            contentView.setText("");
        }

        TextView textViewV = baseViewHolder.getView(R.id.tv_tip);
        int nu = bean.getMomentCount() + bean.getSnippetCount();
        // The total is moments plus snippets, counted the same way as in HotTopicAdapter.
        textViewV.setText("共" + nu + "个内容");
        ImageView pic = baseViewHolder.getView(R.id.pic);
        pic.setVisibility(View.VISIBLE);
        String tmpurl = "";
        // A full URL is used as it is, and any other non-empty value goes through UrlUtils.fixUrl.
        // A null or empty image url leaves tmpurl empty.
        if(!TextUtils.isEmpty(bean.getImageUrl())){
            if(RegexUtils.isURL(bean.getImageUrl())){
                tmpurl = bean.getImageUrl();
            }else{
                tmpurl = UrlUtils.fixUrl(bean.getImageUrl());
            }
        }

        // The default user picture is shown while loading and again when the load fails.
        Glide.with(getContext()).asBitmap().load(tmpurl)
                .centerCrop()
                .placeholder(com.bralatec.lib_common.R.drawable.common_default_user_pic)
                .error(com.bralatec.lib_common.R.drawable.common_default_user_pic)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(pic);
    }
}
