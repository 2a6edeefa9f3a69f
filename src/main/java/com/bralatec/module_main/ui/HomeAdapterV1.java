/*
 * Supplies the four pages of a ViewPager. Each position is converted to a page id through
 * PageArgsConstants.MainPageConstants. Id 1 creates HomeFragmentV2 directly, while ids 2 to 4 are
 * looked up by route path through RouteCenter and cast to Fragment. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page in view is resumed; the others stay
 * started.
 */
package com.bralatec.module_main.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bralatec.lib_base.constant.PageArgsConstants;
import com.bralatec.lib_base.route.RouteCenter;

public class HomeAdapterV1 extends FragmentPagerAdapter {

    public HomeAdapterV1(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * FragmentPagerAdapter calls this only when the FragmentManager holds no fragment for the
     * position yet, so each page is normally created once.
     */
    @Override
    public Fragment getItem(int index) {
        // The position is translated first, so the case labels below are page ids, not pager
        // positions.
        index = PageArgsConstants.MainPageConstants.convertPageIndexToId(index);

        // page ids: 1 home, 2 message, 3 study, 4 me
        Fragment fragment = null;
        switch (index) {
            case 1:
                fragment = new HomeFragmentV2();
                break;
            case 2:
                // The cast requires the route to resolve to a Fragment; any other object type
                // throws ClassCastException here.
                fragment = (Fragment) RouteCenter.navigate("/message/home-frag");
                break;
            case 3:
                fragment = (Fragment) RouteCenter.navigate("/study/home-frag");
                break;
            case 4:
                fragment = (Fragment) RouteCenter.navigate("/user/me");
                break;
        }
        return fragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        // Fixed at four, one position for each case in getItem.
        return 4;
    }
}
