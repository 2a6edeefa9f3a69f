/*
 * Sizes a picture message's image view from the width and height stored in the image body, then
 * loads the local file into it with Glide. showImage writes getImageShowSize's result into the
 * view's existing layout params and requests a layout before loading the image.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;

/**
 * Size and loading of a picture message in the chat list.
 */
public class EaseImageUtils {

    private static final int MAX_SIDE_DP = 150;
    private static final int MIN_SIDE_DP = 60;

    /**
     * The picture's shown size: its longer side fits MAX_SIDE_DP with the aspect kept; a picture
     * of unknown size shows square.
     */
    public static ViewGroup.LayoutParams getImageShowSize(Context context, EMMessage message) {
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels; at density 2 this gives a max of 300 px and a min of 120 px.
        int max = (int) (MAX_SIDE_DP * density);
        int min = (int) (MIN_SIDE_DP * density);
        EMImageMessageBody body = (EMImageMessageBody) message.getBody();
        int width = body.getWidth();
        int height = body.getHeight();
        if (width <= 0 || height <= 0) {
            return new ViewGroup.LayoutParams(max, max);
        }
        // Example at density 2 with a 600x200 picture: scale is 300/600 = 0.5, giving 300x100. The
        // height is then raised to the 120 min, giving 300x120, so very thin pictures do not keep
        // their aspect.
        float scale = (float) max / Math.max(width, height);
        return new ViewGroup.LayoutParams(Math.max(min, (int) (width * scale)), Math.max(min, (int) (height * scale)));
    }

    public static void showImage(Context context, ImageView imageView, EMMessage message) {
        ViewGroup.LayoutParams size = getImageShowSize(context, message);
        // Changes the view's current layout params in place, so the view must already have them.
        imageView.getLayoutParams().width = size.width;
        imageView.getLayoutParams().height = size.height;
        imageView.requestLayout();
        Glide.with(context).load(((EMImageMessageBody) message.getBody()).getLocalUri()).into(imageView);
    }
}
