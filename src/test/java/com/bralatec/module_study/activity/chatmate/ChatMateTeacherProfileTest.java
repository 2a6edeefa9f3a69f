package com.bralatec.module_study.activity.chatmate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.module_study.R;
import com.hyphenate.easeim.ImTestSupport;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.backend.BackendServer;

/** Job 36: a chat-mate edits her profile from her own home: the nickname and introduction. */
@RunWith(RobolectricTestRunner.class)
public class ChatMateTeacherProfileTest {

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
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        TokenProvider.getTokenProvider().clearAll();
        ImTestSupport.logInApp(server, "13800000004");
    }

    @Test
    public void theNicknameIsChangedAndAnEmptyIntroductionRefused() throws Exception {
        ChatMateHomeActivityV3 home = ChatMateHomeTest.openHome();
        TextView status = home.findViewById(R.id.tvStatus);
        AppDriver.idleUntil("the passed box", () -> status.getText().toString().trim().equals(home.getString(R.string.study_pass_through)) && status.isShown());
        AppDriver.tap(status);
        ChatPartnerTeacherHomePageActivity mine = AppDriver.launch(AppDriver.awaitStartedActivity());
        View edit = mine.findViewById(R.id.studyIvEdit);
        assertTrue(edit.isShown());
        AppDriver.tap(edit);
        ChatMateTeacherProfileEditionActivity profile = AppDriver.launch(AppDriver.awaitStartedActivity());
        TextView nickname = profile.findViewById(R.id.studyTvNickname);
        assertEquals("Mike", nickname.getText().toString());

        AppDriver.tap(profile.findViewById(R.id.studyLinEditProfile));
        ChatMateTeacherNicknameEditionActivity form = AppDriver.launchForResult(profile);
        EditText introduce = form.findViewById(R.id.studyEtIntroduce);
        AppDriver.idleUntil("the form filled", () -> introduce.getText().length() > 0);
        introduce.setText("");
        ((EditText) form.findViewById(R.id.studyEtNickname)).setText("Michael");
        AppDriver.tap(form.findViewById(R.id.studyTvConfrim));
        assertEquals("请输入你的简介", ShadowToast.getTextOfLatestToast());

        introduce.setText("IELTS speaking every evening.");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        AppDriver.tap(form.findViewById(R.id.studyTvConfrim));
        AppDriver.idleUntil("the edit saved", form::isFinishing);
        AppDriver.returnResult(profile, form);
        AppDriver.idleUntil("the new nickname", () -> "Michael".equals(nickname.getText().toString()));
        assertEquals("IELTS speaking every evening.", Injection.INSTANCE.getDataRepository().getMyChatmateInfo().blockingFirst().getSummary());
    }
}
