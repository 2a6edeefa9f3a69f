/*
 * Robolectric test of a reward notice arriving over IM. The main screen is signed in as one
 * account and its IM login is triggered. Another account then uses plain HTTP calls to the shared
 * backend to log in, receive coins, create a reward order on the first account's moment and pay it
 * from its wallet. The test advances the main looper until RewardReceiveDialog appears, then
 * checks its text and that OK dismisses it.
 */
package com.bralatec.module_main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_common.R;
import com.bralatec.lib_common.im.CommonImHelper;
import com.bralatec.lib_common.payment.dialog.RewardReceiveDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.HostSide;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.backend.BackendServer;

/** As the IM brings it: a reward another user pays reaches the user on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ImNoticesTest {

    private static BackendServer server;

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
        // Resets the IM host state and clears stored tokens, so each test signs in from scratch.
        HostSide.reset();
        TokenProvider.getTokenProvider().clearAll();
    }

    /** A request of another user's phone to the backend; its data. */
    private static JsonElement call(String path, String token, String form) throws Exception {
        Request.Builder request = new Request.Builder().url(server.getBaseUrl() + path)
                .post(RequestBody.create(form, MediaType.get("application/x-www-form-urlencoded")));
        // Login calls pass a null token and send no Authorization header.
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        // Try-with-resources closes the response. The body must be a JSON object, and only its
        // "data" member is returned.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("data");
        }
    }

    @Test
    public void rewardPaidOnAnotherPhoneShowsOnTheMainScreen() throws Exception {
        MainActivity main = AppDriver.signedInMain(server, "13800000001");
        // Triggers the IM login, and the next line waits until the IM client reports a current
        // user, so notices can arrive.
        CommonImHelper.notifyShouldLoginImEvent();
        AppDriver.idleUntil("IM login", () -> EMClient.getInstance().getCurrentUser() != null);

        // Tom, on his phone, rewards Lily's moment with the 18-coin package from his wallet
        call("api/sms/code", null, "mobile=13800000002");
        // The login data holds the token that later calls send as a Bearer header.
        String tom = call("api/auth/login", null, "mobile=13800000002&code=" + server.latestCode("13800000002"))
                .getAsJsonObject().get("token").getAsString();
        // Account 10002 gets 20 coins, enough for the package it pays for below.
        AppDriver.putCoins(server, "10002", "20");
        String order = call("api/reward/order/create", tom, "subject=MOMENT&subjectId=80004&coinId=coin2")
                .getAsJsonObject().get("id").getAsString();
        call("api/course/order/wallet-pay", tom, "orderId=" + order);

        AppDriver.idleUntil("the reward dialog", () -> {
            // The notice arrives asynchronously, so each check first advances the main looper by
            // 200 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return AppDriver.findFragment(main, RewardReceiveDialog.class) != null;
        });
        RewardReceiveDialog dialog = AppDriver.findFragment(main, RewardReceiveDialog.class);
        assertEquals("Tom 打赏了你 18 语贝", ((TextView) dialog.requireView().findViewById(R.id.tvRewardContent)).getText().toString());
        AppDriver.tap(dialog.requireView().findViewById(R.id.btnRewardOk));
        // Tapping OK removes the dialog from the main screen.
        assertNull(AppDriver.findFragment(main, RewardReceiveDialog.class));
    }
}
