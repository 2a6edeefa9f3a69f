/*
 * Holds references to the city TextView and the moment RecyclerView of the chatmate_moment_city_v2
 * layout. inflate asks DataBindingUtil for the layout's binding, and the matching subclass
 * supplies both views.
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

public abstract class ChatmateMomentCityV2Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView chatmateTvCity;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView chatmateRvMoment;

    /**
     * Stores the two views passed in by the subclass, in the order TextView then RecyclerView.
     */
    protected ChatmateMomentCityV2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView chatmateTvCity, androidx.recyclerview.widget.RecyclerView chatmateRvMoment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatmateTvCity = chatmateTvCity;
        this.chatmateRvMoment = chatmateRvMoment;
    }

    @NonNull
    public static ChatmateMomentCityV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The return type drives the inferred cast of the binding that DataBindingUtil creates for
        // this layout id.
        return DataBindingUtil.inflate(inflater, R.layout.chatmate_moment_city_v2, root, attachToRoot);
    }
}
