/*
 * Robolectric tests of the sticker fragment in the single-picture editor, hosted by Host, which
 * builds the timeline, overlay, panel, play control and bottom view the fragment asks for through
 * SinglePicActivityInterface. setUp clears the shared TCPasterViewInfoManager and writes sticker
 * lists, an animated config and PNGs into the app's external files folder, where the fragment
 * reads them. Each test opens a Host, waits for the panel list to load, taps choices and checks
 * the overlay views, the saved start and end times and the range sliders on the timeline. Because
 * the manager is a singleton, a second Host opened in the same test rebuilds the stickers the
 * first one saved.
 */
package com.tencent.qcloud.ugckit.module.effect.paster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.flo_app.AppDriver;
import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.component.floatlayer.FloatLayerViewGroup;
import com.tencent.qcloud.ugckit.component.timeline.RangeSliderViewContainer;
import com.tencent.qcloud.ugckit.listener.SinglePicActivityInterface;
import com.tencent.qcloud.ugckit.module.effect.PlayControlLayout;
import com.tencent.qcloud.ugckit.module.effect.TimeLineView;
import com.tencent.qcloud.ugckit.module.effect.paster.view.PasterPannel;
import com.tencent.qcloud.ugckit.module.effect.paster.view.PasterView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class TCSinglePicPasterFragmentTest {

    /** The single-picture editor screen's part: timeline, overlay, paster panel and play control. */
    public static class Host extends FragmentActivity implements SinglePicActivityInterface {
        TimeLineView timeLine;
        PasterPannel panel;
        FloatLayerViewGroup overlay;
        PlayControlLayout playControl;
        View bottomSetting;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            overlay = new FloatLayerViewGroup(this, null);
            root.addView(overlay, new LinearLayout.LayoutParams(1080, 1000));
            timeLine = new TimeLineView(this, null);
            // The 10000 length is the 10 s timeline that start and end times are measured against,
            // so 9500 plus one second would pass its end.
            timeLine.initVideoProgressLayout(10000);
            root.addView(timeLine, new LinearLayout.LayoutParams(1000, 60));
            playControl = new PlayControlLayout(this, null);
            root.addView(playControl);
            panel = new PasterPannel(this, null);
            root.addView(panel);
            bottomSetting = new View(this);
            root.addView(bottomSetting, new LinearLayout.LayoutParams(100, 10));
            FrameLayout container = new FrameLayout(this);
            // A generated id lets the fragment transaction target this container.
            container.setId(View.generateViewId());
            root.addView(container);
            setContentView(root);
            // After a recreate the fragment manager restores the fragment itself, so adding it
            // again would leave two copies.
            if (savedInstanceState == null) {
                // commitNow attaches the fragment before setup returns, so it has already read the
                // host's views when the test continues.
                getSupportFragmentManager().beginTransaction().add(container.getId(), new TCSinglePicPasterFragment()).commitNow();
            }
        }

        @Override
        public TimeLineView getTimeLineView() {
            return timeLine;
        }

        @Override
        public PasterPannel getPasterPanel() {
            return panel;
        }

        @Override
        public FloatLayerViewGroup getPasterFloatLayerViewGroup() {
            return overlay;
        }

        @Override
        public PlayControlLayout getPlayControlLayout() {
            return playControl;
        }

        @Override
        public View getBottomSetting() {
            return bottomSetting;
        }
    }

    /**
     * The app's external files folder; the saved sticker paths are asserted against files under
     * it.
     */
    private File files;

    @Before
    public void setUp() throws IOException {
        // The manager is a singleton, so stickers saved by a previous test would otherwise show up
        // here.
        TCPasterViewInfoManager.getInstance().clear();
        files = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        // the paster folders as the app copies them out of its assets
        write("paster/pasterList.json", "{\"pasterList\":[{\"name\":\"star\",\"icon\":\"star/icon.png\"}]}");
        // Each PNG has its own size so the asserts can tell which picture was used: icon 20, star
        // 100, and frames 40 and 60.
        png("paster/star/icon.png", 20);
        png("paster/star/star.png", 100);
        write("AnimatedPaster/pasterList.json", "{\"pasterList\":[{\"name\":\"wave\",\"icon\":\"wave/icon.png\"}]}");
        // count 2 matches the two frames, f0 and f1, written below.
        write("AnimatedPaster/wave/config.json", "{\"name\":\"wave\",\"count\":2,\"period\":200,\"width\":80,\"height\":60,"
                + "\"keyframe\":2,\"frameArray\":[{\"picture\":\"f0\"},{\"picture\":\"f1\"}]}");
        png("AnimatedPaster/wave/icon.png", 20);
        png("AnimatedPaster/wave/f0.png", 40);
        png("AnimatedPaster/wave/f1.png", 60);
    }

    private void write(String path, String text) throws IOException {
        File file = new File(files, path);
        // mkdirs creates the nested sticker folder; if it fails, the FileOutputStream below
        // throws.
        file.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(file)) {
            os.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void png(String path, int size) throws IOException {
        File file = new File(files, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(file)) {
            // A square, blank bitmap of the given side; the quality argument has no effect for
            // PNG, which is lossless.
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }

    private static void waitFor(BooleanSupplier done) {
        AppDriver.idleUntil("the condition", Duration.ofMillis(100), done);
    }

    private static void layout(View view, int width, int height) {
        // Both specs are EXACTLY, so the view gets this size without a real screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    private static RecyclerView.ViewHolder item(RecyclerView list, int position) {
        // A RecyclerView creates its view holders only during layout, so without this the lookup
        // returns null; it also returns null for a position with no item.
        layout(list, 1000, 200);
        return list.findViewHolderForAdapterPosition(position);
    }

    private Host open() throws InterruptedException {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        RecyclerView choices = host.panel.findViewById(R.id.ugckit_paster_list);
        // The list loads asynchronously; a count of 1 is the single "star" entry from
        // pasterList.json.
        waitFor(() -> choices.getAdapter().getItemCount() == 1);
        return host;
    }

    @Test
    public void placesStickerForOneSecondAtPlayheadAndDeletesIt() throws Exception {
        Host host = open();
        RecyclerView added = host.findViewById(R.id.paster_rv_list);
        // The panel stays hidden until the footer item is tapped.
        assertEquals(View.GONE, host.panel.getVisibility());

        // the footer "+" opens the panel; the static tab lists "star"
        item(added, 0).itemView.performClick();
        assertEquals(View.VISIBLE, host.panel.getVisibility());
        // The playhead is set to 2000, so the sticker runs from 2000 to 2000 + 1000 = 3000.
        host.timeLine.setCurrentTime(2000);
        // Tapping the choice closes the panel, adds one PasterView to the overlay and saves a
        // TCPasterViewInfo at index 0.
        item(host.panel.findViewById(R.id.ugckit_paster_list), 0).itemView.performClick();

        assertEquals(View.GONE, host.panel.getVisibility());
        assertEquals(1, host.overlay.getChildCount());
        PasterView view = (PasterView) host.overlay.getOperationView(0);
        assertEquals(PasterView.TYPE_CHILD_VIEW_PASTER, view.getChildType());
        // A width of 100 means the full star.png was placed, not the 20 px icon.
        assertEquals(100, view.getRotateBitmap().getWidth());
        TCPasterViewInfo info = TCPasterViewInfoManager.getInstance().get(0);
        assertEquals(new File(files, "paster/star/star.png").getPath(), info.getPasterPath());
        assertEquals(2000, info.getStartTime());
        assertEquals(3000, info.getEndTime());
        // The added list grows from the footer alone to one sticker plus the footer.
        assertEquals(2, added.getAdapter().getItemCount());

        // dragging the end of its range on the timeline to 5 s
        RangeSliderViewContainer range = host.timeLine.getVideoProgressController().getRangeSliderView(1, 0);
        // At 1000 px for the 10 s timeline, 100 px is one second: the touch goes down at x 300,
        // the 3 s end, and lifts at x 500, so the end becomes 5000 while the start stays at 2000.
        layout(range, 1000, 60);
        long now = SystemClock.uptimeMillis();
        // DOWN and UP share one timestamp and there is no MOVE between them; the jump in x alone
        // moves the end.
        range.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 30, 0));
        range.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 500, 30, 0));
        assertEquals(2000, TCPasterViewInfoManager.getInstance().get(0).getStartTime());
        assertEquals(5000, TCPasterViewInfoManager.getInstance().get(0).getEndTime());

        // Deleting the selected sticker removes its overlay view, its saved info, its list item
        // and its range slider, as the four asserts check.
        host.findViewById(R.id.iv_del).performClick();
        assertEquals(0, host.overlay.getChildCount());
        assertEquals(0, TCPasterViewInfoManager.getInstance().getSize());
        assertEquals(1, added.getAdapter().getItemCount());
        assertEquals(null, host.timeLine.getVideoProgressController().getRangeSliderView(1, 0));
    }

    @Test
    public void animatedStickerShowsKeyFrameAndComesBackOnReopen() throws Exception {
        Host host = open();
        // The animated tab reuses the same list id, which now shows "wave" from the AnimatedPaster
        // folder.
        host.panel.findViewById(R.id.ugckit_paster_tab_animated).performClick();
        RecyclerView choices = host.panel.findViewById(R.id.ugckit_paster_list);
        // 9500 leaves only 500 before the 10 s end, less than the one second a new sticker asks
        // for.
        host.timeLine.setCurrentTime(9500);
        item(choices, 0).itemView.performClick();

        PasterView view = (PasterView) host.overlay.getOperationView(0);
        assertEquals(PasterView.TYPE_CHILD_VIEW_ANIMATED_PASTER, view.getChildType());
        // keyframe 2 is the second picture, f1 (60 px)
        assertEquals(60, view.getRotateBitmap().getWidth());
        // a second from 9.5 s would run past the 10 s timeline: the range shrinks to nothing
        assertEquals(9500, view.getStartTime());
        assertEquals(9500, view.getEndTime());

        // the editor opened again rebuilds the sticker from what was saved
        Host again = open();
        // The new Host shares the singleton manager, so its fragment restores the one saved
        // sticker into the overlay.
        assertEquals(1, again.overlay.getChildCount());
        PasterView restored = (PasterView) again.overlay.getOperationView(0);
        assertEquals("wave", restored.getPasterName());
        // The restored path is the keyframe picture f1, the same one the first Host displayed.
        assertEquals(new File(files, "AnimatedPaster/wave/f1.png").getPath(), restored.getPasterPath());
        assertNotNull(again.timeLine.getVideoProgressController().getRangeSliderView(1, 0));
        // 2 is the restored sticker plus the footer.
        assertTrue(((RecyclerView) again.findViewById(R.id.paster_rv_list)).getAdapter().getItemCount() == 2);
    }
}
