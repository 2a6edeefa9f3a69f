/*
 * Renders each saved draft as a card with its summary text, one cover image and a relative edit
 * time, and forwards taps to an OperatorListener set by the owner. The cover comes from the
 * draft's video item when one exists, otherwise from its first image addon, with a placeholder
 * when the path is empty. A draft with neither hides the cover and rounds all four corners of the
 * text block. Tapping the card, the summary or the cover reports onItemClickViewDetail, while the
 * edit icon reports onDeletePublishDraft.
 */
package com.bralatec.module_publish.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.helper.RBaseHelper;
import com.bralatec.lib_base.util.OnSingleClickListener;
import com.bralatec.lib_base.util.TimeUtil;
import com.bralatec.lib_common.utils.DisplayUtils;
import com.bralatec.module_publish.R;
import com.bralatec.module_publish.bean.PublishAddon;
import com.bralatec.module_publish.bean.PublishBean;

import java.util.List;

/**
 * 我的草稿列表适配器
 */
public class PublishDraftAdapter extends BaseQuickAdapter<PublishBean, BaseViewHolder> {

    /**
     * May stay null; every click handler below checks it before calling, so taps do nothing until
     * setListener is called.
     */
    OperatorListener listener;
    String TAG = "PublishDraftAdapter";

    public PublishDraftAdapter(int layoutResId, List<PublishBean> data) {
        super(layoutResId, data);
    }

    public void setListener(OperatorListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishBean publishDraft) {
        TextView tvTopicMomentSummary = helper.getView(R.id.draft_publish_text);
        ImageView draftCover = helper.getView(R.id.draft_publish_image_cover);
        ImageView imageEdit = helper.getView(R.id.draft_publish_edit);
        TextView tvEditTime = helper.getView(R.id.draft_publish_time);
        RLinearLayout rootSummary = helper.getView(R.id.draft_publish_text_root);
        //摘要不为空时显示
        if (!TextUtils.isEmpty(publishDraft.getSummary())) {
            tvTopicMomentSummary.setVisibility(View.VISIBLE);
            tvTopicMomentSummary.setText(publishDraft.getSummary());
        } else {
            tvTopicMomentSummary.setVisibility(View.GONE);
        }

        // 12 dp converted to pixels for the current display, e.g. 36 px at density 3, used for the
        // rounded corners.
        int dp12 = DisplayUtils.dp2px(getContext(), 12);
        // A video item takes priority over image addons when choosing the cover.
        if (publishDraft.getVideoItem() != null) {
            PublishAddon videoItem = publishDraft.getVideoItem();
            //根部局
            rootSummary.getHelper().setCornerRadius(0, 0, dp12, dp12);
            draftCover.setVisibility(View.VISIBLE);
            if (videoItem != null) {
                //封面展示
                if (!TextUtils.isEmpty(videoItem.coverPath)) {
                    Glide.with(getContext())
                            .load(videoItem.coverPath)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .into(draftCover);
                } else {
                    Log.e(TAG, "视频的封面null");
                    //设置默认的图片
                    Glide.with(getContext())
                            .load(R.mipmap.common_video_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .into(draftCover);
                }
            } else {
                Log.e(TAG, "string转PublishAddon videoItem失败得到null");
                //设置默认的图片
                Glide.with(getContext())
                        .load(R.mipmap.common_video_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(draftCover);
            }
        } else {
            List<PublishAddon> imageData = publishDraft.getAddonList();
            //根部局
            RBaseHelper baseHelper = rootSummary.getHelper();
            // A null or empty addon list means no cover at all.
            if (imageData != null && imageData.size() > 0) {
                draftCover.setVisibility(View.VISIBLE);
                //上面两个角不是圆角
                baseHelper.setCornerRadius(0, 0, dp12, dp12);
                // Only the first image is used as the cover, even when the draft holds several.
                PublishAddon image = imageData.get(0);
                if (!TextUtils.isEmpty(image.image())) {
                    Glide.with(getContext())
                            .load(image.image())
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .into(draftCover);
                } else {
                    Log.e(TAG, "封面地址为null");
                    //设置默认的图片
                    Glide.with(getContext())
                            .load(R.mipmap.common_video_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .into(draftCover);
                }
            } else {
                //没有图片时隐藏封面
                draftCover.setVisibility(View.GONE);
                //四个角都是固定的圆角
                baseHelper.setCornerRadius(dp12, dp12, dp12, dp12);
            }

        }
        System.currentTimeMillis();
        long insertDate = publishDraft.insertDate;
        // insertDate is handed to TimeUtil to produce a span relative to today, and the 编辑 suffix
        // is appended to that text.
        tvEditTime.setText(TimeUtil.INSTANCE.getTimeSpanByToday(insertDate) + "编辑");
        View rootView = helper.findView(R.id.draft_root);
        // findView returns null when the layout has no draft_root view, so the card-wide click is
        // only wired when that view exists.
        if (rootView != null) {
            //查看详情事件
            rootView.setOnClickListener(new OnSingleClickListener(v -> {
                if (listener != null) {
                    listener.onItemClickViewDetail(publishDraft);
                }
            }, 1000));
        }
        //删除草稿
        imageEdit.setOnClickListener(new OnSingleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit icon's handler is wrapped in OnSingleClickListener with a 2000 ms
                // interval, longer than the card's 1000 ms.
                if (listener != null) {
                    listener.onDeletePublishDraft(publishDraft);
                }
            }
        }, 2000));
        //查看详情事件
        tvTopicMomentSummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The summary and cover handlers have no interval wrapper, so repeated taps each
                // reach onItemClickViewDetail.
                if (listener != null) {
                    listener.onItemClickViewDetail(publishDraft);
                }
            }
        });
        draftCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClickViewDetail(publishDraft);
                }
            }
        });
    }

    /**
     * 草稿操作回调
     */
    public interface OperatorListener {
        /**
         * 当用户点击item的时候
         */
        void onItemClickViewDetail(PublishBean publishDraft);

        /**
         * 当用户点击删除的时候
         */
        void onDeletePublishDraft(PublishBean publishDraft);
    }
}
