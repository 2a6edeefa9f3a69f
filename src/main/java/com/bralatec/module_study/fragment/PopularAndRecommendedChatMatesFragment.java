/*
 * Builds a page with a snapping horizontal carousel of hot chat mates and a vertical, paged list
 * of recommended chat mates. Below that is a button whose text and click route depend on the
 * current user's own chat-mate record. loadData asks the view model for data, and the observers in
 * initViewObservable fill the backing lists that the adapters were given, then notify those
 * adapters. The sort key chosen in the dialog is shared state: it is sent with each
 * recommended-list request, and any response tagged with a different key is dropped. Event-bus
 * messages patch audit or booking status in place, without a reload.
 */
package com.bralatec.module_study.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralatec.lib_base.bean.common.DictionaryEntity;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.user.ChatmateUserEntity;
import com.bralatec.lib_base.helper.UserProfileUtils;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.util.AntiShakeHelper;
import com.bralatec.lib_base.util.OnSingleClickListener;
import com.bralatec.lib_base.vm.ArgsWrapper;
import com.bralatec.lib_base.vm.PagedArgsWrapperExt;
import com.bralatec.lib_common.base.BaseStateFragment;
import com.bralatec.lib_common.dialog.CommonSelectListDialog;
import com.bralatec.lib_common.utils.TextViewUtils;
import com.bralatec.module_study.R;
import com.bralatec.module_study.adapter.OneForOneAdapter;
import com.bralatec.module_study.adapter.RecommendedChatMatesAdapter;
import com.bralatec.module_study.databinding.StudyFragmentOneForOneChatBinding;
import com.bralatec.module_study.vm.OneForOneChatModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 1v1陪伴界面
 */
public class PopularAndRecommendedChatMatesFragment extends BaseStateFragment<StudyFragmentOneForOneChatBinding, OneForOneChatModel> {

    /**
     * Bound to hotChatMateUsers; released and set to null in onDestroyView, after which it must
     * not be used.
     */
    private RecommendedChatMatesAdapter hotChatAdapter;
    private CommonSelectListDialog commonSelectListDialog;
    /**
     * Null until the first chat-mate info result arrives. Together with isEmptyChatUser and
     * getAuditStatus, it decides both the apply button's look and where its click navigates.
     */
    private ChatmateUserEntity myChatMateUser;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than reassigned; replacing it would leave the adapter showing the old list.
     */
    private List<ChatmateUserEntity> recommendedChatUsers = new ArrayList<>();
    private OneForOneAdapter recommendedUserAdapter;
    private boolean isSortShow = false;// 热门推荐UI不展示排序方式
    private List<ChatmateUserEntity > hotChatMateUsers = new ArrayList<>();

    /**
     * Current sort key sent with recommended-list requests; the empty string is the key of the
     * last dialog option. Responses whose args differ from it are ignored.
     */
    private String sort = "";

    @Override
    public int layoutId() {
        return R.layout.study_fragment_one_for_one_chat;
    }

