/*
 * Gives typed access to the top bar and the group RecyclerView of the chatmate_moregroup_activity
 * layout. inflate obtains the layout's binding through DataBindingUtil, and the matching subclass
 * passes the two views to the constructor.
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

public abstract class ChatmateMoregroupActivityBinding extends ViewDataBinding {

    @NonNull
    public final com.bralatec.lib_common.widget.WidgetTopBar widgetTopBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView chatmateRvMoreGroup;

    /**
     * Saves the top bar and the list in final fields, in the same order that the subclass reads
     * them from slots 1 and 2.
     */
    protected ChatmateMoregroupActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.bralatec.lib_common.widget.WidgetTopBar widgetTopBar, androidx.recyclerview.widget.RecyclerView chatmateRvMoreGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.widgetTopBar = widgetTopBar;
        this.chatmateRvMoreGroup = chatmateRvMoreGroup;
    }

    @NonNull
    public static ChatmateMoregroupActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under root if one is given. The binding is cast to this type through the
        // inferred return type.
        return DataBindingUtil.inflate(inflater, R.layout.chatmate_moregroup_activity, root, attachToRoot);
    }
}
