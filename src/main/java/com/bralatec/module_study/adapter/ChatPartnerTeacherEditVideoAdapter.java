package com.bralatec.module_study.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bralatec.module_study.R;
import com.bralatec.module_study.helper.StudyViewGlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * The intro video slots: a video (its cover to play it, delete, and after a failed check the
 * re-upload) or, for a null item, an empty slot to add one.
 */
public class ChatPartnerTeacherEditVideoAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    private boolean checkFail;

    public ChatPartnerTeacherEditVideoAdapter(int layoutResId, List<LocalMedia> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.studyIvDel, R.id.studyVideo, R.id.studyLinReupload);
    }

    /** After an upload that failed, videos without an address offer to upload again. */
    public void setCheckFail(boolean checkFail) {
        this.checkFail = checkFail;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LocalMedia item) {
        boolean empty = item == null;
        holder.setGone(R.id.studyTvAdd, !empty);
        holder.setGone(R.id.studyIvDel, empty);
        holder.setGone(R.id.studyLinReupload, empty || !checkFail || !TextUtils.isEmpty(item.getCutPath()));
        holder.setGone(R.id.studyVideo, empty);
        if (!empty) {
            ImageView cover = holder.getView(R.id.studyVideo);
            StudyViewGlideUtil.showChatMateVideoCover(cover, TextUtils.isEmpty(item.getParentFolderName())
                    ? item.getCompressPath() : item.getParentFolderName());
        }
    }
}
