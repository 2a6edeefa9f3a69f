/*
 * Opens the challenge records screen through its study route, as a push would, and checks which
 * tab it opens and what that tab's list shows. open registers the study route group, navigates
 * with an optional "arg_child_index", then builds the activity from the intent Robolectric
 * recorded. Each tab is a ChallengeRecordFragment told apart by its "arg_type" argument; pageView
 * and listOf find the one that has a view, and waitFor idles the main looper until its list is
 * filled. One user has records in both tabs, and another has none.
 */
package com.bralatec.module_study.activity.challenge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$study;
import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.constant.NetworkConstants;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.module_study.R;
import com.bralatec.module_study.fragment.ChallengeRecordFragment;
import com.google.android.material.tabs.TabLayout;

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
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ChallengeRecordsActivityTest {

    private static BackendServer server;
    private Application app;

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
        // app is kept both for navigation and for reading the started activity back.
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        TokenProvider.getTokenProvider().clearAll();
        // The base URL is set before any login request goes out.
        System.setProperty(NetworkConstants.BASE_URL_PROPERTY, server.getBaseUrl());
    }

    /**
     * Login happens per test, so each test picks its own user.
     */
    private void login(String mobile) {
        DataRepository repository = Injection.INSTANCE.getDataRepository();
        repository.sendVerifyCode(mobile).blockingFirst();
        repository.loginByVerifyCode(mobile, server.latestCode(mobile)).blockingFirst();
    }

    /** As the push of a finished challenge does: /study/challenge-records with "arg_child_index". */
    private ChallengeRecordsActivity open(Integer childIndex) {
        // Adding the generated study route group lets ARouter resolve /study/challenge-records.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$study());
        Bundle bundle = new Bundle();
        // With null nothing is put, and the screen opens on its default tab, which
        // withoutIndexOpensChallengesInProgress expects to be 0.
        if (childIndex != null) {
            bundle.putInt("arg_child_index", childIndex);
        }
        // ARouter keeps the context of its first init across Robolectric's applications
        RouteCenter.getPostcard("/study/challenge-records").with(bundle).navigation(app);
        // navigation only records the start; the activity itself is built from that intent below.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ChallengeRecordsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ChallengeRecordsActivity.class, intent).setup().get();
    }

    private static void waitFor(BooleanSupplier done) {
        // Polls in steps of 100 ms of main-looper time.
        AppDriver.idleUntil("the condition", Duration.ofMillis(100), done);
    }

    private static View pageView(ChallengeRecordsActivity activity, int index) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Pages are matched by arg_type, and only fragments whose view has been created are
            // returned.
            if (f instanceof ChallengeRecordFragment && f.getArguments().getInt("arg_type") == index && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    private static RecyclerView listOf(ChallengeRecordsActivity activity, int index) {
        View page = pageView(activity, index);
        // Returns null while the page has no view yet, which is why the waitFor callers check for
        // null before touching the adapter.
        return page == null ? null : page.findViewById(R.id.recyclerView);
    }

    @Test
    public void historyPushOpensFinishedChallenges() {
        login("13800000001");
        ChallengeRecordsActivity activity = open(1);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // An index of 1 selects the second tab.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("挑战中", tabs.getTabAt(0).getText().toString());
        assertEquals("过往挑战", tabs.getTabAt(1).getText().toString());

        // The finished tab is expected to hold three past challenges.
        waitFor(() -> listOf(activity, 1) != null && listOf(activity, 1).getAdapter().getItemCount() == 3);
        RecyclerView list = listOf(activity, 1);
        // Measuring exactly 1080 by 4000 creates ViewHolders for the rows, so
        // findViewHolderForAdapterPosition(0) finds one.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("14天听力挑战", ((TextView) first.findViewById(R.id.ivChallengeRecordName)).getText().toString());
        // The changed amount is shown with a sign and one decimal.
        assertEquals("+14.0", ((TextView) first.findViewById(R.id.ivChallengeRecordChangedAmount)).getText().toString());
    }

    @Test
    public void withoutIndexOpensChallengesInProgress() {
        login("13800000001");
        ChallengeRecordsActivity activity = open(null);
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        waitFor(() -> listOf(activity, 0) != null && listOf(activity, 0).getAdapter().getItemCount() == 1);
        // With one challenge in progress, the empty text stays hidden.
        assertEquals(View.GONE, pageView(activity, 0).findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void userWithoutChallengesSeesEmptyPage() {
        // This user has no challenges.
        login("13800000002");
        ChallengeRecordsActivity activity = open(0);
        // Waits on the empty view rather than on the item count, because an empty list gives no
        // change in count to wait for.
        waitFor(() -> pageView(activity, 0) != null
                && pageView(activity, 0).findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
        assertEquals(0, listOf(activity, 0).getAdapter().getItemCount());
    }
}
