/*
 * Creates a new PasterView for the given activity with none of its paster fields set.
 */
package com.tencent.qcloud.ugckit.module.effect.paster.view;

import android.app.Activity;

public class TCPasterOperationViewFactory {

    public static PasterView newOperationView(Activity activity) {
        return new PasterView(activity);
    }
}
