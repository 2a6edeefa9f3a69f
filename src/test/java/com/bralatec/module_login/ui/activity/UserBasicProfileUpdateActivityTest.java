/*
 * Robolectric test of the basic profile page as opened by route for an account with no basic info.
 * It logs a new number in through the repository and routes "/login/update_basic_info" from a bare
 * host activity. It launches the captured intent and waits for the profile to load. Then it checks
 * that saving requires a sex and a non-blank name, picks a birthday, and confirms that the page
 * finishes with RESULT_OK and that the server holds the saved fields.
 */
package com.bralatec.module_login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity;
import com.bralatec.lib_base.constant.PageArgsConstants;
import com.bralatec.lib_base.data.DataRepository;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_base.util.DateUtil;
import com.bralatec.module_login.databinding.LoginActivityUserProfileBinding;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

/** The basic info page as MainActivity.navigateProfileUpdateScreen opens it for a profile without it. */
@RunWith(RobolectricTestRunner.class)
public class UserBasicProfileUpdateActivityTest {

    private static BackendServer sServer;

    @BeforeClass
    public static void startBackend() throws Exception {
        // One backend server from AppDriver serves the class and is stopped in @AfterClass.
        sServer = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        sServer.stop();
    }

    @Test
    public void aNewUserSavesNameSexAndBirthday() throws Exception {
        String phone = "13900000021";
        DataRepository repository = Injection.INSTANCE.getDataRepository();
        repository.sendVerifyCode(phone).blockingFirst();
        repository.loginByVerifyCode(phone, sServer.latestCode(phone)).blockingFirst();
        // A bare activity only serves as the origin of the navigation, with request code 100.
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RouteCenter.navigate("/login/update_basic_info",
                PageArgsConstants.UserBasicProfileUpdatePageConstants.buildBundleForUpdateProfile(null, false), 100, main);
        // The started intent is captured and launched by hand, so the test holds the real page and
        // its binding.
        Intent intent = AppDriver.awaitStartedActivity();
        UserBasicProfileUpdateActivity page = AppDriver.launch(intent);
        LoginActivityUserProfileBinding b = page.getBinding();
        // The page is ready once the name field shows the name the server gave the new account.
        AppDriver.idleUntil("the profile", () -> "user0021".equals(b.etName.getText().toString()));

        // a new user has a name but no sex yet; a name is needed too
        AppDriver.tap(b.btnSave);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        // A name of one space is rejected once a sex is chosen, so a name made only of whitespace
        // counts as missing.
        b.etName.setText(" ");
        AppDriver.tap(b.tvWoman);
        AppDriver.tap(b.btnSave);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // Neither failed save closes the page.
        assertFalse(page.isFinishing());

        b.etName.setText("Mia");
        AppDriver.tap(b.tvBirthday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0, so month 4 is May, which the next lines read back as
        // 2001-05-20.
        picker.updateDate(2001, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertEquals("2001-05-20", b.tvBirthday.getText().toString());
        AppDriver.tap(b.btnSave);
        // Saving is asynchronous; the page finishes only after the server accepts the data.
        AppDriver.idleUntil("the basic info to be saved", page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        UserProfileWrapperEntity saved = repository.getUserProfile(null, true, null).blockingFirst();
        assertTrue(saved.isHasBasicInfo());
        assertEquals("Mia", saved.getUserEntity().name);
        // Choosing the woman option is stored as the sex value "WOMAN".
        assertEquals("WOMAN", saved.getUserEntity().sex);
        assertEquals("2001-05-20", DateUtil.formatDate(saved.getUserEntity().birthday, "yyyy-MM-dd"));
    }
}
