/*
 * Holds typed references to the qualification-application detail form. It has EditText inputs for
 * name, ID number and introduction, an avatar image, and four RecyclerViews for labels,
 * qualifications and other items. It also has text views for nickname, school, teaching years,
 * review status, two counters and a confirm action. A concrete subclass locates each view by id
 * and passes all seventeen through the protected constructor in alphabetical field order. The
 * single factory is inflate with an explicit parent and attach flag.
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

public abstract class StudyActivityQualificationApplicationDetailBinding extends ViewDataBinding {

    /**
     * Typed as a plain View, so only View methods such as click listeners and visibility are
     * available without a cast.
     */
    @NonNull
    public final android.view.View studyConTeachYears;

    /**
     * EditText inputs. Callers read them through getText, which may return empty text.
     */
    @NonNull
    public final android.widget.EditText studyEtIDNumber;

    @NonNull
    public final android.widget.EditText studyEtIntroduce;

    @NonNull
    public final android.widget.EditText studyEtName;

    @NonNull
    public final android.widget.ImageView studyIvAvatar;

    /**
     * Also typed as a plain View, so it needs a cast before any widget-specific call.
     */
    @NonNull
    public final android.view.View studyIvConfirmBg;

    /**
     * Each of the four RecyclerViews shows nothing until the caller gives it an adapter and a
     * layout manager.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView studyRvLabel;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView studyRvOther;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView studyRvOtherVideo;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView studyRvQualification;

    /**
     * Bound from R.id.studyTvConfrim, so renaming the field means renaming that layout id as well.
     */
    @NonNull
    public final android.widget.TextView studyTvConfrim;

    /**
     * The two count fields are TextViews, so the caller formats and sets the count text.
     */
    @NonNull
    public final android.widget.TextView studyTvIntroduceCount;

    @NonNull
    public final android.widget.TextView studyTvNickname;

    @NonNull
    public final android.widget.TextView studyTvReviewStatus;

    @NonNull
    public final android.widget.TextView studyTvSchool;

    @NonNull
    public final android.widget.TextView studyTvTagLabelCount;

    @NonNull
    public final android.widget.TextView studyTvTeachYears;

    /**
     * Seventeen views in alphabetical order. The subclass passes slots 1 to 17 in this same order.
     */
    protected StudyActivityQualificationApplicationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View studyConTeachYears, android.widget.EditText studyEtIDNumber, android.widget.EditText studyEtIntroduce, android.widget.EditText studyEtName, android.widget.ImageView studyIvAvatar, android.view.View studyIvConfirmBg, androidx.recyclerview.widget.RecyclerView studyRvLabel, androidx.recyclerview.widget.RecyclerView studyRvOther, androidx.recyclerview.widget.RecyclerView studyRvOtherVideo, androidx.recyclerview.widget.RecyclerView studyRvQualification, android.widget.TextView studyTvConfrim, android.widget.TextView studyTvIntroduceCount, android.widget.TextView studyTvNickname, android.widget.TextView studyTvReviewStatus, android.widget.TextView studyTvSchool, android.widget.TextView studyTvTagLabelCount, android.widget.TextView studyTvTeachYears) {
        super(_bindingComponent, _root, _localFieldCount);
        this.studyConTeachYears = studyConTeachYears;
        this.studyEtIDNumber = studyEtIDNumber;
        this.studyEtIntroduce = studyEtIntroduce;
        this.studyEtName = studyEtName;
        this.studyIvAvatar = studyIvAvatar;
        this.studyIvConfirmBg = studyIvConfirmBg;
        this.studyRvLabel = studyRvLabel;
        this.studyRvOther = studyRvOther;
        this.studyRvOtherVideo = studyRvOtherVideo;
        this.studyRvQualification = studyRvQualification;
        this.studyTvConfrim = studyTvConfrim;
        this.studyTvIntroduceCount = studyTvIntroduceCount;
        this.studyTvNickname = studyTvNickname;
        this.studyTvReviewStatus = studyTvReviewStatus;
        this.studyTvSchool = studyTvSchool;
        this.studyTvTagLabelCount = studyTvTagLabelCount;
        this.studyTvTeachYears = studyTvTeachYears;
    }

    @NonNull
    public static StudyActivityQualificationApplicationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Pass null and false for a detached tree, or a parent and true to attach it at once. The
        // layout is always study_activity_qualification_application_detail.
        return DataBindingUtil.inflate(inflater, R.layout.study_activity_qualification_application_detail, root, attachToRoot);
    }
}
