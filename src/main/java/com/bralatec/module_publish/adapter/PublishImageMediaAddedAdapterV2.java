/*
 * Shows up to nine attached images with remove buttons, plus one trailing empty cell while room
 * remains. getDefItemCount reports one extra row when there are fewer than nine items and all have
 * images, and getItem answers that extra position with a new empty PublishAddon, which convert
 * draws as the placeholder. Removing an item redraws the list, so the count and the placeholder
 * are recomputed, and a PublishActivityV2 host is sent the remaining data.
 */
package com.bralatec.module_publish.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralatec.module_publish.R;
import com.bralatec.module_publish.bean.PublishAddon;
import com.bralatec.module_publish.ui.PublishActivityV2;

import java.util.List;

/**
 * 已经添加的数据
 */
public class PublishImageMediaAddedAdapterV2 extends BaseQuickAdapter<PublishAddon, BaseViewHolder> {

    public PublishImageMediaAddedAdapterV2(List<PublishAddon> data) {
        super(R.layout.publish_item_added_img_video_v2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishAddon addedImageVideo) {
        ImageView imageView = helper.getView(R.id.publish_additem_imageview);
        View deleteView = helper.getView(R.id.publish_additem_remove);
        ImageView imageViewBg = helper.getView(R.id.publish_additem_place_holder);
        // A null addon and an addon without an image both end up as a placeholder cell; each
        // branch resets all three views' visibility because rows are reused.
        if (addedImageVideo != null) {
            if (addedImageVideo.image() != null) {//有数据的时候
                imageViewBg.setVisibility(View.GONE);
                deleteView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                Glide.with(imageView.getContext())
                        .load(addedImageVideo.image())
                        .into(imageView);
                deleteView.setOnClickListener(v -> {//删除一个数据的时候
                    getData().remove(addedImageVideo);
                    notifyDataSetChanged();
                    Log.e("setOnClickListener", "删除一个后adapter的数据长度：" + getData().size());
                    if (v.getContext() instanceof PublishActivityV2) {
                        ((PublishActivityV2) v.getContext()).imageVideoBtnEnableChanged(getData());
                    }
                });
            } else {
                deleteView.setVisibility(View.GONE);
                imageViewBg.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
            }
            return;
        }
        deleteView.setVisibility(View.GONE);
        imageViewBg.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
    }

    @Override
    public PublishAddon getItem(int position) {
        // Positions past the data, which getDefItemCount creates for the placeholder, get a fresh
        // empty addon instead of an index error.
        if (position >= getData().size()) {
            return new PublishAddon();
        }
        return super.getItem(position);
    }

    @Override
    public int getItemViewType(int position) {
        //只有一种条目类型
        return 0;
    }

    @Override
    protected int getDefItemCount() {
        // Worked counts: empty data gives 1 placeholder row, 4 images give 5 rows, 9 images give
        // 9, and 12 entries are capped at 9.
        if (getData().size() < 9 && isAllValidateOrEmpty()) {//不足9个且都有效时,追加一个空的占位条目
            return super.getDefItemCount() + 1;
        } else {
            int itemCount = super.getDefItemCount();
            if (itemCount > 9) {
                return 9;
            } else {
                return itemCount;
            }
        }
    }

    public boolean isAllValidateOrEmpty() {
        List<PublishAddon> data = getData();
        if (data.size() == 0) {
            return true;
        }
        for (PublishAddon publishAddon : data) {
            // An entry without an image means a placeholder is already in the data, so no extra
            // row is added.
            if (publishAddon.image() == null) {//有一个没有图片,说明已经有空的占位条目
                return false;
            }
        }
        return true;
    }
}
