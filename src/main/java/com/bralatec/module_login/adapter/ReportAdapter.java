/*
 * Shows report-reason dictionary entries as labels, with the text set from each entry's value and
 * colours chosen by its selected flag. Resources are read once from the application context in the
 * constructor. To change a selection, the caller updates isSelected and notifies the adapter so
 * that convert runs again.
 */
package com.bralatec.module_login.adapter;

import android.content.res.Resources;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.helper.RTextViewHelper;
import com.bralatec.lib_base.bean.common.DictionaryEntity;
import com.bralatec.module_login.R;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<DictionaryEntity, BaseViewHolder> {

    private Resources resources;

    public ReportAdapter(int layoutResId, @Nullable List<DictionaryEntity> data) {
        super(layoutResId, data);
        this.resources = Utils.getApp().getResources();
    }

    @Override
    protected void convert(BaseViewHolder helper, DictionaryEntity item) {
        helper.setText(R.id.tvName, item.getValue());
        RTextView tvName = helper.getView(R.id.tvName);
        RTextViewHelper rTextViewHelper = tvName.getHelper();
        // Both branches set the background, border and text colour, so a recycled view never keeps
        // the other state's colours.
        if (item.isSelected()) {
            rTextViewHelper.setBackgroundColorNormal(resources.getColor(R.color.color_19ff7385));
            rTextViewHelper.setBorderColorNormal(resources.getColor(R.color.color_ffff7385));
            tvName.setTextColor(resources.getColor(R.color.color_ffff7385));
        } else {
            rTextViewHelper.setBackgroundColorNormal(resources.getColor(R.color.white));
            rTextViewHelper.setBorderColorNormal(resources.getColor(R.color.color_999));
            tvName.setTextColor(resources.getColor(R.color.color_999));
        }

    }
}
