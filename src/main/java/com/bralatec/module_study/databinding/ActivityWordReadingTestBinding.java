/*
 * Declares final, typed references to the views of the activity_word_reading_test layout, assigned
 * once by the protected constructor and read directly by screen code. The concrete subclass maps
 * the layout's views into an array and passes them here in parameter order, so field order,
 * parameter order and the subclass's slot numbers must change together. The static inflate and
 * bind methods build or look up that subclass through DataBindingUtil. Several field names recur
 * in the picker and writing-test bindings, but those classes have no common superclass below
 * ViewDataBinding, so code cannot handle them through one type.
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
 * Abstract and built only through a subclass; inflate and bind return instances typed as this
 * class.
 */
public abstract class ActivityWordReadingTestBinding extends ViewDataBinding {

    @NonNull
    public final com.bralatec.lib_common.widget.WidgetTopBar widgetTopBar;

    @NonNull
    public final android.view.View studyViewProgress;

    @NonNull
    public final android.widget.ScrollView layoutContentContainer;

    /**
     * Typed as CheckBox, so its checked state can be read or set without a cast.
     */
    @NonNull
    public final android.widget.CheckBox tvWordPlayAutoCheckbox;

    @NonNull
    public final android.widget.TextView tvTestWord;

    @NonNull
    public final android.widget.LinearLayout layoutWordPhoneticContainer;

    @NonNull
    public final android.widget.LinearLayout layoutWordVoiceUs;

    @NonNull
    public final android.widget.TextView tvWordPhoneticUs;

    @NonNull
    public final android.widget.ImageView ivWordVoiceUs;

    @NonNull
    public final android.view.View viewWordPhoneticSpace;

    @NonNull
    public final android.widget.LinearLayout layoutWordVoiceUk;

    @NonNull
    public final android.widget.TextView tvWordPhoneticUk;

    @NonNull
    public final android.widget.ImageView ivWordVoiceUk;

    @NonNull
    public final android.widget.LinearLayout layoutWordPhoneticOverlay;

    @NonNull
    public final android.widget.TextView tvWordMeaning;

    @NonNull
    public final android.widget.LinearLayout layoutWordMeaningOverlay;

    @NonNull
    public final com.ruffian.library.widget.RTextView tvReadingTestScoreOrScoring;

    @NonNull
    public final android.widget.TextView tvReadingTestScoreAlert;

    @NonNull
    public final android.widget.TextView tvRecordingHint;

    /**
     * Typed as SeekBar, so its progress and max can be read or set directly.
     */
    @NonNull
    public final android.widget.SeekBar testTestWordSeekbar;

    @NonNull
    public final android.widget.TextView testTestWordInputHint;

    /**
     * A FrameLayout, unlike the LinearLayout containers elsewhere in this class, so child views
     * added in code stack on top of each other.
     */
    @NonNull
    public final android.widget.FrameLayout layoutRecordSection;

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
    public final android.widget.LinearLayout layoutActionViewWordCn;

    @NonNull
    public final android.widget.TextView tvActionViewWordCn;

    @NonNull
    public final android.widget.LinearLayout layoutActionViewNext;

    @NonNull
    public final android.widget.TextView tvActionViewNext;

