/*
 * Holds twenty-two views of the publish_activity_v2 layout as public final fields set once in the
 * constructor. It also provides the inflate and bind entry points, which create the binding
 * through DataBindingUtil's default component. Callers drive the EditText, the two RecyclerViews,
 * the two ImageViews and the five TextViews directly through these fields. No bindable variables
 * are declared.
 */
package com.bralatec.module_publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.module_publish.R;

public abstract class PublishActivityV2Binding extends ViewDataBinding {
    /**
     * Twelve of the fields are typed as plain View, so only View methods, such as those for
     * visibility and click listeners, are available without a cast.
     */
    @NonNull
    public final View clickVideoCover;

    @NonNull
    public final View lineCourse;

    @NonNull
    public final RecyclerView publishAddonList;

    @NonNull
    public final View publishAtPeople;

    @NonNull
    public final View publishDeleteVideo;

    @NonNull
    public final EditText publishEdit;

    @NonNull
    public final View publishExit;

    @NonNull
    public final ImageView publishIconShowState;

    @NonNull
    public final View publishQuitSelectCourse;

    @NonNull
    public final View publishSelectCourse;

    @NonNull
    public final TextView publishSelectLocation;

    @NonNull
    public final View publishSelectLocationContainer;

    @NonNull
    public final TextView publishSelectShowState;

    @NonNull
    public final TextView publishSubmit;

    @NonNull
    public final View publishTopic;

    @NonNull
    public final RecyclerView publishTopicList;

    @NonNull
    public final TextView publishTvSelectCourseName;

    @NonNull
    public final View publishVideoContainer;

    @NonNull
    public final ImageView publishVideoCorver;

    @NonNull
    public final View publishVideoLayout;

    @NonNull
    public final View rlPublishShowState;

    @NonNull
    public final TextView tvTextLength;

    /**
     * Each parameter after _localFieldCount goes to the field of the same name, in declaration
     * order. Twelve of the parameters are typed View, so a misordered call still compiles but
     * binds the wrong views.
     */
    protected PublishActivityV2Binding(Object _bindingComponent, View _root, int _localFieldCount, View clickVideoCover, View lineCourse, RecyclerView publishAddonList, View publishAtPeople, View publishDeleteVideo, EditText publishEdit, View publishExit, ImageView publishIconShowState, View publishQuitSelectCourse, View publishSelectCourse, TextView publishSelectLocation, View publishSelectLocationContainer, TextView publishSelectShowState, TextView publishSubmit, View publishTopic, RecyclerView publishTopicList, TextView publishTvSelectCourseName, View publishVideoContainer, ImageView publishVideoCorver, View publishVideoLayout, View rlPublishShowState, TextView tvTextLength) {
        // _localFieldCount is forwarded to ViewDataBinding as the number of observed fields the
        // subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.clickVideoCover = clickVideoCover;
        this.lineCourse = lineCourse;
        this.publishAddonList = publishAddonList;
        this.publishAtPeople = publishAtPeople;
        this.publishDeleteVideo = publishDeleteVideo;
        this.publishEdit = publishEdit;
        this.publishExit = publishExit;
        this.publishIconShowState = publishIconShowState;
        this.publishQuitSelectCourse = publishQuitSelectCourse;
        this.publishSelectCourse = publishSelectCourse;
        this.publishSelectLocation = publishSelectLocation;
        this.publishSelectLocationContainer = publishSelectLocationContainer;
        this.publishSelectShowState = publishSelectShowState;
        this.publishSubmit = publishSubmit;
        this.publishTopic = publishTopic;
        this.publishTopicList = publishTopicList;
        this.publishTvSelectCourseName = publishTvSelectCourseName;
        this.publishVideoContainer = publishVideoContainer;
        this.publishVideoCorver = publishVideoCorver;
        this.publishVideoLayout = publishVideoLayout;
        this.rlPublishShowState = rlPublishShowState;
        this.tvTextLength = tvTextLength;
    }

    @NonNull
    public static PublishActivityV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false returns it detached, with root
        // only shaping its layout parameters.
        return ViewDataBinding.<PublishActivityV2Binding>inflateInternal(inflater, R.layout.publish_activity_v2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PublishActivityV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the layout's root unattached and without parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    public static PublishActivityV2Binding bind(@NonNull View view) {
        // Must be given the root view of a publish_activity_v2 layout. The returned binding is
        // cast to this type and carries no @NonNull promise.
        return (PublishActivityV2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.publish_activity_v2);
    }
}
