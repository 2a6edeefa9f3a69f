/*
 * setVideoInfo reads the file's duration and rotation and resets VideoCutView to the whole video.
 * It then pushes that range to VideoEditerSDK and asks the editor for THUMBNAIL_COUNT thumbnails,
 * which are added on the main thread. Later range changes from the view come back through
 * onRangeChanged, which updates VideoEditerSDK and the label each time.
 */
package com.tencent.qcloud.ugckit.module.cut;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.component.slider.VideoCutView;
import com.tencent.qcloud.ugckit.module.effect.VideoEditerSDK;
import com.tencent.ugc.TXVideoEditer;

import java.io.IOException;

/**
 * The range picker of the cutter: thumbnails from the editor, the chosen range kept in
 * VideoEditerSDK and shown as seconds.
 */
public class VideoCutLayout extends LinearLayout implements VideoCutView.OnRangeChangeListener {
    private static final int THUMBNAIL_COUNT = 10;

    private final TextView mTvChoose;
    private final VideoCutView mVideoCutView;
    /**
     * Thumbnail callbacks are posted here so the view is only touched on the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private int mRotation;

    public VideoCutLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.ugckit_video_cut_layout, this);
        mTvChoose = findViewById(R.id.ugckit_tv_choose_duration);
        mVideoCutView = findViewById(R.id.ugckit_video_cut_view);
        mVideoCutView.setOnRangeChangeListener(this);
    }

    public VideoCutView getVideoCutView() {
        return mVideoCutView;
    }

    /** Rotation of the video in degrees, from its metadata. */
    public int getmRotation() {
        return mRotation;
    }

    /** Reads duration and rotation, selects the whole video and loads its thumbnails. */
    public void setVideoInfo(String videoPath) {
        long durationMs = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            durationMs = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            mRotation = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        } catch (RuntimeException e) {
            mRotation = 0;
        } finally {
            try {
                // Errors from release are ignored so setup still goes on with the values already
                // read.
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
        mVideoCutView.setMediaDuration(durationMs, THUMBNAIL_COUNT);
        // setMediaDuration does not notify the listener, so the full range is pushed to the SDK
        // and the label directly here.
        onRangeChanged(0, durationMs);

        TXVideoEditer editer = VideoEditerSDK.getInstance().getEditer();
        // No thumbnails are requested without an editor or a known duration.
        if (editer != null && durationMs > 0) {
            editer.getThumbnail(THUMBNAIL_COUNT, 100, 100, true,
                    (index, timeMs, bitmap) -> mMainHandler.post(() -> mVideoCutView.addThumbnail(bitmap)));
        }
    }

    @Override
    public void onRangeChanged(long startMs, long endMs) {
        VideoEditerSDK.getInstance().setCutterStartTime(startMs, endMs);
        // The label shows seconds; e.g. a range of 0 to 12500 ms shows 12.5.
        mTvChoose.setText(getContext().getString(R.string.ugckit_video_cut_choose, (endMs - startMs) / 1000f));
    }

    private static long parse(String value) {
        try {
            // Missing or non-numeric metadata reads as 0.
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
