/*
 * Shows the points leaderboard, with the top three users on a header podium and everyone else in a
 * striped list below. initView makes the status bar transparent, wires the list and an app-bar
 * offset listener in setupUi, shows the loading page and asks PointsRankingViewModel for the
 * ranking. The observer switches to the content page and fills both header and list, or shows the
 * error page, whose retry repeats the same loading sequence. While the app bar collapses, the
 * listener gives the toolbar a solid background once it is close to fully collapsed.
 */
package com.bralatec.module_my.activity.points;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.points.PointsRankingUserEntity;
import com.bralatec.lib_base.extension.ImageViewExtKt;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_common.base.BaseStateActivity;
import com.bralatec.lib_common.ui.viewholder.BindingViewHolder;
import com.bralatec.lib_common.utils.SpanUtil;
import com.bralatec.module_login.R;
import com.bralatec.module_login.databinding.ActivityPointsRankingV2Binding;
import com.bralatec.module_login.databinding.LayoutItemPointsRankingBinding;
import com.bralatec.module_my.activity.points.vm.PointsRankingViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PointsRankingActivityV2 extends BaseStateActivity<ActivityPointsRankingV2Binding, PointsRankingViewModel> {

    @Override
    public int layoutId() {
        return R.layout.activity_points_ranking_v2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        BarUtils.transparentStatusBar(this);

        setupUi();

        showPageLoading(null);

        loadData();
    }

    @Override
    public void onPageErrorRetryClick() {
        super.onPageErrorRetryClick();

        showPageLoading(null);

        loadData();
    }

    @Override
    protected View getLoadingUiRoot() {
        // Hands the recycler view to the base class as the root for the loading UI.
        return binding.recyclerView;
    }

    private void setupUi() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new RankingAdapter());

        // The 98dp threshold is converted to pixels once, and the offset listener below captures
        // it.
        int expandedOffSetThreshold = ConvertUtils.dp2px(98);

        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Guards against offset callbacks arriving after the UI is inactive or the binding is
            // gone.
            if (isUiActive(true) && binding != null) {
                // The toolbar turns solid once the remaining scroll distance falls below the
                // threshold. For example, with a 600px scroll range and a 294px threshold, it is
                // coloured when |verticalOffset| is 306 or more, and it is transparent (0) before
                // that.
                if (Math.abs(verticalOffset) >= binding.appBar.getTotalScrollRange() - expandedOffSetThreshold) {
                    binding.toolbar.setBackgroundColor(-1422200);
                } else {
                    //显示全部
                    binding.toolbar.setBackgroundColor(0);
                }
            }
        });
    }

    private void loadData() {
        // The observer's Tuple5 carries the success flag in second and the ranked users in forth;
        // success fills the page, and anything else shows the error page.
        viewModel.getPointsRanking(false, this, new Observer<Tuple5<Object, Boolean, Object, List<PointsRankingUserEntity>, BusinessErrorException>>() {
            @Override
            public void onChanged(Tuple5<Object, Boolean, Object, List<PointsRankingUserEntity>, BusinessErrorException> triple) {
                if (triple.second) {
                    showPageContent();

                    populateData(triple.forth);
                }else {
                    showPageError(null, null);
                }
            }
        },true);
    }

    private void populateData(List<PointsRankingUserEntity> data) {
        // Indices 0 to 2 go to the header and the list starts at index 3. Five users leave two
        // list rows, and three or fewer leave an empty list. subList is a view backed by data.
        List<PointsRankingUserEntity> originData = data.size() > 3 ? data.subList(3, data.size()) : Collections.emptyList();
        RankingAdapter adapter = (RankingAdapter) binding.recyclerView.getAdapter();
        adapter.setList(originData);

        // Each podium slot is shown only when that many users exist: rank 1 is the centre slot,
        // rank 2 the left and rank 3 the right; missing slots are hidden with GONE.
        if (data.size() > 0) {
            binding.layoutHeader.layoutCenter.setVisibility(View.VISIBLE);
            populateUserPoints(data.get(0), 1);
        } else {
            binding.layoutHeader.layoutCenter.setVisibility(View.GONE);
        }
        if (data.size() > 1) {
            binding.layoutHeader.layoutLeft.setVisibility(View.VISIBLE);
            populateUserPoints(data.get(1), 2);
        } else {
            binding.layoutHeader.layoutLeft.setVisibility(View.GONE);
        }
        if (data.size() > 2) {
            binding.layoutHeader.layoutRight.setVisibility(View.VISIBLE);
            populateUserPoints(data.get(2), 3);
        } else {
            binding.layoutHeader.layoutRight.setVisibility(View.GONE);
        }
    }

    /**
     * rank selects which of the three header slot sets to fill, and any other value changes
     * nothing. The user is stored as the avatar view's tag. "总积分:" is four characters, so the span
     * from 4 to the end covers just the points, for example 4 to 7 in "总积分:120", scaled 1.4 in the
     * same colour as mPriceColor.
     */
    private void populateUserPoints(PointsRankingUserEntity user, int rank) {
        if (rank == 1) {
            binding.layoutHeader.layoutPendantImage1.displayAvatar(user.getUserAvatar());
            binding.layoutHeader.layoutPendantImage1.setTag(user);
            binding.layoutHeader.tvUserName1.setText(user.getUserName());
            String pointsText1 = String.format("总积分:%s", user.getPoints());
            binding.layoutHeader.tvUserPoints1.setText(SpanUtil.createPriceText(pointsText1,1.4f,4, pointsText1.length(),0xffffb23b));
        } else if (rank == 2) {
            binding.layoutHeader.layoutPendantImage2.displayAvatar(user.getUserAvatar());
            binding.layoutHeader.layoutPendantImage2.setTag(user);
            binding.layoutHeader.tvUserName2.setText(user.getUserName());
            String pointsText1 = String.format("总积分:%s", user.getPoints());
            binding.layoutHeader.tvUserPoints2.setText(SpanUtil.createPriceText(pointsText1,1.4f,4, pointsText1.length(),0xffffb23b));
        } else if (rank == 3) {
            binding.layoutHeader.layoutPendantImage3.displayAvatar(user.getUserAvatar());
            binding.layoutHeader.layoutPendantImage3.setTag(user);
            binding.layoutHeader.tvUserName3.setText(user.getUserName());
            String pointsText1 = String.format("总积分:%s", user.getPoints());
            binding.layoutHeader.tvUserPoints3.setText(SpanUtil.createPriceText(pointsText1,1.4f,4, pointsText1.length(),0xffffb23b));
        }
    }

    class RankingAdapter extends BaseQuickAdapter<PointsRankingUserEntity, BindingViewHolder<LayoutItemPointsRankingBinding>> {

        /**
         * The highlight colour is parsed once per adapter and reused for every row's points span.
         */
        int mPriceColor = Color.parseColor("#FFB23B");

        public RankingAdapter() {
            super(R.layout.layout_item_points_ranking,new ArrayList<>());
        }

        @Override
        protected void convert(@NonNull BindingViewHolder<LayoutItemPointsRankingBinding> holder, PointsRankingUserEntity pointsTaskEntity) {
            LayoutItemPointsRankingBinding dataBinding = holder.getDataBinding();

            // Odd adapter positions get a light grey background and even ones white. Both branches
            // set a colour because recycled views keep whatever was set last.
            if((holder.getBindingAdapterPosition() & 1) != 0) {
                holder.itemView.setBackgroundColor(0xFFF8F8F8);
            }else {
                holder.itemView.setBackgroundColor(Color.WHITE);
            }

            ImageViewExtKt.load(dataBinding.ivPointsUserAvatar,
                    pointsTaskEntity.getUserAvatar(),
                    R.mipmap.common_default_avatar,
                    R.mipmap.common_default_avatar,
                    R.mipmap.common_default_avatar,false);

            dataBinding.tvPointsUserName.setText(pointsTaskEntity.getUserName());
            // The rank comes from the entity, not the row position, so list rows stay correct even
            // though the first three users are removed.
            dataBinding.tvPointsUserRank.setText(String.valueOf(pointsTaskEntity.getRank()));

            // The span runs from 0 to length - 2, covering the number and leaving out the
            // two-character 积分 suffix; for example, "85积分" highlights indices 0 to 2.
            String pointsText1 = String.format("%s积分",pointsTaskEntity.getPoints());

            dataBinding.tvPointsUserPoints.setText(SpanUtil.createPriceText(pointsText1,1.4f,0, pointsText1.length() - 2, mPriceColor));
        }
    }
}
