// Replaces pager-bottom-tab-strip's NavigationController: selects the tabs of a PageNavigationView.
package me.majiajie.pagerbottomtabstrip;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener;

public class NavigationController {

    private final PageNavigationView mView;
    private final List<BaseTabItem> mItems;
    private final List<SimpleTabItemSelectedListener> mListeners = new ArrayList<>();
    private int mSelected = -1;

    NavigationController(PageNavigationView view, List<BaseTabItem> items) {
        mView = view;
        mItems = items;
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            items.get(i).setOnClickListener(v -> setSelect(index));
        }
        setSelect(0, false);
    }

    public int getSelected() {
        return mSelected;
    }

    public void setSelect(int index) {
        setSelect(index, true);
    }

    public void setSelect(int index, boolean listener) {
        if (index < 0 || index >= mItems.size() || index == mSelected) {
            return;
        }
        int old = mSelected;
        if (old >= 0) {
            mItems.get(old).setChecked(false);
        }
        mSelected = index;
        mItems.get(index).setChecked(true);
        if (listener) {
            for (SimpleTabItemSelectedListener l : new ArrayList<>(mListeners)) {
                l.onSelected(index, old);
            }
        }
    }

    public void addSimpleTabItemSelectedListener(SimpleTabItemSelectedListener listener) {
        mListeners.add(listener);
    }

    public void hideBottomLayout() {
        mView.animate().translationY(mView.getHeight()).setDuration(200).start();
    }

    public void showBottomLayout() {
        mView.animate().translationY(0).setDuration(200).start();
    }
}
