/*
 * Lists the given phone contacts, each with an invite action that sends an SMS. Each contact
 * becomes an unselected FriendEntity holding its name and number, and the adapter shows these
 * entries. Tapping the invite icon marks the row as selected and opens an SMS carrying a
 * ready-made invitation.
 */
package com.bralatec.module_im.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.ImFragmentPhonefriendBinding;
import com.bralatec.lib_base.base.BaseFragment;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.app.ContactEntity;
import com.bralatec.lib_base.bean.friend.FriendEntity;
import com.bralatec.lib_common.utils.PhoneUtil;
import com.bralatec.module_im.adapter.PhoneFriendAdapter;
import com.bralatec.module_im.vm.ContactsViewModel;

import java.util.ArrayList;
import java.util.List;

public class PhoneFriendsFragment extends BaseFragment<ImFragmentPhonefriendBinding, ContactsViewModel> {

    private List<ContactEntity> phoneInfos = null;
    private final List<FriendEntity> friendsBeans = new ArrayList<>();
    private PhoneFriendAdapter friendAdapter;
    private String shareUrl = "";

    /**
     * Android recreates fragments through the public no-arg constructor, so this one starts with
     * an empty contact list.
     */
    public PhoneFriendsFragment() {
        this(new ArrayList<>());
    }

    public PhoneFriendsFragment(List<ContactEntity> phoneInfos) {
        this.phoneInfos = phoneInfos;
    }

    @Override public int layoutId() {
        return R.layout.im_fragment_phonefriend;
    }

    /**
     * Needs initView to have run first, because friendAdapter is created there.
     */
    public void setDataAndUpdate(List<ContactEntity> contacts) {
        phoneInfos = contacts;
        initBeans();
        friendAdapter.setList(friendsBeans);
    }

    void initBeans() {
        // The list is rebuilt from phoneInfos, which must be non-null, so calling this again with
        // new contacts drops the earlier entries and their selected flags.
        friendsBeans.clear();
        for (ContactEntity contact : phoneInfos) {
            FriendEntity friend = new FriendEntity();
            friend.setSelected(false);
            friend.setPhoneNumber(contact.getNumber());
            friend.setPhoneUserName(contact.getName());
            friendsBeans.add(friend);
        }
    }

    @Override public void initView(Bundle savedInstanceState) {
        initBeans();
        friendAdapter = new PhoneFriendAdapter(R.layout.im_phonefriend_item, friendsBeans);
        binding.recyclerView.setAdapter(friendAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override public void initViewObservable() {
        // Relies on friendAdapter from initView. Only taps on the invite icon are handled, and the
        // row is marked selected before the SMS screen opens.
        friendAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ivInvite) {
                FriendEntity entity = friendsBeans.get(position);
                entity.setSelected(true);
                friendAdapter.notifyItemChanged(position);
                // The message joins the contact's name, the current user's profile name and
                // shareUrl into fixed Chinese invitation text.
                PhoneUtil.sendSmsWithBody(getContext(), entity.getPhoneNumber(),
                    "嗨！" + entity.getPhoneUserName() + "我发现了一个看美剧的好地方！老友记。。。经典美剧，应有尽有。快来乐学视界搜索" + UserManager.getInstance().getUserProfile().name + "拯救剧荒的我们，复制链接(" + shareUrl + ")至浏览器中打开，下载乐学视界APP即可观看了。"
                );
            }
        });
    }
}
