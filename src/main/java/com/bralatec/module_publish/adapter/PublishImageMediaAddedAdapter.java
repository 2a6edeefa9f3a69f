/*
 * Shows the images and videos already attached to a post as square thumbnails, three per row, with
 * a remove button on each real item. Tile size is computed once per view holder from the screen
 * width by getImageParams. An addon without an image is drawn as a blank placeholder cell.
 * Removing an item edits the adapter's list directly, redraws everything and, when hosted in
 * PublishActivityV2, reports the remaining list so the activity can update its buttons.
 */
package com.bralatec.module_publish.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.bralatec.module_publish.R;
import com.bralatec.module_publish.bean.PublishAddon;
import com.bralatec.module_publish.ui.PublishActivityV2;

import java.util.List;

/**
 * 已经添加的数据
 */
public class PublishImageMediaAddedAdapter extends BaseQuickAdapter<PublishAddon, BaseViewHolder> {

    public OnItemDeleteListener onItemDeleteListener;

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

    public PublishImageMediaAddedAdapter(List<PublishAddon> data) {
        super(R.layout.publish_item_added_img_video, data);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        View view = viewHolder.getView(R.id.parent_item_image);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // A count of 3 and a margin of 2 dp give three square tiles per row.
        view.setLayoutParams(getImageParams(getContext(), layoutParams, 3, 1, 2));
    }

    public static RelativeLayout.LayoutParams getImageParams(Context context, RelativeLayout.LayoutParams layoutParams, int count, double scale, int left) {
        // Worked example on a 1080 px wide screen where 1 dp is 3 px: width = 1080 - 30*2 = 1020,
        // tile = 1020/3 - 6*2 = 328 px, used for both height and width.
        int width = context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(10) * 2;
        int i = width / count - DensityUtil.dp2px(left) * 2;
        layoutParams.height = layoutParams.width = i;
        // Margins are zeroed, so the gap between tiles comes only from the size reduction above.
        layoutParams.setMargins(0, 0, 0, 0);
        return layoutParams;
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishAddon addedImageVideo) {
        // Holders are not recycled, so each bound row keeps its own view.
        helper.setIsRecyclable(false);
        if (addedImageVideo != null) {
            ImageView imageView = helper.getView(R.id.publish_additem_imageview);
            View deleteView = helper.getView(R.id.publish_additem_remove);
            ImageView imageViewBg = helper.getView(R.id.publish_additem_place_holder);
            if (addedImageVideo.image() != null) {//有数据的时候
                imageViewBg.setVisibility(View.GONE);
                Glide.with(imageView.getContext().getApplicationContext())
                        .load(addedImageVideo.image())
                        .apply(new RequestOptions().transforms(new CenterCrop(),
                                new RoundedCorners(DensityUtil.dp2px(5))))
                        .into(imageView);
                // If removal leaves exactly one entry, that entry is cleared too: two items minus
                // one gives an empty list rather than one item.
                deleteView.setOnClickListener(v -> {//删除一个数据的时候
                    getData().remove(addedImageVideo);
                    if (getData().size() == 1) {
                        getData().clear();
                    }
                    notifyDataSetChanged();
                    Log.e("setOnClickListener", "删除一个后adapter的数据长度：" + getData().size());
                    // Only a PublishActivityV2 context is told about the new list; other hosts get
                    // no callback.
                    if (v.getContext() instanceof PublishActivityV2) {
                        ((PublishActivityV2) v.getContext()).imageVideoBtnEnableChanged(getData());
                    }
                });
            } else {
                // Placeholder cells hide the remove button and show the addition background
                // instead.
                deleteView.setVisibility(View.GONE);
                imageViewBg.setVisibility(View.VISIBLE);
                imageView.setBackgroundResource(R.drawable.publish_additem_bg);
            }
        }
    }

    public interface OnItemDeleteListener {
        void onItemDeleted();
    }
}
