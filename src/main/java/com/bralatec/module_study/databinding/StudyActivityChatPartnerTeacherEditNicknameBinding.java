/*
 * Declares the views of the nickname-editing layout, which has two EditTexts, a label
 * RecyclerView, count TextViews and a confirm area, plus a static inflate factory. The protected
 * constructor stores the seven views, passed in a fixed order, in public final fields. Callers
 * read those fields directly. inflate lets DataBindingUtil pick the concrete binding for this
 * layout's resource id.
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

public abstract class StudyActivityChatPartnerTeacherEditNicknameBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText studyEtIntroduce;

    @NonNull
    public final android.widget.EditText studyEtNickname;

    /**
     * Typed as a plain View, so only base View methods are available without a cast.
     */
    @NonNull
    public final android.view.View studyIvConfirmBg;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView studyRvLabel;

    @NonNull
    public final android.widget.TextView studyTvConfrim;

    @NonNull
    public final android.widget.TextView studyTvIntroduceCount;

    @NonNull
    public final android.widget.TextView studyTvTagLabelCount;

    /**
     * The two EditText parameters come first and are easy to swap; passing them in the wrong order
     * would still compile but would put the wrong views in studyEtIntroduce and studyEtNickname.
     * The same holds for the three TextViews. _localFieldCount is forwarded as given.
     */
    protected StudyActivityChatPartnerTeacherEditNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText studyEtIntroduce, android.widget.EditText studyEtNickname, android.view.View studyIvConfirmBg, androidx.recyclerview.widget.RecyclerView studyRvLabel, android.widget.TextView studyTvConfrim, android.widget.TextView studyTvIntroduceCount, android.widget.TextView studyTvTagLabelCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.studyEtIntroduce = studyEtIntroduce;
        this.studyEtNickname = studyEtNickname;
        this.studyIvConfirmBg = studyIvConfirmBg;
        this.studyRvLabel = studyRvLabel;
        this.studyTvConfrim = studyTvConfrim;
        this.studyTvIntroduceCount = studyTvIntroduceCount;
        this.studyTvTagLabelCount = studyTvTagLabelCount;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the returned binding's
     * root is not yet attached.
     */
    @NonNull
    public static StudyActivityChatPartnerTeacherEditNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.study_activity_chat_partner_teacher_edit_nickname, root, attachToRoot);
    }
}
