/*
 * Robolectric tests of the capture, camera, cut, editor, cover and picture-join screens. Videos
 * are files of plain bytes whose duration and frames are registered with
 * ShadowMediaMetadataRetriever, so the screens read them as media. The camera app is played by
 * writing into the file named in EXTRA_OUTPUT and returning the result. Tests follow each intent
 * started for result, build the next screen from it and pass its result back with receiveResult,
 * then check the extras the caller receives. Several tests recreate a screen while its camera or
 * writing step is still pending, to check the result reaches the new instance.
 */
package com.tencent.qcloud.ugckit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.flo_app.AppDriver;
import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.UGCKitVideoCut;
import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.tencent.qcloud.ugckit.component.slider.VideoCutView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class UgcCaptureCutCoverTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private static void waitFor(BooleanSupplier done) {
        AppDriver.idleUntil("the condition", Duration.ofMillis(100), done);
    }

    /** A "video" file of some bytes, with the metadata and frames the device would read from it. */
    private File video(String name, long durationMs, long... frameTimesUs) throws IOException {
        // 200 KB of zero bytes; the content is never parsed, and only the length is compared
        // later.
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream os = new FileOutputStream(file)) {
            os.write(new byte[200 * 1024]);
        }
        // The duration is stored as a string of milliseconds, the form MediaMetadataRetriever
        // reports.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        for (long t : frameTimesUs) {
            // Frames are keyed by time in microseconds; any time left out has no frame to return,
            // which the gap test relies on.
            ShadowMediaMetadataRetriever.addFrame(file.getPath(), t, Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888));
        }
        return file;
    }

    /** Taps the capture button and answers as the camera app would: it writes into EXTRA_OUTPUT. */
    private void capture(Activity activity, String action, byte[] content) throws IOException {
        activity.findViewById(R.id.ugckit_record_capture).performClick();
        // The capture button starts the camera for result; the shadow records that intent instead
        // of launching anything.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(action, started.intent.getAction());
        Uri uri = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The screen is given the file by its last path segment under external files/txrtmp, so
        // the bytes are written where it will look.
        File out = new File(new File(app.getExternalFilesDir(null), "txrtmp"), uri.getLastPathSegment());
        // With null content nothing is written, as when the camera app returns OK without saving.
        if (content != null) {
            try (FileOutputStream os = new FileOutputStream(out)) {
                os.write(content);
            }
            // 6000 is the duration the tests expect back in the result.
            ShadowMediaMetadataRetriever.addMetadata(out.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");
            ShadowMediaMetadataRetriever.addFrame(out.getPath(), 0, Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888));
        }
        // The data Intent is empty, so the screen has to find the file through EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void recordsVideoAndHandsBackResultWithCover() throws Exception {
        // as the publish screen starts it for a video
        Intent intent = new Intent(app, TCVideoRecordActivity.class).putExtra("record_config_video_mode", 2);
        // With mode 2 the capture button sends ACTION_VIDEO_CAPTURE, and with mode 1 in TCCamera
        // it sends ACTION_IMAGE_CAPTURE, as the action checks in capture show.
        TCVideoRecordActivity activity = Robolectric.buildActivity(TCVideoRecordActivity.class, intent).setup().get();

        capture(activity, MediaStore.ACTION_VIDEO_CAPTURE, new byte[4096]);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        // A video result carries no coverpath; its cover path is inside the serialized
        // UGCKitResult instead.
        assertNull(data.getStringExtra("coverpath"));
        UGCKitResult result = (UGCKitResult) data.getSerializableExtra("video_result");
        // 6000 comes from the registered metadata and 4096 from the bytes written.
        assertEquals(6000, result.duration);
        assertEquals(4096, result.fileSize);
        assertTrue(new File(result.outputPath).isFile());
        assertTrue(new File(result.coverPath).length() > 0);
    }

    @Test
    public void photoTakenWhileScreenWasRecreatedComesBack() throws Exception {
        Intent intent = new Intent(app, TCVideoRecordActivity.class).putExtra("record_config_video_mode", 2);
        ActivityController<TCVideoRecordActivity> controller = Robolectric.buildActivity(TCVideoRecordActivity.class, intent).setup();
        // The switch button turns the capture into a photo, so the next start is
        // ACTION_IMAGE_CAPTURE.
        controller.get().findViewById(R.id.ugckit_record_switch).performClick();
        controller.get().findViewById(R.id.ugckit_record_capture).performClick();
        ShadowActivity.IntentForResult started = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());

        // the system recreates the screen while the camera app is in front
        controller.recreate();
        // The URI is taken from the intent started before the recreate, so the new instance has to
        // find that same file.
        Uri uri = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File out = new File(new File(app.getExternalFilesDir(null), "txrtmp"), uri.getLastPathSegment());
        try (FileOutputStream os = new FileOutputStream(out)) {
            os.write(new byte[1024]);
        }
        TCVideoRecordActivity activity = controller.get();
        // The result goes to the recreated instance, not to the one that started the camera.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent());

        assertTrue(activity.isFinishing());
        // For a photo, the written file itself comes back as coverpath.
        assertEquals(out.getPath(), shadowOf(activity).getResultIntent().getStringExtra("coverpath"));
    }

    @Test
    public void cameraTakesPhotoAndReturnsTypePath() throws Exception {
        Intent intent = new Intent(app, TCCamera.class).putExtra("record_config_video_mode", 1);
        TCCamera activity = Robolectric.buildActivity(TCCamera.class, intent).setup().get();

        capture(activity, MediaStore.ACTION_IMAGE_CAPTURE, new byte[1024]);

        Intent data = shadowOf(activity).getResultIntent();
        assertEquals("image", data.getStringExtra("type"));
        assertTrue(new File(data.getStringExtra("path")).isFile());
        // An image result has a type and a path but no duration.
        assertFalse(data.hasExtra("duration"));
    }

    @Test
    public void cameraCanceledOrEmptyCaptureKeepsScreenOpen() throws Exception {
        Intent intent = new Intent(app, TCCamera.class).putExtra("record_config_video_mode", 2);
        TCCamera activity = Robolectric.buildActivity(TCCamera.class, intent).setup().get();

        // the camera app came back OK but wrote nothing
        capture(activity, MediaStore.ACTION_VIDEO_CAPTURE, null);

        // Because no file was written, the screen stays open and sets no result.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void cutsChosenRangeThroughEditorBackToCaller() throws Exception {
        // A 10 s video with no frames registered; cutting only needs the duration.
        File source = video("source.mp4", 10000);
        Intent intent = new Intent(app, TCVideoCutActivity.class).putExtra("key_video_editer_path", source.getPath());
        ActivityController<TCVideoCutActivity> controller = Robolectric.buildActivity(TCVideoCutActivity.class, intent).setup();
        TCVideoCutActivity cut = controller.get();

        // drag the start edge to 20% of the strip: the range becomes 2 s .. 10 s
        VideoCutView strip = cut.videoCutView;
        // Until it is measured and laid out the strip has no width, and touch positions are mapped
        // against that width.
        strip.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1000, 60);
        long now = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 30, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 30, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 200, 30, 0));
        assertEquals(2000, strip.getStartTime());

        UGCKitVideoCut kit = cut.findViewById(R.id.video_cutter_layout);
        kit.getTitleBar().getRightButton().performClick();
        ShadowActivity shadowCut = shadowOf(cut);
        // The cut runs asynchronously, so the loop waits until the editor has been started for
        // result.
        waitFor(() -> shadowCut.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult toEditor = shadowCut.getNextStartedActivityForResult();
        assertEquals(TCVideoEditorActivity.class.getName(), toEditor.intent.getComponent().getClassName());
        UGCKitResult cutResult = (UGCKitResult) toEditor.intent.getSerializableExtra("key_video_data");
        assertEquals(0, cutResult.errorCode);
        // 10000 - 2000 = 8000 ms left after moving the start to 2 s.
        assertEquals(8000, cutResult.duration);
        // Only the length of the file handed to the editor is compared with the source.
        assertEquals(source.length(), new File(toEditor.intent.getStringExtra("key_video_editer_path")).length());

        TCVideoEditorActivity editor = Robolectric.buildActivity(TCVideoEditorActivity.class, toEditor.intent).setup().get();
        editor.findViewById(R.id.ugckit_title_right).performClick();
        waitFor(editor::isFinishing);
        Intent edited = shadowOf(editor).getResultIntent();
        // The editor's result has the compress flag set to true.
        assertTrue(edited.getBooleanExtra("key_video_compress", false));

        // The editor's own result code and intent are passed back to the cut screen, which then
        // finishes with its own result.
        shadowCut.receiveResult(toEditor.intent, shadowOf(editor).getResultCode(), edited);
        assertTrue(cut.isFinishing());
        Intent back = shadowCut.getResultIntent();
        String outputPath = back.getStringExtra("key_video_editer_path");
        assertTrue(new File(outputPath).isFile());
        assertEquals(outputPath, ((UGCKitResult) back.getSerializableExtra("key_video_data")).outputPath);
        // the video was cut before the editor, so the upload must still compress it
        assertFalse(back.getBooleanExtra("key_video_compress", true));
    }

    /** Starts writing on the screen, which the system then recreates (the phone is turned); the screen as it is after. */
    private <T extends Activity> T recreatedWhileWriting(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // The right title button starts writing on a thread named "ugc-generate", and the recreate
        // happens while that thread may still be running.
        controller.get().findViewById(R.id.ugckit_title_right).performClick();
        controller.recreate();
        // Waits until no thread of that name is alive, then idles the main looper so any result
        // posted back runs on the new instance.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("ugc-generate")));
        AppDriver.idle();
        return controller.get();
    }

    @Test
    public void editedVideoComesBackToScreenRecreatedWhileWriting() throws Exception {
        // A 4 s fake video with no frames.
        Intent intent = new Intent(app, TCVideoEditorActivity.class).putExtra("key_video_editer_path", video("turned.mp4", 4000).getPath());
        TCVideoEditorActivity editor = recreatedWhileWriting(TCVideoEditorActivity.class, intent);
        assertTrue(editor.isFinishing());
        assertTrue(new File(shadowOf(editor).getResultIntent().getStringExtra("key_video_editer_path")).isFile());
    }

    @Test
    public void joinedVideoComesBackToScreenRecreatedWhileJoining() throws Exception {
        File picture = new File(app.getFilesDir(), "turned.jpg");
        try (FileOutputStream os = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, os);
        }
        Intent intent = new Intent(app, TCPictureJoinActivity.class)
                .putStringArrayListExtra(TCPictureJoinActivity.PIC_PATHLIST_KEY, new ArrayList<>(Arrays.asList(picture.getPath())));
        TCPictureJoinActivity join = recreatedWhileWriting(TCPictureJoinActivity.class, intent);
        assertTrue(join.isFinishing());
        // With a single picture, that picture becomes the cover path.
        assertEquals(picture.getPath(), shadowOf(join).getResultIntent().getStringExtra("coverpath"));
    }

    @Test
    public void backIsSwallowedWhileCutting() throws Exception {
        File source = video("long.mp4", 10000);
        Intent intent = new Intent(app, TCVideoCutActivity.class).putExtra("key_video_editer_path", source.getPath());
        TCVideoCutActivity cut = Robolectric.buildActivity(TCVideoCutActivity.class, intent).setup().get();
        UGCKitVideoCut kit = cut.findViewById(R.id.video_cutter_layout);

        // Starts the cut; it is still running when the back key is tested.
        kit.getTitleBar().getRightButton().performClick();
        assertFalse(kit.isCompleted());
        // While the cut runs, the back key is consumed and returns true.
        assertTrue(cut.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        // leaving through the title bar cancels the cut: no editor opens
        kit.getTitleBar().findViewById(R.id.ugckit_title_back).performClick();
        assertTrue(cut.isFinishing());
        // Idles for 500 ms so any start the cut had posted would already have happened before the
        // null check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(shadowOf(cut).getNextStartedActivity());
    }

    @Test
    public void choosesCoverAmongVideoFrames() throws Exception {
        long[] frames = new long[8];
        for (int i = 0; i < frames.length; i++) {
            // One frame per second in microseconds: 0, 1_000_000 up to 7_000_000 for the 8 s
            // video.
            frames[i] = i * 1_000_000L;
        }
        File source = video("cover.mp4", 8000, frames);
        // as the publish screen opens it for a video item
        Intent intent = new Intent(app, TCVideoCoverActivity.class)
                .putExtra("key_video_editer_path", source.getPath())
                .putExtra("key_video_corver_index", 0);
        TCVideoCoverActivity activity = Robolectric.buildActivity(TCVideoCoverActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.ugc_cover_list);
        // One cover item for each of the eight frames.
        waitFor(() -> list.getAdapter().getItemCount() == 8);

        // 4000 px is wide enough for the holder at position 3 to be laid out and tappable.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 200);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        activity.findViewById(R.id.page_title_right_group).performClick();
        waitFor(activity::isFinishing);

        Intent data = shadowOf(activity).getResultIntent();
        // The tapped position comes back as the cover index, along with a written cover file.
        assertEquals(3, data.getIntExtra("key_video_corver_index", -1));
        assertTrue(new File(data.getStringExtra("coverpath")).length() > 0);
    }

    /** The cover list of a video, as the publish screen opens it. */
    private RecyclerView coverList(File video) {
        Intent intent = new Intent(app, TCVideoCoverActivity.class).putExtra("key_video_editer_path", video.getPath());
        return Robolectric.buildActivity(TCVideoCoverActivity.class, intent).setup().get().findViewById(R.id.ugc_cover_list);
    }

    @Test
    public void shortVideoThenLongerOneEachOfferTheirFrames() throws Exception {
        // under a second: a frame every tenth of a second
        RecyclerView shortList = coverList(video("short.mp4", 600, 0, 100_000, 200_000, 300_000, 400_000, 500_000));
        waitFor(() -> shortList.getAdapter().getItemCount() == 6);
        // The second list is built right after the first, so its count of 8 shows its frames come
        // from its own file.
        RecyclerView longList = coverList(video("eight.mp4", 8000, 0, 1_000_000, 2_000_000, 3_000_000, 4_000_000, 5_000_000, 6_000_000, 7_000_000));
        waitFor(() -> longList.getAdapter().getItemCount() == 8);
    }

    @Test
    public void frameThatCannotBeReadIsLeftOut() throws Exception {
        // the frame at 3 s cannot be read; the cover chosen before was the last frame
        File source = video("gap.mp4", 8000, 0, 1_000_000, 2_000_000, 4_000_000, 5_000_000, 6_000_000, 7_000_000);
        Intent intent = new Intent(app, TCVideoCoverActivity.class)
                .putExtra("key_video_editer_path", source.getPath())
                .putExtra("key_video_corver_index", 7);
        RecyclerView list = Robolectric.buildActivity(TCVideoCoverActivity.class, intent).setup().get().findViewById(R.id.ugc_cover_list);
        // Waits both for the seven items and for every TCVideoCoverActivity.Task thread to end,
        // then idles; the test passes if nothing throws on the way.
        waitFor(() -> list.getAdapter().getItemCount() == 7
                && Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof TCVideoCoverActivity.Task));
        AppDriver.idle();
    }

    @Test
    public void joinedVideoCoverIsOneOfItsSourcePictures() throws Exception {
        ArrayList<String> pictures = new ArrayList<>();
        for (String name : Arrays.asList("a.jpg", "b.jpg", "c.jpg")) {
            File file = new File(app.getFilesDir(), name);
            try (FileOutputStream os = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, os);
            }
            pictures.add(file.getPath());
        }
        Intent intent = new Intent(app, TCVideoCoverActivity.class)
                .putExtra("key_video_editer_path", new File(app.getFilesDir(), "joined.mp4").getPath())
                .putExtra("key_video_default_cover", pictures.get(2))
                .putStringArrayListExtra("key_video_join_soure_path", pictures);
        TCVideoCoverActivity activity = Robolectric.buildActivity(TCVideoCoverActivity.class, intent).setup().get();

        activity.findViewById(R.id.page_title_right_group).performClick();

        // The result is checked right after the tap with no wait, so for joined videos it is set
        // without background work.
        Intent data = shadowOf(activity).getResultIntent();
        assertNotNull(data);
        assertEquals(pictures.get(2), data.getStringExtra("coverpath"));
        assertEquals(2, data.getIntExtra("key_video_corver_index", -1));
    }

    @Test
    public void joinsPicturesIntoVideoWithFirstAsCover() throws Exception {
        ArrayList<String> pictures = new ArrayList<>();
        for (String name : Arrays.asList("p1.jpg", "p2.jpg")) {
            File file = new File(app.getFilesDir(), name);
            try (FileOutputStream os = new FileOutputStream(file)) {
                Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, os);
            }
            pictures.add(file.getPath());
        }
        // a first picked path that no longer reads is left out of the video, the list and the cover
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        ArrayList<String> picked = new ArrayList<>(pictures);
        // The missing path goes first, so the asserts show that the first readable picture becomes
        // the cover.
        picked.add(0, new File(app.getFilesDir(), "gone.jpg").getPath());
        Intent intent = new Intent(app, TCPictureJoinActivity.class)
                .putStringArrayListExtra(TCPictureJoinActivity.PIC_PATHLIST_KEY, picked);
        TCPictureJoinActivity activity = Robolectric.buildActivity(TCPictureJoinActivity.class, intent).setup().get();

        activity.findViewById(R.id.ugckit_title_right).performClick();
        waitFor(activity::isFinishing);

        Intent data = shadowOf(activity).getResultIntent();
        // The returned list holds only the two readable pictures.
        assertEquals(pictures, data.getStringArrayListExtra(TCPictureJoinActivity.PIC_PATHLIST_KEY));
        assertEquals(pictures.get(0), data.getStringExtra("coverpath"));
        UGCKitResult result = (UGCKitResult) data.getSerializableExtra("video_result");
        // The two readable pictures yield a 6000 ms video with a non-empty output file.
        assertEquals(6000, result.duration);
        assertTrue(new File(result.outputPath).length() > 0);
    }
}
