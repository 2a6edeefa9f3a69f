/*
 * A pager adapter over a fixed list of fragments and optional titles. Unless another behavior is
 * passed, only the shown page's fragment reaches resumed. That way, loading driven by onResume
 * runs for the shown page only.
 */
package com.bralatec.lib_base.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        this(fm, fragments, null);
    }

    public BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        this(fm, fragments, titles, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles, int behavior) {
        // Arrays.asList needs a non-null array; only the list-taking constructors accept null
        // titles.
        this(fm, fragments, Arrays.asList(titles), behavior);
    }

    private BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles, int behavior) {
        super(fm, behavior);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing title list, or a position past its end, gives no title instead of an
        // exception.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
