/*
 * Drives PublishTopicActivity under Robolectric against a BackendServer loaded from stubs/backend.
 * The tests check that topics handed in through the launch intent show as picked, that a tapped
 * hot topic is added and returned in the result, and that a sixth pick or a repeat is refused.
 * Each test gets a logged-in session from setUp, opens the activity with open(), and then uses
 * waitFor until a list fills from the backend before driving views through AppDriver. One server
 * is shared by every test in the class; it is started before the first test and stopped after the
 * last.
 */
package com.bralatec.module_publish.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.label.SearchLabelEntity;
import com.bralatec.lib_base.constant.NetworkConstants;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.module_publish.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import com.bralatec.flo_app.AppDriver;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PublishTopicActivityTest {

    /**
     * Shared by every test, because startBackend and stopBackend are static class hooks; setUp
     * reads its base URL and the verify code it issued.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // If the server fails to start here, the exception fails every test in the class before
        // any of them runs.
        server = new BackendServer(new File("stubs/backend"), 60_000L).start(0);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric gives each test a fresh application, so utilcode's Utils is bound to the new
        // one here.
        Utils.init(app);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Gives the active network the internet capability in the shadow ConnectivityManager, so a
        // connectivity check through it reports the device online.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // Clears any token left by an earlier test, so the login below starts signed out.
        TokenProvider.getTokenProvider().clearAll();
        // Points the network layer at this server before any request below is sent.
        System.setProperty(NetworkConstants.BASE_URL_PROPERTY, server.getBaseUrl());
        DataRepository repository = Injection.INSTANCE.getDataRepository();
        // Logs in the same way the app does: request a code for the number, then submit the code
        // the server issued for it. blockingFirst waits for each response, so the session exists
        // before the activity opens.
        repository.sendVerifyCode("13800000001").blockingFirst();
        repository.loginByVerifyCode("13800000001", server.latestCode("13800000001")).blockingFirst();
    }

    /**
     * Hands the check to AppDriver.idleUntil, which waits for lists that fill only after a backend
     * response.
     */
    private static void waitFor(BooleanSupplier done) {
        AppDriver.idleUntil("the condition", done);
    }

    /**
     * Sets only the id and the name; the tests match picks against the hot list by id.
     */
    private static SearchLabelEntity label(String id, String name) {
        SearchLabelEntity e = new SearchLabelEntity();
        e.setId(id);
        e.name = name;
        return e;
    }

    private PublishTopicActivity open(List<SearchLabelEntity> picked) {
        // Builds the launch intent through PublishTopicActivity.intent, as a caller would. setup
        // then takes the activity through create, start, resume and visible, so its views exist
        // and its requests have started.
        Intent intent = PublishTopicActivity.intent(RuntimeEnvironment.getApplication(), picked);
        ActivityController<PublishTopicActivity> c = Robolectric.buildActivity(PublishTopicActivity.class, intent).setup();
        return c.get();
    }

    /**
     * Measures the list at 1080 wide and at most 1920 tall, then lays it out. Without this layout
     * pass the RecyclerView has no child views for item lookups to find.
     */
    private static RecyclerView list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** The publish screen hands over its topics, the user adds a hot one and confirms. */
    @Test
    public void picksHotTopicAndReturnsPickedList() {
        // One topic is handed in, id 32; the hot list also ranks it first.
        List<SearchLabelEntity> original = new ArrayList<>();
        original.add(label("32", "口语练习"));
        PublishTopicActivity a = open(original);
        RecyclerView hot = a.findViewById(R.id.publishTopicHotList);
        waitFor(() -> hot.getAdapter().getItemCount() > 0);
        // Hottest first: 口语练习 (38) before the others; it shows as already picked.
        SearchLabelEntity first = ((com.chad.library.adapter.base.BaseQuickAdapter<SearchLabelEntity, ?>) hot.getAdapter()).getData().get(0);
        assertEquals("口语练习", first.getName());
        assertEquals("#口语练习", ((TextView) AppDriver.findText(a, "#口语练习")).getText().toString());
        // The counter reads picked count over the limit of five; here it is 1, the handed-in
        // topic.
        assertEquals("已选话题 1/5", ((TextView) a.findViewById(R.id.tvSelected)).getText().toString());

        // The second hot topic is kept before the tap, to check that it comes back second in the
        // result.
        SearchLabelEntity other = ((com.chad.library.adapter.base.BaseQuickAdapter<SearchLabelEntity, ?>) hot.getAdapter()).getData().get(1);
        AppDriver.tap(AppDriver.item(hot, 1));
        assertEquals("已选话题 2/5", ((TextView) a.findViewById(R.id.tvSelected)).getText().toString());
        // Confirming should finish the activity with RESULT_OK and the picked list in the result
        // intent, which PublishTopicActivity.read decodes.
        AppDriver.tap(a.findViewById(R.id.publishBtnAddLabel));

        assertTrue(a.isFinishing());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        List<SearchLabelEntity> picked = PublishTopicActivity.read(result);
        // The handed-in topic keeps first place and the newly tapped one follows it.
        assertEquals(2, picked.size());
        assertEquals("32", picked.get(0).getId());
        assertEquals(other.getId(), picked.get(1).getId());
    }

    /** A search shows the matching labels; with five topics picked, tapping one more is refused. */
    @Test
    public void searchShowsMatchesAndRefusesSixthTopic() {
        List<SearchLabelEntity> original = new ArrayList<>();
        // Five picks fill the limit: the ids are "90" to "94" and the names t0 to t4.
        for (int i = 0; i < 5; i++) {
            original.add(label("9" + i, "t" + i));
        }
        PublishTopicActivity a = open(original);
        TextView search = a.findViewById(R.id.etSearch);
        // Setting the text alone is enough for results to arrive; no editor action is sent in this
        // test.
        search.setText("美剧");
        RecyclerView found = list(a, R.id.publishTopicSearchRecycler);
        waitFor(() -> found.getAdapter().getItemCount() > 0);
        assertEquals("美剧", ((TextView) AppDriver.item(found, 0).findViewById(R.id.tvName)).getText().toString());
        // Already five picked: the sixth is refused.
        AppDriver.item(found, 0).performClick();
        // Runs the main looper's pending work, so the click has had its effect before the picks
        // are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, a.pickedAdapter.getData().size());
    }

    /** A hot topic already handed in as picked is refused as a repeat, though it is another object. */
    @Test
    public void hotTopicAlreadyPickedIsNotAddedTwice() {
        List<SearchLabelEntity> original = new ArrayList<>();
        original.add(label("32", "口语练习"));
        PublishTopicActivity a = open(original);
        RecyclerView hot = list(a, R.id.publishTopicHotList);
        waitFor(() -> hot.getAdapter().getItemCount() > 0);
        // This is the hot list's own entity for id 32, a different object from the one label()
        // built and handed in.
        SearchLabelEntity same = ((com.chad.library.adapter.base.BaseQuickAdapter<SearchLabelEntity, ?>) hot.getAdapter()).getData().get(0);
        assertEquals("32", same.getId());
        // Calls the activity's click handler directly with that entity, without going through a
        // view.
        a.clickTopic(same);
        assertEquals(1, a.pickedAdapter.getData().size());
        assertEquals("已选话题 1/5", ((TextView) a.findViewById(R.id.tvSelected)).getText().toString());
    }
}
