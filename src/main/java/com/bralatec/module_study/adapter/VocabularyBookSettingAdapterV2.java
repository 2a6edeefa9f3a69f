/*
 * Renders word plans for a plan settings list with its own fixed layout, starting with no data.
 * The selected plan shows a current tag and hides the delete icon. The delete icon is registered
 * as a child click target, so taps on it reach the adapter's child-click listener. Each row also
 * shows the cover, name, daily count, finished/total counts, a progress bar sized after layout,
 * and a line with the estimated days to finish.
 */
package com.bralatec.module_study.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.widget.RTextView;
import com.bralatec.lib_base.bean.statistic.StudyWordPlanStatisticEntity;
import com.bralatec.lib_base.bean.study.StudyWordPlanEntity;
import com.bralatec.lib_base.bean.study.WordsBookEntity;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.module_study.R;

public class VocabularyBookSettingAdapterV2 extends BaseQuickAdapter<StudyWordPlanEntity, BaseViewHolder> {

    public VocabularyBookSettingAdapterV2() {
        super(R.layout.study_adapter_vocabulary_book_setting_v2, null);
        // Only ivDel is registered, so no other view in the row reports child clicks.
        addChildClickViewIds(R.id.ivDel);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, StudyWordPlanEntity bean) {
        //进度
        TextView tvStudyProgress = baseViewHolder.getView(R.id.studyProgress);
        View progressLayout = baseViewHolder.getView(R.id.progressLayout);
        RTextView tvCurrent = baseViewHolder.getView(R.id.tvCurrent);
        ImageView ivDel = baseViewHolder.getView(R.id.ivDel);
        StudyWordPlanStatisticEntity planStatistic = bean.getPlanStatistic();
        WordsBookEntity book = bean.getBook();
        // The current tag and the delete icon are never visible together, so the selected plan
        // offers no delete icon.
        if (bean.isSelected()) {
            tvCurrent.setVisibility(View.VISIBLE);
            ivDel.setVisibility(View.GONE);
        } else {
            tvCurrent.setVisibility(View.GONE);
            ivDel.setVisibility(View.VISIBLE);
        }

        ImageView ivBg = baseViewHolder.getView(R.id.ivBg);
        TextView tvName = baseViewHolder.getView(R.id.tvName);
        if (bean.getBook() != null) {
            Glide.with(getContext()).load(UrlUtils.fixImageUrl(bean.getBook().getCover())).into(ivBg);
            tvName.setText(bean.getBook().getName());
        }

        //每日背词
        TextView tvNumberDay = baseViewHolder.getView(R.id.tvNumberDay);
        tvNumberDay.setText(getContext().getResources().getString(R.string.study_recite_word_everyday_number, bean.getDayWordStudyCount()));

        //总单词数
        TextView tvTotal = baseViewHolder.getView(R.id.tvTotal);

        if (planStatistic != null && book != null) {
            int finishWordCount = planStatistic.getFinishWordCount();
            int wordCount = book.getWordCount();
            tvTotal.setText(finishWordCount + "/" + wordCount);
            // Sized after layout so that progressLayout's measured width is used. For example, 45
            // of 90 words on a 300 px container gives a 150 px bar.
            tvStudyProgress.post(() -> {
                float progress = finishWordCount * 1.0f / wordCount;
                int pWidth = (int) (progressLayout.getWidth() * progress);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tvStudyProgress.getLayoutParams();
                layoutParams.width = pWidth;
                tvStudyProgress.setLayoutParams(layoutParams);
            });
        } else {
            tvTotal.setText("");
            // The reset is posted as well, so it runs after any sizing runnable already queued on
            // this view by an earlier bind.
            tvStudyProgress.post(() -> {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tvStudyProgress.getLayoutParams();
                layoutParams.width = 0;
                tvStudyProgress.setLayoutParams(layoutParams);
            });
        }

        TextView tvEt = baseViewHolder.getView(R.id.tvEt);
        // SpanUtils colours only the segment appended just before setForegroundColor, so only the
        // day count gets the dark colour. The count comes from calPredictFinishDay with the plan's
        // daily study count.
        SpanUtils.with(tvEt)
                .append("预计")
                .append(bean.calPredictFinishDay(bean.getDayWordStudyCount()) + "天")
                .setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_333))
                .append("完成").create();
    }

}
