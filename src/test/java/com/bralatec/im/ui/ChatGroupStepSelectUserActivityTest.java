/*
 * Tests step one of group creation, ChatGroupStepSelectUserActivity, where followed users are
 * picked and then handed on to step two. setUp logs in, follows two user ids through the
 * repository and registers the one ARouter fragment route the page needs. The selection lives in
 * the ChatGroupCreatorChannelHelper singleton, which the tests read directly: two picks give a
 * count of 2, a single pick survives recreate, and after finish plus pause the map is empty. The
 * step-two intent carries the picked ids as a serializable map under "key_selected_user_id_map".
 */
package com.bralatec.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.constant.NetworkConstants;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.module_im.ui.AllFriendsPickerFragmentV2;
import com.hyphenate.chat.HostSide;
import com.hyphenate.easeim.ImTestSupport;
import com.hyphenate.easeim.R;
import com.hyphenate.easeui.vm.ChatGroupCreatorChannelHelper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.Serializable;
import java.util.Map;

import standin.backend.BackendServer;

/** Making a group, first step: pick people from the ones I follow, then go on to step two. */
@RunWith(RobolectricTestRunner.class)
public class ChatGroupStepSelectUserActivityTest {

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
        // Lily follows the seeded Kate and Ben; she follows Tom and Anna too
        ImTestSupport.logInApp(server, "13800000001");
        // Each follow blocks until it completes, so the Following tab already holds these users
        // when the page first loads.
        Injection.INSTANCE.getDataRepository().followUser(10002L).blockingFirst();
        Injection.INSTANCE.getDataRepository().followUser(10003L).blockingFirst();
        // the message route table waits for other parts' screens; the host registers this one route
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/message/friends-frag-v2", RouteMeta.build(RouteType.FRAGMENT,
                AllFriendsPickerFragmentV2.class, "/message/friends-frag-v2", "message", null, -1, Integer.MIN_VALUE)));
    }

    /**
     * Lays the list out again on every call, because switching tabs or picking changes its rows,
     * and then returns the item view at the given position.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void picksFollowedUsersAndMovesToStepTwo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ChatGroupStepSelectUserActivity.actionStart(app);
        ActivityController<ChatGroupStepSelectUserActivity> controller = Robolectric.buildActivity(ChatGroupStepSelectUserActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        ChatGroupStepSelectUserActivity page = controller.get();
        RecyclerView list = page.findViewById(R.id.imNearbycontactRecyclerview);
        ImTestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        // recent header, tab header; no mutual friends yet, so the Following tab
        row(list, 1).findViewById(R.id.imTvMyFollow).performClick();
        // After the switch the list holds six rows, counting the two headers.
        assertEquals(6, list.getAdapter().getItemCount());
        // Position 2 is the first user row after the two headers.
        assertEquals("Tom", ((TextView) row(list, 2).findViewById(R.id.iv_username)).getText().toString());

        TextView next = ((com.bralatec.lib_common.widget.WidgetTopBar) page.findViewById(R.id.topbar)).getRightTextView();
        next.performClick();
        // Pressing Next with nothing picked starts no activity; it only shows this toast.
        assertEquals("至少选择一个好友!", ShadowToast.getTextOfLatestToast());

        row(list, 2).findViewById(R.id.item_layout).performClick();
        row(list, 3).findViewById(R.id.item_layout).performClick();
        // Each tap on an item's layout adds that user to the singleton's selection, so two taps on
        // different rows give a count of 2.
        assertEquals(2, ChatGroupCreatorChannelHelper.getInstance().getSelectedUserCount());

        // Two seconds of main-looper time pass between the two presses of Next; the second press
        // is expected to start step two.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        next.performClick();
        Intent stepTwo = shadowOf(page).getNextStartedActivity();
        assertEquals(ChatGroupStepEditAndConfirmActivityV2.class.getName(), stepTwo.getComponent().getClassName());
        Map<String, String> picked = (Map<String, String>) (Serializable) stepTwo.getSerializableExtra("key_selected_user_id_map");
        // Copying the keys into a TreeSet sorts them, so the check does not depend on the map's
        // order.
        assertEquals("[10002, 10003]", new java.util.TreeSet<>(picked.keySet()).toString());

        page.finish();
        controller.pause();
        // Finishing and then pausing empties the singleton's selection; setUp does not reset it,
        // so the rotation test starts at zero only because of this step.
        assertTrue(ChatGroupCreatorChannelHelper.getInstance().getSelectedUserMap().isEmpty());
    }

    @Test
    public void theSelectionOutlivesARotation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ChatGroupStepSelectUserActivity.actionStart(app);
        ActivityController<ChatGroupStepSelectUserActivity> controller = Robolectric.buildActivity(ChatGroupStepSelectUserActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        RecyclerView list = controller.get().findViewById(R.id.imNearbycontactRecyclerview);
        ImTestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        row(list, 1).findViewById(R.id.imTvMyFollow).performClick();
        row(list, 2).findViewById(R.id.item_layout).performClick();

        // recreate destroys the activity and rebuilds it as a rotation would, while the picked
        // user stays in the singleton.
        controller.recreate();
        ChatGroupStepSelectUserActivity page = controller.get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // The single pick made before recreating is still counted after the looper has run.
        assertEquals(1, ChatGroupCreatorChannelHelper.getInstance().getSelectedUserCount());
        ((com.bralatec.lib_common.widget.WidgetTopBar) page.findViewById(R.id.topbar)).getRightTextView().performClick();
        Intent stepTwo = shadowOf(page).getNextStartedActivity();
        assertEquals(ChatGroupStepEditAndConfirmActivityV2.class.getName(), stepTwo.getComponent().getClassName());

        // Finishing and pausing here clears the singleton's selection, as in the first test.
        page.finish();
        controller.pause();
    }
}
