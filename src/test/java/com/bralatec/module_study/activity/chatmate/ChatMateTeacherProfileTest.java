/*
 * Tests profile editing for a chat-mate whose application has passed. openProfile reaches the
 * edition page through her home's status box and edit icon, and each test edits one part in a
 * child activity launched for result. After the child saves and finishes, its result goes back to
 * the edition page, which refreshes, and saved reads the stored info back from the server.
 * pickVideo hands the app a copied clip and returns the copy the app keeps in its cache.
 */
package com.bralatec.module_study.activity.chatmate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_base.bean.user.ChatmateUserEntity;
import com.bralatec.module_my.activity.VoiceIntroductionActivity;
import com.bralatec.module_study.R;
import com.bralatec.module_study.activity.UrlVideoPlayerActivity;
import com.hyphenate.easeim.ImTestSupport;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import standin.backend.BackendServer;

/** A chat-mate edits her profile from her own home: nickname and introduction, album, voice, intro video. */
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

    /** The profile edition page as the chat-mate reaches it: her home from the passed box, then edit. */
    static ChatMateTeacherProfileEditionActivity openProfile() throws Exception {
        // The status box text is trimmed and compared with the passed-status string resource. Only
        // once it matches and is visible does the tap open her own home, where the edit icon opens
        // the edition page.
        ChatMateHomeActivityV3 home = ChatMateHomeTest.openHome();
        TextView status = home.findViewById(R.id.tvStatus);
        AppDriver.idleUntil("the passed box", () -> status.getText().toString().trim().equals(home.getString(R.string.study_pass_through)) && status.isShown());
        AppDriver.tap(status);
        ChatPartnerTeacherHomePageActivity mine = AppDriver.launch(AppDriver.awaitStartedActivity());
        AppDriver.tap(mine.findViewById(R.id.studyIvEdit));
        return AppDriver.launch(AppDriver.awaitStartedActivity());
    }

    private static ChatmateUserEntity saved() {
        // Blocking read of the current chat-mate info from the server, used to confirm what an
        // edit stored.
        return Injection.INSTANCE.getDataRepository().getMyChatmateInfo().blockingFirst();
    }

    /** The system picker answers with a copy of the placeholder clip; returns the copy the app made. */
    private static File pickVideo(Activity activity) throws Exception {
        File file = new File(activity.getCacheDir(), System.nanoTime() + ".mp4");
        Files.copy(new File("stubs/camera/placeholder.mp4").toPath(), file.toPath());
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("video/*", pick.getType());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppDriver.idle();
        File[] copies = new File(activity.getCacheDir(), "picked").listFiles((dir, name) -> name.endsWith(file.getName()));
        return copies[0];
    }

    @Test
    public void theNicknameIsChangedAndAnEmptyIntroductionRefused() throws Exception {
        ChatMateTeacherProfileEditionActivity profile = openProfile();
        TextView nickname = profile.findViewById(R.id.studyTvNickname);
        assertEquals("Mike", nickname.getText().toString());

        AppDriver.tap(profile.findViewById(R.id.studyLinEditProfile));
        ChatMateTeacherNicknameEditionActivity form = AppDriver.launchForResult(profile);
        EditText introduce = form.findViewById(R.id.studyEtIntroduce);
        // The form loads the current introduction after opening, so it is cleared only once that
        // text has arrived.
        AppDriver.idleUntil("the form filled", () -> introduce.getText().length() > 0);
        introduce.setText("");
        ((EditText) form.findViewById(R.id.studyEtNickname)).setText("Michael");
        AppDriver.tap(form.findViewById(R.id.studyTvConfrim));
        // An empty introduction is refused by toast even though the nickname has changed.
        assertEquals("请输入你的简介", ShadowToast.getTextOfLatestToast());

        introduce.setText("IELTS speaking every evening.");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        AppDriver.tap(form.findViewById(R.id.studyTvConfrim));
        AppDriver.idleUntil("the edit saved", form::isFinishing);
        // Returning the result makes the edition page refresh its nickname; the new summary is
        // checked on the server.
        AppDriver.returnResult(profile, form);
        AppDriver.idleUntil("the new nickname", () -> "Michael".equals(nickname.getText().toString()));
        assertEquals("IELTS speaking every evening.", Injection.INSTANCE.getDataRepository().getMyChatmateInfo().blockingFirst().getSummary());
    }

    @Test
    public void aPictureIsAddedToTheAlbum() throws Exception {
        ChatMateTeacherProfileEditionActivity profile = openProfile();
        AppDriver.tap(profile.findViewById(R.id.studyTvTagAlbum));
        ChatMateTeacherAlbumEditionActivity album = AppDriver.launchForResult(profile);
        RecyclerView list = album.findViewById(R.id.studyRvAlbum);
        // Tapping the first album slot opens the picker; after one picture is added and the album
        // saved, the server holds exactly one album picture.
        AppDriver.tap(AppDriver.item(list, 0));
        ChatMateQualificationApplyTest.pickPicture(album);
        AppDriver.tap(album.findViewById(R.id.studyTvConfirm));
        AppDriver.idleUntil("the album saved", album::isFinishing);
        assertEquals(1, saved().getAlbums().size());
        AppDriver.returnResult(profile, album);
        RecyclerView shown = profile.findViewById(R.id.studyRvAlbum);
        // The edition page's album list may have no adapter until it reloads, hence the null
        // check.
        AppDriver.idleUntil("the album shown", () -> shown.getAdapter() != null && shown.getAdapter().getItemCount() == 1);
        assertTrue(AppDriver.item(shown, 0).isShown());
    }

    @Test
    public void aVoiceIntroductionIsRecordedThenOfferedToPlay() throws Exception {
        // The audio permission is granted before the recorder page opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChatMateTeacherProfileEditionActivity profile = openProfile();
        AppDriver.tap(profile.findViewById(R.id.studyLinVoiceIntroduce));
        VoiceIntroductionActivity voice = AppDriver.launchForResult(profile);
        View record = voice.findViewById(com.bralatec.module_my.R.id.myTvRecord);
        AppDriver.tap(record);
        // Five seconds of simulated clock between start and stop give a stored voice duration of
        // 5, shown as 5秒 on the edition page.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        AppDriver.tap(record);
        AppDriver.tap(voice.findViewById(com.bralatec.module_my.R.id.myTvSave));
        AppDriver.idleUntil("the voice saved", voice::isFinishing);
        assertEquals(5, saved().getVoiceDuration());
        AppDriver.returnResult(profile, voice);
        TextView length = profile.findViewById(R.id.studyTvVoice);
        AppDriver.idleUntil("the voice's length", () -> "5秒".contentEquals(length.getText()));
        // Once a voice exists, the same row opens a dialog with a re-record option instead of the
        // recorder.
        AppDriver.tap(profile.findViewById(R.id.studyLinVoiceIntroduce));
        Dialog played = ShadowDialog.getLatestDialog();
        assertTrue(played.isShowing());
        assertTrue(played.findViewById(com.bralatec.lib_common.R.id.tv_rerecord).isShown());
    }

    @Test
    public void anIntroVideoIsUploadedShownAndPlayed() throws Exception {
        ChatMateTeacherProfileEditionActivity profile = openProfile();
        AppDriver.tap(profile.findViewById(R.id.studyTvTagVideo));
        ChatMateTeacherVideoIntroductionActivity page = AppDriver.launchForResult(profile);
        RecyclerView slots = page.findViewById(R.id.studyRv);
        AppDriver.tap(AppDriver.item(slots, 0));
        pickVideo(page);
        AppDriver.tap(page.findViewById(R.id.studyTvConfirm));
        AppDriver.idleUntil("the videos saved", page::isFinishing);
        AppDriver.returnResult(profile, page);
        View card = profile.findViewById(R.id.studyVideoCardView);
        AppDriver.idleUntil("the video card", card::isShown);
        AppDriver.tap(profile.findViewById(R.id.video));
        Intent play = AppDriver.awaitStartedActivity();
        assertEquals(UrlVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player's URL points to a local file that exists, not to a server address.
        assertTrue(new File(Uri.parse(play.getStringExtra("url")).getPath()).isFile());
        VideoView screen = AppDriver.<UrlVideoPlayerActivity>launch(play).findViewById(R.id.vv);
        assertTrue(screen.isShown());
        ShadowVideoView video = shadowOf(screen);
        assertEquals(play.getStringExtra("url"), video.getVideoURIString());
        // the device's decoder: the clip ready, then played to its end
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        video.getOnCompletionListener().onCompletion(null);
        assertEquals("播放完毕", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVideoWhoseUploadFailedIsOfferedAgain() throws Exception {
        // Logs in as another chat-mate, replacing the one from setUp, before opening the profile.
        ImTestSupport.logInApp(server, "13800000005");
        ChatMateTeacherProfileEditionActivity profile = openProfile();
        AppDriver.tap(profile.findViewById(R.id.studyTvTagVideo));
        ChatMateTeacherVideoIntroductionActivity page = AppDriver.launchForResult(profile);
        RecyclerView slots = page.findViewById(R.id.studyRv);
        AppDriver.tap(AppDriver.item(slots, 0));
        File picked = pickVideo(page);
        // Deleting the app's copy makes the upload fail with the network toast, after which the
        // slot offers a re-upload control.
        assertTrue(picked.delete());
        AppDriver.tap(page.findViewById(R.id.studyTvConfirm));
        AppDriver.idleUntil("the failure told", () -> "网络不给力，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        View again = AppDriver.item(slots, 0).findViewById(R.id.studyLinReupload);
        // Restoring the file at the same path lets the re-upload succeed, and the page then asks
        // the user to submit.
        Files.copy(new File("stubs/camera/placeholder.mp4").toPath(), picked.toPath());
        AppDriver.tap(again);
        AppDriver.idleUntil("the upload done", () -> "上传完成，请点击提交".equals(ShadowToast.getTextOfLatestToast()));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        AppDriver.tap(page.findViewById(R.id.studyTvConfirm));
        AppDriver.idleUntil("the videos saved", page::isFinishing);
        // After the retried upload is submitted, the server holds one video.
        assertEquals(1, saved().getVideos().size());
    }
}
