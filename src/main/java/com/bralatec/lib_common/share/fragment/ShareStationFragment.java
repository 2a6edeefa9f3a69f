/*
 * Hosts two child pages in a ViewPager, friends at index 0 and groups at index 1, each given the
 * same object to share. Two text tabs and the pager stay in step: tapping a tab moves the pager,
 * and every page change recolors the tabs. A search action in the box posts the trimmed keyword on
 * the share_search event bus.
 */
package com.bralatec.lib_common.share.fragment;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bralatec.lib_base.base.BaseFragment;
import com.bralatec.lib_base.base.BaseFragmentPagerAdapter;
import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.bean.common.DictionaryEntity;
import com.bralatec.lib_common.R;
import com.bralatec.lib_common.databinding.ShareFragmentStationBinding;
import com.bralatec.lib_common.share.utils.ImShareHelper;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * In-app share page: friends and groups in two tabs, with a search box whose keyword both lists
 * load with.
 */
public class ShareStationFragment extends BaseFragment<ShareFragmentStationBinding, BaseViewModel> {

    /**
     * Stays null when the no-argument constructor is used; it is passed on to both child pages as
     * it is.
     */
    private Object shareData;

    public ShareStationFragment() {
    }

    public ShareStationFragment(Object shareData) {
        this.shareData = shareData;
    }

    @Override
    public int layoutId() {
        return R.layout.share_fragment_station;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        List<Fragment> list = new ArrayList<>();
        list.add(new ShareFriendOrGroupFragment(ImShareHelper.CHAT_TYPE_FRIEND, shareData));
        list.add(new ShareFriendOrGroupFragment(ImShareHelper.CHAT_TYPE_GROUP, shareData));
        // The child fragment manager ties the two pages to this fragment's lifecycle.
        binding.viewPager.setAdapter(new BaseFragmentPagerAdapter(getChildFragmentManager(), list));
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        binding.tvFriend.setOnClickListener(v -> binding.viewPager.setCurrentItem(0));
        binding.tvGroup.setOnClickListener(v -> binding.viewPager.setCurrentItem(1));
        // Returning true only for the search action consumes it; other editor actions fall through
        // to default handling.
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(v.getText().toString().trim());
                return true;
            }
            return false;
        });
        // onPageSelected does not fire for the initial page, so the first tab is colored here.
        selectTab(0);
    }

    private void search(String keyword) {
        LiveEventBus.get("share_search", DictionaryEntity.class)
                .post(new DictionaryEntity(keyword, true, "share_refresh", ""));
    }

    private void selectTab(int position) {
        binding.tvFriend.setTextColor(getResColor(position == 0 ? R.color.color_ffff7385 : R.color.color_999));
        binding.tvGroup.setTextColor(getResColor(position == 1 ? R.color.color_ffff7385 : R.color.color_999));
    }
}
