package com.bralatec.lib_common.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralatec.lib_common.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a form, then an add tile while more may be added. While editing each picture
 * has its delete button; after an upload a picture without an address offers to upload again.
 */
public class UploadImageAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public boolean showMaxCountTipOnAddView;
    public int maxSelectCount = 9;
    private boolean mEditing = true;
    private int mCount;

    public UploadImageAdapter(int layoutResId, List<LocalMedia> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.studyIvDel, R.id.studyLinReupload);
    }

    /**
     * Shows the pictures; editing adds the add tile (as a last, empty row) while fewer than the
     * most are picked.
     */
    public void setDataAndUpdate(List<LocalMedia> list, boolean editing) {
        mEditing = editing;
        mCount = list.size();
        List<LocalMedia> rows = new ArrayList<>(list);
        if (editing && list.size() < maxSelectCount) {
            rows.add(null);
        }
        setList(rows);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LocalMedia item) {
        ImageView photo = holder.getView(R.id.studyIvPhoto);
        TextView add = holder.getView(R.id.studyTvAdd);
        boolean isAdd = item == null;
        add.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        if (isAdd) {
            add.setText(showMaxCountTipOnAddView ? "+ 添加\n" + mCount + "/" + maxSelectCount : "+ 添加");
            Glide.with(photo).clear(photo);
            photo.setImageDrawable(null);
        } else {
            Glide.with(photo).load(item.getRealPath()).into(photo);
        }
        holder.setGone(R.id.studyIvDel, isAdd || !mEditing);
        boolean failed = !isAdd && !mEditing && (item.getCutPath() == null || item.getCutPath().isEmpty());
        holder.setGone(R.id.studyLinReupload, !failed);
    }
}
