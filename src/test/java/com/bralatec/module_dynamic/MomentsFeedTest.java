/*
 * Covers the square feed and the pages it leads to, under Robolectric with a new backend for each
 * test. setUp starts the server, signs in the first number with the repository's verify-code
 * calls, then fetches the user profile through UserManager and waits until the listener reports
 * it, throwing an AssertionError on a load error; tearDown stops the server and runs a second of
 * main-looper time. The tests reach SquareFragment from the home tab, the messages tab shortcut or
 * the square route, and follow started intents into detail, topic, user and publish pages,
 * checking each intent's target class before launching it. Adapter data and laid-out rows are read
 * with the small helpers list, rows, text, toast, child and pageOf.
 */
package com.bralatec.module_dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.dynamic.CommonMomentWrapperEntity;
import com.bralatec.lib_base.bean.dynamic.DynamicWrapperEntity;
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity;
import com.bralatec.lib_base.constant.PageArgsConstants;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_common.share.dialog.ShareDialogFragment;
import com.bralatec.lib_common.widget.FlexBoxLayoutMaxLines;
import com.bralatec.module_dynamic.ui.MomentDetailActivity;
import com.bralatec.module_im.ui.PeopleYouMayKnowFragment;
import com.bralatec.module_im.ui.activity.FriendsRecommendationActivity;
import com.bralatec.module_dynamic.ui.SquareActivity;
import com.bralatec.module_dynamic.ui.SquareFragment;
import com.bralatec.module_dynamic.ui.TopicActivity;
import com.bralatec.module_dynamic.ui.UserMomentsFragment;
import com.bralatec.module_my.fragment.UserCenterFragment;
import com.bralatec.module_main.ui.HomeFragmentV2;
import com.bralatec.module_main.ui.MainActivity;
import com.bralatec.module_my.activity.MyPublishActivity;
import com.bralatec.module_my.activity.PersonalCenterActivity;
import com.bralatec.module_publish.R;
import com.bralatec.module_publish.service.UploadCheckService;
import com.bralatec.module_publish.ui.PublishActivityV2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.backend.BackendServer;

/** The square of the home tab, and the moments feed with its topic, detail and user pages. */
@RunWith(RobolectricTestRunner.class)
public class MomentsFeedTest {

