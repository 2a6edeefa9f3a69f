/*
 * Shows the shared reloading text as a centred toast, read through the application context so no
 * activity is needed.
 */
package com.bralatec.lib_common.utils;

import com.blankj.utilcode.util.Utils;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.R;

public class CommonToastHelper {

    public static void showReloading() {
        ToastUtil.showCenter(Utils.getApp().getString(R.string.common_reloading));
    }
}
