/*
 * Abstract binding for the study_activity_member_equity layout, exposing sixteen views as final
 * fields. These include a pay button, an agreement row with a checkbox image, a FlipView, a
 * RecyclerView, a ShadowLayout, several TextViews and a top bar. The overloads that take no
 * component fetch DataBindingUtil.getDefaultComponent() and delegate to the forms that take one.
 * Those forms pass R.layout.study_activity_member_equity to inflateInternal or bind. A subclass
 * supplies all sixteen views through the protected constructor.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.enjoytoday.shadow.ShadowLayout;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.bralatec.lib_common.widget.FlipView;
import com.bralatec.lib_common.widget.WidgetTopBar;
import com.bralatec.module_study.R;

public abstract class StudyActivityMemberEquityBinding extends ViewDataBinding {

    @NonNull
    public final View anchor;

    /**
     * An RLinearLayout from the com.ruffian widget library, used here as the pay button container
     * for the two tvBtnPay text views.
     */
    @NonNull
    public final RLinearLayout btnPay;

    /**
     * Typed as an ImageView, so it has no checked state of its own. Any agree or disagree state
     * must be tracked by the code that uses it.
     */
    @NonNull
    public final ImageView cbAgree;

    @NonNull
    public final FlipView flipView;

    @NonNull
    public final ImageView ivEquity;

    @NonNull
    public final LinearLayout llAgreement;

    @NonNull
    public final LinearLayout llContent;

    /**
     * An RLinearLayout that wraps the flipView, separate from the FlipView field itself.
     */
    @NonNull
    public final RLinearLayout llFlipView;

    @NonNull
    public final RecyclerView rvVipCard;

    /**
     * A ShadowLayout from the cn.enjoytoday.shadow library.
     */
    @NonNull
    public final ShadowLayout shadow;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvBtnPaySubTitle;

    @NonNull
    public final TextView tvBtnPayTitle;

    @NonNull
    public final TextView tvNotice;

    /**
     * An RTextView from the com.ruffian library, which extends the plain TextView used by the
     * other text fields.
     */
    @NonNull
    public final RTextView tvVipCardHint;

    @NonNull
    public final WidgetTopBar widgetTopBar;

    /**
     * The sixteen parameters come in alphabetical order of the field names. Many share a type,
     * such as five TextViews, three LinearLayout kinds and two ImageViews, so a subclass that
     * passes them out of order still compiles but binds the wrong views.
     */
    protected StudyActivityMemberEquityBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View anchor, RLinearLayout btnPay, ImageView cbAgree,
            FlipView flipView, ImageView ivEquity, LinearLayout llAgreement, LinearLayout llContent,
            RLinearLayout llFlipView, RecyclerView rvVipCard, ShadowLayout shadow,
            TextView tvAgreement, TextView tvBtnPaySubTitle, TextView tvBtnPayTitle,
            TextView tvNotice, RTextView tvVipCardHint, WidgetTopBar widgetTopBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anchor = anchor;
        this.btnPay = btnPay;
        this.cbAgree = cbAgree;
        this.flipView = flipView;
        this.ivEquity = ivEquity;
        this.llAgreement = llAgreement;
        this.llContent = llContent;
        this.llFlipView = llFlipView;
        this.rvVipCard = rvVipCard;
        this.shadow = shadow;
        this.tvAgreement = tvAgreement;
        this.tvBtnPaySubTitle = tvBtnPaySubTitle;
        this.tvBtnPayTitle = tvBtnPayTitle;
        this.tvNotice = tvNotice;
        this.tvVipCardHint = tvVipCardHint;
        this.widgetTopBar = widgetTopBar;
    }

    @NonNull
    public static StudyActivityMemberEquityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's XML layout parameters are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.study_activity_member_equity, null, false, component)
     *             instead.
     */
    @NonNull
    @Deprecated
    public static StudyActivityMemberEquityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The null root and false produce a detached view tree.
        return ViewDataBinding.<StudyActivityMemberEquityBinding>inflateInternal(inflater, R.layout.study_activity_member_equity, null, false, component);
    }

    @NonNull
    public static StudyActivityMemberEquityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given, it supplies the layout parameters. When attachToRoot is also true,
        // the view is added to root as well.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.study_activity_member_equity, root, attachToRoot, component)
     *             instead.
     */
    @NonNull
    @Deprecated
    public static StudyActivityMemberEquityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<StudyActivityMemberEquityBinding>inflateInternal(inflater, R.layout.study_activity_member_equity, root, attachToRoot, component);
    }

    public static StudyActivityMemberEquityBinding bind(@NonNull View view) {
        // The view passed in must be the root of study_activity_member_equity.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     *             instead.
     */
    @Deprecated
    public static StudyActivityMemberEquityBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The general ViewDataBinding returned by the library is cast to this type, because the
        // layout id is fixed.
        return (StudyActivityMemberEquityBinding)bind(component, view, R.layout.study_activity_member_equity);
    }
}
