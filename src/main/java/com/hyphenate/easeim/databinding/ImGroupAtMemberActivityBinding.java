/*
 * Exposes the group at-member screen's views as typed fields: a text field, two plain views and a
 * list. Both inflate overloads create the hierarchy through inflateInternal with the default
 * binding component. bind wraps an already inflated view. A subclass resolves the four views by id
 * and passes them to the protected constructor in a fixed order. The order must match the
 * parameter list, because imLinAll and imTvAtAllDivider share the type View and a swap would not
 * be caught by the compiler.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeim.R;

public abstract class ImGroupAtMemberActivityBinding extends ViewDataBinding {
    @NonNull
    public final EditText imEt;

    @NonNull
    public final View imLinAll;

    @NonNull
    public final View imTvAtAllDivider;

    @NonNull
    public final RecyclerView rv;

    /**
     * Stores each resolved view once, so callers reach them without findViewById.
     */
    protected ImGroupAtMemberActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText imEt, View imLinAll, View imTvAtAllDivider, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imEt = imEt;
        this.imLinAll = imLinAll;
        this.imTvAtAllDivider = imTvAtAllDivider;
        this.rv = rv;
    }

    /**
     * With attachToRoot true the layout is added to root; otherwise root only supplies layout
     * params.
     */
    @NonNull
    public static ImGroupAtMemberActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ImGroupAtMemberActivityBinding>inflateInternal(inflater, R.layout.im_group_at_member_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Null and false give a detached root with no params taken from a parent.
     */
    @NonNull
    public static ImGroupAtMemberActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The cast holds only for views inflated from R.layout.im_group_at_member_activity.
     */
    public static ImGroupAtMemberActivityBinding bind(@NonNull View view) {
        return (ImGroupAtMemberActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_group_at_member_activity);
    }
}
