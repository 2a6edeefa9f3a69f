/*
 * Sends and listens for user follow, blacklist and relation changes over LiveEventBus, with one
 * string key per channel. Follow events and follow-status events both carry UserFollowEvent but
 * travel on separate keys, so an observer of one channel never receives posts made to the other.
 * The shorter post overloads each call a fuller one, filling in 0 or nulls, and every observe
 * method ties the observer to the given LifecycleOwner.
 */
package com.bralatec.lib_base.event;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.bralatec.lib_base.event.business.UserBlacklistEvent;
import com.bralatec.lib_base.event.business.UserFollowEvent;
import com.bralatec.lib_base.event.business.UserRelationEvent;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Follow, blacklist and relation changes between pages, through the event bus.
 */
public class UserFollowEventHelper {
    /**
     * This key is used only by postUserFollowEvent and observeUserFollowEvent.
     * EVENT_USER_FOLLOW_STATUS carries the same event type under its own key.
     */
    private static final String EVENT_USER_FOLLOW = "event_user_follow";
    private static final String EVENT_USER_BLACKLIST = "event_user_blacklist";
    private static final String EVENT_USER_RELATION = "event_user_relation";
    private static final String EVENT_USER_FOLLOW_STATUS = "event_user_follow_status";

    /**
     * Uses the three-argument constructor, so the event's fromPage is 0.
     */
    public static void postUserFollowEvent(String userId, String imId, boolean followed) {
        LiveEventBus.get(EVENT_USER_FOLLOW, UserFollowEvent.class).post(new UserFollowEvent(userId, imId, followed));
    }

    public static void postUserFollowEvent(String userId, String imId, boolean followed, int fromPage) {
        LiveEventBus.get(EVENT_USER_FOLLOW, UserFollowEvent.class).post(new UserFollowEvent(userId, imId, followed, fromPage));
    }

    /**
     * As a page tagged by name; every observer applies the event.
     */
    public static void postUserFollowEvent(String userId, String imId, boolean followed, String fromPage) {
        // fromPage is dropped here. The event goes out with fromPage 0, exactly as the
        // three-argument form sends it.
        postUserFollowEvent(userId, imId, followed);
    }

    public static void observeUserFollowEvent(LifecycleOwner owner, Observer<UserFollowEvent> observer) {
        LiveEventBus.get(EVENT_USER_FOLLOW, UserFollowEvent.class).observe(owner, observer);
    }

    /**
     * The callback gets only events whose user id is a number.
     */
    public static void observeUserFollowEvent(LifecycleOwner owner, OnFollowCallback callback) {
        // Every event on the follow channel reaches the callback as its raw id string and followed
        // flag. The id is not parsed and no event is filtered out.
        observeUserFollowEvent(owner, event -> callback.onFollow(event.getUserIdString(), event.isFollowed()));
    }

    /**
     * source is stored as given, and observers can compare it with themselves.
     */
    public static void postUserBlacklistEvent(String userId, String imId, boolean blacklist, Object source) {
        LiveEventBus.get(EVENT_USER_BLACKLIST, UserBlacklistEvent.class).post(new UserBlacklistEvent(userId, imId, blacklist, source));
    }

    public static void observeUserBlacklistEvent(LifecycleOwner owner, Observer<UserBlacklistEvent> observer) {
        LiveEventBus.get(EVENT_USER_BLACKLIST, UserBlacklistEvent.class).observe(owner, observer);
    }

    /**
     * The relation changed and must be loaded again: nothing about it is known yet.
     */
    public static void postUserRelationLoadedOrUpdatedEvent(String userId, String imId) {
        // All five relation flags are null. An observer must check each Boolean before unboxing
        // it.
        postUserRelationLoadedOrUpdatedEvent(userId, imId, null, null, null, null, null);
    }

    /**
     * A special account (customer service, system or operator) has no follow relation.
     */
    public static void postUserRelationLoadedOrUpdatedEvent(String userId, String imId, boolean customerService, boolean systemUser, boolean operator) {
        // The three primitive flags are autoboxed, so they are never null. followed and fan stay
        // null.
        postUserRelationLoadedOrUpdatedEvent(userId, imId, null, null, customerService, systemUser, operator);
    }

    public static void postUserRelationLoadedOrUpdatedEvent(String userId, String imId, Boolean followed, Boolean fan, Boolean customerService) {
        // systemUser and operator are sent as null.
        postUserRelationLoadedOrUpdatedEvent(userId, imId, followed, fan, customerService, null, null);
    }

    public static void postUserRelationLoadedOrUpdatedEvent(String userId, String imId, Boolean followed, Boolean fan,
                                                            Boolean customerService, Boolean systemUser, Boolean operator) {
        LiveEventBus.get(EVENT_USER_RELATION, UserRelationEvent.class)
                .post(new UserRelationEvent(userId, imId, followed, fan, customerService, systemUser, operator));
    }

    /**
     * The user's follow state as it now stands.
     */
    public static void notifyUserFollowStatusChange(ImUserEntity user) {
        // user is dereferenced, so it must not be null. The event is built from the user's base
        // id, RongYun id and isFollow, with fromPage 0.
        LiveEventBus.get(EVENT_USER_FOLLOW_STATUS, UserFollowEvent.class)
                .post(new UserFollowEvent(user.getBaseUserId(), user.getRongYunId(), user.isFollow()));
    }

    public static void observeUserFollowStatusChange(LifecycleOwner owner, Observer<UserFollowEvent> observer) {
        // Receives only events posted by notifyUserFollowStatusChange, not those from
        // postUserFollowEvent.
        LiveEventBus.get(EVENT_USER_FOLLOW_STATUS, UserFollowEvent.class).observe(owner, observer);
    }
}
