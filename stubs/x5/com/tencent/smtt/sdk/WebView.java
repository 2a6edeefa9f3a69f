// Stand-in for the Tencent X5 browser core (com.tencent.smtt.sdk.WebView): falls back to the platform WebView.
// With the H5 setting (NetworkConstants.h5Url, the system property app.h5.base_url) the app's H5 pages
// are asked of that address (the backend stand-in) in place of their site.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

import com.bralatec.lib_base.constant.NetworkConstants;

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
        super.loadUrl(url == null ? null : NetworkConstants.h5Url(url));
    }
}
