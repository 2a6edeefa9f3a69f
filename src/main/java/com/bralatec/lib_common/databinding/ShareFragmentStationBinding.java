/*
 * Gives typed access to the share_fragment_station layout and four of its children: the etSearch
 * EditText, the tvFriend and tvGroup TextViews, and a FixedViewPager. Callers inflate the layout
 * or wrap a view already inflated from it, and the runtime returns a concrete subclass such as
 * ShareFragmentStationBindingImpl. That subclass pulls the four views out of the mapped tree and
 * passes them here in a fixed order. The fields are final, so each keeps the same view for the
 * binding's life.
 */
package com.bralatec.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.EditText;
import android.widget.TextView;

import com.bralatec.lib_common.R;
import com.bralatec.lib_common.widget.FixedViewPager;

public abstract class ShareFragmentStationBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;

    @NonNull
    public final TextView tvFriend;

    @NonNull
    public final TextView tvGroup;

    @NonNull
    public final FixedViewPager viewPager;

    protected ShareFragmentStationBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, TextView tvFriend, TextView tvGroup, FixedViewPager viewPager) {
        // The base class is set up before the four view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.tvFriend = tvFriend;
        this.tvGroup = tvGroup;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ShareFragmentStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether root becomes the
        // parent or only supplies layout params.
        return ViewDataBinding.<ShareFragmentStationBinding>inflateInternal(inflater, R.layout.share_fragment_station, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShareFragmentStationBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent with false gives a detached view with no parent layout params.
        return inflate(inflater, null, false);
    }

    public static ShareFragmentStationBinding bind(@NonNull View view) {
        // Reuses or creates the binding for the view; the cast relies on this layout id mapping to
        // a subclass of this type.
        return (ShareFragmentStationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.share_fragment_station);
    }
}
