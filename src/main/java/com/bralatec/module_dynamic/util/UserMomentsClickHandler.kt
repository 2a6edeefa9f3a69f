/*
 * Routes clicks on the rows of a user's moments list to the matching action for each media type:
 * open a profile, start a chat, follow, like, share, or open the detail, video, drama or room
 * screen. handleItemClick is the single entry point; it reads the row's media type from
 * DynamicDataHelper and branches on the clicked view id. Follow and like requests go through the
 * shared CommonUserViewModel with one-shot observers. Those observers update the row's entity in
 * place and then report to the Callback, so the host can refresh that position. cancel and
 * cancelAll drop the callback so that late results are not delivered.
 */
package com.bralatec.module_dynamic.util

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bralatec.lib_base.base.FilmRoomService
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.common.Tuple5
import com.bralatec.lib_base.bean.dynamic.DynamicWrapperEntity
import com.bralatec.lib_base.bean.dynamic.MomentVlogWrapperEntity
import com.bralatec.lib_base.bean.room.RoomEntity
import com.bralatec.lib_base.bean.user.ImUserEntity
import com.bralatec.lib_base.bean.user.RelationUserEntity
import com.bralatec.lib_base.helper.DynamicDataHelper
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_base.vm.ArgsWrapper
import com.bralatec.lib_base.vm.CommonUserViewModel
import com.bralatec.lib_common.im.CommonImHelper
import com.bralatec.lib_common.router.RouterUserCenter
import com.bralatec.lib_common.utils.ToastUtil
import com.bralatec.module_publish.R
import java.io.Serializable

/**
 * pageType is kept as mPageType; handleItemClick and routeToDetail only single out the values 1
 * and 2, and every other value is treated alike.
 */
