/*
 * Declares the view fields for the reading-test record section layout, plus the entry points that
 * create its binding. inflate builds the view tree from layout_record_section_for_reading_test,
 * and bind wraps an existing tree. Both go through DataBindingUtil, which creates the
 * implementation class. That class finds the views and passes them to the protected constructor,
 * which stores each one in a public final field.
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

public abstract class LayoutRecordSectionForReadingTestBinding extends ViewDataBinding {

    /**
     * Every view field below is assigned once, in the constructor, so callers may hold on to them
     * for the binding's lifetime.
     */
    @NonNull
    public final android.widget.LinearLayout layoutActionRecordCancel;

    @NonNull
    public final android.widget.ImageView ivActionRecordCancel;

    @NonNull
    public final android.widget.TextView tvActionRecordCancel;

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
    public final android.widget.LinearLayout layoutActionNextTestItem;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its observed-field storage with it;
     * the implementation passes 0.
     */
    protected LayoutRecordSectionForReadingTestBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout layoutActionRecordCancel, android.widget.ImageView ivActionRecordCancel, android.widget.TextView tvActionRecordCancel, android.widget.LinearLayout layoutActionRecordVoice, android.view.View viewRecordingBackground, android.widget.ImageView ivActionRecordVoice, android.widget.TextView tvRecordStatus, android.widget.LinearLayout layoutActionPlayVoice, android.widget.ImageView ivActionPlayRecord, android.widget.TextView tvPlayVoiceStatus, android.widget.LinearLayout layoutActionNextTestItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutActionRecordCancel = layoutActionRecordCancel;
        this.ivActionRecordCancel = ivActionRecordCancel;
        this.tvActionRecordCancel = tvActionRecordCancel;
        this.layoutActionRecordVoice = layoutActionRecordVoice;
        this.viewRecordingBackground = viewRecordingBackground;
        this.ivActionRecordVoice = ivActionRecordVoice;
        this.tvRecordStatus = tvRecordStatus;
        this.layoutActionPlayVoice = layoutActionPlayVoice;
        this.ivActionPlayRecord = ivActionPlayRecord;
        this.tvPlayVoiceStatus = tvPlayVoiceStatus;
        this.layoutActionNextTestItem = layoutActionNextTestItem;
    }

    @NonNull
    public static LayoutRecordSectionForReadingTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned binding's root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.layout_record_section_for_reading_test, root, attachToRoot);
    }

    public static LayoutRecordSectionForReadingTestBinding bind(@NonNull View view) {
        // Returns the binding already recorded on view, if there is one. Otherwise the view's
        // layout tag chooses the implementation, and a view with no such tag is rejected.
        return DataBindingUtil.bind(view);
    }
}
