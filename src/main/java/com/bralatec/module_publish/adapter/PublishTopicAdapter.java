/*
 * Lists topic search results, each row showing the topic name, the current search keyword and a
 * content count, with a check drawable on rows whose entity is selected. The keyword is set by the
 * owner through setKeyword and appears on rows bound after that call.
 */
package com.bralatec.module_publish.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralatec.lib_base.bean.label.SearchLabelEntity;
import com.bralatec.module_publish.R;

import java.util.List;

public class PublishTopicAdapter extends BaseQuickAdapter<SearchLabelEntity, BaseViewHolder> {
    private Drawable drawable_2;/*选中时tvNumber右侧的drawable*/
    String keyword;

    public PublishTopicAdapter(int layoutResId, List<SearchLabelEntity> data) {
        super(layoutResId, data);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchLabelEntity labelBean) {
        // Loaded again on every bind, so the field always holds the drawable from the latest bind.
        drawable_2 = getContext().getDrawable(R.drawable.publish_topic_check);
        //标签名称
        helper.setText(R.id.tvName, labelBean.getName());
        //搜索关键词
        helper.setText(R.id.tvKey, keyword);
        //内容
        helper.setText(R.id.tvNumber, labelBean.getSnippetCount() + labelBean.getMomentCount() + "个内容");
        //选中图标
        TextView bottomTextView = helper.getView(R.id.tvNumber);
        // The else branch clears the drawable, since a reused row may still show the check from a
        // selected topic.
        if (labelBean.isSelected()) {
            bottomTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_2, null);
        } else {
            bottomTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }
}
