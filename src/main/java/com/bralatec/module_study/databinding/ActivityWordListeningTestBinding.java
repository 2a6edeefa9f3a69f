/*
 * Exposes the twenty-seven views of the word listening test layout as final fields, set once in
 * the constructor. It shares several views, by name and type, with the sentence picker test
 * binding: the top bar, progress, checkbox, answer options, previous-word texts and bottom
 * actions. It adds the test word, a US and a UK pronunciation group split by a spacer view, and a
 * meaning text. inflate and bind both go through DataBindingUtil with the
 * activity_word_listening_test layout.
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

public abstract class ActivityWordListeningTestBinding extends ViewDataBinding {

    @NonNull
    public final com.bralatec.lib_common.widget.WidgetTopBar widgetTopBar;

    @NonNull
    public final android.view.View studyViewProgress;

    @NonNull
    public final android.widget.ScrollView layoutContentContainer;

    /**
     * Despite the tv prefix this is a CheckBox, so its state is read with isChecked.
     */
    @NonNull
    public final android.widget.CheckBox tvWordPlayAutoCheckbox;

    @NonNull
    public final android.widget.TextView tvTestWord;

    /**
     * The US group exposes its LinearLayout container along with the phonetic TextView and voice
     * ImageView inside it. The group can be shown or hidden as one through the container while the
     * text and icon are set separately.
     */
    @NonNull
    public final android.widget.LinearLayout layoutWordVoiceUs;

    @NonNull
    public final android.widget.TextView tvWordPhoneticUs;

    @NonNull
    public final android.widget.ImageView ivWordVoiceUs;

    /**
     * A plain View placed in field order between the US and UK groups; only base View methods are
     * available without a cast.
     */
    @NonNull
    public final android.view.View viewWordPhoneticSpace;

    /**
     * The UK group mirrors the US one: container, phonetic text and voice icon.
     */
    @NonNull
    public final android.widget.LinearLayout layoutWordVoiceUk;

    @NonNull
    public final android.widget.TextView tvWordPhoneticUk;

    @NonNull
    public final android.widget.ImageView ivWordVoiceUk;

    /**
     * All four options, A to D, are RTextViews from the ruffian widget library, so they can be
     * handled as one array.
     */
    @NonNull
    public final com.ruffian.library.widget.RTextView tvTestAnswerCanA;

    @NonNull
    public final com.ruffian.library.widget.RTextView tvTestAnswerCanB;

    @NonNull
    public final com.ruffian.library.widget.RTextView tvTestAnswerCanC;

    @NonNull
    public final com.ruffian.library.widget.RTextView tvTestAnswerCanD;

    /**
     * The three previous-word views are plain TextViews, told apart only by their layout ids.
     */
    @NonNull
    public final android.widget.TextView tvWordActionPrevious;

    @NonNull
    public final android.widget.TextView tvWordPreviousHint;

    @NonNull
    public final android.widget.TextView tvWordPrevious;

    @NonNull
    public final android.widget.LinearLayout layoutBottomActionBar;

    /**
     * Comes between the bottom bar and the first action in field order. The sentence picker
     * binding has no such field.
     */
    @NonNull
    public final android.widget.TextView tvWordMeaning;

    /**
     * Each of the three actions, mark word, view meaning and view next, is a LinearLayout paired
     * with the TextView that follows it.
     */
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
     * Takes thirty parameters: the binding component, the root and the local field count, then the
     * 27 views in field order. Callers pass them by position, so reordering them without
     * reordering the call would assign views to the wrong fields.
     */
    protected ActivityWordListeningTestBinding(Object _bindingComponent, View _root, int _localFieldCount, com.bralatec.lib_common.widget.WidgetTopBar widgetTopBar, android.view.View studyViewProgress, android.widget.ScrollView layoutContentContainer, android.widget.CheckBox tvWordPlayAutoCheckbox, android.widget.TextView tvTestWord, android.widget.LinearLayout layoutWordVoiceUs, android.widget.TextView tvWordPhoneticUs, android.widget.ImageView ivWordVoiceUs, android.view.View viewWordPhoneticSpace, android.widget.LinearLayout layoutWordVoiceUk, android.widget.TextView tvWordPhoneticUk, android.widget.ImageView ivWordVoiceUk, com.ruffian.library.widget.RTextView tvTestAnswerCanA, com.ruffian.library.widget.RTextView tvTestAnswerCanB, com.ruffian.library.widget.RTextView tvTestAnswerCanC, com.ruffian.library.widget.RTextView tvTestAnswerCanD, android.widget.TextView tvWordActionPrevious, android.widget.TextView tvWordPreviousHint, android.widget.TextView tvWordPrevious, android.widget.LinearLayout layoutBottomActionBar, android.widget.TextView tvWordMeaning, android.widget.LinearLayout layoutActionMarkWord, android.widget.TextView tvActionMarkWord, android.widget.LinearLayout layoutActionViewMeaning, android.widget.TextView tvActionViewMeaning, android.widget.LinearLayout layoutActionViewNext, android.widget.TextView tvActionViewNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.widgetTopBar = widgetTopBar;
        this.studyViewProgress = studyViewProgress;
        this.layoutContentContainer = layoutContentContainer;
        this.tvWordPlayAutoCheckbox = tvWordPlayAutoCheckbox;
        this.tvTestWord = tvTestWord;
        this.layoutWordVoiceUs = layoutWordVoiceUs;
        this.tvWordPhoneticUs = tvWordPhoneticUs;
        this.ivWordVoiceUs = ivWordVoiceUs;
        this.viewWordPhoneticSpace = viewWordPhoneticSpace;
        this.layoutWordVoiceUk = layoutWordVoiceUk;
        this.tvWordPhoneticUk = tvWordPhoneticUk;
        this.ivWordVoiceUk = ivWordVoiceUk;
        this.tvTestAnswerCanA = tvTestAnswerCanA;
        this.tvTestAnswerCanB = tvTestAnswerCanB;
        this.tvTestAnswerCanC = tvTestAnswerCanC;
        this.tvTestAnswerCanD = tvTestAnswerCanD;
        this.tvWordActionPrevious = tvWordActionPrevious;
        this.tvWordPreviousHint = tvWordPreviousHint;
        this.tvWordPrevious = tvWordPrevious;
        this.layoutBottomActionBar = layoutBottomActionBar;
        this.tvWordMeaning = tvWordMeaning;
        this.layoutActionMarkWord = layoutActionMarkWord;
        this.tvActionMarkWord = tvActionMarkWord;
        this.layoutActionViewMeaning = layoutActionViewMeaning;
        this.tvActionViewMeaning = tvActionViewMeaning;
        this.layoutActionViewNext = layoutActionViewNext;
        this.tvActionViewNext = tvActionViewNext;
    }

    @NonNull
    public static ActivityWordListeningTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout is fixed to activity_word_listening_test. With attachToRoot false, root only
        // supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.activity_word_listening_test, root, attachToRoot);
    }

    public static ActivityWordListeningTestBinding bind(@NonNull View view) {
        // The view should be the root of an inflated activity_word_listening_test layout.
        return DataBindingUtil.bind(view);
    }
}
