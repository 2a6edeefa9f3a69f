/*
 * Exposes typed references to the top bar, the filter container FrameLayout and the done TextView
 * of the chatmate_find_mate_filter_activity layout. Instances come from inflate, which lets
 * DataBindingUtil create the subclass registered for this layout, and that subclass fills the
 * final fields.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeim.R;

public abstract class ChatmateFindMateFilterActivityBinding extends ViewDataBinding {

    @NonNull
    public final com.bralatec.lib_common.widget.WidgetTopBar widgetTopBar;

    @NonNull
    public final android.widget.FrameLayout chatmateFilterContainer;

    @NonNull
    public final android.widget.TextView chatmateTvFilterDone;

    /**
     * Keeps the three views handed in by the subclass. They cannot be reassigned afterwards.
     */
    protected ChatmateFindMateFilterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.bralatec.lib_common.widget.WidgetTopBar widgetTopBar, android.widget.FrameLayout chatmateFilterContainer, android.widget.TextView chatmateTvFilterDone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.widgetTopBar = widgetTopBar;
        this.chatmateFilterContainer = chatmateFilterContainer;
        this.chatmateTvFilterDone = chatmateTvFilterDone;
    }

    @NonNull
    public static ChatmateFindMateFilterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result type is inferred from the return type, so whatever binding DataBindingUtil
        // builds for this layout id is cast to this class on return.
        return DataBindingUtil.inflate(inflater, R.layout.chatmate_find_mate_filter_activity, root, attachToRoot);
    }
}
