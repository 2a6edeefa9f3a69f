/*
 * Drives the English corner screens under Robolectric against a stub backend that is started
 * before each test from the stubs/backend directory and stopped after it. Each test signs in a
 * seeded user by phone number, opens a screen, waits with waitFor for the lists that load
 * asynchronously, and then checks both the rows and, through the shared DataRepository, what the
 * backend stored after each tap. The group and hasMember helpers read groups straight from the
 * backend, so a passing assertion reflects server state and not only what a screen shows. The
 * face-to-face test sets the amap.location system property before opening each screen, and
 * stopBackend clears it so later tests don't inherit a position.
 */
package com.bralatec.module_im.ui.activity;

import static com.bralatec.module_im.ImScreenTestSupport.row;
import static com.bralatec.module_im.ImScreenTestSupport.settle;
import static com.bralatec.module_im.ImScreenTestSupport.signIn;
import static com.bralatec.module_im.ImScreenTestSupport.tap;
import static com.bralatec.module_im.ImScreenTestSupport.text;
import static com.bralatec.module_im.ImScreenTestSupport.waitFor;
import static com.bralatec.module_im.ImScreenTestSupport.launch;
import static com.bralatec.module_im.ImScreenTestSupport.startedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_common.dialog.ConfirmDialog;
import com.bralatec.lib_common.share.dialog.ShareDialogFragment;
import com.bralatec.im.ui.ImChatActivity;
import com.bralatec.module_chatmate.ui.activity.ChatmateEnglishCornerActivity;
import com.bralatec.module_im.ui.EnglishCornerFragmentV2;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.bralatec.lib_common.widget.VerificationCodeView;
import com.hyphenate.easeim.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import standin.backend.BackendServer;

/** The English corner hub, more groups, group notices and face-to-face groups. */
@RunWith(RobolectricTestRunner.class)
public class EnglishCornerTest {

    /**
     * Assigned in startBackend and stopped in stopBackend, so each test gets its own server and
     * the joins, approvals and new groups of one test are not seen by the next.
     */
    private BackendServer server;
    /**
     * Used by the helpers below to send requests and read groups directly, without going through
     * any screen.
     */
    private final DataRepository repository = Injection.INSTANCE.getDataRepository();

    /**
     * Runs before every test, so a server is always running before signIn is first called.
     */
    @Before
    public void startBackend() throws Exception {
        server = new BackendServer(new File("stubs/backend"), 60_000L).start(0);
    }

    @After
    public void stopBackend() {
        server.stop();
        // enterCode sets this property, and clearing it keeps a stale position from reaching the
        // next test in the same JVM.
        System.clearProperty("amap.location");
    }

    /**
     * Takes the hub through create, start and resume with setup(), then lets AppDriver.idle() run
     * the posted work before callers look up its views.
     */
    private static EnglishCornerActivity openHub() {
        EnglishCornerActivity activity = Robolectric.buildActivity(EnglishCornerActivity.class).setup().get();
        AppDriver.idle();
        return activity;
    }

