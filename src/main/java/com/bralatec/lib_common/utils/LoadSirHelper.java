/*
 * Registers views with LoadSir and switches them among loading, empty, error and content states.
 * init registers the callback set once, and inject calls it before each registration, so callers
 * need no setup order. Every empty and error call goes through show, which sets a transport that
 * fills the state's message, icon and button through bind and then displays that state.
 * CommonLoadServiceProvider wraps one LoadService for a page and routes taps on its error view to
 * overridable hooks.
 */
package com.bralatec.lib_common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bralatec.lib_common.R;
import com.bralatec.lib_common.listener.CustomCallback;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

/**
 * Loading, empty and error states over a view, through LoadSir. A retry listener is set on the
 * state's button when a button text is given, else on the whole state view.
 */
public class LoadSirHelper {
    /**
     * Read and set only inside the synchronized init, so the builder commits once even with
     * concurrent callers.
     */
    private static boolean initialized;

    public static synchronized void init() {
        if (initialized) {
            return;
        }
        // commit makes this the default LoadSir that inject registers views with.
        LoadSir.beginBuilder()
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new CustomCallback())
                .commit();
        initialized = true;
    }

    public static LoadService inject(View view) {
        init();
        // No reload listener is given to LoadSir; retries come only from the click listeners that
        // bind sets.
        return LoadSir.getDefault().register(view, null);
    }

    /**
     * Like inject, but starts on the loading state.
     */
    public static LoadService injectV2(View view) {
        LoadService loadService = inject(view);
        showLoading(loadService);
        return loadService;
    }

    public static void showLoading(LoadService loadService) {
        if (loadService != null) {
            loadService.showCallback(LoadingCallback.class);
        }
    }

    public static void showLoading(LoadService loadService, int backgroundColorRes) {
        if (loadService == null) {
            return;
        }
        // The colour is a resource id, resolved against the loading view's context.
        loadService.setCallBack(LoadingCallback.class, (context, view) ->
                view.setBackgroundColor(ContextCompat.getColor(context, backgroundColorRes)));
        loadService.showCallback(LoadingCallback.class);
    }

    public static void showContent(LoadService loadService) {
        if (loadService != null) {
            // Brings back the wrapped view itself.
            loadService.showSuccess();
        }
    }

    public static void showEmpty(LoadService loadService) {
        // With no message, icon or listener, the empty state shows its default text and icon and
        // no button.
        show(loadService, EmptyCallback.class, null, null, 0, null);
    }

    public static void showEmpty(LoadService loadService, String message) {
        show(loadService, EmptyCallback.class, message, null, 0, null);
    }

    public static void showEmpty(LoadService loadService, String message, String buttonText, int iconRes, View.OnClickListener listener) {
        show(loadService, EmptyCallback.class, message, buttonText, iconRes, listener);
    }

    public static void showEmptyImStyle(LoadService loadService, String buttonText, int iconRes, View.OnClickListener listener) {
        show(loadService, EmptyCallback.class, null, buttonText, iconRes, listener);
    }

    /**
     * Same call as showEmptyImStyle, with no message.
     */
    public static void showEmptyImStyleV2(LoadService loadService, String buttonText, int iconRes, View.OnClickListener listener) {
        show(loadService, EmptyCallback.class, null, buttonText, iconRes, listener);
    }

    public static void showErrorImStyle(LoadService loadService, View.OnClickListener listener) {
        // Passing the error drawable explicitly matches what bind picks for iconRes 0.
        show(loadService, ErrorCallback.class, null, null, R.drawable.common_load_sir_error, listener);
    }

    public static void showError(LoadService loadService, View.OnClickListener listener) {
        show(loadService, ErrorCallback.class, null, null, 0, listener);
    }

    public static void showError(LoadService loadService, String message, View.OnClickListener listener) {
        show(loadService, ErrorCallback.class, message, null, 0, listener);
    }

    public static void showError(LoadService loadService, String message, String buttonText, View.OnClickListener listener) {
        show(loadService, ErrorCallback.class, message, buttonText, 0, listener);
    }

    public static void showError(LoadService loadService, String message, String buttonText, int iconRes, View.OnClickListener listener) {
        show(loadService, ErrorCallback.class, message, buttonText, iconRes, listener);
    }

    private static void show(LoadService loadService, Class<? extends Callback> state, String message,
                             String buttonText, int iconRes, View.OnClickListener listener) {
        if (loadService == null) {
            return;
        }
        // The transport is set before showCallback so the state's view is filled in when it
        // appears.
        loadService.setCallBack(state, (context, view) -> bind(context, view, state, message, buttonText, iconRes, listener));
        loadService.showCallback(state);
    }

    private static void bind(Context context, View view, Class<? extends Callback> state, String message,
                             String buttonText, int iconRes, View.OnClickListener listener) {
        // Only ErrorCallback takes the error defaults; every other state takes the empty ones.
        boolean error = state == ErrorCallback.class;
        TextView tvMessage = view.findViewById(R.id.load_sir_message);
        // Only null falls back to the default string; an empty message is kept and shows blank.
        tvMessage.setText(message != null ? message
                : context.getString(error ? R.string.common_load_sir_error : R.string.common_load_sir_empty));
        ImageView ivIcon = view.findViewById(R.id.load_sir_icon);
        // iconRes 0 means the default drawable for the state.
        ivIcon.setImageResource(iconRes != 0 ? iconRes
                : (error ? R.drawable.common_load_sir_error : R.drawable.common_load_sir_empty));
        TextView tvButton = view.findViewById(R.id.load_sir_button);
        // A button needs both text and a listener: text "Retry" with a null listener hides it.
        boolean hasButton = !TextUtils.isEmpty(buttonText) && listener != null;
        tvButton.setVisibility(hasButton ? View.VISIBLE : View.GONE);
        tvButton.setText(buttonText);
        // Cleared when the button is hidden, so a listener from an earlier show of this state does
        // not stay on the button.
        tvButton.setOnClickListener(hasButton ? listener : null);
        // With no button, the listener goes on the whole state view, so a tap anywhere on it
        // retries.
        if (!hasButton && listener != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * The states of one load service; a tap on its error page comes to onPageErrorRetryClick.
     */
    public static class CommonLoadServiceProvider implements com.bralatec.lib_common.base.LoadServiceProvider {
        private final LoadService loadService;

        public CommonLoadServiceProvider(LoadService loadService) {
            this.loadService = loadService;
        }

        public void showPageLoading() {
            showLoading(loadService);
        }

        public void showPageContent() {
            showContent(loadService);
        }

        public void showPageError() {
            // With no button text, bind puts this listener on the whole error view, so any tap
            // there reports a root-view click on the error page and then the retry.
            showError(loadService, v -> {
                onPageErrorOrEmptyRootViewClick(true);
                onPageErrorRetryClick();
            });
            // Passes null as the root view, so overrides cannot rely on statueViewRoot here.
            onStatueViewShown(ErrorCallback.class, null);
        }

        /**
         * Empty hooks for subclasses to override; showPageError calls onStatueViewShown and, on a
         * tap, the root-view and retry hooks.
         */
        public void onStatueViewShown(Class<?> statueTargetClass, View statueViewRoot) {
        }

        public void onPageEmptyRetryClick() {
        }

        public void onPageErrorOrEmptyRootViewClick(boolean isErrorPage) {
        }

        public void onPageErrorRetryClick() {
        }
    }

    public static class LoadingCallback extends Callback {
        @Override
        protected int onCreateView() {
            return R.layout.common_load_sir_loading;
        }
    }

    /**
     * The empty and error layouts must hold load_sir_message, load_sir_icon and load_sir_button,
     * which bind looks up by id.
     */
    public static class EmptyCallback extends Callback {
        @Override
        protected int onCreateView() {
            return R.layout.common_load_sir_empty;
        }
    }

    public static class ErrorCallback extends Callback {
        @Override
        protected int onCreateView() {
            return R.layout.common_load_sir_error;
        }
    }
}
