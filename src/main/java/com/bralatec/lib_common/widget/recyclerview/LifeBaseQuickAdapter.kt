package com.bralatec.lib_common.widget.recyclerview

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A quick adapter of one row layout for lists whose rows keep work running only while the list is
 * attached (the subclass starts and stops it in onAttached/onDetachedFromRecyclerView).
 */
abstract class LifeBaseQuickAdapter<T, VH : BaseViewHolder>(@LayoutRes layoutResId: Int, data: MutableList<T>? = null) :
    BaseQuickAdapter<T, VH>(layoutResId, data)
