/*
 * Checks the course cart end to end against a backend that is started once for the class. The test
 * logs a user in through the data repository and puts three courses in the cart. It opens the cart
 * by confirming the cart reminder dialog on a bare host activity. It then checks the toast shown
 * when nothing is ticked, removes one ticked course, ticks the other two, and verifies the total
 * and the order data passed to the order page. The shared server field links the class-level start
 * and stop hooks.
 */
package com.bralatec.module_study.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.study.OrderPrepareEntity;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_common.common.CourseCartHintDialog;
import com.bralatec.lib_common.dialog.ConfirmDialog;
import com.bralatec.module_study.R;
import com.bralatec.module_study.activity.order.OrderPrepareActivityV2;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.backend.BackendServer;

/** The course cart, from the main screen's cart reminder: tick courses, see the total, buy them together. */
@RunWith(RobolectricTestRunner.class)
public class CourseCartTest {

    /**
     * Created once before any test runs and stopped after all of them, so the tests share one
     * backend and whatever cart state earlier steps left in it.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    private static View row(RecyclerView list, int position) {
        // Forces a measure and layout pass at a fixed width of 1080 pixels so the RecyclerView
        // binds its view holders. Without a layout, findViewHolderForAdapterPosition returns null
        // and the itemView call below would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tickedCoursesAddUpAndAreBoughtTogether() throws Exception {
        // Utils must be given the application before any repository call. Clearing the tokens
        // means the login below starts with no session left over from an earlier test.
        Utils.init(RuntimeEnvironment.getApplication());
        TokenProvider.getTokenProvider().clearAll();
        DataRepository repository = Injection.INSTANCE.getDataRepository();
        repository.sendVerifyCode("13800000002").blockingFirst();
        // The verify code is read back from the server's record of the latest code sent to this
        // mobile, so the login needs no real message.
        repository.loginByVerifyCode("13800000002", server.latestCode("13800000002")).blockingFirst();
        repository.addCourseCart("c1").blockingFirst();
        repository.addCourseCart("c2").blockingFirst();
        repository.addCourseCart("c3").blockingFirst();

        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ConfirmDialog reminder = CourseCartHintDialog.newInstance();
        reminder.showNow(main.getSupportFragmentManager(), "CourseCartHintDialog");
        reminder.requireView().findViewById(com.bralatec.lib_common.R.id.llConfirm).performClick();
        // Confirming the reminder only sends an intent; the test picks up that intent and launches
        // the cart activity itself.
        CourseCartActivity cart = AppDriver.launch(AppDriver.awaitStartedActivity());
        RecyclerView list = cart.findViewById(R.id.rvCartCourses);
        AppDriver.idleUntil("the cart", () -> list.getAdapter().getItemCount() == 3);

        // nothing ticked: nothing to buy
        View settle = cart.findViewById(R.id.tvCartSettle);
        assertTrue(settle.isShown());
        settle.performClick();
        assertEquals("请选择要结算的课程", ShadowToast.getTextOfLatestToast());

        // Ticks the third course, which the remove button then takes out, leaving two rows.
        row(list, 2).performClick();
        cart.findViewById(R.id.tvCartRemove).performClick();
        AppDriver.idleUntil("the course taken out", () -> list.getAdapter().getItemCount() == 2);

        row(list, 0).performClick();
        row(list, 1).performClick();
        // The two remaining courses, both ticked, must give a total of 75.5 in the exact label
        // format.
        assertEquals("合计：¥75.5", ((TextView) cart.findViewById(R.id.tvCartTotal)).getText().toString());
        settle.performClick();
        Intent order = AppDriver.awaitStartedActivity();
        assertEquals(OrderPrepareActivityV2.class.getName(), order.getComponent().getClassName());
        // The order page receives its data as a serializable extra, which must hold both courses
        // and the same payable amount as the cart total.
        OrderPrepareEntity prepare = (OrderPrepareEntity) order.getSerializableExtra("arg_order_prepare_meta");
        assertEquals(2, prepare.getCourses().size());
        assertEquals("75.5", prepare.getPricePayable());
        // Runs a second of pending main-looper work so that delayed tasks from this test do not
        // spill into later ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
