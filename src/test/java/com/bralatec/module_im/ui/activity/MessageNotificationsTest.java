/*
 * Robolectric tests build the @me, likes, visitors and comment notification screens directly and
 * check how each row renders and what its buttons do. One backend server is shared by all tests in
 * the class, so follows, likes, replies and deletions made by one test stay on the server for the
 * tests after it. setUp clears the IM host state, tokens and the cached user, and points the
 * network base URL at that server before taking the repository. logIn then signs an account in by
 * verification code and blocks until its profile has loaded. Lookups such as row, text and
 * findText read the laid-out view tree, so each test waits for layout before it asserts.
 */
package com.bralatec.module_im.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.AppViewModelFactory;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity;
import com.bralatec.lib_base.constant.NetworkConstants;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.event.HomePageEventHelper;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.bean.message.UserCommentMessageEntity;
import com.bralatec.lib_common.dialog.FollowedDialog;
import com.bralatec.lib_common.ui.input.InputDialog;
import androidx.fragment.app.DialogFragment;
import org.robolectric.shadows.ShadowToast;
import java.util.List;
import com.bralatec.module_im.vm.MessagesViewModel;
import com.bralatec.module_video.ui.drama.DramaDetailActivity;
import com.bralatec.module_video.ui.room.RoomDetailActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.HostSide;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.section.conversation.ImConversationListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

/** The @me and likes notification lists. */
@RunWith(RobolectricTestRunner.class)
public class MessageNotificationsTest {

