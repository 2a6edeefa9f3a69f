/*
 * Drives the course detail activity through its normal and portrait layouts against one backend
 * per class, with the screen fixed at 360 by 800 dp so size and position checks have real values.
 * Each test signs in a user and may buy a course through the repository with coins put into the
 * wallet. It then opens the detail page either from the study tab or through the study router. The
 * helpers tap only views that are shown and sized, send raw touches to the window, let the
 * player's time run, and find the RecyclerView behind a tab by scanning resumed fragments. The
 * Before and After hooks supply clip info and let the click debouncing recover, so tests do not
 * leak state into each other.
 */
package com.bralatec.module_study.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.study.OrderDetailEntity;
import com.bralatec.lib_base.bean.study.OrderPrepareEntity;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_common.router.RouterStudy;
import com.bralatec.lib_common.share.dialog.ShareDialogFragment;
import com.bralatec.lib_common.ui.comment.CommonCommentFragment;
import com.bralatec.lib_common.ui.input.InputDialog;
import com.bralatec.module_main.ui.MainActivity;
import com.bralatec.module_study.R;
import com.bralatec.module_study.activity.order.OrderPrepareActivityV2;
import com.bralatec.module_study.databinding.LayoutCoursesDetailNormalBinding;
import com.bralatec.module_study.databinding.LayoutCoursesDetailPortraitBinding;
import com.bralatec.module_study.fragment.CourseCommentFragmentV2;
import com.bralatec.module_study.fragment.StudyMeFragmentV3;
import com.bralatec.lib_player.player.VideoView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import standin.backend.BackendServer;

