/*
 * Covers vlog playback and the audio player under Robolectric, against a backend started fresh for
 * each test. The vlog tests open VlogPlayerActivityV2 in three ways: from the vlog tab, from the
 * search page's hot vlogs, or directly with an intent. They then use playing to wait until the
 * current player is in the playing state with the expected file's address. The last three tests
 * drive MusicPlayer without any screen. states attaches a listener that records every reported
 * play state, and the tests wait on that list or on isInPlaying.
 */
package com.bralatec.module_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.GsonUtils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.dynamic.DynamicWrapperEntity;
import com.bralatec.lib_base.bean.dynamic.MomentVlogWrapperEntity;
import com.bralatec.lib_player.audio.MusicPlayer;
import com.bralatec.lib_player.audio.PlayerEventListener;
import com.bralatec.lib_player.audio.model.PlayItem;
import com.bralatec.lib_player.player.TxPlayer;
import com.bralatec.lib_player.player.VideoView;
import com.bralatec.module_main.ui.HomeFragmentV2;
import com.bralatec.module_main.ui.MainActivity;
import com.bralatec.module_search.activity.SearchHomeActivity;
import com.bralatec.module_search.fragment.SearchMainFragment;
import com.bralatec.module_vlog.ui.VlogFragment;
import com.bralatec.module_vlog.ui.VlogPlayerActivityV2;
import com.bralatec.module_vlog.ui.VlogPlayerFragmentV2;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import standin.backend.BackendServer;

