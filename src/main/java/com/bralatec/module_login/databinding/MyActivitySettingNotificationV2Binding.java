/*
 * Typed binding for my_activity_setting_notification_v2 that exposes fourteen child views as final
 * fields: ten LayoutTipsContentView rows, two LinearLayout containers and two TextView labels. The
 * concrete subclass resolves each view and passes it through the protected constructor in a fixed
 * order. Callers obtain instances only via inflate or bind.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_my.view.LayoutTipsContentView;
import com.bralatec.module_login.R;

public abstract class MyActivitySettingNotificationV2Binding extends ViewDataBinding {
    /**
     * Fields at, command, couponLose, courseStudy, follow, friend, makeMoney, message, news and
     * wordStudy share the LayoutTipsContentView type. A mix-up in constructor order therefore
     * still compiles and silently swaps rows.
     */
    @NonNull
    public final LayoutTipsContentView at;

    @NonNull
    public final LayoutTipsContentView command;

    @NonNull
    public final LayoutTipsContentView couponLose;

    @NonNull
    public final LayoutTipsContentView courseStudy;

    @NonNull
    public final LayoutTipsContentView follow;

    @NonNull
    public final LayoutTipsContentView friend;

    /**
     * llCourseStudyTime and llWordStudyTime are typed LinearLayout, and tvCourseStudyTime and
     * tvWordStudyTime are typed TextView; every other field is a LayoutTipsContentView.
     */
    @NonNull
    public final LinearLayout llCourseStudyTime;

    @NonNull
    public final LinearLayout llWordStudyTime;

    @NonNull
    public final LayoutTipsContentView makeMoney;

    @NonNull
    public final LayoutTipsContentView message;

    @NonNull
    public final LayoutTipsContentView news;

    @NonNull
    public final TextView tvCourseStudyTime;

    @NonNull
    public final TextView tvWordStudyTime;

    @NonNull
    public final LayoutTipsContentView wordStudy;

    /**
     * Parameters follow alphabetical field order, and the subclass passes bindings[1] through
     * bindings[14] in the same sequence. Adding a view means updating both this parameter list and
     * that index order together.
     */
    protected MyActivitySettingNotificationV2Binding(Object _bindingComponent, View _root, int _localFieldCount, LayoutTipsContentView at, LayoutTipsContentView command, LayoutTipsContentView couponLose, LayoutTipsContentView courseStudy, LayoutTipsContentView follow, LayoutTipsContentView friend, LinearLayout llCourseStudyTime, LinearLayout llWordStudyTime, LayoutTipsContentView makeMoney, LayoutTipsContentView message, LayoutTipsContentView news, TextView tvCourseStudyTime, TextView tvWordStudyTime, LayoutTipsContentView wordStudy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.at = at;
        this.command = command;
        this.couponLose = couponLose;
        this.courseStudy = courseStudy;
        this.follow = follow;
        this.friend = friend;
        this.llCourseStudyTime = llCourseStudyTime;
        this.llWordStudyTime = llWordStudyTime;
        this.makeMoney = makeMoney;
        this.message = message;
        this.news = news;
        this.tvCourseStudyTime = tvCourseStudyTime;
        this.tvWordStudyTime = tvWordStudyTime;
        this.wordStudy = wordStudy;
    }

    /**
     * Calls inflateInternal with the default component; root only supplies layout parameters
     * unless attachToRoot is true.
     */
    @NonNull
    public static MyActivitySettingNotificationV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MyActivitySettingNotificationV2Binding>inflateInternal(inflater, R.layout.my_activity_setting_notification_v2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent leaves the returned root detached.
     */
    @NonNull
    public static MyActivitySettingNotificationV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast assumes view is the root of a my_activity_setting_notification_v2 hierarchy.
     */
    public static MyActivitySettingNotificationV2Binding bind(@NonNull View view) {
        return (MyActivitySettingNotificationV2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.my_activity_setting_notification_v2);
    }
}
