/*
 * Gives typed access to activity_user_fav_study_target. It exposes two RecyclerViews and two
 * TextViews as final fields that the constructor sets once. The static methods either inflate the
 * layout or bind an existing view of it.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.R;

public abstract class ActivityUserFavStudyTargetBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvLevel;

    @NonNull
    public final android.widget.TextView tvLevelByType;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTarget;

    @NonNull
    public final android.widget.TextView btnConfirm;

    /**
     * Subclasses must pass the views in this order: rvLevel, tvLevelByType, rvTarget, btnConfirm.
     * Swapping the two RecyclerViews would still compile but would hand each field the wrong list.
     */
    protected ActivityUserFavStudyTargetBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvLevel, android.widget.TextView tvLevelByType, androidx.recyclerview.widget.RecyclerView rvTarget, android.widget.TextView btnConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvLevel = rvLevel;
        this.tvLevelByType = tvLevelByType;
        this.rvTarget = rvTarget;
        this.btnConfirm = btnConfirm;
    }

    @NonNull
    public static ActivityUserFavStudyTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component; attachToRoot decides whether the tree joins
        // root now.
        return ViewDataBinding.<ActivityUserFavStudyTargetBinding>inflateInternal(inflater, R.layout.activity_user_fav_study_target, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserFavStudyTargetBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree; with a null parent, the root's layout params are not applied
        // against a container.
        return inflate(inflater, null, false);
    }

    public static ActivityUserFavStudyTargetBinding bind(@NonNull View view) {
        // Fails if the view is not the root of this layout.
        return (ActivityUserFavStudyTargetBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_user_fav_study_target);
    }
}
