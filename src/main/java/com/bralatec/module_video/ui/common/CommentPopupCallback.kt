package com.bralatec.module_video.ui.common

/**
 * What the bubble menu of a comment does with it.
 */
interface CommentPopupCallback<T> {
    fun onCopyClick(data: T)

    fun onTranslateClick(data: T)

    fun onDeleteClick(data: T)

    fun onPopupDismiss(data: T)
}