    /**
     * Arguments arrive in slot order from the subclass; for example, tvReadingTestScoreOrScoring
     * is the seventeenth view and comes from bindings[17]. Inserting a parameter means renumbering
     * every later slot there too. _localFieldCount is passed to the base class, which uses it to
     * size observable tracking.
     */
    protected ActivityWordReadingTestBinding(Object _bindingComponent, View _root, int _localFieldCount, com.bralatec.lib_common.widget.WidgetTopBar widgetTopBar, android.view.View studyViewProgress, android.widget.ScrollView layoutContentContainer, android.widget.CheckBox tvWordPlayAutoCheckbox, android.widget.TextView tvTestWord, android.widget.LinearLayout layoutWordPhoneticContainer, android.widget.LinearLayout layoutWordVoiceUs, android.widget.TextView tvWordPhoneticUs, android.widget.ImageView ivWordVoiceUs, android.view.View viewWordPhoneticSpace, android.widget.LinearLayout layoutWordVoiceUk, android.widget.TextView tvWordPhoneticUk, android.widget.ImageView ivWordVoiceUk, android.widget.LinearLayout layoutWordPhoneticOverlay, android.widget.TextView tvWordMeaning, android.widget.LinearLayout layoutWordMeaningOverlay, com.ruffian.library.widget.RTextView tvReadingTestScoreOrScoring, android.widget.TextView tvReadingTestScoreAlert, android.widget.TextView tvRecordingHint, android.widget.SeekBar testTestWordSeekbar, android.widget.TextView testTestWordInputHint, android.widget.FrameLayout layoutRecordSection, android.widget.TextView tvWordActionPrevious, android.widget.TextView tvWordPreviousHint, android.widget.TextView tvWordPrevious, android.widget.LinearLayout layoutBottomActionBar, android.widget.LinearLayout layoutActionMarkWord, android.widget.TextView tvActionMarkWord, android.widget.LinearLayout layoutActionViewMeaning, android.widget.TextView tvActionViewMeaning, android.widget.LinearLayout layoutActionViewWordCn, android.widget.TextView tvActionViewWordCn, android.widget.LinearLayout layoutActionViewNext, android.widget.TextView tvActionViewNext) {
        // Java requires this call before any field assignment; the base class keeps the root and
        // the component.
        super(_bindingComponent, _root, _localFieldCount);
        this.widgetTopBar = widgetTopBar;
        this.studyViewProgress = studyViewProgress;
        this.layoutContentContainer = layoutContentContainer;
        this.tvWordPlayAutoCheckbox = tvWordPlayAutoCheckbox;
        this.tvTestWord = tvTestWord;
        this.layoutWordPhoneticContainer = layoutWordPhoneticContainer;
        this.layoutWordVoiceUs = layoutWordVoiceUs;
        this.tvWordPhoneticUs = tvWordPhoneticUs;
        this.ivWordVoiceUs = ivWordVoiceUs;
        this.viewWordPhoneticSpace = viewWordPhoneticSpace;
        this.layoutWordVoiceUk = layoutWordVoiceUk;
        this.tvWordPhoneticUk = tvWordPhoneticUk;
        this.ivWordVoiceUk = ivWordVoiceUk;
        this.layoutWordPhoneticOverlay = layoutWordPhoneticOverlay;
        this.tvWordMeaning = tvWordMeaning;
        this.layoutWordMeaningOverlay = layoutWordMeaningOverlay;
        this.tvReadingTestScoreOrScoring = tvReadingTestScoreOrScoring;
        this.tvReadingTestScoreAlert = tvReadingTestScoreAlert;
        this.tvRecordingHint = tvRecordingHint;
        this.testTestWordSeekbar = testTestWordSeekbar;
        this.testTestWordInputHint = testTestWordInputHint;
        this.layoutRecordSection = layoutRecordSection;
        this.tvWordActionPrevious = tvWordActionPrevious;
        this.tvWordPreviousHint = tvWordPreviousHint;
        this.tvWordPrevious = tvWordPrevious;
        this.layoutBottomActionBar = layoutBottomActionBar;
        this.layoutActionMarkWord = layoutActionMarkWord;
        this.tvActionMarkWord = tvActionMarkWord;
        this.layoutActionViewMeaning = layoutActionViewMeaning;
        this.tvActionViewMeaning = tvActionViewMeaning;
        this.layoutActionViewWordCn = layoutActionViewWordCn;
        this.tvActionViewWordCn = tvActionViewWordCn;
        this.layoutActionViewNext = layoutActionViewNext;
        this.tvActionViewNext = tvActionViewNext;
    }

    @NonNull
    public static ActivityWordReadingTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_word_reading_test. When attachToRoot is true the new views are added
        // to root; otherwise root only supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.activity_word_reading_test, root, attachToRoot);
    }

    public static ActivityWordReadingTestBinding bind(@NonNull View view) {
        // Reuses a binding already attached to the view if there is one. Otherwise the view must
        // be the root of this layout for a new binding to be created.
        return DataBindingUtil.bind(view);
    }
}
