/*
 * Checks the group view model against the backend's owner and member rules, signing in with the
 * same account in both tests. As a member of group 501, the account's request to change the
 * open/private setting gets a toast and no edit result, and the group stays PUBLIC. The same
 * member may still leave 501, after which the group reports one member. As owner of group 502, the
 * account cannot leave, and handing ownership to a non-member fails with a business error of code
 * 400. Dismissing 502 succeeds. setUp only resets state and points the app at the shared server,
 * so each test does its own sign-in.
 */
package com.bralatec.im.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.blankj.utilcode.util.Utils;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.constant.NetworkConstants;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.hyphenate.chat.HostSide;
import com.hyphenate.easeim.ImTestSupport;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.backend.BackendServer;

/** The owner/member rules the group screens rest on: who may edit, leave, dismiss and hand over a group. */
@RunWith(RobolectricTestRunner.class)
public class ChatGroupViewModelTest {

    /**
     * One server is shared by both tests, so a change one test makes to groups 501 or 502 stays on
     * the backend for the other.
     */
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
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        HostSide.reset();
        TokenProvider.getTokenProvider().clearAll();
        // The base URL is set before each test, since the sign-in and every repository call in the
        // tests go to this server.
        System.setProperty(NetworkConstants.BASE_URL_PROPERTY, server.getBaseUrl());
    }

    private static ChatGroupEntity group(String id) {
        // Each call fetches the group from the backend again, so a check made after an action sees
        // the backend's current state.
        return Injection.INSTANCE.getDataRepository().getChatGroupInfo(id, null).blockingFirst();
    }

    @Test
    public void aMemberMayNotEditButMayLeave() throws Exception {
        ImTestSupport.logInApp(server, "13800000003");
        ChatGroupViewModel vm = new ChatGroupViewModel();
        // The request is refused, so the toast is the only result.
        vm.requestUpdateImGroupOpenOrPrivate("501", false);
        ImTestSupport.idleUntil(() -> "只有群主可以操作".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("只有群主可以操作", ShadowToast.getTextOfLatestToast());
        // A null value means no edit result was posted for the refused change.
        assertNull(vm.editGroupResultLivedata.getValue());
        assertEquals("PUBLIC", group("501").getShowWith());

        vm.leaveGroup(group("501"));
        ImTestSupport.idleUntil(() -> vm.leaveGroupLivedata.getValue() != null);
        assertEquals("OK", vm.leaveGroupLivedata.getValue());
        // Once this member has left, the backend reports the group with 1 member.
        assertEquals(1, group("501").getMemberNum());
    }

    @Test
    public void theOwnerCannotLeaveButHandsOverToAMemberOnly() throws Exception {
        ImTestSupport.logInApp(server, "13800000003");
        ChatGroupViewModel vm = new ChatGroupViewModel();
        // The account owns 502, so leaving is refused with a toast and no leave result is posted.
        vm.leaveGroup(group("502"));
        ImTestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("群主不能退群，请先转让群主或解散群", ShadowToast.getTextOfLatestToast());
        assertNull(vm.leaveGroupLivedata.getValue());

        try {
            // Expected to throw. If blockingFirst returns instead, the AssertionError is not a
            // BusinessErrorException, so it escapes the catch and fails the test.
            Injection.INSTANCE.getDataRepository().transferChatGroupAdmin("502", "10001").blockingFirst();
            throw new AssertionError("handed over to a non-member");
        } catch (BusinessErrorException e) {
            // The error code 400 is the backend's refusal to hand the group to someone who is not
            // a member.
            assertEquals(400, e.getCode());
        }
        vm.dismissGroup("502");
        ImTestSupport.idleUntil(() -> vm.dismissGroupLivedata.getValue() != null);
        assertEquals("OK", vm.dismissGroupLivedata.getValue());
    }
}
