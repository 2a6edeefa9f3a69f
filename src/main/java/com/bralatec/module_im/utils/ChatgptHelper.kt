/*
 * Keeps one in-memory list of chat conversation items for the whole process, plus per-id "coupon
 * displayed" flags stored in SharedPrefs. The object registers itself as a logout trigger when it
 * is first initialized, so a logout empties the list. When isFinalRecords is set, saving and
 * reading both mark in-progress items as ended in place.
 */
package com.bralatec.module_im.utils

import android.text.Spanned
import android.text.TextUtils
import com.bralatec.lib_base.event.EventBusHelper
import com.bralatec.lib_base.store.SharedPrefs
import com.bralatec.module_im.adapter.ConversationItem
import com.bralatec.module_im.adapter.QuotaDeficiencyConversationItem
import com.bralatec.module_im.adapter.ReplyConversationItem
import com.bralatec.module_im.adapter.ReplyLoadingConversationItem
import java.util.UUID
import kotlin.math.absoluteValue

object ChatgptHelper : EventBusHelper.UserLogoutTrigger {

    /**
     * saveRecords replaces this list, appendRecords extends it, and getRecords returns it as-is,
     * so callers receive this same mutable list.
     */
    private val chatConversationRecords = ArrayList<ConversationItem>()

    init {
        EventBusHelper.addUserLogoutTrigger(this)
    }

    /**
     * The key depends only on the id's hashCode, so ids with equal hash codes share one flag.
     */
    private fun makeKeyForCoupon(id: String): String {
        return "gpt_coupon_" + id.hashCode()
    }

    @JvmStatic
    fun generateUniqueId(): String {
        return "c-" + UUID.randomUUID().toString()
    }

    @JvmStatic
    fun saveRecordItem(questionId: String, text: Spanned) {

    }

    @JvmStatic
    fun saveRecords(records: List<ConversationItem>) {
        saveRecords(records, true)
    }

    @JvmStatic
    fun saveRecords(records: List<ConversationItem>, isFinalRecords: Boolean) {
        // When isFinalRecords is true, the filter also changes the kept items in place, so the
        // caller's objects change too.
        val validRecords = records.filter {
            if (it is QuotaDeficiencyConversationItem) {
                // 不保存额度不足项
                false
            } else {
                if (isFinalRecords) {
                    if (it is ReplyLoadingConversationItem) {
                        // 1: still loading, 2: loading ended
                        if (it.status == 1) {
                            it.status = 2
                        }
                    }
                    if (it is ReplyConversationItem) {
                        it.isMessageFinished = true
                        it.translateResult = null
                    }
                }

                true
            }
        }

        // Clearing first makes this a full replacement, not a merge.
        chatConversationRecords.clear()
        chatConversationRecords.addAll(validRecords)
    }

    @JvmStatic
    fun appendRecords(newRecords: List<ConversationItem>) {
        // Items are added without filtering or finalizing, unlike in saveRecords.
        chatConversationRecords.addAll(newRecords)
    }

    @JvmStatic
    fun getRecords(isFinalRecords: Boolean = true): List<ConversationItem> {
        // Applies the same finalization as saveRecords to the stored items before it returns them.
        if (isFinalRecords) {
            chatConversationRecords.forEach {
                if (it is ReplyLoadingConversationItem) {
                    if (it.status == 1) {
                        it.status = 2
                    }
                }

                if (it is ReplyConversationItem) {
                    it.isMessageFinished = true
                    it.translateResult = null
                }
            }
        }

        return chatConversationRecords
    }

    @JvmStatic
    fun clearRecords() {
        chatConversationRecords.clear()
    }

    @JvmStatic
    fun markGptCouponDisplayed(id: String?) {
        if (TextUtils.isEmpty(id)) {
            return
        }

        // The id is non-empty here; the elvis fallback only satisfies the nullable type.
        SharedPrefs.serializePref(makeKeyForCoupon(id ?: ""), true, Boolean::class.java, true)
    }

    @JvmStatic
    fun isGptCouponDisplayed(id: String?): Boolean {
        if (TextUtils.isEmpty(id)) {
            // A null or empty id counts as already displayed, so callers have nothing to show for
            // it.
            return true
        }

        return SharedPrefs.deserializePref(makeKeyForCoupon(id ?: ""), Boolean::class.java, true)
    }

    override fun onUserLogout() {
        chatConversationRecords.clear()
    }

    @JvmStatic
    fun isTimeCloseEnough(time1: Long,  time2:Long) : Boolean {
        // The absolute difference makes argument order irrelevant; for example, 1000 and 31000
        // give 30000, which is not close enough, while 1000 and 30999 are.
        val diff = (time1 - time2).absoluteValue
        return (diff < 30000)
    }
}