    /** The hub lists the user's applications and the recommended groups, and makes a group to share. */
    @Test
    public void hubShowsNoticesRecommendationsAndMakesAGroupToShare() throws Exception {
        signIn(server, "13800000001");
        EnglishCornerActivity activity = openHub();
        RecyclerView notices = activity.findViewById(R.id.imGroupNotifyRv);
        RecyclerView grid = activity.findViewById(R.id.imGroupFindRecyclerview);
        // Both lists fill in asynchronously. Waiting for row(grid, 2) as well as the item count
        // makes sure the third row is actually laid out, so its text can be read without a null
        // row.
        waitFor(() -> notices.getAdapter().getItemCount() == 1 && grid.getAdapter().getItemCount() == 3 && row(grid, 2) != null);
        assertEquals("我申请加入", text(row(notices, 0), R.id.im_group_notify_tip_name));
        assertEquals("Film Club", text(row(notices, 0), R.id.im_group_name));
        assertEquals("等待群主审核", text(row(notices, 0), R.id.im_group_notify_state));
        assertEquals("English Corner", text(row(grid, 0), R.id.im_group_find_name));
        assertEquals("Study Pair", text(row(grid, 2), R.id.im_group_find_name));
        assertEquals("Join", text(row(grid, 0), R.id.im_group_agreement));
        assertTrue(AppDriver.visibleText(activity).contains("推荐群"));

        // The invite button shows a ShareDialogFragment in the hub fragment's child fragment
        // manager, not in the activity's, so the wait looks there through hub().
        tap(activity.findViewById(R.id.inviteFriends));
        waitFor(() -> hub(activity).getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShareDialogFragment));
        RecyclerView created = activity.findViewById(R.id.imGroupMyCreatedRv);
        // The "my created" header toggles its list. The first tap hides it (GONE), and the second
        // shows it again and loads the one group this user created.
        tap(activity.findViewById(R.id.imGroupMyCreatedTv));
        assertEquals(View.GONE, created.getVisibility());
        tap(activity.findViewById(R.id.imGroupMyCreatedTv));
        waitFor(() -> created.getAdapter().getItemCount() == 1 && row(created, 0) != null);
        assertEquals("Lily's group", text(row(created, 0), R.id.im_group_find_name));
        assertEquals("1成员", text(row(created, 0), R.id.im_group_member_count));
    }

    /** The chat-mate hub: my groups and the recommended ones show, and a group of mine opens its chat. */
    @Test
    public void chatmateHubListsMyAndRecommendedGroupsAndOpensMyGroupsChat() throws Exception {
        signIn(server, "13800000001");
        // This screen is used straight after setup(); AppDriver.item is called on both lists
        // instead of the waitFor and row pair used elsewhere.
        ChatmateEnglishCornerActivity activity = Robolectric.buildActivity(ChatmateEnglishCornerActivity.class).setup().get();
        RecyclerView mine = activity.findViewById(R.id.chatmateRvMyGroup);
        RecyclerView recommended = activity.findViewById(R.id.imGroupFindRecyclerview);
        View readers = AppDriver.item(mine, 0);
        assertEquals("Morning Readers", text(readers, R.id.chatmateTvGroupName));
        assertEquals("Study Pair", text(AppDriver.item(recommended, 2), R.id.im_group_find_name));
        // Confirms that both lists are really visible and have nonzero height, not just that their
        // rows are bound.
        assertTrue(mine.isShown() && mine.getHeight() > 0 && recommended.isShown() && recommended.getHeight() > 0);
        AppDriver.tap(readers);
        // Tapping a group of mine starts ImChatActivity and passes the group's conversation id in
        // the key_conversation_id extra.
        Intent chat = AppDriver.awaitStartedActivity();
        assertEquals(ImChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("im-group-504", chat.getStringExtra("key_conversation_id"));
    }

    /**
     * The hub's content is the fragment placed at english_corner_fragment. If some other fragment
     * sits there, the cast throws ClassCastException.
     */
    private static EnglishCornerFragmentV2 hub(EnglishCornerActivity activity) {
        return (EnglishCornerFragmentV2) activity.getSupportFragmentManager().findFragmentById(R.id.english_corner_fragment);
    }

    private ChatGroupEntity group(String id) {
        // Blocks until the first emission of the group lookup, with the second argument passed as
        // null. A failed request is thrown here and fails the calling test.
        return repository.getChatGroupInfo(id, null).blockingFirst();
    }

    private static boolean hasMember(ChatGroupEntity group, String userId) {
        // Calls equals on the id being searched for, so a member with a null id counts as a
        // non-match instead of throwing.
        return group.getMembers().stream().anyMatch(m -> userId.equals(m.getUserIdString()));
    }

    /** "more" lists every group the user is not in; an open group is joined, a full one is not. */
    @Test
    public void moreGroupsJoinsAnOpenGroupButNotAFullOne() throws Exception {
        signIn(server, "13800000001");
        EnglishCornerActivity hubActivity = openHub();
        tap(hubActivity.findViewById(R.id.groupSearchMore));
        // After the hub's "more" tap, startedActivity is asked for the
        // ChatGroupRecommendationActivityV2 intent and launch brings up that screen. The three
        // rows exclude groups the user is already in.
        ChatGroupRecommendationActivityV2 activity = launch(startedActivity(hubActivity, ChatGroupRecommendationActivityV2.class));
        RecyclerView list = activity.findViewById(R.id.imGroupFindMoreRecyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 3 && row(list, 2) != null);
        assertEquals("English Corner", text(row(list, 0), R.id.im_group_find_name));
        assertEquals("2群成员", text(row(list, 0), R.id.im_group_member_count));
        assertEquals("Study Pair", text(row(list, 2), R.id.im_group_find_name));

        // Group 501 is open. Joining it turns its button to Chat, and the backend then lists user
        // 10001 among its members.
        tap(row(list, 0).findViewById(R.id.im_group_agreement));
        waitFor(() -> "Chat".equals(text(row(list, 0), R.id.im_group_agreement)));
        assertTrue(hasMember(group("501"), "10001"));

        // Group 503 is full. settle() lets the request finish, yet the button stays Join and the
        // backend membership does not change.
        tap(row(list, 2).findViewById(R.id.im_group_agreement));
        settle();
        assertEquals("Join", text(row(list, 2), R.id.im_group_agreement));
        assertFalse(hasMember(group("503"), "10001"));
    }

    /** The group's owner agrees to one application and refuses another; only the first applicant joins. */
    @Test
    public void ownerAgreesToOneApplicationAndRefusesAnother() throws Exception {
        // Signs in as the user who receives the applications. The hub shows only the latest one,
        // and the red dot marks it as unread.
        signIn(server, "13800000003");
        EnglishCornerActivity hubActivity = openHub();
        RecyclerView latest = hubActivity.findViewById(R.id.imGroupNotifyRv);
        waitFor(() -> latest.getAdapter().getItemCount() == 1 && row(latest, 0) != null);
        assertEquals("Tom 申请加入", text(row(latest, 0), R.id.im_group_notify_tip_name));
        waitFor(() -> hubActivity.findViewById(R.id.imGroupNotificationRedDot).getVisibility() == View.VISIBLE);

        tap(hubActivity.findViewById(R.id.groupNoticeMore));
        GroupNotificationActivity activity = launch(startedActivity(hubActivity, GroupNotificationActivity.class));
        RecyclerView list = activity.findViewById(R.id.imGroupRecyclerview);
        // The full notification list has two applications. Row 0 is agreed to and row 1 is
        // refused.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && row(list, 1) != null);
        assertEquals("入群申请:I love old films", text(row(list, 0), R.id.im_group_content));
        assertEquals("Lily 申请加入", text(row(list, 1), R.id.im_group_notify_tip_name));

        tap(row(list, 0).findViewById(R.id.im_group_agreement));
        waitFor(() -> "已同意".equals(text(row(list, 0), R.id.im_group_notify_state)));
        // After agreeing, the agree button on row 0 is hidden, so the same application can't be
        // sent twice.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.im_group_agreement).getVisibility());

        tap(row(list, 1).findViewById(R.id.im_group_refuse));
        // Refusing asks for confirmation first. The ConfirmDialog is found by its "confirmDialog"
        // tag, and tapping its llConfirm sends the refusal.
        ConfirmDialog confirm = (ConfirmDialog) activity.getSupportFragmentManager().findFragmentByTag("confirmDialog");
        tap(confirm.requireView().findViewById(com.bralatec.lib_common.R.id.llConfirm));
        waitFor(() -> "已拒绝".equals(text(row(list, 1), R.id.im_group_notify_state)));

        // Only the agreed applicant (10002) becomes a member of group 502; the refused one (10001)
        // does not.
        ChatGroupEntity filmClub = group("502");
        assertTrue(hasMember(filmClub, "10002"));
        assertFalse(hasMember(filmClub, "10001"));
        // Calls the repository directly to check two server errors: an unknown application id, and
        // an application that has already been handled.
        assertEquals("申请不存在", assertFails(() -> repository.handleChatGroupApply("apply-none", "AGREE").blockingFirst()));
        assertEquals("该申请已处理", assertFails(() -> repository.handleChatGroupApply("apply-501", "REJECT").blockingFirst()));

        // Switches to applicant 10002. Their own notification list shows the application from the
        // applicant's side, with the hi button visible.
        signIn(server, "13800000002");
        GroupNotificationActivity applicant = Robolectric.buildActivity(GroupNotificationActivity.class).setup().get();
        RecyclerView mine = applicant.findViewById(R.id.imGroupRecyclerview);
        waitFor(() -> mine.getAdapter().getItemCount() == 1 && row(mine, 0) != null);
        assertEquals("我申请加入", text(row(mine, 0), R.id.im_group_notify_tip_name));
        assertEquals(View.VISIBLE, row(mine, 0).findViewById(R.id.im_group_hi).getVisibility());
    }

    /**
     * Runs a blocking request that is expected to throw. The RuntimeException goes through
     * ExceptionHandel.handleException and its message is returned for comparison. If the request
     * succeeds instead, an AssertionError fails the test.
     */
    private static String assertFails(Runnable request) {
        try {
            request.run();
        } catch (RuntimeException e) {
            return ExceptionHandel.handleException(e).getMsg();
        }
        throw new AssertionError("the request went through");
    }

    /** As the user types the code: the group is asked for once the fourth digit is in. */
    private void enterCode(String mobile, String position, String code) throws Exception {
        signIn(server, mobile);
        // Set before any screen opens, so the face-to-face screen started below picks up this
        // position as a "latitude,longitude" string.
        System.setProperty("amap.location", position);
        EnglishCornerActivity hubActivity = openHub();
        tap(hubActivity.findViewById(R.id.faceToFaceCreatgroup));
        MessageFaceToFaceGroupActivity activity = launch(startedActivity(hubActivity, MessageFaceToFaceGroupActivity.class));
        VerificationCodeView codeView = activity.findViewById(R.id.imFacetofaceCodeview);
        assertTrue(codeView.isShown());
        codeView.getEditText().setText(code);
        // Only a full four-digit code puts the user in a group, and the screen then finishes. With
        // a shorter code, settle() runs the pending work and the screen must still be open.
        if (code.length() == 4) {
            waitFor(activity::isFinishing);
        } else {
            settle();
            assertFalse(activity.isFinishing());
        }
    }

    private List<ChatGroupEntity> myGroups() {
        // Blocks for the groups the signed-in user belongs to, as the backend reports them, with
        // the arguments 0 and 20 passed as given.
        return repository.getAllMyChatGroups(0, 20).blockingFirst();
    }

    private ChatGroupEntity faceToFaceGroup() {
        // Picks the group by the name generated for code 2468. If no such group exists, get()
        // throws NoSuchElementException and the test fails.
        return myGroups().stream().filter(g -> "面对面群 2468".equals(g.getName())).findFirst().get();
    }

    /** Two users entering the same code near each other land in one group; far away it is another. */
    @Test
    public void sameCodeNearbyLandsInOneGroup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants both location permissions and enables the GPS provider, so the face-to-face
        // screen can get a location without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        // A three-digit code joins nothing, so the check below still sees only the one seeded
        // group.
        enterCode("13800000001", "31.2304,121.4737", "123");
        // only the group Lily is seeded in
        assertEquals(1, myGroups().size());
        enterCode("13800000001", "31.2304,121.4737", "2468");
        // A second user a short distance away enters the same code and joins the same group
        // instead of creating a new one.
        enterCode("13800000002", "31.2320,121.4750", "2468");
        ChatGroupEntity together = faceToFaceGroup();
        assertTrue(hasMember(together, "10001") && hasMember(together, "10002"));

        // A third user far from the first two enters the same code and gets a separate group with
        // one member, so the code alone doesn't match users.
        enterCode("13800000003", "39.9042,116.4074", "2468");
        ChatGroupEntity annas = faceToFaceGroup();
        assertFalse(annas.getId().equals(together.getId()));
        assertEquals(1, annas.getMemberNum());
    }
}
