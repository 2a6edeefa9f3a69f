/*
 * Fetches the camp labels and, while the fragment still has a context, asks Glide to preload each
 * label's background image.
 */
package com.bralatec.module_study.helper

import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bralatec.lib_base.base.Injection
import com.bralatec.lib_base.util.UrlUtils
import com.rxjava.rxlife.RxLife

/**
 * Loads the oral camp's label pictures into the image cache ahead of the camp page.
 */
class OralCampHelper {

    fun preloadOralCampImages(fragment: Fragment) {
        Injection.getDataRepository().getOralCampLabels()
            .to(RxLife.toMain(fragment))
            .subscribe({ labels ->
                val context = fragment.context ?: return@subscribe
                labels.forEach {
                    // Labels without a background image are skipped. A failed fetch is ignored and
                    // nothing is preloaded.
                    if (!it.backgroundImage.isNullOrEmpty()) {
                        Glide.with(context).load(UrlUtils.fixUrl(it.backgroundImage)).preload()
                    }
                }
            }, { })
    }
}
