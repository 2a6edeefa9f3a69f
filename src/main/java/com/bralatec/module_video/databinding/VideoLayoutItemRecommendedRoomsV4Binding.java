/*
 * Provides typed inflate and bind entry points for the video_layout_item_recommended_rooms_v4
 * layout. Both inflate overloads build the view tree through inflateInternal with the default
 * binding component. bind recovers the binding of a view already inflated from this layout, using
 * the layout id to select the binding type, and casts the result.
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

public abstract class VideoLayoutItemRecommendedRoomsV4Binding extends ViewDataBinding {
    protected VideoLayoutItemRecommendedRoomsV4Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VideoLayoutItemRecommendedRoomsV4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VideoLayoutItemRecommendedRoomsV4Binding>inflateInternal(inflater, R.layout.video_layout_item_recommended_rooms_v4, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoLayoutItemRecommendedRoomsV4Binding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned detached because no parent is passed and attachToRoot is false.
        return inflate(inflater, null, false);
    }

    public static VideoLayoutItemRecommendedRoomsV4Binding bind(@NonNull View view) {
        return (VideoLayoutItemRecommendedRoomsV4Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_layout_item_recommended_rooms_v4);
    }
}
