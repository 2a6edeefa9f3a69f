/*
 * Shows challenge records in a two-page ViewPager tied to a TabLayout. Page 0 holds in-progress
 * challenges and page 1 holds past challenges, each as a ChallengeRecordFragment created with the
 * matching type constant. The start page comes from the "arg_child_index" intent extra. The image
 * behind the tabs is swapped whenever the selected page changes.
 */
package com.bralatec.module_study.activity.challenge;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.module_study.R;
import com.bralatec.module_study.databinding.StudyActivityChallengeRecordsV2Binding;
import com.bralatec.module_study.fragment.ChallengeRecordFragment;
import com.bralatec.module_study.vm.CourseOrderViewModel;

import java.util.HashMap;
import java.util.Map;

public class ChallengeRecordsActivity extends BaseActivity<StudyActivityChallengeRecordsV2Binding, CourseOrderViewModel> {

    /**
     * These values serve as both the accepted "arg_child_index" extras and the type argument
     * passed to ChallengeRecordFragment.newInstance.
     */
    public static final int KEY_TYPE_CHALLENGE_IN_PROGRESS = 0;
    public static final int KEY_TYPE_CHALLENGE_HISTORY = 1;

    @Override
    public int layoutId() {
        return R.layout.study_activity_challenge_records_v2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initViewPager();
    }


    private void initViewPager() {
        ViewPager viewPager = binding.viewPager;
        // With only two pages, a limit of 2 keeps both fragments' views alive instead of
        // destroying the one off screen.
        viewPager.setOffscreenPageLimit(2);
        TabLayout tabLayout = binding.tabLayout;
        ChildrenFragmentAdapterV1 childrenFragmentAdapter = new ChildrenFragmentAdapterV1(getSupportFragmentManager());
        viewPager.setAdapter(childrenFragmentAdapter);
        // setupWithViewPager builds the tabs from the adapter, taking their labels from
        // getPageTitle.
        childrenFragmentAdapter.attach(tabLayout, viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Called whether the page changes by a swipe or a tab tap, so the tab background
                // follows the selection.
                updateTabBackground(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        // The extra defaults to -1. Any value other than 0 or 1 leaves the pager on page 0, and
        // the background is set for page 0. For example, an extra of 1 jumps to page 1 with no
        // animation and sets the second background.
        int childPage = getIntent().getIntExtra("arg_child_index", -1);

        int pageIndex = -1;
        if (childPage == KEY_TYPE_CHALLENGE_IN_PROGRESS) {
            pageIndex = 0;
        } else if (childPage == KEY_TYPE_CHALLENGE_HISTORY) {
            pageIndex = 1;
        }

        if (pageIndex != -1) {
            viewPager.setCurrentItem(pageIndex, false);
            updateTabBackground(pageIndex);
        } else {
            updateTabBackground(0);
        }
    }

    /**
     * Reapplies the background for whatever page is currently selected.
     */
    private void updateTabBackground() {
        updateTabBackground(binding.viewPager.getCurrentItem());
    }

    /**
     * Index 0 gets the first tab image and every other index gets the second.
     */
    private void updateTabBackground(int index) {
        if (index == 0) {
            binding.tvTabUnderBg.setImageResource(R.mipmap.bg_challenge_records_tab1_9);
        } else {
           binding.tvTabUnderBg.setImageResource(R.mipmap.bg_challenge_records_tab2_9);
        }
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page's fragment, while the
     * other page is kept no further than STARTED.
     */
    class ChildrenFragmentAdapterV1 extends FragmentPagerAdapter {

        /**
         * Stays -1 until the pager first calls startUpdate. Until then findFragment returns null,
         * because the tag cannot be built.
         */
        private int containerId = -1;
        /**
         * Puts false for each position the first time getItem builds a fragment for it.
         */
        private Map<Integer, Boolean> isInitialMap = new HashMap<>();
        private FragmentManager fm;

        public ChildrenFragmentAdapterV1(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fm = fm;
        }

        public ChildrenFragmentAdapterV1(FragmentManager fm, int behavior) {
            super(fm, behavior);
            this.fm = fm;
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            super.startUpdate(container);
            containerId = container.getId();
        }

        public Fragment findFragment(int position) {
            if (containerId == -1) {
                return null;
            }

            // Builds the same tag that FragmentPagerAdapter uses for fragments it adds. With the
            // default getItemId (the position), container id 100 and position 1 give
            // "android:switcher:100:1".
            return fm.findFragmentByTag(makeFragmentName(containerId, getItemId(position)));
        }

        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            if (isInitialMap.get(position) == null) {
                isInitialMap.put(position, false);
            }
            Fragment fragment = null;
            if (position == 0) {
                fragment = ChallengeRecordFragment.newInstance(KEY_TYPE_CHALLENGE_IN_PROGRESS);
            }
            else if (position == 1) {
               fragment = ChallengeRecordFragment.newInstance(KEY_TYPE_CHALLENGE_HISTORY);
            }

            // Any position other than 0 or 1 throws, and getCount of 2 keeps the pager inside that
            // range.
            if (fragment == null){
                throw new RuntimeException();
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getTitle(position);
        }

        public void attach(TabLayout tabLayout, ViewPager viewPager) {
            tabLayout.setupWithViewPager(viewPager);
        }

        /**
         * Returns the tab labels for positions 0 and 1, and null for any other position.
         */
        private CharSequence getTitle(int position) {
            if (position == 0) {
                return "挑战中";
            } else if (position == 1) {
                return "过往挑战";
            }
            return null;
        }
    }
}
