/*
 * Builds one Glide request from the arguments and loads it into the view. The url becomes the
 * model, then each optional setting is applied only when it is enabled. Images reached over http
 * are keyed in the cache without their query string.
 */
@file:JvmName("ImageViewExtKt")

package com.bralatec.lib_base.extension

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bralatec.lib_base.util.UrlUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestListener

/**
 * Loads url (relative paths go through UrlUtils) into the view; a drawable id of -1 (or 0) means
 * none. A null or empty url shows fallback.
 */
@JvmOverloads
fun ImageView.load(
    url: String?,
    placeHolder: Int = -1,
    error: Int = -1,
    fallback: Int = -1,
    circleCrop: Boolean = false,
    skipMemoryCache: Boolean = false,
    asGif: Boolean = false,
    listener: RequestListener<Drawable>? = null,
    centerCrop: Boolean = false
) {
    val context = context
    // Returns before calling Glide.with, because Glide rejects a destroyed activity.
    if (context is android.app.Activity && (context.isFinishing || context.isDestroyed)) {
        return
    }
    // Passes a null model for a null or empty url so that Glide shows the fallback. A fixed url
    // that starts with "http" is wrapped, so "x.jpg?s=1" and "x.jpg?s=2" share the cache key
    // "x.jpg".
    val model: Any? = if (url.isNullOrEmpty()) null else UrlUtils.fixUrl(url).let { if (it.startsWith("http")) MyImageGlideUrl(it) else it }
    val manager = Glide.with(this)
    var request = if (asGif) {
        // asGif yields a GIF builder, which is cast so that both branches continue as one Drawable
        // request.
        @Suppress("UNCHECKED_CAST")
        manager.asGif().load(model) as com.bumptech.glide.RequestBuilder<Drawable>
    } else {
        manager.load(model)
    }
    // Only positive ids are applied, so both the default -1 and 0 leave the option unset.
    if (placeHolder > 0) request = request.placeholder(placeHolder)
    if (error > 0) request = request.error(error)
    if (fallback > 0) request = request.fallback(fallback)
    if (circleCrop) request = request.transform(CircleCrop())
    if (centerCrop) request = request.centerCrop()
    if (skipMemoryCache) request = request.skipMemoryCache(true)
    if (listener != null) request = request.listener(listener)
    request.into(this)
}

/** The form with crop flags: a centre crop fills the view. */
@JvmName("loadCropped")
fun ImageView.load(url: String?, placeHolder: Int, error: Int, fallback: Int, isCircle: Boolean, isCenterCrop: Boolean) {
    // The scale type stays on the view after this call. centerCrop is not passed on, so no crop
    // transform is added.
    if (isCenterCrop) scaleType = ImageView.ScaleType.CENTER_CROP
    load(url, placeHolder, error, fallback, circleCrop = isCircle)
}
