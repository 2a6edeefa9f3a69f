/*
 * Shows a points leaderboard. The ranking comes from PointsRankingViewModel; the first three
 * entries fill fixed header slots and the rest fill a RecyclerView list. A load runs at start, on
 * retry from the error page, when the user profile changes and when a user-points event arrives,
 * and each load replaces both the header and the list. Around each request the page switches
 * between loading, content and error states. Tapping a header avatar or a list row opens that
 * user's user-center screen when the entry has a non-empty user id.
 */
package com.bralatec.module_my.activity.points;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.points.PointsRankingUserEntity;
import com.bralatec.lib_base.bean.points.UserPointsEntity;
import com.bralatec.lib_base.event.business.CommonEvent;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.util.AntiShakeHelper;
import com.bralatec.lib_common.base.BaseStateActivity;
import com.bralatec.lib_common.router.RouterUserCenter;
import com.bralatec.lib_common.ui.viewholder.BindingViewHolder;
import com.bralatec.lib_common.utils.SpanUtil;
import com.bralatec.module_login.R;
import com.bralatec.module_login.databinding.ActivityPointsRankingSimpleBinding;
import com.bralatec.module_login.databinding.LayoutItemPointsRankingWithPendantBinding;
import com.bralatec.module_my.activity.points.vm.PointsRankingViewModel;
import com.bralatec.module_my.event.UserModuleEventConstantsInternal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PointsRankingSimpleActivity extends BaseStateActivity<ActivityPointsRankingSimpleBinding, PointsRankingViewModel>  {

    @Override
    public int layoutId() {
        return R.layout.activity_points_ranking_simple;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        BarUtils.transparentStatusBar(this);

        setupUi();
        // Loading is shown before the first request so the content area stays covered until the
        // observer reports success or failure.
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
        // Root view handed to the base class for its loading, content and error states.
        return binding.layoutContentContainer;
    }

    private RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    private void setupUi() {

        // Any profile update triggers a full reload, whatever the value of userUpdated.
        UserManager.getInstance().addUserObserver(new UserManager.DefaultUserProfileObserver() {
            @Override
            public void onUserProfileUpdated(UserManager.UserProfile profile, boolean userUpdated) {
                loadData();
            }
        }, this);

        // A points-change event reloads the ranking; the event payload itself is ignored.
        UserModuleEventConstantsInternal.observeEvent(UserModuleEventConstantsInternal.EVENT_USER_POINTS, this, new Observer<CommonEvent<UserPointsEntity>>() {
            @Override
            public void onChanged(CommonEvent<UserPointsEntity> commonEvent) {
                loadData();
            }
        });

        binding.ivNavBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RecyclerView recyclerView = getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RankingAdapter adapter = new RankingAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Negative positions, such as -1 for a row that is no longer bound, are dropped,
                // as are clicks after the page stops being active.
                if (!isUiActive() || position < 0) {
                    return;
                }
                // Rapid repeated taps are swallowed here before any navigation happens.
                if (AntiShakeHelper.newInstance().checkIfTooFast()){
                    return;
                }
                PointsRankingUserEntity item = (PointsRankingUserEntity)adapter.getItem(position);
                if (!TextUtils.isEmpty(item.getUserId())){
                    RouterUserCenter.navigateUserCenterScreen(item.getUserId());
                }
            }
        });

        // The three header avatars share one listener with a 100 ms debounce. It reads the entity
        // that populateUserPoints stored as the view's tag, so a tap before the first successful
        // load finds a null tag and does nothing.
        ClickUtils.applyGlobalDebouncing(Arrays.asList(
                binding.layoutHeader.layoutPendantImage1,
                binding.layoutHeader.layoutPendantImage2,
                binding.layoutHeader.layoutPendantImage3
        ).toArray(new View[0]), 100L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PointsRankingUserEntity entity = (PointsRankingUserEntity) v.getTag();

                if (entity != null && !TextUtils.isEmpty(entity.getUserId())){
                    RouterUserCenter.navigateUserCenterScreen(entity.getUserId());
                }
            }
        });
    }

    private void loadData() {
        // The observer reads second as the success flag and forth as the ranking list. On failure
        // the error page is shown, and its retry button comes back through onPageErrorRetryClick.
        viewModel.getPointsRanking(false, this, new Observer<Tuple5<Object, Boolean, Object, List<PointsRankingUserEntity>, BusinessErrorException>>() {
            @Override
            public void onChanged(Tuple5<Object, Boolean, Object, List<PointsRankingUserEntity>, BusinessErrorException> listBooleanVoidErrorTuple4) {
                if(listBooleanVoidErrorTuple4.second){
                    showPageContent();
                    populateData(listBooleanVoidErrorTuple4.forth);
                }else{
                    showPageError(null, null);
                }
            }
        }, true);
    }

    /**
     * Splits the ranking: index 0 goes to the center slot, 1 to the left slot, 2 to the right
     * slot, and index 3 onward to the list. With 10 entries the list gets 7 rows (ranks 4 to 10).
     * With 2 entries the center and left slots show, the right slot is hidden and the list is
     * empty. Every slot is set visible or gone on each call, so a shorter reload hides slots left
     * over from an earlier one.
     */
    private void populateData(List<PointsRankingUserEntity> list){

        List<PointsRankingUserEntity> sublist;

        if (list.size() > 3) {
            // 前三名在头部展示
            sublist = list.subList(3, list.size());
        } else {
            sublist = Collections.emptyList();
        }
        RankingAdapter adapter = (RankingAdapter) getRecyclerView().getAdapter();
        adapter.setList(sublist);

        if (list.size() > 0){
            binding.layoutHeader.layoutCenter.setVisibility(View.VISIBLE);
            populateUserPoints(list.get(0), 1);
        } else {
            binding.layoutHeader.layoutCenter.setVisibility(View.GONE);
        }

        if (list.size() > 1){
            binding.layoutHeader.layoutLeft.setVisibility(View.VISIBLE);
            populateUserPoints(list.get(1), 2);
        } else {
            binding.layoutHeader.layoutLeft.setVisibility(View.GONE);
        }

        if (list.size() > 2){
            binding.layoutHeader.layoutRight.setVisibility(View.VISIBLE);
            populateUserPoints(list.get(2), 3);
        } else {
            binding.layoutHeader.layoutRight.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header slot chosen by rank; only 1, 2 and 3 do anything. The tag set here is what
     * the avatar click listener reads.
     */
    private void populateUserPoints(PointsRankingUserEntity entity, int rank){
        if (rank == 1){
            binding.layoutHeader.layoutPendantImage1.displayAvatar(entity.getUserAvatar());
            binding.layoutHeader.layoutPendantImage1.setTag(entity);
            binding.layoutHeader.tvUserName1.setText(entity.getUserName());

            String text = String.format("总积分:%s", entity.getPoints());
            // The text is the four-character label 总积分: followed by the points, so the range 4 to
            // text.length() covers only the points value. For example, 总积分:350 has length 7 and
            // gives 4..7, which covers 350.
            binding.layoutHeader.tvUserPoints1.setText(SpanUtil.createPriceText(text, 1.4f, 4, text.length(), 0xffffb23b));

        } else if (rank == 2){
            binding.layoutHeader.layoutPendantImage2.displayAvatar(entity.getUserAvatar());
            binding.layoutHeader.layoutPendantImage2.setTag(entity);
            binding.layoutHeader.tvUserName2.setText(entity.getUserName());

            String text = String.format("总积分:%s", entity.getPoints());
            binding.layoutHeader.tvUserPoints2.setText(SpanUtil.createPriceText(text, 1.4f, 4, text.length(), 0xffffb23b));
        } else if (rank == 3){
            binding.layoutHeader.layoutPendantImage3.displayAvatar(entity.getUserAvatar());
            binding.layoutHeader.layoutPendantImage3.setTag(entity);
            binding.layoutHeader.tvUserName3.setText(entity.getUserName());

            String text = String.format("总积分:%s", entity.getPoints());
            binding.layoutHeader.tvUserPoints3.setText(SpanUtil.createPriceText(text, 1.4f, 4, text.length(), 0xffffb23b));
        }

    }

    /**
     * Adapter for ranks after the third; it starts empty, and setList replaces its contents on
     * each load.
     */
    class RankingAdapter extends BaseQuickAdapter<PointsRankingUserEntity, BindingViewHolder<LayoutItemPointsRankingWithPendantBinding>> {

        /**
         * Same orange as the 0xffffb23b used for the header points.
         */
        int mPriceColor = Color.parseColor("#FFB23B");

        public RankingAdapter() {
            super(R.layout.layout_item_points_ranking_with_pendant, new ArrayList<>());
        }

        @Override
        protected void convert(BindingViewHolder<LayoutItemPointsRankingWithPendantBinding> holder, PointsRankingUserEntity pointsTaskEntity) {
            LayoutItemPointsRankingWithPendantBinding layoutItemPointsRankingBinding = holder.getDataBinding();

            // Odd adapter positions get a light grey background and even ones white, which stripes
            // the rows; adapter position 0 is the fourth-ranked user. Both branches set a color,
            // so a recycled row never keeps its previous stripe.
            if ((holder.getBindingAdapterPosition() & 0x1) != 0) {
                holder.itemView.setBackgroundColor(0xfff8f8f8);
            } else {
                holder.itemView.setBackgroundColor(0xffffffff);
            }

            layoutItemPointsRankingBinding.layoutPendantImage.displayAvatar(pointsTaskEntity.getUserAvatar());
            layoutItemPointsRankingBinding.tvPointsUserName.setText(pointsTaskEntity.getUserName());
            // The rank shown comes from the entity's own rank field, not from the row position.
            layoutItemPointsRankingBinding.tvPointsUserRank.setText(String.valueOf(pointsTaskEntity.getRank()));

            // The text ends with the two-character suffix 积分, so the range 0 to length minus 2
            // covers just the number. For example, 120积分 has length 5 and gives 0..3.
            String points = String.format("%s积分", pointsTaskEntity.getPoints());

            layoutItemPointsRankingBinding.tvPointsUserPoints.setText(
                    SpanUtil.createPriceText(points, 1.4f, 0, points.length() - 2, mPriceColor)
            );
        }

    }

}
