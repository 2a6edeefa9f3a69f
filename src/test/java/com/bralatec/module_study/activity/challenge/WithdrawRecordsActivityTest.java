/*
 * Checks the withdrawal records page against the local backend: a user with two records sees them
 * formatted, and a user with none sees the empty page. setUp clears tokens and points the base URL
 * at the server. openAs then logs in as the given mobile before building the activity, so its
 * first load runs for that user.
 */
package com.bralatec.module_study.activity.challenge;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.constant.NetworkConstants;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.module_study.R;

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
public class WithdrawRecordsActivityTest {

    private static BackendServer server;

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
        TokenProvider.getTokenProvider().clearAll();
        System.setProperty(NetworkConstants.BASE_URL_PROPERTY, server.getBaseUrl());
    }

    /**
     * Logging in must come before building the activity, because the activity requests the records
     * as it is set up.
     */
    private static WithdrawRecordsActivity openAs(String mobile) {
        DataRepository repository = Injection.INSTANCE.getDataRepository();
        repository.sendVerifyCode(mobile).blockingFirst();
        repository.loginByVerifyCode(mobile, server.latestCode(mobile)).blockingFirst();
        return Robolectric.buildActivity(WithdrawRecordsActivity.class).setup().get();
    }

    private static void waitFor(BooleanSupplier done) {
        AppDriver.idleUntil("the condition", Duration.ofMillis(100), done);
    }

    /**
     * Depth-first search of the view tree for a visible TextView whose text equals the given text.
     * Only the view's own visibility is checked, not its parents', so a match inside a hidden
     * group still counts.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void listsTheUsersWithdrawals() {
        WithdrawRecordsActivity activity = openAs("13800000001");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits for both records, then lays the list out in a fixed 1080×2000 box so
        // findViewHolderForAdapterPosition has bound holders to return.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // A row joins channel and time in one text, and amount and status in another.
        assertEquals("提现到支付宝 2026-11-16 10:00", ((TextView) first.findViewById(R.id.tvWithdrawChannel)).getText().toString());
        assertEquals("¥14.00 已到账", ((TextView) first.findViewById(R.id.tvWithdrawAmount)).getText().toString());
    }

    @Test
    public void noWithdrawalsShowsTheEmptyPage() {
        WithdrawRecordsActivity activity = openAs("13800000002");
        View root = activity.getWindow().getDecorView();
        // The empty-page text is searched from the decor view rather than inside the list, while
        // the adapter stays at zero items.
        waitFor(() -> shows(root, "暂无提现记录，加油完成挑战~"));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
