/*
 * Routes chat-group events through LiveEventBus on two string-keyed channels, one for joins and
 * quits, one for join requests. Notify methods build a GroupJoinOrQuitEvent and post it, while
 * observe methods read the same key, so keys must match to connect.
 */
package com.bralatec.lib_base.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import com.bralatec.lib_base.event.business.GroupJoinOrQuitEvent

/**
 * @description 发送和订阅事件辅助工具
 */
class ChatGroupEventHelper {
    companion object {
        /**
         * Key of the join-request channel; the join/quit channel repeats its literal key in four
         * methods, so renaming it means editing each.
         */
        private const val EVENT_USER_JOIN_GROUP_REQUESTED = "event_join_group_requested"

        @JvmStatic
        fun getJoinOrQuitChatGroupEventObservable() : Observable<GroupJoinOrQuitEvent>{
            return LiveEventBus.get<GroupJoinOrQuitEvent>("im_join_or_quit_group")
        }
        @JvmStatic
        fun observeJoinOrQuitChatGroup(owner: LifecycleOwner, observer:Observer<GroupJoinOrQuitEvent>) {
            LiveEventBus.get<GroupJoinOrQuitEvent>("im_join_or_quit_group").observe(owner, observer)
        }
        /**
         * Posts with the join flag false to mark a quit; groupImId is null when omitted.
         */
        @JvmStatic
        fun notifyChatGroupQuited(groupId: String, groupImId: String?=null) {
            LiveEventBus.get<GroupJoinOrQuitEvent>("im_join_or_quit_group").post(GroupJoinOrQuitEvent(groupId, groupImId, false))
        }
        @JvmStatic
        fun notifyChatGroupJoined(groupId: String, groupImId: String?=null) {
            LiveEventBus.get<GroupJoinOrQuitEvent>("im_join_or_quit_group").post(GroupJoinOrQuitEvent(groupId, groupImId, true))
        }

        @JvmStatic
        fun getChatGroupEventJoinRequestedEventObservable() : Observable<GroupJoinOrQuitEvent>{
            return LiveEventBus.get<GroupJoinOrQuitEvent>(EVENT_USER_JOIN_GROUP_REQUESTED)
        }
        @JvmStatic
        fun observeChatGroupEventJoinRequestedEvent(
            owner: LifecycleOwner,
            sticky:Boolean,
            observer: Observer<GroupJoinOrQuitEvent>
        ) {
            // Sticky observation also delivers the last event posted before subscribing; plain
            // observe sees only later posts.
            if (sticky){
                LiveEventBus.get(EVENT_USER_JOIN_GROUP_REQUESTED, GroupJoinOrQuitEvent::class.java).observeSticky(owner, observer)
            } else {
                LiveEventBus.get(EVENT_USER_JOIN_GROUP_REQUESTED, GroupJoinOrQuitEvent::class.java).observe(owner, observer)
            }
        }
        /**
         * Posts on the request channel, not the join/quit one, with the join flag always true and
         * isPublicGroup passed through.
         */
        @JvmStatic
        fun notifyChatGroupJoinRequested(groupId: String, groupImId: String?=null, isPublicGroup: Boolean) {
            LiveEventBus.get<GroupJoinOrQuitEvent>(EVENT_USER_JOIN_GROUP_REQUESTED).post(GroupJoinOrQuitEvent(groupId, groupImId, true, isPublicGroup))
        }

    }
}
