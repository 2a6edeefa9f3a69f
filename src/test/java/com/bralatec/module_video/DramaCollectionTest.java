/*
 * Tests the drama collection screen, which lists a gather's snippets and plays the chosen one in a
 * video view at the top. A backend serving the files under stubs/backend is started once for the
 * class. Before each test, setUp signs in account 13800000001 by verify code, registers durations
 * for snippet videos 7000 and 7001 so the shadow media player can play them, adds the video route
 * group and rebinds ARouter to the current application. Tests open the screen either from the
 * hot-drama ranking or directly with the gather name extra, then poll the adapter's data through
 * waitFor.
 */
package com.bralatec.module_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$video;
import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.constant.NetworkConstants;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.data.pojo.SnippetGatherEntity;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_player.player.VideoView;
import com.bralatec.module_search.activity.TopRankingListActivity;
import com.bralatec.module_search.fragment.HotDramaFragment;
import com.bralatec.module_video.ui.collection.DramaCollectionActivity;
import com.bralatec.module_video.vm.DramaCollectionViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DramaCollectionTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // getBaseUrl of this server is the address the app is pointed at in setUp.
        server = new BackendServer(new File("stubs/backend"), 60_000L).start(0);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        // Clears tokens left by earlier tests so the login below starts fresh.
        TokenProvider.getTokenProvider().clearAll();
        // The app's network layer reads its base URL from this property; the failed-load test
        // overrides it and then sets it back.
        System.setProperty(NetworkConstants.BASE_URL_PROPERTY, server.getBaseUrl());
        DataRepository repository = Injection.INSTANCE.getDataRepository();
        repository.sendVerifyCode("13800000001").blockingFirst();
        // Logs in with the code the backend last issued for that number.
        repository.loginByVerifyCode("13800000001", server.latestCode("13800000001")).blockingFirst();
        for (String id : new String[]{"7000", "7001"}) {
            // Gives each snippet URL a 60 000 ms duration with no preparation delay, so the shadow
            // player has media info for it when the player sets it as its source.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.getBaseUrl() + "standin/media/" + id + ".mp4"),
                    new ShadowMediaPlayer.MediaInfo(60_000, 0));
        }
        // Adds the video routes to ARouter's table directly.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$video());
        pointARouterAtThisApplication();
    }

    private static void waitFor(BooleanSupplier done) {
        AppDriver.idleUntil("the condition", done);
    }

    /**
     * ARouter keeps the context of its first init across Robolectric's applications; a new process
     * would have this test's one.
     */
    private static void pointARouterAtThisApplication() {
        try {
            // Sets _ARouter's private static mContext by reflection; any reflection failure
            // becomes an AssertionError so setUp fails at once.
            Field field = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            field.setAccessible(true);
            field.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static DramaCollectionActivity open(String gatherName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DramaCollectionActivity.class)
                .putExtra("search_gathername", gatherName);
        // setup() takes the activity through create, start, resume and visible before returning
        // it.
        return Robolectric.buildActivity(DramaCollectionActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<SnippetGatherEntity, ?> adapter(DramaCollectionActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_drama_collection);
        return (BaseQuickAdapter<SnippetGatherEntity, ?>) list.getAdapter();
    }

    private static void layout(View view) {
        // Forces an exact 1080 by 1920 measure and layout so the RecyclerView creates item views
        // and findViewByPosition returns them.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void hotDramaOpensItsSnippetsAndPlaysTheTappedOne() {
        // actionSkipTo only records the intent under Robolectric, so the ranking activity is built
        // from that recorded intent.
        TopRankingListActivity.actionSkipTo(RuntimeEnvironment.getApplication());
        TopRankingListActivity ranking = Robolectric.buildActivity(TopRankingListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Fragment dramas = null;
        for (Fragment f : ranking.getSupportFragmentManager().getFragments()) {
            // Keeps the last HotDramaFragment in the manager's list.
            if (f instanceof HotDramaFragment) dramas = f;
        }
        RecyclerView hot = dramas.requireView().findViewById(com.bralatec.module_search.R.id.recycler_view);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) hot.getAdapter()).getData().size() > 0);
        layout(hot);
        // Taps the first hot drama, which starts the collection screen with that drama's name.
        hot.getLayoutManager().findViewByPosition(0).findViewById(com.bralatec.module_search.R.id.item).performClick();

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DramaCollectionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("老友记", intent.getStringExtra("search_gathername"));
        DramaCollectionActivity activity = Robolectric.buildActivity(DramaCollectionActivity.class, intent).setup().get();
        waitFor(() -> adapter(activity).getData().size() == 2);

        List<SnippetGatherEntity> rows = adapter(activity).getData();
        assertEquals("How you doin'?", rows.get(0).getSnippet().getName());
        // The first row is marked as the one playing, and the player starts its video on its own.
        assertTrue(rows.get(0).isPlayer());
        VideoView<?> player = activity.findViewById(R.id.video_view_drama_collection);
        waitFor(() -> player.getCurrentPlayState() == VideoView.STATE_PLAYING);
        assertEquals(server.getBaseUrl() + "standin/media/7000.mp4", player.getVideoEntity().getVideoUrl());

        RecyclerView list = activity.findViewById(R.id.rv_drama_collection);
        layout(activity.getWindow().getDecorView());
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("01:02", ((TextView) first.findViewById(R.id.tv_drama_line_time)).getText().toString());
        // 30 seeded likes and Lily's own
        assertEquals("31 likes", ((TextView) first.findViewById(R.id.video_like_num)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.video_status_playing).getVisibility());

        // Tapping the second row switches the player to 7001 and moves the playing flag from the
        // first row to the second.
        list.getLayoutManager().findViewByPosition(1).performClick();
        waitFor(() -> (server.getBaseUrl() + "standin/media/7001.mp4").equals(player.getVideoEntity().getVideoUrl())
                && player.getCurrentPlayState() == VideoView.STATE_PLAYING);
        assertFalse(rows.get(0).isPlayer());
        assertTrue(rows.get(1).isPlayer());
    }

    @Test
    public void gatherWithoutSnippetsShowsEmptyAndPlaysNothing() {
        // A gather name the backend has no snippets for.
        DramaCollectionActivity activity = open("没有这部剧");
        // Runs tasks already posted to the main looper before polling.
        shadowOf(Looper.getMainLooper()).idle();
        // A non-empty title shows the load finished, even though no rows will arrive.
        waitFor(() -> ((TextView) activity.findViewById(R.id.tv_drama_collection_title)).getText().length() > 0);
        VideoView<?> player = activity.findViewById(R.id.video_view_drama_collection);
        // Lets any late work finish before checking that no rows came and the player stayed idle.
        AppDriver.settle();
        assertEquals(0, adapter(activity).getData().size());
        assertEquals(VideoView.STATE_IDLE, player.getCurrentPlayState());
    }

    @Test
    public void failedLoadShowsTheErrorAndRetryLoadsTheSnippets() {
        // Port 1 on the local host is not this backend, so the first load is expected to fail.
        System.setProperty(NetworkConstants.BASE_URL_PROPERTY, "http://127.0.0.1:1");
        DramaCollectionActivity activity = open("生活大爆炸");
        // The provider keyed by the activity returns the ViewModel the activity itself uses, so
        // its error LiveData is the one the screen reacts to.
        DramaCollectionViewModel viewModel = new ViewModelProvider(activity).get(DramaCollectionViewModel.class);
        waitFor(() -> viewModel.gatherErrorLiveData.getValue() != null);
        assertEquals(0, adapter(activity).getData().size());

        System.setProperty(NetworkConstants.BASE_URL_PROPERTY, server.getBaseUrl());
        // With the base URL restored, retry loads the single snippet of this gather.
        activity.onPageErrorRetryClick();
        waitFor(() -> adapter(activity).getData().size() == 1);
        assertEquals("Bazinga!", adapter(activity).getData().get(0).getSnippet().getName());
    }

    @Test
    public void snippetRowIsHandedOnSerialized() throws Exception {
        DramaCollectionActivity activity = open("老友记");
        waitFor(() -> adapter(activity).getData().size() == 2);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Round-trips a row through Java serialization; the read-back copy must keep its snippet
        // and name.
        new ObjectOutputStream(bytes).writeObject(adapter(activity).getData().get(0));
        Object copy = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("How you doin'?", ((SnippetGatherEntity) copy).getSnippet().getName());
    }
}
