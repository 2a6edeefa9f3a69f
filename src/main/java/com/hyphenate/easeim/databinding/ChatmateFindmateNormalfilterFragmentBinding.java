/*
 * Holds typed references to the seven RTextView views of the
 * chatmate_findmate_normalfilter_fragment layout. By their names these fall into location options
 * and sex options, and callers get direct access to each option view. The instance comes from
 * inflate, through DataBindingUtil with the default component, and the matching subclass supplies
 * the views to the constructor.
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

public abstract class ChatmateFindmateNormalfilterFragmentBinding extends ViewDataBinding {

    @NonNull
    public final com.ruffian.library.widget.RTextView chatmateLinLocationDrift;

    @NonNull
    public final com.ruffian.library.widget.RTextView chatmateLinLocationSameCity;

    @NonNull
    public final com.ruffian.library.widget.RTextView chatmateTvLocationAll;

    @NonNull
    public final com.ruffian.library.widget.RTextView chatmateTvLocationNearby;

    @NonNull
    public final com.ruffian.library.widget.RTextView chatmateTvSexAll;

    @NonNull
    public final com.ruffian.library.widget.RTextView chatmateTvSexMan;

    @NonNull
    public final com.ruffian.library.widget.RTextView chatmateTvSexWoman;

    /**
     * Takes the seven views in the same order that the subclass casts them from its bindings
     * array. All seven share one type, so swapping two arguments would still compile, but each
     * field would then refer to a different option view than its name says.
     */
    protected ChatmateFindmateNormalfilterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ruffian.library.widget.RTextView chatmateLinLocationDrift, com.ruffian.library.widget.RTextView chatmateLinLocationSameCity, com.ruffian.library.widget.RTextView chatmateTvLocationAll, com.ruffian.library.widget.RTextView chatmateTvLocationNearby, com.ruffian.library.widget.RTextView chatmateTvSexAll, com.ruffian.library.widget.RTextView chatmateTvSexMan, com.ruffian.library.widget.RTextView chatmateTvSexWoman) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatmateLinLocationDrift = chatmateLinLocationDrift;
        this.chatmateLinLocationSameCity = chatmateLinLocationSameCity;
        this.chatmateTvLocationAll = chatmateTvLocationAll;
        this.chatmateTvLocationNearby = chatmateTvLocationNearby;
        this.chatmateTvSexAll = chatmateTvSexAll;
        this.chatmateTvSexMan = chatmateTvSexMan;
        this.chatmateTvSexWoman = chatmateTvSexWoman;
    }

    @NonNull
    public static ChatmateFindmateNormalfilterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under root when one is given and returns the binding cast to this type. With
        // attachToRoot false, the caller attaches the returned root view itself, as a fragment's
        // view-creation step does.
        return DataBindingUtil.inflate(inflater, R.layout.chatmate_findmate_normalfilter_fragment, root, attachToRoot);
    }
}
