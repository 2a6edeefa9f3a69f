/*
 * Gives typed access to the word home screen. Its views are a top bar, a scrolling content area, a
 * plan card container, a row of text actions and five styled RTextView test entries. The subclass
 * constructor fills the final fields once. Instances come from inflate or bind, and callers then
 * attach listeners or set text on the fields directly, because nothing is bound through
 * expressions. The order of the constructor's parameters differs from the order in which the
 * fields are declared.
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

public abstract class StudyActivityWordHomeV3Binding extends ViewDataBinding {

    @NonNull
    public final com.bralatec.lib_common.widget.WidgetTopBar widgetTopBar;

    /**
     * layoutContent is typed as a ScrollView, so the layout must use a ScrollView at that id or
     * the cast in the subclass fails.
     */
    @NonNull
    public final android.widget.ScrollView layoutContent;

    @NonNull
    public final android.widget.FrameLayout layoutPlanCard;

    @NonNull
    public final android.widget.TextView tvChangePlan;

    @NonNull
    public final android.widget.TextView tvMyWords;

    @NonNull
    public final android.widget.TextView tvSearchWord;

    /**
     * This field is declared fourth among the text views, but it is the last constructor
     * parameter.
     */
    @NonNull
    public final android.widget.TextView tvStudyCalendar;

    @NonNull
    public final com.ruffian.library.widget.RTextView tvTestListening;

    @NonNull
    public final com.ruffian.library.widget.RTextView tvTestReading;

    @NonNull
    public final com.ruffian.library.widget.RTextView tvTestPicker;

    @NonNull
    public final com.ruffian.library.widget.RTextView tvTestSentence;

    @NonNull
    public final com.ruffian.library.widget.RTextView tvTestWriting;

    /**
     * The parameter order matches the slots from 1 to 12, with tvStudyCalendar in slot 12. Fields
     * are assigned by name, so declaration order does not matter, but any new parameter has to be
     * added in matching slot order in the subclass call.
     */
    protected StudyActivityWordHomeV3Binding(Object _bindingComponent, View _root, int _localFieldCount, com.bralatec.lib_common.widget.WidgetTopBar widgetTopBar, android.widget.ScrollView layoutContent, android.widget.FrameLayout layoutPlanCard, android.widget.TextView tvChangePlan, android.widget.TextView tvMyWords, android.widget.TextView tvSearchWord, com.ruffian.library.widget.RTextView tvTestListening, com.ruffian.library.widget.RTextView tvTestReading, com.ruffian.library.widget.RTextView tvTestPicker, com.ruffian.library.widget.RTextView tvTestSentence, com.ruffian.library.widget.RTextView tvTestWriting, android.widget.TextView tvStudyCalendar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.widgetTopBar = widgetTopBar;
        this.layoutContent = layoutContent;
        this.layoutPlanCard = layoutPlanCard;
        this.tvChangePlan = tvChangePlan;
        this.tvMyWords = tvMyWords;
        this.tvSearchWord = tvSearchWord;
        this.tvStudyCalendar = tvStudyCalendar;
        this.tvTestListening = tvTestListening;
        this.tvTestReading = tvTestReading;
        this.tvTestPicker = tvTestPicker;
        this.tvTestSentence = tvTestSentence;
        this.tvTestWriting = tvTestWriting;
    }

    @NonNull
    public static StudyActivityWordHomeV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout's resource id. When attachToRoot is false, a non-null root is used
        // only for layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.study_activity_word_home_v3, root, attachToRoot);
    }

    /**
     * Returns the binding already held by the view when one exists, so repeated calls on the same
     * view give one instance.
     */
    public static StudyActivityWordHomeV3Binding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
