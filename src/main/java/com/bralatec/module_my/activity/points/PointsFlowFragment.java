/*
 * Shows one type of points-flow history as a paged, pull-to-refresh list. The fragment borrows its
 * host activity's ViewModelStore, so every instance created through newInstance with a different
 * type shares one PointsFlowViewModel and the records it has cached per type. initView reads the
 * type, lets setupView wire the refresh layout, adapter and result observer, and then either
 * rebinds cached records or requests data. Each load result reaches the observer, which replaces
 * or appends rows and switches between the content, empty and error pages, while FlowAdapter
 * renders each record as event name, time, signed amount and icon.
 */
package com.bralatec.module_my.activity.points;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.points.PointsFlowRecordEntity;
import com.bralatec.lib_base.extension.ImageViewExtKt;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.util.TimeUtil;
import com.bralatec.lib_base.vm.PagedArgsWrapper;
import com.bralatec.lib_common.base.BaseStateFragment;
import com.bralatec.lib_common.utils.SpanUtil;
import com.bralatec.lib_common.widget.FixedLinearLayoutManager;
import com.bralatec.module_login.R;
import com.bralatec.module_login.databinding.FragmentPointsFlowBinding;
import com.bralatec.module_login.databinding.LayoutItemPointsFlowBinding;
import com.bralatec.module_my.activity.points.vm.PointsFlowViewModel;

import java.util.Collection;
import java.util.List;

public class PointsFlowFragment extends BaseStateFragment<FragmentPointsFlowBinding, PointsFlowViewModel> {

    /**
     * Type key read from the arguments in initView; every ViewModel call passes it, so each
     * instance only reads and loads its own list.
     */
    private int mPointsFlowType;

    /**
     * The type goes into the arguments bundle under "_type_" rather than a field so it survives
     * fragment recreation; initView reads it back with the same key.
     */
    public static PointsFlowFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("_type_", type);
        PointsFlowFragment fragment = new PointsFlowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        // Returning the activity's store makes all fragments of this class in the same activity
        // resolve the same ViewModel, which is what lets cached records outlive a fragment's view;
        // it requires the fragment to be attached.
        return getActivity().getViewModelStore();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_points_flow;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must be read before setupView, because the observer registration there is keyed by
        // mPointsFlowType.
        mPointsFlowType = getArguments().getInt("_type_");

        setupView();

