package com.bralatec.module_im.adapter;

import android.content.Context;

import com.bralatec.lib_base.bean.friend.UserAllFriendsWrapperEntity;
import com.bralatec.module_im.vm.ContactsViewModel;

/**
 * The first friend picker's list: the rows, tabs and selection of AllFriendsAdapterV2, filled
 * from a friends response.
 */
public class AllFriendsAdapter extends AllFriendsAdapterV2 {

    private ContactsViewModel viewModel;

    /**
     * @param selectable rows carry a check box to pick friends with
     */
    public AllFriendsAdapter(Context context, boolean selectable) {
        super(context);
    }

    public void setViewModel(ContactsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setAllFriendsData(UserAllFriendsWrapperEntity response) {
        populateAllFriendsUi(response);
    }
}
