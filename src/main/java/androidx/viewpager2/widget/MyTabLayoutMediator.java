/*
 * Wraps the material TabLayoutMediator and forwards this class's own tab callback to it by method
 * reference. Either constructor builds the mediator at once, but tabs and pages are linked only by
 * attach().
 */
package androidx.viewpager2.widget;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Keeps a TabLayout in step with a MyViewPager2 or ViewPager2: one tab a page, selecting either moves the other.
 */
public class MyTabLayoutMediator {

    public interface TabConfigurationStrategy {
        void onConfigureTab(@NonNull TabLayout.Tab tab, int position);
    }

    private final TabLayoutMediator mMediator;

    public MyTabLayoutMediator(@NonNull TabLayout tabLayout, @NonNull MyViewPager2 viewPager, @NonNull TabConfigurationStrategy strategy) {
        // Links the ViewPager2 held inside the wrapper, not the wrapper's FrameLayout.
        mMediator = new TabLayoutMediator(tabLayout, viewPager.getViewPager(), strategy::onConfigureTab);
    }

    public MyTabLayoutMediator(@NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull TabConfigurationStrategy strategy) {
        mMediator = new TabLayoutMediator(tabLayout, viewPager, strategy::onConfigureTab);
    }

    /**
     * TabLayoutMediator.attach throws if the pager has no adapter yet or the mediator is already
     * attached, so set the adapter first and call this once.
     */
    public void attach() {
        mMediator.attach();
    }
}
