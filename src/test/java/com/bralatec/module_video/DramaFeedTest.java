/*
 * Checks the drama tab's feed under Robolectric, against a backend started fresh for each test.
 * The first test waits for the three-item feed and checks its order. It then checks that the first
 * snippet starts playing and that a tap takes back its like. Next it scrolls the list by computed
 * amounts and checks which card plays. whole and secondCardWhole judge full visibility the way the
 * feed does, and playEnds counts the play-time records written to the statistics log. The second
 * test switches to the third category, which has no dramas, and checks that a recommended list
 * replaces the hidden feed.
 */
package com.bralatec.module_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.bean.media.DramaWithAdvertiseEntity;
import com.bralatec.lib_common.stat.mgr.StatManager;
import com.bralatec.lib_player.player.VideoView;
import com.bralatec.module_main.ui.MainActivity;
import com.bralatec.module_video.ui.drama.DramaListItemFragmentV4;
import com.bralatec.module_video.ui.drama.DramaParentFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

/** The drama page: the drama feed of a category, its newest snippet playing, a swipe playing the next. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class DramaFeedTest {

    /**
     * Started in setUp and stopped after each test; expected media URLs are built from its base
     * URL.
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

    /** Lets the main thread's clock run on (the feed plays its first item half a second after it loads). */
    private static void runUntil(String what, BooleanSupplier done) {
        AppDriver.idleUntil(what, Duration.ofMillis(100), done);
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<DramaWithAdvertiseEntity, ?> feed(DramaListItemFragmentV4 page) {
        // This cast is the one unchecked step, so the tests can read typed
        // DramaWithAdvertiseEntity items.
        return (BaseQuickAdapter<DramaWithAdvertiseEntity, ?>) page.getBinding().rvVideoDramaSeriesItem.getAdapter();
    }

    private static String playing(DramaListItemFragmentV4 page) {
        // The player sits inside whichever card is playing, so it is searched for across the whole
        // list; null when no card holds one.
        VideoView<?> player = VideoDriver.findView(page.getBinding().rvVideoDramaSeriesItem, VideoView.class);
        return player != null && player.getCurrentPlayState() == VideoView.STATE_PLAYING ? player.getVideoEntity().getVideoUrl() : null;
    }

    /** As the feed judges it: the second card shows whole, the first does not. */
    private static boolean secondCardWhole(RecyclerView list, int first) {
        RecyclerView.ViewHolder one = list.findViewHolderForAdapterPosition(first);
        RecyclerView.ViewHolder two = list.findViewHolderForAdapterPosition(first + 1);
        return two != null && whole(two.itemView.findViewById(R.id.cv_video_drama_series))
                && (one == null || !whole(one.itemView.findViewById(R.id.cv_video_drama_series)));
    }

    private static boolean whole(View card) {
        android.graphics.Rect rect = new android.graphics.Rect();
        // getLocalVisibleRect is false when nothing shows. Whole means the visible part runs from
        // the card's own top, 0, to its full height. A 300 px card with 20 px cut off at the top
        // gives top 20 and fails.
        return card.getLocalVisibleRect(rect) && rect.top == 0 && rect.bottom == card.getHeight();
    }

    /** The play time records of a snippet that the statistics log holds. */
    private static long playEnds(String snippetVideoId) throws Exception {
        // logFile is private in StatManager and is read by reflection; renaming that field breaks
        // this lookup.
        Field field = StatManager.class.getDeclaredField("logFile");
        field.setAccessible(true);
        File log = (File) field.get(StatManager.getInstance(RuntimeEnvironment.getApplication()));
        // A log not yet written counts as zero records. Each line is matched as text on both the
        // BB-3 code and the subject id.
        return !log.exists() ? 0 : Files.readAllLines(log.toPath()).stream()
                .filter(line -> line.contains("\"code\":\"BB-3\"") && line.contains("\"subjectId\":\"" + snippetVideoId + "\"")).count();
    }

    @Test
    public void dramaTabPlaysTheNewestSnippetAndSwipingPlaysTheNext() throws Exception {
        MainActivity main = VideoDriver.openMain();
        DramaParentFragment parent = VideoDriver.openHomePage(main, 1, DramaParentFragment.class);
        runUntil("the first category", () -> VideoDriver.find(parent.getChildFragmentManager(), DramaListItemFragmentV4.class) != null);
        DramaListItemFragmentV4 page = VideoDriver.find(parent.getChildFragmentManager(), DramaListItemFragmentV4.class);
        runUntil("the feed", () -> feed(page).getData().size() == 3);
        assertEquals("7000", feed(page).getData().get(0).getDrama().getId());
        assertEquals("7100", feed(page).getData().get(2).getDrama().getId());
        // A layout pass gives the cards real positions before the wait for the first one to start
        // playing.
        VideoDriver.layout(main);
        runUntil("the newest playing", () -> (server.getBaseUrl() + "standin/media/7000.mp4").equals(playing(page)));

        RecyclerView list = page.getBinding().rvVideoDramaSeriesItem;
        int first = feed(page).getHeaderLayoutCount();
        View row = VideoDriver.row(main, list, first);
        assertTrue(VideoDriver.anyTextIs(row, "Tom"));
        assertTrue("its key words", VideoDriver.anyTextIs(row, "doing"));
        TextView like = row.findViewById(R.id.ll_video_drama_like);
        assertEquals("赞 31", like.getText().toString());
        // The fixture already likes this snippet, so the tap takes the like back and the count
        // drops from 31 to 30. The holder is looked up again because the row may have been
        // rebound.
        VideoDriver.tap(like);
        runUntil("the like taken back", () -> "赞 30".contentEquals(((TextView) list.findViewHolderForAdapterPosition(first)
                .itemView.findViewById(R.id.ll_video_drama_like)).getText()));

        // a scroll that leaves the playing card whole: it plays on and its play time is not ended
        View card = row.findViewById(R.id.cv_video_drama_series);
        // Taken before the scroll, so the later equality shows that the scroll wrote no new
        // record.
        long ends = playEnds("v7000");
        // The card's offset in the list is the row's top plus the card's top in the row. Scrolling
        // by it brings the card to the list's top edge, still whole.
        list.smoothScrollBy(0, row.getTop() + card.getTop());
        // smoothScrollBy runs on the looper; one second of idle time lets it finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(whole(card));
        assertEquals(server.getBaseUrl() + "standin/media/7000.mp4", playing(page));
        assertEquals(ends, playEnds("v7000"));

        // a swipe up that leaves the first card partly gone and the second whole on the screen
        View second = VideoDriver.row(main, list, first + 1);
        android.graphics.Rect shown = new android.graphics.Rect();
        list.getLocalVisibleRect(shown);
        int secondCardTop = second.getTop() + card.getTop();
        // The second card's top is placed halfway into the space the card leaves free. With 800 px
        // shown and a 300 px card, it lands at (800 - 300) / 2 = 250, which pushes the first card
        // partly off. Math.max stops a negative offset when the card is taller than what shows.
        list.smoothScrollBy(0, secondCardTop - Math.max(0, (shown.bottom - card.getHeight()) / 2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(secondCardWhole(list, first));
        runUntil("the second playing", () -> (server.getBaseUrl() + "standin/media/7001.mp4").equals(playing(page)));
    }

    @Test
    public void anEmptyCategoryShowsRecommendedSnippets() throws Exception {
        MainActivity main = VideoDriver.openMain();
        DramaParentFragment parent = VideoDriver.openHomePage(main, 1, DramaParentFragment.class);
        // The wait is for three categories; tab index 2 is the third one, which the fixture leaves
        // empty.
        runUntil("the categories", () -> parent.getBinding().tbVideoTopNav.getTabCount() == 3);
        VideoDriver.tap(parent.getBinding().tbVideoTopNav.getTabAt(2).view);
        runUntil("the empty category", () -> {
            DramaListItemFragmentV4 page = VideoDriver.find(parent.getChildFragmentManager(), DramaListItemFragmentV4.class);
            // Checking getChildId for c3 makes sure the resumed page is the third category's, and
            // not the first page still resumed during the switch.
            return page != null && "c3".equals(page.getChildId()) && page.getBinding().searchSnippetRecommendParent.isShown()
                    && page.getBinding().recyclerView.getAdapter().getItemCount() >= 3;
        });
        DramaListItemFragmentV4 page = VideoDriver.find(parent.getChildFragmentManager(), DramaListItemFragmentV4.class);
        assertEquals(View.GONE, page.getBinding().rvVideoDramaSeriesItem.getVisibility());
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<DramaWithAdvertiseEntity, ?> recommended = (BaseQuickAdapter<DramaWithAdvertiseEntity, ?>) page.getBinding().recyclerView.getAdapter();
        // With the feed hidden, the recommended adapter is read directly; its first item is
        // expected to be drama 7000.
        assertEquals("most liked first", "7000", recommended.getData().get(0).getDrama().getId());
    }
}
