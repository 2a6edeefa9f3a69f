/*
 * Typed handle for the group-nickname editing layout. It exposes the text input, the top bar and
 * the confirm label as final fields. Instances come from the static inflate methods, which inflate
 * the layout, or from bind, which wraps an existing root view. Both paths go through
 * ViewDataBinding with the default binding component.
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

public abstract class HximFragmentGroupEditNicknameBinding extends ViewDataBinding {
    @NonNull
    public final EditText etContent;

    /**
     * The custom top bar from the common widget library; its behaviour is defined outside this
     * class.
     */
    @NonNull
    public final WidgetTopBar titleBar;

    @NonNull
    public final TextView tvGroupEditOk;

    /**
     * Subclasses pass the three views in this exact order: the input, the top bar, then the
     * confirm label.
     */
    protected HximFragmentGroupEditNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContent, WidgetTopBar titleBar, TextView tvGroupEditOk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.titleBar = titleBar;
        this.tvGroupEditOk = tvGroupEditOk;
    }

    /**
     * A null root together with attachToRoot true cannot attach anything; supply a parent when
     * attaching.
     */
    @NonNull
    public static HximFragmentGroupEditNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<HximFragmentGroupEditNicknameBinding>inflateInternal(inflater, R.layout.hxim_fragment_group_edit_nickname, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Shortcut for inflating without a parent; the caller adds the returned root to the hierarchy.
     */
    @NonNull
    public static HximFragmentGroupEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses the default binding component; the view must be the root of the nickname layout.
     */
    public static HximFragmentGroupEditNicknameBinding bind(@NonNull View view) {
        return (HximFragmentGroupEditNicknameBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.hxim_fragment_group_edit_nickname);
    }
}
