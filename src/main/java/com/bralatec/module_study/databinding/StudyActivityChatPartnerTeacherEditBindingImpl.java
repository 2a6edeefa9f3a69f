/*
 * Fills the twelve public views of the chat-partner teacher edit binding from one pass over the
 * inflated tree. The id table assigns slots 1 to 12 in the same order as the casts in the private
 * constructor, and slot 0 belongs to the root. The binding holds no variables, observers or dirty
 * flags, so every rebind it schedules is a no-op.
 */
package com.bralatec.module_study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bralatec.module_study.R;

/**
 * No variables or observed fields; only the views with ids are mapped.
 */
public class StudyActivityChatPartnerTeacherEditBindingImpl extends StudyActivityChatPartnerTeacherEditBinding {

    /**
     * Maps each id to its array slot; the order here must match the constructor's cast order
     * exactly.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.studyDividerBellowVideo, 2);
        sViewsWithIds.put(R.id.studyIvAvatar, 3);
        sViewsWithIds.put(R.id.studyIvLvl, 4);
        sViewsWithIds.put(R.id.studyLinEditProfile, 5);
        sViewsWithIds.put(R.id.studyLinVoiceIntroduce, 6);
        sViewsWithIds.put(R.id.studyRvAlbum, 7);
        sViewsWithIds.put(R.id.studyTvNickname, 8);
        sViewsWithIds.put(R.id.studyTvTagAlbum, 9);
        sViewsWithIds.put(R.id.studyTvTagVideo, 10);
        sViewsWithIds.put(R.id.studyTvVoice, 11);
        sViewsWithIds.put(R.id.studyVideoCardView, 12);
    }

    public StudyActivityChatPartnerTeacherEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 is the root slot plus the twelve ids above. The null argument means no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    /**
     * A view whose runtime class does not fit its cast, for example slot 1 not being a Banner,
     * throws ClassCastException here.
     */
    private StudyActivityChatPartnerTeacherEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.youth.banner.Banner) bindings[1], (android.view.View) bindings[2], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[4], (android.view.View) bindings[5], (android.view.View) bindings[6], (androidx.recyclerview.widget.RecyclerView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11], (android.view.View) bindings[12]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view for later lookup from that view.
        setRootTag(root);
        // Schedules one pass, which updates nothing.
        invalidateAll();
    }

    /**
     * Only requests a rebind; there are no flags to mark dirty.
     */
    @Override
    public void invalidateAll() {
        requestRebind();
    }

    /**
     * Returns false at all times, since no pending state is recorded.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * With nothing observed, no field change can request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The layout has no expressions, so the pass does no work.
     */
    @Override
    protected void executeBindings() {
    }

    /**
     * Returns true for any variable id and keeps nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
