/*
 * Abstract binding for the about-screen layout, exposing eleven views as final fields: five
 * LayoutTipsContentView rows, an RImageView, four TextViews and a WidgetTopBar. The protected
 * constructor takes them in alphabetical parameter order and stores each in its matching field; an
 * implementing subclass supplies them from its mapped view array. The static factories inflate the
 * layout, with or without a parent, or bind an existing view, always using DataBindingUtil's
 * default component.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.lib_common.widget.WidgetTopBar;
import com.bralatec.module_my.view.LayoutTipsContentView;
import com.ruffian.library.widget.RImageView;
import com.bralatec.module_login.R;

public abstract class MyActivityAboutBinding extends ViewDataBinding {
    @NonNull
    public final LayoutTipsContentView checkForUpdates;

    @NonNull
    public final LayoutTipsContentView contactUs;

    @NonNull
    public final LayoutTipsContentView goToRate;

    @NonNull
    public final RImageView ivLogo;

    @NonNull
    public final LayoutTipsContentView privacyPolicy;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvEnv;

    @NonNull
    public final TextView tvLoggerSwitchText;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final LayoutTipsContentView userAgreement;

    @NonNull
    public final WidgetTopBar widgetTopBar;

    /**
     * Types alone cannot catch swapped arguments among the five LayoutTipsContentView or the four
     * TextView parameters. A subclass must pass each view in exactly this order, or a field will
     * hold the wrong view.
     */
    protected MyActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutTipsContentView checkForUpdates, LayoutTipsContentView contactUs, LayoutTipsContentView goToRate, RImageView ivLogo, LayoutTipsContentView privacyPolicy, TextView tvCompanyName, TextView tvEnv, TextView tvLoggerSwitchText, TextView tvVersion, LayoutTipsContentView userAgreement, WidgetTopBar widgetTopBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkForUpdates = checkForUpdates;
        this.contactUs = contactUs;
        this.goToRate = goToRate;
        this.ivLogo = ivLogo;
        this.privacyPolicy = privacyPolicy;
        this.tvCompanyName = tvCompanyName;
        this.tvEnv = tvEnv;
        this.tvLoggerSwitchText = tvLoggerSwitchText;
        this.tvVersion = tvVersion;
        this.userAgreement = userAgreement;
        this.widgetTopBar = widgetTopBar;
    }

    @NonNull
    public static MyActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MyActivityAboutBinding>inflateInternal(inflater, R.layout.my_activity_about, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the inflated about screen is returned detached for the
        // caller to attach.
        return inflate(inflater, null, false);
    }

    public static MyActivityAboutBinding bind(@NonNull View view) {
        // The base bind checks the view against the about layout resource before the result is
        // cast to this type.
        return (MyActivityAboutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.my_activity_about);
    }
}
