package com.bralatec.lib_common.ui

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Looks up and sets the views of any view tree (not only a list row), as a list row's holder does.
 */
open class CommonViewHolder(view: View) : BaseViewHolder(view)