/** The vlog page: vlogs full screen from the vlog tab and from search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class VlogTest {

    /**
     * Started in setUp and stopped after each test; audio URLs are built from its base URL.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startBackend();
        VideoDriver.setUp(server, "13800000001");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    private static VideoView<?> player(VlogPlayerActivityV2 activity) {
        // The video view is searched inside the player fragment that AppDriver.findFragment
        // returns.
        Fragment fragment = AppDriver.findFragment(activity, VlogPlayerFragmentV2.class);
        return VideoDriver.findView(fragment.requireView(), VideoView.class);
    }

    /**
     * The one-slot array lets the lambda hand back the player it found. Both file ids pass through
     * TxPlayer.vodAddress, so the match goes by the address the player uses.
     */
    private static void playing(VideoView<?>[] holder, VlogPlayerActivityV2 activity, String fileId) {
        AppDriver.idleUntil("vlog " + fileId + " playing", () -> {
            holder[0] = player(activity);
            return holder[0] != null && holder[0].getCurrentPlayState() == VideoView.STATE_PLAYING
                    && TxPlayer.vodAddress(fileId).equals(TxPlayer.vodAddress(holder[0].getVideoEntity().getFileId()));
        });
    }

    @Test
    public void vlogTabPlaysTheTappedVlogAndSwipesToTheNext() throws Exception {
        MainActivity main = VideoDriver.openMain();
        VlogFragment page = VideoDriver.openHomePage(main, 2, VlogFragment.class);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<DynamicWrapperEntity, ?> vlogs = (BaseQuickAdapter<DynamicWrapperEntity, ?>) page.getBinding().rvVlog.getAdapter();
        AppDriver.idleUntil("the vlogs", () -> vlogs.getData().size() == 3);
        assertEquals("用英语点咖啡", vlogs.getData().get(0).getMoment().getSummary());
        // A tap on the first vlog row starts the player activity with intent extras.
        VideoDriver.tap(VideoDriver.row(main, page.getBinding().rvVlog, 0));

        Intent intent = AppDriver.awaitStartedActivity();
        assertEquals(VlogPlayerActivityV2.class.getName(), intent.getComponent().getClassName());
        VlogPlayerActivityV2 player = AppDriver.launch(intent);
        VideoDriver.layout(player);
        VideoView<?>[] video = new VideoView<?>[1];
        playing(video, player, "tx-m7001");

        // The like button is looked up in the page that holds the playing video, two levels up
        // from the video view.
        View pageView = video[0].getParent() instanceof View ? (View) ((View) video[0].getParent()).getParent() : null;
        VideoDriver.tap(pageView.findViewById(R.id.tv_vlog_player_like));
        // The like raises the shown count to 231, and the repository then reports the vlog as
        // liked.
        AppDriver.idleUntil("liked", () -> VideoDriver.anyTextIs(pageView, "赞 231"));
        assertTrue(Injection.INSTANCE.getDataRepository().getVlogDetail("7001").blockingFirst().getMoment().like);

        ViewPager2 pager = player.findViewById(R.id.vp2_vlog_player);
        // Jumps straight to the second page without the scroll animation; the following layout
        // lets the new page bind its player.
        pager.setCurrentItem(1, false);
        VideoDriver.layout(player);
        playing(video, player, "tx-m7002");
    }

    @Test
    public void searchOpensItsHotVlogAndAGoneVlogSaysSo() throws Exception {
        MainActivity main = VideoDriver.openMain();
        HomeFragmentV2 home = AppDriver.findFragment(main, HomeFragmentV2.class);
        VideoDriver.layout(main);
        VideoDriver.tap(home.getBinding().ivSearch);
        SearchHomeActivity search = AppDriver.launch(AppDriver.awaitStartedActivity());
        SearchMainFragment landing = AppDriver.findFragment(search, SearchMainFragment.class);
        RecyclerView hot = landing.requireView().findViewById(com.bralatec.module_search.R.id.search_remen_vlog_small_recycler_view);
        AppDriver.idleUntil("the hot vlogs", () -> hot.getAdapter().getItemCount() == 3);
        // Row 1 of the hot vlogs is tapped, and the vlog expected to play is tx-m7001.
        VideoDriver.tap(VideoDriver.row(search, hot, 1).findViewById(com.bralatec.module_search.R.id.item));

        VlogPlayerActivityV2 player = AppDriver.launch(AppDriver.awaitStartedActivity());
        VideoDriver.layout(player);
        playing(new VideoView<?>[1], player, "tx-m7001");

        // An id that does not exist, started through Robolectric directly; the page must show the
        // deletion toast and then finish.
        Intent gone = new Intent(RuntimeEnvironment.getApplication(), VlogPlayerActivityV2.class).putExtra("vlog_id", "no-such-vlog");
        VlogPlayerActivityV2 missing = Robolectric.buildActivity(VlogPlayerActivityV2.class, gone).setup().get();
        AppDriver.idleUntil("the vlog to be missing", () -> "该动态已删除".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.idleUntil("the page to close", missing::isFinishing);
    }

    /** A vlog whose moment says its author is followed offers no follow. */
    @Test
    public void vlogOfAFollowedAuthorOffersNoFollow() throws Exception {
        // The moment is built from JSON with follow set to true and passed in the vlog_item extra.
        DynamicWrapperEntity moment = GsonUtils.fromJson("{\"subject\":\"MOMENT\",\"moment\":{\"id\":\"7001\",\"userId\":\"10002\","
                + "\"mediaType\":\"VIDEO\",\"follow\":true,\"user\":{\"id\":\"10002\",\"name\":\"Tom\"},\"videoMedia\":{\"fileId\":\"tx-m7001\"}}}",
                DynamicWrapperEntity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VlogPlayerActivityV2.class)
                .putExtra("vlog_item", (Serializable) new MomentVlogWrapperEntity(moment));
        VlogPlayerActivityV2 player = AppDriver.launch(intent);
        VideoDriver.layout(player);
        // The wait is for the name view, which appears only after the vlog's page has been
        // inflated.
        AppDriver.idleUntil("the vlog's page", () -> player.findViewById(R.id.tv_vlog_player_name) != null);
        assertEquals(View.GONE, player.findViewById(R.id.tv_vlog_player_follow).getVisibility());
    }

    private static List<Integer> states(MusicPlayer music) {
        List<Integer> states = new ArrayList<>();
        // Each state change is appended as it arrives on the looper, so the returned list fills in
        // while the test idles.
        music.addOnPlayEventListener(new PlayerEventListener() {
            @Override
            public void onPlayStateChanged(PlayItem item, int state) {
                states.add(state);
            }

            @Override
            public void onProgressUpdated(PlayItem item, long position, long duration) {
            }
        });
        return states;
    }

    /** The audio player plays an address with no dot in it, as the media store gives. */
    @Test
    public void musicPlayerPlaysAddressWithoutDot() throws Exception {
        MusicPlayer music = new MusicPlayer(RuntimeEnvironment.getApplication());
        List<Integer> states = states(music);
        // The address is given through a supplier; false leaves playback to the start call that
        // follows.
        music.setDataSource(() -> "content://media/external/audio/media/42", false);
        music.start();
        // Waits until state 102 is among the reported states.
        AppDriver.idleUntil("the audio playing", () -> states.contains(102));
        music.release();
    }

    /** Set to play at once, the audio starts when it is prepared. */
    @Test
    public void musicPlayerSetToPlayStartsWhenPrepared() throws Exception {
        MusicPlayer music = new MusicPlayer(RuntimeEnvironment.getApplication());
        List<Integer> states = states(music);
        // With true, no start call is made; the prepared callback alone must start playback.
        music.setDataSource(() -> server.getBaseUrl() + "standin/media/song-one.mp3", true);
        AppDriver.idleUntil("the audio playing", () -> states.contains(102));
        music.release();
    }

    /** After one audio played, the next one set plays when started. */
    @Test
    public void musicPlayerPlaysNextAudioSet() throws Exception {
        // as on a device, a call the player's state does not allow is an error
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        // The create listener applies only to media players created after it is set, so it has to
        // come before MusicPlayer is built.
        MusicPlayer music = new MusicPlayer(RuntimeEnvironment.getApplication());
        music.setDataSource(() -> server.getBaseUrl() + "standin/media/song-one.mp3", false);
        music.start();
        AppDriver.idleUntil("the first audio playing", music::isInPlaying);
        // A new source is set while the first audio plays. With state checks emulated, reaching
        // playing again shows the switch used only calls the state allowed.
        music.setDataSource(() -> server.getBaseUrl() + "standin/media/song-two.mp3", false);
        music.start();
        AppDriver.idleUntil("the next audio playing", music::isInPlaying);
        music.release();
    }
}
