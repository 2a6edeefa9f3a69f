/*
 * Declares typed references to the views of the recent-record fragment layout. These are save and
 * share buttons, a poster container holding a nested QR code binding, a placeholder and a list.
 * Its only member beyond the fields is the constructor, so instances come from the Impl subclass,
 * which maps the views.
 */
package com.bralatec.module_study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class StudyFragmentRecentRecordBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView btnSave;

    @NonNull
    public final android.widget.TextView btnShare;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPoster;

    /**
     * A child binding for the QR code layout included inside the poster, kept in step with this
     * binding by the subclass.
     */
    @NonNull
    public final com.bralatec.module_study.databinding.StudyLayoutPosterQrCodeBinding layoutPosterQrCode;

    @NonNull
    public final android.widget.LinearLayout llPlaceholder;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRecord;

    /**
     * Fields are set once; argument order must match the slot order the subclass reads from its
     * bindings array.
     */
    protected StudyFragmentRecentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnSave, android.widget.TextView btnShare, androidx.constraintlayout.widget.ConstraintLayout clPoster, com.bralatec.module_study.databinding.StudyLayoutPosterQrCodeBinding layoutPosterQrCode, android.widget.LinearLayout llPlaceholder, androidx.recyclerview.widget.RecyclerView rvRecord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.clPoster = clPoster;
        this.layoutPosterQrCode = layoutPosterQrCode;
        this.llPlaceholder = llPlaceholder;
        this.rvRecord = rvRecord;
    }
}
