/*
 * Declares final, typed references to the 30 views of the activity_word_writing_test layout, so
 * screen code reads and updates them without lookups. A subclass collects the views and passes
 * them to the protected constructor, whose parameter order decides which view lands in which
 * field. The static inflate and bind methods go through DataBindingUtil to create or find that
 * subclass instance for this layout. Apart from the inherited ViewDataBinding methods, these
 * fields are everything the class exposes.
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
 * Abstract with only a protected constructor, so callers obtain instances from inflate or bind.
 */
public abstract class ActivityWordWritingTestBinding extends ViewDataBinding {

    @NonNull
    public final com.bralatec.lib_common.widget.WidgetTopBar widgetTopBar;

    @NonNull
    public final android.view.View studyViewProgress;

    @NonNull
    public final android.widget.ScrollView layoutContentContainer;

    @NonNull
    public final android.widget.LinearLayout layoutReportError;

    @NonNull
    public final android.widget.TextView tvTestWord;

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
    public final android.widget.TextView tvWordMeaning;

    @NonNull
    public final android.widget.TextView tvSentenceEn;

    /**
     * The only EditText in this binding, so its typed text can be read or replaced through getText
     * and setText without a cast.
     */
    @NonNull
    public final android.widget.EditText etWordStubInput;

    /**
     * ImageView fields here expose image methods such as setImageResource directly, with no cast.
     */
    @NonNull
    public final android.widget.ImageView ivActionPlaySentenceVoice;

    @NonNull
    public final android.widget.TextView tvSentenceCn;

    @NonNull
    public final android.widget.LinearLayout layoutWordAnswerSection;

    @NonNull
    public final android.widget.ImageView ivWordTestResultImage;

    @NonNull
    public final com.ruffian.library.widget.RTextView tvActionSubmit;

    @NonNull
    public final android.widget.TextView tvWordActionPrevious;

    @NonNull
    public final android.widget.TextView tvWordPreviousHint;

    @NonNull
    public final android.widget.TextView tvWordPrevious;

    /**
     * The bottom action bar fields have the same names and types as in the picker and reading
     * bindings, yet each binding class declares its own copies.
     */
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
     * Thirty view arguments arrive in the order the subclass supplies them. Swapping two
     * parameters of the same type, such as tvWordPhoneticUs and tvWordPhoneticUk, would still
     * compile but point each field at the other view. _localFieldCount goes to the base class to
     * size its observable tracking.
     */
    protected ActivityWordWritingTestBinding(Object _bindingComponent, View _root, int _localFieldCount, com.bralatec.lib_common.widget.WidgetTopBar widgetTopBar, android.view.View studyViewProgress, android.widget.ScrollView layoutContentContainer, android.widget.LinearLayout layoutReportError, android.widget.TextView tvTestWord, android.widget.LinearLayout layoutWordVoiceUs, android.widget.TextView tvWordPhoneticUs, android.widget.ImageView ivWordVoiceUs, android.view.View viewWordPhoneticSpace, android.widget.LinearLayout layoutWordVoiceUk, android.widget.TextView tvWordPhoneticUk, android.widget.ImageView ivWordVoiceUk, android.widget.TextView tvWordMeaning, android.widget.TextView tvSentenceEn, android.widget.EditText etWordStubInput, android.widget.ImageView ivActionPlaySentenceVoice, android.widget.TextView tvSentenceCn, android.widget.LinearLayout layoutWordAnswerSection, android.widget.ImageView ivWordTestResultImage, com.ruffian.library.widget.RTextView tvActionSubmit, android.widget.TextView tvWordActionPrevious, android.widget.TextView tvWordPreviousHint, android.widget.TextView tvWordPrevious, android.widget.LinearLayout layoutBottomActionBar, android.widget.LinearLayout layoutActionMarkWord, android.widget.TextView tvActionMarkWord, android.widget.LinearLayout layoutActionViewMeaning, android.widget.TextView tvActionViewMeaning, android.widget.LinearLayout layoutActionViewNext, android.widget.TextView tvActionViewNext) {
        // Runs first, as Java requires; the base class keeps the root and component before the
        // fields are filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.widgetTopBar = widgetTopBar;
        this.studyViewProgress = studyViewProgress;
        this.layoutContentContainer = layoutContentContainer;
        this.layoutReportError = layoutReportError;
        this.tvTestWord = tvTestWord;
        this.layoutWordVoiceUs = layoutWordVoiceUs;
        this.tvWordPhoneticUs = tvWordPhoneticUs;
        this.ivWordVoiceUs = ivWordVoiceUs;
        this.viewWordPhoneticSpace = viewWordPhoneticSpace;
        this.layoutWordVoiceUk = layoutWordVoiceUk;
        this.tvWordPhoneticUk = tvWordPhoneticUk;
        this.ivWordVoiceUk = ivWordVoiceUk;
        this.tvWordMeaning = tvWordMeaning;
        this.tvSentenceEn = tvSentenceEn;
        this.etWordStubInput = etWordStubInput;
        this.ivActionPlaySentenceVoice = ivActionPlaySentenceVoice;
        this.tvSentenceCn = tvSentenceCn;
        this.layoutWordAnswerSection = layoutWordAnswerSection;
        this.ivWordTestResultImage = ivWordTestResultImage;
        this.tvActionSubmit = tvActionSubmit;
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
    public static ActivityWordWritingTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_word_writing_test. root is used for layout params and becomes the
        // parent only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.activity_word_writing_test, root, attachToRoot);
    }

    public static ActivityWordWritingTestBinding bind(@NonNull View view) {
        // Returns the view's existing binding if one is attached, otherwise creates one; the view
        // must be this layout's root.
        return DataBindingUtil.bind(view);
    }
}
