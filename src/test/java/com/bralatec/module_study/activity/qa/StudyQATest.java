/*
 * Tests the study question-and-answer screen, StudyQAFooterActivity, launched with the intent from
 * StudyQAActivity.getLaunchIntent. The backend is built from the stubs/backend directory. Before
 * each test, setUp points the network base URL property at that server, signs in by verify code
 * and waits until the user profile has loaded. Each test then reads the conversation adapter's
 * items, cast to their left, right and study-target item types, and clicks question buttons in the
 * laid-out rows. The error test points the base URL at a closed port first and restores the real
 * server before retrying.
 */
package com.bralatec.module_study.activity.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity;
import com.bralatec.lib_base.constant.NetworkConstants;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_common.utils.LoadSirHelper;
import com.bralatec.module_study.R;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadLayout;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StudyQATest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Built directly from the stubs/backend directory rather than through
        // AppDriver.startBackend.
        server = new BackendServer(new File("stubs/backend"), 60_000L).start(0);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        TokenProvider.getTokenProvider().clearAll();
        // Set before the sign-in calls below so they reach this server; the error test later
        // overwrites this property.
        System.setProperty(NetworkConstants.BASE_URL_PROPERTY, server.getBaseUrl());
        DataRepository repository = Injection.INSTANCE.getDataRepository();
        repository.sendVerifyCode("13800000001").blockingFirst();
        repository.loginByVerifyCode("13800000001", server.latestCode("13800000001")).blockingFirst();
        AtomicBoolean loaded = new AtomicBoolean();
        // Both one-shot callbacks return true, and a profile load error throws inside the callback
        // so that setUp fails.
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
        // The profile loads asynchronously, so setUp blocks here until the listener sets the flag.
        waitFor(loaded::get);
    }

    private static void waitFor(BooleanSupplier done) {
        // Every wait in this class goes through this helper with the same description and
        // duration.
        AppDriver.idleUntil("the condition", Duration.ofMillis(100), done);
    }

    private static ConversationAdapter adapterOf(StudyQAFooterActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        // Returns null until the activity sets an adapter, which is why callers check for null
        // before reading data.
        return (ConversationAdapter) rv.getAdapter();
    }

    /** The question buttons of the conversation row at position. */
    private static ViewGroup questionsOf(StudyQAFooterActivity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        // The 1080 by 20000 exact size gives rows far down the list room to be bound.
        // findViewHolderForAdapterPosition returns null for an unbound row, which the assertion
        // below would catch.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView.findViewById(R.id.layout_msg_action_container);
    }

    private static TextView questionTitled(ViewGroup questions, String title) {
        for (int i = 0; i < questions.getChildCount(); i++) {
            TextView q = (TextView) questions.getChildAt(i);
            // contentEquals compares the button text as a CharSequence, so styled text still
            // matches the plain title.
            if (title.contentEquals(q.getText())) {
                return q;
            }
        }
        // A missing title fails the test here instead of returning null to the caller.
        throw new AssertionError("no question " + title);
    }

    @Test
    public void askingQuestionsAddsAnswersAndOffersOnlyQuestionsNotYetAsked() {
        Intent intent = StudyQAActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), 7);
        StudyQAFooterActivity activity = Robolectric.buildActivity(StudyQAFooterActivity.class, intent).setup().get();
        // The greeting is the only item once loading finishes, so the wait ends at a size of
        // exactly 1.
        waitFor(() -> adapterOf(activity) != null && adapterOf(activity).getData().size() == 1);

        LeftStyleConversationItem greeting = (LeftStyleConversationItem) adapterOf(activity).getData().get(0);
        assertEquals("你好，我是你的学习助手，想了解什么？", greeting.getMessageContent().toString());
        assertEquals(3, greeting.getQuestions().size());

        // Asking one question adds two items, the user's message and the answer, so the size goes
        // from 1 to 3.
        questionTitled(questionsOf(activity, 0), "怎么开始学习？").performClick();
        waitFor(() -> adapterOf(activity).getData().size() == 3);
        List<ConversationItem> data = adapterOf(activity).getData();
        assertEquals("我该怎么开始学习？", ((RightStyleConversationItem) data.get(1)).getMessageContent().toString());
        LeftStyleConversationItem answer = (LeftStyleConversationItem) data.get(2);
        assertEquals("先选一个学习目标，再按阶段学习课程。", answer.getMessageContent().toString());
        assertEquals(2, answer.getQuestions().size());
        // Neither of the two follow-up questions offered with the answer may have the id q1.
        for (Object q : answer.getQuestions()) {
            assertFalse("q1".equals(((com.bralatec.lib_base.bean.qa.StudyGuideQAEntity.StudyGuideQAQuestionEntity) q).getId()));
        }

        // Advances the main looper two seconds of fake time before the next click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The second question is taken from the answer's row at position 2, and clicking it adds
        // two more items, so the size goes from 3 to 5.
        questionTitled(questionsOf(activity, 2), "查看我的学习计划").performClick();
        waitFor(() -> adapterOf(activity).getData().size() == 5);
        // Position 4 holds a study-targets item with four targets, whose message text ends with
        // the pointing emoji.
        ConversationItemStudyTargets targets = (ConversationItemStudyTargets) adapterOf(activity).getData().get(4);
        assertEquals(4, targets.getStudyTargets().size());
        assertTrue(targets.getMessageContent().toString().endsWith("👇"));
    }

    @Test
    public void unreachableBackendShowsTheErrorPageAndRetryLoadsTheGreeting() throws Exception {
        // Binding a socket to port 0 takes a free port, and closing it leaves that port with no
        // listener, so requests to it fail.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        int port = closed.getLocalPort();
        closed.close();
        System.setProperty(NetworkConstants.BASE_URL_PROPERTY, "http://127.0.0.1:" + port + "/");
        Intent intent = StudyQAActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), 7);
        StudyQAFooterActivity activity = Robolectric.buildActivity(StudyQAFooterActivity.class, intent).setup().get();
        // A second of fake time lets the failed load finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> activity.findViewById(R.id.refreshLayoutParent) != null);
        // The LoadSir LoadLayout wraps refreshLayoutParent, and its current callback tells which
        // state page is showing.
        LoadLayout state = (LoadLayout) activity.findViewById(R.id.refreshLayoutParent).getParent();
        // The loop waits until the callback has moved past loading; checking only for non-null
        // would also match the loading page.
        waitFor(() -> state.getCurrentCallback() != null && state.getCurrentCallback() != LoadSirHelper.LoadingCallback.class);
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        // No adapter is set when the first load fails.
        assertTrue(rv.getAdapter() == null);
        assertEquals(LoadSirHelper.ErrorCallback.class, state.getCurrentCallback());

        // Restoring the base URL before the retry is what lets the retry reach the server and
        // succeed.
        System.setProperty(NetworkConstants.BASE_URL_PROPERTY, server.getBaseUrl());
        activity.onPageErrorRetryClick();
        waitFor(() -> adapterOf(activity) != null && adapterOf(activity).getData().size() == 1);
        // SuccessCallback means LoadSir is showing the content again rather than the error page.
        assertEquals(SuccessCallback.class, state.getCurrentCallback());
    }
}
