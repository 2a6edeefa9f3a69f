/*
 * Binds a ranked list of drama collections into rows. The first three positions get an icon image
 * and later ones a printed rank number. Each row shows the drama name, a play count formatted by
 * NumberUtils.getFormatNumberW and the number of snippets. A tap on a row is passed to the
 * OnChildClickListener set through setListener, and the row reads that field when it is tapped,
 * not when it is bound.
 */
package com.bralatec.module_search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralatec.lib_base.bean.media.DramaCollectionsEntity;
import com.bralatec.lib_base.util.OnSingleClickListener;
import com.bralatec.lib_common.utils.NumberUtils;
import com.bralatec.module_search.R;

public class HotDramaAdapter extends BaseQuickAdapter<DramaCollectionsEntity.DramaEntity, BaseViewHolder> {

    private boolean isParentSmall;
    private OnChildClickListener listener;

    public HotDramaAdapter(int layoutResId, boolean isParentSmall) {
        super(layoutResId);
        this.isParentSmall = isParentSmall;
    }

    /**
     * Can be called before or after rows are bound, because each click handler reads the field
     * when it fires. Passing null makes taps do nothing.
     */
    public void setListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DramaCollectionsEntity.DramaEntity bean) {
        ImageView imageView = baseViewHolder.findView(R.id.index_img);
        TextView textView = baseViewHolder.findView(R.id.index_num_tv);
        // Every branch sets the visibility of both views and the text, because a recycled holder
        // keeps the previous row's state. Positions 0, 1 and 2 each pick one of three icons.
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
            // Integer addition runs before the string concatenation, so position 3 shows "4". The
            // numbers carry on the 1-based ranking after the three icons.
            textView.setText(baseViewHolder.getPosition() + 1 + "");
        }
        TextView contentView = baseViewHolder.getView(R.id.content);
        contentView.setText(bean.getName());

        TextView textViewHot = baseViewHolder.getView(R.id.redu_count);
        textViewHot.setText("热度" + NumberUtils.getFormatNumberW(bean.getPlayCount(), 1));
        TextView textViewVideo = baseViewHolder.getView(R.id.tv_tip);
        textViewVideo.setText(bean.getSnippetCount() + "个视频");

        // The inner listener is wrapped in OnSingleClickListener together with the value 2000, and
        // it forwards the bound entity only when a listener has been set.
        baseViewHolder.getView(R.id.item).setOnClickListener(new OnSingleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(bean);
                }
            }
        }, 2000));
    }

    public interface OnChildClickListener {
        void onItemClick(DramaCollectionsEntity.DramaEntity bean);

    }
}
