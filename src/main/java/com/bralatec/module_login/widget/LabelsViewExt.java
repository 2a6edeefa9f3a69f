/*
 * A label grid that inflates one of two item layouts per label, fills each item with text and an
 * avatar image, sizes items into equal-width columns when mean-column measuring runs, and restyles
 * items when they are selected. Items come in through addLabel, which inflates the layout and
 * hands it to populateItem. Measuring goes through measureMultiLineMean, which resizes every child
 * with updateItemSize before the base multi-line measure. Selection changes pass through
 * setLabelSelect to updateItemViewStatus. The style is read when each label is inflated, so
 * setItemStyle must be called before labels are added.
 */
package com.bralatec.module_login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bralatec.lib_base.util.GlideEngine;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.lib_common.widget.LabelsView;
import com.bralatec.module_login.R;

public class LabelsViewExt extends LabelsView {

    /**
     * Style 1 items have an image, a mask and a checkmark that are resized and toggled; style 2
     * items only change their text colour.
     */
    public static int ITEM_STYLE_1 = 1;
    public static int ITEM_STYLE_2 = 2;
    private int mItemStyle = ITEM_STYLE_1;

    public LabelsViewExt(Context context) {
        super(context);
    }

    public LabelsViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelsViewExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Only views built through this constructor turn on the mean-column layout here.
        setLayoutMean(true);
    }

    @Override
    protected <T> void addLabel(T data, int position, LabelTextProvider<T> labelTextProvider) {

        View view;
        // Any style other than 1 or 2 throws, so a bad setItemStyle value fails when the first
        // label is added.
        if (mItemStyle == ITEM_STYLE_1) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.layout_tag_item1, this, false);
        } else if (mItemStyle == ITEM_STYLE_2) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.layout_tag_item2, this, false);
        } else {
            throw new IllegalArgumentException("unknown mItemStyle=" + mItemStyle);
        }
        // The data and position tags are read back by onClick for the tapped item.
        view.setTag(KEY_DATA, data);
        view.setTag(KEY_POSITION, position);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        addView(view);

        // The item is filled after it is attached, using the same data and position that were
        // stored in its tags.
        populateItem(view, data, position, labelTextProvider);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void measureMultiLineMean(int widthMeasureSpec, int heightSpecSize, int rowSpace, int meanColumn) {
        int count = getChildCount();
        if (count <= 0) {
            return;
        }

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // The gap between columns reuses rowSpace: with width 1080, padding 30 on each side, 4
        // columns and rowSpace 20, this gives 1080 - 60 - 60 = 960, so each cell is 240.
        int componentSize = (widthSize - paddingLeft - paddingRight - (meanColumn - 1) * rowSpace);
        int cellSize = componentSize / meanColumn;
        // A zero or negative width, for example from an empty width spec, leaves the children
        // unsized and skips the base measure.
        if (cellSize <= 0) {
            return;
        }

        for (int child = 0; child < count; child++) {
            View view = getChildAt(child);
            updateItemSize(view, cellSize);
        }
        // Runs after every child has its new width, so the base pass lays out rows from the cell
        // size.
        super.measureMultiLine(widthMeasureSpec, heightSpecSize);
    }

    private void updateItemSize(View view, int cellSize) {
        ViewGroup.LayoutParams itemLayoutParams = view.getLayoutParams();
        // Each item takes exactly one cell in width, while its height follows the content.
        itemLayoutParams.width = cellSize;
        itemLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        if(mItemStyle == ITEM_STYLE_1) {
            ImageView ivLabelImage = view.findViewById(R.id.iv_label_image);
            View viewLabelMask = view.findViewById(R.id.view_label_mask);

            // The style 1 image and mask are made square at cell size, so the mask covers the
            // image exactly.
            ViewGroup.LayoutParams ivLayoutParams = ivLabelImage.getLayoutParams();
            ivLayoutParams.width = cellSize;
            ivLayoutParams.height = cellSize;

            ViewGroup.LayoutParams viewLayoutParams = viewLabelMask.getLayoutParams();
            viewLayoutParams.width = cellSize;
            viewLayoutParams.height = cellSize;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        Object data = v.getTag(KEY_DATA);
        // The position was stored as an Integer by addLabel, so the cast unboxes it.
        int position = (int) v.getTag(KEY_POSITION);
    }

    @Override
    protected void setLabelSelect(View label, boolean select) {
        // The base class updates its own selection first, then the item's visuals are brought in
        // line with it.
        super.setLabelSelect(label, select);

        updateItemViewStatus(label, select);
    }

    private void populateItem(View labelItemView, Object data, int position, LabelTextProvider tagTextProvider) {

        // Both item layouts must contain these two ids, because they are looked up whatever the
        // style is.
        TextView tvLabelText = labelItemView.findViewById(R.id.tv_label_name);
        ImageView ivLabelImage = labelItemView.findViewById(R.id.iv_label_image);

        if (tagTextProvider != null) {
            tvLabelText.setText(tagTextProvider.getLabelText(labelItemView, position, data));

            String labelUrl = tagTextProvider.getLabelUrl(labelItemView, position, data);
            // A non-null URL is normalised and then loaded with the default avatar as placeholder;
            // a null URL shows the default avatar directly.
            if (labelUrl != null) {
                labelUrl = UrlUtils.fixAvatarUrl(labelUrl);
                GlideEngine.createGlideEngine().loadImage(getContext(), labelUrl, R.drawable.common_default_avatar, ivLabelImage);
            } else {
                ivLabelImage.setImageResource(R.drawable.common_default_avatar);
            }
        } else {
            // Without a provider, the label text comes from the data's toString and there is no
            // image URL.
            tvLabelText.setText(data.toString());
            ivLabelImage.setImageResource(R.drawable.common_default_avatar);
        }

    }

    private void updateItemViewStatus(View labelView, boolean selected) {

        try {
            // The root id must match the current style, so items inflated under the other style
            // are left as they are.
            if (mItemStyle == ITEM_STYLE_1 && labelView.getId() == R.id.layout_label_item1) {
                TextView tvLabelText = labelView.findViewById(R.id.tv_label_name);
                ImageView ivLabelImage = labelView.findViewById(R.id.iv_label_image);
                View viewLabelMask = labelView.findViewById(R.id.view_label_mask);
                CheckBox cbLabelCheckmark = labelView.findViewById(R.id.cb_label_checkmark);

                // When selected, the mask is shown, the checkmark is ticked and the text uses the
                // accent colour; when deselected, all three are reverted.
                viewLabelMask.setVisibility(selected ? VISIBLE : GONE);
                cbLabelCheckmark.setChecked(selected);
                if (selected) {
                    tvLabelText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                } else {
                    tvLabelText.setTextColor(ContextCompat.getColor(getContext(), R.color.textColor));
                }
            } else if (mItemStyle == ITEM_STYLE_2 && labelView.getId() == R.id.layout_label_item2) {
                TextView tvLabelText2 = labelView.findViewById(R.id.tv_label_name);
                if (selected) {
                    tvLabelText2.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                } else {
                    tvLabelText2.setTextColor(ContextCompat.getColor(getContext(), R.color.textColor));
                }
            }
        } catch (Exception e) {
        }
    }

    public void setItemStyle(int style) {
        // Only affects labels inflated later and later sizing and status updates; existing
        // children keep their layout.
        this.mItemStyle = style;
    }
}
