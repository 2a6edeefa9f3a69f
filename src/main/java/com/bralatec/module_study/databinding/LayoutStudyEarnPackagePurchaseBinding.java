/*
 * Declares the view fields for the earn package purchase layout, plus the factory methods that
 * create its binding. Inflating or binding goes through DataBindingUtil, which picks the
 * implementation for layout_study_earn_package_purchase. That class locates the nine id'd views
 * and hands them to the protected constructor, which keeps them in public final fields for callers
 * to read and set up.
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

public abstract class LayoutStudyEarnPackagePurchaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView btnChallengePackageBuy;

    @NonNull
    public final android.widget.ImageView ivChallengePackageActionClose;

    @NonNull
    public final android.widget.LinearLayout layoutContentContainer;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvChallengePackageEquity;

    @NonNull
    public final android.widget.TextView tvChallengePackageChallengeTerms;

    @NonNull
    public final android.widget.TextView tvChallengePackageDesc;

    @NonNull
    public final android.widget.TextView tvChallengePackageName;

    @NonNull
    public final android.widget.TextView tvChallengePackagePrice;

    @NonNull
    public final android.widget.TextView tvChallengePackageServiceTerms;

    /**
     * Parameters come in field order, and the implementation fills them from its slot numbers.
     * _localFieldCount is passed up to size the observed-field storage.
     */
    protected LayoutStudyEarnPackagePurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnChallengePackageBuy, android.widget.ImageView ivChallengePackageActionClose, android.widget.LinearLayout layoutContentContainer, androidx.recyclerview.widget.RecyclerView rvChallengePackageEquity, android.widget.TextView tvChallengePackageChallengeTerms, android.widget.TextView tvChallengePackageDesc, android.widget.TextView tvChallengePackageName, android.widget.TextView tvChallengePackagePrice, android.widget.TextView tvChallengePackageServiceTerms) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChallengePackageBuy = btnChallengePackageBuy;
        this.ivChallengePackageActionClose = ivChallengePackageActionClose;
        this.layoutContentContainer = layoutContentContainer;
        this.rvChallengePackageEquity = rvChallengePackageEquity;
        this.tvChallengePackageChallengeTerms = tvChallengePackageChallengeTerms;
        this.tvChallengePackageDesc = tvChallengePackageDesc;
        this.tvChallengePackageName = tvChallengePackageName;
        this.tvChallengePackagePrice = tvChallengePackagePrice;
        this.tvChallengePackageServiceTerms = tvChallengePackageServiceTerms;
    }

    @NonNull
    public static LayoutStudyEarnPackagePurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the new tree is added to root. Otherwise root, which may be
        // null, only gives layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.layout_study_earn_package_purchase, root, attachToRoot);
    }

    @NonNull
    public static LayoutStudyEarnPackagePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root view gets no parent layout parameters
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    public static LayoutStudyEarnPackagePurchaseBinding bind(@NonNull View view) {
        // Passes the layout id and the default component explicitly, instead of reading the layout
        // from the view's tag. The cast holds only if that id maps to this class's implementation.
        return (LayoutStudyEarnPackagePurchaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_study_earn_package_purchase);
    }
}
