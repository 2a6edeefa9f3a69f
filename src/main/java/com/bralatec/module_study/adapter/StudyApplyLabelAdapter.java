/*
 * Keeps each label's selection on the entity itself and recounts selections from the data on every
 * tap. The click handler installed in the constructor checks the limit, flips the flag, rebinds
 * the row and reports the new total to an optional listener. convert then colors the row from the
 * flag. The limit and listener fields are read on each tap, so setting them after construction
 * takes effect at once.
 */
package com.bralatec.module_study.adapter;

import androidx.annotation.NonNull;

import com.bralatec.lib_base.bean.label.SearchLabelEntity;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.module_study.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Labels to pick, up to the most allowed; a tap picks or drops one and tells the listener how many
 * are picked.
 */
public class StudyApplyLabelAdapter extends BaseQuickAdapter<SearchLabelEntity, BaseViewHolder> {

    /**
     * nSelectCount is the total number of selected labels in the whole list after the change.
     */
    public interface LabelSelectedChangedListener {
        void onChange(SearchLabelEntity item, int nSelectCount);
    }

    /**
     * Integer.MAX_VALUE leaves the selection unlimited until setMaxSelectCount lowers it.
     */
    private int maxSelectCount = Integer.MAX_VALUE;
    private LabelSelectedChangedListener listener;

    public StudyApplyLabelAdapter(int layoutResId, List<SearchLabelEntity> data) {
        super(layoutResId, data);
        setOnItemClickListener((adapter, view, position) -> {
            SearchLabelEntity item = getItem(position);
            // The count covers the whole data, so flags set elsewhere, such as on preselected
            // labels, count too.
            int count = 0;
            for (SearchLabelEntity label : getData()) {
                count += label.isSelected() ? 1 : 0;
            }
            // Only picking is blocked at the limit; dropping a label always goes through. With a
            // maximum of 3 and 3 selected, tapping an unselected label shows the toast and changes
            // nothing, while tapping a selected one drops the count to 2.
            if (!item.isSelected() && count >= maxSelectCount) {
                ToastUtil.showCenter("最多选择" + maxSelectCount + "个标签");
                return;
            }
            item.setSelected(!item.isSelected());
            notifyItemChanged(position);
            if (listener != null) {
                // count was taken before the flip, so a pick adds 1 and a drop subtracts 1. For
                // example, 2 selected plus a pick reports 3.
                listener.onChange(item, count + (item.isSelected() ? 1 : -1));
            }
        });
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    public void setOnSelectedChangedListener(LabelSelectedChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SearchLabelEntity item) {
        holder.setText(R.id.studyTvLabel, item.getName());
        // The colors come only from the flag, so a row shows a change only after it is rebound.
        holder.setTextColor(R.id.studyTvLabel, item.isSelected() ? 0xFFFFFFFF : 0xFF666666);
        holder.setBackgroundColor(R.id.studyTvLabel, item.isSelected() ? 0xFFFF7385 : 0xFFF2F2F2);
    }
}
