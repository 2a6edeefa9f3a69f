/*
 * Checks the points ranking screens reached from the task home, against a local backend started
 * once for the class. Before each test, user 13800000001 is logged in. openTaskHome adds the
 * fragment from the /user/me route to a bare activity, taps its task entry and launches the
 * started intent. From there, the ranking entry and the balance each open a ranking screen.
 * assertPodium checks the top three names that both screens show, and row reads one list item as
 * rank, name and points. The local tap waits 1100 ms of looper time before each tap.
 */
package com.bralatec.module_my.activity.points;

import static com.bralatec.flo_app.AppDriver.awaitStartedActivity;
import static com.bralatec.flo_app.AppDriver.idle;
import static com.bralatec.flo_app.AppDriver.idleUntil;
import static com.bralatec.flo_app.AppDriver.launch;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$user;
import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.net.NetworkRequestConfig;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.module_login.R;
import com.bralatec.module_login.databinding.ActivityPointsRankingSimpleBinding;
import com.bralatec.module_login.databinding.ActivityPointsRankingV2Binding;
import com.bralatec.module_login.databinding.LayoutPointsRankingHeaderBinding;
import com.bralatec.module_login.databinding.MyActivityTaskHomeSimpleBinding;
import com.bralatec.module_my.activity.PersonalCenterActivity;
import com.bralatec.module_my.fragment.MeFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.backend.BackendServer;

/** The points rankings the task home opens, most points first, each user's page a tap away. */
@RunWith(RobolectricTestRunner.class)
public class PointsRankingTest {

    private static BackendServer server;
    private DataRepository repository;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        TokenProvider.getTokenProvider().clearAll();
        NetworkRequestConfig.INSTANCE.init(server.getBaseUrl());
        repository = Injection.INSTANCE.getDataRepository();
        // Registers the user route group with ARouter here, so that /user/me resolves in the test.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$user());
        repository.sendVerifyCode("13800000001").blockingFirst();
        // The code passed here is the latest one the server issued for this number, so the send
        // above must complete first.
        repository.loginByVerifyCode("13800000001", server.latestCode("13800000001")).blockingFirst();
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
                throw new AssertionError(error);
            }
        }, 0);
        // Waits until the profile callback has fired, so the screens open with a loaded user.
        idleUntil("the user", loaded::get);
    }

    private static void tap(View view) {
        // Advances the main looper clock by 1100 ms, running any delayed tasks due in that span.
        // This lets timed work left by the previous tap finish before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        AppDriver.tap(view);
    }

    /**
     * Returns the task home's binding, and the test later taps its views again from the ranking
     * screens.
     */
    private static MyActivityTaskHomeSimpleBinding openTaskHome() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The route result is cast to Fragment here and to MeFragment further down.
        Fragment me = (Fragment) RouteCenter.navigate("/user/me");
        // commitNow attaches the fragment synchronously, so its binding exists before the tap.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        idle();
        tap(((MeFragment) me).getBinding().tvTask);
        // awaitStartedActivity takes the intent the tap started and launch builds that activity.
        // Assigning the result to PointsTaskHomeSimpleActivityV2 makes any other screen fail with
        // a ClassCastException.
        PointsTaskHomeSimpleActivityV2 taskHome = launch(awaitStartedActivity());
        MyActivityTaskHomeSimpleBinding b = (MyActivityTaskHomeSimpleBinding) taskHome.getBinding();
        // A non-empty balance is taken as the sign that the page has loaded.
        idleUntil("the balance", () -> b.tvMyPointsTop.getText().length() > 0);
        return b;
    }

    /**
     * Both ranking screens use this header layout, so one check covers both: Tom first, Lily
     * second, Anna third, with Tom's total shown as 总积分:300.
     */
    private static void assertPodium(LayoutPointsRankingHeaderBinding header) {
        // Only the first name is waited on; the other checks run as soon as it appears.
        idleUntil("the podium", () -> "Tom".equals(header.tvUserName1.getText().toString()));
        assertEquals("Lily", header.tvUserName2.getText().toString());
        assertEquals("Anna", header.tvUserName3.getText().toString());
        assertEquals("总积分:300", header.tvUserPoints1.getText().toString());
    }

    /**
     * Joins rank, name and points with single spaces, so position 0 reads "4 Mike 30积分".
     */
    private static String row(RecyclerView list, int position) {
        View item = AppDriver.item(list, position);
        return ((TextView) item.findViewById(R.id.tvPointsUserRank)).getText() + " "
                + ((TextView) item.findViewById(R.id.tvPointsUserName)).getText() + " "
                + ((TextView) item.findViewById(R.id.tvPointsUserPoints)).getText();
    }

    @Test
    public void rankingsFromTaskHomeListTheRestAndOpenUserPages() throws Exception {
        MyActivityTaskHomeSimpleBinding home = openTaskHome();

        // the ranking entry: the podium in a collapsing header, then the others in rank order
        tap(home.tvPointsRanking);
        PointsRankingActivityV2 ranking = launch(awaitStartedActivity());
        ActivityPointsRankingV2Binding r = (ActivityPointsRankingV2Binding) ranking.getBinding();
        assertPodium(r.layoutHeader);
        // Only two rows follow the three podium users, and the list starts at rank 4.
        assertEquals(2, r.recyclerView.getAdapter().getItemCount());
        assertEquals("4 Mike 30积分", row(r.recyclerView, 0));
        assertEquals("5 Sara 12积分", row(r.recyclerView, 1));

        // the balance: the plain ranking, whose avatars and rows open the user's page
        tap(home.tvMyPointsTop);
        // The balance opens a different screen class from the ranking entry.
        PointsRankingSimpleActivity simple = launch(awaitStartedActivity());
        ActivityPointsRankingSimpleBinding s = (ActivityPointsRankingSimpleBinding) simple.getBinding();
        assertPodium(s.layoutHeader);
        // The first podium avatar is Tom's, and it opens the personal page with his id, 10002.
        tap(s.layoutHeader.layoutPendantImage1);
        Intent tom = awaitStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), tom.getComponent().getClassName());
        assertEquals("10002", tom.getStringExtra("user_center_user_id"));
        // Position 1 holds rank 5, Sara, whose page opens with id 10005.
        tap(AppDriver.item(s.recyclerView, 1));
        assertEquals("10005", awaitStartedActivity().getStringExtra("user_center_user_id"));
    }
}
