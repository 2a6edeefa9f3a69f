/*
 * Drives the messages tab through Robolectric against a local backend server and the IM host side,
 * checking what a user sees and what the IM client stores. Each test starts signed out because
 * setUp clears IM state, tokens and the cached user, then points the network base URL at the
 * shared server. Requests finish on other threads, so the tests poll through waitFor, which
 * advances the main looper until a condition on the screen or in the IM client holds. Helpers read
 * row 0 of a list after forcing a layout, reach the screen's refresh listener by reflection, and
 * find child fragments by type.
 */
package com.bralatec.module_im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.AppViewModelFactory;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity;
import com.bralatec.lib_base.constant.NetworkConstants;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.event.HomePageEventHelper;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.module_im.vm.MessagesViewModel;
import com.bralatec.module_main.ui.MainActivity;
import com.bralatec.lib_common.share.dialog.ShareDialogFragment;
import com.bralatec.lib_common.share.fragment.ShareFriendOrGroupFragment;
import com.bralatec.lib_common.share.fragment.ShareStationFragment;
import com.bralatec.module_dynamic.ui.SquareActivity;
import com.bralatec.module_dynamic.ui.SquareFragment;
import com.bralatec.module_study.activity.news.NewsListActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.HostSide;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.section.chat.delegates.ChatMomentAdapterDelegate;
import com.hyphenate.easeim.section.conversation.ImConversationListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

