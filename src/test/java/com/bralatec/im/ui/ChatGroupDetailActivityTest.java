/*
 * Tests the owner's side of a group's detail page: what it shows, renaming through
 * ChatGroupNameUpdateActivity, and removing a member through ChatGroupUsersActivity. All of it
 * runs against the stub backend with an app-only login. openDetail builds the detail page for app
 * id N and IM id "im-group-N" and waits until the name view is filled. Each follow-on screen is
 * built from the intent the previous one recorded, because Robolectric records launches instead of
 * performing them. Each result is checked on screen and by reading the group back from the
 * repository by its app id.
 */
package com.bralatec.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.constant.NetworkConstants;
import com.bralatec.lib_base.net.TokenProvider;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import standin.backend.BackendServer;

/** The owner opens a group's detail page, renames the group and removes a member. */
@RunWith(RobolectricTestRunner.class)
public class ChatGroupDetailActivityTest {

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
        ImTestSupport.logInApp(server, "13800000002");
    }

    private ChatGroupDetailActivity openDetail(String groupId) throws InterruptedException {
        // The IM id is formed as "im-group-" plus the app id, which matches how the stub data
        // pairs the two.
        Intent intent = ChatGroupDetailActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), "im-group-" + groupId, groupId, null);
        ChatGroupDetailActivity activity = Robolectric.buildActivity(ChatGroupDetailActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_group_name);
        // The name view is filled only after the group info has loaded, so the assertions that
        // follow see real data.
        ImTestSupport.idleUntil(() -> name.getText().length() > 0);
        return activity;
    }

    private static ChatGroupEntity group(String id) {
        return Injection.INSTANCE.getDataRepository().getChatGroupInfo(id, null).blockingFirst();
    }

    @Test
    public void ownerSeesTheGroupAndRenamesIt() throws Exception {
        ChatGroupDetailActivity detail = openDetail("501");
        assertEquals("English Corner", ((TextView) detail.findViewById(R.id.tv_group_name)).getText().toString());
        // The member count is shown as the number followed by a unit suffix.
        assertEquals("2人", ((TextView) detail.findViewById(R.id.tv_groupMemberNum)).getText().toString());
        assertEquals("Open", ((TextView) detail.findViewById(R.id.item_group_permission_openOrprivate)).getText().toString());

        detail.findViewById(R.id.iv_group_editname).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatGroupNameUpdateActivity.class.getName(), next.getComponent().getClassName());

        // The rename page is built from the intent the detail page recorded, and the check below
        // shows that it arrives prefilled with the current name.
        ChatGroupNameUpdateActivity rename = Robolectric.buildActivity(ChatGroupNameUpdateActivity.class, next).setup().get();
        EditText input = rename.findViewById(R.id.etContent);
        assertEquals("English Corner", input.getText().toString());
        input.setText("Evening Talk");
        rename.findViewById(R.id.tvGroupEditOk).performClick();
        // The rename page finishes only after the save, so waiting for isFinishing orders the
        // repository read after the update.
        ImTestSupport.idleUntil(rename::isFinishing);
        assertTrue(rename.isFinishing());
        assertEquals("Evening Talk", group("501").getName());
    }

    @Test
    public void aChineseNameIsSentInEnglish() throws Exception {
        ChatGroupDetailActivity detail = openDetail("503");
        detail.findViewById(R.id.iv_group_editname).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        ChatGroupNameUpdateActivity rename = Robolectric.buildActivity(ChatGroupNameUpdateActivity.class, next).setup().get();
        ((EditText) rename.findViewById(R.id.etContent)).setText("学习英语");
        // The name typed in Chinese is expected to be stored as the English text asserted below,
        // not as the characters typed.
        rename.findViewById(R.id.tvGroupEditOk).performClick();
        ImTestSupport.idleUntil(rename::isFinishing);
        assertEquals("studied English", group("503").getName());
    }

    @Test
    public void renamingAnotherGroupLeavesThisGroupsPageAsItIs() throws Exception {
        // Two detail pages stay alive at once, for groups 501 and 503, so the test can check which
        // of them reacts to a rename.
        ChatGroupDetailActivity first = openDetail("501");
        TextView firstName = first.findViewById(R.id.tv_group_name);
        String firstNameBefore = firstName.getText().toString();
        ChatGroupDetailActivity second = openDetail("503");

        second.findViewById(R.id.iv_group_editname).performClick();
        Intent next = shadowOf(second).getNextStartedActivity();
        ChatGroupNameUpdateActivity rename = Robolectric.buildActivity(ChatGroupNameUpdateActivity.class, next).setup().get();
        ((EditText) rename.findViewById(R.id.etContent)).setText("Night Pair");
        rename.findViewById(R.id.tvGroupEditOk).performClick();
        ImTestSupport.idleUntil(rename::isFinishing);
        // Draining the main looper lets any posted update from the rename reach both pages before
        // they are compared.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals("Night Pair", ((TextView) second.findViewById(R.id.tv_group_name)).getText().toString());
        // The page for group 501 must still show its old name; only the page for the renamed group
        // may change.
        assertEquals(firstNameBefore, firstName.getText().toString());
    }

    @Test
    public void ownerRemovesAMemberFromTheMemberList() throws Exception {
        ChatGroupDetailActivity detail = openDetail("503");
        detail.findViewById(R.id.item_group_member).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatGroupUsersActivity.class.getName(), next.getComponent().getClassName());

        ChatGroupUsersActivity users = Robolectric.buildActivity(ChatGroupUsersActivity.class, next).setup().get();
        RecyclerView list = users.findViewById(R.id.rv_list);
        // The member list loads asynchronously; this waits until the adapter holds rows.
        ImTestSupport.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // owner header, Tom, index header "A", Anna
        assertEquals(4, list.getAdapter().getItemCount());
        // Laying the list out in a 1080×1920 area gives it view holders for every row, so position
        // 3 can be fetched.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder anna = list.findViewHolderForAdapterPosition(3);
        assertEquals("Anna", ((TextView) anna.itemView.findViewById(R.id.tvName)).getText().toString());

        anna.itemView.performLongClick();
        // The long press opens an action dialog, and ShadowDialog hands back the latest dialog
        // shown.
        Dialog actions = ShadowDialog.getLatestDialog();
        actions.findViewById(R.id.group_remove_member).performClick();
        // The confirmation DialogFragment is added through a fragment transaction, so the looper
        // must run before it can be found by its tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) users.getSupportFragmentManager().findFragmentByTag("confirmDialog");
        confirm.requireView().findViewById(R.id.llConfirm).performClick();
        // The removal is done once the list has gone from four rows to two.
        ImTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2);

        assertEquals(2, list.getAdapter().getItemCount());
        // The backend's count for the group drops to one member.
        assertEquals(1, group("503").getMemberNum());
    }
}
