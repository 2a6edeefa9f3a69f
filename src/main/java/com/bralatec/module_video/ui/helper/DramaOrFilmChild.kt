package com.bralatec.module_video.ui.helper

/**
 * A category page of the drama or watching tab, as its parent reaches it.
 */
interface DramaOrFilmChild {
    /** The collection header was opened or closed on another page (from); follow it. */
    fun dispatchVideoCollectionVisibilityChanged(visible: Boolean, from: Any?)

    fun getChildIndex(): Int

    fun getChildId(): Any
}
