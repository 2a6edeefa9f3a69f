/*
 * Inflates layouts from several modules through AndroidX data binding under Robolectric. Each test
 * checks that the binding mapper returns the generated binding class that layout maps to, with its
 * view fields holding the custom widgets placed there. Two private helpers do all the inflating:
 * one uses the bare application context, the other wraps it in the app theme. Tests cast the
 * result to the expected binding, so a wrong mapping fails at the cast or the type check. One test
 * switches the configuration to landscape to reach a layout's alternate variant.
 */
package com.bralatec.flo_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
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
import com.bralatec.lib_common.widget.RadiusCardView;
import com.bralatec.lib_common.widget.VerificationCodeView;
import com.bralatec.lib_player.player.VideoView;
import com.bralatec.module_login.databinding.MyFragmentMeBinding;
import com.bralatec.module_main.databinding.MainActivityMainBinding;
import com.bralatec.module_main.databinding.MainFragmentHomeV2Binding;
import com.bralatec.module_my.view.LayoutTipsContentView;
import com.bralatec.module_publish.databinding.PublishItemAddedImgVideoBinding;
import com.bralatec.module_video.databinding.VideoActivityRoomDetailBinding;
import com.google.android.material.tabs.MyTabLayout;
import com.google.android.material.tabs.TabLayoutEx;
import com.hyphenate.easeim.databinding.ImFacetofaceCreatgroupActivityBinding;