    /**
     * A new server for each test: started in setUp and stopped in tearDown.
     */
    private BackendServer server;
    /**
     * Kept for direct calls, such as getUserMoments after a delete, that check what the server
     * holds apart from the UI.
     */
    private DataRepository repository;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startBackend();
        TokenProvider.getTokenProvider().clearAll();
        repository = Injection.INSTANCE.getDataRepository();
        repository.sendVerifyCode("13800000001").blockingFirst();
        repository.loginByVerifyCode("13800000001", server.latestCode("13800000001")).blockingFirst();
        // Set from the listener's callback and polled by idleUntil below; an AtomicBoolean lets
        // the anonymous class update it.
        AtomicBoolean loaded = new AtomicBoolean();
        UserManager.getInstance().fetchUser(new UserManager.UserProfileLoaderListener() {
            @Override
            public boolean isOneShot(boolean fromDataObserve) {
                return true;
            }

            @Override
            public boolean isOneShotOnDisposed() {
                return true;
            }

            @Override
            public void onUserProfileLoadedOrUpdated(@Nullable UserProfileWrapperEntity data, boolean tokenChanged, @Nullable Long count) {
                loaded.set(true);
            }

            @Override
            public void onUserProfileLoadedOrUpdatedError(@Nullable BusinessErrorException error, @Nullable UserProfileWrapperEntity data, @Nullable Long count) {
                // A profile load error is rethrown as an AssertionError carrying it.
                throw new AssertionError(error);
            }
        }, 0);
        AppDriver.idleUntil("the profile", loaded::get);
    }

    @After
    public void tearDown() {
        server.stop();
        // A second of main-looper time runs after the server stops, so delayed tasks run before
        // the next test starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The text of the app's last toast (its own view). */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown; otherwise the text comes from the txtLoading
        // view inside the toast's custom view, so a toast without that view would throw.
        return toast == null ? null : ((TextView) toast.getView().findViewById(com.bralatec.lib_common.R.id.txtLoading)).getText().toString();
    }

    private static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    private static int rows(RecyclerView list) {
        // Gives 0 while the list has no adapter, so polls can start before the list is set up.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The square's list once its first page is in. */
    private static RecyclerView squareList(SquareFragment square) {
        RecyclerView list = list(square.requireView(), R.id.rv_dynamic);
        // More than one row is needed because row 0 is the people-you-may-know block; a size of 2
        // means at least one moment is in.
        AppDriver.idleUntil("the first page", () -> square.getAdapter().getData().size() > 1);
        return list;
    }

    private SquareActivity openSquareActivity() throws Exception {
        RouteCenter.navigate("/dynamic/square-activity");
        Intent intent = AppDriver.awaitStartedActivity();
        // Navigation by route must start SquareActivity itself before it is launched.
        assertEquals(SquareActivity.class.getName(), intent.getComponent().getClassName());
        return AppDriver.launch(intent);
    }

    private static <T extends FragmentActivity> T follow(Class<T> type) throws Exception {
        Intent intent = AppDriver.awaitStartedActivity();
        // If the started intent targets another class, the assertion fails showing both class
        // names.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return AppDriver.launch(intent);
    }

    /** The home tab's Square page lists the open moments, newest first, a page at a time. */
    @Test
    public void squareTabShowsMomentsPageByPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragmentV2 home = AppDriver.findFragment(main, HomeFragmentV2.class);
        assertNotNull(home);
        // Tapping the tab's view must switch the pager to the same index.
        AppDriver.tap(home.getBinding().tbMainHomeTopTab.getTabAt(HomeFragmentV2.TAB_DYNAMIC).view);
        assertEquals(HomeFragmentV2.TAB_DYNAMIC, home.getBinding().vp2MainHome.getCurrentItem());
        SquareFragment square = null;
        // Keeps the last SquareFragment among the home's child fragments; square stays null if
        // there is none, which the next assertion reports.
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            square = f instanceof SquareFragment ? (SquareFragment) f : square;
        }
        assertNotNull("square page shown", square);
        RecyclerView list = squareList(square);
        View first = AppDriver.item(list, 1); // under people the user may know
        assertEquals("Tom", text(first, R.id.tv_user_name));
        assertEquals("#口语练习 Today I learned \"break a leg\" 今天学到一个新短语", text(first, R.id.tv_summary));
        // 11 rows: the block at row 0 and ten moments.
        assertEquals(11, rows(list));

        SmartRefreshLayout refresh = square.requireView().findViewById(R.id.refresh_layout);
        // The load-more listener is read from SmartRefreshLayout's private mLoadMoreListener field
        // by reflection and called directly, loading the next page without a scroll gesture; a
        // rename of that field in the library breaks this.
        Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        listener.setAccessible(true);
        ((OnLoadMoreListener) listener.get(refresh)).onLoadMore(refresh);
        AppDriver.idleUntil("the second page", () -> rows(list) > 11);
        List<CommonMomentWrapperEntity> all = square.getAdapter().getData();
        // The second page adds one moment, so the data holds the block, ten moments and 80014 at
        // index 11.
        assertEquals(12, all.size());
        assertEquals("80014", all.get(11).id);
        // subList starts at 1 to skip the block at index 0.
        for (CommonMomentWrapperEntity row : all.subList(1, all.size())) {
            // in review, refused and friends-only moments stay off the square
            assertFalse(row.id, row.id.equals("80005") || row.id.equals("80006") || row.id.equals("80008"));
        }
    }

    /** From the messages tab's shortcut, like a moment, open it, comment on it and share it. */
    @Test
    public void feedLikesOpensCommentsAndShares() throws Exception {
        MainActivity main = AppDriver.signedInMain(server, "13800000001");
        AppDriver.openTab(main, 2);
        AppDriver.tap(main.findViewById(com.hyphenate.easeim.R.id.ivSquare));
        SquareActivity squarePage = follow(SquareActivity.class);
        SquareFragment square = AppDriver.findFragment(squarePage, SquareFragment.class);
        // Row 1 is the first moment, under the block at row 0.
        View row = AppDriver.item(squareList(square), 1);
        assertEquals("1", text(row, R.id.tv_dynamic_like_num));

        AppDriver.tap(row.findViewById(R.id.iv_dynamic_like_icon));
        // The count goes from 1 to 2 once the like is answered, and the model's like flag is set
        // as well.
        AppDriver.idleUntil("the like", () -> "2".equals(text(row, R.id.tv_dynamic_like_num)));
        assertTrue(square.getAdapter().getData().get(1).moment.getLike());

        AppDriver.tap(row.findViewById(R.id.iv_dynamic_share_icon));
        // The share dialog is a fragment added to the square page.
        assertNotNull("share dialog", AppDriver.findFragment(squarePage, ShareDialogFragment.class));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppDriver.tap(row.findViewById(R.id.tv_summary));
        Intent toDetail = AppDriver.awaitStartedActivity();
        // The detail intent carries the moment id as the dynamicId extra; the first moment is
        // 80001.
        assertEquals("80001", toDetail.getStringExtra("dynamicId"));
        MomentDetailActivity detail = AppDriver.launch(toDetail);
        RecyclerView comments = list(detail.getBinding().getRoot(), R.id.rv_comments);
        // Comments are counted from the detail's comments adapter, while row 0 of rv_comments is
        // the head showing the moment itself.
        AppDriver.idleUntil("the comments", () -> detail.getComments().getData().size() == 1);
        assertEquals("Break a leg! 加油", detail.getComments().getData().get(0).content);
        View head = AppDriver.item(comments, 0);
        assertEquals("Tom", text(head, R.id.tv_user_name));
        assertEquals("2", text(head, R.id.tv_dynamic_like_num));

        AppDriver.tap(detail.findViewById(R.id.tv_send));
        // Sending with an empty input only shows this toast; the comment count stays at 1.
        assertEquals("评论不能为空", toast());
        detail.<EditText>findViewById(R.id.et_comment).setText("Thanks for sharing");
        AppDriver.tap(detail.findViewById(R.id.tv_send));
        AppDriver.idleUntil("the new comment", () -> detail.getComments().getData().size() == 2);
        // The new comment comes first, at index 0, ahead of the one already there.
        assertEquals("Thanks for sharing", detail.getComments().getData().get(0).content);
        // The same head view is read again, its comment count now 2.
        assertEquals("2", text(head, R.id.tv_dynamic_comment_num));
        // the feed row heard of it
        AppDriver.idleUntil("the feed's count", () -> "2".equals(text(row, R.id.tv_dynamic_comment_num)));
    }

    /** From the square: people the user may know head it, and its "more" opens the recommendations. */
    @Test
    public void squareShowsPeopleYouMayKnowAndMoreOpensRecommendations() throws Exception {
        MainActivity main = AppDriver.signedInMain(server, "13800000001");
        AppDriver.openTab(main, 2);
        AppDriver.tap(main.findViewById(com.hyphenate.easeim.R.id.ivSquare));
        SquareActivity squarePage = follow(SquareActivity.class);
        SquareFragment square = AppDriver.findFragment(squarePage, SquareFragment.class);
        // Row 0 of the square is the block of people the user may know.
        View block = AppDriver.item(squareList(square), 0);
        assertNotNull(AppDriver.findText(block, "你可能感兴趣的人"));
        // The people fragment is a child of the square fragment in the fl_people_you_may_know
        // container; the cast fails if another fragment sits there.
        PeopleYouMayKnowFragment<?, ?> people = (PeopleYouMayKnowFragment<?, ?>) square.getChildFragmentManager()
                .findFragmentById(R.id.fl_people_you_may_know);
        RecyclerView cards = people.requireView().findViewById(com.hyphenate.easeim.R.id.imRecyclerview);
        View card = AppDriver.item(cards, 0);
        assertEquals("Tom", text(card, com.hyphenate.easeim.R.id.im_name));

        AppDriver.tap(block.findViewById(R.id.im_more));
        FriendsRecommendationActivity more = follow(FriendsRecommendationActivity.class);
        RecyclerView list = more.findViewById(com.hyphenate.easeim.R.id.imRecyclerview);
        assertEquals("Tom", text(AppDriver.item(list, 0), com.hyphenate.easeim.R.id.im_name));
        // The recommendations page also shows its contacts-friend entry.
        assertTrue(more.findViewById(com.hyphenate.easeim.R.id.contactsFriend).isShown());
    }

    /** A topic chip opens that topic's page, a place the moments published there, an avatar its user's moments. */
    @Test
    public void topicAndPlaceOpenTheirMoments() throws Exception {
        SquareActivity squarePage = openSquareActivity();
        View row = AppDriver.item(squareList(AppDriver.findFragment(squarePage, SquareFragment.class)), 1);
        FlexBoxLayoutMaxLines chips = row.findViewById(R.id.fbl_dynamic_tag);
        // The first chip is the row's first topic, with its leading #.
        assertEquals("#口语练习", ((TextView) chips.getChildAt(0)).getText().toString());
        AppDriver.tap(chips.getChildAt(0));
        TopicActivity topic = follow(TopicActivity.class);
        // The topic title fills after a load, so the wait is for a non-empty title.
        AppDriver.idleUntil("the topic", () -> text(topic.getBinding().getRoot(), R.id.tv_topic_title).length() > 0);
        assertEquals("#口语练习", text(topic.getBinding().getRoot(), R.id.tv_topic_title));
        // The count label and the list agree on five moments.
        assertEquals("5 条动态", text(topic.getBinding().getRoot(), R.id.tv_topic_count));
        SquareFragment moments = AppDriver.findFragment(topic, SquareFragment.class);
        // Called only for its wait on the first page; the list it returns is not needed.
        squareList(moments);
        assertEquals(5, moments.getAdapter().getData().size());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The place of the same row also opens a TopicActivity, titled with the place.
        AppDriver.tap(row.findViewById(R.id.location_container));
        TopicActivity place = follow(TopicActivity.class);
        assertEquals("上海外滩", text(place.getBinding().getRoot(), R.id.tv_topic_title));
        SquareFragment here = AppDriver.findFragment(place, SquareFragment.class);
        squareList(here);
        // Two moments at that place, in this order: 80001 then 80007.
        assertEquals("80001", here.getAdapter().getData().get(0).id);
        assertEquals("80007", here.getAdapter().getData().get(1).id);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The avatar opens the personal center of the row's user.
        AppDriver.tap(row.findViewById(R.id.iv_user_series_avatar));
        PersonalCenterActivity tom = follow(PersonalCenterActivity.class);
        // Both the user center fragment and its moments child are made after the activity starts,
        // so each is checked for null inside the wait.
        AppDriver.idleUntil("Tom's moments", () -> AppDriver.findFragment(tom, UserCenterFragment.class) != null
                && child(AppDriver.findFragment(tom, UserCenterFragment.class)) != null
                && child(AppDriver.findFragment(tom, UserCenterFragment.class)).getAdapter().getData().size() == 5);
        // his friends-only moment stays hidden from a user he does not follow back
        for (DynamicWrapperEntity moment : child(AppDriver.findFragment(tom, UserCenterFragment.class)).getAdapter().getData()) {
            // Every moment listed belongs to user 10002.
            assertEquals("10002", moment.getMoment().getUserIdBy());
        }
    }

    private static UserMomentsFragment child(Fragment parent) {
        // Returns the child UserMomentsFragment whose child type is 1, or null until it is made;
        // requireArguments throws for one with no arguments.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (f instanceof UserMomentsFragment && f.requireArguments().getInt(PageArgsConstants.UserCenterConstants.KEY_CHILD_TYPE) == 1) {
                return (UserMomentsFragment) f;
            }
        }
        return null;
    }

    /** The "my posts" page's moments (0) or likes (1) page once it is made. */
    private static UserMomentsFragment pageOf(MyPublishActivity page, int position) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            // A tab position maps to child type position + 1: tab 0 to type 1, tab 1 to type 2.
            if (f instanceof UserMomentsFragment && f.requireArguments().getInt(PageArgsConstants.UserCenterConstants.KEY_CHILD_TYPE) == position + 1) {
                return (UserMomentsFragment) f;
            }
        }
        return null;
    }

    /** My moments with their review state, deleting one of them, and the moments I liked. */
    @Test
    public void myMomentsShowReviewStateAndDeleteOne() {
        MyPublishActivity page = Robolectric.buildActivity(MyPublishActivity.class).setup().get();
        // The moments page is polled until it is made and holds three moments.
        AppDriver.idleUntil("my moments", () -> pageOf(page, 0) != null && pageOf(page, 0).getAdapter().getData().size() == 3);
        UserMomentsFragment mine = pageOf(page, 0);
        RecyclerView list = list(mine.requireView(), R.id.rv_dynamic);
        // Row 1 is a pending moment and row 2 a refused one.
        View reviewing = AppDriver.item(list, 1);
        assertEquals("审核中", text(reviewing, R.id.tvStatus));
        AppDriver.tap(reviewing.findViewById(R.id.iv_dynamic_like_icon));
        // Liking a pending moment shows this toast.
        assertEquals("动态审核中", toast());
        View refused = AppDriver.item(list, 2);
        assertEquals("未通过", text(refused, R.id.tvStatus));
        // The doubt icon of a refused moment shows the refusal reason as a toast.
        AppDriver.tap(refused.findViewById(R.id.ivDoubt));
        assertEquals("图片不清晰", toast());

        AppDriver.tap(AppDriver.item(list, 0).findViewById(R.id.ivDel));
        // Deleting asks for confirmation first; the latest dialog is assumed to be that
        // AlertDialog.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idleUntil("the delete", () -> mine.getAdapter().getData().size() == 2);
        // Checked against the server as well: after the delete, the user's first moment there is
        // 80005.
        List<DynamicWrapperEntity> left = repository.getUserMoments("10001", 1, 1, 10).blockingFirst();
        assertEquals("80005", left.get(0).getId());

        // The likes page is made only once its tab is chosen, so pageOf gives null until then and
        // is polled.
        AppDriver.tap(page.getBinding().tabLayout.getTabAt(1).view);
        AppDriver.idleUntil("my likes", () -> pageOf(page, 1) != null && pageOf(page, 1).getAdapter().getData().size() == 1);
        assertEquals("80002", pageOf(page, 1).getAdapter().getData().get(0).getId());
    }

    /** A moment published from the publish screen comes on top of the square's moments. */
    @Test
    public void publishedMomentComesOnTopOfTheSquare() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragmentV2 home = AppDriver.findFragment(main, HomeFragmentV2.class);
        AppDriver.tap(home.getBinding().tbMainHomeTopTab.getTabAt(HomeFragmentV2.TAB_DYNAMIC).view);
        SquareFragment square = null;
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            square = f instanceof SquareFragment ? (SquareFragment) f : square;
        }
        SquareFragment feed = square;
        squareList(feed);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The bottom navigation's first child holds the item views; convertTabIdToIndex gives the
        // position of tab id 5 among them.
        ViewGroup tabs = (ViewGroup) main.getBinding().navMainBottom.getChildAt(0);
        AppDriver.tap(tabs.getChildAt(PageArgsConstants.MainPageConstants.convertTabIdToIndex(5)));
        PublishActivityV2 publisher = follow(PublishActivityV2.class);
        publisher.<EditText>findViewById(R.id.publishEdit).setText("My first moment on the square");
        // Two seconds of looper time run between typing and submitting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppDriver.tap(publisher.findViewById(R.id.publish_submit));
        // Submitting starts UploadCheckService; Robolectric only records the start, so the service
        // is built and handed the intent by hand.
        Intent task = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UploadCheckService.class.getName(), task.getComponent().getClassName());
        // startCommand with flags 0 and start id 1.
        Robolectric.buildService(UploadCheckService.class, task).create().startCommand(0, 1);
        // Index 1 is the top moment under the block; the new moment must reach this already-loaded
        // feed, posted under the signed-in user's name.
        AppDriver.idleUntil("the new moment", () -> "My first moment on the square".equals(feed.getAdapter().getData().get(1).moment.getSummary()));
        assertEquals("Lily", feed.getAdapter().getData().get(1).moment.getUser().getName());
    }
}
