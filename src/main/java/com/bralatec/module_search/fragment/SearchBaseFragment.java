package com.bralatec.module_search.fragment;

import androidx.databinding.ViewDataBinding;

import com.bralatec.lib_base.base.BaseFragment;
import com.bralatec.lib_base.base.BaseViewModel;

/**
 * A search page. isUIVisible tells whether it is the page shown; the result pager clears it on
 * the pages not selected and loads the selected one through initData.
 */
public abstract class SearchBaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> {

    public boolean isUIVisible = true;

    public boolean isInViewPageShowing() {
        return isUIVisible && isResumed() && !isHidden();
    }

    /**
     * Loads the page when it is the one shown, as when the result pager selects it.
     */
    @Override
    public void initData() {
        if (isInViewPageShowing()) {
            lazyData();
        }
    }
}
