/*
 * Opens the oral camp web page in the shared H5 activity. The overrides supply the page address
 * and a DefaultJsCallbackInternal as the JavaScript callback.
 */
package com.bralatec.module_study.activity.camp

import android.content.Context
import android.content.Intent
import com.bralatec.lib_base.base.BaseViewModel
import com.bralatec.module_study.activity.h5.BaseH5Activity
import com.bralatec.module_study.helper.h5.JsCallbackInternal

/**
 * The oral training camp as the app's H5 page.
 */
class OralCampWebActivity : BaseH5Activity<BaseViewModel>() {

    override fun getWebUrl(): String = "https://share.example/info/#/pages/oralCamp/oralCamp"

    override fun createJsCallback(): JsCallbackInternal = DefaultJsCallbackInternal()

    companion object {
        // @JvmStatic lets Java code call OralCampWebActivity.getLaunchIntent(context) directly.
        @JvmStatic
        fun getLaunchIntent(context: Context): Intent = Intent(context, OralCampWebActivity::class.java)
    }
}
