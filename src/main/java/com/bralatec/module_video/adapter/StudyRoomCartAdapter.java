/*
 * Binds course rows for a study room cart list, one row per call of the base adapter's convert
 * callback, which may reuse a recycled holder. Each row shows the course name, at most two labels
 * in a nested horizontal list, a price with a smaller currency sign, a struck-through original
 * price when it is higher, a cover image and an apply count. The admin flag passed to the
 * constructor decides whether the row shows the action buttons or the equipped text. Taps on the
 * action views reach the base adapter's child click listener, and binding row 0 also writes the
 * top flag onto its bean.
 */
package com.bralatec.module_video.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.bralatec.lib_base.bean.label.LabelEntity;
import com.bralatec.lib_base.bean.statistic.CourseStatisticsEntity;
import com.bralatec.lib_base.bean.study.ShopCartCourseDetailsEntity;
import com.bralatec.lib_base.util.StringUtil;
import com.bralatec.lib_common.utils.BaseGlideRequestHelper;
import com.bralatec.lib_common.utils.RecyclerViewUtils;
import com.bralatec.lib_common.widget.FixedLinearLayoutManager;
import com.bralatec.module_video.R;

import java.util.ArrayList;
import java.util.List;

public class StudyRoomCartAdapter extends BaseQuickAdapter<ShopCartCourseDetailsEntity, BaseViewHolder> {

    /**
     * Set once by the constructor and read on every bind; true shows the four action buttons and
     * the divider, false shows only the equipped text.
     */
    boolean mIsAdmin = false;

    public StudyRoomCartAdapter(List<ShopCartCourseDetailsEntity> data, boolean isAdmin) {
        super(R.layout.video_study_adapter_cart_dialog, data);
        mIsAdmin = isAdmin;
                // Taps on these ids go to the base adapter's child click listener instead of the
                // row click; tvEquipped is not listed, so it has no child click.
                addChildClickViewIds(
        R.id.tvExplains,
        R.id.tvSend,
        R.id.tvSoldOut,
        R.id.tvGoTop,
        R.id.viewTop);
    }

