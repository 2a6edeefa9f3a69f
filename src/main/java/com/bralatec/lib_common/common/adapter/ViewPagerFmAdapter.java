/*
 * Serves the given fragments to a ViewPager2, where position n maps to list index n.
 */
package com.bralatec.lib_common.common.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * A ViewPager2 adapter over a fixed list of fragments.
 */
public class ViewPagerFmAdapter extends FragmentStateAdapter {
    /**
     * The list is held by reference, so its current size is the page count.
     */
    private final List<? extends Fragment> fragments;

    public ViewPagerFmAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<? extends Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The stored instance is returned, not a new one; an index outside the list throws.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
