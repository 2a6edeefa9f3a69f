/*
 * Renders a user's word plans as rows whose widgets sit inside an included info view. Each bind
 * first hides the more icon and the finish tag, then labels the row by selection and completion,
 * fills the cover, name and daily count, and sizes a progress bar. The status label and the
 * progress figures both need the plan statistic and the book. When either is missing, the label
 * reads not completed and the counts and bar are cleared. The bar width is set after layout so it
 * can use its container's measured width.
 */
package com.bralatec.module_study.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.helper.RTextViewHelper;
import com.bralatec.lib_base.bean.statistic.StudyWordPlanStatisticEntity;
import com.bralatec.lib_base.bean.study.StudyWordPlanEntity;
import com.bralatec.lib_base.bean.study.WordsBookEntity;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.module_study.R;

import java.util.List;

public class VocabularyBookSettingAdapter extends BaseQuickAdapter<StudyWordPlanEntity, BaseViewHolder> {

    public VocabularyBookSettingAdapter(int layoutResId, List<StudyWordPlanEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, StudyWordPlanEntity bean) {
        View info = baseViewHolder.getView(R.id.info);
        View ivMore = info.findViewById(R.id.ivMore);
        // Both icons start hidden on every bind so a recycled row does not keep them. The finish
        // tag is shown again below only for a finished plan.
        ivMore.setVisibility(View.INVISIBLE);
        ImageView ivFinishTag = info.findViewById(R.id.ivFinishTag);
        ivFinishTag.setVisibility(View.INVISIBLE);
        //进度
        TextView tvStudyProgress = info.findViewById(R.id.studyProgress);
        View progressLayout = info.findViewById(R.id.progressLayout);
        RTextView tvSetting = info.findViewById(R.id.tvSetting);
        StudyWordPlanStatisticEntity planStatistic = bean.getPlanStatistic();
        WordsBookEntity book = bean.getBook();
        if (bean.isSelected()) {
            tvSetting.setVisibility(View.VISIBLE);
            // The selected row defaults to the currently-studying text. It switches to completed
            // only when the finished count reaches the book's word count, e.g. 120 of 120 or more.
            tvSetting.setText("当前在学");
            if (planStatistic != null && book != null) {
                if (planStatistic.getFinishWordCount() >= book.getWordCount()) {
                    tvSetting.setText("已完成");
                }
            }
            // Selected rows use the pink text colour. Both branches set the same light background,
            // a transparent border and zero border widths.
            tvSetting.setTextColor(getContext().getResources().getColor(R.color.color_ffff7385));
            RTextViewHelper helper = tvSetting.getHelper();
            helper.setBackgroundColorNormal(getContext().getResources().getColor(R.color.color_19ff7385));
            helper.setBorderColorNormal(getContext().getResources().getColor(R.color.color_transparent));
            helper.setBorderWidth(0,0,0,0,0);
        } else {
            // Unselected rows always get a status. It reads completed when finished words reach
            // the total, and not completed otherwise, including when the statistic or the book is
            // null.
            tvSetting.setVisibility(View.VISIBLE);
            if (planStatistic != null && book != null) {
                if (planStatistic.getFinishWordCount() >= book.getWordCount()) {
                    tvSetting.setText("已完成");
                } else {
                    tvSetting.setText("未完成");
                }
            } else {
                tvSetting.setText("未完成");
            }
            tvSetting.setTextColor(getContext().getResources().getColor(R.color.textColorHint));
            RTextViewHelper helper = tvSetting.getHelper();
            helper.setBackgroundColorNormal(getContext().getResources().getColor(R.color.color_19ff7385));
            helper.setBorderColorNormal(getContext().getResources().getColor(R.color.color_transparent));
            helper.setBorderWidth(0,0,0,0,0);
        }

        ImageView ivBg = info.findViewById(R.id.ivBg);
        TextView tvName = info.findViewById(R.id.tvName);
        // Cover and name are only set when the plan has a book.
        if (bean.getBook() != null) {
            Glide.with(getContext()).load(UrlUtils.fixImageUrl(bean.getBook().getCover())).into(ivBg);
            tvName.setText(bean.getBook().getName());
        }

        //每日背词
        TextView tvNumberDay = info.findViewById(R.id.tvNumberDay);
        tvNumberDay.setText(getContext().getResources().getString(R.string.study_recite_word_everyday_number, bean.getDayWordStudyCount()));

        //总单词数
        TextView tvTotal = info.findViewById(R.id.tvTotal);

        if (planStatistic != null && book != null) {
            int finishWordCount = planStatistic.getFinishWordCount();
            int wordCount = book.getWordCount();
            tvTotal.setText(finishWordCount + "/" + wordCount);

            // The tag is shown only when the finished count equals the total word count exactly.
            if (finishWordCount == wordCount) {
                //完成
                ivFinishTag.setVisibility(View.VISIBLE);
            }

            // Posting defers the sizing until after layout, when progressLayout has a measured
            // width. For example, 30 of 120 words on a 400 px container gives 0.25 and a bar 100
            // px wide.
            tvStudyProgress.post(() -> {
                float progress = finishWordCount * 1.0f / wordCount;
                int pWidth = (int) (progressLayout.getWidth() * progress);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tvStudyProgress.getLayoutParams();
                layoutParams.width = pWidth;
                tvStudyProgress.setLayoutParams(layoutParams);
            });
        } else {
            tvTotal.setText("");
            // Without statistics the bar is collapsed to zero width at once, which also clears a
            // width left behind by a recycled row.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tvStudyProgress.getLayoutParams();
            layoutParams.width = 0;
            tvStudyProgress.setLayoutParams(layoutParams);
        }
    }
}
