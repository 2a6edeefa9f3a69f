/*
 * Drives the app from the signed-in messages tab and checks three flows. Blocking from a
 * one-to-one chat's settings updates the repository, and reporting starts the report screen with
 * the user's subject and id. A group created from those settings sends and receives messages. A
 * face-to-face group created with a four-digit code opens a chat whose first row is a notice
 * naming the code. The helpers chain: messagesTab signs in and waits for the IM session, and
 * chatSettingsWithTom builds on it to reach the settings activity. One backend server serves every
 * test in the class, and setUp resets IM and token state before each test.
 */
package com.bralatec.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_common.im.CommonImHelper;
import com.bralatec.lib_common.widget.VerificationCodeView;
import com.bralatec.lib_common.widget.WidgetTopBar;
import com.bralatec.module_im.ui.activity.EnglishCornerActivity;
import com.bralatec.module_im.ui.activity.MessageFaceToFaceGroupActivity;
import com.bralatec.module_login.ui.activity.ReportActivity;
import com.bralatec.module_main.ui.MainActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.HostSide;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.common.widget.ArrowItemView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.backend.BackendServer;

/** From the messages tab: block and report in the chat settings, groups made in the app and their notices. */
@RunWith(RobolectricTestRunner.class)
public class ChatSettingsAndGroupsTest {

    /**
     * Started once for the whole class and shared by every test, so any data the backend keeps
     * between requests can carry over from one test to the next.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        // Runs once after every test in the class has finished, so the shared server outlives each
        // individual test.
        server.stop();
    }

    @Before
    public void setUp() {
        // Each test starts from these three resets rather than from whatever the previous test
        // left in the IM layer or the token store.
        Utils.init(RuntimeEnvironment.getApplication());
        HostSide.reset();
        TokenProvider.getTokenProvider().clearAll();
    }

    @After
    public void clearLocation() {
        // Only the face-to-face test sets this property, but clearing it after every test means no
        // later test can inherit its fixed location.
        System.clearProperty("amap.location");
    }

    /** Lily's messages tab, signed in to the app and IM. */
    private static MainActivity messagesTab() throws Exception {
        MainActivity main = AppDriver.signedInMain(server, "13800000001");
        // The conversation list depends on the IM session, so the IM login event is fired and the
        // test idles until the IM client reports a current user before the tab is opened.
        CommonImHelper.notifyShouldLoginImEvent();
        AppDriver.idleUntil("IM login", () -> EMClient.getInstance().getCurrentUser() != null);
        AppDriver.openTab(main, 2);
        return main;
    }

    /** Taps after the screens' tap debouncing has passed. */
    private static void tapLater(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppDriver.tap(view);
    }

    /** Tom writes to Lily; his row (by name) opens the chat, whose more button opens its settings. */
    private static SingleChatDetailAndSettingActivity chatSettingsWithTom() throws Exception {
        MainActivity main = messagesTab();
        // Delivering a text from im10002 to the signed-in account's IM id is what creates the
        // conversation row the next steps look for.
        HostSide.deliverText("im10002", "im10001", EMMessage.ChatType.Chat, "Hi Lily");
        RecyclerView conversations = main.findViewById(R.id.rv_conversation_list);
        TextView name = AppDriver.item(conversations, 0).findViewById(R.id.tv_conversation_name);
        // The row can appear before its name has loaded, so the test waits for the name text
        // before tapping it.
        AppDriver.idleUntil("Tom's name in the list", () -> "Tom".contentEquals(name.getText()));
        AppDriver.tap(name);
        // Under Robolectric a tap only records the started intent, so launch is needed to build
        // the chat activity from that intent.
        ImChatActivity chat = AppDriver.launch(AppDriver.awaitStartedActivity());
        WidgetTopBar title = chat.findViewById(R.id.title_bar_message);
        // The more button shows only once the chat has loaded its peer, and tapping it earlier
        // would start nothing.
        AppDriver.idleUntil("the more button", () -> title.getRightImageView().isShown());
        AppDriver.tap(title.getRightImageView());
        SingleChatDetailAndSettingActivity settings = AppDriver.launch(AppDriver.awaitStartedActivity());
        TextView user = settings.findViewById(R.id.text_name);
        // Waiting for the name means the settings screen has loaded the peer's profile before the
        // test touches its items.
        AppDriver.idleUntil("Tom's settings", () -> "Tom".contentEquals(user.getText()));
        return settings;
    }

