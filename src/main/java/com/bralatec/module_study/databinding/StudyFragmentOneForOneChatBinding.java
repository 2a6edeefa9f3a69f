/*
 * Exposes typed references to the views of the one-for-one chat fragment layout. These are two
 * lists, two refresh containers, a dialog image and text, several hot-topic text views and a
 * nested binding for the apply-study section. The concrete subclass maps the views from the
 * inflated tree and passes them to the constructor. Callers get an instance through inflate, which
 * routes through DataBindingUtil.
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

public abstract class StudyFragmentOneForOneChatBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivDialog;

    /**
     * A child binding object rather than a view; its own fields reach the views inside the
     * apply-study section.
     */
    @NonNull
    public final com.bralatec.module_study.databinding.StudyLayoutApplyStudyBinding layoutApplyStudy;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.bralatec.lib_common.widget.RefreshSlideLayout refreshSlideLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvHotChat;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

    /**
     * A plain text view; what it shows is set by callers, since no binding expression writes to
     * it.
     */
    @NonNull
    public final android.widget.TextView studyTvHot;

    @NonNull
    public final android.widget.TextView studyTvHotPos;

    @NonNull
    public final android.widget.TextView studyTvHotTotal;

    @NonNull
    public final android.widget.TextView tvDialog;

    @NonNull
    public final android.widget.TextView tvTitle2;

    /**
     * Stores each reference once. The argument order must match the order in which the subclass
     * reads slots from its bindings array. Five arguments are TextViews, so a swap would compile
     * silently and attach the wrong view.
     */
    protected StudyFragmentOneForOneChatBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivDialog, com.bralatec.module_study.databinding.StudyLayoutApplyStudyBinding layoutApplyStudy, androidx.recyclerview.widget.RecyclerView recyclerView, com.bralatec.lib_common.widget.RefreshSlideLayout refreshSlideLayout, androidx.recyclerview.widget.RecyclerView rvHotChat, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout, android.widget.TextView studyTvHot, android.widget.TextView studyTvHotPos, android.widget.TextView studyTvHotTotal, android.widget.TextView tvDialog, android.widget.TextView tvTitle2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDialog = ivDialog;
        this.layoutApplyStudy = layoutApplyStudy;
        this.recyclerView = recyclerView;
        this.refreshSlideLayout = refreshSlideLayout;
        this.rvHotChat = rvHotChat;
        this.smartRefreshLayout = smartRefreshLayout;
        this.studyTvHot = studyTvHot;
        this.studyTvHotPos = studyTvHotPos;
        this.studyTvHotTotal = studyTvHotTotal;
        this.tvDialog = tvDialog;
        this.tvTitle2 = tvTitle2;
    }

    /**
     * Inflates through DataBindingUtil so that the Impl subclass is created. With attachToRoot
     * false, root only supplies layout params.
     */
    @NonNull
    public static StudyFragmentOneForOneChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.study_fragment_one_for_one_chat, root, attachToRoot);
    }
}
