/*
 * Renders moment entries as ranked rows with the same scheme of three icons followed by numbered
 * ranks. Each row shows the moment summary, a formatted play count and the moment's labels as
 * hashtags. When a moment or its statistic is missing, the matching text is cleared so that a
 * recycled row does not keep old values. A tap calls the ItemClickListener with the entity and its
 * adapter position, which MyVlogItemClickListenerImpl turns into a navigation. When no listener is
 * set, the tap is only logged.
 */
package com.bralatec.module_search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralatec.lib_base.bean.dynamic.DynamicDetailWrapperEntity;
import com.bralatec.lib_base.bean.label.LabelEntity;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_base.util.OnSingleClickListener;
import com.bralatec.lib_common.utils.NumberUtils;
import com.bralatec.module_search.R;

public class HotVlogAdapter extends BaseQuickAdapter<DynamicDetailWrapperEntity, BaseViewHolder> {
    private boolean isParentSmall;
    private ItemClickListener onItemClickListener;

    public HotVlogAdapter(int layoutResId, boolean isParentSmall) {
        super(layoutResId);
        this.isParentSmall = isParentSmall;
    }

    public void setItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DynamicDetailWrapperEntity bean) {
        ImageView imageView = baseViewHolder.findView(R.id.index_img);
        TextView textView = baseViewHolder.findView(R.id.index_num_tv);
        // Positions 0 to 2 get icons, and any other position gets its 1-based rank as text, so
        // position 4 shows "5". Both views are reset each time because holders are recycled.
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
        contentView.setText(bean.getMoment() != null ? bean.getMoment().getSummary() : "");

        TextView textViewHot = baseViewHolder.getView(R.id.redu_count);
        // The heat text needs both the moment and its statistic; if either one is null, the view
        // is cleared.
        if (bean.getMoment() != null) {
            if (bean.getMoment().getMomentStatistic() != null) {
                textViewHot.setText("热度" + NumberUtils.getFormatNumberW(bean.getMoment().getMomentStatistic().playCount, 1));
            } else {
                textViewHot.setText("");
            }
        } else {
            textViewHot.setText("");
        }


        TextView textViewVideo = baseViewHolder.getView(R.id.tv_tip);
        // Each label becomes "#name " with a trailing space, so labels A and B give "#A #B ". An
        // empty label list gives empty text.
        if (bean.getMoment() != null && bean.getMoment().getLabels() != null) {
            StringBuffer stringBuffer = new StringBuffer();
            for (LabelEntity labelEntity : bean.getMoment().getLabels()) {
                stringBuffer.append("#").append(labelEntity.getName()).append(" ");
            }
            textViewVideo.setText(stringBuffer);
        } else {
            textViewVideo.setText("");
        }


        // The position is read from the holder when the tap happens, not when the row is bound, so
        // it gives the row's place at that moment. This wrapper gets 1200, where the other
        // adapters use 2000.
        baseViewHolder.getView(R.id.item).setOnClickListener(new OnSingleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bean, baseViewHolder.getPosition());
                } else {
                    LogUtils.e("HotVlogAdapter", "onItemClickListener=null");
                }

            }
        }, 1200));
    }

    public interface ItemClickListener {
        void onItemClick(DynamicDetailWrapperEntity bean, int position);
    }
}
