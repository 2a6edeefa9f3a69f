/*
 * Holds chat records in memory per current user, keyed by the id string UserManager gives on each
 * call; an empty id makes every method do nothing or return a new empty list.
 */
package com.bralatec.module_im.db

import android.text.TextUtils
import com.bralatec.lib_base.base.UserManager

object ChatRecordsHolder {

    private val allRecords = mutableMapOf<String, MutableList<ChatRecordItemModel>>()

    fun recordChatRecords(record : ChatRecordItemModel) {
        val userNowIdString = UserManager.getInstance().userIdString

        if (TextUtils.isEmpty(userNowIdString)) {
            return
        }

        // The first record for a user creates that user's list.
        allRecords.getOrPut(userNowIdString) { mutableListOf() }.add(record)
    }

    fun getUserChatRecords(): MutableList<ChatRecordItemModel> {
        val userNowIdString = UserManager.getInstance().userIdString

        if (TextUtils.isEmpty(userNowIdString)) {
            return mutableListOf()
        }

        // Returns the stored list itself, not a copy.
        return allRecords.get(userNowIdString) ?: mutableListOf()
    }

    fun clearChatRecords() {
        val userNowIdString = UserManager.getInstance().userIdString

        if (TextUtils.isEmpty(userNowIdString)) {
            return
        }

        allRecords.remove(userNowIdString)
    }
}
