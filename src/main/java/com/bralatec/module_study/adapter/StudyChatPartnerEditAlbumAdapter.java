/*
 * Binds media entities as view-only photo tiles. Each bind loads the entity's URI through the
 * image URL fixer, with a default cover as placeholder. It then hides the add label, delete icon
 * and re-upload bar that the item layout also holds.
 */
package com.bralatec.module_study.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bralatec.lib_base.bean.media.RichMediaEntity;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.module_study.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * A chat-mate's album as it stands: the pictures only, no add tile or delete.
 */
public class StudyChatPartnerEditAlbumAdapter extends BaseQuickAdapter<RichMediaEntity, BaseViewHolder> {

    public StudyChatPartnerEditAlbumAdapter(int layoutResId, List<RichMediaEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RichMediaEntity item) {
        Glide.with(holder.itemView).load(UrlUtils.fixImageUrl(item.getUri())).placeholder(R.drawable.study_video_cover_default)
                .into((ImageView) holder.getView(R.id.studyIvPhoto));
        // These three views are set to gone on every bind, so no row of this adapter shows them,
        // whatever their default visibility in the layout.
        holder.setGone(R.id.studyTvAdd, true);
        holder.setGone(R.id.studyIvDel, true);
        holder.setGone(R.id.studyLinReupload, true);
    }
}
