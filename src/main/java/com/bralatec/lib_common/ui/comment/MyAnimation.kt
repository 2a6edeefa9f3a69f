package com.bralatec.lib_common.ui.comment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.chad.library.adapter.base.animation.BaseAnimation

/**
 * A rolling comment comes in from below as it fades in.
 */
class MyAnimation : BaseAnimation {
    override fun animators(view: View): Array<Animator> = arrayOf(
        ObjectAnimator.ofFloat(view, "translationY", view.measuredHeight.toFloat(), 0f),
        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
    )
}
