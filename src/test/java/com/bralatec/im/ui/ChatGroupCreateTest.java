/*
 * Drives step two of group creation, ChatGroupStepEditAndConfirmActivityV2, from a map of picked
 * user ids, against the stub backend. openStepTwo calls the page's own actionStart on the
 * application, takes the intent it recorded and builds the activity from it. mine searches the
 * account's groups for an exact name. One test creates a private group under the untouched default
 * name. It checks the backend's copy, follows the ImChatActivity that was started, and checks that
 * screen's title, which carries the member count. The other test shows that a one-character name
 * creates nothing and leaves the page open.
 */
package com.bralatec.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.constant.NetworkConstants;
import com.bralatec.lib_base.net.TokenProvider;
import com.hyphenate.chat.EMMessage;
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
import java.util.LinkedHashMap;
import java.util.Map;

import standin.backend.BackendServer;

/** Making a group, second step: name the group (or take the default), pick private, create, land in the group chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatGroupCreateTest {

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
    }

    /**
     * The map's keys are the picked user ids; the tests leave every value empty, and LinkedHashMap
     * keeps them in the order they were put.
     */
    private ChatGroupStepEditAndConfirmActivityV2 openStepTwo(Map<String, String> picked) {
        Application app = RuntimeEnvironment.getApplication();
        // actionStart only records an intent on the application, so the intent is taken from there
        // and built into a live activity.
        ChatGroupStepEditAndConfirmActivityV2.actionStart(app, picked);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(ChatGroupStepEditAndConfirmActivityV2.class, intent).setup().get();
    }

    /**
     * Returns the first of the account's groups whose name matches exactly, or null when none
     * does; the refusal test relies on that null.
     */
    private static ChatGroupEntity mine(String name) {
        for (ChatGroupEntity g : Injection.INSTANCE.getDataRepository().getMyChatGroups(null).blockingFirst()) {
            if (name.equals(g.getName())) {
                return g;
            }
        }
        return null;
    }

    @Test
    public void createsAPrivateGroupWithTheDefaultNameAndOpensItsChat() throws Exception {
        Map<String, String> picked = new LinkedHashMap<>();
        picked.put("10002", "");
        picked.put("10003", "");
        ChatGroupStepEditAndConfirmActivityV2 page = openStepTwo(picked);

        // Private is chosen before confirming, so the created group's showWith comes back as
        // PRIVATE.
        page.findViewById(R.id.layout_private).performClick();
        page.findViewById(R.id.tvGroupEditOk).performClick();
        Application app = RuntimeEnvironment.getApplication();
        ImTestSupport.idleUntil(page::isFinishing);

        // The name field, never typed into, still holds the default name the page filled in, and
        // that is the name the group was created under.
        assertEquals("Lily's group", ((EditText) page.findViewById(R.id.edit_text_group_name)).getText().toString());
        ChatGroupEntity created = mine("Lily's group");
        assertNotNull(created);
        assertEquals("PRIVATE", created.getShowWith());
        // A count of 3 is the two picked users plus the creator.
        assertEquals(3, created.getMemberNum());
        // The chat launch is the next intent in the application's queue, since openStepTwo has
        // already taken the step-two intent.
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ImChatActivity.class.getName(), chat.getComponent().getClassName());
        ImChatActivity chatPage = Robolectric.buildActivity(ImChatActivity.class, chat).setup().get();
        com.bralatec.lib_common.widget.WidgetTopBar title = chatPage.findViewById(R.id.title_bar_message);
        // The title fills in asynchronously, so the test waits for the name and then expects the
        // member count in parentheses after it.
        ImTestSupport.idleUntil(() -> title.getCenterTitleView().getText().toString().startsWith("Lily's group"));
        assertEquals("Lily's group(3)", title.getCenterTitleView().getText().toString());
        assertTrue(page.isFinishing());

        // a message arriving while the chat page is open leaves it up
        HostSide.deliverText("im10002", chat.getStringExtra("key_conversation_id"), EMMessage.ChatType.GroupChat, "hi");
        // The text is delivered from "im10002" into the new group's conversation, and settle lets
        // the app handle it before checking.
        AppDriver.settle();
        assertTrue(chatPage.isUiActive(true));
    }

    @Test
    public void aOneCharacterNameIsRefused() throws Exception {
        Map<String, String> picked = new LinkedHashMap<>();
        picked.put("10002", "");
        ChatGroupStepEditAndConfirmActivityV2 page = openStepTwo(picked);
        ((EditText) page.findViewById(R.id.edit_text_group_name)).setText("X");
        page.findViewById(R.id.tvGroupEditOk).performClick();
        AppDriver.settle();
        // No group named "X" exists afterwards, so the one-character name never reached the
        // backend as a new group.
        assertEquals(null, mine("X"));
        assertTrue(!page.isFinishing());
    }
}
