/*
 * Exposes the vocabulary screen's top bar, container frame and list as public final fields. These
 * are set once by the subclass. Static helpers create a binding by inflating
 * study_activity_vocabulary or by attaching to an existing root view through DataBindingUtil.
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

public abstract class StudyActivityVocabularyBinding extends ViewDataBinding {

    @NonNull
    public final com.bralatec.lib_common.widget.WidgetTopBar widgetTopBar;

    @NonNull
    public final android.widget.FrameLayout layoutContainer;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The order of the three view parameters must match bindings[1]..bindings[3] in the subclass
     * constructor.
     */
    protected StudyActivityVocabularyBinding(Object _bindingComponent, View _root, int _localFieldCount, com.bralatec.lib_common.widget.WidgetTopBar widgetTopBar, android.widget.FrameLayout layoutContainer, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.widgetTopBar = widgetTopBar;
        this.layoutContainer = layoutContainer;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static StudyActivityVocabularyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root. Either way, the binding
        // is returned.
        return DataBindingUtil.inflate(inflater, R.layout.study_activity_vocabulary, root, attachToRoot);
    }

    public static StudyActivityVocabularyBinding bind(@NonNull View view) {
        // Looks up a binding already stored on the view or creates one, and the view has to be
        // this layout's root.
        return DataBindingUtil.bind(view);
    }
}
