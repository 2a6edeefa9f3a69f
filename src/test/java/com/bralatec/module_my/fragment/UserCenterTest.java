/*
 * Robolectric tests that drive the app's page for another user's account against a local
 * BackendServer. Each test logs in through the repository with a verification code read back from
 * the server. It then opens the page through the router as an avatar tap would and reads or taps
 * views in the fragment's binding. openUserCenter sets the page field that childOfPage and the
 * closed-account test use, so it must run first in a test. Child screens and dialogs are reached
 * from started intents or from the page fragment's child fragment manager.
 */
package com.bralatec.module_my.fragment;

import static com.bralatec.flo_app.AppDriver.awaitStartedActivity;
import static com.bralatec.flo_app.AppDriver.idle;
import static com.bralatec.flo_app.AppDriver.idleUntil;
import static com.bralatec.flo_app.AppDriver.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$message;
import com.alibaba.android.arouter.routes.ARouter$$Group$$user;
import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.im.ui.ImChatActivity;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.common.ImageResourceEntity;
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.net.NetworkRequestConfig;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.util.UrlUtils;
import com.bralatec.lib_common.R;
import com.bralatec.lib_common.databinding.ShareFragmentOtherBinding;
import com.bralatec.lib_common.dialog.FollowedDialog;
import com.bralatec.lib_common.router.RouterUserCenter;
import com.bralatec.lib_common.share.SharePlatformAdapter;
import com.bralatec.lib_common.share.dialog.UserCenterShareDialog;
import com.bralatec.module_login.databinding.MyActivityAvatarBinding;
import com.bralatec.module_login.databinding.MyOthersPcV3Binding;
import com.bralatec.module_my.activity.AvatarActivity;
import com.bralatec.module_my.activity.PersonalCenterActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.backend.BackendServer;