    @Test
    public void blockAndReportFromTheChatSettings() throws Exception {
        SingleChatDetailAndSettingActivity settings = chatSettingsWithTom();
        ArrowItemView block = settings.findViewById(R.id.item_add_to_black);
        tapLater(block);
        // The block item's title changes text once the block has been applied, and the test waits
        // for that change before checking the repository.
        AppDriver.idleUntil("Tom blocked", () -> "取消拉黑".contentEquals(block.getTvTitle().getText()));
        // The repository is read back so the test checks stored state and not just the label.
        assertTrue(Injection.INSTANCE.getDataRepository().getImUserInfo("im10002").blockingFirst().isBlacklist());

        tapLater(settings.findViewById(R.id.item_user_info_report));
        Intent report = AppDriver.awaitStartedActivity();
        // The report intent carries the numeric user id, which is the IM id without its letter
        // prefix: im10002 becomes "10002".
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("USER", report.getStringExtra("subject"));
        assertEquals("10002", report.getStringExtra("subjectId"));
    }

    @Test
    public void aGroupMadeFromTheChatSettingsTakesAMessage() throws Exception {
        SingleChatDetailAndSettingActivity settings = chatSettingsWithTom();
        tapLater(settings.findViewById(R.id.createGroup));
        ChatGroupStepSelectUserActivity picker = AppDriver.launch(AppDriver.awaitStartedActivity());
        // The picker is confirmed through the top bar without choosing any further members.
        tapLater(((WidgetTopBar) picker.findViewById(R.id.topbar)).getRightTextView());
        ChatGroupStepEditAndConfirmActivityV2 confirm = AppDriver.launch(AppDriver.awaitStartedActivity());
        tapLater(confirm.findViewById(R.id.tvGroupEditOk));
        Intent opened = AppDriver.awaitStartedActivity();
        // The new group's conversation id is read from the intent before launch, because it is
        // needed later to look up the conversation and to address the reply.
        String group = opened.getStringExtra("key_conversation_id");
        ImChatActivity chat = AppDriver.launch(opened);

        ((EditText) chat.findViewById(R.id.im_et_message)).setText("Hello both");
        AppDriver.tap(chat.findViewById(R.id.im_btn_send));
        // The send is checked straight after the tap, with no idling, so the last message must
        // already be present and marked SUCCESS.
        EMMessage sent = EMClient.getInstance().chatManager().getConversation(group).getLastMessage();
        assertEquals("Hello both", ((com.hyphenate.chat.EMTextMessageBody) sent.getBody()).getMessage());
        assertEquals(EMMessage.Status.SUCCESS, sent.status());

        // Tom, made a member by the backend, answers in the group
        HostSide.deliverText("im10002", group, EMMessage.ChatType.GroupChat, "Hi Lily");
        RecyclerView messages = chat.findViewById(R.id.im_rv_messages);
        AppDriver.idleUntil("Tom's answer", () -> AppDriver.findText(chat, "Hi Lily") != null);
        // Of the three rows, two are the sent text and the reply, so exactly one other row is
        // present.
        assertEquals(3, messages.getAdapter().getItemCount());
    }

    @Test
    public void aFaceToFaceGroupShowsTheCodeAndItsNoticeAsText() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions, an enabled GPS provider and the coordinate property are all set before
        // the tab opens, so the face-to-face page can get a location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        System.setProperty("amap.location", "31.2304,121.4737");
        MainActivity main = messagesTab();
        AppDriver.tap(main.findViewById(R.id.ivEnglishCorner));
        EnglishCornerActivity hub = AppDriver.launch(AppDriver.awaitStartedActivity());
        AppDriver.tap(hub.findViewById(R.id.faceToFaceCreatgroup));
        MessageFaceToFaceGroupActivity page = AppDriver.launch(AppDriver.awaitStartedActivity());

        VerificationCodeView code = page.findViewById(R.id.imFacetofaceCodeview);
        // Three digits alone must each show in a box of non-zero width without closing the page;
        // the page stays open, so no group is created yet.
        code.getEditText().append("735");
        for (String digit : new String[]{"7", "3", "5"}) {
            View box = AppDriver.findText(code, digit);
            assertTrue(digit, box != null && box.getWidth() > 0);
        }
        assertFalse(page.isFinishing());
        // The fourth digit completes the code, and the chat starts.
        code.getEditText().append("9");
        ImChatActivity chat = AppDriver.launch(AppDriver.awaitStartedActivity());

        TextView notice = AppDriver.item(chat.findViewById(R.id.im_rv_messages), 0).findViewById(R.id.imTvRight);
        assertTrue(notice.isShown());
        // The notice is a plain text row holding the complete four-digit code, 7359.
        assertEquals("你发起了群聊，身边的朋友输入7359加入", notice.getText().toString());
    }
}