import androidx.viewpager2.widget.MyViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DataBindingMappersTest {

    /**
     * Inflates with no parent and without attaching, so the root stands alone. The binding class
     * comes from the data binding mapper for the layout's tag, and the application context brings
     * no activity theme.
     */
    private static ViewDataBinding inflate(int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        return DataBindingUtil.inflate(inflater, layoutId, null, false);
    }

    /** Material views need the app's theme, as an activity gives them. */
    private static ViewDataBinding inflateThemed(int layoutId) {
        // A ContextThemeWrapper applies R.style.AppTheme to every view inflated through it, so no
        // activity has to be started.
        Context themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        return DataBindingUtil.inflate(LayoutInflater.from(themed), layoutId, null, false);
    }

    @Test
    public void libCommonLayoutInflatesToItsBinding() {
        ViewDataBinding binding = inflate(com.bralatec.lib_common.R.layout.dialog_app_update);
        // The mapper must pick the generated Impl subclass, not just any ViewDataBinding.
        assertTrue(binding instanceof DialogAppUpdateBindingImpl);
        DialogAppUpdateBinding update = (DialogAppUpdateBinding) binding;
        assertNotNull(update.tvConfirm);
        // getBinding on the root returns this same object only if inflation tagged the root with
        // its binding, which is how later lookups from the view find it.
        assertSame(update, DataBindingUtil.getBinding(update.getRoot()));
    }

    @Test
    public void firstCommitBindingFindsEveryViewOfItsLayout() {
        ShareFragmentShareDialogBinding share = (ShareFragmentShareDialogBinding)
                inflate(com.bralatec.lib_common.R.layout.share_fragment_share_dialog);
        // The binding field must hold the custom FixedViewPager instance, not a plain pager.
        assertTrue(share.viewPager instanceof FixedViewPager);
        // Each assertNotNull confirms the binding found a view for that field. A field whose view
        // was not found would stay null.
        assertNotNull(share.clTop);
        assertNotNull(share.ivClose);
        assertNotNull(share.tvDiptok);
        assertNotNull(share.tvOther);
        assertNotNull(share.tvShareTitle);
    }

    @Test
    public void layoutAlsoInflatedWithoutBindingKeepsItsBindingTag() {
        // Only the type is checked here: the layout's binding tag must still map to
        // DialogLoadingPurpleBindingImpl.
        assertTrue(inflate(com.bralatec.lib_common.R.layout.dialog_loading_purple) instanceof DialogLoadingPurpleBindingImpl);
    }

    @Test
    public void portraitVariantBuildsThePortraitBinding() {
        // The default configuration has no land qualifier, so resource lookup takes the default
        // variant of the layout and the mapper returns its Impl.
        assertTrue(inflate(com.bralatec.lib_common.R.layout.reward_dialog_received) instanceof RewardDialogReceivedBindingImpl);
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeVariantBuildsTheLandBinding() {
        // With the land qualifier, the same layout id resolves to the landscape variant, whose tag
        // maps to RewardDialogReceivedBindingLandImpl instead.
        assertTrue(inflate(com.bralatec.lib_common.R.layout.reward_dialog_received) instanceof RewardDialogReceivedBindingLandImpl);
    }

    @Test
    public void videoRoomDetailInflatesWithItsPlayerAndTabs() {
        // The themed helper is used because this layout holds a tab widget from the Material tabs
        // package.
        VideoActivityRoomDetailBinding room = (VideoActivityRoomDetailBinding)
                inflateThemed(com.bralatec.module_video.R.layout.video_activity_room_detail);
        assertTrue(room.videoViewPlayer instanceof VideoView);
        assertTrue(room.tlVideoDetail instanceof TabLayoutEx);
        assertTrue(room.vp2RoomDetail instanceof MyViewPager2);
    }

    @Test
    public void easeimCodeViewTellsWhenAllDigitsAreIn() {
        ImFacetofaceCreatgroupActivityBinding group = (ImFacetofaceCreatgroupActivityBinding)
                inflate(com.hyphenate.easeim.R.layout.im_facetoface_creatgroup_activity);
        VerificationCodeView codeView = group.imFacetofaceCodeview;
        // A one-element array serves as a mutable counter, because the anonymous listener may only
        // capture effectively final locals.
        int[] completed = new int[1];
        codeView.setInputAllCompleteListener(new VerificationCodeView.InputAllCompleteListener() {
            @Override
            public void inputAllComplete() {
                completed[0]++;
            }

            // Deletion is not under test, so this callback does nothing.
            @Override
            public void deleteContent() {
            }
        });
        // Three digits must not fire the completion callback, so the count stays at 0.
        codeView.getEditText().setText("123");
        assertEquals(0, completed[0]);
        // Appending a fourth digit must fire the callback exactly once. getInputContent then
        // returns all four characters joined as 1234.
        codeView.getEditText().append("4");
        assertEquals(1, completed[0]);
        assertEquals("1234", codeView.getInputContent());
    }

    @Test
    public void publishAddedItemInflates() {
        PublishItemAddedImgVideoBinding item = (PublishItemAddedImgVideoBinding)
                inflate(com.bralatec.module_publish.R.layout.publish_item_added_img_video);
        assertNotNull(item.publishAdditemImageview);
    }

    @Test
    public void loginMapperServesTheMePage() {
        MyFragmentMeBinding me = (MyFragmentMeBinding) inflate(com.bralatec.module_login.R.layout.my_fragment_me);
        // autoplay must be the custom LayoutTipsContentView from another module. The
        // setSwitchChecked call passes as long as it does not throw.
        assertTrue(me.autoplay instanceof LayoutTipsContentView);
        me.autoplay.setSwitchChecked(true);
    }

    @Test
    public void mainHomeInflatesWithItsPagerAndTabs() {
        // Themed inflation again, because this home layout holds a Material tab layout subclass.
        MainFragmentHomeV2Binding home = (MainFragmentHomeV2Binding)
                inflateThemed(com.bralatec.module_main.R.layout.main_fragment_home_v2);
        assertTrue(home.vp2MainHome instanceof MyViewPager2);
        assertTrue(home.tbMainHomeTopTab instanceof MyTabLayout);
        assertTrue(home.radiusCardViewHome instanceof RadiusCardView);
        // The activity layout is only checked to map to MainActivityMainBinding, with no field
        // checks.
        assertTrue(inflateThemed(com.bralatec.module_main.R.layout.main_activity_main) instanceof MainActivityMainBinding);
    }
}