    /**
     * Because holders are reused, both the admin and non-admin paths set the visibility of all six
     * action and equipped views, and the price and apply-count views are reset before their
     * conditions are checked, so nothing is left over from an earlier row.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShopCartCourseDetailsEntity bean) {
        // A row with no course document is skipped. Its course views are cleared first so a
        // recycled holder does not keep what the previous row bound into it.
        if (bean == null || bean.getCourseDocument() == null) {
            baseViewHolder.setText(R.id.tvTitle, "");
            baseViewHolder.setText(R.id.tvPrice, "");
            baseViewHolder.setGone(R.id.tvOriginalPrice, true);
            baseViewHolder.setGone(R.id.studyTvApplyCount, true);
            RecyclerView labelRecyclerView = baseViewHolder.getView(R.id.recyclerView);
            labelRecyclerView.setAdapter(null);
            RImageView ivCover = baseViewHolder.getView(R.id.ivBg);
            Glide.with(getContext()).clear(ivCover);
            ivCover.setImageResource(R.mipmap.common_video_placeholder);
            return;
        }

        RTextView tvExplains = baseViewHolder.findView(R.id.tvExplains);
        RTextView tvSend = baseViewHolder.findView(R.id.tvSend);
        RTextView tvSoldOut = baseViewHolder.findView(R.id.tvSoldOut);
        RTextView tvGoTop = baseViewHolder.findView(R.id.tvGoTop);
        TextView tvEquipped = baseViewHolder.findView(R.id.tvEquipped);
        View viewBaseLine = baseViewHolder.findView(R.id.viewBaseLine);
        // The position of this bean in the adapter's data list, not the holder's layout position,
        // so it follows the list order at the moment of binding.
        int itemPosition = getItemPosition(bean);
        // The first item is always treated as the pinned one
        if (itemPosition == 0) {
            // The flag is written onto the bean itself, and this method never sets it back to
            // false.
            bean.setTop(true);
        }
        if (mIsAdmin) {
            tvExplains.setVisibility(View.VISIBLE);
            tvSend.setVisibility(View.VISIBLE);
            tvSoldOut.setVisibility(View.VISIBLE);
            tvGoTop.setVisibility(View.VISIBLE);
            viewBaseLine.setVisibility(View.VISIBLE);
            tvEquipped.setVisibility(View.GONE);
            // On the first row the go-top button gets the hint colour for its border and text.
            // Every other row gets the accent colour, and the background is white in all cases.
            if (itemPosition == 0) {
                if (bean.isTop()) {
                    tvGoTop.getHelper().setBackgroundColorNormal(getContext().getResources().getColor(R.color.white));
                    tvGoTop.getHelper().setBorderColorNormal(getContext().getResources().getColor(R.color.em_base_color_text_hint));
                    tvGoTop.setTextColor(getContext().getResources().getColor(R.color.em_base_color_text_hint));
                } else {
                    tvGoTop.getHelper().setBackgroundColorNormal(getContext().getResources().getColor(R.color.white));
                    tvGoTop.getHelper().setBorderColorNormal(getContext().getResources().getColor(R.color.colorAccent));
                    tvGoTop.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
                }
            } else {
                tvGoTop.getHelper().setBackgroundColorNormal(getContext().getResources().getColor(R.color.white));
                tvGoTop.getHelper().setBorderColorNormal(getContext().getResources().getColor(R.color.colorAccent));
                tvGoTop.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
            }
        } else {
            // Non-admin rows hide all action buttons and the divider and show only the equipped
            // text.
            tvExplains.setVisibility(View.GONE);
            tvSend.setVisibility(View.GONE);
            tvSoldOut.setVisibility(View.GONE);
            tvGoTop.setVisibility(View.GONE);
            viewBaseLine.setVisibility(View.GONE);
            tvEquipped.setVisibility(View.VISIBLE);
        }

        TextView tvTitle = baseViewHolder.findView(R.id.tvTitle);

        tvTitle.setText(bean.getCourseDocument().getName());

        List<LabelEntity> labels = bean.getCourseDocument().getLabels();
        RecyclerView recyclerView = (RecyclerView) baseViewHolder.getView(R.id.recyclerView);
        // A new horizontal layout manager is set on every bind. Returning false from
        // canScrollHorizontally stops the label strip from being dragged sideways inside the row.
        recyclerView.setLayoutManager(new FixedLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }
                }
        );
        // Without this count check, each rebind of a recycled holder would stack one more spacing
        // decoration on the label list.
        if(recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(RecyclerViewUtils.getItemDecoration(0, 6));
        }
        // Only the first two labels are shown on a single line
        recyclerView.post(() -> {
            if (labels != null) {
                if (labels.size() <= 2) {
                    StudyRoomLabelAdapterOneLine adapterOneLine = new StudyRoomLabelAdapterOneLine(R.layout.study_adapter_label, labels);
                    adapterOneLine.setRvRight(recyclerView.getRight());
                    adapterOneLine.setRvleft(recyclerView.getLeft());
                    recyclerView.setAdapter(adapterOneLine);
                } else {
                    // Only indices 0 and 1 are copied into a new list, and the source list is left
                    // unchanged. For example, five labels give a two-item list and the other three
                    // are not shown.
                    List<LabelEntity> labels1 = new ArrayList<>();
                    labels1.add(labels.get(0));
                    labels1.add(labels.get(1));
                    StudyRoomLabelAdapterOneLine adapterOneLine = new StudyRoomLabelAdapterOneLine(R.layout.study_adapter_label, labels1);
                    adapterOneLine.setRvRight(recyclerView.getRight());
                    adapterOneLine.setRvleft(recyclerView.getLeft());
                    recyclerView.setAdapter(adapterOneLine);
                }

            }
        });


        TextView tvPrice = baseViewHolder.getView(R.id.tvPrice);

        String priceStr = "￥" + bean.getCourseDocument().getPrice();

        SpannableString spannableString = new SpannableString(priceStr);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.5f);
        // The span covers only index 0, the currency sign, and draws it at half size. For example,
        // in "￥99" only "￥" is shrunk.
        spannableString.setSpan(relativeSizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrice.setText(spannableString);

        TextView tvOriginalPrice = baseViewHolder.getView(R.id.tvOriginalPrice);
        // Hidden first, so it stays hidden unless the comparison below passes.
        tvOriginalPrice.setVisibility(View.GONE);
        // Shown only when the original price is strictly higher. The int cast drops any fraction,
        // so an original price of 129.9 is shown as "￥129" with a strikethrough over the whole
        // string.
        if (bean.getCourseDocument().getOriginalPrice() > bean.getCourseDocument().getPrice()) {
            tvOriginalPrice.setVisibility(View.VISIBLE);
            String oriString = "￥" + (int) bean.getCourseDocument().getOriginalPrice();
            SpannableString spannableString1 = new SpannableString(oriString);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            spannableString1.setSpan(strikethroughSpan, 0, oriString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvOriginalPrice.setText(spannableString1);
        } else {
            tvOriginalPrice.setVisibility(View.GONE);
        }


        // Asks the helper for a resized form of the cover URL, with 500 as its size argument.
        String url = BaseGlideRequestHelper.getResizeUrl(bean.getCourseDocument().getCover(), 500);

        // The placeholder is shown both while loading and on failure, and centerCrop fills the
        // view, cropping the overflow.
        Glide.with(getContext())
                .load(url)
                .placeholder(R.mipmap.common_video_placeholder)
                .error(R.mipmap.common_video_placeholder)
                .centerCrop()
                .into((RImageView) baseViewHolder.getView(R.id.ivBg));

        CourseStatisticsEntity courseStatistic = bean.getCourseDocument().getCourseStatistic();
        // Hidden by default. The text is still filled on both paths: a missing statistic gives "0"
        // and stays hidden, and a count is shown only when it is above 0.
        baseViewHolder.getView(R.id.studyTvApplyCount).setVisibility(View.GONE);
        if (courseStatistic == null) {
            ((TextView) baseViewHolder.getView(R.id.studyTvApplyCount)).setText(
                    String.format(getContext().getString(R.string.got_n_study), "0")
            );
        } else {
            ((TextView) baseViewHolder.getView(R.id.studyTvApplyCount)).setText(String.format(getContext().getString(R.string.got_n_study), StringUtil.getCommentNum(courseStatistic.getApplyCount())));
            if (courseStatistic.getApplyCount() > 0) {
                baseViewHolder.getView(R.id.studyTvApplyCount).setVisibility(View.VISIBLE);
            }
        }
    }
}
