package com.bralatec.module_study.adapter

import android.view.View
import com.bralatec.lib_common.ui.viewholder.BindingViewHolder
import com.bralatec.module_study.databinding.StudyAdapterFamousTeacherFreeCourseDoubleBinding
import com.bralatec.module_study.helper.CountdownManager

/**
 * A page of the study home's free courses (two course cards), with its adapter and the list's
 * countdown clock.
 */
class HomeFreeCourseItemViewHolder(
    view: View,
    val adapter: HomeFreeCourseAdapter,
    val countdownManager: CountdownManager
) : BindingViewHolder<StudyAdapterFamousTeacherFreeCourseDoubleBinding>(view)
