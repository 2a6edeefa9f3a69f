/*
 * Gives typed access to the word test results screen. Its views are a top bar, a scrolling content
 * area, text views for the test name, the count and a summary, a wrong words section with a title,
 * a list text and a mark action, a courses section with a title and text, and two closing actions.
 * The subclass constructor fills the final fields once. Instances come from inflate or bind, and
 * callers fill the texts and attach listeners directly on the fields.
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

public abstract class StudyActivityWordTestResultsBinding extends ViewDataBinding {

    @NonNull
    public final com.bralatec.lib_common.widget.WidgetTopBar widgetTopBar;

    /**
     * Typed as a ScrollView, so the view at this id must be a ScrollView or the subclass cast
     * fails.
     */
    @NonNull
    public final android.widget.ScrollView layoutContent;

    @NonNull
    public final android.widget.TextView tvTestName;

    @NonNull
    public final android.widget.TextView tvRightCount;

    @NonNull
    public final android.widget.TextView tvSummary;

    @NonNull
    public final android.widget.TextView tvWrongWordsTitle;

    @NonNull
    public final android.widget.TextView tvWrongWords;

    @NonNull
    public final android.widget.TextView tvMarkWrongWords;

    @NonNull
    public final android.widget.TextView tvCoursesTitle;

    @NonNull
    public final android.widget.TextView tvCourses;

    /**
     * tvNextTest is the only RTextView here, and the other text fields are plain TextView. The
     * view at this id must be an RTextView.
     */
    @NonNull
    public final com.ruffian.library.widget.RTextView tvNextTest;

    @NonNull
    public final android.widget.TextView tvFinish;

    /**
     * Parameters come in the same order as the table slots 1 to 12. Changing that order without
     * changing the subclass call would put views into the wrong fields, or fail on a type
     * mismatch.
     */
    protected StudyActivityWordTestResultsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.bralatec.lib_common.widget.WidgetTopBar widgetTopBar, android.widget.ScrollView layoutContent, android.widget.TextView tvTestName, android.widget.TextView tvRightCount, android.widget.TextView tvSummary, android.widget.TextView tvWrongWordsTitle, android.widget.TextView tvWrongWords, android.widget.TextView tvMarkWrongWords, android.widget.TextView tvCoursesTitle, android.widget.TextView tvCourses, com.ruffian.library.widget.RTextView tvNextTest, android.widget.TextView tvFinish) {
        super(_bindingComponent, _root, _localFieldCount);
        this.widgetTopBar = widgetTopBar;
        this.layoutContent = layoutContent;
        this.tvTestName = tvTestName;
        this.tvRightCount = tvRightCount;
        this.tvSummary = tvSummary;
        this.tvWrongWordsTitle = tvWrongWordsTitle;
        this.tvWrongWords = tvWrongWords;
        this.tvMarkWrongWords = tvMarkWrongWords;
        this.tvCoursesTitle = tvCoursesTitle;
        this.tvCourses = tvCourses;
        this.tvNextTest = tvNextTest;
        this.tvFinish = tvFinish;
    }

    @NonNull
    public static StudyActivityWordTestResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, a non-null root only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.study_activity_word_test_results, root, attachToRoot);
    }

    /**
     * Reuses the binding already stored on the view if there is one.
     */
    public static StudyActivityWordTestResultsBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
