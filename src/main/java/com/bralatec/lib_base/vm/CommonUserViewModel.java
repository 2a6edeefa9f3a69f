/*
 * Runs follow, unfollow and like requests with one tag for each target user and action, so
 * requests on different users don't replace one another. The tags are collected in two sets so
 * that each group can be cancelled together. Results reach the caller's observer through the tag's
 * notifier, as tuples of tag, success, ArgsWrapper and result.
 */
package com.bralatec.lib_base.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.user.RelationUserEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;

import java.util.HashSet;
import java.util.Set;

import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.functions.Function0;

/**
 * User actions screens share: follow, unfollow, likes and blacklist. Each target user has its own
 * request tag, so actions on different users run side by side.
 */
public class CommonUserViewModel extends BaseUserViewModel {

    /**
     * Every follow or unfollow tag made so far, kept for cancelFollowUserRequest; guarded by
     * synchronizing on the set itself.
     */
    private final Set<String> mFollowTags = new HashSet<>();
    private final Set<String> mLikeTags = new HashSet<>();

    /**
     * Data: {params, dataLoaded, args, data, error}
     */
    public void followUser(boolean showLoading, String userId, LifecycleOwner owner,
                           Observer<Tuple5<Object, Boolean, ArgsWrapper<String>, RelationUserEntity, BusinessErrorException>> observer) {
        followOrUnfollow(true, showLoading, userId, owner, observer);
    }

    /**
     * Data: {params, dataLoaded, args, data, error}
     */
    public void unfollowUser(boolean showLoading, String userId, LifecycleOwner owner,
                             Observer<Tuple5<Object, Boolean, ArgsWrapper<String>, RelationUserEntity, BusinessErrorException>> observer) {
        followOrUnfollow(false, showLoading, userId, owner, observer);
    }

    private void followOrUnfollow(boolean follow, boolean showLoading, String userId, LifecycleOwner owner,
                                  Observer<Tuple5<Object, Boolean, ArgsWrapper<String>, RelationUserEntity, BusinessErrorException>> observer) {
        // e.g. userId "42" with follow gives "tag_follow421" and with unfollow "tag_follow420", so
        // follow and unfollow of one user don't share a request slot.
        String tag = String.format("tag_follow%s%s", userId, follow ? 1 : 0);
        synchronized (mFollowTags) {
            mFollowTags.add(tag);
        }
        if (observer != null) {
            // Through observe, this replaces any observer the same owner already had on this tag.
            observe(tag, owner, observer);
        }
        // userId must be numeric; otherwise NumberFormatException is thrown before any request
        // starts.
        long id = Long.parseLong(userId);
        // cancelPrevious false drops a repeat tap while the same tag is still running; useCache
        // false always asks the server; the loading dialog is cancelable and has no title.
        requestOrLoadData((Function0<Observable<RelationUserEntity>>) () -> follow ? getModel().followUser(id) : getModel().cancelFollowUser(id),
                showLoading, tag, new ArgsWrapper<>(userId), false, false, true, null);
    }

    /**
     * Disposes every collected follow tag and forgets the tags.
     */
    public void cancelFollowUserRequest() {
        synchronized (mFollowTags) {
            for (String tag : mFollowTags) {
                cancelRequest(tag);
            }
            mFollowTags.clear();
        }
    }

    /**
     * Likes or unlikes a moment, snippet or course (subject "MOMENT", "SNIPPET", "COURSE").
     * Data: {params, dataLoaded, args, new like state, error}
     */
    public void markLikeOrUnLike(boolean showLoading, boolean like, String subjectId, String subject, LifecycleOwner owner,
                                 Observer<Tuple5<Object, Boolean, ArgsWrapper<String>, Boolean, BusinessErrorException>> observer) {
        // like and unlike share one tag per subject and id, so with cancelPrevious false a second
        // tap while the first is in flight is dropped.
        String tag = String.format("tag_like%s%s", subject, subjectId);
        synchronized (mLikeTags) {
            mLikeTags.add(tag);
        }
        if (observer != null) {
            observe(tag, owner, observer);
        }
        requestOrLoadData((Function0<Observable<Boolean>>) () -> getModel().markLikeOrUnLike(subject, subjectId, like),
                showLoading, tag, new ArgsWrapper<>(subjectId), false, false, true, null);
    }

    public void cancelLikeOrUnLikeRequest() {
        synchronized (mLikeTags) {
            for (String tag : mLikeTags) {
                cancelRequest(tag);
            }
            mLikeTags.clear();
        }
    }

    /**
     * Disposes every request of this view model under any tag, while the tag sets keep their
     * entries.
     */
    public void cancelAllRequests() {
        cancelAll();
    }

    /**
     * Data: {params, dataLoaded, args, data, error}; the observer is removed after its result.
     */
    public void moveToOrFromBlackList(boolean showLoadingOverlay, boolean toInBlackList, String target, LifecycleOwner lifecycleOwner,
                                      Observer<Tuple5<Object, Boolean, ArgsWrapper<String>, String, BusinessErrorException>> observer) {
        moveToOrFromBlackList(showLoadingOverlay, toInBlackList, target, lifecycleOwner, observer, true);
    }
}
