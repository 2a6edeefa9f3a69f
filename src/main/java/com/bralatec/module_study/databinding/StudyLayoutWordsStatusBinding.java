/*
 * Holds final references to the nine id-bearing views of study_layout_words_status, among them a
 * FrameLayout and an RTextView from com.ruffian.library.widget. inflate passes that layout id to
 * DataBindingUtil. bind instead lets DataBindingUtil find the layout from the view itself. Either
 * way, the concrete binding fills the fields once through the protected constructor.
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

public abstract class StudyLayoutWordsStatusBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivBg;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvNumberDay;

    @NonNull
    public final android.widget.FrameLayout progressLayout;

    @NonNull
    public final android.widget.TextView studyProgress;

    @NonNull
    public final android.widget.TextView tvTotal;

    @NonNull
    public final com.ruffian.library.widget.RTextView tvSetting;

    /**
     * Despite its prefix, this field is a TextView.
     */
    @NonNull
    public final android.widget.TextView ivMore;

    @NonNull
    public final android.widget.ImageView ivFinishTag;

    /**
     * Parameters are not alphabetical. They follow the same order as the subclass's slots 1 to 9.
     */
    protected StudyLayoutWordsStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBg, android.widget.TextView tvName, android.widget.TextView tvNumberDay, android.widget.FrameLayout progressLayout, android.widget.TextView studyProgress, android.widget.TextView tvTotal, com.ruffian.library.widget.RTextView tvSetting, android.widget.TextView ivMore, android.widget.ImageView ivFinishTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
        this.tvName = tvName;
        this.tvNumberDay = tvNumberDay;
        this.progressLayout = progressLayout;
        this.studyProgress = studyProgress;
        this.tvTotal = tvTotal;
        this.tvSetting = tvSetting;
        this.ivMore = ivMore;
        this.ivFinishTag = ivFinishTag;
    }

    @NonNull
    public static StudyLayoutWordsStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot false only lends layout params, and the caller
        // attaches the view.
        return DataBindingUtil.inflate(inflater, R.layout.study_layout_words_status, root, attachToRoot);
    }

    public static StudyLayoutWordsStatusBinding bind(@NonNull View view) {
        // No layout id is passed. DataBindingUtil returns an existing binding for the view or
        // derives the layout from it, and the generic result is cast implicitly to this type.
        return DataBindingUtil.bind(view);
    }
}
