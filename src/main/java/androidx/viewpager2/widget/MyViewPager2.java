package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A ViewPager2 that can sit in layouts and bindings as a view of its own (ViewPager2 is final):
 * it hosts one and hands the calls on to it.
 */
public class MyViewPager2 extends FrameLayout {

    private final ViewPager2 mViewPager;

    public MyViewPager2(Context context) {
        this(context, null);
    }

    public MyViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager2(context);
        mViewPager.setId(getId());
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setId(int id) {
        super.setId(id);
        if (mViewPager != null) {
            mViewPager.setId(id);
        }
    }

    public ViewPager2 getViewPager() {
        return mViewPager;
    }

    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        mViewPager.setAdapter(adapter);
    }

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mViewPager.getAdapter();
    }

    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        mViewPager.setCurrentItem(item, smoothScroll);
    }

    public void setOffscreenPageLimit(int limit) {
        mViewPager.setOffscreenPageLimit(limit);
    }

    public void setUserInputEnabled(boolean enabled) {
        mViewPager.setUserInputEnabled(enabled);
    }

    public int getOrientation() {
        return mViewPager.getOrientation();
    }

    public void setOrientation(int orientation) {
        mViewPager.setOrientation(orientation);
    }

    public void setPageTransformer(@Nullable ViewPager2.PageTransformer transformer) {
        mViewPager.setPageTransformer(transformer);
    }

    /**
     * The fragment a FragmentPagerAdapter has put at position of viewPager, found by the tag the
     * adapter gives it; null while that page is not added.
     */
    @Nullable
    /**
     * The pager's page list shows no edge glow when pulled past its first or last page.
     */
    public static void fixViewPager2(ViewPager2 viewPager) {
        View list = viewPager.getChildAt(0);
        if (list instanceof RecyclerView) {
            list.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    public static Fragment findViewPagerFragment(FragmentManager fragmentManager, ViewPager viewPager, FragmentPagerAdapter adapter, int position) {
        return fragmentManager.findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + adapter.getItemId(position));
    }
}
