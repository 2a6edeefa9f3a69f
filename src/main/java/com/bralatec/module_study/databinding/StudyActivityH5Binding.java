/*
 * Gives typed access to the views of the study_activity_h5 layout: a title row with back and title
 * text views, a content frame, and a web view. Callers get an instance only through inflate or
 * bind. Both paths go through DataBindingUtil with the same layout resource, so a concrete
 * subclass fills the final fields through the protected constructor.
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

public abstract class StudyActivityH5Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout layoutContentContainer;

    @NonNull
    public final android.widget.LinearLayout layoutH5Title;

    @NonNull
    public final android.widget.TextView tvH5Back;

    @NonNull
    public final android.widget.TextView tvH5Title;

    /**
     * Typed as the SDK WebView class rather than android.webkit.WebView, so its methods come from
     * that SDK.
     */
    @NonNull
    public final com.tencent.smtt.sdk.WebView webView;

    /**
     * Each view reference is fixed once here. _localFieldCount goes to the base class, and the
     * implementation passes 0 because it observes no fields.
     */
    protected StudyActivityH5Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout layoutContentContainer, android.widget.LinearLayout layoutH5Title, android.widget.TextView tvH5Back, android.widget.TextView tvH5Title, com.tencent.smtt.sdk.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContentContainer = layoutContentContainer;
        this.layoutH5Title = layoutH5Title;
        this.tvH5Back = tvH5Back;
        this.tvH5Title = tvH5Title;
        this.webView = webView;
    }

    @NonNull
    public static StudyActivityH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.study_activity_h5, root, attachToRoot);
    }

    @NonNull
    public static StudyActivityH5Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached tree, so the caller must place
        // getRoot() itself, for example with setContentView.
        return inflate(inflater, null, false);
    }

    public static StudyActivityH5Binding bind(@NonNull View view) {
        // The cast succeeds only when the view's root was inflated from study_activity_h5.
        return (StudyActivityH5Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.study_activity_h5);
    }
}
