/*
 * Gives typed access to the three views of the main_activity_main layout: an RConstraintLayout
 * behind the bottom area, a PageNavigationView and an InterceptViewPager. It also offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() and delegates to the
 * overload that takes one. Those overloads end in ViewDataBinding.inflateInternal or bind with
 * R.layout.main_activity_main. The class is abstract, and a subclass such as
 * MainActivityMainBindingImpl fills the final fields through the protected constructor.
 */
package com.bralatec.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RConstraintLayout;
import com.bralatec.module_main.R;
import com.bralatec.module_main.ui.InterceptViewPager;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

@SuppressWarnings("unused")
public abstract class MainActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final RConstraintLayout ivBottomBg;
    @NonNull
    public final PageNavigationView navMainBottom;
    @NonNull
    public final InterceptViewPager vpMainMain;

    /**
     * Stores the view references a subclass has already looked up. _localFieldCount goes to
     * ViewDataBinding, which sizes its table of observed fields from it.
     */
    protected MainActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, RConstraintLayout ivBottomBg, PageNavigationView navMainBottom, InterceptViewPager vpMainMain) {
        super(_bindingComponent, _root, _localFieldCount);

        this.ivBottomBg = ivBottomBg;
        this.navMainBottom = navMainBottom;
        this.vpMainMain = vpMainMain;
    }

    @NonNull
    public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params, and the caller must add the
        // returned root view itself.
        return MainActivityMainBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path reaches this call or the one below with the same layout id, so all of
        // them yield the same view tree.
        return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, R.layout.main_activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return MainActivityMainBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and leaves the result unattached, so the root view has no parent
        // layout params until the caller adds it somewhere.
        return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, R.layout.main_activity_main, null, false, component);
    }

    public static MainActivityMainBinding bind(@NonNull View view) {
        return MainActivityMainBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the library returns a MainActivityMainBinding for this layout id, so
        // view is expected to be the root of an inflated main_activity_main layout.
        return (MainActivityMainBinding)bind(component, view, R.layout.main_activity_main);
    }
}
