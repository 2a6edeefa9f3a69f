/*
 * Exposes the nine views of the study_layout_order_member_card layout as public final fields. The
 * field names and types match StudyLayoutOrderGptMemberCardBinding, but the two classes share no
 * type, so code written for one cannot take the other. The protected constructor fills the fields
 * once from a concrete subclass. inflate creates the tree from this layout, and bind returns the
 * binding for an existing root of it.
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

public abstract class StudyLayoutOrderMemberCardBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivImage;

    @NonNull
    public final android.widget.TextView tvEquity;

    @NonNull
    public final android.widget.TextView tvEquityPrice;

    @NonNull
    public final android.widget.TextView tvMemberCarName;

    @NonNull
    public final android.widget.TextView tvNumber;

    @NonNull
    public final android.widget.TextView tvPayCoin;

    @NonNull
    public final android.widget.TextView tvPayPrice;

    @NonNull
    public final android.widget.TextView tvPrice;

    @NonNull
    public final android.widget.TextView tvRealPriceTitle;

    /**
     * Parameters are in alphabetical order; the subclass must match each one to the lookup slot
     * for the same id. Eight are TextViews, so a swap compiles and fills the wrong field.
     */
    protected StudyLayoutOrderMemberCardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivImage, android.widget.TextView tvEquity, android.widget.TextView tvEquityPrice, android.widget.TextView tvMemberCarName, android.widget.TextView tvNumber, android.widget.TextView tvPayCoin, android.widget.TextView tvPayPrice, android.widget.TextView tvPrice, android.widget.TextView tvRealPriceTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.tvEquity = tvEquity;
        this.tvEquityPrice = tvEquityPrice;
        this.tvMemberCarName = tvMemberCarName;
        this.tvNumber = tvNumber;
        this.tvPayCoin = tvPayCoin;
        this.tvPayPrice = tvPayPrice;
        this.tvPrice = tvPrice;
        this.tvRealPriceTitle = tvRealPriceTitle;
    }

    @NonNull
    public static StudyLayoutOrderMemberCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root (if given) only supplies layout parameters, and the caller
        // adds the returned view.
        return DataBindingUtil.inflate(inflater, R.layout.study_layout_order_member_card, root, attachToRoot);
    }

    @NonNull
    public static StudyLayoutOrderMemberCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the root in a
        // container.
        return inflate(inflater, null, false);
    }

    public static StudyLayoutOrderMemberCardBinding bind(@NonNull View view) {
        // The cast throws ClassCastException if the default component maps this layout id to a
        // binding of another class.
        return (StudyLayoutOrderMemberCardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.study_layout_order_member_card);
    }
}
