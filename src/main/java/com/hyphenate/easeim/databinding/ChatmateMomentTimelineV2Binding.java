/*
 * Exposes the single moment RecyclerView of the chatmate_moment_timeline_v2 layout. The binding
 * comes from inflate through DataBindingUtil, and the subclass registered for the layout passes in
 * the list view.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeim.R;

public abstract class ChatmateMomentTimelineV2Binding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView chatmateRvMoment;

    /**
     * Keeps the RecyclerView handed over by the subclass, read from slot 1 of its bindings array.
     */
    protected ChatmateMomentTimelineV2Binding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView chatmateRvMoment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatmateRvMoment = chatmateRvMoment;
    }

    @NonNull
    public static ChatmateMomentTimelineV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding DataBindingUtil builds for this layout id, cast to this class
        // through the inferred return type.
        return DataBindingUtil.inflate(inflater, R.layout.chatmate_moment_timeline_v2, root, attachToRoot);
    }
}
