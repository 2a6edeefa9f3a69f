package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RTextView;
import com.hyphenate.easeim.R;

public abstract class ChatmateFindmateNormalfilterFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RTextView chatmateLinLocationDrift;

    @NonNull
    public final RTextView chatmateLinLocationSameCity;

    @NonNull
    public final RTextView chatmateTvLocationAll;

    @NonNull
    public final RTextView chatmateTvLocationNearby;

    protected ChatmateFindmateNormalfilterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RTextView chatmateLinLocationDrift, RTextView chatmateLinLocationSameCity, RTextView chatmateTvLocationAll, RTextView chatmateTvLocationNearby) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatmateLinLocationDrift = chatmateLinLocationDrift;
        this.chatmateLinLocationSameCity = chatmateLinLocationSameCity;
        this.chatmateTvLocationAll = chatmateTvLocationAll;
        this.chatmateTvLocationNearby = chatmateTvLocationNearby;
    }

    @NonNull
    public static ChatmateFindmateNormalfilterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ChatmateFindmateNormalfilterFragmentBinding>inflateInternal(inflater, R.layout.chatmate_findmate_normalfilter_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatmateFindmateNormalfilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChatmateFindmateNormalfilterFragmentBinding bind(@NonNull View view) {
        return (ChatmateFindmateNormalfilterFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.chatmate_findmate_normalfilter_fragment);
    }
}
