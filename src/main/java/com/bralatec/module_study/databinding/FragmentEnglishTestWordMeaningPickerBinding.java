/*
 * Holds typed references to the fourteen id-bearing views of the
 * fragment_english_test_word_meaning_picker layout. These are a word, two phonetic-and-voice
 * groups, four answer choices, a result status and a next action. The subclass hands them to the
 * protected constructor once, and inflate or bind are the two ways to obtain an instance. The
 * fields are final, so a binding never switches to another view tree.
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

public abstract class FragmentEnglishTestWordMeaningPickerBinding extends ViewDataBinding {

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

    /**
     * The four answer views are separate fields rather than a list, so code that treats them as a
     * set must name each of A to D.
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
    public final com.ruffian.library.widget.RTextView tvTestResultStatus;

    @NonNull
    public final com.ruffian.library.widget.RTextView tvActionViewNext;

    /**
     * Argument order follows the slot order 1 to 14 used by the subclass. Several parameters share
     * the RTextView type, so a swap among them would still compile.
     */
    protected FragmentEnglishTestWordMeaningPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTestWord, android.widget.LinearLayout layoutWordVoiceUs, android.widget.TextView tvWordPhoneticUs, android.widget.ImageView ivWordVoiceUs, android.view.View viewWordPhoneticSpace, android.widget.LinearLayout layoutWordVoiceUk, android.widget.TextView tvWordPhoneticUk, android.widget.ImageView ivWordVoiceUk, com.ruffian.library.widget.RTextView tvTestAnswerCanA, com.ruffian.library.widget.RTextView tvTestAnswerCanB, com.ruffian.library.widget.RTextView tvTestAnswerCanC, com.ruffian.library.widget.RTextView tvTestAnswerCanD, com.ruffian.library.widget.RTextView tvTestResultStatus, com.ruffian.library.widget.RTextView tvActionViewNext) {
        super(_bindingComponent, _root, _localFieldCount);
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
        this.tvTestResultStatus = tvTestResultStatus;
        this.tvActionViewNext = tvActionViewNext;
    }

    /**
     * DataBindingUtil returns whichever binding class is registered for this layout, typed as this
     * abstract class.
     */
    @NonNull
    public static FragmentEnglishTestWordMeaningPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_english_test_word_meaning_picker, root, attachToRoot);
    }

    /**
     * Returns the binding already tagged on the view if there is one; otherwise the view must be
     * this layout's root.
     */
    public static FragmentEnglishTestWordMeaningPickerBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