        loadOrPopulateData();
    }

    @Override
    public void onPageErrorRetryClick() {
        super.onPageErrorRetryClick();
        // Retries as a non-refresh load; loadData shows the full-page loading state only if this
        // type has no cached records.
        loadData(false);
    }

    /**
     * A null result from getLoadedPointsRecords means this type was never loaded, so a request is
     * made; a non-null list, even an empty one, is rebound directly without a request, and an
     * empty one shows the empty page.
     */
    private void loadOrPopulateData() {
        List<PointsFlowRecordEntity> loadedPointsRecords = viewModel.getLoadedPointsRecords(mPointsFlowType);
        // The cast is non-null because initView runs setupView, which installs the adapter, before
        // this method.
        FlowAdapter adapter = (FlowAdapter) binding.recyclerView.getAdapter();
        if (loadedPointsRecords == null) {
            loadData(false);
        } else {
            adapter.setList(wrapNewData(loadedPointsRecords));
            if (!adapter.getData().isEmpty()) {
                showPageContent();
            } else {
                showPageEmpty("");
            }
        }
    }

    /**
     * refresh is true only for pull-down; initial load, load-more and retry pass false, and the
     * ViewModel decides which page that means. The result is delivered to the observer registered
     * in setupView, not returned here.
     */
    private void loadData(boolean refresh) {
        // The full-page loading state is shown only when nothing is cached, so loading a further
        // page keeps the existing rows on screen.
        if (null == viewModel.getLoadedPointsRecords(mPointsFlowType)) {
            showPageLoading(null);
        }
        viewModel.loadUserPointsFlow(refresh, mPointsFlowType);
    }

    class FlowAdapter extends BaseQuickAdapter<PointsFlowRecordEntity, BaseDataBindingHolder<LayoutItemPointsFlowBinding>> {

        public FlowAdapter() {
            super(R.layout.layout_item_points_flow);
        }

        @Override
        protected BaseDataBindingHolder<LayoutItemPointsFlowBinding> onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
            return super.onCreateDefViewHolder(parent, viewType);
        }

        @Override
        protected void convert(@NonNull BaseDataBindingHolder<LayoutItemPointsFlowBinding> holder, PointsFlowRecordEntity flowEntity) {
            LayoutItemPointsFlowBinding dataBinding = holder.getDataBinding();

            dataBinding.tvFlowEvent.setText(flowEntity.getEventName());
            dataBinding.tvFlowTime.setText(TimeUtil.INSTANCE.getTimeSpanByNow(flowEntity.getCreatedAt()));

            populateFlowChangeText(dataBinding.tvFlowChange, flowEntity);
            populateFlowImage(dataBinding.ivFlowMark, flowEntity);
        }

        /**
         * Picks a local icon from the event type: the first chain maps each earning event to its
         * icon, the following if/else overrides it for EXCHANGE_WEAR, and anything unmatched falls
         * back to the check-in icon. A non-empty remote icon URL takes priority, with the chosen
         * local resource passed for all three image slots of ImageViewExtKt.load.
         */
        private void populateFlowImage(ImageView ivFlowMark, PointsFlowRecordEntity flowEntity) {
            int resource = 0;
            if("SIGN_IN".equals(flowEntity.getPointEventType())) {
                resource = R.mipmap.ic_points_flow_in_checkin;
            }
            else if("ORDER".equals(flowEntity.getPointEventType())) {
                resource = R.mipmap.ic_points_flow_in_buy_course;
            }
            else if("ORDER_CANCEL".equals(flowEntity.getPointEventType())) {
                resource = R.mipmap.ic_points_flow_in_buy_course;
            }
            else if("TASK".equals(flowEntity.getPointEventType())) {
                resource = R.mipmap.ic_points_flow_in_publish;
            }
            else if("PUBLISH".equals(flowEntity.getPointEventType())) {
                resource = R.mipmap.ic_points_flow_in_publish;
            }
            else if("STAR".equals(flowEntity.getPointEventType())) {
                resource = R.mipmap.ic_points_flow_in_star_or_comment;
            }
            else if("COMMENT".equals(flowEntity.getPointEventType())) {
                resource = R.mipmap.ic_points_flow_in_star_or_comment;
            }
            else if("FOLLOW".equals(flowEntity.getPointEventType())) {
                resource = R.mipmap.ic_points_flow_in_follow_user;
            }
            else if("CHAT".equals(flowEntity.getPointEventType())) {
                resource = R.mipmap.ic_points_flow_in_chat;
            }
            else if("CHAT".equals(flowEntity.getPointEventType())) {
                resource = R.mipmap.ic_points_flow_in_study;
            }
            else if("recite_word".equals(flowEntity.getPointEventType())) {
                resource = R.mipmap.ic_points_flow_in_study;
            }
            else if("video".equals(flowEntity.getPointEventType())) {
                resource = R.mipmap.ic_points_flow_in_watch_video;
            }
            else if("invite".equals(flowEntity.getPointEventType())) {
                resource = R.mipmap.ic_points_flow_in_invite_user;
            }
            else if("share".equals(flowEntity.getPointEventType())) {
                resource = R.mipmap.ic_points_flow_in_share_app;
            }

            // This check runs after the chain above instead of inside it; EXCHANGE_WEAR matches
            // none of the earlier branches, so it is the only type that ends up with the exchange
            // icon, and ORDER reassigns the value it already had.
            if("EXCHANGE_WEAR".equals(flowEntity.getPointEventType())) {
                resource = R.mipmap.ic_points_flow_out_exchange_pendant;
            }
            else if("ORDER".equals(flowEntity.getPointEventType())) {
                resource = R.mipmap.ic_points_flow_in_buy_course;
            }

            // 0 means no branch matched, so after this step the resource is always a real drawable
            // id.
            if (resource == 0) {
                resource = R.mipmap.ic_points_flow_in_checkin;
            }

            String icon = flowEntity.getIcon();
            if (!TextUtils.isEmpty(icon)) {
                ImageViewExtKt.load(ivFlowMark, icon, resource, resource, resource, true);
            } else {
                if (resource > 0) {
                    ivFlowMark.setImageResource(resource);
                } else {
                    ivFlowMark.setImageResource(0);
                }
            }
        }

        /**
         * The sign and colour come from the raw amount and the digits from its absolute value. For
         * example, -5 gives "-5.0积分" in textColor and 12 gives "+12.0积分" in colorAccent; zero
         * counts as a gain. Float concatenation is why a ".0" appears.
         */
        private void populateFlowChangeText(TextView tvFlowChange, PointsFlowRecordEntity flowEntity) {
            float amount = flowEntity.getChangeAmount();
            String sign;
            int color;
            amount = Math.abs(amount);
            if (flowEntity.getChangeAmount() >= 0) {
                color = ContextCompat.getColor(getContext(), com.bralatec.lib_base.R.color.colorAccent);
                sign = "+";
            } else {
                color = ContextCompat.getColor(getContext(), com.bralatec.lib_base.R.color.textColor);
                sign = "-";
            }

            String label =  sign + amount + "积分";

            tvFlowChange.setTextColor(color);
            // The offsets label.length() - 2 and 2 point at the two-character 积分 suffix, for
            // example index 6 of "+12.0积分", which SpanUtil sizes at 14.
            tvFlowChange.setText(SpanUtil.getAbsoluteSizeText(label, 14, label.length() - 2, 2));
        }
    }

    private Collection<? extends PointsFlowRecordEntity> wrapNewData(List<PointsFlowRecordEntity> entities) {
        return entities;
    }

    private void setupView() {
        // Load-more asks for the next page without refresh, while pull-down refresh asks the
        // ViewModel to start again. Both finish through the observer below.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
               loadData(true);
            }
        });

        binding.recyclerView.setLayoutManager(new FixedLinearLayoutManager(getContext()));
        FlowAdapter adapter = new FlowAdapter();
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if(isUiActive() && position >= 0) {
                }
            }
        });

        // The observer is bound to this fragment's lifecycle and to this type. In the Tuple5,
        // second is the success flag, third carries the paging flags, forth is the page of records
        // and the last slot is the error.
        viewModel.observeLoadPointsFlow(this, mPointsFlowType,
                new Observer<Tuple5<Object, Boolean, PagedArgsWrapper, List<PointsFlowRecordEntity>, BusinessErrorException>>() {
                    @Override
                    public void onChanged(Tuple5<Object, Boolean, PagedArgsWrapper, List<PointsFlowRecordEntity>, BusinessErrorException> triple) {
                        // Results that arrive while the UI is not active are dropped, so no view
                        // is touched after teardown.
                        if (!isUiActive()) {
                            return;
                        }
                        boolean refresh = triple.third.isRefreshAfterLoaded;
                        boolean success = triple.second;
                        // Closes whichever header or footer animation started the load, on success
                        // and on failure alike.
                        binding.refreshLayout.closeHeaderOrFooter();
                        if (success) {
                            // A refresh or the first page replaces the list, and later pages are
                            // appended. isFirstPage is a nullable Boolean, so the null check comes
                            // first to avoid an unboxing exception, and null counts as not first.
                            if (refresh || triple.third.isFirstPage != null && triple.third.isFirstPage) {
                                adapter.setList(wrapNewData(triple.forth));
                            } else {
                                adapter.addData(wrapNewData(triple.forth));
                            }

                            if (!adapter.getData().isEmpty()) {
                                showPageContent();
                            } else {
                                showPageEmpty("");
                            }
                        } else {
                            // On failure the error page is shown only when nothing is cached;
                            // otherwise the rows already shown stay visible.
                            if(null == viewModel.getLoadedPointsRecords(mPointsFlowType)) {
                                showPageError(null, null);
                            }
                        }
                    }
                });
    }
}
