/*
 * Renders search labels as ranked rows, using the same scheme of three top icons followed by
 * numbered ranks. Each row shows the name with a search keyword highlighted, a total content count
 * and a cover image loaded with Glide. The keyword comes from each entity, not from the adapter,
 * so different rows can highlight different terms. A tap goes to the HotTopicClickListener set
 * through setItemClickListener, which is read at tap time.
 */
package com.bralatec.module_search.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralatec.lib_base.bean.label.SearchLabelEntity;
import com.bralatec.lib_base.util.OnSingleClickListener;
import com.bralatec.lib_base.util.TextSpanUtil;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.module_search.R;

public class HotTopicAdapter extends BaseQuickAdapter<SearchLabelEntity, BaseViewHolder> {
    private HotTopicClickListener itemClickListener;
    boolean isSearchMain;
    boolean canOpenNew;

    public HotTopicAdapter(int layoutResId, boolean isSearchMain, boolean canOpenNew) {
        super(layoutResId);
        this.isSearchMain = isSearchMain;
        this.canOpenNew = canOpenNew;
    }

    public void setItemClickListener(HotTopicClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchLabelEntity bean) {
        ImageView imageView = baseViewHolder.findView(R.id.index_img);
        TextView textView = baseViewHolder.findView(R.id.index_num_tv);
        // Positions 0 to 2 show icon images, and any later position hides the image and shows
        // position + 1, so position 5 reads "6". Both views are reset in every branch because
        // holders are recycled.
        if (baseViewHolder.getPosition() == 0) {
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            imageView.setBackgroundResource(R.drawable.search_remen_icon_1);
            textView.setText("");
        } else if (baseViewHolder.getPosition() == 1) {
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            imageView.setBackgroundResource(R.drawable.search_remen_icon_2);
            textView.setText("");
        } else if (baseViewHolder.getPosition() == 2) {
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            imageView.setBackgroundResource(R.drawable.search_remen_icon_3);
            textView.setText("");
        } else if (baseViewHolder.getPosition() >= 3) {
            imageView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(R.color.white);
            textView.setText(baseViewHolder.getPosition() + 1 + "");
        }
        TextView contentView = baseViewHolder.getView(R.id.content);

        // A null name clears the text so a recycled row does not keep an old title. The keyword is
        // marked in #FFFF7385 through TextSpanUtil.markColorV2, but only when the entity carries
        // one.
        if (bean.getName() != null) {
            if (bean.getSearchKeyword() != null) {
                contentView.setText(TextSpanUtil.markColorV2(bean.getName(), bean.getSearchKeyword(), Color.parseColor("#FFFF7385")));
            } else {
                contentView.setText(bean.getName());
            }
        } else {
            contentView.setText("");
        }

        TextView textViewV = baseViewHolder.getView(R.id.tv_tip);
        // Adds moments and snippets, so 3 moments and 5 snippets give "共8个内容" (8 items in total).
        int nu = bean.getMomentCount() + bean.getSnippetCount();
        textViewV.setText("共" + nu + "个内容");
        // A value that RegexUtils.isURL accepts is loaded as it is, and any other non-empty value
        // first goes through UrlUtils.fixUrl. A null or empty image url leaves tmpurl empty.
        String tmpurl = "";
        if(!TextUtils.isEmpty(bean.getImageUrl())){
            if(RegexUtils.isURL(bean.getImageUrl())){
                tmpurl = bean.getImageUrl();
            }else{
                tmpurl = UrlUtils.fixUrl(bean.getImageUrl());
            }
        }
        ImageView viewById = baseViewHolder.getView(R.id.pic);
        // The default user picture is used both as the placeholder while loading and as the image
        // on error. DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on
        // disk.
        Glide.with(getContext()).asBitmap().load(tmpurl)
                .centerCrop()
                .placeholder(com.bralatec.lib_common.R.drawable.common_default_user_pic)
                .error(com.bralatec.lib_common.R.drawable.common_default_user_pic)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewById);

        // Wrapped with the value 2000, this forwards the bound entity only when a listener is set.
        baseViewHolder.getView(R.id.item).setOnClickListener(new OnSingleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(bean);
                }

            }
        }, 2000));

    }

    public interface HotTopicClickListener {
        void onItemClick(SearchLabelEntity bean);
    }

}
