package com.bralatec.lib_base.extension

import com.bumptech.glide.load.model.GlideUrl

/**
 * A GlideUrl cached by the url without its query, so signed or resized variants of one image
 * share the cache entry.
 */
class MyImageGlideUrl(private val imageUrl: String?) : GlideUrl(if (imageUrl.isNullOrEmpty()) "about:blank" else imageUrl) {

    override fun getCacheKey(): String {
        val url = imageUrl ?: return ""
        val index = url.indexOf('?')
        return if (index >= 0) url.substring(0, index) else url
    }
}
