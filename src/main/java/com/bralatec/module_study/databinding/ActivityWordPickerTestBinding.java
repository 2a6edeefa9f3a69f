/*
 * Holds typed, final references to the views of the activity_word_picker_test layout, so screen
 * code can reach each one without lookups or casts. A concrete subclass finds the views and passes
 * them to the protected constructor in parameter order. inflate and bind route through
 * DataBindingUtil, which returns that subclass for this layout. No variables are declared, so
 * apart from the inherited ViewDataBinding methods the view fields are everything the class
 * exposes.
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

/**
 * Abstract with a protected constructor, so instances come from inflate or bind rather than direct
 * construction.
 */
public abstract class ActivityWordPickerTestBinding extends ViewDataBinding {

    @NonNull
    public final com.bralatec.lib_common.widget.WidgetTopBar widgetTopBar;

    @NonNull
    public final android.view.View studyViewProgress;

    @NonNull
    public final android.widget.ScrollView layoutContentContainer;

    @NonNull
    public final android.widget.LinearLayout layoutReportError;

    @NonNull
    public final android.widget.TextView tvSentenceEn;

    @NonNull
    public final android.widget.TextView tvSentenceCn;

    /**
     * The four fields suffixed A to D share the RTextView type, so code can collect them into one
     * array and handle them in a loop.
     */
    @NonNull
    public final com.ruffian.library.widget.RTextView tvTestAnswerCanA;

    @NonNull
    public final com.ruffian.library.widget.RTextView tvTestAnswerCanB;

    @NonNull
    public final com.ruffian.library.widget.RTextView tvTestAnswerCanC;

    @NonNull
    public final com.ruffian.library.widget.RTextView tvTestAnswerCanD;

    @NonNull
    public final android.widget.TextView tvWordActionPrevious;

    @NonNull
    public final android.widget.TextView tvWordPreviousHint;

    @NonNull
    public final android.widget.TextView tvWordPrevious;

    @NonNull
    public final android.widget.LinearLayout layoutBottomActionBar;

    @NonNull
    public final android.widget.LinearLayout layoutActionMarkWord;

    @NonNull
    public final android.widget.TextView tvActionMarkWord;

    @NonNull
    public final android.widget.LinearLayout layoutActionViewMeaning;

    @NonNull
    public final android.widget.TextView tvActionViewMeaning;

    @NonNull
    public final android.widget.LinearLayout layoutActionViewNext;

    @NonNull
    public final android.widget.TextView tvActionViewNext;

    /**
     * Parameter order must match the slot order the subclass casts; for example, layoutReportError
     * is fourth and comes from bindings[4]. _localFieldCount sizes the base class's observable
     * tracking, and the subclass passes 0.
     */
    protected ActivityWordPickerTestBinding(Object _bindingComponent, View _root, int _localFieldCount, com.bralatec.lib_common.widget.WidgetTopBar widgetTopBar, android.view.View studyViewProgress, android.widget.ScrollView layoutContentContainer, android.widget.LinearLayout layoutReportError, android.widget.TextView tvSentenceEn, android.widget.TextView tvSentenceCn, com.ruffian.library.widget.RTextView tvTestAnswerCanA, com.ruffian.library.widget.RTextView tvTestAnswerCanB, com.ruffian.library.widget.RTextView tvTestAnswerCanC, com.ruffian.library.widget.RTextView tvTestAnswerCanD, android.widget.TextView tvWordActionPrevious, android.widget.TextView tvWordPreviousHint, android.widget.TextView tvWordPrevious, android.widget.LinearLayout layoutBottomActionBar, android.widget.LinearLayout layoutActionMarkWord, android.widget.TextView tvActionMarkWord, android.widget.LinearLayout layoutActionViewMeaning, android.widget.TextView tvActionViewMeaning, android.widget.LinearLayout layoutActionViewNext, android.widget.TextView tvActionViewNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.widgetTopBar = widgetTopBar;
        this.studyViewProgress = studyViewProgress;
        this.layoutContentContainer = layoutContentContainer;
        this.layoutReportError = layoutReportError;
        this.tvSentenceEn = tvSentenceEn;
        this.tvSentenceCn = tvSentenceCn;
        this.tvTestAnswerCanA = tvTestAnswerCanA;
        this.tvTestAnswerCanB = tvTestAnswerCanB;
        this.tvTestAnswerCanC = tvTestAnswerCanC;
        this.tvTestAnswerCanD = tvTestAnswerCanD;
        this.tvWordActionPrevious = tvWordActionPrevious;
        this.tvWordPreviousHint = tvWordPreviousHint;
        this.tvWordPrevious = tvWordPrevious;
        this.layoutBottomActionBar = layoutBottomActionBar;
        this.layoutActionMarkWord = layoutActionMarkWord;
        this.tvActionMarkWord = tvActionMarkWord;
        this.layoutActionViewMeaning = layoutActionViewMeaning;
        this.tvActionViewMeaning = tvActionViewMeaning;
        this.layoutActionViewNext = layoutActionViewNext;
        this.tvActionViewNext = tvActionViewNext;
    }

    @NonNull
    public static ActivityWordPickerTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false and a non-null root, the parent only supplies layout params, and
        // the caller must add the returned root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_word_picker_test, root, attachToRoot);
    }

    public static ActivityWordPickerTestBinding bind(@NonNull View view) {
        // Returns the binding already stored on the view when there is one, otherwise creates one.
        // The view must be the root of this layout.
        return DataBindingUtil.bind(view);
    }
}
