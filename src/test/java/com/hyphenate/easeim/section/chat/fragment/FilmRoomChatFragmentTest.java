/*
 * Robolectric tests of FilmRoomChatFragment, the chat panel built by the /message/chat-room-frag
 * route. setUp logs the user in to the app and IM, then creates a chat room through HostSide.
 * openPanel builds the fragment from the route with a room id and attaches it to a bare activity.
 * One test checks that opening the panel joins the room and that received and sent room messages
 * show in order. The other opens a room id that was never created and expects a failure toast.
 */
package com.hyphenate.easeim.section.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.bralatec.lib_base.constant.NetworkConstants;
import com.bralatec.lib_base.net.TokenProvider;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.HostSide;
import com.hyphenate.easeim.ImTestSupport;
import com.hyphenate.easeim.R;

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

import standin.backend.BackendServer;

/** The film room's chat panel joins the room's chat room and chats in it. */
@RunWith(RobolectricTestRunner.class)
public class FilmRoomChatFragmentTest {

    private static final String ROOM = "im-room-701";
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = new BackendServer(new File("stubs/backend"), 60_000L).start(0);
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty(NetworkConstants.BASE_URL_PROPERTY);
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        HostSide.reset();
        TokenProvider.getTokenProvider().clearAll();
        System.setProperty(NetworkConstants.BASE_URL_PROPERTY, server.getBaseUrl());
        ImTestSupport.logInAppAndIm(server, "13800000001");
        // The room must exist before openPanel, because joining an unknown id fails, as the second
        // test shows.
        HostSide.createChatRoom(ROOM, "Friday Movie Night", "im10002");
    }

    /** The panel the /message/chat-room-frag route makes, in a room screen. */
    private static FilmRoomChatFragment openPanel(String roomId) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The route returns the fragment instance, and the cast relies on this path mapping to
        // FilmRoomChatFragment.
        FilmRoomChatFragment panel = (FilmRoomChatFragment) ARouter.getInstance().build("/message/chat-room-frag")
                .withString("key_room_id", roomId).navigation();
        // commitNow attaches the panel at once. The membership check right after openPanel runs
        // without idling, so the join has taken effect by then.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        return panel;
    }

    @Test
    public void joinsTheRoomAndChatsInIt() throws Exception {
        FilmRoomChatFragment panel = openPanel(ROOM);
        // The logged-in user's IM id appearing among the room's members shows the panel joined the
        // room.
        assertTrue(EMClient.getInstance().chatroomManager().getChatRoom(ROOM).getMemberList().contains("im10001"));

        // A message from another member addressed to the room, so it arrives as chat-room traffic
        // rather than one-to-one.
        HostSide.deliverText("im10002", ROOM, EMMessage.ChatType.ChatRoom, "Popcorn ready?");
        EditText input = panel.requireView().findViewById(R.id.im_et_message);
        assertTrue(input.isShown());
        input.setText("Yes, starting now");
        panel.requireView().findViewById(R.id.im_btn_send).performClick();

        EMMessage sent = EMClient.getInstance().chatManager().getConversation(ROOM).getLastMessage();
        // A ChatRoom chat type on the last message of the room's conversation shows the panel sent
        // to the room.
        assertEquals(EMMessage.ChatType.ChatRoom, sent.getChatType());
        assertEquals(EMMessage.Status.SUCCESS, sent.status());
        assertEquals("Yes, starting now", ((EMTextMessageBody) sent.getBody()).getMessage());

        RecyclerView list = panel.requireView().findViewById(R.id.im_rv_messages);
        // The test waits until both messages are in the adapter before laying out the list. The
        // received one comes first and the sent one second, which is the order checked below.
        ImTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Popcorn ready?", ((TextView) list.getChildAt(0).findViewById(R.id.im_tv_message)).getText().toString());
        assertEquals("Yes, starting now", ((TextView) list.getChildAt(1).findViewById(R.id.im_tv_message)).getText().toString());
    }

    @Test
    public void aRoomThatIsGoneIsNotJoined() throws Exception {
        // This id was not created in setUp, so joining it fails.
        openPanel("im-room-999");
        ImTestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast text is compared exactly as the panel shows it.
        assertEquals("加入房间失败", ShadowToast.getTextOfLatestToast());
    }
}
