package com.bralatec.module_dynamic.iinterf

/**
 * Receives the first content address a feed shows.
 */
fun interface OnContentCallBack {
    fun callback(url: String)
}
