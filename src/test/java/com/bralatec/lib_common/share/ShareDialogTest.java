/*
 * Opens the share dialogs as the app does, by navigating RouteCenter to "/share/share-dialog" with
 * the shared object in a bundle, and drives them against the stub backend. setUp logs in as the
 * user with id 10001 and waits for UserManager to load that profile before creating the host
 * activity. Helpers find child fragments by class, read the option names from SharePlatformAdapter
 * rows, and tap a row by calling the adapter's click listener; the main looper is idled after each
 * step so fragment transactions and posted work run. Outcomes that arrive later (toasts, clipboard
 * contents, list loads, dismissal, IM login) are awaited with AppDriver.idleUntil. The tests check
 * which options each kind of share object offers, the in-app friend and group lists and their
 * search, the share statistic event, deletion of the user's own moment, and the chat card sent for
 * a feed snippet.
 */
package com.bralatec.lib_common.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.common.ImageResourceEntity;
import com.bralatec.lib_base.bean.dynamic.CommonMomentWrapperEntity;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.bean.media.SimpleDramaEntity;
import com.bralatec.lib_base.bean.share.ShareImageEntity;
import com.bralatec.lib_base.bean.user.RelationUserEntity;
import com.bralatec.lib_base.bean.user.UserProfileEntity;
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.data.pojo.Moment;
import com.bralatec.lib_base.event.StatisticEventHelper;
import com.bralatec.lib_base.event.business.CommonStatisticEvent;
import com.bralatec.lib_base.constant.NetworkConstants;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_common.databinding.ShareFragmentOtherBinding;
import com.bralatec.lib_common.im.CommonImHelper;
import com.bralatec.lib_common.R;
import com.bralatec.lib_common.share.adapter.FriendAdapter;
import com.bralatec.lib_common.share.adapter.GroupAdapter;
import com.bralatec.lib_common.share.dialog.ShareDialogFragment;
import com.bralatec.lib_common.share.dialog.UserCenterShareDialog;
import com.bralatec.lib_common.share.fragment.ShareFriendOrGroupFragment;
import com.bralatec.lib_common.share.fragment.ShareStationFragment;
import com.bralatec.lib_common.share.fragment.ShareThirdFragment;
import com.bralatec.lib_common.widget.FixedViewPager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.HostSide;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import rxhttp.wrapper.utils.GsonUtil;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    /**
     * One server for the whole class. Unlike the repository tests, this class leaves the base URL
     * property in place when it stops.
     */
    private static BackendServer server;
    private DataRepository repository;
    private AppCompatActivity activity;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = new BackendServer(new File("stubs/backend"), 60_000L).start(0);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        // Every test begins logged out and then logs in again below, so token state from an
        // earlier test never carries over.
        TokenProvider.getTokenProvider().clearAll();
        System.setProperty(NetworkConstants.BASE_URL_PROPERTY, server.getBaseUrl());
        repository = Injection.INSTANCE.getDataRepository();
        repository.sendVerifyCode("13800000001").blockingFirst();
        repository.loginByVerifyCode("13800000001", server.latestCode("13800000001")).blockingFirst();
        AtomicBoolean loaded = new AtomicBoolean();
        // The profile load is asynchronous. Waiting for it means UserManager holds the logged-in
        // user before any dialog is opened.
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
        waitFor(loaded::get);
        // A set-up AppCompatActivity supplies the fragment manager that the dialogs are shown in.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static void waitFor(BooleanSupplier done) {
        AppDriver.idleUntil("the condition", done);
    }

    /**
     * The share object goes under "key_share_raw_obj", the route's result is cast to
     * DialogFragment, and idling after show lets the dialog add its child fragments. With null
     * data the route still returns a dialog, but it ends up neither showing nor added.
     */
    private DialogFragment openShareDialog(Serializable shareData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_share_raw_obj", shareData);
        DialogFragment dialog = (DialogFragment) RouteCenter.navigate("/share/share-dialog", bundle);
        dialog.show(activity.getSupportFragmentManager(), "ShareDialogFragment");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * Looks only at the parent's direct children and returns the first fragment of the class, or
     * null when there is none.
     */
    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Assumes the list's adapter is a SharePlatformAdapter whose rows are ImageResourceEntity; any
     * other adapter fails with a ClassCastException.
     */
    private static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (Object o : ((SharePlatformAdapter) rv.getAdapter()).getData()) {
            names.add(((ImageResourceEntity) o).getName());
        }
        return names;
    }

    /**
     * Fails with the missing name when the option is not offered. The click goes straight to the
     * adapter's listener rather than to a row view, and the looper is idled afterwards so the
     * click's effects run.
     */
    private static void tap(RecyclerView rv, String name) {
        int position = names(rv).indexOf(name);
        assertTrue(name + " not offered", position >= 0);
        SharePlatformAdapter adapter = (SharePlatformAdapter) rv.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, rv, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Share a group by copy link, then to a friend or group in the app (Lily's seeded friends and group). */
    @Test
    public void sharesGroupByLinkAndListsFriendsAndGroupsInApp() {
        // The group is joined before it is shared and then fetched by its group id.
        repository.joinOpenChatGroup("501").blockingFirst();
        ChatGroupEntity group = repository.getChatGroupInfo("501", null).blockingFirst();

        DialogFragment dialog = openShareDialog(group);
        assertTrue(dialog instanceof ShareDialogFragment);
        assertTrue(dialog.getDialog().isShowing());
        ShareThirdFragment third = child(dialog, ShareThirdFragment.class);
        ShareFragmentOtherBinding thirdBinding = (ShareFragmentOtherBinding) third.getBinding();
        // Two rows are checked: the third-party platforms row and the actions row, which for a
        // group holds report and copy link.
        assertEquals(List.of("微信好友", "QQ好友", "朋友圈", "通讯录", "微博", "QQ空间"), names(thirdBinding.rvPlatForm));
        assertEquals(List.of("举报", "复制链接"), names(thirdBinding.recyclerView));

        tap(thirdBinding.rvPlatForm, "微信好友");
        // No such app is installed under Robolectric, so the share fails with that toast and the
        // dialog stays open.
        waitFor(() -> "分享失败：2008 没有安装应用".equals(latestToast()));
        assertTrue(dialog.getDialog().isShowing());

        tap(thirdBinding.recyclerView, "复制链接");
        // Copy link puts a URL containing "share/group/501" on the clipboard and then closes the
        // dialog. The wait accepts either a dialog already released or one that is merely hidden.
        waitFor(() -> String.valueOf(ClipboardUtils.getText()).contains("share/group/501"));
        waitFor(() -> dialog.getDialog() == null || !dialog.getDialog().isShowing());

        DialogFragment again = openShareDialog(group);
        // Clicking tvDiptok switches the pager to page 1, which hosts ShareStationFragment.
        again.requireView().findViewById(R.id.tvDiptok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((FixedViewPager) again.requireView().findViewById(R.id.viewPager)).getCurrentItem());
        ShareStationFragment station = child(again, ShareStationFragment.class);
        assertNotNull(station);
        List<ShareFriendOrGroupFragment> lists = new ArrayList<>();
        // Every child of the station fragment is taken to be a ShareFriendOrGroupFragment; a child
        // of any other type would fail the cast.
        for (Fragment f : station.getChildFragmentManager().getFragments()) {
            lists.add((ShareFriendOrGroupFragment) f);
        }
        // The lists load asynchronously, so the wait is for the friend adapter to exist and to
        // hold the two seeded friends.
        waitFor(() -> adapter(lists, FriendAdapter.class) != null && adapter(lists, FriendAdapter.class).getData().size() == 2);
        RelationUserEntity kate = adapter(lists, FriendAdapter.class).getData().get(0);
        assertEquals("Kate", kate.getOtherUser().getUserName());
        assertEquals("im10006", kate.getOtherUser().getRongYunId());
        // the friend rows show on the in-app page, each with its send button
        for (ShareFriendOrGroupFragment f : lists) {
            if (f.getBinding().recyclerView.getAdapter() instanceof FriendAdapter) {
                // AppDriver.item returns the row view at position 0, whose ivInvite send button
                // must be shown.
                assertTrue(AppDriver.item(f.getBinding().recyclerView, 0).findViewById(R.id.ivInvite).isShown());
            }
        }
        // The group list loads separately and holds the two seeded groups in the order checked
        // below.
        waitFor(() -> adapter(lists, GroupAdapter.class) != null && adapter(lists, GroupAdapter.class).getData().size() == 2);
        assertEquals("English Corner", adapter(lists, GroupAdapter.class).getData().get(0).getName());
        assertEquals("Morning Readers", adapter(lists, GroupAdapter.class).getData().get(1).getName());

        // Once a card is sent, the share is recorded and lists showing the moment add one share.
        List<CommonStatisticEvent> counted = new ArrayList<>();
        LiveEventBus.get(StatisticEventHelper.KEY_STATISTIC_EVENT, CommonStatisticEvent.class).observeForever(counted::add);
        // Calling onSuccess on the first list fragment with "moment" and "9001" posts a statistic
        // event whose subject is "MOMENT", whose id is "9001" and whose shareCount is 1, with
        // isAbsolute false.
        lists.get(0).onSuccess("moment", "9001");
        waitFor(() -> !counted.isEmpty());
        assertEquals("MOMENT", counted.get(0).subject);
        assertEquals("9001", counted.get(0).id);
        assertEquals(Long.valueOf(1), counted.get(0).shareCount);
        assertFalse(counted.get(0).isAbsolute);

        EditText search = station.requireView().findViewById(R.id.etSearch);
        // The search runs on the IME search action, not on text change. No seeded friend matches
        // "ann", so the friend list ends up empty.
        search.setText("ann");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> adapter(lists, FriendAdapter.class).getData().isEmpty());
    }

    @Test
    public void profileOfAnotherUserOffersFollowAndBlockAndHandsTheChoiceBack() {
        UserProfileEntity tom = repository.getUserInf("10002").blockingFirst();
        List<Integer> actions = new ArrayList<>();
        // The dialog hands the chosen action back through the callback, which collects each value
        // in actions.
        UserCenterShareDialog dialog = UserCenterShareDialog.newInstance(tom, actions::add);
        dialog.show(activity.getSupportFragmentManager(), "UserCenterShareDialog");
        shadowOf(Looper.getMainLooper()).idle();
        ShareThirdFragment third = child(dialog, UserCenterShareDialog.ShareThirdFragmentEx.class);
        RecyclerView actionsRow = ((ShareFragmentOtherBinding) third.getBinding()).recyclerView;
        // Another user's profile puts follow and block between report and copy link.
        assertEquals(List.of("举报", "关注", "拉黑", "复制链接"), names(actionsRow));

        // Tapping follow hands exactly one value, 10, to the callback, and the dialog then closes.
        tap(actionsRow, "关注");
        assertEquals(List.of(10), actions);
        waitFor(() -> dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }

    @Test
    public void ownMomentCanBeDeletedAndAnotherOnlyReported() {
        // Moment 9002 is owned by 10002, not the logged-in user, so only report and copy link are
        // offered.
        ShareThirdFragment other = child(openShareDialog(new Moment("9002", 10002L)), ShareThirdFragment.class);
        assertEquals(List.of("举报", "复制链接"), names(((ShareFragmentOtherBinding) other.getBinding()).recyclerView));

        List<String> deleted = new ArrayList<>();
        // Deleting a moment posts its id under the "delete_moment_success" key, which this
        // observer collects.
        LiveEventBus.get("delete_moment_success", String.class).observeForever(deleted::add);
        DialogFragment dialog = openShareDialog(new Moment("9001", 10001L));
        RecyclerView actionsRow = ((ShareFragmentOtherBinding) child(dialog, ShareThirdFragment.class).getBinding()).recyclerView;
        // Moment 9001 is owned by 10001, the logged-in user, so delete takes the place of report.
        assertEquals(List.of("删除", "复制链接"), names(actionsRow));

        tap(actionsRow, "删除");
        waitFor(() -> deleted.contains("9001"));
        waitFor(() -> dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }

    @Test
    public void posterIsSharedToThirdPartiesOnlyAndEmptyShareNeverShows() {
        // A poster image gives the pager a single page and hides the clTop area. Its platforms row
        // leaves out "通讯录" and its actions row is empty.
        DialogFragment dialog = openShareDialog(new ShareImageEntity("/tmp/poster.png"));
        assertEquals(1, ((FixedViewPager) dialog.requireView().findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(View.GONE, dialog.requireView().findViewById(R.id.clTop).getVisibility());
        ShareFragmentOtherBinding third = (ShareFragmentOtherBinding) child(dialog, ShareThirdFragment.class).getBinding();
        assertFalse(names(third.rvPlatForm).contains("通讯录"));
        assertTrue(names(third.recyclerView).isEmpty());

        // With null share data the dialog never shows, and it is not added to the fragment
        // manager.
        DialogFragment empty = openShareDialog(null);
        assertNull(empty.getDialog());
        assertFalse(empty.isAdded());
    }

    /** A snippet of the moments feed goes to a friend as the card of the snippet itself. */
    @Test
    public void feedSnippetIsSentToAFriendAsItsSnippetCard() {
        // The card can only be sent once the IM client is logged in, so after HostSide.reset an IM
        // login is requested and the test waits until EMClient has a current user.
        HostSide.reset();
        CommonImHelper.notifyShouldLoginImEvent();
        waitFor(() -> EMClient.getInstance().getCurrentUser() != null);
        // Only the fields that the snippet card needs are given: the subject, the dynamic type and
        // the snippet with its id, name and like count.
        CommonMomentWrapperEntity item = GsonUtils.fromJson("{\"subject\":\"SNIPPET\",\"dynamicType\":\"SNIPPET\",\"snippet\":"
                + "{\"id\":\"6001\",\"name\":\"How you doin'?\",\"snippetStatistic\":{\"likeCount\":30}}}", CommonMomentWrapperEntity.class);
        DialogFragment dialog = openShareDialog(item);
        AppDriver.tap(dialog.requireView().findViewById(R.id.tvDiptok));
        Fragment station = child(dialog, ShareStationFragment.class);
        // The first child of the station fragment is the friend list. The test waits for its two
        // rows and then taps the send button on the first row, Kate.
        RecyclerView friends = ((ShareFriendOrGroupFragment) station.getChildFragmentManager().getFragments().get(0)).getBinding().recyclerView;
        waitFor(() -> friends.getAdapter().getItemCount() == 2);
        AppDriver.tap(AppDriver.item(friends, 0).findViewById(R.id.ivInvite));
        waitFor(() -> "分享成功".equals(latestToast()));

        // Kate's IM id is "im10006", so the last message of that conversation is the card just
        // sent. Its custom event is "DT:snippetMsg", and its "snippet" attribute holds the snippet
        // as JSON.
        EMMessage card = EMClient.getInstance().chatManager().getConversation("im10006").getLastMessage();
        assertEquals("DT:snippetMsg", ((EMCustomMessageBody) card.getBody()).event());
        assertEquals("How you doin'?", GsonUtil.fromJson(card.getStringAttribute("snippet", null), SimpleDramaEntity.class).getName());
    }

    /**
     * The toast text is read from the txtLoading view inside the toast's custom view. The method
     * returns null while no toast has been shown, which the waits above allow for.
     */
    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.txtLoading)).getText().toString();
    }

    /**
     * Skips fragments whose view is not created yet. It returns the first list adapter of the
     * requested type, or null until one has been set, so the callers' waits can keep polling.
     */
    private static <T extends RecyclerView.Adapter<?>> T adapter(List<ShareFriendOrGroupFragment> lists, Class<T> type) {
        for (ShareFriendOrGroupFragment f : lists) {
            if (f.getView() != null && type.isInstance(f.getBinding().recyclerView.getAdapter())) {
                return type.cast(f.getBinding().recyclerView.getAdapter());
            }
        }
        return null;
    }
}
