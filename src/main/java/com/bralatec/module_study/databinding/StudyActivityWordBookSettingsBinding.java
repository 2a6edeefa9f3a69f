/*
 * Gives typed access to the word book settings screen, which holds a top bar, a tab strip and a
 * view pager. The three final fields are filled once by the subclass constructor from views it
 * finds by id. Callers get an instance by inflating the layout through inflate, or by attaching to
 * a view tree that was already inflated through bind.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.R;

public abstract class StudyActivityWordBookSettingsBinding extends ViewDataBinding {

    @NonNull
    public final com.bralatec.lib_common.widget.WidgetTopBar widgetTopBar;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * The three views arrive already cast and are only stored here. _localFieldCount is the number
     * of observed fields, and the subclass passes 0 for it.
     */
    protected StudyActivityWordBookSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.bralatec.lib_common.widget.WidgetTopBar widgetTopBar, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.widgetTopBar = widgetTopBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static StudyActivityWordBookSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.study_activity_word_book_settings, root, attachToRoot);
    }

    /**
     * DataBindingUtil returns the binding already stored on the view if there is one, so two calls
     * on the same view give the same instance.
     */
    public static StudyActivityWordBookSettingsBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
