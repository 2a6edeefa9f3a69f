/*
 * Hosts a three-tab study screen in which a ViewPager holds the current-courses, study-target and
 * history fragments, with a TabLayout showing their titles. Callers can choose the starting tab
 * through an int extra, and the study-target launch intent adds that fragment's own arguments to
 * the same extras. The inner adapter builds each page on demand and hands the activity's intent
 * extras only to the first study-target fragment it creates. Statistics events are sent once when
 * the view is set up, and as a start/end pair around each resume and pause.
 */
package com.bralatec.module_study.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.util.StatusBarUtil;
import com.bralatec.lib_common.base.BaseStateFragment;
import com.bralatec.lib_common.stat.mgr.StatManager;
import com.bralatec.module_study.R;
import com.bralatec.module_study.databinding.StudyActivityStudyingBinding;
import com.bralatec.module_study.fragment.CourseHistoryFragment;
import com.bralatec.module_study.fragment.MyStudyingCoursesFragment;
import com.bralatec.module_study.fragment.SimpleStudyTargetFragment;

import java.util.HashMap;
import java.util.Map;

public class StudyingActivity extends BaseActivity<StudyActivityStudyingBinding, BaseViewModel> {
    /**
     * Intent extra key holding one of the three tab indexes below.
     */
    static final String KEY_INITIAL_TAB = "initial_tab";

    /**
     * Tab indexes equal adapter positions, so they can be passed straight to setCurrentItem.
     */
    static final int KEY_TAB_STUDYING = 0;
    static final int KEY_TAB_STUDY_PLAN = 1;
    static final int KEY_TAB_STUDY_HISTORY = 2;

    /**
     * Builds an intent that opens on the study-target tab; the fragment bundle is merged into the
     * same extras, which getItem later passes whole to that fragment.
     */
    public static Intent getLaunchIntentForStudyTarget(Context context, String initialStudyLabelId, boolean showCommentOnStart) {
        final Intent intent = new Intent(context, StudyingActivity.class);
        intent.putExtra(KEY_INITIAL_TAB, KEY_TAB_STUDY_PLAN);

        Bundle extras = SimpleStudyTargetFragment.newInstanceBundle(initialStudyLabelId, showCommentOnStart);
        intent.putExtras(extras);
        return intent;
    }

    @Override
    public int layoutId() {
        return R.layout.study_activity_studying;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForWindow(this);
        initViewPager();
        // Sends a one-off statistics event each time the view is initialised, separate from the
        // timed event in onResume and onPause.
        StatManager.getInstance(getApplicationContext()).trackEvent("HH-1-1");
    }

    private void initViewPager() {
        ViewPager viewPager = binding.viewPager;
        // With three pages, a limit of 2 keeps every page alive whichever one is shown, so
        // switching tabs never destroys a fragment.
        viewPager.setOffscreenPageLimit(2);
        TabLayout tabLayout = binding.tabLayout;
        ChildrenFragmentAdapterV1 adapter = new ChildrenFragmentAdapterV1(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Tabs take their labels from getPageTitle, so the adapter must be set on the pager before
        // this call.
        adapter.attach(tabLayout, viewPager);

        int selectedTab = -1;
        // -1 is the fallback when the extra is missing; it matches none of the tab constants, so
        // the pager stays on page 0.
        int selectedTabFromIntent = getIntent().getIntExtra(KEY_INITIAL_TAB, -1);

        // Only 0, 1 or 2 are accepted; any other value, such as 5, also leaves the pager on its
        // default first page.
        if (selectedTabFromIntent == KEY_TAB_STUDYING) {
            selectedTab = KEY_TAB_STUDYING;
        } else if (selectedTabFromIntent == KEY_TAB_STUDY_PLAN) {
            selectedTab = KEY_TAB_STUDY_PLAN;
        } else if (selectedTabFromIntent == KEY_TAB_STUDY_HISTORY) {
            selectedTab = KEY_TAB_STUDY_HISTORY;
        }

        if (selectedTab != -1) {
            // false skips the scroll animation, so the screen opens directly on the chosen tab.
            viewPager.setCurrentItem(selectedTab, false);
        }
    }

    /**
     * Inner rather than static so getItem can read the activity's intent; it also keeps the
     * view-pager container id so pages can be looked up later.
     */
    class ChildrenFragmentAdapterV1 extends FragmentPagerAdapter {
        /**
         * -1 until startUpdate runs; while it is -1, findFragment returns null.
         */
        private int containerId = -1;
        private FragmentManager fm;
        /**
         * Position to flag map; a missing entry means that position has not yet been built by this
         * adapter instance.
         */
        private Map<Integer, Boolean> isInitialMap = new HashMap<>();

        public ChildrenFragmentAdapterV1(@NonNull FragmentManager fm) {
            // Only the visible page reaches the resumed state; pages kept offscreen stay started.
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
            // Records the pager's view id, which is part of the tag FragmentPagerAdapter gives
            // each fragment it adds.
            containerId = container.getId();
        }

        public Fragment findFragment(int position) {
            if (containerId == -1) {
                return null;
            }

            // The default getItemId returns the position, so for page 1 in a container with id 7
            // the tag becomes android:switcher:7:1.
            long itemId = getItemId(position);

            //android:switcher:containerId:itemId
            return fm.findFragmentByTag(makeFragmentName(containerId, itemId));
        }

        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The first call for a position gets null and stores false, so isInitial is true only
            // on that first build.
            Boolean isInitial = isInitialMap.get(position);
            if(isInitial == null) {
                isInitial = true;
                isInitialMap.put(position, false);
            }

            BaseStateFragment fragment = null;
            if (position == 0) {
                fragment = MyStudyingCoursesFragment.newInstance();
            } else if (position == 1) {
                if (isInitial) {
                    // Only the first study-target fragment gets the launch extras, including the
                    // initial label id and comment flag; any later instance is built without
                    // arguments.
                    fragment = SimpleStudyTargetFragment.newInstance(getIntent().getExtras());
                }else {
                    fragment = SimpleStudyTargetFragment.newInstance();
                }
            } else if (position == 2) {
                fragment = CourseHistoryFragment.newInstance();
            }

            if (fragment == null) {
                // Positions outside 0 to 2 cannot be built and fail here, which matches getCount
                // returning 3.
                throw new RuntimeException();
            }

            return fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return getTitle(position);
        }

        public void attach(TabLayout tabLayout, ViewPager viewPager) {
            tabLayout.setupWithViewPager(viewPager);
        }

        private CharSequence getTitle(int position) {
            if (position == 0) {
                return "正在学习";
            } else if (position == 1) {
                return "逆袭训练营";
            } else if (position == 2) {
                return "历史预览";
            }

            return null;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        StatManager.getInstance(getApplicationContext()).trackEventStart("HH-1-2");
    }

    @Override
    protected void onPause() {
        super.onPause();

        StatManager.getInstance(getApplicationContext()).trackEventEnd("HH-1-2");
    }
}
