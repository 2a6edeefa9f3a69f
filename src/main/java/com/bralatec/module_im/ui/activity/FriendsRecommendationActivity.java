/*
 * Hosts a MoreFriendFragment in its frame layout and offers a button that opens the
 * contact-friends screen, which first asks for the contacts permission. The activity loads no data
 * of its own; the fragment does the recommending.
 */
package com.bralatec.module_im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.FragmentUtils;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.ImFindMorefriendsActivityBinding;
import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.module_im.ui.MoreFriendFragment;
import com.bralatec.module_im.vm.ContactsViewModel;

public class FriendsRecommendationActivity extends BaseActivity<ImFindMorefriendsActivityBinding, ContactsViewModel> {

    public static void startAction(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, FriendsRecommendationActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int layoutId() {
        return R.layout.im_find_morefriends_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForWindow(this);

        MoreFriendFragment moreFriendFragment = new MoreFriendFragment();
        // The fragment is attached to more_friend_framelayout each time initView runs.
        FragmentUtils.add(getSupportFragmentManager(), moreFriendFragment, R.id.more_friend_framelayout);

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Passes this activity as the context, so the permission request and the new screen both
        // start from here.
        binding.contactsFriend.setOnClickListener(v -> {
            ContactFriendsActivity.startAction(this);
        });
    }
}
