/*
 * Binds DictionaryEntity rows into the tvName RTextView through BaseQuickAdapter's convert
 * callback. The first row gets rounded top corners, and a selected entry gets a highlight text
 * color instead of the dark default.
 */
package com.bralatec.lib_common.common.adapter;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.helper.RTextViewHelper;
import com.bralatec.lib_base.bean.common.DictionaryEntity;
import com.bralatec.lib_common.R;

import java.util.List;

/**
 *<pre>
 *     desc   : 通用列表数据
 * </pre>
 */
public class CommonSelectListAdapter extends BaseQuickAdapter<DictionaryEntity, BaseViewHolder> {


    public CommonSelectListAdapter(int layoutResId, List<DictionaryEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert( BaseViewHolder baseViewHolder, DictionaryEntity dictionaryBean) {
        RTextView name = baseViewHolder.getView(R.id.tvName);
        RTextViewHelper helper = name.getHelper();
        // Other rows reset both corners to 0, because a recycled view that last showed row 0 would
        // otherwise keep its 24dp radius.
        if (getItemPosition(dictionaryBean) == 0) {
            helper.setCornerRadiusTopLeft(ConvertUtils.dp2px(24));
            helper.setCornerRadiusTopRight(ConvertUtils.dp2px(24));
        } else {
            helper.setCornerRadiusTopLeft(0f);
            helper.setCornerRadiusTopRight(0f);
        }
        helper.setBackgroundColorNormal(getContext().getResources().getColor(R.color.white));
        // Both branches set a color, for the same recycling reason, so a row that was selected
        // loses the highlight once it shows an unselected entry.
        if (dictionaryBean.isSelected()) {
            baseViewHolder.setTextColor(R.id.tvName, getContext().getResources().getColor(R.color.color_ffff7385));
        } else {
            baseViewHolder.setTextColor(R.id.tvName, getContext().getResources().getColor(R.color.Black_333333));
        }
        baseViewHolder.setText(R.id.tvName, dictionaryBean.getValue());
    }


}
