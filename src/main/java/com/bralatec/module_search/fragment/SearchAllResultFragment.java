/*
 * Hosts the tabbed search results as eight pages in a ViewPager linked to a tab strip. The pages
 * follow the title array: all, drama, moment, film, room, topic, user and English corner.
 * Selecting a page by swipe or by tab marks only that page visible through isUIVisible and calls
 * its initData, so each page loads when it becomes current. A bus event on
 * search_result_change_fragment can force the user page (6) or the group page (7) to refresh and
 * then switches to it.
 */
package com.bralatec.module_search.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralatec.lib_base.base.BaseFragmentPagerAdapter;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_search_chatmate.bean.SearchCommonStorage;
import com.bralatec.module_search.R;
import com.bralatec.module_search.databinding.SearchAllResultFragmentBinding;
import com.bralatec.module_search.vm.SearchViewModel;

import java.util.ArrayList;
import java.util.List;

public class SearchAllResultFragment extends SearchBaseFragment<SearchAllResultFragmentBinding, SearchViewModel> implements ViewPager.OnPageChangeListener, OnTabSelectListener {

    String TAG = "SearchAllResultFragment";

    List<Fragment> fragments = new ArrayList<>();
    Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.e(TAG,"onCreate()");
    }

    @Override
    public int layoutId() {
        return R.layout.search_all_result_fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Titles and fragments are matched by index. Adding or reordering a page means changing
        // both lists and the 6 and 7 used by the bus handler below.
        String[] mTitles = {"综合", "剧集", "Moment", "电影", "房间", "话题", "用户", "英语角"};

        // Clearing first stops a recreated view from appending a second set of eight pages.
        fragments.clear();
        String keyword = SearchCommonStorage.keyword;
        LogUtils.e(TAG,"initView==>keyword="+keyword);

        fragments.add(new ComprehensiveSearchFragment());

        SearchSnippetResultFragment searchSnippetResultFragment = new SearchSnippetResultFragment(20);
        fragments.add(searchSnippetResultFragment);

        SearchMomentResultFragment searchMomentResultFragment = new SearchMomentResultFragment(20);
        fragments.add(searchMomentResultFragment);

        SearchFilmResultFragment searchFilmResultFragment = new SearchFilmResultFragment(20);
        fragments.add(searchFilmResultFragment);

        SearchRoomResultFragment searchRoomResultFragment = new SearchRoomResultFragment(20);
        fragments.add(searchRoomResultFragment);

        SearchLabelFragment searchLabelFragment = new SearchLabelFragment(20);
        fragments.add(searchLabelFragment);

        SearchUserFragment searchUserFragment = new SearchUserFragment(true);
        fragments.add(searchUserFragment);

        SearchGroupFragment searchGroupFragment = new SearchGroupFragment(true);
        fragments.add(searchGroupFragment);

        // With this behavior only the current page reaches the resumed state; the others are held
        // at started.
        binding.searchViewpager.setAdapter(new BaseFragmentPagerAdapter(getChildFragmentManager(),fragments,mTitles, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        // A limit equal to the page count keeps all eight pages alive instead of destroying
        // distant ones, so switching back does not rebuild them.
        binding.searchViewpager.setOffscreenPageLimit(fragments.size());//提前加载
        binding.searchTablayout.setViewPager(binding.searchViewpager);
        // Page 0 is selected before the page listener is attached, so no onPageSelected fires for
        // it here.
        binding.searchViewpager.setCurrentItem(0);
        binding.searchTablayout.setOnTabSelectListener(this);
        binding.searchViewpager.addOnPageChangeListener(this);
    }

    public void setSeletePage(int page){
        binding.searchViewpager.setCurrentItem(page);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectAndInitData(position);
    }

    @Override
    public void onTabSelect(int position) {
        LogUtils.e(TAG,"onPageSelected==>"+position);
        selectAndInitData(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    public void selectAndInitData(int position) {
        if (fragments!=null && fragments.size()>0 && position < fragments.size()) {
            // This cast requires every page in the list to extend SearchBaseFragment.
            SearchBaseFragment searchBaseFragment = (SearchBaseFragment) fragments.get(position);
            LogUtils.e(TAG,"点击切换fragment onTabSelect(int position)==>"+position);
            for (int i = 0; i < fragments.size(); i++) {
                if(position != i){
                    ((SearchBaseFragment) fragments.get(i)).isUIVisible = false;
                }
            }
            // The flag is cleared on every other page before this one is set, so afterwards at
            // most one page holds isUIVisible true.
            searchBaseFragment.isUIVisible = true;
            searchBaseFragment.initData();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Only 6 and 7 are handled; any other value, or null, is ignored.
        LiveEventBus.get("search_result_change_fragment", Integer.class).observe(getViewLifecycleOwner(), integer -> {

            if (integer!=null){
                if (integer == 6) {
                    // The cast works only while index 6 holds the SearchUserFragment added in
                    // initView. reflushForce runs only when that fragment is attached, but the
                    // page switch happens either way.
                    SearchUserFragment fragment = (SearchUserFragment) ((BaseFragmentPagerAdapter) binding.searchViewpager.getAdapter()).getItem(integer);
                    if (fragment!=null && fragment.isAdded()) {
                        fragment.reflushForce();
                    }
                    binding.searchViewpager.setCurrentItem(6);
                }else if (integer == 7) {
                    SearchGroupFragment fragment = (SearchGroupFragment) ((BaseFragmentPagerAdapter) binding.searchViewpager.getAdapter()).getItem(integer);
                    if (fragment!=null && fragment.isAdded()) {
                        fragment.reflushForce();
                    }
                    binding.searchViewpager.setCurrentItem(7);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on this handler, so none of them
        // runs after destruction.
        handler.removeCallbacksAndMessages(null);
    }
}