class UserMomentsClickHandler(
    userId: String,
    viewModel: CommonUserViewModel?,
    pageType: Int,
    callback: Callback
) {
    private var mPageType = -1

    private var mViewModel : CommonUserViewModel? = viewModel

    private var mCallback : Callback? = callback

    private var mUserId : String = userId

    /**
     * Worked out once at construction; if the viewed user id changes, a new handler has to be
     * built.
     */
    private var mIsMe : Boolean = UserManager.getInstance().isMe(mUserId)

    /**
     * Clears the callback first, so that any observer still waiting has nowhere to report, then
     * asks the view model to cancel every request.
     */
    fun cancelAll() {
        mCallback = null
        mViewModel?.cancelAllRequests()
    }

    init {
        mPageType = pageType
    }

    /**
     * Narrower than cancelAll: only the follow and like/unlike requests are cancelled, again after
     * the callback is cleared.
     */
    fun cancel() {
        mCallback = null
        mViewModel?.cancelFollowUserRequest()
        mViewModel?.cancelLikeOrUnLikeRequest()
    }

    /**
     * Sends a like or unlike request for a MOMENT or SNIPPET subject and, on success, flips the
     * like flag and adjusts the cached count by one. For example, a count of 5 becomes 4 on unlike
     * and 6 on like.
     */
    private fun likeOrUnlike(like: Boolean, pos: Int, subject: String, subjectId : String, item: DynamicWrapperEntity, owner: LifecycleOwner) {
        mViewModel?.markLikeOrUnLike(true, like, subjectId, subject, owner, object : Observer<Tuple5<Any?, Boolean, ArgsWrapper<String?>, Boolean, BusinessErrorException?>> {
            override fun onChanged(it: Tuple5<Any?, Boolean, ArgsWrapper<String?>, Boolean, BusinessErrorException?>) {
                // Removing the observer at its first emission makes it handle exactly one result
                // per request.
                mViewModel?.removeObserver(this)
                // The second tuple element is the success flag; on failure the entity and the
                // callback are left untouched.
                if (!it.second) {
                    return
                }
                // The subject string selects which nested object (moment or snippet) holds the
                // like state and its statistics.
                if (subject == "MOMENT") {
                    item.moment?.like = like
                    item.moment?.statistics?.
                    likeCount = item.moment?.statistics?.likeCount!! + (if (!like) -1 else 1)
                } else if (subject == "SNIPPET") {
                    item.snippet?.like = like
                    item.snippet?.snippetStatistic?.
                    likeCount = item.snippet?.snippetStatistic?.likeCount!! + (if (!like) -1 else 1)
                }

                // The callback is chosen by the new like state, so the host learns the direction
                // of the change as well as the row position.
                if (like) {
                    mCallback?.onLikePosted(item, pos) ?: return
                } else {
                    mCallback?.onUnlikePosted(item, pos) ?: return
                }
            }
        })
    }

    /**
     * Same one-shot observer pattern as followUser, but for the unfollow request. On success it
     * rewrites the follow flags of the subject's user and reports through onUserUnfollowed.
     */
    private fun unfollowUser(userId: String, pos: Int, item: DynamicWrapperEntity, owner: LifecycleOwner, subject: String) {
        mViewModel?.unfollowUser(true, userId, owner, object : Observer<Tuple5<Any?, Boolean, ArgsWrapper<String?>, RelationUserEntity?, BusinessErrorException?>> {
            override fun onChanged(t: Tuple5<Any?, Boolean, ArgsWrapper<String?>, RelationUserEntity?, BusinessErrorException?>) {
                mViewModel?.removeObserver(this)
                if (!t.second) {
                    return
                }

                t.apply {
                    if (second) {
                        if (subject == "MOMENT") {
                            item.moment?.follow = false
                            item.moment?.user?.isFollowedByMe = false
                        }
                        if (subject == "SNIPPET") {
                            item.snippet?.isFollow = false
                            item.snippet?.user?.isFollowedByMe = false
                        }
                        if (subject == "ROOM") {
                            item.room?.roomAdminUser?.isFollowedByMe = true
                        }
                        mCallback?.onUserUnfollowed(item, pos)
                    }
                }
            }
        })
    }

    /**
     * Follows userId and, on success, marks the follow flags on the nested moment, snippet or room
     * admin user, depending on subject.
     */
    private fun followUser(userId: String, pos: Int, item: DynamicWrapperEntity, owner: LifecycleOwner, subject: String) {
        mViewModel?.followUser(true, userId, owner, object : Observer<Tuple5<Any?, Boolean, ArgsWrapper<String?>, RelationUserEntity?, BusinessErrorException?>> {
            override fun onChanged(t: Tuple5<Any?, Boolean, ArgsWrapper<String?>, RelationUserEntity?, BusinessErrorException?>) {
                // The observer is detached before the result is checked, so a failed request also
                // ends observation.
                mViewModel?.removeObserver(this)

                if (t.second) {
                    if (subject == "MOMENT") {
                        item.moment?.follow = true
                        item.moment?.user?.isFollowedByMe = true
                    }
                    if (subject == "SNIPPET") {
                        item.snippet?.isFollow = true
                        item.snippet?.user?.isFollowedByMe = true
                    }
                    if (subject == "ROOM") {
                        item.room?.roomAdminUser?.isFollowedByMe = true
                    }
                    // Hands the host the RelationUserEntity returned by the request, which may be
                    // null, along with the row and position.
                    mCallback?.onUserFollowed(item, pos, t.forth)
                }
            }
        })
    }

    /**
     * @param checkMomentAudited 是否检查动态的审核状态
     */
    fun handleItemClick(
        adapter: BaseQuickAdapter<*, *>,
        moment: DynamicWrapperEntity,
        position: Int,
        viewId: Int,
        owner: LifecycleOwner,
        context: Context,
        mgr: FragmentManager,
        checkMomentAudited: Boolean
    ) {
        // The media type string ("TEXT", "IMAGE", "VIDEO", "SNIPPET", "ROOM") decides which nested
        // object every branch below reads from.
        val momentMediaType = DynamicDataHelper.extractMomentMediaType(moment)
        if (viewId == R.id.tv_user_name ||
            viewId == R.id.iv_user_series_avatar ||
            viewId == R.id.tv_dynamic_time
        ) {
            // navigateUserCenterScreen
            val userId: Long = when (momentMediaType) {
                "ROOM" -> {
                    // A missing object collapses to 0, and 0 is treated below as "no user", so
                    // nothing happens.
                    moment.room?.adminUser?.userIdLong ?: 0
                }
                "SNIPPET" -> {
                    moment.snippet?.user?.userIdLong ?: 0
                }
                "TEXT", "IMAGE", "VIDEO" -> {
                    moment.moment?.user?.userIdLong ?: 0
                }
                else -> {
                    0
                }
            }
            // Navigation to the user center happens only for a resolved non-zero id.
            if (userId != 0L) {
                RouterUserCenter.navigateUserCenterScreen(null, userId, null)
            }
        } else if (viewId == R.id.iv_dynamic_series_hi) {
            when (momentMediaType) {
                "TEXT", "IMAGE", "VIDEO" -> {
                    moment.moment?.user?.let {
                        CommonImHelper.startSingleChat(ImUserEntity().apply {
                            // For moments, missing user fields are replaced by empty strings. The
                            // snippet and room branches below pass the fields through as they are.
                            isFollow = moment.moment?.follow?: false
                            avatar = it.avatar?: ""
                            name = it.name?: ""
                            rongYunId = it.imId?: ""
                            id = it.userIdString?: ""
                        })
                    }
                }
                "SNIPPET" -> {
                    moment.snippet?.user?.let {
                        CommonImHelper.startSingleChat(ImUserEntity().apply {
                            isFollow = moment.snippet?.isFollow?: false
                            avatar = it.avatar
                            name = it.name
                            rongYunId = it.imId
                            id = it.userIdString
                        })
                    }
                }
                "ROOM" -> {
                    moment.room?.adminUser?.let {
                        CommonImHelper.startSingleChat(ImUserEntity().apply {
                            // Room admins carry their follow state on the user object itself, and
                            // their id comes from the numeric id rather than userIdString.
                            isFollow = it.isFollowedByMe
                            avatar = it.avatar
                            name = it.name
                            rongYunId = it.imId
                            id = it.id.toString()
                        })
                    }
                }
                else -> {}
            }
        } else if (viewId == R.id.iv_dynamic_series_follow) {
            // Each media type follows its own owner. A null user or id string skips the request
            // silently, because apply only runs on a non-null receiver.
            when (momentMediaType) {
                "TEXT", "IMAGE", "VIDEO" -> {
                    moment.moment?.user?.userIdString?.apply {
                        followUser(
                            this,
                            position,
                            moment,
                            owner,
                            "MOMENT"
                        )
                    }
                }
                "SNIPPET" -> {
                    moment.snippet?.user?.userIdString?.apply {
                        followUser(
                            this,
                            position,
                            moment,
                            owner,
                            "SNIPPET"
                        )
                    }
                }
                "ROOM" -> {
                    moment.room?.adminUser?.userIdString?.apply {
                        followUser(
                            this,
                            position,
                            moment,
                            owner,
                            "ROOM"
                        )
                    }
                }
                else -> {}
            }
        } else if (viewId == R.id.iv_dynamic_share_icon || viewId == R.id.tv_dynamic_share_num) {
            // With checkMomentAudited set, a moment that is under review or rejected shows a toast
            // and is not shared. Other subjects always pass the check.
            if (checkMomentAudited && !checkMomentAuditedAndShowMessage(
                    context,
                    moment
                )
            ) return
            shareMoment(moment, mgr)
        } else if (viewId == R.id.iv_dynamic_comment_icon || viewId == R.id.tv_dynamic_comment_num) {
            if (checkMomentAudited && !checkMomentAuditedAndShowMessage(
                    context,
                    moment
                )
            ) return
            // isComment is true here, so the detail screen opens on its comment area: the comment
            // flag for videos, child index 2 for snippets.
            routeToDetail(adapter, momentMediaType, moment, true, context)
        } else if (viewId == R.id.cv_video_group || viewId == R.id.tv_summary || viewId == R.id.btn_room_join) {
            // The audit check is skipped only when the list belongs to the current user and
            // mPageType is 1. Owners can open their own pending or rejected moments there.
            if (!(mIsMe && mPageType == 1)) {
                if (checkMomentAudited && !checkMomentAuditedAndShowMessage(context, moment)) return
            }
            // Opens the detail without the comment flag; the ROOM type goes to the room join path
            // instead.
            routeToDetail(adapter, momentMediaType, moment, context = context)
        } else if (viewId == R.id.iv_dynamic_like_icon || viewId == R.id.tv_dynamic_like_num) {
            // Like toggles send the negation of the current flag, so a liked item is unliked. The
            // room type has no like action here.
            if (checkMomentAudited && !checkMomentAuditedAndShowMessage(context, moment)) return
            when (momentMediaType) {
                "TEXT", "IMAGE",
                "VIDEO" -> {
                    moment.moment?.apply {
                        likeOrUnlike(
                            !like,
                            position,
                            "MOMENT",
                            id,
                            moment,
                            owner
                        )
                    }
                }
                "SNIPPET" -> {
                    moment.snippet?.apply {
                        likeOrUnlike(
                            !like,
                            position,
                            "SNIPPET",
                            id,
                            moment,
                            owner
                        )
                    }
                }
                else -> {}
            }
        } else if (viewId == R.id.location_container) {
            if (checkMomentAudited && !checkMomentAuditedAndShowMessage(context, moment)) return
            com.bralatec.lib_base.logger.LogUtils.e("UsersMomentsClickHandler", "mediaType=$momentMediaType")
            when (momentMediaType) {
                "TEXT", "IMAGE",
                "VIDEO" -> {
                    moment.moment?.apply {
                        // The topic screen is opened only for a non-blank location name; otherwise
                        // the case is just logged.
                        if (null == location?.name || location.name.isNullOrBlank()) {
                            com.bralatec.lib_base.logger.LogUtils.e("UsersMomentsClickHandler", "地址的名称null")
                        } else {
                            RouteCenter.getPostcard("/dynamic/topic")
                                .withString("address_name", location?.name)
                                .navigation()
                        }
                    }
                }
                else -> {}
            }
        } else if (viewId == R.id.tvStatus) {
            // A status click on a moment still in review (audit status 0) returns before the audit
            // check, so no toast is shown.
            if (moment.moment?.auditStatus == 0) {
                return
            }
            if (checkMomentAudited && !checkMomentAuditedAndShowMessage(context, moment)) return
        } else if (viewId == R.id.ivDoubt) {
            if (checkMomentAudited && !checkMomentAuditedAndShowMessage(context, moment)) return
        } else if (viewId == R.id.ivDel) {
            // Deletion is left entirely to the host through the callback; this handler sends no
            // request of its own.
            mCallback?.onDelPosted(moment, position)?: return
        }
    }

    /**
     * Returns true when the item may be acted on. Only MOMENT subjects are checked: status 1
     * passes, status 0 shows the in-review toast, and status 2 shows the failure reason or a fixed
     * message. Statuses 0 and 2 both return false.
     */
    private fun checkMomentAuditedAndShowMessage(context: Context, item: DynamicWrapperEntity): Boolean {
        if ("MOMENT" == DynamicDataHelper.extractMomentSubject(item) && item.moment != null) {
            if (1 == item.moment?.auditStatus) {
                return true
            } else if (item.moment?.auditStatus == 0) {
                ToastUtil.getInstance().showToast(context.getString(com.bralatec.lib_common.R.string.moment_in_reviewing))
                return false
            } else if (2 == item.moment?.auditStatus) {
                if (TextUtils.isEmpty(item.moment?.failureReason)) {
                    ToastUtil.getInstance().showToast("审核未通过")
                } else {
                    ToastUtil.getInstance().showToast(item.moment?.failureReason)
                }
                return false
            }
        }
        // Non-moment subjects, a null moment, and any audit status other than 0, 1 or 2 all fall
        // through to true.
        return true
    }

    /**
     * A null bean shows nothing. Otherwise the entity is handed to the share dialog as a
     * serializable argument and shown on the given fragment manager.
     */
    private fun shareMoment(bean: Serializable?, mgr: FragmentManager) {
        if (bean == null) {
            return
        }
        val bundle = Bundle()

        // The dialog is cast to a nullable DialogFragment, so a route that yields null is simply
        // not shown.
        bundle.putSerializable("key_share_raw_obj", bean)
        (RouteCenter.navigate("/share/share-dialog", bundle) as DialogFragment?)?.show(
            mgr,
            "ShareDialogFragment"
        )
    }

    /**
     * Picks the destination screen from mediaType; isComment only matters for the VIDEO and
     * SNIPPET targets.
     */
    private fun routeToDetail(
        adapter: BaseQuickAdapter<*, *>,
        mediaType: String,
        bean: DynamicWrapperEntity,
        isComment: Boolean = false,
        context: Context
    ) {
        when (mediaType) {
            "TEXT", "IMAGE" -> {
                RouteCenter.getPostcard("/dynamic/moment/detail")
                    .withString("dynamicId", bean.id)
                    .navigation()
            }
            "VIDEO" -> {
                val bundle = Bundle()
                // The vlog player gets the id of the clicked item, plus a list built from the
                // adapter's current data. That list holds only the video rows, not the whole
                // adapter.
                bundle.putString("vlog_id", bean.moment.idString)
                bundle.putBoolean("vlog_view_single_users", true)
                // mPageType 1 maps to "moment", 2 to "like", and anything else to an empty entry
                // type.
                bundle.putString("vlog_video_entry_type", when (mPageType) {
                     1 -> "moment"

                    2 -> "like"

                    else -> ""
                })
                // A safe cast is used here, so adapter data that is not a list of
                // DynamicWrapperEntity becomes null, and getVlogList then returns an empty list.
                bundle.putSerializable("vlog_video_list", getVlogList(adapter.data as? List<DynamicWrapperEntity>))
                bundle.putString("vlog_owner_id", mUserId)
                if (isComment) {
                    bundle.putBoolean("vlog_show_comment", true)
                }
                ARouter.getInstance()
                    .build("/video/vlogs")
                    .with(bundle)
                    .navigation(context)
            }
            "SNIPPET" -> {
                bean.snippet?.toDramaEntity()?.let {
                    val bundle = Bundle()
                    bundle.putParcelable("video_info", it)
                    if (isComment) {
                        // Child index 2 is passed to the drama detail only when it is opened from
                        // a comment click.
                        bundle.putInt("child_index", 2)
                    }
                    ARouter.getInstance()
                        .build("/video/drama/detail")
                        .with(bundle)
                        .navigation(context)
                }
            }
            "ROOM" -> {
                // Room clicks do not navigate directly; they go through the film room service's
                // join logic.
                routeToRoom(bean.room)
            }
            else -> {}
        }
    }

    private fun routeToRoom(room: RoomEntity) {
        joinRoomIfNecessary(room)
    }

    private fun joinRoomIfNecessary(newRoom: RoomEntity) {
        // The privacy flag is inverted before it is passed on, so a public room is sent as false.
        FilmRoomService.getInstance().joinRoomIfNecessary(newRoom.roomId, newRoom.roomImId, !newRoom.isPublicRoom, true)
    }

    /**
     * Keeps adapter order but drops every non-video row. For example, rows [TEXT, VIDEO, IMAGE,
     * VIDEO] produce two wrappers.
     */
    private fun getVlogList(list: List<DynamicWrapperEntity>?): ArrayList<MomentVlogWrapperEntity> {
        val vlogList = ArrayList<MomentVlogWrapperEntity>()
        list?.forEach {
            if ("VIDEO" == DynamicDataHelper.extractMomentMediaType(it)) {
                vlogList.add(MomentVlogWrapperEntity(it))
            }
        }
        return vlogList
    }

    /**
     * Implemented by the host list. Each method gets the entity, already updated in place, and its
     * adapter position, so that single row can be refreshed.
     */
    interface Callback {
        fun onUserFollowed(item: DynamicWrapperEntity, pos : Int, follow : RelationUserEntity?)

        fun onUserUnfollowed(item: DynamicWrapperEntity, pos : Int)

        fun onLikePosted(item: DynamicWrapperEntity, pos : Int)

        fun onUnlikePosted(item: DynamicWrapperEntity, pos : Int)

        fun onDelPosted(item: DynamicWrapperEntity, pos : Int)
    }
}
