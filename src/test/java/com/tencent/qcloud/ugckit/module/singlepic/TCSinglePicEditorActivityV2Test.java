/*
 * Robolectric walk-through of the single-picture editor. It writes a wide PNG, opens the editor on
 * it, goes through the subtitle and music screens and closes. The screens share state through the
 * TCSinglePicManager singleton, so the subtitle text set on one screen is read back from the
 * manager, and destroying the editor clears it.
 */
package com.tencent.qcloud.ugckit.module.singlepic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.tencent.qcloud.ugckit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class TCSinglePicEditorActivityV2Test {

    @Test
    public void editsPictureWithSubtitleAndMusicThenResetsOnClose() throws Exception {
        // 4000 by 2000 is larger than the image view and has a 2:1 shape, so the checks below can
        // tell it was scaled and kept its proportions.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pic.png");
        try (FileOutputStream os = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4000, 2000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TCSinglePicEditorActivityV2.class)
                .putExtra("fragment_single_pic", picture.getPath());
        ActivityController<TCSinglePicEditorActivityV2> controller =
                Robolectric.buildActivity(TCSinglePicEditorActivityV2.class, intent).setup();
        TCSinglePicEditorActivityV2 editor = controller.get();
        // Runs the work the editor posted during setup, such as decoding the picture, before the
        // view is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        // the picture is shown scaled down to the view, keeping its 2:1 shape
        ImageView image = editor.findViewById(R.id.imageView);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertTrue(shown.getWidth() <= image.getWidth());
        // The 0.02 tolerance absorbs rounding when the scaled sides become whole pixels.
        assertEquals(2.0, shown.getWidth() / (double) shown.getHeight(), 0.02);

        editor.findViewById(R.id.add_subtitle).performClick();
        Intent toSubtitle = shadowOf(editor).getNextStartedActivity();
        TCSinglePicSubtitleActivityV2 subtitle = Robolectric.buildActivity(TCSinglePicSubtitleActivityV2.class, toSubtitle).setup().get();
        ((EditText) subtitle.findViewById(R.id.ugckit_subtitle_edit)).setText("Nice to meet you\n\n  See you soon ");
        subtitle.findViewById(R.id.btn_ok).performClick();
        assertEquals("Nice to meet you\nSee you soon", TCSinglePicManager.getInstance().getAllTextEn());

        editor.findViewById(R.id.add_music).performClick();
        ShadowActivity.IntentForResult toMusic = shadowOf(editor).getNextStartedActivityForResult();
        // The music screen is started for result with request code 1, and that code is handed back
        // through receiveResult below.
        assertEquals(1, toMusic.requestCode);
        TCSinglePicMusicActivity music = Robolectric.buildActivity(TCSinglePicMusicActivity.class, toMusic.intent).setup().get();
        ListView list = music.findViewById(R.id.ugckit_music_list);
        // Picking the first entry with a null view finishes the music screen and leaves the
        // background music path empty.
        list.performItemClick(null, 0, 0);
        assertTrue(music.isFinishing());
        assertEquals("", TCSinglePicManager.getInstance().getBgmPath());
        // The editor gets RESULT_OK with no data Intent.
        shadowOf(editor).receiveResult(toMusic.intent, Activity.RESULT_OK, null);

        editor.findViewById(R.id.btn_ok).performClick();
        assertTrue(editor.isFinishing());
        // The shared state is reset only when the editor is destroyed; after isFinishing alone the
        // manager would still hold the values.
        controller.pause().stop().destroy();
        // closing the editor resets what the single-picture screens share
        assertEquals("", TCSinglePicManager.getInstance().getAllTextEn());
        assertEquals("", TCSinglePicManager.getInstance().getImagePath());
    }
}
