/*
 * Shows a paged list of chat mates the user has applied to, with pull-to-refresh and load-more,
 * filled from CommonChatMateViewModel. Each response is cleaned and has each wrapper's booking
 * status copied onto its chatmate. The rows are then appended to reservationUsers, the list the
 * adapter shows. page advances only after a success, so load-more just repeats the call with the
 * current page. A "chatmate_booking_change" event from LiveEventBus updates the booking status of
 * the matching row in place.
 */
package com.bralatec.module_study.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.kingja.loadsir.core.LoadService;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralatec.lib_base.base.BaseFragment;
import com.bralatec.lib_base.bean.user.ChatmateUserEntity;
import com.bralatec.lib_base.bean.user.ChatmateUserWrapperEntity;
import com.bralatec.lib_common.utils.CommonToastHelper;
import com.bralatec.lib_common.utils.LoadSirHelper;
import com.bralatec.lib_common.vm.CommonChatMateViewModel;
import com.bralatec.module_study.R;
import com.bralatec.module_study.adapter.ChatMateWithStatusAdapter;
import com.bralatec.module_study.databinding.StudyFragmentSearchChatPartnerBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyChatMateReservationFragment extends BaseFragment<StudyFragmentSearchChatPartnerBinding,
        CommonChatMateViewModel> {
    private LoadService loadService;
    private ChatMateWithStatusAdapter recommendChatAdapter;

    /**
     * Shared with the adapter, so clearing and appending here changes the displayed rows directly.
     */
    private final List<ChatmateUserWrapperEntity> reservationUsers = new ArrayList<>();
    private int page = 0;
    private int pageSize = 20;

    @Override
    public int layoutId() {
        return R.layout.study_fragment_search_chat_partner;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadService = LoadSirHelper.inject(binding.rv);

        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        recommendChatAdapter = new ChatMateWithStatusAdapter(R.layout.study_adapter_recommend_chat,
                reservationUsers, this);
        binding.rv.setAdapter(recommendChatAdapter);

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestData(false);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData(true);
            }
        });
        binding.refreshSlideLayout.setRefreshLayout(binding.smartRefreshLayout);
        requestData(true);
    }

    @Override
    public void initViewObservable() {
        viewModel.appliedChatMateUserNotifier.observe(this, chatUserBeans -> {
            // Wrappers whose chatmate is null are removed from the response. For the rest, the
            // wrapper's booking status is copied onto the chatmate so the status travels with the
            // user entity.
            Iterator<ChatmateUserWrapperEntity> iterator = chatUserBeans.iterator();
            while (iterator.hasNext()) {
               ChatmateUserWrapperEntity wrapper = iterator.next();
                if (wrapper != null) {
                    ChatmateUserEntity chatUser = wrapper.getChatmate();
                    if (chatUser != null) {
                        chatUser.setBookingStatus(wrapper.getBookingStatus());
                    } else {
                        iterator.remove();
                    }
                }
            }

            binding.smartRefreshLayout.closeHeaderOrFooter();
            // Page 0 means a refresh, so old rows are dropped before the new ones are added.
            if (page == 0) {
                reservationUsers.clear();
            }
            reservationUsers.addAll(chatUserBeans);
            recommendChatAdapter.notifyDataSetChanged();
            if (reservationUsers.size() == 0) {
                LoadSirHelper.showEmpty(loadService);
            } else {
                loadService.showSuccess();
            }
            // Incremented only after data arrives, so the next load-more asks for the following
            // page; a failure leaves page unchanged and the same page is retried.
            page++;
        });

        viewModel.appliedChatMateUserErrorNotifier.observe(this, exception -> {
            binding.smartRefreshLayout.closeHeaderOrFooter();
            // The error layout with its reload action is shown only when there is nothing on
            // screen; otherwise existing rows stay and only the header or footer is closed.
            if (reservationUsers.size() == 0) {
            LoadSirHelper.showError(loadService, v -> {
                CommonToastHelper.showReloading();
                requestData(true);
            });

            }
        });

        // Finds the first row whose chatmate has the same user id, sets the new status on both the
        // wrapper and the chatmate, and redraws only that row.
        LiveEventBus.get("chatmate_booking_change", ChatmateUserEntity.class).observe(this, entity -> {
            for(int i = 0, size = reservationUsers.size(); i < size; i++) {
                ChatmateUserWrapperEntity wrapper = reservationUsers.get(i);
                ChatmateUserEntity chatMate = wrapper.getChatmate();
                if (chatMate == null) {
                    continue;
                }

                if (chatMate.getUserId() == entity.getUserId()) {
                    Integer bookingStatus = entity.getBookingStatus();
                    wrapper.setBookingStatus(bookingStatus);
                    chatMate.setBookingStatus(bookingStatus);
                    recommendChatAdapter.notifyItemChanged(i);
                    break;
                }
            }
        });
    }

    /**
     * Load-more does not change page because the success observer has already advanced it.
     */
    private void requestData(boolean isRefresh) {
        if (isRefresh) {
            page = 0;
        }
        viewModel.getMyAppliedChatMates(page, pageSize);
    }
}
