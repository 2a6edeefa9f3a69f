/*
 * Typed access to the video_fragment_drama_series_item_v4 layout. Five id-bearing views are held
 * as public final fields set once by the constructor: two RecyclerViews, a SmartRefreshLayout, a
 * RefreshSlideLayout and a FrameLayout. Both inflate overloads and bind go through ViewDataBinding
 * with the default component. The subclass supplies the views in constructor-parameter order.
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

public abstract class VideoFragmentDramaSeriesItemV4Binding extends ViewDataBinding {
    /**
     * recyclerView and rvVideoDramaSeriesItem share a type, so only the constructor's parameter
     * order keeps them apart.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Holds the SmartRefreshLayout found under the refresh_drama id.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshDrama;

    @NonNull
    public final com.bralatec.lib_common.widget.RefreshSlideLayout refreshSlideLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvVideoDramaSeriesItem;

    /**
     * Typed as a FrameLayout; the subclass casts its slot to that type.
     */
    @NonNull
    public final android.widget.FrameLayout searchSnippetRecommendParent;

    /**
     * The order of these five parameters must match the slots the subclass casts. Swapping the two
     * RecyclerView parameters would compile but expose the wrong lists.
     */
    protected VideoFragmentDramaSeriesItemV4Binding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            com.scwang.smart.refresh.layout.SmartRefreshLayout refreshDrama,
            com.bralatec.lib_common.widget.RefreshSlideLayout refreshSlideLayout,
            androidx.recyclerview.widget.RecyclerView rvVideoDramaSeriesItem,
            android.widget.FrameLayout searchSnippetRecommendParent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshDrama = refreshDrama;
        this.refreshSlideLayout = refreshSlideLayout;
        this.rvVideoDramaSeriesItem = rvVideoDramaSeriesItem;
        this.searchSnippetRecommendParent = searchSnippetRecommendParent;
    }

    @NonNull
    public static VideoFragmentDramaSeriesItemV4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates video_fragment_drama_series_item_v4 with the default component; attachToRoot
        // decides whether the view joins root.
        return ViewDataBinding.<VideoFragmentDramaSeriesItemV4Binding>inflateInternal(inflater, R.layout.video_fragment_drama_series_item_v4, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoFragmentDramaSeriesItemV4Binding inflate(@NonNull LayoutInflater inflater) {
        // The view is returned detached, and layout_ attributes on its root are not resolved
        // without a parent.
        return inflate(inflater, null, false);
    }

    public static VideoFragmentDramaSeriesItemV4Binding bind(@NonNull View view) {
        // The view should be the root of this layout; the result is cast.
        return (VideoFragmentDramaSeriesItemV4Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_fragment_drama_series_item_v4);
    }
}
