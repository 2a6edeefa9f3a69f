package com.bralatec.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bralatec.lib_base.extension.ImageViewExtKt;
import com.bralatec.lib_common.R;

/**
 * A round avatar filling the layout, with room for a pendant frame drawn over it.
 */
public class PendantAvatarWrapperLayout extends FrameLayout {
    private final ImageView avatarView;

    public PendantAvatarWrapperLayout(Context context) {
        this(context, null);
    }

    public PendantAvatarWrapperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatarView = new ImageView(context);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(avatarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Relative urls go through UrlUtils; a missing avatar shows the default one.
     */
    public void displayAvatar(String url) {
        int placeholder = R.mipmap.common_default_avatar;
        ImageViewExtKt.load(avatarView, url, placeholder, placeholder, placeholder, true);
    }
}
