/*
 * Shows the topics picked for a post, each with its name and a remove button whose taps go to a
 * RemoveItemClickListener along with the tapped topic. The adapter does not remove the topic
 * itself. Rows alternate styling through the root layout's enabled state.
 */
package com.bralatec.module_publish.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.widget.RLinearLayout;
import com.bralatec.lib_base.bean.label.SearchLabelEntity;
import com.bralatec.module_publish.R;

import java.util.List;

/**
 * 添加的话题
 */
public class PublishTopicAddedAdapter extends BaseQuickAdapter<SearchLabelEntity, BaseViewHolder> {


    public PublishTopicAddedAdapter(List<SearchLabelEntity> data) {
        super(R.layout.publish_item_addon_topic, data);
    }

    /**
     * A custom layout must still contain publish_picked_tv_label, publish_picked_remove and
     * llRoot, which convert looks up.
     */
    public PublishTopicAddedAdapter(int layout, List<SearchLabelEntity> data) {
        super(layout, data);
    }

    RemoveItemClickListener listener;

    public void setListener(RemoveItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchLabelEntity labelBean) {
        helper.setText(R.id.publish_picked_tv_label, labelBean.getName());
        helper.getView(R.id.publish_picked_remove)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onClick(v, labelBean);
                        }
                    }
                });
        RLinearLayout rLinearLayout = helper.getView(R.id.llRoot);
        //根据行数设置对应颜色
        //奇数行
        boolean enabled = getItemPosition(labelBean) % 2 == 0;
        // getItemPosition finds the row by its entity, so positions 0, 2, 4 are enabled and 1, 3
        // are not; an entity not found gives -1, whose remainder is -1, so false.
        rLinearLayout.setEnabled(enabled);

    }

    public interface RemoveItemClickListener {
        void onClick(View view, SearchLabelEntity bean);
    }
}
