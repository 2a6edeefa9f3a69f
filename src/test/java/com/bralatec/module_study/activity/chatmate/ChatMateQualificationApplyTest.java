/*
 * Tests the chat-mate application form reached from the home's apply box. A refused applicant is
 * sent to the form with the refused application as an intent extra. A new applicant fills the
 * form, picks a school in another activity and teaching years in a popup, chooses a label, uploads
 * pictures and sends. Sent data is read back from the repository to show what the server stored.
 * pickPicture is package-visible and reused by the profile tests.
 */
package com.bralatec.module_study.activity.chatmate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.user.ChatmateUserEntity;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.module_my.activity.PickSchoolActivity;
import com.bralatec.module_study.R;
import com.hyphenate.easeim.ImTestSupport;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import standin.backend.BackendServer;

/** Applying to be a chat-mate from the chat-mate home: the form, its pickers and uploads. */
@RunWith(RobolectricTestRunner.class)
public class ChatMateQualificationApplyTest {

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
    }

    /** The system picker answers with one picture. */
    static void pickPicture(Activity activity) throws Exception {
        // Writes a tiny picture file into the cache under a nanoTime name so repeated picks do not
        // collide. It then answers the pending GET_CONTENT request with the file's URI, as the
        // system picker would. It must follow the tap that opened the picker, or no request is
        // pending.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppDriver.idle();
    }

    @Test
    public void aRefusedApplicantIsOfferedTheFormAgain() throws Exception {
        ImTestSupport.logInApp(server, "13800000002");
        ChatMateHomeActivityV3 home = ChatMateHomeTest.openHome();
        TextView apply = home.findViewById(R.id.tvStatus);
        // The box reads GO for a user who may apply; waiting for isShown as well keeps the tap
        // from landing before the box is visible.
        AppDriver.idleUntil("the apply box", () -> "GO".equals(apply.getText().toString()) && apply.isShown());
        AppDriver.tap(apply);
        Intent form = AppDriver.awaitStartedActivity();
        assertEquals(ChatMateQualificationApplyActivity.class.getName(), form.getComponent().getClassName());
        // The refused application reaches the form as a serializable extra under arg_entity,
        // carrying its fail reason.
        assertEquals("资质证书不清晰", ((ChatmateUserEntity) form.getSerializableExtra("arg_entity")).getFailReason());
    }

    @Test
    public void theFormIsRefusedWithoutAvatarOrWithAWrongIdNumberThenSent() throws Exception {
        ImTestSupport.logInApp(server, "13800000001");
        ChatMateHomeActivityV3 home = ChatMateHomeTest.openHome();
        TextView apply = home.findViewById(R.id.tvStatus);
        AppDriver.idleUntil("the apply box", () -> "GO".equals(apply.getText().toString()) && apply.isShown());
        AppDriver.tap(apply);
        ChatMateQualificationApplyActivity form = AppDriver.launch(AppDriver.awaitStartedActivity());

        ((EditText) form.findViewById(R.id.studyEtName)).setText("李莉");
        ((EditText) form.findViewById(R.id.studyEtIDNumber)).setText("110105194912310021");
        ((EditText) form.findViewById(R.id.studyEtIntroduce)).setText("I love talking about books.");
        AppDriver.tap(form.findViewById(R.id.studyTvSchool));
        // launchForResult launches the activity the tap started for a result; returnResult later
        // hands that activity's result back to the form.
        PickSchoolActivity schools = AppDriver.launchForResult(form);
        ListView list = schools.findViewById(R.id.myLvSchool);
        // The school list holds four rows; the row at position 1 is clicked with id 1 and sets the
        // school field.
        AppDriver.idleUntil("the schools", () -> list.getChildCount() == 4);
        assertTrue(list.getChildAt(1).isShown());
        list.performItemClick(list.getChildAt(1), 1, 1);
        AppDriver.returnResult(form, schools);
        assertEquals("浙江大学", ((TextView) form.findViewById(R.id.studyTvSchool)).getText().toString());

        AppDriver.tap(form.findViewById(R.id.studyTvTeachYears));
        // Teaching years are chosen in a popup window: tapping the 2-year text and then the sure
        // button writes it back to the field.
        PopupWindow years = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppDriver.findText(years.getContentView(), "2年").performClick();
        years.getContentView().findViewById(com.bralatec.lib_common.R.id.btn_dialog_sure).performClick();
        assertEquals("2年", ((TextView) form.findViewById(R.id.studyTvTeachYears)).getText().toString());

        RecyclerView labels = form.findViewById(R.id.studyRvLabel);
        AppDriver.idleUntil("the labels", () -> labels.getAdapter().getItemCount() == 5);
        AppDriver.tap(AppDriver.item(labels, 2));
        // After the label at position 2 is chosen, the counter reads (1/10).
        assertEquals("(1/10)", ((TextView) form.findViewById(R.id.studyTvTagLabelCount)).getText().toString());
        AppDriver.tap(AppDriver.item(form.findViewById(R.id.studyRvQualification), 0));
        pickPicture(form);
        TextView confirm = form.findViewById(R.id.studyTvConfrim);
        // With one qualification picture added, the confirm button is enabled although the avatar
        // is still missing.
        assertTrue(confirm.isEnabled());

        AppDriver.tap(confirm);
        // The avatar check runs before the ID check, so the first tap only asks for an avatar and
        // the second only reports the ID.
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
        AppDriver.tap(form.findViewById(R.id.studyIvAvatar));
        pickPicture(form);
        AppDriver.tap(confirm);
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.studyEtIDNumber)).setText("11010519491231002X");
        // With a valid ID the form sends and finishes. The stored application has audit status 0,
        // the picked school, teaching age 2 from the 2-year choice, the chosen label first and one
        // qualification picture.
        AppDriver.tap(confirm);
        AppDriver.idleUntil("the application sent", form::isFinishing);
        ChatmateUserEntity mine = Injection.INSTANCE.getDataRepository().getMyChatmateInfo().blockingFirst();
        assertEquals(0, mine.getAuditStatus());
        assertEquals("浙江大学", mine.getSchool());
        assertEquals(2, mine.getTeachAge());
        assertEquals("雅思", mine.getLabels().get(0).getName());
        assertEquals(1, mine.getQualification().size());
        // The home, still open under the form, refreshes its apply box to the under-review text.
        AppDriver.idleUntil("the home's apply box", () -> "审核中".equals(apply.getText().toString()));
    }

    /** A refused applicant's form comes filled in from the refused application, with its fail reason. */
    @Test
    public void aRefusedApplicationIsPrefilled() throws Exception {
        // The refused user's form shows the fail reason in its review status line and fills the
        // name from the refused application.
        ImTestSupport.logInApp(server, "13800000002");
        ChatMateHomeActivityV3 home = ChatMateHomeTest.openHome();
        TextView apply = home.findViewById(R.id.tvStatus);
        AppDriver.idleUntil("the apply box", () -> "GO".equals(apply.getText().toString()) && apply.isShown());
        AppDriver.tap(apply);
        ChatMateQualificationApplyActivity form = AppDriver.launch(AppDriver.awaitStartedActivity());
        assertEquals("资质证书不清晰", ((TextView) form.findViewById(R.id.studyTvReviewStatus)).getText().toString());
        assertEquals("Tom", ((EditText) form.findViewById(R.id.studyEtName)).getText().toString());
    }
}
