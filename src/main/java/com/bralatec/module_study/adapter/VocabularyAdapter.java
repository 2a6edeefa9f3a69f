/*
 * Binds word books into cells, showing the cover (with a default image while it loads), the name,
 * and the word count followed by 词. A selected badge marks books that already carry a plan id.
 */
package com.bralatec.module_study.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralatec.lib_base.bean.study.WordsBookEntity;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.module_study.R;

import java.util.List;

public class VocabularyAdapter extends BaseQuickAdapter<WordsBookEntity, BaseViewHolder> {

    public VocabularyAdapter(int layoutResId, List<WordsBookEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WordsBookEntity bean) {
        Glide.with(getContext()).load(UrlUtils.fixImageUrl(bean.getCover())).placeholder(R.drawable.ic_cover_default)
                .into((ImageView) baseViewHolder.getView(R.id.ivBg));

        baseViewHolder.setText(R.id.tvName, bean.getName());

        // The count is turned into text before setting, so the int is not treated as a string
        // resource id.
        baseViewHolder.setText(R.id.tvNumber, bean.getWordCount()+"词");

        // TextUtils.isEmpty treats both null and "" as having no plan. Setting visibility in both
        // branches resets recycled cells.
        if (!TextUtils.isEmpty(bean.getPlanId())) {
            baseViewHolder.setVisible(R.id.tvSelected, true);
        } else {
            baseViewHolder.setVisible(R.id.tvSelected, false);
        }

    }
}
