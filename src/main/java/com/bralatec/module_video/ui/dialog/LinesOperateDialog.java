/*
 * Shows a bubble dialog whose content is inflated from video_dialog_lines_operate;
 * setClickListener wires its three actions to one listener.
 */
package com.bralatec.module_video.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bralatec.module_video.R;
import com.xujiaji.happybubble.BubbleDialog;

/**
 * The bubble menu of a subtitle line: share, copy, and play the video from that line.
 */
public class LinesOperateDialog extends BubbleDialog {

    private final View mContent;

    public LinesOperateDialog(Context context) {
        super(context);
        mContent = LayoutInflater.from(context).inflate(R.layout.video_dialog_lines_operate, null);
        setBubbleContentView(mContent);
    }

    /**
     * One listener serves share, copy and sync; it must tell them apart by view id, and calling
     * again replaces it on all three.
     */
    public void setClickListener(View.OnClickListener listener) {
        mContent.findViewById(R.id.tv_lines_pop_share).setOnClickListener(listener);
        mContent.findViewById(R.id.tv_lines_pop_copy).setOnClickListener(listener);
        mContent.findViewById(R.id.tv_lines_pop_sync).setOnClickListener(listener);
    }
}
