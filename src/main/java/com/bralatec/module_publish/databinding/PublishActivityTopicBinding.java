/*
 * Exposes sixteen views of the publish_activity_topic layout as public final fields, filled once
 * by the constructor, plus the inflate and bind entry points through DataBindingUtil's default
 * component. Callers reach the EditText, the three RecyclerViews, the TextView, the FrameLayout
 * and the WidgetTopBar directly through these fields. The binding itself declares no variables.
 */
package com.bralatec.module_publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.lib_common.widget.WidgetTopBar;
import com.bralatec.module_publish.R;

public abstract class PublishActivityTopicBinding extends ViewDataBinding {
    /**
     * Several fields are typed as plain View, so callers needing a subtype's methods must cast
     * them.
     */
    @NonNull
    public final View commentParent;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final View llSelected;

    @NonNull
    public final FrameLayout neterror;

    @NonNull
    public final View publishBottomChangeParent;

    @NonNull
    public final View publishBtnAddLabel;

    @NonNull
    public final View publishHotLayout;

    @NonNull
    public final View publishHotSearchTitle;

    @NonNull
    public final RecyclerView publishTopicHotList;

    @NonNull
    public final RecyclerView publishTopicPickedList;

    @NonNull
    public final View publishTopicReload;

    @NonNull
    public final View publishTopicSearchLayout;

    @NonNull
    public final RecyclerView publishTopicSearchRecycler;

    @NonNull
    public final View publishTopicSearchState;

    @NonNull
    public final TextView tvSelected;

    @NonNull
    public final WidgetTopBar widgetTopBar;

    /**
     * Parameters after _localFieldCount are assigned to the fields of the same name. Callers must
     * pass them in exactly this order: several share the type View, so a swap would compile but
     * wire the wrong view.
     */
    protected PublishActivityTopicBinding(Object _bindingComponent, View _root, int _localFieldCount, View commentParent, EditText etSearch, View llSelected, FrameLayout neterror, View publishBottomChangeParent, View publishBtnAddLabel, View publishHotLayout, View publishHotSearchTitle, RecyclerView publishTopicHotList, RecyclerView publishTopicPickedList, View publishTopicReload, View publishTopicSearchLayout, RecyclerView publishTopicSearchRecycler, View publishTopicSearchState, TextView tvSelected, WidgetTopBar widgetTopBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentParent = commentParent;
        this.etSearch = etSearch;
        this.llSelected = llSelected;
        this.neterror = neterror;
        this.publishBottomChangeParent = publishBottomChangeParent;
        this.publishBtnAddLabel = publishBtnAddLabel;
        this.publishHotLayout = publishHotLayout;
        this.publishHotSearchTitle = publishHotSearchTitle;
        this.publishTopicHotList = publishTopicHotList;
        this.publishTopicPickedList = publishTopicPickedList;
        this.publishTopicReload = publishTopicReload;
        this.publishTopicSearchLayout = publishTopicSearchLayout;
        this.publishTopicSearchRecycler = publishTopicSearchRecycler;
        this.publishTopicSearchState = publishTopicSearchState;
        this.tvSelected = tvSelected;
        this.widgetTopBar = widgetTopBar;
    }

    @NonNull
    public static PublishActivityTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; when false, root only supplies layout
        // parameters.
        return ViewDataBinding.<PublishActivityTopicBinding>inflateInternal(inflater, R.layout.publish_activity_topic, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PublishActivityTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the layout's root gets no parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    public static PublishActivityTopicBinding bind(@NonNull View view) {
        // view must be the root of a publish_activity_topic layout; the result is cast to this
        // type.
        return (PublishActivityTopicBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.publish_activity_topic);
    }
}
