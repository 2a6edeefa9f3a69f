/*
 * Switches a collapsible header between its open and closed look. getExpandLayout wraps the
 * content container, label and arrow icon of either of two header bindings into an ExpandLayout
 * that also remembers its state. updateExpandViewStatus changes that state and updates visibility,
 * label text and icon rotation together.
 */
package com.bralatec.module_video.ui.helper

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bralatec.module_video.R
import com.bralatec.module_video.databinding.VideoLayoutItemCollectDramaBinding
import com.bralatec.module_video.databinding.VideoLayoutItemCollectRoomsBinding

/**
 * Opens and closes the collection header of the drama and watching tabs.
 */
object DramaHeaderExpandHelper {

    /**
     * The views are held with their state, so a caller keeps one object per header and passes it
     * back on each update.
     */
    class ExpandLayout(val content: View, val text: TextView, val icon: ImageView) {
        /**
         * Starts open, so the first toggle with a null toExpand collapses the header.
         */
        var expanded = true
    }

    fun getExpandLayout(binding: VideoLayoutItemCollectDramaBinding): ExpandLayout =
        ExpandLayout(binding.layoutContentContainer, binding.tvActionExpandOrCollapse, binding.ivActionExpandOrCollapse)

    fun getExpandLayout(binding: VideoLayoutItemCollectRoomsBinding): ExpandLayout =
        ExpandLayout(binding.layoutContentContainer, binding.tvActionExpandOrCollapse, binding.ivActionExpandOrCollapse)

    /**
     * Expands or collapses as told, or toggles when toExpand is null; returns the new state, null
     * without a layout.
     */
    fun updateExpandViewStatus(layout: ExpandLayout?, toExpand: Boolean?, doAnimation: Boolean): Boolean? {
        if (layout == null) {
            return null
        }
        // With expanded true and toExpand null, expand becomes false. An explicit true or false is
        // applied even when it equals the current state, which redraws the views.
        val expand = toExpand ?: !layout.expanded
        layout.expanded = expand
        layout.content.visibility = if (expand) View.VISIBLE else View.GONE
        layout.text.setText(if (expand) R.string.video_collapse else R.string.video_expand)
        // The arrow is turned 180 degrees while open and 0 while closed. The animated path turns
        // it over 200 ms; the other path sets it at once.
        val rotation = if (expand) 180f else 0f
        if (doAnimation) {
            layout.icon.animate().rotation(rotation).setDuration(200).start()
        } else {
            layout.icon.rotation = rotation
        }
        return expand
    }
}
