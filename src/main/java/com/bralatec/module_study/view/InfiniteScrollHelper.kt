package com.bralatec.module_study.view

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Scrolls a list on by itself without end (its adapter repeats the rows): stepPx every intervalMs
 * while the owner is resumed, across (horizontal) or down. Binding a list again replaces its
 * scrolling; it ends when the owner is destroyed.
 */
object InfiniteScrollHelper {

    private val handler = Handler(Looper.getMainLooper())
    private val bound = WeakHashMap<RecyclerView, Runnable>()

    @JvmStatic
    fun bindRecyclerView(recyclerView: RecyclerView, owner: LifecycleOwner?, intervalMs: Long, stepPx: Int, horizontal: Boolean) {
        bound.remove(recyclerView)?.let { handler.removeCallbacks(it) }
        val listRef = WeakReference(recyclerView)
        val step = object : Runnable {
            override fun run() {
                val list = listRef.get() ?: return
                if (owner == null || owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    if (horizontal) list.scrollBy(stepPx, 0) else list.scrollBy(0, stepPx)
                }
                handler.postDelayed(this, intervalMs)
            }
        }
        bound[recyclerView] = step
        handler.postDelayed(step, intervalMs)
        owner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && bound[recyclerView] === step) {
                handler.removeCallbacks(bound.remove(recyclerView)!!)
            }
        })
    }
}
