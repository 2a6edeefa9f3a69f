/*
 * Shows thumbnails in a feedback image-upload grid, one row per image path string, each with a
 * close button. An empty string is drawn as a blank slot with no close button and no handlers.
 * Because the class keeps its own listener, registering through setOnItemClickListener leaves the
 * base listener unset, so the base row-level handlers are never attached. Taps on the thumbnail
 * and on the close button instead report the tapped view and the position separately.
 */
package com.bralatec.module_login.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.bralatec.lib_common.utils.BaseGlideRequestHelper;
import com.bralatec.module_login.databinding.LoginAdapterFeedbackImageBinding;
import com.bralatec.module_login.listener.OnRecyclerViewItemClickListener;

import java.util.List;

/**
 * Describe 用于上传图片
 */
public class FeedbackAdapter extends BaseRecyclerViewAdapter<String> {

    /**
     * Shadows the base class field, which is why the base row click handlers stay detached.
     */
    private OnRecyclerViewItemClickListener onItemClickListener;

    public FeedbackAdapter(List<String> data, boolean isSizeCorrect) {
        super(data, isSizeCorrect);
    }

    @Override
    protected ViewBinding getViewBinding(int viewType, LayoutInflater inflater, ViewGroup container) {
        return LoginAdapterFeedbackImageBinding.inflate(inflater, container, false);
    }

    @Override
        protected void setData(ViewBinding viewBinding, int position, String entity) {
        if (viewBinding instanceof LoginAdapterFeedbackImageBinding) {
            LoginAdapterFeedbackImageBinding binding = (LoginAdapterFeedbackImageBinding) viewBinding;

            if (TextUtils.isEmpty(entity)) {
                // Views are recycled, so the image, visibility and handlers are all reset to stop
                // a blank slot from keeping a previous row's picture or taps.
                binding.thumbnail.setImageDrawable(null);
                binding.btnClose.setVisibility(View.GONE);
                binding.thumbnail.setOnClickListener(null);
                binding.btnClose.setOnClickListener(null);
                return;
            }

            // The 72dp target size is converted to pixels for the loader.
            BaseGlideRequestHelper.showCover(Utils.getApp(), binding.thumbnail, entity, position, SizeUtils.dp2px(72.0f));

            binding.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            binding.btnClose.setVisibility(View.VISIBLE);
            if (onItemClickListener != null) {
                ImageView thumbnail = binding.thumbnail;
                ImageView btnClose = binding.btnClose;
                // These lambdas capture the position from bind time, so after an item is removed
                // the other rows must be rebound before they report current indexes.
                binding.thumbnail.setOnClickListener(view1 -> onItemClickListener.onItemClick(thumbnail, position));
                binding.btnClose.setOnClickListener(view1 -> onItemClickListener.onItemClick(btnClose, position));
            }

        }
    }

    @Override
    public void setOnItemClickListener(OnRecyclerViewItemClickListener clickListener){
        this.onItemClickListener = clickListener;
    }

    @Override
    protected int getListSize(int size) {
        // With isSizeCorrect false, getItemCount returns this 0, so for example a list of 3 paths
        // shows no rows.
        return 0;
    }

    @Override
    protected int getViewType(int position) {
        return 0;
    }
}
