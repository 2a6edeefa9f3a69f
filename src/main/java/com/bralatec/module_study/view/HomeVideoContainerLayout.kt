package com.bralatec.module_study.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Stand-in for the study home's free course video container (the player itself is not rebuilt):
 * it keeps its listener and the course list whose pages hold a video spot (localContainerId).
 */
class HomeVideoContainerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var callback: Callback? = null
    private var coursesView: RecyclerView? = null
    @IdRes
    private var localContainerId = 0

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun attachCoursesView(coursesView: RecyclerView, @IdRes localContainerId: Int) {
        this.coursesView = coursesView
        this.localContainerId = localContainerId
    }

    interface Callback {
        fun onTabClick()
        fun onMuteChanged(mute: Boolean)
        fun onVideoSeekTo(seekTo: Long)
    }
}
