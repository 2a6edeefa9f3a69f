/*
 * Holds typed references to the nine views of the chatmate_drift_city_activity layout, so callers
 * can reach the city name field, both RecyclerViews, the current-city label and the other views
 * without searching the tree. Callers get an instance from one of the static inflate methods or
 * from bind on an existing view. Each route goes through the data binding library with the default
 * component. The library picks the concrete subclass for the layout id, and that subclass fills
 * these final fields once in its constructor.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeim.R;

public abstract class ChatmateDriftCityActivityBinding extends ViewDataBinding {
    @NonNull
    public final View chatmateDirftCityContent;

    @NonNull
    public final View chatmateDirftCityEmpty;

    @NonNull
    public final EditText chatmateEtCityName;

    @NonNull
    public final View chatmateIvBack;

    @NonNull
    public final RecyclerView chatmateRvHotCity;

    @NonNull
    public final RecyclerView chatmateRvSearchResult;

    @NonNull
    public final TextView chatmateTvCurrentCity;

    @NonNull
    public final View studyLinRefreshLocation;

    @NonNull
    public final View studyLinToGetPermission;

    /**
     * Stores views the subclass has already located. The fields are final, so each one refers to
     * the same view object for the life of the binding. _localFieldCount is the number of
     * observable fields the binding tracks.
     */
    protected ChatmateDriftCityActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, View chatmateDirftCityContent, View chatmateDirftCityEmpty, EditText chatmateEtCityName, View chatmateIvBack, RecyclerView chatmateRvHotCity, RecyclerView chatmateRvSearchResult, TextView chatmateTvCurrentCity, View studyLinRefreshLocation, View studyLinToGetPermission) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatmateDirftCityContent = chatmateDirftCityContent;
        this.chatmateDirftCityEmpty = chatmateDirftCityEmpty;
        this.chatmateEtCityName = chatmateEtCityName;
        this.chatmateIvBack = chatmateIvBack;
        this.chatmateRvHotCity = chatmateRvHotCity;
        this.chatmateRvSearchResult = chatmateRvSearchResult;
        this.chatmateTvCurrentCity = chatmateTvCurrentCity;
        this.studyLinRefreshLocation = studyLinRefreshLocation;
        this.studyLinToGetPermission = studyLinToGetPermission;
    }

    @NonNull
    public static ChatmateDriftCityActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout and returns its binding. When attachToRoot is false, root only
        // supplies layout parameters, and the caller must add the returned root view to a parent
        // itself.
        return ViewDataBinding.<ChatmateDriftCityActivityBinding>inflateInternal(inflater, R.layout.chatmate_drift_city_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatmateDriftCityActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // A null root with no attach gives a detached tree with no parent layout parameters, which
        // suits a whole-screen content view.
        return inflate(inflater, null, false);
    }

    public static ChatmateDriftCityActivityBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from this layout; the cast holds only if the view
        // really came from chatmate_drift_city_activity.
        return (ChatmateDriftCityActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.chatmate_drift_city_activity);
    }
}
