/*
 * Declares the public view references for the chat-partner teacher edit layout and a static
 * inflate factory. The protected constructor takes the twelve views in a fixed parameter order and
 * stores each in a public final field, which callers then use directly. Four of the fields are
 * typed as plain View, so callers have only the base View API on them unless they cast. inflate
 * resolves the concrete binding through DataBindingUtil using this layout's resource id.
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

public abstract class StudyActivityChatPartnerTeacherEditBinding extends ViewDataBinding {

    @NonNull
    public final com.youth.banner.Banner banner;

    @NonNull
    public final android.view.View studyDividerBellowVideo;

    @NonNull
    public final android.widget.ImageView studyIvAvatar;

    @NonNull
    public final android.widget.ImageView studyIvLvl;

    /**
     * Held as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View studyLinEditProfile;

    @NonNull
    public final android.view.View studyLinVoiceIntroduce;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView studyRvAlbum;

    @NonNull
    public final android.widget.TextView studyTvNickname;

    @NonNull
    public final android.widget.TextView studyTvTagAlbum;

    @NonNull
    public final android.widget.TextView studyTvTagVideo;

    @NonNull
    public final android.widget.TextView studyTvVoice;

    @NonNull
    public final android.view.View studyVideoCardView;

    /**
     * Subclasses must pass the views in this exact order; swapping two parameters of the same
     * type, such as the View or TextView ones, would still compile but would bind the wrong views
     * to fields. _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected StudyActivityChatPartnerTeacherEditBinding(Object _bindingComponent, View _root, int _localFieldCount, com.youth.banner.Banner banner, android.view.View studyDividerBellowVideo, android.widget.ImageView studyIvAvatar, android.widget.ImageView studyIvLvl, android.view.View studyLinEditProfile, android.view.View studyLinVoiceIntroduce, androidx.recyclerview.widget.RecyclerView studyRvAlbum, android.widget.TextView studyTvNickname, android.widget.TextView studyTvTagAlbum, android.widget.TextView studyTvTagVideo, android.widget.TextView studyTvVoice, android.view.View studyVideoCardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.studyDividerBellowVideo = studyDividerBellowVideo;
        this.studyIvAvatar = studyIvAvatar;
        this.studyIvLvl = studyIvLvl;
        this.studyLinEditProfile = studyLinEditProfile;
        this.studyLinVoiceIntroduce = studyLinVoiceIntroduce;
        this.studyRvAlbum = studyRvAlbum;
        this.studyTvNickname = studyTvNickname;
        this.studyTvTagAlbum = studyTvTagAlbum;
        this.studyTvTagVideo = studyTvTagVideo;
        this.studyTvVoice = studyTvVoice;
        this.studyVideoCardView = studyVideoCardView;
    }

    /**
     * attachToRoot decides whether the tree joins root; with false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static StudyActivityChatPartnerTeacherEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.study_activity_chat_partner_teacher_edit, root, attachToRoot);
    }
}
