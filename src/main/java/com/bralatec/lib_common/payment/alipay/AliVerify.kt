/*
 * Opens a certify URL in the Alipay app and reports the attempt as a CommonEvent on one
 * LiveEventBus key. launched is false when an id is missing or Alipay can't be opened, and true
 * once the launching activity has been paused and then resumed. Screens subscribe per lifecycle
 * owner through the companion, which remembers each owner's observers so they can all be removed
 * together.
 */
package com.bralatec.lib_common.payment.alipay

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bralatec.lib_base.event.business.CommonEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.UUID
import java.util.WeakHashMap

/**
 * Alipay face verification: opens the certify page of a verification the server set up in the
 * Alipay app; when the user comes back to the screen (or Alipay can't be opened) a result event
 * is posted and the caller asks the server for the outcome.
 */
class AliVerify {

    class UserVerifyResultObject(val businessId: String?, val launched: Boolean)

    fun genBusinessCode(context: Context): String {
        /**
         * Package name, an underscore, then a random UUID without dashes, which is 32 hex digits.
         */
        return context.packageName + "_" + UUID.randomUUID().toString().replace("-", "")
    }

    fun startVerify(activity: Activity, businessId: String?, certifyId: String?, certifyUrl: String?) {
        if (certifyId.isNullOrEmpty() || certifyUrl.isNullOrEmpty()) {
            post(businessId, false)
            return
        }
        // The certify URL is percent-encoded so its own query stays inside the single url
        // parameter.
        val uri = Uri.parse("alipays://platformapi/startapp?appId=20000067&url=" + Uri.encode(certifyUrl))
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Checked first so a missing Alipay app reports launched=false without an exception; the
        // catch below covers a start that still fails.
        if (intent.resolveActivity(activity.packageManager) == null) {
            post(businessId, false)
            return
        }
        try {
            // Only a LifecycleOwner activity gets the observer; for any other activity a
            // successful launch posts no result.
            activity.startActivity(intent)
            (activity as? LifecycleOwner)?.lifecycle?.addObserver(object : LifecycleEventObserver {
                // addObserver replays events up to the current state, including ON_RESUME; this
                // flag keeps that replayed resume from posting before the user has left.
                private var left = false
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_PAUSE) {
                        left = true
                    } else if (event == Lifecycle.Event.ON_RESUME && left) {
                        // Removed before posting, so a later resume posts nothing and each launch
                        // posts at most one true result.
                        source.lifecycle.removeObserver(this)
                        post(businessId, true)
                    }
                }
            })
        } catch (e: ActivityNotFoundException) {
            post(businessId, false)
        }
    }

    companion object {
        private const val KEY_USER_VERIFY_RESULT = "ali_user_verify_result"
        private fun post(businessId: String?, launched: Boolean) {
            LiveEventBus.get(KEY_USER_VERIFY_RESULT, CommonEvent::class.java)
                .post(CommonEvent(0, UserVerifyResultObject(businessId, launched)))
        }

        /**
         * Weak keys let an owner's entry go once nothing else holds it; the lists let
         * removeUserVerifyResultObserve detach every observer the owner added.
         */
        private val observers = WeakHashMap<LifecycleOwner, MutableList<Observer<CommonEvent<*>>>>()

        @Suppress("UNCHECKED_CAST")
        fun observeUserVerifyResult(owner: LifecycleOwner, observer: Observer<CommonEvent<UserVerifyResultObject>>) {
            // The bus is typed by raw CommonEvent, so the typed observer is cast to register it;
            // post always puts a UserVerifyResultObject in the event.
            val o = observer as Observer<CommonEvent<*>>
            observers.getOrPut(owner) { mutableListOf() }.add(o)
            LiveEventBus.get(KEY_USER_VERIFY_RESULT, CommonEvent::class.java).observe(owner, o)
        }

        fun removeUserVerifyResultObserve(owner: LifecycleOwner) {
            val list = observers.remove(owner) ?: return
            for (o in list) {
                LiveEventBus.get(KEY_USER_VERIFY_RESULT, CommonEvent::class.java).removeObserver(o)
            }
        }
    }
}
