/*
 * Robolectric tests open MessageActivity the way a push does, picking a section through
 * MessageActivity.ARG_CHILD_INDEX, against a backend server that is created and started before
 * each test and stopped after it. Each test first signs accounts in with signIn and sets up
 * follows through the shared DataRepository. It then launches the page and waits with waitFor
 * until the lists are bound, and drives rows with tap. The order of these calls matters, because
 * repository calls act for whichever account signed in last. The closing checks use this to read
 * the other side of a reply or follow.
 */
package com.bralatec.module_im.ui.activity;

import static com.bralatec.module_im.ImScreenTestSupport.launch;
import static com.bralatec.module_im.ImScreenTestSupport.row;
import static com.bralatec.module_im.ImScreenTestSupport.signIn;
import static com.bralatec.module_im.ImScreenTestSupport.startedActivity;
import static com.bralatec.module_im.ImScreenTestSupport.tap;
import static com.bralatec.module_im.ImScreenTestSupport.text;
import static com.bralatec.module_im.ImScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.message.UserCommentMessageEntity;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_common.dialog.FollowedDialog;
import com.bralatec.lib_common.ui.input.InputDialog;
import com.bralatec.module_im.ui.CommentMessagesFragment;
import com.hyphenate.easeim.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import standin.backend.BackendServer;

