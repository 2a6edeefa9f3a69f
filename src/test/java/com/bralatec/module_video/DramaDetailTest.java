/*
 * Drives the drama detail screen under Robolectric, against a backend started fresh for each test.
 * Every test begins with openFromFeed. It opens the main screen and waits for the drama feed's
 * three items. Then it taps the first card's summary, checks the captured intent and launches it
 * as DramaDetailActivity. The tests move between the detail's tabs through page, which returns the
 * pager page view for a tab index: 0 is the intro with episodes, 1 the lines, 2 the key words and
 * 3 the comments. Playback is checked through playing, which yields the video URL only while the
 * player is in the playing state.
 */
package com.bralatec.module_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.media.DramaWithAdvertiseEntity;
import com.bralatec.lib_common.share.dialog.ShareDialogFragment;
import com.bralatec.lib_common.ui.comment.CommonCommentFragment;
import com.bralatec.lib_common.ui.input.InputDialog;
import com.bralatec.lib_player.player.VideoView;
import com.bralatec.module_main.ui.MainActivity;
import com.bralatec.module_video.ui.drama.DramaDetailActivity;
import com.bralatec.module_video.ui.drama.DramaListItemFragmentV4;
import com.bralatec.module_video.ui.drama.DramaParentFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

/** A drama opened from the feed: its lines, words, episodes, comments and share. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class DramaDetailTest {

    /**
     * Started in setUp and stopped after each test; expected media URLs are built from its base
     * URL.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The backend must be running before VideoDriver.setUp, because setUp signs the user in
        // against it.
        server = AppDriver.startBackend();
        VideoDriver.setUp(server, "13800000001");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /**
     * Hands the label and the condition to AppDriver.idleUntil with a 100 ms step, so the main
     * looper's clock moves on between checks.
     */
    private static void runUntil(String what, BooleanSupplier done) {
        AppDriver.idleUntil(what, Duration.ofMillis(100), done);
    }

    /** From the drama tab, a tap on the first snippet's text. */
    private DramaDetailActivity openFromFeed() throws Exception {
        MainActivity main = VideoDriver.openMain();
        DramaParentFragment parent = VideoDriver.openHomePage(main, 1, DramaParentFragment.class);
        // The feed fragment and its data arrive asynchronously, so each poll looks the page up
        // again and waits for the fixture's three items.
        runUntil("the feed", () -> {
            DramaListItemFragmentV4 page = VideoDriver.find(parent.getChildFragmentManager(), DramaListItemFragmentV4.class);
            return page != null && ((BaseQuickAdapter<?, ?>) page.getBinding().rvVideoDramaSeriesItem.getAdapter()).getData().size() == 3;
        });
        DramaListItemFragmentV4 page = VideoDriver.find(parent.getChildFragmentManager(), DramaListItemFragmentV4.class);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<DramaWithAdvertiseEntity, ?> feed = (BaseQuickAdapter<DramaWithAdvertiseEntity, ?>) page.getBinding().rvVideoDramaSeriesItem.getAdapter();
        // Adapter positions count header views, so the first data row sits at
        // getHeaderLayoutCount(); with no header that is position 0.
        View row = VideoDriver.row(main, page.getBinding().rvVideoDramaSeriesItem, feed.getHeaderLayoutCount());
        VideoDriver.tap(row.findViewById(R.id.tv_summary));
        // Under Robolectric the tap only records the started intent; the test checks its target
        // and drama id, then launches it itself.
        Intent intent = AppDriver.awaitStartedActivity();
        assertEquals(DramaDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("7000", intent.getStringExtra("id"));
        DramaDetailActivity detail = AppDriver.launch(intent);
        // The title is empty until the detail data has loaded, so a non-empty title marks the
        // snippet as shown.
        runUntil("the snippet", () -> detail.getBinding().tvVideoDetailTitle.length() > 0);
        return detail;
    }

    private static String playing(DramaDetailActivity detail) {
        VideoView<?> player = detail.getBinding().videoViewPlayer;
        // Any state other than STATE_PLAYING gives null, so a runUntil comparing against a URL
        // keeps waiting through the preparing and paused states.
        return player.getCurrentPlayState() == VideoView.STATE_PLAYING ? player.getVideoEntity().getVideoUrl() : null;
    }

    private static View page(DramaDetailActivity detail, int tab) {
        // The same index serves as the tab position and as the pager's adapter position.
        VideoDriver.tap(detail.getBinding().tlVideoDetail.getTabAt(tab).view);
        // Half a second of looper time lets the tab switch and the pager's scroll settle before
        // the page's holder is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, so a tab's page is
        // the view holder at that adapter position.
        RecyclerView pages = (RecyclerView) detail.getBinding().vp2DramaDetail.getChildAt(0);
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(tab);
        assertNotNull("page " + tab, holder);
        return holder.itemView;
    }

    @Test
    public void linesWordsAndAnotherEpisodeOfTheDrama() throws Exception {
        DramaDetailActivity detail = openFromFeed();
        assertEquals("老友记 第1集", detail.getBinding().tvVideoDetailTitle.getText().toString());
        // Built from the backend's base URL, so the expected address holds whatever port the
        // backend takes.
        runUntil("playing", () -> (server.getBaseUrl() + "standin/media/7000.mp4").equals(playing(detail)));

        // lines: a tapped line plays from its start; its star likes it
        View lines = page(detail, 1);
        RecyclerView lineList = lines.findViewById(R.id.rv_drama_lines);
        runUntil("the lines", () -> lineList.getAdapter().getItemCount() == 3);
        View second = VideoDriver.row(detail, lineList, 1);
        assertTrue(VideoDriver.anyTextIs(second, "I'm Joey."));
        VideoDriver.tap(second);
        runUntil("the line playing", () -> detail.getBinding().videoViewPlayer.getCurrentPositionMs() >= 4000);
        VideoDriver.tap(second.findViewById(R.id.tv_line_like));
        // The like is checked in the repository's favourite lines for video id v7000, read with
        // blockingFirst, and not in the view.
        runUntil("the line liked", () -> Injection.INSTANCE.getDataRepository().getFavLines("v7000").blockingFirst().size() == 1);

        View words = page(detail, 2);
        runUntil("the key words", () -> VideoDriver.anyTextIs(words, "pal"));

        // episodes: the next one plays; asking again at once is refused
        View intro = page(detail, 0);
        RecyclerView episodes = intro.findViewById(R.id.rv_intro_episodes);
        runUntil("the episodes", () -> episodes.getAdapter().getItemCount() == 2);
        VideoDriver.tap(VideoDriver.row(detail, episodes, 1));
        runUntil("episode 2 playing", () -> (server.getBaseUrl() + "standin/media/7001.mp4").equals(playing(detail)));
        assertEquals("老友记 第2集", detail.getBinding().tvVideoDetailTitle.getText().toString());
        // Tapped straight after episode 2 was chosen; tap already idles the looper, so the toast
        // can be read at once.
        VideoDriver.tap(VideoDriver.row(detail, episodes, 0));
        assertEquals("操作太频繁了", ShadowToast.getTextOfLatestToast());
        // Switching episodes reloads the lines: episode 1 had three, and episode 2 is expected to
        // have two.
        View lines2 = page(detail, 1);
        RecyclerView lineList2 = lines2.findViewById(R.id.rv_drama_lines);
        runUntil("episode 2's lines", () -> lineList2.getAdapter().getItemCount() == 2);
    }

    @Test
    public void commentingAndSharingTheSnippet() throws Exception {
        DramaDetailActivity detail = openFromFeed();
        View comments = page(detail, 3);
        RecyclerView list = comments.findViewById(com.bralatec.lib_common.R.id.rv_comment);
        // The comments page sets its adapter only after it loads, so a null adapter is checked
        // first.
        runUntil("the comments", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        VideoDriver.tap(comments.findViewById(com.bralatec.lib_common.R.id.tv_comment_input));
        InputDialog input = null;
        // The input dialog is a child of the CommonCommentFragment, not of the activity, so the
        // search goes one manager deeper; the last InputDialog found wins.
        for (androidx.fragment.app.Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonCommentFragment) {
                for (androidx.fragment.app.Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (child instanceof InputDialog) {
                        input = (InputDialog) child;
                    }
                }
            }
        }
        assertNotNull("the input", input);
        EditText text = input.getEditText();
        text.setText("Joey 太好笑了");
        VideoDriver.tapText(input.requireView(), "发送");
        // The list growing from two rows to three shows that the sent comment was added.
        runUntil("the comment added", () -> list.getAdapter().getItemCount() == 3);
        // The tab strip must show the new count of 3, so the tab label follows the comments list.
        assertTrue(VideoDriver.anyTextIs(detail.getBinding().tlVideoDetail, "3"));

        // The more button in the header opens the share dialog; the wait finds it as a fragment of
        // the activity.
        VideoDriver.tap(detail.getBinding().ivVideoDetailMore);
        runUntil("the share dialog", () -> AppDriver.findFragment(detail, ShareDialogFragment.class) != null);
    }
}
