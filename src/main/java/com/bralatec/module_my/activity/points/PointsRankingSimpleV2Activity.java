/*
 * Shows the same points leaderboard as PointsRankingSimpleActivity, using the same view model and
 * the same reload triggers but a different layout. Here the list sits inside the header binding,
 * the header avatars load through ImageViewExtKt.load with the common default avatar, and header
 * points appear as bare numbers with no label or span styling. A successful request goes to
 * populateData, which puts the first three entries into header slots and the rest into the
 * RecyclerView. Each load switches the page between loading, content and error states. Tapping a
 * header avatar or a row opens that user's user-center screen when the user id is non-empty.
 */
package com.bralatec.module_my.activity.points;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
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
import com.bralatec.lib_base.extension.ImageViewExtKt;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.util.AntiShakeHelper;
import com.bralatec.lib_common.base.BaseStateActivity;
import com.bralatec.lib_common.router.RouterUserCenter;
import com.bralatec.lib_common.ui.viewholder.BindingViewHolder;
import com.bralatec.module_login.R;
import com.bralatec.module_login.databinding.ActivityPointsRankingSimpleV2Binding;
import com.bralatec.module_login.databinding.LayoutItemPointsRankingWithPendantBinding;
import com.bralatec.module_my.activity.points.vm.PointsRankingViewModel;
import com.bralatec.module_my.event.UserModuleEventConstantsInternal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PointsRankingSimpleV2Activity extends BaseStateActivity<ActivityPointsRankingSimpleV2Binding, PointsRankingViewModel>  {

    @Override
    public int layoutId() {
        return R.layout.activity_points_ranking_simple_v2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        BarUtils.transparentStatusBar(this);
        // Passing false turns off light status-bar mode, so the system icons use their light style
        // against the transparent bar.
        BarUtils.setStatusBarLightMode(this, false);

        setupUi();
        // Loading covers the content area until the first request reports back.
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
        // The RecyclerView is reached through layoutHeader, so the header slots and the list come
        // from the same binding.
        return binding.layoutHeader.recyclerView;
    }

    private void setupUi() {

        // Any profile update reloads the ranking, whatever the value of userUpdated.
        UserManager.getInstance().addUserObserver(new UserManager.DefaultUserProfileObserver() {
            @Override
            public void onUserProfileUpdated(UserManager.UserProfile profile, boolean userUpdated) {
                loadData();
            }
        }, this);

        // A points-change event reloads the ranking; its payload is ignored.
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
                // Negative positions, such as -1 for an unbound row, are dropped, as are clicks
                // once the page is no longer active.
                if (!isUiActive() || position < 0) {
                    return;
                }
                // Rapid repeated taps are swallowed before navigation.
                if (AntiShakeHelper.newInstance().checkIfTooFast()){
                    return;
                }
                PointsRankingUserEntity item = (PointsRankingUserEntity)adapter.getItem(position);
                if (!TextUtils.isEmpty(item.getUserId())){
                    RouterUserCenter.navigateUserCenterScreen(item.getUserId());
                }
            }
        });

        // The header avatars share one listener with a 100 ms debounce. The entity comes from the
        // view tag set in populateUserPoints, so taps before the first successful load see null
        // and are ignored.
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
        // second is the success flag and forth is the ranking list. On failure the error page
        // appears, and retry returns through onPageErrorRetryClick.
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
     * Index 0 fills the center slot, 1 the left slot, 2 the right slot, and index 3 onward the
     * list. With 5 entries the list shows ranks 4 and 5. With 1 entry only the center slot is
     * visible and the list is empty. Visibility is set on every call, so a shorter reload hides
     * slots left over from an earlier one.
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
     * Fills the header slot chosen by rank; values other than 1, 2 and 3 do nothing. The tag
     * stored here is what the avatar click listener reads.
     */
    private void populateUserPoints(PointsRankingUserEntity entity, int rank){
        if (rank == 1){
            // The common default avatar resource is passed as each of the three resource arguments
            // of load.
            ImageViewExtKt.load(binding.layoutHeader.layoutPendantImage1, entity.getUserAvatar(), com.bralatec.lib_common.R.mipmap.common_default_avatar, com.bralatec.lib_common.R.mipmap.common_default_avatar, com.bralatec.lib_common.R.mipmap.common_default_avatar, false);
            binding.layoutHeader.layoutPendantImage1.setTag(entity);
            binding.layoutHeader.tvUserName1.setText(entity.getUserName());

            // %s only turns the points into text; unlike the first version, no label or colored
            // span is added, so 350 shows as 350.
            String text = String.format("%s", entity.getPoints());
            binding.layoutHeader.tvUserPoints1.setText(text);

        } else if (rank == 2){
            ImageViewExtKt.load(binding.layoutHeader.layoutPendantImage2, entity.getUserAvatar(), com.bralatec.lib_common.R.mipmap.common_default_avatar, com.bralatec.lib_common.R.mipmap.common_default_avatar, com.bralatec.lib_common.R.mipmap.common_default_avatar, false);
            binding.layoutHeader.layoutPendantImage2.setTag(entity);
            binding.layoutHeader.tvUserName2.setText(entity.getUserName());

            String text = String.format("%s", entity.getPoints());
            binding.layoutHeader.tvUserPoints2.setText(text);
        } else if (rank == 3){
            ImageViewExtKt.load(binding.layoutHeader.layoutPendantImage3, entity.getUserAvatar(), com.bralatec.lib_common.R.mipmap.common_default_avatar, com.bralatec.lib_common.R.mipmap.common_default_avatar, com.bralatec.lib_common.R.mipmap.common_default_avatar, false);
            binding.layoutHeader.layoutPendantImage3.setTag(entity);
            binding.layoutHeader.tvUserName3.setText(entity.getUserName());

            String text = String.format("%s", entity.getPoints());
            binding.layoutHeader.tvUserPoints3.setText(text);
        }

    }

    /**
     * Adapter for ranks after the third, reusing the same row layout as the first version; setList
     * replaces its items on each load.
     */
    class RankingAdapter extends BaseQuickAdapter<PointsRankingUserEntity, BindingViewHolder<LayoutItemPointsRankingWithPendantBinding>> {

        int mPriceColor = Color.parseColor("#FFB23B");

        public RankingAdapter() {
            super(R.layout.layout_item_points_ranking_with_pendant, new ArrayList<>());
        }

        @Override
        protected void convert(BindingViewHolder<LayoutItemPointsRankingWithPendantBinding> holder, PointsRankingUserEntity pointsTaskEntity) {

            // The context is taken from the row view to resolve the color resources below.
            Context context = holder.itemView.getContext();

            LayoutItemPointsRankingWithPendantBinding layoutItemPointsRankingBinding = holder.getDataBinding();

            // Odd adapter positions get a light grey background and even ones white; both branches
            // set a color, so recycled rows lose their old stripe. Adapter position 0 is the
            // fourth-ranked user.
            if ((holder.getBindingAdapterPosition() & 0x1) != 0) {
                holder.itemView.setBackgroundColor(0xfff8f8f8);
            } else {
                holder.itemView.setBackgroundColor(0xffffffff);
            }

            layoutItemPointsRankingBinding.layoutPendantImage.displayAvatar(pointsTaskEntity.getUserAvatar());
            layoutItemPointsRankingBinding.tvPointsUserName.setText(pointsTaskEntity.getUserName());
            // The rank comes from the entity's rank field, not from the row position.
            layoutItemPointsRankingBinding.tvPointsUserRank.setText(String.valueOf(pointsTaskEntity.getRank()));
            // The rank color, and the points color and bold typeface below, are set on every bind.
            // They override what the shared row layout defines, which keeps this screen's look
            // separate from the first version's.
            layoutItemPointsRankingBinding.tvPointsUserRank.setTextColor(ContextCompat.getColor(context, R.color.color_222));

            // Points are shown as the bare value with no suffix or span, so 120 shows as 120.
            String points = String.format("%s", pointsTaskEntity.getPoints());
            layoutItemPointsRankingBinding.tvPointsUserPoints.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            layoutItemPointsRankingBinding.tvPointsUserPoints.setTypeface(Typeface.DEFAULT_BOLD);
            layoutItemPointsRankingBinding.tvPointsUserPoints.setText(points);

        }

    }

}
