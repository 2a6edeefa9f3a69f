/*
 * Declares the typed view references for the V2 challenge-records layout and a static factory that
 * inflates it. Subclasses pass the three views to the constructor, which stores them in public
 * final fields. inflate goes through DataBindingUtil with this layout's resource id, so it returns
 * whichever binding class DataBindingUtil maps to that layout.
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

public abstract class StudyActivityChallengeRecordsV2Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView tvTabUnderBg;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * _localFieldCount is passed straight to ViewDataBinding, which sizes its field observation
     * from it. The three views are stored exactly as given.
     */
    protected StudyActivityChallengeRecordsV2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView tvTabUnderBg, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTabUnderBg = tvTabUnderBg;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * With attachToRoot true the inflated tree is added to root. With false, root only supplies
     * layout parameters, and a null root gives a detached tree.
     */
    @NonNull
    public static StudyActivityChallengeRecordsV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.study_activity_challenge_records_v2, root, attachToRoot);
    }
}
