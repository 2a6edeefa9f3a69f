/*
 * Offers typed ways to build a binding for the video_room_user_footer_item_fullscreen layout:
 * fresh inflation, with an optional parent and attach choice, or binding a view that was inflated
 * from it earlier. All three hand the default DataBindingComponent to the library.
 */
package com.bralatec.module_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_video.R;

public abstract class VideoRoomUserFooterItemFullscreenBinding extends ViewDataBinding {
    protected VideoRoomUserFooterItemFullscreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VideoRoomUserFooterItemFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VideoRoomUserFooterItemFullscreenBinding>inflateInternal(inflater, R.layout.video_room_user_footer_item_fullscreen, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoRoomUserFooterItemFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view is returned detached and its root layout
        // params are not applied against a parent.
        return inflate(inflater, null, false);
    }

    public static VideoRoomUserFooterItemFullscreenBinding bind(@NonNull View view) {
        // The result is cast to this type, and the call uses this layout's resource id.
        return (VideoRoomUserFooterItemFullscreenBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_room_user_footer_item_fullscreen);
    }
}
