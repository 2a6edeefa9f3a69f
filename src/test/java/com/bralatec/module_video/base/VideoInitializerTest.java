/*
 * Robolectric tests that check app startup configured the video player, and that playback picks up
 * a saved position. setUp registers the test URL with ShadowMediaPlayer as a 10-second clip, so
 * VideoView can prepare it without a network. Each test gets its views through play(), which
 * starts playback and drains the main looper so the prepare and start callbacks have run before
 * anything is asserted. The second test depends on the position one view leaves behind being read
 * by the next view of the same video, and on completion clearing it.
 */
package com.bralatec.module_video.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.bralatec.lib_base.data.pojo.TxVideoEntity;
import com.bralatec.lib_player.player.TxPlayer;
import com.bralatec.lib_player.player.VideoView;
import com.bralatec.lib_player.player.VideoViewManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoInitializerTest {

    private static final String URL = "http://video.test/drama/1.mp4";

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        // MediaInfo takes a duration of 10,000 ms and a preparation delay of 0, so prepare
        // finishes on the next looper idle rather than after simulated time.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(10_000, 0));
    }

    @Test
    public void startSetsUpThePlayerWithSavedProgress() {
        // The app's start (androidx.startup through BaseInitializer) ran VideoInitializer.
        assertNotNull(VideoViewManager.getConfig().mProgressManager);
        // Asserting the class of a freshly created player checks what the factory produces, not
        // just that some factory was set.
        assertEquals(TxPlayer.class, VideoViewManager.getConfig().mPlayerFactory.createPlayer().getClass());
    }

    @Test
    public void pausedVideoGoesOnFromThereAndAFinishedOneFromTheStart() {
        VideoView<TxPlayer> first = play();
        first.seekTo(4);
        // Draining the looper lets the seek complete before pause and release, so the position
        // they leave behind includes it.
        shadowOf(Looper.getMainLooper()).idle();
        first.pause();
        first.release();

        VideoView<TxPlayer> second = play();
        assertEquals(VideoView.STATE_PLAYING, second.getCurrentPlayState());
        // The second view starting at 4,000 ms, the point the first view was seeked to, shows the
        // released view's position was restored.
        assertEquals(4_000, second.getCurrentPositionMs());

        // From 4 s, seven more simulated seconds run past the 10-second clip length set in setUp,
        // so the shadow player reports completion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(VideoView.STATE_PLAYBACK_COMPLETED, second.getCurrentPlayState());
        second.release();

        VideoView<TxPlayer> third = play();
        // After a completed playback the next view starts from 0 instead of the old position.
        assertEquals(0, third.getCurrentPositionMs());
        third.release();
    }

    /**
     * The caller owns the returned view and must release it, since the saved position is taken
     * from released views.
     */
    private VideoView<TxPlayer> play() {
        VideoView<TxPlayer> view = new VideoView<>(RuntimeEnvironment.getApplication());
        view.setVideoInfo(new TxVideoEntity("f1", null, URL, null));
        view.start();
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }
}