/** The notifications page a push opens (/message/messages with arg_child_index). */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    private BackendServer server;
    /**
     * Taken once per test instance. Later calls through it are made as the account most recently
     * passed to signIn, which is why each test signs in again before its server-side checks.
     */
    private final DataRepository repository = Injection.INSTANCE.getDataRepository();

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer(new File("stubs/backend"), 60_000L).start(0);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    private static MessageActivity openAsPush(int childIndex) throws Exception {
        // The child index picks the section: as the tests show, 1 shows the comments fragment
        // inside this activity, 3 starts MessageAiMeActivity, 0 starts MessageLikeActivity and 2
        // leads on to the fans page.
        return launch(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class).putExtra(MessageActivity.ARG_CHILD_INDEX, childIndex));
    }

    /** A comment push lands on the comments; a reply keeps its draft until sent, a notice is deleted. */
    @Test
    public void commentPushRepliesWithKeptDraftAndDeletes() throws Exception {
        signIn(server, "13800000001");
        MessageActivity activity = openAsPush(1);
        // With index 1 no new activity starts; the comment notices appear as a fragment in
        // messageContainer.
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.messageContainer));
        CommentMessagesFragment comments = (CommentMessagesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.messageContainer);
        RecyclerView list = activity.findViewById(R.id.imMessageRecyclerview);
        // Waits until the adapter holds both notices and row 1 can be fetched, so neither row is
        // read before it is bound.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && row(list, 1) != null);
        assertEquals("Great tips, thanks!", text(row(list, 0), R.id.im_comment_two));

        tap(row(list, 0).findViewById(R.id.im_comment_btn));
        InputDialog input = (InputDialog) comments.getChildFragmentManager().findFragmentByTag("InputDialog");
        // The text is typed and the dialog is closed without sending, to check that the draft
        // survives closing.
        input.getEditText().setText("Glad it");
        input.dismiss();
        // Waits until the first dialog has torn down, so the lookup below by the same
        // "InputDialog" tag finds the reopened instance.
        waitFor(() -> input.getDialog() == null);
        tap(row(list, 0).findViewById(R.id.im_comment_btn));
        InputDialog again = (InputDialog) comments.getChildFragmentManager().findFragmentByTag("InputDialog");
        // The reopened dialog starts with the unsent text, so the draft is kept per comment
        // between openings.
        assertEquals("Glad it", again.getEditText().getText().toString());
        // Appending produces "Glad it helped", the exact reply that the recipient's check at the
        // end expects. This shows the kept draft is sent together with the new text.
        again.getEditText().append(" helped");
        // The send control is found by its label inside the dialog's view, not by id.
        tap(findText(again.requireView(), "发送"));
        waitFor(() -> "回复成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // The menu on the second notice opens the confirmation tagged "confirmDialog"; confirming
        // removes the notice and drops the count from 2 to 1.
        tap(row(list, 1).findViewById(R.id.im_comment_menu));
        DialogFragment confirm = (DialogFragment) comments.getChildFragmentManager().findFragmentByTag("confirmDialog");
        tap(confirm.requireView().findViewById(com.bralatec.lib_common.R.id.llConfirm));
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        // Switching to the commenter's account lets the repository read the notices that account
        // received.
        signIn(server, "13800000002");
        // Page 1 with size 10; the reply is expected first in that list.
        List<UserCommentMessageEntity> toms = repository.messageComment(1, 10).blockingFirst();
        assertEquals("Glad it helped", toms.get(0).getTitle());
    }

    /** @me, likes and visitors pushes open their lists, and the tabs reach each kind; opening fans clears their count. */
    @Test
    public void pushesAndTabsOpenEachKindAndClearItsCount() throws Exception {
        // Account 13800000002 follows user 10001 and so becomes its one fan; the fans tab is then
        // expected to show a count of 1.
        signIn(server, "13800000002");
        repository.followUser(10001L).blockingFirst();
        signIn(server, "13800000001");
        MessageActivity atMe = openAsPush(3);
        // Index 3 forwards straight on to the @me list.
        startedActivity(atMe, MessageAiMeActivity.class);
        MessageActivity activity = openAsPush(0);
        startedActivity(activity, MessageLikeActivity.class);
        TextView fans = activity.findViewById(R.id.tvTabFollow);
        // The fans tab label carries the unread fan count once it has loaded.
        waitFor(() -> "粉丝 1".equals(fans.getText().toString()));

        tap(activity.findViewById(R.id.tvTabView));
        startedActivity(activity, MessageVisitMeActivity.class);
        // Opening the fans page clears the count, so the label falls back to the bare text at the
        // next line.
        tap(fans);
        startedActivity(activity, MyTargetFansActivity.class);
        waitFor(() -> "粉丝".equals(fans.getText().toString()));
        tap(activity.findViewById(R.id.tvTabComment));
        // The comments tab starts no activity, since comments show inside this page.
        assertEquals(null, org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
    }

    /** A fan is followed back (the pair's greeting dialog shows), a fan already followed is offered a chat. */
    @Test
    public void fansAreFollowedBackOrGreeted() throws Exception {
        // Two accounts follow user 10001, and 10001 then follows 10003 back. This leaves one fan
        // not followed back (10002) and one mutual follow.
        signIn(server, "13800000002");
        repository.followUser(10001L).blockingFirst();
        signIn(server, "13800000003");
        repository.followUser(10001L).blockingFirst();
        signIn(server, "13800000001");
        repository.followUser(10003L).blockingFirst();
        MessageActivity messages = openAsPush(2);
        // Index 2 starts the fans page; its intent is captured and launched so the test can drive
        // it.
        MyTargetFansActivity activity = launch(startedActivity(messages, MyTargetFansActivity.class));
        RecyclerView list = activity.findViewById(R.id.imMessageRecyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 2 && row(list, 1) != null);
        assertEquals("Tom", text(row(list, 0), R.id.im_name));
        // The fan not yet followed back is offered a follow button, while the mutual fan's button
        // offers a chat greeting instead.
        assertEquals("Follow", text(row(list, 0), R.id.im_follow_btn));
        assertEquals("Anna", text(row(list, 1), R.id.im_name));
        assertEquals("Hi", text(row(list, 1), R.id.im_follow_btn));

        tap(row(list, 0).findViewById(R.id.im_follow_btn));
        // Following back makes the pair mutual, which brings up FollowedDialog with a greeting
        // that holds both names.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("FollowedDialog") instanceof FollowedDialog);
        FollowedDialog greeting = (FollowedDialog) activity.getSupportFragmentManager().findFragmentByTag("FollowedDialog");
        assertEquals("Hi Tom, I'm Lily. Nice to meet you!", text(greeting.requireView(), com.bralatec.lib_common.R.id.followed_greeting));
        waitFor(() -> "Hi".equals(text(row(list, 0), R.id.im_follow_btn)));
        // The server now records that the signed-in account follows user 10002, the fan in row 0.
        assertTrue(repository.getUserRelation("10002").blockingFirst().isFollow());
    }

    /**
     * Searches depth-first, parent before children, and returns the first TextView whose text
     * equals the label, or null when none matches. Hidden views count as well.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