/** A user's page from an avatar: profile, voice introduction, follow and the chat it offers. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

    /**
     * One server serves every test in the class; it is started before the first test and stopped
     * after the last.
     */
    private static BackendServer server;
    private DataRepository repository;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        // Clearing stored tokens makes each test start logged out, so logIn decides whose session
        // is used.
        TokenProvider.getTokenProvider().clearAll();
        // Points network requests at this run's server before the repository is obtained and used.
        NetworkRequestConfig.INSTANCE.init(server.getBaseUrl());
        repository = Injection.INSTANCE.getDataRepository();
        // Registers the route groups the page navigates through, so router calls for the user page
        // and the chat resolve in the test.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$user());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$message());
    }

    /**
     * Logs in with the code the server issued for this mobile, then loads the profile and waits
     * for it; a later call replaces the session of an earlier one.
     */
    private void logIn(String mobile) {
        repository.sendVerifyCode(mobile).blockingFirst();
        repository.loginByVerifyCode(mobile, server.latestCode(mobile)).blockingFirst();
        AtomicBoolean loaded = new AtomicBoolean();
        // The one-shot listener only flags success, and a load error fails the test at once
        // instead of running into the idleUntil limit.
        UserManager.getInstance().fetchUser(new UserManager.UserProfileLoaderListener() {
            @Override
            public boolean isOneShot(boolean fromDataObserve) {
                return true;
            }

            @Override
            public boolean isOneShotOnDisposed() {
                return true;
            }

            @Override
            public void onUserProfileLoadedOrUpdated(@Nullable UserProfileWrapperEntity data, boolean tokenChanged, @Nullable Long count) {
                loaded.set(true);
            }

            @Override
            public void onUserProfileLoadedOrUpdatedError(@Nullable BusinessErrorException error, @Nullable UserProfileWrapperEntity data, @Nullable Long count) {
                throw new AssertionError(error);
            }
        }, 0);
        idleUntil("the user", loaded::get);
    }

    private PersonalCenterActivity page;

    /** Opens the page as an avatar does and returns its binding. */
    private MyOthersPcV3Binding openUserCenter(String userId) throws Exception {
        // Uses the same route an avatar uses and checks that the started intent targets
        // PersonalCenterActivity before launching it.
        RouterUserCenter.navigateUserCenterScreen(userId);
        Intent intent = awaitStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), intent.getComponent().getClassName());
        page = launch(intent);
        UserCenterFragment fragment = AppDriver.findFragment(page, UserCenterFragment.class);
        assertNotNull(fragment);
        return fragment.getBinding();
    }

    private static void tap(View view) {
        // Advances the main looper clock 1.1 s before each tap, so taps made through this helper
        // are at least that far apart in looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        AppDriver.tap(view);
    }

    private static List<String> texts(RecyclerView list) {
        // A RecyclerView creates its item views during layout, so the list is measured 1080 px
        // wide with an unbounded height and laid out here; then its children exist whatever the
        // window has done, and each is read as a TextView.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void profileFromAvatarPlaysVoiceFollowsAndOffersChat() throws Exception {
        logIn("13800000002");
        // This first account's follow of user 10001 is the follow-back the share step relies on;
        // the next logIn switches the session to the viewer.
        repository.followUser(10001L).blockingFirst();
        logIn("13800000001");

        MyOthersPcV3Binding b = openUserCenter("10002");
        // The profile loads asynchronously, so the name is awaited before any other field is read.
        idleUntil("Tom's profile", () -> "Tom".equals(b.tvName.getText().toString()));
        assertEquals("ID：10002", b.tvId.getText().toString());
        assertEquals("Movies and music", b.spannableFoldTextView.getText().toString());
        assertEquals("36", b.tvLikeNum.getText().toString());
        assertEquals("1", b.tvFollowNum.getText().toString());
        assertEquals("0", b.tvFollowerNum.getText().toString());
        assertEquals(List.of("互联网-工程师", "Beijing", "中级", "北京大学"), texts(b.rvLabel));
        assertEquals(List.of("开朗", "科幻片"), texts(b.recyclerViewInfo));
        // The settings button and the points card stay hidden on another user's page.
        assertEquals(View.GONE, b.imgSetting.getVisibility());
        assertEquals(View.GONE, b.info.cvPoints.getVisibility());

        // the avatar opens large, with no 更换头像 on another user's page
        tap(b.iconHead);
        AvatarActivity avatar = launch(awaitStartedActivity());
        assertTrue(((MyActivityAvatarBinding) avatar.getBinding()).ivAvatar.isShown());
        assertEquals(View.GONE, ((MyActivityAvatarBinding) avatar.getBinding()).tvChangeAvatar.getVisibility());

        // voice introduction: a tap plays it with the wave moving, a second tap stops it
        assertEquals("12s", b.duration.getText().toString());
        // Registers a 12,000 ms clip with no preparation delay under the URL the page builds for
        // user 10002, so Robolectric's media player accepts the source and prepares it at once;
        // the 12s label above comes from the profile.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(UrlUtils.fixUrl("voice/10002.m4a", false)),
                new ShadowMediaPlayer.MediaInfo(12_000, 0));
        AnimationDrawable wave = (AnimationDrawable) b.voiceAnim.getDrawable();
        tap(b.llVideo);
        // Playback starts asynchronously, so the running wave is awaited, while the second tap
        // stops it before the next assertion.
        idleUntil("the voice to play", wave::isRunning);
        tap(b.llVideo);
        assertFalse(wave.isRunning());

        // follow from the share sheet; Tom follows back already, so a greeting to send is offered
        tap(b.imgShare);
        UserCenterShareDialog share = (UserCenterShareDialog) childOfPage(UserCenterShareDialog.class);
        // The action list is the recycler of the share dialog's ShareThirdFragmentEx child
        // fragment.
        RecyclerView actions = null;
        for (Fragment f : share.getChildFragmentManager().getFragments()) {
            if (f instanceof UserCenterShareDialog.ShareThirdFragmentEx) {
                actions = ((ShareFragmentOtherBinding) ((UserCenterShareDialog.ShareThirdFragmentEx) f).getBinding()).recyclerView;
            }
        }
        SharePlatformAdapter adapter = (SharePlatformAdapter) actions.getAdapter();
        // Records the position of the item named 关注; with several matches the last one wins, and
        // -1 means none.
        int follow = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if ("关注".equals(((ImageResourceEntity) adapter.getData().get(i)).getName())) {
                follow = i;
            }
        }
        assertTrue(follow >= 0);
        // The adapter's click listener is called with that position instead of tapping a view in
        // the list.
        adapter.getOnItemClickListener().onItemClick(adapter, actions, follow);
        // The follower count goes from 0 to 1 once the follow is applied, and the repository's
        // relation query confirms it.
        idleUntil("the follow", () -> "1".equals(b.tvFollowerNum.getText().toString()));
        assertTrue(repository.getUserRelation("10002").blockingFirst().isFollow());

        // Because the viewed user already follows the viewer, a FollowedDialog is added to the
        // page; its send button opens the chat.
        FollowedDialog followed = (FollowedDialog) childOfPage(FollowedDialog.class);
        tap(followed.requireView().findViewById(R.id.followed_send));
        Intent chat = awaitStartedActivity();
        assertEquals(ImChatActivity.class.getName(), chat.getComponent().getClassName());
        // The conversation id is the viewed user's id with an im prefix.
        assertEquals("im10002", chat.getStringExtra("key_conversation_id"));
    }

    @Test
    public void closedAccountFreezesThePage() throws Exception {
        logIn("13800000001");
        MyOthersPcV3Binding b = openUserCenter("19999");
        // User 19999 is a closed account: the page shows its empty view and a toast and hides the
        // profile container.
        idleUntil("the closed account", () -> b.emptyView.getVisibility() == View.VISIBLE);
        assertEquals("用户账户已注销", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, b.clUserCenter.getVisibility());
        // The empty view's back button finishes the whole activity.
        tap(b.imgBackEmpty);
        assertTrue(page.isFinishing());
    }

    /**
     * Waits until the page fragment has a child of the given type, then returns the first one
     * found.
     */
    private Fragment childOfPage(Class<? extends Fragment> type) {
        UserCenterFragment host = AppDriver.findFragment(page, UserCenterFragment.class);
        idleUntil(type.getSimpleName(), () -> {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f)) {
                    return true;
                }
            }
            return false;
        });
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }
}
