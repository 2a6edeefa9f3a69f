/*
 * Follows or unfollows a user by id through the data repository, offered as two instance overloads
 * and two companion functions. In the variants that emit RelationUserEntity, an unfollow reply is
 * mapped to a stub entity, so observers get one type for both actions. Only the FollowCallback
 * overload keeps its subscription in mRequest, disposing the earlier one first. The other variants
 * subscribe the caller's observer through RxLife.toMain, bound to the owner's lifecycle, and leave
 * disposal to the caller.
 */
package com.bralatec.lib_common.common

import androidx.lifecycle.LifecycleOwner
import com.rxjava.rxlife.RxLife
import com.bralatec.lib_base.base.Injection
import com.bralatec.lib_base.bean.common.Tuple2
import com.bralatec.lib_base.bean.user.RelationUserEntity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.jvm.JvmStatic

class UserFollowPluginKt {

    interface FollowCallback : CommonRequestPluginKt.Callback<Tuple2<Boolean, String>, RelationUserEntity>

    /**
     * Set only by the FollowCallback overload of followUser; the observer-based variants never
     * store their subscriptions here.
     */
    private var mRequest: Disposable? = null

    fun cancelRequest() {
        mRequest?.dispose()
        mRequest = null
    }

    fun followUser(
        follow: Boolean,
        followUserId: String,
        owner: LifecycleOwner,
        observer: Observer<RelationUserEntity>
    ) {
        // followUserId must be a numeric string: toLong throws NumberFormatException before any
        // request is built.
        val request: Observable<RelationUserEntity> = if (follow) {
            Injection.getDataRepository().followUser(followUserId.toLong())
        } else {
            Injection.getDataRepository().cancelFollowUser(followUserId.toLong())
                .map { RelationUserEntity.createStubUser() }
        }

        request.to(RxLife.toMain(owner))
            .subscribeWith(observer)
    }

    fun followUser(
        lifecycleOwner: LifecycleOwner?,
        follow: Boolean,
        followUserId: String,
        callback: FollowCallback?
    ): Disposable {

        // Disposes any earlier request so that two follow toggles never run at once on this
        // instance.
        mRequest?.let {
            it.dispose()
            mRequest = null
        }

        // Tells the callback the pair (follow, followUserId) before the request is created.
        callback?.onRequesting(Tuple2(follow, followUserId))

        val request: Observable<RelationUserEntity> = if (follow) {
            Injection.getDataRepository().followUser(followUserId.toLong())
        } else {
            Injection.getDataRepository().cancelFollowUser(followUserId.toLong())
                .map { RelationUserEntity.createStubUser() }
        }

        return convertLifeCycle(request, lifecycleOwner).subscribeWith(
            FollowUserObserver(
                callback,
                follow,
                followUserId,
                this
            )
        ).also { mRequest = it }
    }

    companion object {

        @JvmStatic
        fun followUserV1(
            follow: Boolean,
            followUserId: String,
            owner: LifecycleOwner,
            observer: Observer<RelationUserEntity>
        ): Observer<RelationUserEntity> {

            val request: Observable<RelationUserEntity> = if (follow) {
                Injection.getDataRepository().followUser(followUserId.toLong())
            } else {
                Injection.getDataRepository().cancelFollowUser(followUserId.toLong())
                    .map { RelationUserEntity.createStubUser() }
            }

            return request.to(RxLife.toMain(owner)).subscribeWith(observer)
        }

        @JvmStatic
        fun followUserV2(
            follow: Boolean,
            followUserId: String,
            owner: LifecycleOwner,
            observer: Observer<Tuple2<String, Int>>
        ): Observer<Tuple2<String, Int>> {

            // Both repository calls here already return Tuple2<String, Int> and take true as a
            // second argument, so no stub mapping is needed.
            val request: Observable<Tuple2<String, Int>> = if (follow) {
                Injection.getDataRepository().followUserV2(followUserId.toLong(), true)
            } else {
                Injection.getDataRepository().cancelFollowUser(followUserId.toLong(), true)
            }

            return request.to(RxLife.toMain(owner)).subscribeWith(observer)
        }
    }
}
