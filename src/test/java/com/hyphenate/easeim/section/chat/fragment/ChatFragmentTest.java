/*
 * Robolectric tests of ChatFragment's one-to-one text chat. Each test hosts the fragment in a bare
 * AppCompatActivity. Its arguments give the peer's conversation id, a chat type and a greeting,
 * and its listener records typing actions and error codes into events. HostSide injects incoming
 * messages as if they came from the peer, and shownMessages lays out the message list to read back
 * the texts it shows. The first test logs in to the app and IM before opening the chat. The second
 * opens the chat with no IM login to check the error path.
 */
package com.hyphenate.easeim.section.chat.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.constant.NetworkConstants;
import com.bralatec.lib_base.net.TokenProvider;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.backend.BackendServer;

/** One-to-one text chat against the IM stand-in (the chat page's message list and input). */
@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {

    private static final String PEER = "im10002";
    private static BackendServer server;
    /**
     * An instance field, so each test starts with an empty list. Typing actions are stored as
     * received and errors as "error " plus the code, and assertions compare the list's toString.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Set by openChat, so openChat must run before shownMessages or any lookup in the fragment's
     * view.
     */
    private ChatFragment fragment;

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
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        HostSide.reset();
        TokenProvider.getTokenProvider().clearAll();
        System.setProperty(NetworkConstants.BASE_URL_PROPERTY, server.getBaseUrl());
    }

    private void openChat() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putString("key_conversation_id", PEER);
        args.putInt("key_chat_type", 1);
        // The greeting ends up prefilled in the input box, as the first test checks before
        // sending.
        args.putString("key_greeting", "Hello Tom");
        fragment.setArguments(args);
        fragment.setOnFragmentInfoListener(new ChatFragment.OnFragmentInfoListener() {
            @Override
            public void onOtherTyping(String action) {
                events.add(action);
            }

            @Override
            public void onChatError(int code, String errorMsg) {
                events.add("error " + code);
            }
        });
        // commitNow attaches the fragment right away, so requireView works as soon as openChat
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "chat").commitNow();
    }

    private List<String> shownMessages() throws InterruptedException {
        // Settling first lets incoming messages reach the list's adapter before its rows are read.
        AppDriver.settle();
        RecyclerView list = fragment.requireView().findViewById(R.id.im_rv_messages);
        // Measuring and laying out the list makes it bind its rows, so getChildCount counts the
        // messages shown. Only rows that fit in the 1080 by 1920 frame are read, which is plenty
        // for the two messages here.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.im_tv_message)).getText().toString());
        }
        return shown;
    }

    @Test
    public void sendsTheGreetingAndShowsTheReplyAndTyping() throws Exception {
        ImTestSupport.logInAppAndIm(server, "13800000001");
        openChat();

        EditText input = fragment.requireView().findViewById(R.id.im_et_message);
        assertEquals("Hello Tom", input.getText().toString());
        fragment.requireView().findViewById(R.id.im_btn_send).performClick();
        // The input clears on send, which shows the click went through the send path.
        assertEquals("", input.getText().toString());

        EMMessage sent = EMClient.getInstance().chatManager().getConversation(PEER).getLastMessage();
        assertEquals("Hello Tom", ((EMTextMessageBody) sent.getBody()).getMessage());
        // SUCCESS is checked right after the click with no idling, so the send has completed
        // before performClick returns.
        assertEquals(EMMessage.Status.SUCCESS, sent.status());

        // A text from the peer to the logged-in user's IM id, in one-to-one chat.
        HostSide.deliverText(PEER, "im10001", EMMessage.ChatType.Chat, "Hi Lily");
        assertEquals("[Hello Tom, Hi Lily]", shownMessages().toString());
        // Zero unread messages shows that an open chat marks the incoming message as read.
        assertEquals(0, EMClient.getInstance().chatManager().getConversation(PEER).getUnreadMsgCount());

        // A CMD message with the action "TypingBegin" from the peer. The fragment passes the
        // action to onOtherTyping, which adds it to events.
        EMMessage typing = EMMessage.createReceiveMessage(EMMessage.Type.CMD);
        typing.setFrom(PEER);
        typing.setTo("im10001");
        typing.setChatType(EMMessage.ChatType.Chat);
        typing.addBody(new EMCmdMessageBody("TypingBegin"));
        HostSide.deliver(typing);
        // The typing action arrives asynchronously, so the test waits for the first event.
        ImTestSupport.idleUntil(() -> !events.isEmpty());
        assertEquals("[TypingBegin]", events.toString());
    }

    @Test
    public void sendingWithoutImLoginReportsTheError() throws Exception {
        openChat();
        // With no IM login the send fails, and onChatError records the USER_NOT_LOGIN code.
        fragment.requireView().findViewById(R.id.im_btn_send).performClick();
        ImTestSupport.idleUntil(() -> !events.isEmpty());
        assertEquals("[error " + EMError.USER_NOT_LOGIN + "]", events.toString());
    }
}
