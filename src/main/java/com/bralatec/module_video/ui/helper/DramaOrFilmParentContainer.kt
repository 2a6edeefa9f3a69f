package com.bralatec.module_video.ui.helper

/**
 * The drama or watching tab holding category pages: pages register while their view lives and
 * tell it when the shared collection header opens or closes.
 */
interface DramaOrFilmParentContainer {
    fun registerChild(child: DramaOrFilmChild, unregister: Boolean)

    fun notifyVideoCollectionVisibilityChanged(expand: Boolean, from: Any?)
}
