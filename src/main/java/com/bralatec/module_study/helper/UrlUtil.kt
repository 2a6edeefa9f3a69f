package com.bralatec.module_study.helper

import android.net.Uri

/**
 * Splits a link into its base (all before '?') and its query parameters.
 */
object UrlUtil {

    /** baseUrl is null for an empty link; params is null when the link has no query. */
    class UrlEntity(val baseUrl: String?, val params: Map<String, String>?)

    fun parse(url: String?): UrlEntity {
        if (url.isNullOrBlank()) {
            return UrlEntity(null, null)
        }
        val query = url.indexOf('?')
        if (query < 0) {
            return UrlEntity(url, null)
        }
        val params = LinkedHashMap<String, String>()
        url.substring(query + 1).split('&').forEach {
            val pair = it.split('=', limit = 2)
            if (pair[0].isNotEmpty()) {
                params[Uri.decode(pair[0])] = Uri.decode(pair.getOrElse(1) { "" })
            }
        }
        return UrlEntity(url.substring(0, query), params)
    }
}
