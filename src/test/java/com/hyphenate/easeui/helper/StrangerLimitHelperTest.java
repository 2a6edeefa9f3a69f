/*
 * Robolectric tests of StrangerLimitHelper, which decides whether the user may message a peer in
 * one-to-one chat. setUp logs in to the app and IM and builds an activity. canSend runs
 * checkRelationAndNext with a relation that has only follow set, and returns the first value of
 * the result, which the tests treat as permission. Messages go out through EMClient's chat manager
 * and replies come in through HostSide. Together they walk the rules: three messages allowed
 * before a reply, a reply restoring permission, received messages tagged with the backend
 * relation, and the limit notice inserted only once.
 */
package com.hyphenate.easeui.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.Utils;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.user.SimpleUserRelationEntity;
import com.bralatec.lib_base.constant.NetworkConstants;
import com.bralatec.lib_base.net.TokenProvider;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.HostSide;
import com.hyphenate.easeim.ImTestSupport;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import standin.backend.BackendServer;

/** The rule one-to-one chat rests on: a user followed one way may get 3 messages until a reply. */
@RunWith(RobolectricTestRunner.class)
public class StrangerLimitHelperTest {

    private static final String PEER = "im10002";
    private static BackendServer server;
    private AppCompatActivity activity;
    /**
     * JUnit builds a new test instance for each test, so each test gets its own helper.
     */
    private final StrangerLimitHelper helper = new StrangerLimitHelper();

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
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Only follow is set; every other field keeps its default.
     */
    private static SimpleUserRelationEntity followOnly() {
        SimpleUserRelationEntity relation = new SimpleUserRelationEntity();
        relation.setFollow(true);
        return relation;
    }

    private static void send(String text) {
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, PEER));
    }

    private boolean canSend() {
        AtomicReference<Boolean> answer = new AtomicReference<>();
        helper.checkRelationAndNext(PEER, followOnly(), result -> {
            answer.set(result.first);
            return true;
        });
        // The answer is read as soon as the call returns, so this relies on the callback having
        // run inside checkRelationAndNext.
        return answer.get();
    }

    @Test
    public void threeMessagesToAOneWayFollowThenBlockedUntilAReply() {
        // No conversation with the peer exists yet, so sending is not allowed.
        assertFalse(canSend());
        // the chat screen opens the conversation before anything is sent
        EMClient.getInstance().chatManager().getConversation(PEER, EMConversation.EMConversationType.Chat, true);
        // Once the conversation exists, sending is allowed with nothing sent so far.
        assertTrue(canSend());
        send("one");
        send("two");
        // After two messages, one of the three is left, so sending is still allowed.
        assertTrue(canSend());
        send("three");
        // The third message uses up the allowance of three.
        assertFalse(canSend());

        HostSide.deliverText(PEER, "im10001", EMMessage.ChatType.Chat, "hi back");
        // A reply from the peer lifts the block.
        assertTrue(canSend());
    }

    @Test
    public void receivedMessageIsTaggedWithTheRelationFromTheBackend() throws Exception {
        // Following the peer on the backend makes the relation looked up for the next received
        // message report that the receiver follows the sender.
        Injection.INSTANCE.getDataRepository().followUser(10002L).blockingFirst();
        EMMessage received = HostSide.deliverText(PEER, "im10001", EMMessage.ChatType.Chat, "hello");

        helper.notifyChatMessageReceivedForSingleChat(received, activity, false);
        // The relation tag is added asynchronously, and -1 means it is not there yet.
        ImTestSupport.idleUntil(() -> StrangerLimitHelper.extractUserRelationForMessage(received) != -1);

        assertEquals(StrangerLimitHelper.RELATION_RECEIVER_FOLLOW_SENDER, StrangerLimitHelper.extractUserRelationForMessage(received));
        // One message has been received while only one side follows.
        assertEquals(1, helper.getReceivedChatMessageCountInSingleFollowStatus(PEER));

        EMMessage mutual = HostSide.deliverText(PEER, "im10001", EMMessage.ChatType.Chat, "we follow each other");
        // Setting the relation attribute to RELATION_BOTH by hand makes the helper treat the pair
        // as mutual, which resets the count to 0.
        mutual.setAttribute("_relation_", StrangerLimitHelper.RELATION_BOTH);
        helper.notifyChatMessageReceivedForSingleChat(mutual, activity, false);
        assertEquals(0, helper.getReceivedChatMessageCountInSingleFollowStatus(PEER));
    }

    @Test
    public void limitNoticeIsInsertedOnceAndNotCountedAsSent() {
        send("one");
        // The first call inserts the notice and returns true. The second finds it already there
        // and returns false.
        assertTrue(StrangerLimitHelper.insertLimitMessageIfNecessary(PEER));
        assertFalse(StrangerLimitHelper.insertLimitMessageIfNecessary(PEER));
        send("two");
        send("three");
        // Three sent messages reach the limit even with the notice between them.
        assertFalse(canSend());
    }
}
