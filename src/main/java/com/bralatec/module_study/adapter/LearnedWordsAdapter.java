package com.bralatec.module_study.adapter;

import android.view.View;

import com.bralatec.lib_base.bean.study.EnglishWordEntity;
import com.bralatec.lib_common.utils.EnglishWordHelperKt;
import com.bralatec.module_study.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Learned or favourite words: the word, then its meaning or (hidden) its phonetic, a play button,
 * and in edit mode a check box.
 */
public class LearnedWordsAdapter extends BaseQuickAdapter<EnglishWordEntity, BaseViewHolder> {

    private boolean edit;

    public LearnedWordsAdapter(int layoutResId, List<EnglishWordEntity> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.checkBox, R.id.ivPlay, R.id.tvValue);
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    @Override
    protected void convert(BaseViewHolder holder, EnglishWordEntity word) {
        EnglishWordEntity.WordDetail detail = word.getDetail();
        String phonetic = detail == null || detail.getUsphone() == null ? "" : "/" + detail.getUsphone() + "/";
        holder.setText(R.id.tvWord, word.getHeadWord())
                .setText(R.id.tvValue, word.isShowValue() ? EnglishWordHelperKt.getEnglishWordMeaning(word, true) : phonetic);
        View checkBox = holder.getView(R.id.checkBox);
        checkBox.setVisibility(edit ? View.VISIBLE : View.GONE);
        checkBox.setSelected(word.isSelected());
    }
}
