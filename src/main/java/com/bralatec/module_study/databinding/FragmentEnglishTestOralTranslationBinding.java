/*
 * Holds typed references to the fifteen id-bearing views of the
 * fragment_english_test_oral_translation layout. These cover a sentence display, voice playback
 * and recording controls, a score area and a next action. A subclass maps the views and passes
 * them to the protected constructor, which stores each one in a final field. inflate builds the
 * layout and its binding in one step, while bind attaches a binding to a view tree that was
 * inflated some other way.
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

public abstract class FragmentEnglishTestOralTranslationBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvTestChineseSentence;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSentenceEn;

    @NonNull
    public final android.widget.TextView tvSentenceEn;

    @NonNull
    public final android.widget.ImageView ivActionPlaySentenceVoice;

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
     * Parameter order must match the slot order the subclass uses when it reads its bindings
     * array. Swapping two views of the same type, such as two TextViews, would still compile but
     * point the fields at the wrong widgets.
     */
    protected FragmentEnglishTestOralTranslationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTestChineseSentence, androidx.constraintlayout.widget.ConstraintLayout layoutSentenceEn, android.widget.TextView tvSentenceEn, android.widget.ImageView ivActionPlaySentenceVoice, com.ruffian.library.widget.RTextView tvReadingTestScoreOrScoring, android.widget.TextView tvReadingTestScoreAlert, android.widget.TextView tvRecordingHint, android.widget.LinearLayout layoutActionRecordVoice, android.view.View viewRecordingBackground, android.widget.ImageView ivActionRecordVoice, android.widget.TextView tvRecordStatus, android.widget.LinearLayout layoutActionPlayVoice, android.widget.ImageView ivActionPlayRecord, android.widget.TextView tvPlayVoiceStatus, com.ruffian.library.widget.RTextView tvActionViewNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTestChineseSentence = tvTestChineseSentence;
        this.layoutSentenceEn = layoutSentenceEn;
        this.tvSentenceEn = tvSentenceEn;
        this.ivActionPlaySentenceVoice = ivActionPlaySentenceVoice;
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
     * With attachToRoot false, the returned root is not added to the parent, which only supplies
     * layout parameters; the caller must then add getRoot() itself.
     */
    @NonNull
    public static FragmentEnglishTestOralTranslationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_english_test_oral_translation, root, attachToRoot);
    }

    /**
     * The view must be the root of this layout. If a binding is already stored on the view, that
     * same instance is returned rather than a new one.
     */
    public static FragmentEnglishTestOralTranslationBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
