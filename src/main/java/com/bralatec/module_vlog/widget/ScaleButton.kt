/*
 * Keeps at most one AnimatorSet in animatorSet. Attaching to a window builds and starts it,
 * detaching ends it and clears the reference. Each start ends any earlier set first, so a view
 * never runs two at once.
 */
package com.bralatec.module_vlog.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import com.ruffian.library.widget.RTextView

/**
 * Text button that pulses its scale while attached to a window.
 */
class ScaleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null ) : RTextView(context, attrs) {

    /**
     * Non-null only between startButtonAnimator and endButtonAnimator.
     */
    private var animatorSet: AnimatorSet? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startButtonAnimator()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        endButtonAnimator()
    }

    private fun startButtonAnimator() {
        // Ends any running set so a repeated attach does not stack animations.
        endButtonAnimator()
        animatorSet = AnimatorSet()
        // Each axis goes 1.0 → 0.8 → 1.0, so every cycle finishes at full size before it restarts.
        val scalex =
            ObjectAnimator.ofFloat(this, "scaleX", 1.0f, 0.8f, 1.0f).apply {
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
            }
        val scaley =
            ObjectAnimator.ofFloat(this, "scaleY", 1.0f, 0.8f, 1.0f).apply {
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
            }
        animatorSet?.playTogether(scalex, scaley)
        // The set passes this duration to both children, so one shrink-and-grow cycle lasts 600
        // ms.
        animatorSet?.duration = 600
        animatorSet?.start()
    }

    private fun endButtonAnimator() {
        // end() puts the properties at their final values, scale 1.0, so a detached view is not
        // left shrunk.
        animatorSet?.end()
        animatorSet = null
    }

}
