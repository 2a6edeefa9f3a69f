/*
 * Declares the view handles of a poster-style layout, including the binding of an included QR code
 * layout, and stores each once in a final field. There are no inflate or bind helpers, so a
 * binding must be obtained through DataBindingUtil with the layout id.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class StudyFragmentMonthRecordBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView btnSave;

    @NonNull
    public final android.widget.TextView btnShare;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPoster;

    @NonNull
    public final com.bralatec.module_study.view.MarkedDaysDatePicker datePicker;

    /**
     * Holds the binding object of an included layout rather than a View. Its views are reached
     * through that binding, and the subclass keeps its rebinds and lifecycle owner in step with
     * this one.
     */
    @NonNull
    public final com.bralatec.module_study.databinding.StudyLayoutPosterQrCodeBinding layoutPosterQrCode;

    @NonNull
    public final android.widget.TextView tvLocation;

    @NonNull
    public final android.widget.TextView tvRank;

    @NonNull
    public final android.widget.TextView tvRankTitle;

    @NonNull
    public final android.widget.TextView tvWordsNum;

    /**
     * Parameter order is not slot order: the subclass passes slot 3 first and slot 1 third, so
     * match arguments by name when changing this.
     */
    protected StudyFragmentMonthRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnSave, android.widget.TextView btnShare, androidx.constraintlayout.widget.ConstraintLayout clPoster, com.bralatec.module_study.view.MarkedDaysDatePicker datePicker, com.bralatec.module_study.databinding.StudyLayoutPosterQrCodeBinding layoutPosterQrCode, android.widget.TextView tvLocation, android.widget.TextView tvRank, android.widget.TextView tvRankTitle, android.widget.TextView tvWordsNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.clPoster = clPoster;
        this.datePicker = datePicker;
        this.layoutPosterQrCode = layoutPosterQrCode;
        this.tvLocation = tvLocation;
        this.tvRank = tvRank;
        this.tvRankTitle = tvRankTitle;
        this.tvWordsNum = tvWordsNum;
    }
}
