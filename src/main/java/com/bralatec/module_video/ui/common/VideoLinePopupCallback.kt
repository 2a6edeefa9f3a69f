package com.bralatec.module_video.ui.common

/**
 * What the bubble menu of a subtitle line does with it.
 */
interface VideoLinePopupCallback<T> {
    fun onShareClick(data: T)

    fun onCopyClick(data: T)

    fun onSynClick(data: T)

    fun onPopupDismiss(data: T)
}
