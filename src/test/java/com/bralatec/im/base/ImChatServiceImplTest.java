/*
 * Drives ImChatService.navigateOrJoinImGroupChatScreen against a stub backend that is started once
 * per class, with a fresh app login and a real activity built before each test. The open helper
 * fetches the group entity from the data repository and passes it to the service with a callback
 * that stores the Tuple5 it reports. It then pumps the looper until that callback has fired. The
 * tests read the tuple's second field as whether the chat may open, the third as the navigation
 * arguments (IM group id plus a flag) and the fourth as the refusal message.
 */
package com.bralatec.im.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.Utils;
import com.bralatec.lib_base.base.ImChatService;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.constant.NetworkConstants;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.vm.ArgsWrapper;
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

/** Other screens open a group chat through ImChatService: an open group is joined first. */
@RunWith(RobolectricTestRunner.class)
public class ImChatServiceImplTest {

    private static BackendServer server;
    private AppCompatActivity activity;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 lets the stub server take any free port, and setUp reads getBaseUrl so the
        // network layer points at wherever the server landed.
        server = new BackendServer(new File("stubs/backend"), 60_000L).start(0);
    }

    @AfterClass
    public static void stopBackend() {
        // The property is cleared before stopping so that a later test class never inherits a base
        // URL for a server that is gone.
        System.clearProperty(NetworkConstants.BASE_URL_PROPERTY);
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        // The IM host side, stored tokens and base URL are reset for every test, so a join done by
        // one test does not carry into the next.
        HostSide.reset();
        TokenProvider.getTokenProvider().clearAll();
        System.setProperty(NetworkConstants.BASE_URL_PROPERTY, server.getBaseUrl());
        ImTestSupport.logInApp(server, "13800000001");
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private Tuple5<Object, Boolean, ArgsWrapper<Tuple2<String, Boolean>>, String, BusinessErrorException> open(String imGroupId) throws Exception {
        // Passes null for the first id, so the group is looked up by its IM id alone.
        ChatGroupEntity group = Injection.INSTANCE.getDataRepository().getChatGroupInfo(null, imGroupId).blockingFirst();
        AtomicReference<Tuple5<Object, Boolean, ArgsWrapper<Tuple2<String, Boolean>>, String, BusinessErrorException>> result = new AtomicReference<>();
        // The callback is stored in an AtomicReference because it may arrive off the test thread,
        // and idleUntil keeps pumping until it has been set.
        ImChatService.getInstance().navigateOrJoinImGroupChatScreen(activity, group, result::set);
        ImTestSupport.idleUntil(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void openGroupIsJoinedThenOpened() throws Exception {
        Tuple5<Object, Boolean, ArgsWrapper<Tuple2<String, Boolean>>, String, BusinessErrorException> r = open("im-group-501");
        // On the first open of the open group the flag in args.second is true, and the repository
        // then reports the group as joined.
        assertTrue(r.second);
        assertEquals("im-group-501", r.third.args.first);
        assertTrue(r.third.args.second);
        assertTrue(Injection.INSTANCE.getDataRepository().getChatGroupInfo(null, "im-group-501").blockingFirst().isJoin());

        // A second open of the same, now joined, group is still allowed, but the flag comes back
        // false.
        Tuple5<Object, Boolean, ArgsWrapper<Tuple2<String, Boolean>>, String, BusinessErrorException> again = open("im-group-501");
        assertTrue(again.second);
        assertFalse(again.third.args.second);
    }

    @Test
    public void privateGroupIsNotJoined() throws Exception {
        Tuple5<Object, Boolean, ArgsWrapper<Tuple2<String, Boolean>>, String, BusinessErrorException> r = open("im-group-502");
        // For the private group the service refuses, and it puts the text shown here in the fourth
        // field.
        assertFalse(r.second);
        assertEquals("该群为私密群，需群主邀请加入", r.forth);
    }
}
