/*
 * Deprecated picker that lists all of the user's friends, optionally with one user preselected
 * from the fragment arguments. initParam reads the arguments before initView builds the list from
 * them. initViewObservable passes each friends result from ContactsViewModel to the adapter.
 * initData(Observer) lets a host learn when loading has finished.
 */
package com.bralatec.module_im.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.ImAllFriendActivityBinding;
import com.bralatec.im.ui.ChatGroupStepSelectUserActivity;
import com.bralatec.lib_base.base.BaseFragment;
import com.bralatec.lib_base.bean.friend.UserAllFriendsWrapperEntity;
import com.bralatec.module_im.adapter.AllFriendsAdapter;
import com.bralatec.module_im.vm.ContactsViewModel;

@Deprecated
public class AllFriendsPickerFragment extends BaseFragment<ImAllFriendActivityBinding, ContactsViewModel> {

    AllFriendsAdapter mAllContactAdapter;

    UserAllFriendsWrapperEntity response;
    private String mInitialPickedUserId = "";
    private String mInitialPickedUserAvatar = "";

    @Override
    public int layoutId() {
        return R.layout.im_all_friend_activity;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Requires non-null arguments. A missing key gives null, which the TextUtils.isEmpty check
        // in initView treats as no preselection.
        mInitialPickedUserId = getArguments().getString(ChatGroupStepSelectUserActivity.SELECT_USER_ID);
        mInitialPickedUserAvatar = getArguments().getString(ChatGroupStepSelectUserActivity.SELECT_USER_AVATAR);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mAllContactAdapter = new AllFriendsAdapter(getActivity(), true);
        binding.imNearbycontactRecyclerview.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.imNearbycontactRecyclerview.setNestedScrollingEnabled(false);
        binding.imNearbycontactRecyclerview.setAdapter(mAllContactAdapter);
        mAllContactAdapter.setViewModel(viewModel);
        if (!TextUtils.isEmpty(mInitialPickedUserId)){
            // The avatar is passed with the id so the preselected user can be shown before the
            // friends list arrives.
            mAllContactAdapter.setInitialSelectedUser(mInitialPickedUserId,mInitialPickedUserAvatar);
        }
    }

    public void initData(Observer<String> dataReady) {
        // Success and failure both emit an empty string, so the host learns only that loading
        // ended, not whether it succeeded.
        viewModel.mAllFriendsLiveData.observe(this, entity -> dataReady.onChanged(""));
        viewModel.mAllFriendsLiveDataOnFail.observe(this, s -> dataReady.onChanged(""));
        // Registers the observers and then starts the same load that the no-argument initData
        // performs.
        initData();
    }

    @Override
    public void initData() {
        viewModel.getAllFriends();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each new result replaces the cached response and the adapter's whole data set.
        viewModel.mAllFriendsLiveData.observe(this, response -> {
            this.response = response;
            mAllContactAdapter.setAllFriendsData(this.response);
        });
    }
}
