/*
 * Drives GalleryActivity under Robolectric against a fake media store. The nested Media provider
 * answers image and video queries from two static lists, and addMedia writes a small file into the
 * cache DCIM folder and appends its row. setUp clears both lists and adds three JPEG pictures
 * before each test. The tests wait until the grid adapter lists all three, then check that picks
 * follow tap order and stop at the max-count extra, what result done returns, and that the list is
 * filled again after a change to landscape.
 */
package com.bralatec.lib_gallery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.flo_app.AppDriver;
import com.bralatec.lib_base.bean.gallery.GalleryItem;
import com.bralatec.module_publish.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    /** The device's media store: pictures and videos the tests put in the app's cache folder. */
    public static class Media extends ContentProvider {
        /**
         * The rows are static, so every provider instance and every test shares them; setUp clears
         * both lists, and each map is keyed by MediaStore column name.
         */
        public static final List<Map<String, Object>> images = new ArrayList<>();
        public static final List<Map<String, Object>> videos = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Nullable
        @Override
        public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
            // Builds the cursor with exactly the requested columns; a column missing from a row's
            // map comes back as a null cell.
            MatrixCursor c = new MatrixCursor(projection);
            // Any URI other than the external image or video collection gets an empty cursor;
            // selection, arguments and sort order are ignored, so rows come back in the order they
            // were added.
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) || uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                for (Map<String, Object> row : uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) ? images : videos) {
                    Object[] values = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        values[i] = row.get(projection[i]);
                    }
                    c.addRow(values);
                }
            }
            return c;
        }

        @Nullable
        @Override
        public String getType(@NonNull Uri uri) {
            return null;
        }

        @Nullable
        @Override
        public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
            return null;
        }

        @Override
        public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
            return 0;
        }
    }

    /** Puts a file of the given type (pictures 640x480, videos 3 s) into the device's media store. */
    public static File addMedia(String name, String mimeType) throws IOException {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM");
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{1, 2, 3, (byte) name.length()});
        }
        boolean video = mimeType.startsWith("video");
        List<Map<String, Object>> rows = video ? Media.videos : Media.images;
        Map<String, Object> row = new HashMap<>();
        // The id is one more than the row count of both lists, so ids stay unique across pictures
        // and videos: after setUp clears the lists, p3.jpg gets 3.
        row.put(MediaStore.MediaColumns._ID, Media.images.size() + Media.videos.size() + 1);
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, f.getName());
        row.put(MediaStore.MediaColumns.DATA, f.getAbsolutePath());
        row.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        row.put(MediaStore.MediaColumns.SIZE, f.length());
        // The size is read before the add, so each later row of the same kind gets a smaller date:
        // p1 gets 1000, p2 999 and p3 998.
        row.put(MediaStore.MediaColumns.DATE_ADDED, 1000L - rows.size());
        row.put(MediaStore.MediaColumns.DATE_MODIFIED, 1000L - rows.size());
        row.put(MediaStore.MediaColumns.WIDTH, 640);
        row.put(MediaStore.MediaColumns.HEIGHT, 480);
        // Only videos carry a duration of 3000 ms; for pictures the key maps to null, which the
        // cursor returns as a null cell.
        row.put(MediaStore.Video.Media.DURATION, video ? 3000L : null);
        rows.add(row);
        // Registers the provider for the MediaStore authority again after each addition; the rows
        // live in the static lists, so a new provider instance still sees them.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        return f;
    }

    @Before
    public void setUp() throws IOException {
        Media.videos.clear();
        Media.images.clear();
        // Adds p1.jpg to p3.jpg, with ids 1 to 3 and dates 1000 down to 998.
        for (int i = 1; i <= 3; i++) {
            addMedia("p" + i + ".jpg", "image/jpeg");
        }
    }

    /**
     * Hands the condition to AppDriver.idleUntil with a 50 ms duration, so the media loading can
     * finish before anything is asserted.
     */
    private static void waitFor(BooleanSupplier done) {
        AppDriver.idleUntil("the condition", Duration.ofMillis(50), done);
    }

    /**
     * Measures and lays out the grid at 1080x1920 on every call so that view holders exist;
     * without a layout pass, findViewHolderForAdapterPosition has no holders to return.
     */
    private static RecyclerView grid(Activity a) {
        RecyclerView rv = a.findViewById(R.id.gallery_list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** The device's pictures are listed; two are picked in tap order, up to the maximum. */
    @SuppressWarnings("unchecked")
    @Test
    public void picksPicturesInTapOrderUpToMaximum() {
        // An empty list of already picked items is passed in, so picking starts from none.
        ArrayList<GalleryItem> given = new ArrayList<>();
        ActivityController<GalleryActivity> c = Robolectric.buildActivity(GalleryActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
                        .putExtra(GalleryActivity.PARAM_ITEMS_KEY, given)
                        .putExtra(GalleryActivity.PARAM_MAX_COUNT_KEY, 2)).setup();
        GalleryActivity a = c.get();
        waitFor(() -> grid(a).getAdapter().getItemCount() == 3);
        assertEquals("全部", ((TextView) a.findViewById(R.id.gallery_folder)).getText().toString());

        // Taps position 2 and then position 0; the result checks below expect p3.jpg at position 2
        // and p1.jpg at position 0.
        grid(a).findViewHolderForAdapterPosition(2).itemView.performClick();
        grid(a).findViewHolderForAdapterPosition(0).itemView.performClick();
        // the maximum is reached: a third tap picks nothing
        grid(a).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("完成(2/2)", ((TextView) a.findViewById(R.id.gallery_done)).getText().toString());
        // The first tapped picture, at position 2, shows its pick number 1 in its check view.
        assertEquals("1", ((TextView) grid(a).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.gallery_item_check)).getText().toString());

        a.findViewById(R.id.gallery_done).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The result lists the picks in tap order: p3 first, then p1 with order "2".
        List<GalleryItem> picked = (List<GalleryItem>) shadowOf(a).getResultIntent().getSerializableExtra(GalleryActivity.RESULT_KEY);
        assertEquals(2, picked.size());
        assertTrue(picked.get(0).path.endsWith("p3.jpg"));
        assertTrue(picked.get(1).path.endsWith("p1.jpg"));
        assertEquals("2", picked.get(1).order);
    }

    /** The device turned while the pictures show, they show again on the rebuilt page. */
    @Test
    public void turningTheDeviceKeepsThePicturesListed() {
        ActivityController<GalleryActivity> c = Robolectric.buildActivity(GalleryActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)).setup();
        waitFor(() -> grid(c.get()).getAdapter().getItemCount() == 3);

        // Switching to landscape and recreating the activity builds a new instance, which must
        // load the three pictures into its own grid again.
        RuntimeEnvironment.setQualifiers("+land");
        c.recreate();
        GalleryActivity turned = c.get();
        waitFor(() -> grid(turned).getAdapter().getItemCount() == 3);
    }
}
