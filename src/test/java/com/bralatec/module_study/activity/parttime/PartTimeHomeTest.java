/*
 * Tests the part-time home page that an approved promoter reaches from the Me tab. The first test
 * signs in through the repository directly and hosts MeFragment in a bare AppCompatActivity. It
 * then taps the entry, launches the home page and drives its H5 bridge by posting JSON messages.
 * It checks the resulting toast, the poster dialog, the request Glide made for the first poster,
 * and the share dialog. The second test uses the full main screen and checks that every tap of the
 * entry starts exactly one activity.
 */
package com.bralatec.module_study.activity.parttime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.module_main.ui.MainActivity;
import com.bralatec.module_my.fragment.MeFragment;
import com.bralatec.module_study.R;
import com.bralatec.module_study.dialog.PartTimeShareDialogFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import standin.backend.BackendServer;

/** An approved promoter's part-time H5 home from the Me tab, binding Alipay and sharing a poster. */
@RunWith(RobolectricTestRunner.class)
public class PartTimeHomeTest {

    /**
     * Started before the first test and stopped after the last, with both tests using the same
     * server.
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

    @Test
    public void promoterSharesAPosterFromThePartTimeHome() throws Exception {
        // Gives the blankj utility library the application context before any code that relies on
        // it runs.
        Utils.init(RuntimeEnvironment.getApplication());
        TokenProvider.getTokenProvider().clearAll();
        DataRepository repository = Injection.INSTANCE.getDataRepository();
        repository.sendVerifyCode("13800000003").blockingFirst();
        // The code sent on the previous line is read back from the server, so sign-in completes
        // without user input.
        repository.loginByVerifyCode("13800000003", server.latestCode("13800000003")).blockingFirst();
        // Granted in the shadow application before the page opens, so any storage permission check
        // made while sharing already passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The fragment comes from the route table rather than MainActivity, and commitNow attaches
        // it synchronously so its binding exists once the looper idles.
        MeFragment me = (MeFragment) RouteCenter.navigate("/user/me");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        AppDriver.idle();
        View partTime = me.getBinding().tvPartTime;
        assertTrue(partTime.isShown());
        partTime.performClick();
        PartTimeActivityV2 home = AppDriver.launch(AppDriver.awaitStartedActivity());
        // The WebView's last loaded URL is the server's base URL followed by info/.
        assertEquals(server.getBaseUrl() + "info/", shadowOf(home.<android.webkit.WebView>findViewById(R.id.webView)).getLastLoadedUrl());

        // the page asks to bind Alipay: no Alipay app here
        home.getH5Helper().postMessage("{\"action\":\"bindAlipay\",\"callbackId\":\"1\"}");
        // The Robolectric environment has no Alipay app installed, so the bind request is answered
        // with a failure toast.
        AppDriver.idleUntil("the bind answer", () -> "绑定失败：未安装支付宝".equals(ShadowToast.getTextOfLatestToast()));

        // a share request without a code is ignored; with one the poster sheet opens
        home.getH5Helper().postMessage("{\"action\":\"shareH5\",\"data\":{\"shareUrl\":\"https://share.example/p/3\"}}");
        AppDriver.idle();
        // A share request with only shareUrl opens no dialog under the tag checked here, which is
        // the dialog's simple class name.
        assertEquals(null, home.getSupportFragmentManager().findFragmentByTag(PartTimeShareDialogFragment.class.getSimpleName()));
        // Advances the main looper one second of fake time before the next request, as
        // eachTapOfPartTimeOpensOnePage does before each tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.getH5Helper().postMessage("{\"action\":\"shareH5\",\"data\":{\"shareUrl\":\"https://share.example/p/3\",\"code\":\"ANNA3\"}}");
        AppDriver.idleUntil("the poster sheet", () -> home.getSupportFragmentManager()
                .findFragmentByTag(PartTimeShareDialogFragment.class.getSimpleName()) != null);
        Fragment sheet = home.getSupportFragmentManager().findFragmentByTag(PartTimeShareDialogFragment.class.getSimpleName());
        RecyclerView posters = sheet.requireView().findViewById(R.id.rvPartTimePosters);
        assertEquals(2, posters.getAdapter().getItemCount());
        // The sheet is never laid out on its own here, and RecyclerView creates child views only
        // during layout, so a 1080-pixel-wide measure and layout are forced.
        posters.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        posters.layout(0, 0, 1080, posters.getMeasuredHeight());
        // The first poster shows the code from the share message.
        assertEquals("邀请码：ANNA3", ((TextView) posters.getChildAt(0).findViewById(R.id.tvPosterCode)).getText().toString());
        // the page in view asks for its own poster image
        Object request = posters.getChildAt(0).findViewById(R.id.ivPoster).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // Glide keeps its request in the view's custom target tag, and the private field model is
        // read by reflection to get the URL it loads. Renaming that field in Glide would break
        // this line.
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertTrue(String.valueOf(model.get(request)).endsWith("/poster-1.png"));

        sheet.requireView().findViewById(R.id.tvPartTimeShare).performClick();
        // The share button on the poster sheet opens a second dialog, which is tagged
        // ShareDialogFragment.
        AppDriver.idleUntil("the share sheet", () -> home.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Each tap of 兼职 opens the part-time home once, the second as the first. */
    @Test
    public void eachTapOfPartTimeOpensOnePage() throws Exception {
        // Each tap is preceded by a second of fake time so that every tap in the loop is handled
        // the same way.
        MainActivity main = AppDriver.signedInMain(server, "13800000003");
        AppDriver.openTab(main, 4);
        View partTime = AppDriver.findFragment(main, MeFragment.class).getBinding().tvPartTime;
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            AppDriver.tap(partTime);
            assertEquals(PartTimeActivityV2.class.getName(), AppDriver.awaitStartedActivity().getComponent().getClassName());
            AppDriver.idle();
            // awaitStartedActivity has consumed the first start, so a null here means the tap did
            // not queue a second activity.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }
}
