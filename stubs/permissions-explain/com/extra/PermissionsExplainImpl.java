// Replaces com.extra's PermissionsExplainImpl: shows and hides the explanation of a permission request.
package com.extra;

public interface PermissionsExplainImpl {

    void showDelayed(String explain);

    void hide();
}
