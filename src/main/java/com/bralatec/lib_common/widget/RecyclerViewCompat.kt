package com.bralatec.lib_common.widget

import androidx.recyclerview.widget.RecyclerView

/** Adapter notifications that wait for the next frame while the list is laying out or scrolling. */
private inline fun RecyclerView.notifyCompat(crossinline notify: (RecyclerView.Adapter<*>) -> Unit) {
    val adapter = adapter ?: return
    if (isComputingLayout) post { notify(adapter) } else notify(adapter)
}

fun RecyclerView.notifyDataSetChangedCompat() = notifyCompat { it.notifyDataSetChanged() }

fun RecyclerView.notifyItemChangedCompat(position: Int, payload: Any? = null) = notifyCompat { it.notifyItemChanged(position, payload) }

fun RecyclerView.notifyItemRangeInsertedCompat(positionStart: Int, itemCount: Int) =
    notifyCompat { it.notifyItemRangeInserted(positionStart, itemCount) }
