// Replaces com.extra's PermissionsExplainExternalHelper: hands permission explanations on to the app's proxy.
package com.extra;

public class PermissionsExplainExternalHelper {

    private static final PermissionsExplainExternalHelper INSTANCE = new PermissionsExplainExternalHelper();

    private PermissionsExplainImpl mProxy;

    public static PermissionsExplainExternalHelper getInstance() {
        return INSTANCE;
    }

    public void setProxy(PermissionsExplainImpl proxy) {
        mProxy = proxy;
    }

    public void showDelayed(String explain) {
        if (mProxy != null) {
            mProxy.showDelayed(explain);
        }
    }

    public void hide() {
        if (mProxy != null) {
            mProxy.hide();
        }
    }
}
