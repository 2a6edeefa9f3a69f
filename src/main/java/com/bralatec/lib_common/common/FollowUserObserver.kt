/*
 * Wraps one follow or unfollow request for UserFollowPluginKt. It reports success, failure or
 * disposal to an optional callback, each with the same {follow, userId} pair.
 */
package com.bralatec.lib_common.common

import com.bralatec.lib_base.bean.common.Tuple2
import com.bralatec.lib_base.bean.user.RelationUserEntity
import com.bralatec.lib_base.net.RxJavas
import com.bralatec.lib_base.net.error.BusinessErrorException

/**
 * Hands a follow or unfollow result to the callback with {follow, userId}; disposing the request
 * is reported too.
 */
class FollowUserObserver(
    private val callback: UserFollowPluginKt.FollowCallback?,
    follow: Boolean,
    followUserId: String,
    private val plugin: UserFollowPluginKt
) : RxJavas.DisposableObserver<RelationUserEntity>() {

    /**
     * Built once, so every callback receives the same pair.
     */
    private val item = Tuple2(follow, followUserId)

    override fun onResponse(t: RelationUserEntity) {
        callback?.onRequestSuccess(item, t)
    }

    override fun onFailure(error: BusinessErrorException) {
        // The plugin drops its request before the callback runs, so the callback may start a new
        // one.
        plugin.cancelRequest()
        callback?.onRequestFailure(item, error)
    }

    override fun dispose() {
        // The callback hears of the disposal only after the base observer has disposed.
        super.dispose()
        callback?.onRequestDispose(item)
    }
}
