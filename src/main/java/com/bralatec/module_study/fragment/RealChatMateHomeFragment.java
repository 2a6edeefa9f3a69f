/*
 * Shows one chat mate's profile: a summary, labels in a wrapping flexbox list and, when there are
 * videos, a banner of video covers that open a player on click. The entity can arrive before or
 * after the view exists. setEntity redraws immediately only when binding is set, and initView
 * draws any entity set earlier. A sticky chat_mate_loaded event replaces the entity whenever the
 * userId matches, and updateViews rebuilds the labels and reuses one banner adapter across calls.
 */
package com.bralatec.module_study.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralatec.lib_base.base.BaseFragment;
import com.bralatec.lib_base.bean.media.RichMediaEntity;
import com.bralatec.lib_base.bean.user.ChatmateUserEntity;
import com.bralatec.lib_base.util.OnSingleClickListener;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.lib_common.utils.FlexboxLayoutManagerUtil;
import com.bralatec.lib_common.utils.RecyclerViewUtils;
import com.bralatec.module_study.R;
import com.bralatec.module_study.activity.UrlVideoPlayerActivity;
import com.bralatec.module_study.adapter.ChatMateUserLabelAdapter;
import com.bralatec.module_study.databinding.StudyFragment1v1PersonalHomeBinding;
import com.bralatec.module_study.helper.StudyViewGlideUtil;
import com.bralatec.module_study.vm.Study1v1PersonalHomeFragmentViewModel;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.List;

public class RealChatMateHomeFragment extends BaseFragment<StudyFragment1v1PersonalHomeBinding, Study1v1PersonalHomeFragmentViewModel> {
    public static final String TAG = "RealChatMateHomeFragment";

    /**
     * Null means nothing has been drawn; updateViews must not run while it is null.
     */
    ChatmateUserEntity mEntity;
    ChatMateUserLabelAdapter labelAdapter;
    /**
     * Created on the first updateViews call that has videos, then kept and fed new data.
     */
    BannerAdapter adapter;

    @Override
    public int layoutId() {
        return R.layout.study_fragment_1v1_personal_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Indicator sizes are given in dp and converted to pixels.
        binding.banner.setIndicator(new RectangleIndicator(getContext()))
                .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, SizeUtils.dp2px(12)))
                .setIndicatorNormalWidth(SizeUtils.dp2px(4))
                .setIndicatorSelectedWidth(SizeUtils.dp2px(16))
                .setIndicatorRadius(SizeUtils.dp2px(2))
                .setIndicatorHeight(SizeUtils.dp2px(4))
                .setIndicatorNormalColorRes(R.color.color_f2f2f2)
                .setIndicatorSelectedColorRes(R.color.color_ffff7385);

        binding.banner.setIntercept(false);

        // Draws an entity that was set before the view was created.
        if (mEntity != null) {
            updateViews();
        }
    }

    public void setEntity(ChatmateUserEntity entity) {
        this.mEntity = entity;
        // Before the view exists binding is null; the entity is stored and drawn later by
        // initView.
        if (binding != null)
            updateViews();
    }

    @Override
    public void initViewObservable() {
        // observeSticky also delivers the last event posted before registration. The event is
        // ignored until an entity is set, and it applies only when the userId matches.
        LiveEventBus.get("chat_mate_loaded", ChatmateUserEntity.class).observeSticky(this, new Observer<ChatmateUserEntity>() {
            @Override
            public void onChanged(ChatmateUserEntity chatmateUserEntity) {
                if (mEntity == null) {
                    return;
                }

                if (mEntity.getUserId() == chatmateUserEntity.getUserId()) {
                    setEntity(chatmateUserEntity);
                }
            }
        });
    }

    void updateViews() {
        // Requires mEntity and binding to be non-null, which both callers check.
        binding.studyTvIntroduce.setText(mEntity.getSummary());

        // A new label adapter is built on each call, so labels always match the current entity.
        labelAdapter = new ChatMateUserLabelAdapter(R.layout.study_item_1v1_personal_label, mEntity.getLabels());
        new FlexboxLayoutManagerUtil();
        FlexboxLayoutManager flexboxLayoutManager = FlexboxLayoutManagerUtil.getFlexboxLayoutManager(getContext());
        // The spacing decoration is added only once, so repeated calls don't stack spacing.
        if (binding.studyRvLabel.getItemDecorationCount() == 0) {
            binding.studyRvLabel.addItemDecoration(RecyclerViewUtils.getItemDecoration(FlexDirection.ROW, 4));
        }
        binding.studyRvLabel.setLayoutManager(flexboxLayoutManager);
        binding.studyRvLabel.setAdapter(labelAdapter);

        List<RichMediaEntity> videos = mEntity.getVideos();

        if (videos != null && !videos.isEmpty()) {
            binding.studyIvVideoIntroduce.setVisibility(View.VISIBLE);
            binding.tvVideoLable.setVisibility(View.VISIBLE);
            binding.banner.setVisibility(View.VISIBLE);
            // The banner adapter is created once. Later calls swap its data and attach it to a
            // recreated banner view.
            if (adapter == null) {
                adapter = new BannerAdapter<RichMediaEntity, BaseViewHolder>(videos) {

                    @Override
                    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.study_adapter_videoview_only, parent, false);
                        return new BaseViewHolder(view);
                    }

                    @Override
                    public void onBindView(BaseViewHolder holder, RichMediaEntity data, int position, int size) {
                        ImageView view = holder.getView(R.id.video);
                        StudyViewGlideUtil.showChatMateVideoCover(view, data.getCover());
                        view.setOnClickListener(new OnSingleClickListener(v -> {
                            // The player gets the video URI after UrlUtils.fixUrl.
                            UrlVideoPlayerActivity.start(requireActivity(), UrlUtils.fixUrl(data.getUri()));
                        }, 1000L));
                    }
                };
            }
            // The adapter is set again only when the banner holds a different one, e.g. after the
            // view was recreated.
            if (binding.banner.getAdapter() != adapter) {
                binding.banner.setAdapter(adapter);
            }
            adapter.setDatas(videos);
        } else {
            binding.studyIvVideoIntroduce.setVisibility(View.GONE);
            binding.tvVideoLable.setVisibility(View.GONE);
            binding.banner.setVisibility(View.GONE);
        }

        // Also notifies when there are no videos, so a kept adapter refreshes even while the
        // banner is hidden.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
