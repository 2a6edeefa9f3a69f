/*
 * create empties the flex container and adds one rounded chip for each label with a name. A tap on
 * a chip routes to the topic page with that label's id. The same names, as "#name ", can lead the
 * summary text. Each view is hidden when it ends up empty. setDark and setIsAppendHead take effect
 * only on the next call to create.
 */
package com.bralatec.lib_common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bralatec.lib_base.bean.label.LabelEntity;
import com.bralatec.lib_base.route.RouteCenter;

import java.util.List;

/**
 * Fills a row's tag area with "#label" chips (a tap opens the topic) and its summary text; with
 * append head the labels also lead the summary. Dark chips sit on videos, light ones on white.
 */
public class DynamicLabelCreator {

    private final Context mContext;
    private final String mSubjectType;
    private final FlexBoxLayoutMaxLines mContainer;
    private final List<LabelEntity> mLabels;
    private final TextView mIntroductionView;
    private final String mSummary;
    /**
     * Leading "#label" text is on by default.
     */
    private boolean mAppendHead = true;
    private boolean mDark;

    public DynamicLabelCreator(Context context, String subjectType, FlexBoxLayoutMaxLines container,
                               List<LabelEntity> labels, TextView introductionView, String summary) {
        mContext = context;
        mSubjectType = subjectType;
        mContainer = container;
        mLabels = labels;
        mIntroductionView = introductionView;
        mSummary = summary;
    }

    public void setIsAppendHead(boolean appendHead) {
        mAppendHead = appendHead;
    }

    public void setDark(boolean dark) {
        mDark = dark;
    }

    public void create() {
        // Emptied first so repeated calls to create do not pile up chips.
        mContainer.removeAllViews();
        StringBuilder head = new StringBuilder();
        if (mLabels != null) {
            for (LabelEntity label : mLabels) {
                // Null labels and labels with empty names are skipped both as chips and in the
                // leading text.
                if (label == null || TextUtils.isEmpty(label.name)) {
                    continue;
                }
                mContainer.addView(chip(label));
                // Labels "a" and "b" give the leading text "#a #b " before the summary.
                head.append('#').append(label.name).append(' ');
            }
        }
        // The tag row is hidden when no chip was added.
        mContainer.setVisibility(mContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        // A null summary counts as empty. With appending off, only the summary remains.
        String text = (mAppendHead ? head.toString() : "") + (mSummary == null ? "" : mSummary);
        mIntroductionView.setText(text);
        // The text view is hidden only when the combined text is empty.
        mIntroductionView.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private TextView chip(LabelEntity label) {
        TextView chip = new TextView(mContext);
        // Chips are 20 dp high with an 8 dp gap to the right and 4 dp below, held in margin layout
        // params.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ConvertUtils.dp2px(20f));
        lp.setMargins(0, 0, ConvertUtils.dp2px(8f), ConvertUtils.dp2px(4f));
        chip.setLayoutParams(lp);
        chip.setGravity(Gravity.CENTER);
        chip.setPadding(ConvertUtils.dp2px(6f), 0, ConvertUtils.dp2px(6f), 0);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // The dark or light colours are read here, at chip creation, so setDark must come before
        // create.
        chip.setTextColor(mDark ? Color.WHITE : Color.parseColor("#333333"));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(mDark ? Color.parseColor("#66000000") : Color.parseColor("#F0F0F0"));
        bg.setCornerRadius(ConvertUtils.dp2px(4f));
        chip.setBackground(bg);
        chip.setText("#" + label.name);
        // The chip is tagged with the subject type given to the constructor.
        chip.setTag(mSubjectType);
        // Opens the topic route with this label's id as topic_id.
        chip.setOnClickListener(v -> RouteCenter.getPostcard("/dynamic/topic").withString("topic_id", label.id).navigation());
        return chip;
    }
}
