/*
 * Holds typed references to the views of the hxim_fragment_group_edit_announce layout: a content
 * EditText, a count TextView, a WidgetTopBar and a confirm TextView. Callers obtain it from one of
 * the inflate overloads or wrap an inflated view with bind. Each path goes through the data
 * binding library with the default component, which creates the subclass that fills these fields.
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

import com.bralatec.lib_common.widget.WidgetTopBar;
import com.hyphenate.easeim.R;

public abstract class HximFragmentGroupEditAnnounceBinding extends ViewDataBinding {
    @NonNull
    public final EditText etContent;

    @NonNull
    public final TextView textCount;

    @NonNull
    public final WidgetTopBar titleBar;

    @NonNull
    public final TextView tvGroupEditOk;

    /**
     * Stores the four views from the subclass. The two TextView parameters share a type, so
     * passing them in the other order would compile but swap which view each field refers to.
     */
    protected HximFragmentGroupEditAnnounceBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContent, TextView textCount, WidgetTopBar titleBar, TextView tvGroupEditOk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.textCount = textCount;
        this.titleBar = titleBar;
        this.tvGroupEditOk = tvGroupEditOk;
    }

    @NonNull
    public static HximFragmentGroupEditAnnounceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout with the default component and returns the binding. root supplies
        // layout parameters, and the view is added to root only when attachToRoot is true.
        return ViewDataBinding.<HximFragmentGroupEditAnnounceBinding>inflateInternal(inflater, R.layout.hxim_fragment_group_edit_announce, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HximFragmentGroupEditAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, giving a view tree without container layout parameters.
        return inflate(inflater, null, false);
    }

    public static HximFragmentGroupEditAnnounceBinding bind(@NonNull View view) {
        // Wraps an existing view inflated from this layout. A view from any other layout fails the
        // cast.
        return (HximFragmentGroupEditAnnounceBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.hxim_fragment_group_edit_announce);
    }
}
