/*
 * Keeps one AssistantViewHelper for MODULE_APP, a visibility flag stored through SharedPrefs under
 * one key, and a list of global callbacks. addGlobalObserver ties each callback to its owner's
 * lifecycle. onCloseClick asks the callbacks in turn and hides the view when none of them handles
 * the click, and clearAll drops them all.
 */
package com.bralatec.lib_base.common.assistant

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bralatec.lib_base.store.SharedPrefs

/**
 * The app-wide floating assistant: whether the user wants it shown (kept on the device) and the
 * global callbacks, each kept while its owner lives.
 */
object SharedAssistantViewHelper {

    private const val KEY_ASSISTANT_VISIBLE = "assistant_view_visible"

    private val helper = AssistantViewHelper(AssistantViewHelper.MODULE_APP)
    private val globalCallbacks = mutableListOf<AssistantViewHelper.Callback>()

    @JvmStatic
    fun isAssistantViewVisible(): Boolean {
        return SharedPrefs.deserializePref(KEY_ASSISTANT_VISIBLE, Boolean::class.java, false, true)
    }

    @JvmStatic
    fun updateAssistantViewVisibility(visible: Boolean) {
        SharedPrefs.serializePref(KEY_ASSISTANT_VISIBLE, visible, Boolean::class.java, false)
    }

    @JvmStatic
    fun addGlobalObserver(owner: LifecycleOwner, callback: AssistantViewHelper.Callback) {
        // A destroyed lifecycle sends no further ON_DESTROY, so a callback added here would never
        // leave the list.
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        globalCallbacks.add(callback)
        // On ON_DESTROY the observer removes the callback and then itself, so neither outlives the
        // owner.
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    globalCallbacks.remove(callback)
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * The view's close button: hides it unless a callback handled the click.
     */
    @JvmStatic
    fun onCloseClick(activity: AppCompatActivity) {
        // Iterating a copy lets a callback add or remove callbacks during the click. any stops at
        // the first callback that returns true, so the callbacks after it are not asked.
        val handled = globalCallbacks.toList().any {
            it.onFloatingAssistantViewCloseClick(helper.module, activity, helper)
        }
        // With no callbacks registered, handled is false, so the stored flag becomes false.
        if (!handled) {
            updateAssistantViewVisibility(false)
        }
    }

    @JvmStatic
    fun clearAll() {
        // The lifecycle observers stay attached; when their owners are destroyed they call remove
        // on a callback already gone from the list, which does nothing.
        globalCallbacks.clear()
    }
}
