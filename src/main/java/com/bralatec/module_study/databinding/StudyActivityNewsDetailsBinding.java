package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.R;

public abstract class StudyActivityNewsDetailsBinding extends ViewDataBinding {

    /**
     * Top bar widget from the common library module, not a platform view.
     */
    @NonNull
    public final com.bralatec.lib_common.widget.WidgetTopBar widgetTopBar;

    @NonNull
    public final android.widget.LinearLayout llContent;

    /**
     * A RecyclerView shows nothing until the caller sets an adapter and a layout manager.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvNewsDetails;

    @NonNull
    public final android.widget.TextView tvBottomCopyright;

    @NonNull
    public final android.widget.LinearLayout llTranslate;

    @NonNull
    public final android.widget.ImageView ivEyes;

    @NonNull
    public final android.widget.TextView tvTranslate;

    @NonNull
    public final android.widget.LinearLayout llKeyWords;

    @NonNull
    public final android.widget.TextView tvWordsNum;

    /**
     * Parameters follow the layout's id order rather than alphabetical order, so the subclass
     * passes slots 1 to 9 straight through.
     */
    protected StudyActivityNewsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.bralatec.lib_common.widget.WidgetTopBar widgetTopBar, android.widget.LinearLayout llContent, androidx.recyclerview.widget.RecyclerView rvNewsDetails, android.widget.TextView tvBottomCopyright, android.widget.LinearLayout llTranslate, android.widget.ImageView ivEyes, android.widget.TextView tvTranslate, android.widget.LinearLayout llKeyWords, android.widget.TextView tvWordsNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.widgetTopBar = widgetTopBar;
        this.llContent = llContent;
        this.rvNewsDetails = rvNewsDetails;
        this.tvBottomCopyright = tvBottomCopyright;
        this.llTranslate = llTranslate;
        this.ivEyes = ivEyes;
        this.tvTranslate = tvTranslate;
        this.llKeyWords = llKeyWords;
        this.tvWordsNum = tvWordsNum;
    }

    @NonNull
    public static StudyActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is attached to root. Otherwise root only supplies layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.study_activity_news_details, root, attachToRoot);
    }

    @NonNull
    public static StudyActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same result as inflate(inflater, null, false), but it calls DataBindingUtil directly.
        // The tree comes back detached from any parent.
        return DataBindingUtil.inflate(inflater, R.layout.study_activity_news_details, null, false);
    }

    public static StudyActivityNewsDetailsBinding bind(@NonNull View view) {
        // The layout is inferred from the view's tag, not from study_activity_news_details. A view
        // of another layout therefore yields another binding type and a failed cast.
        return DataBindingUtil.bind(view);
    }
}
