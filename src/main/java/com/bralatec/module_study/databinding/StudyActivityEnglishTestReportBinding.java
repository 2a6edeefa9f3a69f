/*
 * Declares the view references for the English test report layout, which has a top bar, a content
 * LinearLayout, level, score and summary TextViews, a plan RTextView and a finish TextView. It
 * offers two ways to get a binding: inflate creates a new view tree from this layout's resource
 * id, and bind works from a view that already exists. The protected constructor stores the seven
 * views passed by a subclass in public final fields.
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

public abstract class StudyActivityEnglishTestReportBinding extends ViewDataBinding {

    @NonNull
    public final com.bralatec.lib_common.widget.WidgetTopBar widgetTopBar;

    @NonNull
    public final android.widget.LinearLayout layoutContent;

    @NonNull
    public final android.widget.TextView tvLevelName;

    @NonNull
    public final android.widget.TextView tvScore;

    @NonNull
    public final android.widget.TextView tvLevelSummary;

    @NonNull
    public final com.ruffian.library.widget.RTextView tvShowPlan;

    @NonNull
    public final android.widget.TextView tvFinish;

    /**
     * Three plain TextViews sit next to each other in the parameter list, so passing them in the
     * wrong order would still compile but would mix up tvLevelName, tvScore and tvLevelSummary.
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected StudyActivityEnglishTestReportBinding(Object _bindingComponent, View _root, int _localFieldCount, com.bralatec.lib_common.widget.WidgetTopBar widgetTopBar, android.widget.LinearLayout layoutContent, android.widget.TextView tvLevelName, android.widget.TextView tvScore, android.widget.TextView tvLevelSummary, com.ruffian.library.widget.RTextView tvShowPlan, android.widget.TextView tvFinish) {
        super(_bindingComponent, _root, _localFieldCount);
        this.widgetTopBar = widgetTopBar;
        this.layoutContent = layoutContent;
        this.tvLevelName = tvLevelName;
        this.tvScore = tvScore;
        this.tvLevelSummary = tvLevelSummary;
        this.tvShowPlan = tvShowPlan;
        this.tvFinish = tvFinish;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller attaches the
     * returned binding's root itself.
     */
    @NonNull
    public static StudyActivityEnglishTestReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.study_activity_english_test_report, root, attachToRoot);
    }

    /**
     * Returns the binding already attached to the view's layout root, or creates one if none
     * exists. The view must come from this layout for the returned type to be correct.
     */
    public static StudyActivityEnglishTestReportBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