    @Override
    protected View getLoadingUiRoot() {
        // Loading and error states are drawn over the refresh layout rather than the whole
        // fragment.
        return binding.smartRefreshLayout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextViewUtils.setMidBold(binding.studyTvHot);
        TextViewUtils.setMidBold(binding.tvTitle2);
        // The text and the arrow both open the sort dialog, each limited to one click per 1000 ms.
        binding.tvDialog.setOnClickListener(new OnSingleClickListener(v -> {
            initDialog();
        }, 1000L));
        binding.ivDialog.setOnClickListener(new OnSingleClickListener(v -> {
            initDialog();
        }, 1000L));
        binding.layoutApplyStudy.tvStatus.setOnClickListener(new OnSingleClickListener(v -> {
            // A second throttle on top of OnSingleClickListener; a click that comes too soon is
            // dropped.
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return;
            }
            if (UserProfileUtils.isVisitor()) {
                RouteCenter.navigate("/login/login");
                return;
            }
            // Without a record the user goes to apply. Otherwise audit status 0, 1 or 2 picks
            // result, profile or detail; the last two get the record under "arg_entity". Any other
            // status does nothing.
            if (myChatMateUser == null || myChatMateUser.isEmptyChatUser()) {
                RouteCenter.navigate("/study/chat-mate/apply");
            } else {
                if (myChatMateUser.getAuditStatus() == 0) {
                    RouteCenter.navigate("/study/chat-mate/apply-result");
                } else if (myChatMateUser.getAuditStatus() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("arg_entity", myChatMateUser);
                    RouteCenter.navigate("/study/chat-mate/profile/home", bundle);
                } else if (myChatMateUser.getAuditStatus() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("arg_entity", myChatMateUser);
                    RouteCenter.navigate("/study/chat-mate/apply-detail", bundle);
                }
            }
        }, 1000L));
        // Load-more only fetches the next page of recommended users; a pull-to-refresh reloads hot
        // users, own info and the first recommended page.
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData(true);
            }
        });
        binding.refreshSlideLayout.setRefreshLayout(binding.smartRefreshLayout);
        initViewPager();
        initRecyclerViewView();
        // The loading state is shown before the first load; the first successful recommended
        // result replaces it through showPageContent.
        showPageLoading(null);
        loadData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the button from myChatMateUser each time the page resumes.
        updateApplyButton();
    }

    @Override
    public void onPageErrorRetryClick() {
        super.onPageErrorRetryClick();
        showPageLoading(null);
        loadData(true);
    }

    private void updateApplyButton() {
        // Both status extras are hidden first, and only the profile state turns the icon back on,
        // so no state is left over from earlier calls. Status 2 looks the same as having no record
        // ("GO" plus message).
        binding.layoutApplyStudy.ivStatus.setVisibility(View.GONE);
        binding.layoutApplyStudy.viewStatus.setVisibility(View.GONE);
        if (myChatMateUser == null || myChatMateUser.isEmptyChatUser()) {
            binding.layoutApplyStudy.tvStatus.setText("GO");
            binding.layoutApplyStudy.tvMsg.setVisibility(View.VISIBLE);
        } else {
            if (myChatMateUser.getAuditStatus() == 0) {
                binding.layoutApplyStudy.tvStatus.setText(R.string.study_under_review);
                binding.layoutApplyStudy.tvMsg.setVisibility(View.GONE);
            } else if (myChatMateUser.getAuditStatus() == 1) {
                // The text is padded with four spaces and shown together with ivStatus.
                binding.layoutApplyStudy.tvStatus.setText("    " + getString(R.string.study_pass_through));
                binding.layoutApplyStudy.ivStatus.setVisibility(View.VISIBLE);
                binding.layoutApplyStudy.tvMsg.setVisibility(View.GONE);
            } else if (myChatMateUser.getAuditStatus() == 2) {
                binding.layoutApplyStudy.tvStatus.setText("GO");
                binding.layoutApplyStudy.tvMsg.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * With refresh false only the recommended list advances a page; the hot list and own info are
     * reloaded only on refresh.
     */
    private void loadData(boolean refresh) {
        if (refresh) {
            viewModel.loadHotChatMateUsers(true);
            viewModel. loadChatMatesInfo(true);
        }
        viewModel.loadRecommendedChatMateUsers(sort, refresh);
    }

    private void  initRecyclerViewView() {
        // Sort controls are shown only when isSortShow is true.
        if (isSortShow) {
            binding.ivDialog.setVisibility(View.VISIBLE);
            binding.tvDialog.setVisibility(View.VISIBLE);
        }else {
            binding.ivDialog.setVisibility(View.GONE);
            binding.tvDialog.setVisibility(View.GONE);
        }
        // 禁止嵌套滚动
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the recommendedChatUsers list itself, which the observers fill in
        // place.
        recommendedUserAdapter = new OneForOneAdapter(R.layout.study_adapter_one_for_one, recommendedChatUsers);
        binding.recyclerView.setAdapter(recommendedUserAdapter);
    }

    private void initViewPager() {
        binding.rvHotChat.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // 使其能像Viewpage一样一页一页滑动
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.rvHotChat);

        hotChatAdapter = new RecommendedChatMatesAdapter(R.layout.study_adapter_recommend_chat, hotChatMateUsers);
        binding.rvHotChat.setAdapter(hotChatAdapter);
        // viewpage 滑动监听
        binding.rvHotChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Shows the first visible child's adapter position plus one; for example, position
                // 2 gives "3", next to the "/N" total. With no children the label is left
                // unchanged, and any exception is swallowed.
                int position = -1;
                if (recyclerView.getChildCount() > 0) {
                    try {
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams();
                        position = params.getViewAdapterPosition();
                        binding.studyTvHotPos.setText(String.valueOf(position + 1));
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        // The pushed audit status is applied only when a real record is already held; otherwise
        // the event is ignored.
        LiveEventBus.get("chatmate_apply_status_updated", Integer.class).observe(this, integer->{
            if(myChatMateUser != null && !myChatMateUser.isEmptyChatUser()){
                myChatMateUser.setAuditStatus(integer);
                updateApplyButton();
            }
        });

        // Matches by id in both lists and updates booking status in place; the same chat mate can
        // be patched in both, and only the changed rows are notified.
        LiveEventBus.get("chatmate_booking_change", ChatmateUserEntity.class).observe(this, entity->{

            for (int i = 0; i < hotChatMateUsers.size(); i++) {
                ChatmateUserEntity item = hotChatMateUsers.get(i);

                if(item.getId().equals(entity.getId())) {
                    item.setBookingStatus(entity.getBookingStatus());
                    hotChatAdapter.notifyItemChanged(i);
                }
            }

            for (int i = 0; i < recommendedChatUsers.size(); i++) {
                ChatmateUserEntity item = recommendedChatUsers.get(i);

                if(item.getId().equals(entity.getId())) {
                    item.setBookingStatus(entity.getBookingStatus());
                    recommendedUserAdapter.notifyItemChanged(i);
                }
            }
        });

        viewModel.observeLoadHotChatMateUsers(this, new Observer<Tuple5<String, Boolean, ArgsWrapper<Object>, List<ChatmateUserEntity>, BusinessErrorException>>() {
            @Override
            public void onChanged(Tuple5<String, Boolean, ArgsWrapper<Object>, List<ChatmateUserEntity>, BusinessErrorException> result) {
                // Only successful results replace the hot list; a failure keeps what is shown. A
                // null list clears it.
                if(result.second) {
                    List<ChatmateUserEntity> entities = result.forth;
                    hotChatMateUsers.clear();

                    if(entities != null) {
                        hotChatMateUsers.addAll(entities);
                    }
                    hotChatAdapter.notifyDataSetChanged();

                    // Total count label, e.g. 5 users gives "/5", paired with the position label.
                    binding.studyTvHotTotal.setText("/" + hotChatMateUsers.size());
                }
            }
        });

        viewModel.observeLoadRecommendedChatMateUsersCommon(this, new Observer<Tuple5<String, Boolean, PagedArgsWrapperExt<String>, List<ChatmateUserEntity>, BusinessErrorException>>() {
            @Override
            public void onChanged(Tuple5<String, Boolean, PagedArgsWrapperExt<String>, List<ChatmateUserEntity>, BusinessErrorException> result) {
                // The header or footer is closed on both success and failure, so the refresh
                // spinner never stays open.
                binding.smartRefreshLayout.closeHeaderOrFooter();

                if(result.second) {
                    showPageContent();

                    PagedArgsWrapperExt<String> pagingArgs = result.third;
                    // A response for a sort key other than the current one is stale (the sort
                    // changed while it was in flight) and is discarded.
                    if(!sort.equals(pagingArgs.args)) {
                        return;
                    }
                    // After a refresh, or for request actions 1 and 2, the list is replaced; any
                    // other result is appended as the next page.
                    if(pagingArgs.isRefreshAfterLoaded) {
                        recommendedChatUsers.clear();
                    } else if(pagingArgs.requestAction == 1 || pagingArgs.requestAction == 2) {
                        recommendedChatUsers.clear();
                    }

                    List<ChatmateUserEntity> entities = result.forth;
                    recommendedChatUsers.addAll(entities);
                    recommendedUserAdapter.notifyDataSetChanged();
                } else {
                    PagedArgsWrapperExt<String> pagingArgs = result.third;
                    // The full-page error is shown only when a refresh failed and nothing is on
                    // screen; failures with items shown, such as a failed load-more, keep the
                    // current list.
                    if(pagingArgs.isRefreshAfterLoaded && recommendedChatUsers.isEmpty()) {
                        showPageError(null, null);
                    }
                }
            }
        });

        viewModel.observeLoadChatMatesInfo(this, new Observer<Tuple5<String, Boolean, ArgsWrapper<Object>, ChatmateUserEntity, BusinessErrorException>>() {
            @Override
            public void onChanged(Tuple5<String, Boolean, ArgsWrapper<Object>, ChatmateUserEntity, BusinessErrorException> result) {
                if(result.second) {
                    // May become null, which updateApplyButton treats the same as having no
                    // record.
                    PopularAndRecommendedChatMatesFragment.this.myChatMateUser = result.forth;
                    updateApplyButton();
                }
            }
        });

        // After an upload the user's own record is fetched again, which refreshes the button
        // through the info observer.
        LiveEventBus.get("one_for_one_uploaded", Boolean.class).observe(this, o -> {
            viewModel.loadChatMatesInfo(true);
        });

        // Replaces the held record only when the loaded chat mate has the same userId as the
        // current, non-empty record.
        LiveEventBus.get("chat_mate_loaded").observe(this, o -> {
            if (o instanceof ChatmateUserEntity) {
                LogUtils.debug("new ChatmateUserEntity observe in OneForOneChatActivity");
                if (myChatMateUser != null && !myChatMateUser.isEmptyChatUser()) {
                    long myId = myChatMateUser.getUserId();
                    if (myId == ((ChatmateUserEntity) o).getUserId()) {
                        myChatMateUser = ((ChatmateUserEntity) o);
                        updateApplyButton();
                    }
                }
            }
        });
    }

    private void initDialog() {

        // Throttled under its own key, separately from the apply button.
        if (AntiShakeHelper.newInstance().checkIfTooFast("initDialog")) {
            return;
        }

        List<DictionaryEntity> list = new ArrayList<>();
        // Four sort options; each key is what goes into sort, and the last has the empty key.
        list.add(new DictionaryEntity("", false, "TEACHER_AGE", getString(R.string.study_Teaching_age)));
        list.add(new DictionaryEntity("", false, "APPLY_COUNT", getString(R.string.study_Number_of_accompanying_students)));
        list.add(new DictionaryEntity("", false, "COMMENT_COUNT", getString(R.string.study_Number_of_comments)));
        list.add(new DictionaryEntity("", false, "", getString(R.string.study_comprehensive)));
        // The current label text is passed so the dialog can mark the selected option.
        commonSelectListDialog = new CommonSelectListDialog(list, binding.tvDialog.getText().toString(), (name, position) -> {
            binding.tvDialog.setText(name);
            // position indexes the same list that built the dialog.
            sort = list.get(position).getKey();
            // The view model's recommended data is cleared before the first page for the new sort
            // is requested.
            viewModel.clearRecommendedChatMateUsers();
            viewModel.loadRecommendedChatMateUsers(sort, true);
        });
        commonSelectListDialog.show(getChildFragmentManager(), "commonSelectListDialog");
    }

    @Override
    public void onPause() {
        super.onPause();
        // dismissAllowingStateLoss avoids the exception a normal dismiss throws once the
        // fragment's state has been saved.
        if (commonSelectListDialog != null && commonSelectListDialog.isVisible()) {
            commonSelectListDialog.dismissAllowingStateLoss();
            commonSelectListDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        // The hot adapter is detached and dropped before the view is destroyed.
        if(hotChatAdapter != null) {
            hotChatAdapter.onDetachedFromRecyclerView(binding.rvHotChat);
            hotChatAdapter = null;
        }
        super.onDestroyView();
    }
}
