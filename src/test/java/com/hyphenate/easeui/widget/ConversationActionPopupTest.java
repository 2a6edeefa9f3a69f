/*
 * Robolectric tests of the long-press popup for a conversation, driven through show(), which
 * builds the popup, records each callback name in actions and returns the shown dialog. A stub
 * backend is started once for the class, and every test logs in against it before creating an
 * AppCompat activity. The silence callback flips the conversation's silent state itself, so a
 * popup opened later reads the new state. The tests check that labels follow the pinned flag and
 * silent state, and that a group the user has not joined shows the plain silence label even when
 * silenced.
 */
package com.hyphenate.easeui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.Utils;
import com.bralatec.lib_base.constant.NetworkConstants;
import com.bralatec.lib_base.net.TokenProvider;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.HostSide;
import com.hyphenate.easeim.ImTestSupport;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.helper.ImGroupCacheHelper;
import com.hyphenate.easeui.helper.ImNotificationMessageHelper;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationWrapper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.backend.BackendServer;

/** Long-press actions on a conversation (pin, silence, delete). */
@RunWith(RobolectricTestRunner.class)
public class ConversationActionPopupTest {

    /**
     * Shared by every test; setUp feeds its base URL to the networking layer through a system
     * property.
     */
    private static BackendServer server;
    private AppCompatActivity activity;
    /**
     * Callback names in firing order; JUnit makes a new instance per test, so each test starts
     * with an empty list and compares it whole.
     */
    private final List<String> actions = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        server = new BackendServer(new File("stubs/backend"), 60_000L).start(0);
    }

    @AfterClass
    public static void stopBackend() {
        // Cleared before stopping, so later classes in the same JVM do not inherit a URL that
        // points at a stopped server.
        System.clearProperty(NetworkConstants.BASE_URL_PROPERTY);
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        // Host-side IM state and stored tokens are wiped before the base URL is set and the login
        // runs, so nothing from the previous test leaks in.
        HostSide.reset();
        TokenProvider.getTokenProvider().clearAll();
        System.setProperty(NetworkConstants.BASE_URL_PROPERTY, server.getBaseUrl());
        ImTestSupport.logInAppAndIm(server, "13800000001");
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The popup's views are AppCompat widgets, which need an AppCompat theme on the context.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
    }

    private Dialog show(EaseConversationWrapper wrapper) {
        ConversationActionPopup popup = new ConversationActionPopup();
        popup.setCallback(new ConversationActionPopup.ConversationPopupCallback() {
            @Override
            public void onMarkConversationTop() {
                actions.add("top");
            }

            @Override
            public void onDeleteConversation() {
                actions.add("delete");
            }

            @Override
            public void onMarkConversationSilent() {
                // The popup only reports the tap, so the toggle happens here; without it the
                // second popup would still show the old label.
                String id = wrapper.getInfo().conversationId();
                if (ImNotificationMessageHelper.isSilentConversation(id)) {
                    ImNotificationMessageHelper.removeConversationSilent(id);
                } else {
                    ImNotificationMessageHelper.addSilentConversation(id);
                }
                actions.add("silent");
            }

            @Override
            public void onClose() {
                actions.add("close");
            }
        });
        return popup.showDialog(activity, wrapper);
    }

    private static String text(Dialog dialog, int id) {
        // Fails the test with a cast or null error if the id is missing or is not a TextView.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void singleChatShowsThePeerAndTogglesSilence() throws Exception {
        HostSide.deliverText("im10002", "im10001", EMMessage.ChatType.Chat, "hello");
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("im10002");

        Dialog dialog = show(new EaseConversationWrapper(conversation, false));
        // The nickname is filled in asynchronously, so the loop waits until it is non-empty before
        // comparing.
        ImTestSupport.idleUntil(() -> text(dialog, R.id.imTvNickname).length() > 0);
        assertEquals("Tom", text(dialog, R.id.imTvNickname));
        assertEquals("置顶", text(dialog, R.id.imTvSetTop));
        assertEquals("免打扰", text(dialog, R.id.imTvSilent));

        // One tap runs the silence callback, adds the id to the silent set and dismisses the
        // dialog, as the next two asserts show.
        dialog.findViewById(R.id.imTvSilent).performClick();
        assertTrue(ImNotificationMessageHelper.isSilentConversation("im10002"));
        assertTrue(!dialog.isShowing());

        // The second argument true makes the pin label read "取消置顶"; the silence label reads
        // "取消免打扰" because of the toggle above.
        Dialog again = show(new EaseConversationWrapper(conversation, true));
        assertEquals("取消免打扰", text(again, R.id.imTvSilent));
        assertEquals("取消置顶", text(again, R.id.imTvSetTop));
        again.findViewById(R.id.imTvCancel).performClick();
        // Only silent and close appear: the pin label was read but never tapped.
        assertEquals("[silent, close]", actions.toString());
    }

    @Test
    public void groupTheUserHasNotJoinedKeepsTheSilentLabel() throws Exception {
        HostSide.createGroup("im-group-501", "English Corner", "im10002", "im10001");
        HostSide.deliverText("im10002", "im-group-501", EMMessage.ChatType.GroupChat, "hi all");
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("im-group-501");
        ImNotificationMessageHelper.addSilentConversation("im-group-501");

        Dialog first = show(new EaseConversationWrapper(conversation, false));
        // Waits for the group to reach the cache, not for the label, so the first popup is checked
        // once the group is known.
        ImTestSupport.idleUntil(() -> ImGroupCacheHelper.getChatGroupFromCache("im-group-501") != null);
        assertEquals("English Corner", text(first, R.id.imTvNickname));
        assertEquals("取消免打扰", text(first, R.id.imTvSilent));
        first.dismiss();

        EaseConversationWrapper locked = new EaseConversationWrapper(conversation, false);
        // A fresh wrapper built after the group is cached reports CHAT_GROUP_NOT_JOINED, and for
        // that state the popup falls back to "免打扰" although the id is still in the silent set.
        assertEquals(com.hyphenate.easeui.helper.ImChannelHelper.CHAT_GROUP_NOT_JOINED, locked.getConversationExtraForGroupChat().checkChatGroup());
        Dialog second = show(locked);
        assertEquals("免打扰", text(second, R.id.imTvSilent));
        second.findViewById(R.id.imTvDel).performClick();
        // The first dialog was closed with dismiss() directly, so no close was recorded, only the
        // delete.
        assertEquals("[delete]", actions.toString());
    }
}
