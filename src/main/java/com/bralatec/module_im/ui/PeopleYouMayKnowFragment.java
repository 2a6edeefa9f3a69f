/*
 * Shows a horizontal strip of recommended users that ContactsViewModel loads in pages, set up from
 * the fragment arguments in initView. Results come back through the view model's mayKnowUsers and
 * mayKnowUsersOnFail live data; a refresh result replaces the rows and any other result is
 * appended. An empty result posts a bus event asking the host to hide the strip. Follow taps go
 * through ContactsViewModel.followUserCommon, and follow events raised anywhere update the
 * matching row. A parent that implements Fragments.RefreshableParent can trigger reload(), which
 * reports the outcome back to it through refreshObserver.
 */
package com.bralatec.module_im.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.ImMorefriendsHorizontalFragmentBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bralatec.lib_base.base.BaseFragment;
import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.user.CommonFriendUserEntity;
import com.bralatec.lib_base.bean.user.RelationUserEntity;
import com.bralatec.lib_base.event.OnFollowCallback;
import com.bralatec.lib_base.event.OnFollowCallbackSetter;
import com.bralatec.lib_base.event.UserFollowEventHelper;
import com.bralatec.lib_base.event.business.UserFollowEvent;
import com.bralatec.lib_common.common.Fragments;
import com.bralatec.lib_common.iinterf.Refreshable;
import com.bralatec.module_im.adapter.DarkLoopForFriendAdapter;
import com.bralatec.module_im.adapter.PeopleYouMayKnowAdapter;
import com.bralatec.module_im.vm.ContactsViewModel;


public class PeopleYouMayKnowFragment<I extends ViewDataBinding, C extends BaseViewModel> extends BaseFragment<ImMorefriendsHorizontalFragmentBinding, ContactsViewModel> implements OnFollowCallbackSetter, Refreshable, OnLoadMoreListener, OnRefreshListener, Fragments.RefreshableChild {

    private int colorId = R.color.white;
    private boolean isRefresh = true;
    private boolean isDynamic = false;
    private boolean isShowCommonFriends = false;

    protected OnFollowCallback followCallBack = null;

    int pageSize = 20;
    public boolean isCanLoadMore = false;

