/*
 * Typed access to the chat background settings layout: the add-background view, the background
 * preview image, the list and the top bar. The static inflate and bind methods create or attach
 * the concrete ActivityChatbackgroundSettingBindingImpl through DataBindingUtil's default
 * component, and the views arrive as constructor arguments after the layout is mapped.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.lib_common.widget.WidgetTopBar;
import com.hyphenate.easeim.R;

public abstract class ActivityChatbackgroundSettingBinding extends ViewDataBinding {
    @NonNull
    public final View addBackground;

    @NonNull
    public final ImageView backgroundImageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final WidgetTopBar titleBar;

    /**
     * The four views come from the subclass in the order the layout mapping produces them.
     */
    protected ActivityChatbackgroundSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, View addBackground, ImageView backgroundImageView, RecyclerView recyclerView, WidgetTopBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addBackground = addBackground;
        this.backgroundImageView = backgroundImageView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityChatbackgroundSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same root and attachToRoot rules as LayoutInflater; returns the binding instead of the
        // view.
        return ViewDataBinding.<ActivityChatbackgroundSettingBinding>inflateInternal(inflater, R.layout.activity_chatbackground_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatbackgroundSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Not attached to any parent; the caller adds the root view.
        return inflate(inflater, null, false);
    }

    public static ActivityChatbackgroundSettingBinding bind(@NonNull View view) {
        // The view must be the root of activity_chatbackground_setting, or the cast fails.
        return (ActivityChatbackgroundSettingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_chatbackground_setting);
    }
}