/** The messages tab of the main screen, its conversation list and the unread summary. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest {

    /**
     * Shared by every test in the class: started once before the first test and stopped after the
     * last.
     */
    private static BackendServer server;
    private DataRepository repository;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = new BackendServer(new File("stubs/backend"), 60_000L).start(0);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /**
     * Each test starts signed out: the IM host side, stored tokens and the cached user are
     * cleared, and the base URL property points at this class's server before the repository is
     * taken from Injection.
     */
    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        HostSide.reset();
        TokenProvider.getTokenProvider().clearAll();
        UserManager.getInstance().clearUser();
        System.setProperty(NetworkConstants.BASE_URL_PROPERTY, server.getBaseUrl());
        repository = Injection.INSTANCE.getDataRepository();
    }

    /**
     * Signs a user in through the repository, without any screen: it requests a code, reads back
     * the code the server issued for that number and logs in with it. It then asks for the profile
     * and idles the main looper until the listener reports it loaded; a profile error is rethrown
     * as an AssertionError from the listener.
     */
    private void logIn(String mobile) {
        repository.sendVerifyCode(mobile).blockingFirst();
        repository.loginByVerifyCode(mobile, server.latestCode(mobile)).blockingFirst();
        AtomicBoolean loaded = new AtomicBoolean();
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
    }

    /**
     * Advances the main looper in 20 ms steps until done returns true; when it gives up is
     * AppDriver's rule.
     */
    private static void waitFor(BooleanSupplier done) {
        AppDriver.idleUntil("the condition", Duration.ofMillis(20), done);
    }

    /**
     * Returns the first direct child fragment of the given type, or null when there is none;
     * deeper nested fragments are not searched.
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
     * Measure specs of 0 are UNSPECIFIED, and the 1080x1920 layout makes the list create its row
     * views. Only row 0 is read; the result is null when the list has no rows or row 0 has no view
     * with that id.
     */
    private static String rowText(RecyclerView list, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView view = list.getChildCount() == 0 ? null : list.getChildAt(0).findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** The user's pull: the listener the screen gave its refresh layout runs. */
    private static void pullToRefresh(SmartRefreshLayout layout) {
        try {
            // Reads the private listener field by name; if it is renamed or absent, the reflective
            // exception surfaces as an AssertionError.
            Field field = SmartRefreshLayout.class.getDeclaredField("mRefreshListener");
            field.setAccessible(true);
            ((OnRefreshListener) field.get(layout)).onRefresh(layout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Visitor variant: the tab sits in a bare activity with nobody signed in, since setUp cleared
     * the user. commitNow attaches the tab at once and the idle runs the work it posted, so its
     * child fragments exist when looked up; a missing messages fragment fails the test.
     */
    private UserMessagesFragment openTab() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ImMainFragment tab = new ImMainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        UserMessagesFragment messages = child(tab, UserMessagesFragment.class);
        assertNotNull(messages);
        return messages;
    }

    /** The main screen's messages tab of the signed-in user, reached by its bottom tab. */
    private UserMessagesFragment openTab(String mobile) throws Exception {
        // Signs the mobile in and opens the main screen, then selects tab index 2 and finds the
        // messages fragment inside the tab fragment.
        MainActivity main = AppDriver.signedInMain(server, mobile);
        AppDriver.openTab(main, 2);
        return child(AppDriver.findFragment(main, ImMainFragment.class), UserMessagesFragment.class);
    }

    @Test
    public void pullToRefreshLogsImInAndListsIncomingChats() throws Exception {
        // A second account signs in through the repository and follows user 10001 before the tab
        // is opened for the first account.
        logIn("13800000002");
        repository.followUser(10001L).blockingFirst();

        UserMessagesFragment messages = openTab("13800000001");
        ImConversationListFragment conversations = child(messages, ImConversationListFragment.class);
        assertNotNull(conversations);
        RecyclerView list = conversations.requireView().findViewById(R.id.rv_conversation_list);
        // Before IM is logged in, the list holds only its empty-state row, whose text sits in
        // android.R.id.text1.
        assertEquals("暂无会话", rowText(list, android.R.id.text1));

        // Running the refresh listener is what logs IM in here; a chat is delivered only after the
        // IM client reports im10001 as its current user.
        pullToRefresh(messages.getBinding().refreshLayout);
        waitFor(() -> "im10001".equals(EMClient.getInstance().getCurrentUser()));

        // The row then shows the text, the sender's display name rather than the IM id, and an
        // unread count of 1.
        HostSide.deliverText("im10002", "im10001", EMMessage.ChatType.Chat, "Hello Lily");
        waitFor(() -> "Hello Lily".equals(rowText(list, R.id.tv_conversation_message)) && "Tom".equals(rowText(list, R.id.tv_conversation_name)));
        assertEquals("1", rowText(list, R.id.tv_conversation_unread));

        // Summary events carry a pair of kind and count; the latest one is held so the waits below
        // can check it.
        AtomicReference<Tuple2<Integer, Integer>> count = new AtomicReference<>();
        HomePageEventHelper.registerMessageEvent(messages.getViewLifecycleOwner(), count::set);
        MessagesViewModel vm = new ViewModelProvider(messages, AppViewModelFactory.Companion.getInstance()).get(MessagesViewModel.class);
        vm.loadChatMessageSummary();
        // Waits for the summary event of the like kind, then checks that its count is 1.
        waitFor(() -> count.get() != null && count.get().first == HomePageEventHelper.KIND_LIKE);
        assertEquals(1, (int) count.get().second);

        // The wait ends either when the view model posts to markReadNotifier or when a fresh
        // summary from the repository already shows zero unread follows, a blocking request made
        // on each poll.
        vm.markChatMessageRead(MessagesViewModel.MESSAGE_TYPE_FOLLOW);
        waitFor(() -> vm.markReadNotifier.getValue() != null || repository.getChatMessageSummary().blockingFirst().getUnread().getFollow() == 0);
        // Cleared so the next wait ends on a new summary event, not the one already held; after
        // the mark-read, that event's count is 0.
        count.set(null);
        vm.loadChatMessageSummary();
        waitFor(() -> count.get() != null);
        assertEquals(0, (int) count.get().second);
    }

    /**
     * After a phone login the user is signed in everywhere: the tab lists the chats IM brings,
     * its shortcuts open their pages, and a moment shared to a friend arrives in her conversation.
     */
    @Test
    public void phoneLoginListsChatsOpensShortcutsAndSharesToAFriend() throws Exception {
        // Only the phone login behind openTab happens here; no pull to refresh comes before the
        // chat is delivered, yet the row must show it.
        UserMessagesFragment messages = openTab("13800000001");
        ImConversationListFragment conversations = child(messages, ImConversationListFragment.class);
        assertNotNull("the conversation list", conversations);
        RecyclerView list = conversations.requireView().findViewById(R.id.rv_conversation_list);
        HostSide.deliverText("im10002", "im10001", EMMessage.ChatType.Chat, "Hello Lily");
        waitFor(() -> "Hello Lily".equals(rowText(list, R.id.tv_conversation_message)));

        // The news shortcut must start the news list activity; the square shortcut's started
        // intent is then launched for real so its moments can be used.
        AppDriver.tap(messages.getBinding().ivNews);
        assertEquals(NewsListActivity.class.getName(), AppDriver.awaitStartedActivity().getComponent().getClassName());

        AppDriver.tap(messages.getBinding().ivSquare);
        SquareActivity square = AppDriver.launch(AppDriver.awaitStartedActivity());
        RecyclerView moments = AppDriver.findFragment(square, SquareFragment.class).requireView().findViewById(R.id.rv_dynamic);
        // Shares the moment in row 1 to the first friend of the list in the share station's first
        // child fragment; the wait ends on a toast whose custom view shows the success text in
        // txtLoading.
        AppDriver.tap(AppDriver.item(moments, 1).findViewById(R.id.iv_dynamic_share_icon));
        ShareDialogFragment dialog = AppDriver.findFragment(square, ShareDialogFragment.class);
        AppDriver.tap(dialog.requireView().findViewById(R.id.tvDiptok));
        ShareStationFragment station = child(dialog, ShareStationFragment.class);
        RecyclerView friends = ((ShareFriendOrGroupFragment) station.getChildFragmentManager().getFragments().get(0)).getBinding().recyclerView;
        AppDriver.tap(AppDriver.item(friends, 0).findViewById(R.id.ivInvite));
        waitFor(() -> ShadowToast.getLatestToast() != null && "分享成功".contentEquals(
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txtLoading)).getText()));

        // on Kate's phone: the moment's card, with its object where the chat row reads it
        EMClient.getInstance().logout(true);
        // Signs IM in as im10006 to read the chat with im10001 from the recipient's side: its last
        // message must be the moment card, a custom body whose event and parsed object id the chat
        // row relies on.
        EMClient.getInstance().login("im10006", "kate", new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                throw new AssertionError(error);
            }
        });
        EMMessage card = EMClient.getInstance().chatManager().getConversation("im10001").getLastMessage();
        assertEquals("DT:momentMsg", ((EMCustomMessageBody) card.getBody()).event());
        assertEquals("80001", ChatMomentAdapterDelegate.parseMessageObject(card).getIdString());
    }

    /** A long press pins a conversation above newer ones, or deletes it. */
    @Test
    public void longPressPinsAndDeletesConversations() throws Exception {
        UserMessagesFragment messages = openTab("13800000001");
        pullToRefresh(messages.getBinding().refreshLayout);
        waitFor(() -> "im10001".equals(EMClient.getInstance().getCurrentUser()));
        ImConversationListFragment conversations = child(messages, ImConversationListFragment.class);
        RecyclerView list = conversations.requireView().findViewById(R.id.rv_conversation_list);
        HostSide.deliverText("im10002", "im10001", EMMessage.ChatType.Chat, "Hello from Tom");
        // The pause makes the second chat the newer one, listed first: row 0 is the second sender,
        // row 1 the first.
        Thread.sleep(5);
        HostSide.deliverText("im10003", "im10001", EMMessage.ChatType.Chat, "Hello from Anna");
        waitFor(() -> "Anna".equals(rowText(list, R.id.tv_conversation_name)) && list.getAdapter().getItemCount() == 2);

        // Pinning row 1, the older chat, moves it to row 0 above the newer one. Row 1 is then the
        // newer chat, which is deleted: one row remains, the IM client drops that conversation,
        // and the pinned row offers the unpin label.
        Dialog actions = longPress(list, 1);
        assertEquals("置顶", ((TextView) actions.findViewById(com.hyphenate.easeui.R.id.imTvSetTop)).getText().toString());
        actions.findViewById(com.hyphenate.easeui.R.id.imTvSetTop).performClick();
        waitFor(() -> "Tom".equals(rowText(list, R.id.tv_conversation_name)));

        longPress(list, 1).findViewById(com.hyphenate.easeui.R.id.imTvDel).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertNull(EMClient.getInstance().chatManager().getAllConversations().get("im10003"));
        assertEquals("取消置顶", ((TextView) longPress(list, 0).findViewById(com.hyphenate.easeui.R.id.imTvSetTop)).getText().toString());
    }

    /**
     * The rowText call is only for its layout pass, which creates the row views; the long click
     * must be consumed, and the dialog it opens is the latest one once the main looper is idle.
     */
    private static Dialog longPress(RecyclerView list, int index) {
        rowText(list, R.id.tv_conversation_name);
        assertTrue(list.getChildAt(index).performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Without a sign-in, the messages fragment adds no conversation list.
     */
    @Test
    public void visitorGetsNoConversationList() {
        UserMessagesFragment messages = openTab();
        assertNull(child(messages, ImConversationListFragment.class));
    }
}