    public void setCanLoadMore(boolean canLoadMore){
        isCanLoadMore = canLoadMore;
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int layoutId() {
        return R.layout.im_morefriends_horizontal_fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // getArguments() must be non-null here. Missing keys fall back to a page size of 20,
        // refresh mode on, a white background and common friends hidden.
        isDynamic = getArguments().getBoolean("is_dynamic", false);
        pageSize = getArguments().getInt("arg_rec_user_page_size", 20);
        isRefresh = getArguments().getBoolean("arg_rec_user_refresh", true);
        colorId = getArguments().getInt("arg_rec_user_bg_color", R.color.white);
        isShowCommonFriends = getArguments().getBoolean("arg_rec_user_show_comm_fri", false);


        PeopleYouMayKnowAdapter adapter;
        // The dynamic variant uses its own item layout and honours the common-friends flag; the
        // plain adapter is always built with false.
        if(isDynamic){
            adapter = new DarkLoopForFriendAdapter(R.layout.im_peopleyoumayknow_item_dynamic, isShowCommonFriends);
        }else {
            adapter = new PeopleYouMayKnowAdapter(false);
        }
        adapter.setCallback(new PeopleYouMayKnowAdapter.Callback() {
            @Override
            public void onFriendFollowClick(int pos, CommonFriendUserEntity item) {
                doFollowUser(pos, item);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(requireContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.imRecyclerview.setLayoutManager(manager);
        binding.imRecyclerview.setAdapter(adapter);

        binding.refreshLayout.setBackgroundColor(getResColor(colorId));
        // Pull-to-refresh, load-more and over-scroll are all switched off, so loading starts only
        // from initData, refresh or a parent trigger.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableOverScrollDrag(false);

        // With nested scrolling off, the dynamic list does not pass its scroll events to an
        // enclosing scrolling parent.
        if(isDynamic){
            binding.imRecyclerview.setNestedScrollingEnabled(false);
        }else{
            binding.imRecyclerview.setNestedScrollingEnabled(true);
        }

    }

    private void doFollowUser(int pos, CommonFriendUserEntity item) {
        // The adapter, item and position are handed over with the user id so the shared follow
        // helper can update that row itself.
        ContactsViewModel.followUserCommon(viewModel, this, item.getUserIdLong(), getAdapter(), item, pos);
    }

    protected PeopleYouMayKnowAdapter getAdapter(){
        return (PeopleYouMayKnowAdapter) binding.imRecyclerview.getAdapter();
    }

    private boolean skipCurrentValue = false;

    Observer refreshObserver = new Observer() {
        @Override
        public void onChanged(Object o) {
            // Values that arrive while the UI is inactive, or while reload() is re-registering,
            // are dropped.
            if (!isUiActive() || skipCurrentValue) {
                return;
            }

            // Success and failure results alike are reported to the parent as a finished refresh.
            if (getParentFragment() instanceof Fragments.RefreshableParent) {
                ((Fragments.RefreshableParent)getParentFragment()).onChildRefreshFinished(PeopleYouMayKnowFragment.this, true, null);
            }
        }
    };

    private void reload() {
        // Removing the observer first means the observe calls below register it afresh, so each
        // reload sees exactly one delivery of the stored value, and that delivery is suppressed.
        viewModel.mayKnowUsers.removeObserver(refreshObserver);
        viewModel.mayKnowUsersOnFail.removeObserver(refreshObserver);

        // A newly added observer gets the current value at once while the owner is active. That
        // value is skipped so the parent hears only about this load.
        skipCurrentValue = true;
        viewModel.mayKnowUsers.observe(getViewLifecycleOwner(), refreshObserver);
        viewModel.mayKnowUsersOnFail.observe(getViewLifecycleOwner(), refreshObserver);
        // Cleared straight away so the next posted result reaches the parent.
        skipCurrentValue = false;

        viewModel.loadRecommendedUsers(pageSize, isRefresh);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // This only sets the mode and closes the indicators; it starts no request.
        isRefresh = false;
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        // Rows are cleared without notifying the adapter, so the list redraws only when a later
        // result calls notifyDataSetChanged.
        getAdapter().getData().clear();
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void initData() {
        // Loads only while the list is empty, so rows already held by the adapter are kept.
        // isRefresh starts true, so the first result replaces the rows.
        if (getAdapter().getData().size()==0) {
            viewModel.loadRecommendedUsers(pageSize, isRefresh);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();

        UserFollowEventHelper.observeUserFollowEvent(getViewLifecycleOwner(), new Observer<UserFollowEvent>() {
            @Override
            public void onChanged(UserFollowEvent event) {

                if (!isUiActive(true)) {
                    return;
                }

                PeopleYouMayKnowAdapter adapter = (PeopleYouMayKnowAdapter) binding.imRecyclerview.getAdapter();
                // Only the first row with the event's user id is updated. For example, if the
                // event carries user 42 and the row at index 3 holds user 42, that row's follow
                // flag is set and only position 3 is redrawn.
                if (adapter == null || adapter.getData().size() <= 0 || event == null) {
                    return;
                }
                for (int i = 0; i < adapter.getData().size(); i++) {
                    CommonFriendUserEntity entity = adapter.getData().get(i);
                    if (event.getUserId() == entity.getUserIdLong()) {
                        entity.setFollow(event.isFollowed());
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        });

        viewModel.mayKnowUsers.observe(getViewLifecycleOwner(), entities -> {
            // A null result skips the adapter update, but the indicators below are still closed.
            if (entities != null) {
                // Results of a refresh replace earlier rows; other results are appended.
                if (isRefresh) {
                    getAdapter().getData().clear();
                }
                getAdapter().getData().addAll(entities);
                getAdapter().notifyDataSetChanged();
            }
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.finishRefresh();

            // A null or empty result posts the "hide_people_you_may_know" event with an empty
            // payload so the host can hide the strip; the recycler view is not hidden here.
            if (entities == null || entities.size() == 0) {
                LiveEventBus.get("hide_people_you_may_know").post("");
            } else {
                binding.imRecyclerview.setVisibility(View.VISIBLE);
            }
        });
        viewModel.mayKnowUsersOnFail.observe(getViewLifecycleOwner(), s -> {
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.finishRefresh();
        });

        viewModel.followUserSuccessNotifier.observe(getViewLifecycleOwner(), new Observer<RelationUserEntity>() {
            @Override
            public void onChanged(RelationUserEntity relationUserEntity) {
                // The callback is optional and comes from setFollowCallback; a successful follow
                // is reported with the id from the response and true.
                if(followCallBack!=null) {
                    followCallBack.onFollow(relationUserEntity.getId(), true);
                }
            }
        });
    }

    @Override
    public void setFollowCallback(OnFollowCallback callback) {
        followCallBack  = callback;
    }

    @Override
    public void refresh() {
        // Only the dynamic variant reloads on refresh(), and it keeps whatever refresh mode was
        // last set.
        if(isDynamic) {
            viewModel.loadRecommendedUsers(pageSize, isRefresh);
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter lets the RecyclerView unregister from it and release its rows
        // before the view is torn down.
        binding.imRecyclerview.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTriggerRefreshFromParent(Fragments.RefreshableParent parent, int index) {
        // The parent and index are not used; every trigger runs the same reload.
        reload();
    }
}