/** A course's detail from the study tab: introduction, lessons, comments, handouts, wish list and buying. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CourseDetailTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppDriver.startBackend();
    }

    /** Lets the click debouncing (a static switch re-enabled by a posted task) recover before the next test. */
    @After
    public void settle() {
        // A full second of main-looper time lets the posted task that re-enables clicks run.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Before
    public void giveClipsMediaInfo() {
        // Every source reports a 60-second duration and no preparation delay, so the shadow player
        // can prepare and play any clip URL.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    private static void shownAndTap(View v) {
        // Asserting visibility and a non-zero size first means a hidden or collapsed view fails
        // the test instead of being clicked anyway.
        assertTrue(v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        AppDriver.tap(v);
    }

    private static int top(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // getLocationInWindow fills x and then y, so index 1 is the view's top edge in window
        // coordinates.
        return at[1];
    }

    /** A finger's tap at the middle of the view, given to the window (whatever lies on top takes it). */
    private static void touch(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The touch point is the view's centre: a 40 by 20 view at (100, 200) is touched at (120,
        // 210).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // Sending the event to the root view rather than the view itself lets the window's hit
        // test choose the target, so anything overlapping the view would take the tap instead.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down event at the same point, which together form a
        // click.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.idle();
    }

    /** Lets the player's time pass (it prepares the clip after a while). */
    private static boolean elapse() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // Always returns true so it can be chained with && inside an idleUntil condition,
        // advancing time by 100 ms on every poll.
        return true;
    }

    private static String playing(CourseDetailActivityV2 page) {
        VideoView<?> player = page.getBinding().llNormal.videoView;
        // Returns null unless the player is in the playing state, so a URL is reported only for a
        // clip that is actually playing.
        return player.getCurrentPlayState() == VideoView.STATE_PLAYING ? player.getVideoEntity().getVideoUrl() : null;
    }

    private static android.view.ViewGroup tabs(LayoutCoursesDetailNormalBinding b) {
        // The tab layout's first child is the strip that holds one view per tab, so its child
        // count is the number of tabs.
        return (android.view.ViewGroup) b.tabLayout.getChildAt(0);
    }

    private static RecyclerView page(CourseDetailActivityV2 detail, int tab) {
        LayoutCoursesDetailNormalBinding b = detail.getBinding().llNormal;
        shownAndTap(tabs(b).getChildAt(tab));
        AppDriver.idle();
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            // The pager can keep neighbouring pages attached, so a fragment counts only if it is
            // resumed and shown and the pager's current item is the tapped tab.
            if (f.getView() != null && f.isResumed() && f.getView().isShown() && b.viewPager.getCurrentItem() == tab) {
                // A fragment's root is either the list itself or a view that contains a list with
                // the id recyclerView.
                RecyclerView list = f.getView() instanceof RecyclerView ? (RecyclerView) f.getView() : f.getView().findViewById(R.id.recyclerView);
                if (list != null && list.isShown()) {
                    return list;
                }
            }
        }
        // Fails with the tab index when no shown list was found for that tab.
        throw new AssertionError("page " + tab);
    }

    @Test
    public void studyTabCourseDetailPlaysFreeLessonAddsToWishListAndBuys() throws Exception {
        MainActivity main = AppDriver.signedInMain(server, "13800000002");
        AppDriver.openTab(main, 3);
        AppDriver.idleUntil("the study tab", () -> AppDriver.findFragment(main, StudyMeFragmentV3.class) != null
                && AppDriver.findFragment(main, StudyMeFragmentV3.class).isResumed());
        RecyclerView home = AppDriver.findFragment(main, StudyMeFragmentV3.class).requireView().findViewById(R.id.rvComment);
        AppDriver.idleUntil("the header", () -> home.getAdapter().getItemCount() > 0);
        // The studying card sits in the first item of the study tab's list.
        shownAndTap(AppDriver.item(home, 0).findViewById(R.id.clStudying));
        StudyingActivity studying = AppDriver.launch(AppDriver.awaitStartedActivity());
        AppDriver.idleUntil("the courses", () -> AppDriver.findText(studying, "日常问候") != null);
        shownAndTap(AppDriver.findText(studying, "日常问候"));

        Intent intent = AppDriver.awaitStartedActivity();
        assertEquals("c1", intent.getStringExtra("arg_id"));
        CourseDetailActivityV2 detail = AppDriver.launch(intent);
        LayoutCoursesDetailNormalBinding b = detail.getBinding().llNormal;
        // Waits for the course name to be bound before counting tabs. A course that has not been
        // bought shows three tabs, and a bought one shows five in the next test.
        AppDriver.idleUntil("the course", () -> "日常问候".equals(b.tvName.getText().toString()));
        assertEquals(3, tabs(b).getChildCount());

        // the free first lesson plays; the second is locked: tapping it plays nothing else
        RecyclerView lessons = page(detail, 1);
        AppDriver.idleUntil("the lessons", () -> lessons.getAdapter().getItemCount() == 3);
        // elapse runs first on every poll so the player has time to prepare and start. endsWith
        // matches the clip path whatever host the backend serves it from.
        AppDriver.idleUntil("lesson 1 playing", () -> elapse() && playing(detail) != null && playing(detail).endsWith("standin/media/c1p1.mp4"));
        // the challenge badge counts down below the title row; a touch on the share button reaches it
        View badge = detail.getBinding().awardFloatView;
        AppDriver.idleUntil("the challenge badge", badge::isShown);
        // The badge's top must be at or below the bottom edge of the title row.
        assertTrue(top(badge) >= top(b.flVideoDetailTitle) + b.flVideoDetailTitle.getHeight());
        // A raw touch at the share button's centre only opens the share dialog if nothing, such as
        // the badge, lies over that button.
        touch(b.ivVideoDetailMore);
        ShareDialogFragment share = AppDriver.findFragment(detail, ShareDialogFragment.class);
        assertNotNull(share);
        share.dismiss();
        // Dismisses the dialog and idles so that it is gone before the lessons are tapped.
        AppDriver.idle();
        View locked = AppDriver.item(lessons, 1);
        assertEquals("未解锁", ((TextView) locked.findViewById(R.id.tvPeriodState)).getText().toString());
        shownAndTap(locked);
        elapse();
        // After time has passed, the first lesson's clip is still the one playing, so tapping the
        // locked lesson started nothing else.
        assertTrue(playing(detail).endsWith("standin/media/c1p1.mp4"));

        // the introduction is the course's detail picture, from the backend's address; the comments are the course's
        RecyclerView intro = page(detail, 0);
        // The introduction's first child is an ImageView whose drawable is set only once the
        // picture has loaded.
        AppDriver.idleUntil("the detail picture", () -> intro.getChildCount() > 0 && ((ImageView) intro.getChildAt(0)).getDrawable() != null);
        RecyclerView comments = page(detail, 2);
        CommonCommentFragment.CommentAdapter listed = (CommonCommentFragment.CommentAdapter) comments.getAdapter();
        // Polls the adapter's data for a comment known to belong to this course.
        AppDriver.idleUntil("the comments", () -> listed.getData().stream().anyMatch(c -> "老师发音很标准，跟读几遍就记住了".equals(c.content)));
        TextView words = AppDriver.item(comments, 0).findViewById(com.bralatec.lib_common.R.id.tv_comment_content);
        // A luminance under 0.5 means the comment text is drawn in a dark colour.
        assertTrue(words.isShown() && android.graphics.Color.luminance(words.getCurrentTextColor()) < 0.5f);

        // wish list, then buying opens the order page
        shownAndTap(b.tvAddOrViewCart);
        // Once the course is added, the button's label changes to the text for viewing the wish
        // list.
        AppDriver.idleUntil("added", () -> "查看学习心愿".equals(b.tvAddOrViewCart.getText().toString()));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        shownAndTap(b.tvApply);
        assertEquals(OrderPrepareActivityV2.class.getName(), AppDriver.awaitStartedActivity().getComponent().getClassName());
    }


    /** The signed-in user buys the course, paid from the coins the test puts into her wallet. */
    private static void buy(String courseId, String coins) throws Exception {
        DataRepository repository = Injection.INSTANCE.getDataRepository();
        // The coins go to the signed-in user's id, so buy must be called after signing in.
        AppDriver.putCoins(server, String.valueOf(com.bralatec.lib_base.helper.UserProfileUtils.getUserIdString()), coins);
        // Prepare, create and pay run in this order, each waiting for the backend's reply, because
        // each step uses the id returned by the one before it.
        OrderPrepareEntity prepare = repository.prepareCourseOrder(Collections.singletonList(courseId)).blockingFirst();
        OrderDetailEntity order = repository.createCourseOrder(courseId, "", prepare.getPrepareId(), 11, 0, false).blockingFirst();
        repository.payCourseOrder(order.getId(), Collections.singletonList(courseId), 0).blockingFirst();
    }

    @Test
    public void boughtCourseHasHandoutsAndTakesComments() throws Exception {
        MainActivity main = AppDriver.signedInMain(server, "13800000001");
        buy("c1", "100");

        RouterStudy.navigateCourseDetailPage("c1", 0, false);
        CourseDetailActivityV2 detail = AppDriver.launch(AppDriver.awaitStartedActivity());
        LayoutCoursesDetailNormalBinding b = detail.getBinding().llNormal;
        // A bought course shows five tabs instead of three and hides the apply button.
        AppDriver.idleUntil("the bought course", () -> tabs(b).getChildCount() == 5);
        assertFalse(b.tvApply.isShown());

        // Tab 3 is the handout list, which holds two files for this course.
        RecyclerView handouts = page(detail, 3);
        AppDriver.idleUntil("the handouts", () -> handouts.getAdapter().getItemCount() == 2);
        assertTrue(AppDriver.findText(detail, "问候语清单.pdf") != null);

        RecyclerView comments = page(detail, 2);
        // The count is taken before posting, so the wait below detects exactly one new comment.
        int before = comments.getAdapter().getItemCount();
        shownAndTap(b.llDramaCommentInput);
        InputDialog input = AppDriver.findFragment(detail, InputDialog.class);
        EditText text = input.getEditText();
        text.setText("讲得清楚");
        AppDriver.tap(AppDriver.findText(detail, "发送"));
        // Waits until the list holds exactly one more comment than before.
        AppDriver.idleUntil("the comment added", () -> comments.getAdapter().getItemCount() == before + 1);
    }

    @Test
    public void portraitCourseShowsItsControlsAndGoesBack() throws Exception {
        AppDriver.signedInMain(server, "13800000001");
        // Puts 12 coins into the wallet to pay for course c5.
        buy("c5", "12");
        RouterStudy.navigateCourseDetailPage("c5", 0, false);
        CourseDetailActivityV2 detail = AppDriver.launch(AppDriver.awaitStartedActivity());
        LayoutCoursesDetailPortraitBinding b = detail.getBinding().llPortrait;
        // This course uses the portrait layout, so the normal layout must be hidden.
        AppDriver.idleUntil("the portrait course", () -> "竖屏情景短剧".equals(b.tvName.getText().toString()));
        assertFalse(detail.getBinding().llNormal.getRoot().isShown());
        // Each portrait control must be shown and have a non-zero size.
        for (View v : new View[] {b.videoView, b.tvVideoDetailTitle, b.ivShare, b.ivContact, b.llIntroduce, b.llCatalog, b.llComment, b.llRecommend}) {
            assertTrue(v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        }
        shownAndTap(b.llComment);
        AppDriver.idle();
        // The comment control switches the portrait pager to page 2.
        assertEquals(2, b.viewPagerPortrait.getCurrentItem());
        assertTrue(b.llDramaCommentInput.isShown() && b.tvDramaCommentPost.getHeight() > 0);
        View comments = AppDriver.findFragment(detail, CourseCommentFragmentV2.class).requireView();
        // Course c5 has no comments, so the comment fragment shows its empty-data text.
        AppDriver.idleUntil("no comments", () -> AppDriver.findText(comments, "暂无数据") != null);
        assertTrue(AppDriver.findText(comments, "暂无数据").isShown());
        // Closing the pager comes first; the back arrow then finishes the page.
        shownAndTap(b.ivCloseViewPager);
        shownAndTap(b.ivVideoDetailNavBack);
        AppDriver.idleUntil("the page closed", detail::isFinishing);
    }
}
