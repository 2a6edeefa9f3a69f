/*
 * Exposes the views of the word detail layout as public final fields, so callers reach each one
 * without findViewById. inflate builds the view tree from that layout and returns the binding tied
 * to it. bind returns the binding for a tree that already exists. A concrete subclass fills the
 * fields once, through the protected constructor, with views it has located in the tree, so every
 * field points at a view under the same root.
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

public abstract class StudyFragmentWordDetailV2Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvClose;

    @NonNull
    public final android.widget.TextView tvLike;

    @NonNull
    public final android.widget.ScrollView layoutContent;

    @NonNull
    public final android.widget.TextView tvWord;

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
    public final android.widget.TextView tvMeaning;

    @NonNull
    public final android.widget.TextView tvSentencesTitle;

    @NonNull
    public final android.widget.TextView tvSentences;

    @NonNull
    public final com.ruffian.library.widget.RTextView tvFinishWord;

    /**
     * Stores each view exactly as passed. The subclass decides which slot of its lookup array
     * feeds which parameter, so reordering these parameters without changing that caller would put
     * views in the wrong fields or fail its casts. _localFieldCount is the number of observed
     * fields handed to ViewDataBinding.
     */
    protected StudyFragmentWordDetailV2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvClose, android.widget.TextView tvLike, android.widget.ScrollView layoutContent, android.widget.TextView tvWord, android.widget.LinearLayout layoutWordVoiceUs, android.widget.TextView tvWordPhoneticUs, android.widget.ImageView ivWordVoiceUs, android.view.View viewWordPhoneticSpace, android.widget.LinearLayout layoutWordVoiceUk, android.widget.TextView tvWordPhoneticUk, android.widget.ImageView ivWordVoiceUk, android.widget.TextView tvMeaning, android.widget.TextView tvSentencesTitle, android.widget.TextView tvSentences, com.ruffian.library.widget.RTextView tvFinishWord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvClose = tvClose;
        this.tvLike = tvLike;
        this.layoutContent = layoutContent;
        this.tvWord = tvWord;
        this.layoutWordVoiceUs = layoutWordVoiceUs;
        this.tvWordPhoneticUs = tvWordPhoneticUs;
        this.ivWordVoiceUs = ivWordVoiceUs;
        this.viewWordPhoneticSpace = viewWordPhoneticSpace;
        this.layoutWordVoiceUk = layoutWordVoiceUk;
        this.tvWordPhoneticUk = tvWordPhoneticUk;
        this.ivWordVoiceUk = ivWordVoiceUk;
        this.tvMeaning = tvMeaning;
        this.tvSentencesTitle = tvSentencesTitle;
        this.tvSentences = tvSentences;
        this.tvFinishWord = tvFinishWord;
    }

    @NonNull
    public static StudyFragmentWordDetailV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root. With false, root (if given) only
        // supplies layout parameters, and the caller must add the returned view itself.
        return DataBindingUtil.inflate(inflater, R.layout.study_fragment_word_detail_v2, root, attachToRoot);
    }

    /**
     * Returns the binding already recorded on view if there is one, otherwise creates one for it.
     */
    public static StudyFragmentWordDetailV2Binding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
