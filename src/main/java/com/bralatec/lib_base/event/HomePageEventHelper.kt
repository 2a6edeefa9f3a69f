package com.bralatec.lib_base.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bralatec.lib_base.bean.common.Tuple2
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Unread counts for the main screen's message tab: {kind, count}, kind 101 chat messages and
 * 102 likes, comments, follows and mentions.
 */
class HomePageEventHelper {
    companion object {
        const val KIND_MESSAGE = 101
        const val KIND_LIKE = 102
        private const val EVENT_HOME_MESSAGE = "event_home_message_count"
        private val KINDS = mapOf(
            "im_on_unread_msg_count_change" to KIND_MESSAGE,
            "im_on_like_unread_msg_count_change" to KIND_LIKE
        )

        /**
         * key names the count (see KINDS); counts under other keys are dropped.
         */
        @JvmStatic
        fun postMessageEventCompat(key: String, count: Int) {
            val kind = KINDS[key] ?: return
            LiveEventBus.get<Tuple2<Int, Int>>(EVENT_HOME_MESSAGE).post(Tuple2(kind, count))
        }

        @JvmStatic
        fun registerMessageEvent(owner: LifecycleOwner, observer: Observer<Tuple2<Int, Int>>) {
            LiveEventBus.get<Tuple2<Int, Int>>(EVENT_HOME_MESSAGE).observeSticky(owner, observer)
        }
    }
}
