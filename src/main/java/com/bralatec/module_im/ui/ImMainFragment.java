/*
 * Hosts UserMessagesFragment in its child container as the page's only content.
 */
package com.bralatec.module_im.ui;

import android.os.Bundle;

import com.blankj.utilcode.util.FragmentUtils;
import com.bralatec.lib_base.base.BaseFragment;
import com.bralatec.module_im.vm.ImMainViewModel;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.databinding.ImMainFragmentBinding;

/**
 * Page "读&写" of the main screen: hosts the messages tab.
 */
public class ImMainFragment extends BaseFragment<ImMainFragmentBinding, ImMainViewModel> {

    @Override
    public int layoutId() {
        return R.layout.im_main_fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Added only on first creation: after recreation the child fragment manager restores the
        // earlier instance, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentUtils.add(getChildFragmentManager(), new UserMessagesFragment(), R.id.im_main_container);
        }
    }
}
