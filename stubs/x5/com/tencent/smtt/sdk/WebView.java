// Stand-in for the Tencent X5 browser core (com.tencent.smtt.sdk.WebView): falls back to the platform WebView.
// With the setting app.h5.base_url (a system property) the app's H5 pages are asked of that address
// (the backend stand-in) in place of their site.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

public class WebView extends android.webkit.WebView {

    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void loadUrl(String url) {
        String base = System.getProperty("app.h5.base_url");
        super.loadUrl(base == null || url == null ? url : url.replaceFirst("^https?://[^/]+/", base));
    }
}
