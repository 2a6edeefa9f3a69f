package com.bralatec.lib_base.common.assistant

import androidx.recyclerview.widget.RecyclerView

/**
 * A page the floating study assistant sits over: it hides while the page's list scrolls.
 */
interface AssistantViewHostContainer {
    fun getScrollingRecyclerView(): RecyclerView?
}
