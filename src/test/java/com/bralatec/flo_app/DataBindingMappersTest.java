package com.bralatec.flo_app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.lib_common.databinding.DialogAppUpdateBinding;
import com.bralatec.lib_common.databinding.DialogAppUpdateBindingImpl;
import com.bralatec.lib_common.databinding.DialogLoadingPurpleBindingImpl;
import com.bralatec.lib_common.databinding.RewardDialogReceivedBindingImpl;
import com.bralatec.lib_common.databinding.RewardDialogReceivedBindingLandImpl;
import com.bralatec.lib_common.databinding.ShareFragmentShareDialogBinding;
import com.bralatec.lib_common.widget.FixedViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DataBindingMappersTest {

    private static ViewDataBinding inflate(int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        return DataBindingUtil.inflate(inflater, layoutId, null, false);
    }

    @Test
    public void libCommonLayoutInflatesToItsBinding() {
        ViewDataBinding binding = inflate(com.bralatec.lib_common.R.layout.dialog_app_update);
        assertTrue(binding instanceof DialogAppUpdateBindingImpl);
        DialogAppUpdateBinding update = (DialogAppUpdateBinding) binding;
        assertNotNull(update.tvConfirm);
        assertSame(update, DataBindingUtil.getBinding(update.getRoot()));
    }

    @Test
    public void firstCommitBindingFindsEveryViewOfItsLayout() {
        ShareFragmentShareDialogBinding share = (ShareFragmentShareDialogBinding)
                inflate(com.bralatec.lib_common.R.layout.share_fragment_share_dialog);
        assertTrue(share.viewPager instanceof FixedViewPager);
        assertNotNull(share.clTop);
        assertNotNull(share.ivClose);
        assertNotNull(share.tvDiptok);
        assertNotNull(share.tvOther);
        assertNotNull(share.tvShareTitle);
    }

    @Test
    public void layoutAlsoInflatedWithoutBindingKeepsItsBindingTag() {
        assertTrue(inflate(com.bralatec.lib_common.R.layout.dialog_loading_purple) instanceof DialogLoadingPurpleBindingImpl);
    }

    @Test
    public void portraitVariantBuildsThePortraitBinding() {
        assertTrue(inflate(com.bralatec.lib_common.R.layout.reward_dialog_received) instanceof RewardDialogReceivedBindingImpl);
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeVariantBuildsTheLandBinding() {
        assertTrue(inflate(com.bralatec.lib_common.R.layout.reward_dialog_received) instanceof RewardDialogReceivedBindingLandImpl);
    }
}
