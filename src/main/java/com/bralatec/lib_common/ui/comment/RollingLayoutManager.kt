package com.bralatec.lib_common.ui.comment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Rolling comments stack from the bottom: the newest row is last and the list does not scroll.
 */
class RollingLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {
    init {
        stackFromEnd = true
    }

    override fun canScrollVertically(): Boolean = false
}
