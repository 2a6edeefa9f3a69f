/*
 * Holds typed references to the sixteen id-bearing views of the fragment_english_test_word_reading
 * layout. These are the word with three voice images and its meaning, a score area, recording and
 * playback controls with their status texts, and a next action. Instances come from inflate or
 * bind, both routed through DataBindingUtil, which creates the registered subclass. That subclass
 * passes the views to the protected constructor in a fixed order.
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

public abstract class FragmentEnglishTestWordReadingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvTestWord;

    /**
     * Along with ivWordVoiceUs and ivWordVoiceUk, this is one of three separate voice image
     * fields, and each points to its own view.
     */
    @NonNull
    public final android.widget.ImageView ivWordVoice;

    @NonNull
    public final android.widget.ImageView ivWordVoiceUs;

    @NonNull
    public final android.widget.ImageView ivWordVoiceUk;

    @NonNull
    public final android.widget.TextView tvWordMeaning;

    @NonNull
    public final com.ruffian.library.widget.RTextView tvReadingTestScoreOrScoring;

    @NonNull
    public final android.widget.TextView tvReadingTestScoreAlert;

    @NonNull
    public final android.widget.TextView tvRecordingHint;

    @NonNull
    public final android.widget.LinearLayout layoutActionRecordVoice;

    @NonNull
    public final android.view.View viewRecordingBackground;

    @NonNull
    public final android.widget.ImageView ivActionRecordVoice;

    @NonNull
    public final android.widget.TextView tvRecordStatus;

    @NonNull
    public final android.widget.LinearLayout layoutActionPlayVoice;

    @NonNull
    public final android.widget.ImageView ivActionPlayRecord;

    @NonNull
    public final android.widget.TextView tvPlayVoiceStatus;

    @NonNull
    public final com.ruffian.library.widget.RTextView tvActionViewNext;

    /**
     * The three ImageView parameters in a row (ivWordVoice, ivWordVoiceUs, ivWordVoiceUk) must
     * stay in slot order 2, 3, 4. A swap would compile and bind the wrong images.
     */
    protected FragmentEnglishTestWordReadingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTestWord, android.widget.ImageView ivWordVoice, android.widget.ImageView ivWordVoiceUs, android.widget.ImageView ivWordVoiceUk, android.widget.TextView tvWordMeaning, com.ruffian.library.widget.RTextView tvReadingTestScoreOrScoring, android.widget.TextView tvReadingTestScoreAlert, android.widget.TextView tvRecordingHint, android.widget.LinearLayout layoutActionRecordVoice, android.view.View viewRecordingBackground, android.widget.ImageView ivActionRecordVoice, android.widget.TextView tvRecordStatus, android.widget.LinearLayout layoutActionPlayVoice, android.widget.ImageView ivActionPlayRecord, android.widget.TextView tvPlayVoiceStatus, com.ruffian.library.widget.RTextView tvActionViewNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTestWord = tvTestWord;
        this.ivWordVoice = ivWordVoice;
        this.ivWordVoiceUs = ivWordVoiceUs;
        this.ivWordVoiceUk = ivWordVoiceUk;
        this.tvWordMeaning = tvWordMeaning;
        this.tvReadingTestScoreOrScoring = tvReadingTestScoreOrScoring;
        this.tvReadingTestScoreAlert = tvReadingTestScoreAlert;
        this.tvRecordingHint = tvRecordingHint;
        this.layoutActionRecordVoice = layoutActionRecordVoice;
        this.viewRecordingBackground = viewRecordingBackground;
        this.ivActionRecordVoice = ivActionRecordVoice;
        this.tvRecordStatus = tvRecordStatus;
        this.layoutActionPlayVoice = layoutActionPlayVoice;
        this.ivActionPlayRecord = ivActionPlayRecord;
        this.tvPlayVoiceStatus = tvPlayVoiceStatus;
        this.tvActionViewNext = tvActionViewNext;
    }

    /**
     * When attachToRoot is true, the inflated tree is added to root. Otherwise root only supplies
     * layout parameters and the caller must add the view.
     */
    @NonNull
    public static FragmentEnglishTestWordReadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_english_test_word_reading, root, attachToRoot);
    }

    /**
     * If the view already carries a binding, that instance is returned; otherwise the view must be
     * the root of this layout.
     */
    public static FragmentEnglishTestWordReadingBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
