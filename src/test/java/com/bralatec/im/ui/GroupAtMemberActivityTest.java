/*
 * Opens a group chat directly from an intent, types "@" into the input, and checks that the chat
 * starts the member picker for a result. Robolectric records that start without running it, so
 * each test builds the picker itself and feeds its result back to the chat by hand through
 * ShadowActivity. One case picks a single member: the text gains "@" plus the name and a space,
 * and the sent message's em_at_list is a JSON array of that member's IM id. The other case picks
 * "all" and then cancels a second pick, so the ext holds the string ALL. Before each test, setUp
 * signs in the owner's account and creates the group on the IM host side.
 */
package com.bralatec.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.constant.NetworkConstants;
import com.bralatec.lib_base.net.TokenProvider;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.HostSide;
import com.hyphenate.easeim.ImTestSupport;
import com.hyphenate.easeim.R;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import standin.backend.BackendServer;

/** Typing "@" in a group chat opens the member picker; the picked member is mentioned in the sent text. */
@RunWith(RobolectricTestRunner.class)
public class GroupAtMemberActivityTest {

    /**
     * The group's IM id. The backend knows the same group by the id "501" used in openGroupChat.
     */
    private static final String GROUP = "im-group-501";
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 lets the system choose a free port, and the resulting URL is read back with
        // getBaseUrl in setUp.
        server = new BackendServer(new File("stubs/backend"), 60_000L).start(0);
    }

    @AfterClass
    public static void stopBackend() {
        // The base URL is cleared so later test classes don't send requests to this stopped
        // server.
        System.clearProperty(NetworkConstants.BASE_URL_PROPERTY);
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        HostSide.reset();
        TokenProvider.getTokenProvider().clearAll();
        // The base URL must be set before the login on the next line, since that login goes
        // through the backend at this URL.
        System.setProperty(NetworkConstants.BASE_URL_PROPERTY, server.getBaseUrl());
        // Tom owns English Corner; Anna is its other member.
        ImTestSupport.logInAppAndIm(server, "13800000002");
        // The group has two members: im10002 as owner and im10003.
        HostSide.createGroup(GROUP, "English Corner", "im10002", "im10003");
    }

    private ImChatActivity openGroupChat() throws InterruptedException {
        // The group entity comes from the backend and is passed to the chat as its chat object,
        // together with the conversation id and chat type.
        ChatGroupEntity group = Injection.INSTANCE.getDataRepository().getChatGroupInfo("501", null).blockingFirst();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImChatActivity.class);
        intent.putExtra("key_conversation_id", GROUP);
        intent.putExtra("key_chat_type", 2);
        intent.putExtra("key_chat_object", group);
        ImChatActivity page = Robolectric.buildActivity(ImChatActivity.class, intent).setup().get();
        com.bralatec.lib_common.widget.WidgetTopBar title = page.findViewById(R.id.title_bar_message);
        // The title may carry more text after the group name, so only its start is compared.
        ImTestSupport.idleUntil(() -> title.getCenterTitleView().getText().toString().startsWith("English Corner"));
        return page;
    }

    /** Types "@" and opens the picker the chat asked for. */
    private GroupAtMemberActivity typeAt(ImChatActivity page, EditText input) throws InterruptedException {
        assertTrue(input.isShown());
        input.getText().append("@");
        // Typing "@" must make the chat start the picker for a result, and the shadow returns that
        // recorded request.
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(GroupAtMemberActivity.class.getName(), asked.intent.getComponent().getClassName());
        GroupAtMemberActivity picker = Robolectric.buildActivity(GroupAtMemberActivity.class, asked.intent).setup().get();
        RecyclerView members = picker.findViewById(R.id.rv);
        // The group has two members but exactly one row is expected, and that row is the one the
        // first test picks.
        ImTestSupport.idleUntil(() -> members.getAdapter().getItemCount() == 1);
        members.measure(0, 0);
        // The list is measured and laid out at 1080 by 1920 so its child gets real bounds; without
        // this the height check on the row would see 0.
        members.layout(0, 0, 1080, 1920);
        return picker;
    }

    private static void returnResult(ImChatActivity page, GroupAtMemberActivity picker) {
        // The picker must have finished itself once the choice was made. Its result code and data
        // are then passed to the chat, matched by the picker's own intent.
        assertTrue(picker.isFinishing());
        ShadowActivity shadowPicker = shadowOf(picker);
        Intent pickerIntent = picker.getIntent();
        shadowOf(page).receiveResult(pickerIntent, shadowPicker.getResultCode(), shadowPicker.getResultIntent());
    }

    private static EMMessage lastSent() {
        return EMClient.getInstance().chatManager().getConversation(GROUP).getLastMessage();
    }

    @Test
    public void thePickedMemberIsMentionedInTheSentText() throws Exception {
        ImChatActivity page = openGroupChat();
        EditText input = page.findViewById(R.id.im_et_message);
        GroupAtMemberActivity picker = typeAt(page, input);

        View anna = ((RecyclerView) picker.findViewById(R.id.rv)).getChildAt(0);
        assertTrue(anna.isShown() && anna.getHeight() > 0);
        anna.performClick();
        returnResult(page, picker);
        // The mention ends with a space, so the typed text that follows starts as a new word.
        assertEquals("@Anna ", input.getText().toString());

        input.getText().append("see you at eight");
        page.findViewById(R.id.im_btn_send).performClick();
        EMMessage sent = lastSent();
        assertEquals("@Anna see you at eight", ((EMTextMessageBody) sent.getBody()).getMessage());
        // For a single pick, em_at_list is a JSON array of IM ids, not display names.
        assertEquals("[\"im10003\"]", ((JSONArray) sent.ext().get("em_at_list")).toString());
    }

    @Test
    public void theOwnerMentionsEveryoneAndACancelledPickMentionsNobody() throws Exception {
        ImChatActivity page = openGroupChat();
        EditText input = page.findViewById(R.id.im_et_message);
        GroupAtMemberActivity picker = typeAt(page, input);
        // The "all" option is chosen here while the owner's account is signed in.
        picker.findViewById(R.id.imLinAll).performClick();
        returnResult(page, picker);
        input.getText().append("meeting now ");

        GroupAtMemberActivity again = typeAt(page, input);
        again.finish();
        // The cancelled pick returns no data. The second "@" stays in the text as a plain
        // character and adds no one to the mention list.
        shadowOf(page).receiveResult(again.getIntent(), Activity.RESULT_CANCELED, null);
        assertEquals("@所有人 meeting now @", input.getText().toString());

        page.findViewById(R.id.im_btn_send).performClick();
        // After "all", em_at_list holds the string ALL rather than an array.
        assertEquals("ALL", lastSent().ext().get("em_at_list"));
    }
}