    private static BackendServer server;
    private DataRepository repository;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = new BackendServer(new File("stubs/backend"), 60_000L).start(0);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        HostSide.reset();
        TokenProvider.getTokenProvider().clearAll();
        UserManager.getInstance().clearUser();
        // The base URL property is set before the repository is fetched on the next line.
        System.setProperty(NetworkConstants.BASE_URL_PROPERTY, server.getBaseUrl());
        repository = Injection.INSTANCE.getDataRepository();
    }

    private void logIn(String mobile) {
        // Requests a code and logs in with the latest code the server issued for that number, so
        // no real SMS step takes part.
        repository.sendVerifyCode(mobile).blockingFirst();
        repository.loginByVerifyCode(mobile, server.latestCode(mobile)).blockingFirst();
        AtomicBoolean loaded = new AtomicBoolean();
        // The listener sets the flag on the first profile delivery. A load error throws
        // AssertionError, which fails the test at once instead of leaving waitFor polling a flag
        // that will never be set.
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
                throw new AssertionError(error);
            }
        }, 0);
        waitFor(loaded::get);
    }

    private static void waitFor(BooleanSupplier done) {
        // Passes a 20 ms duration and a description to AppDriver.idleUntil, which checks the
        // supplier while it idles.
        AppDriver.idleUntil("the condition", Duration.ofMillis(20), done);
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        // Returns the first child fragment that is an instance of the type, in the child manager's
        // order, or null when there is none.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The index-th row as the screen lays it out, or null while it does not show. */
    private static View row(RecyclerView list, int index) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(index);
        // A holder exists once its row is bound, but its width stays 0 until layout. Until then
        // the row is reported as null, which lets waitFor conditions such as row(list, 1) != null
        // wait for a drawn row.
        return holder == null || holder.itemView.getWidth() == 0 ? null : holder.itemView;
    }

    private static void tap(View view) {
        com.bralatec.flo_app.AppDriver.tap(view);
    }

    private static String text(View row, int id) {
        // The id must name a TextView inside the row. Any other view type throws
        // ClassCastException, and an id that is missing throws NullPointerException.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void atMeListsMentionsNewestFirstAndMarksDeletedSubjects() {
        logIn("13800000001");
        // setup() runs the activity through create, start and resume, which starts the list load.
        MessageAiMeActivity activity = Robolectric.buildActivity(MessageAiMeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.imMessageRecyclerview);
        // Two mentions are expected for account 13800000001, the newest one first.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && row(list, 1) != null);

        View first = row(list, 0);
        assertEquals("Tom", text(first, R.id.im_aime_username));
        assertEquals("发布的动态中@了你", text(first, R.id.im_aime_type));
        assertEquals("@Lily see you there", text(first, R.id.im_at_content));
        assertEquals("12赞 · 3评论", text(first, R.id.im_aime_dianzan_count));
        // The first mention's subject still exists, so the deleted label stays gone and the
        // content shows.
        assertEquals(View.GONE, first.findViewById(R.id.tvDeleted).getVisibility());

        View second = row(list, 1);
        assertEquals("Anna", text(second, R.id.im_aime_username));
        assertEquals("发布的评论中@了你", text(second, R.id.im_aime_type));
        // When the subject has been deleted, the deleted label shows in place of the mention
        // content, which is set GONE.
        assertEquals(View.VISIBLE, second.findViewById(R.id.tvDeleted).getVisibility());
        assertEquals("该视频已被删除", text(second, R.id.tvDeleted));
        assertEquals(View.GONE, second.findViewById(R.id.im_at_content).getVisibility());
    }

    @Test
    public void likesTellLikedCommentsFromLikedPosts() {
        logIn("13800000001");
        MessageLikeActivity activity = Robolectric.buildActivity(MessageLikeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.imLikeRecyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 2 && row(list, 1) != null);

        View post = row(list, 0);
        assertEquals("Tom", text(post, R.id.im_like_username));
        assertEquals("点赞了你的动态", text(post, R.id.im_like_type));
        assertEquals("My first day", text(post, R.id.im_like_content_text));
        // A like on a post hides the comment text view. A like on a comment, in the next row,
        // shows it with the comment's text.
        assertEquals(View.GONE, post.findViewById(R.id.im_like_comment).getVisibility());

        View comment = row(list, 1);
        assertEquals("点赞了你的评论", text(comment, R.id.im_like_type));
        assertEquals("Nice photo!", text(comment, R.id.im_like_comment));
        assertEquals(View.VISIBLE, comment.findViewById(R.id.im_like_comment).getVisibility());
    }

    /** A liked snippet opens its page, a liked screening room the room. */
    @Test
    public void likedSnippetAndRoomOpen() throws Exception {
        logIn("13800000002");
        MessageLikeActivity activity = Robolectric.buildActivity(MessageLikeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.imLikeRecyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 2 && row(list, 1) != null);
        // For account 13800000002 the first like is on a video, and the second is on a screening
        // room.
        assertEquals("点赞了你的视频", text(row(list, 0), R.id.im_like_type));

        tap(row(list, 0).findViewById(R.id.im_layout_liked_content));
        // The started intent is captured rather than launched; only its target class and its "id"
        // extra are checked.
        android.content.Intent snippet = AppDriver.awaitStartedActivity();
        assertEquals(DramaDetailActivity.class.getName(), snippet.getComponent().getClassName());
        assertEquals("7000", snippet.getStringExtra("id"));

        // Advances the main looper by two seconds before the second tap on the same list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(row(list, 1).findViewById(R.id.im_layout_liked_content));
        // The room page is actually launched from the captured intent, and the test waits until
        // its title has loaded from the backend.
        RoomDetailActivity room = AppDriver.launch(AppDriver.awaitStartedActivity());
        waitFor(() -> room.getBinding().tvVideoDetailTitle.length() > 0);
        assertEquals("Friday Movie Night", room.getBinding().tvVideoDetailTitle.getText().toString());
    }

    /** Following a visitor back; a fan followed back is offered a greeting. */
    @Test
    public void visitorsAreFollowedBackAndMutualFollowOffersGreeting() {
        logIn("13800000002");
        // Account 13800000002 becomes a follower of user 10001 before 10001 opens its visitors.
        repository.followUser(10001L).blockingFirst();
        logIn("13800000001");
        MessageVisitMeActivity activity = Robolectric.buildActivity(MessageVisitMeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.imMessageRecyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 2 && row(list, 1) != null);
        assertEquals("Anna", text(row(list, 0), R.id.im_visit_username));
        assertEquals("回关", text(row(list, 0), R.id.im_visit_follow_btn));
        assertEquals("Tom", text(row(list, 1), R.id.im_visit_username));

        // Following the first visitor changes the button label but opens no greeting dialog.
        tap(row(list, 0).findViewById(R.id.im_visit_follow_btn));
        waitFor(() -> "Hi".equals(text(row(list, 0), R.id.im_visit_follow_btn)));
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof FollowedDialog));

        // The second visitor already follows this account, so following back makes the pair
        // mutual, and only then does FollowedDialog appear.
        tap(row(list, 1).findViewById(R.id.im_visit_follow_btn));
        waitFor(() -> "Hi".equals(text(row(list, 1), R.id.im_visit_follow_btn)));
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FollowedDialog));
    }

    /** Replying to a comment reaches its author; liking and deleting a notification. */
    @Test
    public void commentsAreRepliedLikedAndDeleted() {
        logIn("13800000001");
        CommentMessagesActivity activity = Robolectric.buildActivity(CommentMessagesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.imMessageRecyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 2 && row(list, 1) != null);
        assertEquals("评论了你的动态", text(row(list, 0), R.id.im_comment_type));
        assertEquals("Great tips, thanks!", text(row(list, 0), R.id.im_comment_two));
        assertEquals("该视频已被删除", text(row(list, 1), R.id.tvDeleted));

        tap(row(list, 0).findViewById(R.id.im_comment_btn));
        shadowOf(Looper.getMainLooper()).idle();
        InputDialog input = (InputDialog) activity.getSupportFragmentManager().findFragmentByTag("InputDialog");
        // The input hint names the author of the comment being replied to.
        assertEquals("回复 Tom", input.getEditText().getHint().toString());
        input.getEditText().setText("Glad it helped");
        // Fails the test if no view in the dialog carries the send label.
        assertTrue(clickText(input.requireView(), "发送"));
        waitFor(() -> "回复成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        tap(row(list, 0).findViewById(R.id.im_comment_dianzan));
        // Reads the like flag from the entity bound at position 0 by casting the adapter to
        // BaseQuickAdapter, not from any view state.
        waitFor(() -> ((UserCommentMessageEntity) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).isLike());
        // The like has also reached the server, which reports the same notice as liked.
        assertTrue(repository.messageComment(1, 10).blockingFirst().get(0).isLike());

        tap(row(list, 1).findViewById(R.id.im_comment_menu));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("confirmDialog");
        // The confirm view is clicked directly, and the next line waits for the list to shrink.
        confirm.requireView().findViewById(R.id.llConfirm).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The deletion is checked on the server too: one notice is left on page 1.
        assertEquals(1, repository.messageComment(1, 10).blockingFirst().size());

        logIn("13800000002");
        List<UserCommentMessageEntity> toms = repository.messageComment(1, 10).blockingFirst();
        assertEquals(1, toms.size());
        assertEquals("Glad it helped", toms.get(0).getTitle());
        // The reply that the second account received carries the original comment as its parent
        // and the replier as its sender.
        assertEquals("Great tips, thanks!", toms.get(0).getParent().getContent());
        assertEquals("Lily", toms.get(0).getUserSimpleResponse().getName());
    }

    /**
     * Depth-first search that clicks the first TextView whose text matches and then idles the main
     * looper so that the click's posted work runs. It returns whether any view matched.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void userWithoutNotificationsGetsEmptyLists() {
        logIn("13800000002");
        MessageAiMeActivity activity = Robolectric.buildActivity(MessageAiMeActivity.class).setup().get();
        // Account 13800000002 has no @ mentions, so the screen is expected to show its empty
        // state.
        waitFor(() -> hasEmptyState(activity));
    }

    private static boolean hasEmptyState(MessageAiMeActivity activity) {
        // The empty state is recognised by a visible label anywhere in the window's decor view.
        return findText(activity.getWindow().getDecorView(), "发布动态");
    }

    private static boolean findText(View view, String text) {
        // Unlike a plain text match, this requires isShown(), so an empty-state view that exists
        // but is hidden does not count.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (findText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
