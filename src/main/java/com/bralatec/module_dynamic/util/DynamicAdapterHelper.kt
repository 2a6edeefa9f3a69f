/*
 * Wires a DynamicAdapter feed list to app-wide events and to its click handling. invoke registers
 * observers for course-favourite, statistic and user-follow events against the activity's
 * lifecycle. Each observer walks adapter.data, patches the matching row entities in place and asks
 * the adapter to redraw those rows. It also installs the item and child click listeners, which put
 * most actions behind the login check, throttle repeated taps by key, and dispatch by dynamicType
 * to routing, chat, share, follow or like calls on the DynamicViewModel. Nothing is wired until
 * invoke is called.
 */
package com.bralatec.module_dynamic.util

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralatec.lib_base.base.LoginManager
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.dynamic.CommonMomentWrapperEntity
import com.bralatec.lib_base.bean.media.DramaWithAdvertiseEntity
import com.bralatec.lib_base.bean.room.BaseRoomEntity
import com.bralatec.lib_base.bean.room.RoomWrapperEntity
import com.bralatec.lib_base.bean.user.ImUserEntity
import com.bralatec.lib_base.data.pojo.DynamicType
import com.bralatec.lib_base.data.pojo.Room
import com.bralatec.lib_base.data.pojo.VlogVideoItemEntity
import com.bralatec.lib_base.event.OnFollowCallback
import com.bralatec.lib_base.event.StatisticEventHelper
import com.bralatec.lib_base.event.UserFollowEventHelper
import com.bralatec.lib_base.event.business.CourseFavEvent
import com.bralatec.lib_base.event.business.UserFollowEvent
import com.bralatec.lib_base.logger.LogUtils
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_common.im.CommonImHelper
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.lib_common.router.RouterUserCenter
import com.bralatec.module_dynamic.adapter.DynamicAdapter
import com.bralatec.module_dynamic.vm.DynamicViewModel
import com.bralatec.module_publish.R
import com.bralatec.module_video.service.SharedRoomProvider
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Holds no list of its own: every handler reads adapter.data at the moment it runs, so positions
 * and entities follow the adapter's current list. The class is open, and routeToDetail checks
 * whether the running instance is a DynamicNoLoginHelper.
 */
open class DynamicAdapterHelper(var context: AppCompatActivity, var adapter: DynamicAdapter) {
    /**
     * Optional host hook; followCallback passes it the followed user id as text after posting the
     * follow event.
     */
    var onFollowCallback: OnFollowCallback? = null
    /**
     * Receives child clicks on view ids that the listener set up in invoke does not handle,
     * through its else branch.
     */
    var onItemChildClick: OnItemChildClickListener? = null
    /**
     * Marks events as coming from this instance; hashCode makes the value differ between two
     * helpers alive at once. The statistic observer skips events carrying the same value, and
     * followCallback attaches it to the follow events it posts.
     */
    var fromPage: String = "DynamicAdapterUtil" + this.hashCode()

    /**
     * Each helper builds its own view model instance; every follow and like request from the child
     * click listener goes through it.
     */
    var viewModel: DynamicViewModel = DynamicViewModel()

    /**
     * Call once after construction, while the activity is alive, because the observers are bound
     * to context's lifecycle. Calling it again adds another set of event observers, while the two
     * click listeners are replaced.
     */
    open fun invoke() {
        // First of two observers on the same course-favourite key; both run for each event. This
        // one needs courseEntity and updates a COURSE row through its advertisement.
        LiveEventBus.get(CourseFavEvent.KEY_CHANGE_FAV_COURSE, CourseFavEvent::class.java).observe(context, {
            adapter.data.forEachIndexed { index, commonMomentWrapperEntity ->
                if (commonMomentWrapperEntity.subject != null && commonMomentWrapperEntity.subject == "COURSE" && it.courseEntity != null) {
                    // COURSE rows are read here as DramaWithAdvertiseEntity, whose advertisement
                    // carries the course data.
                    val advertiseEntity = commonMomentWrapperEntity as DramaWithAdvertiseEntity
                    // Example: an event whose courseEntity id is 42 and a COURSE row whose
                    // advertisement id is 42 match, so that row takes the event's likeCount and
                    // like flag.
                    if (it.courseEntity.id == advertiseEntity.advertisement?.id) {
                        advertiseEntity.advertisement?.courseStatistic?.likeCount =
                            it.courseEntity.courseStatistic.likeCount
                        advertiseEntity.advertisement?.setLike(it.courseEntity.isLike)
                        // Passes payload 0 so that a payload-aware bind in the adapter can refresh
                        // only part of the row.
                        adapter.notifyItemChanged(index, 0)
                        // Leaves the observer lambda, so only the first matching row is updated
                        // even if the same course appears twice.
                        return@observe
                    }
                }
            }
        })

        // Handles share, like and comment statistic events for any row type.
        StatisticEventHelper.observeStatisticEvent(context) {
            LogUtils.e(tag, "收到了事件，分享或者点赞或者评论" + it.id + "  " + it.triggerEvent)
            // Events tagged with this instance's fromPage are ignored.
            if (fromPage == it.fromPage) return@observeStatisticEvent
            LogUtils.e(tag, "接下来要循环变量RecyclerView的集合 " + it.isAbsolute + " mAdapter.count=" + adapter.itemCount)
            adapter.data.let { data ->
                if (data.size > 0) {
                    for (i in data.indices) {
                        // COURSE rows are tested through their advertisement and all other rows
                        // through the wrapper itself, using the event's own isMatchTargetEntity
                        // check.
                        if (data[i].subject != null && data[i].subject == "COURSE") {
                            val advertiseEntity = data[i] as DramaWithAdvertiseEntity
                            if (it.isMatchTargetEntity(advertiseEntity.advertisement)) {
                                it.copyEventToEntity(advertiseEntity.advertisement)
                                adapter.notifyItemChanged(i, 0)
                                // Stops at the first match: with rows 0 to 5 and row 2 matching,
                                // only row 2 is patched and rows 3 to 5 are not examined.
                                break
                            }
                        } else {
                            if (it.isMatchTargetEntity(data[i])) {
                                it.copyEventToEntity(data[i]!!)
                                adapter.notifyItemChanged(i, 0)
                                break
                            }
                        }
                    }
                }
            }
        }

        // Second observer on the course-favourite key. It reacts only to TYPE_ADD and matches on
        // course.id rather than on the advertisement id.
        LiveEventBus.get(CourseFavEvent.KEY_CHANGE_FAV_COURSE, CourseFavEvent::class.java).observe(context, {
            if (it.type == CourseFavEvent.TYPE_ADD) {
                adapter.data.forEachIndexed { index, commonMomentWrapperEntity ->
                    if (commonMomentWrapperEntity.subject != null && commonMomentWrapperEntity.subject == "COURSE") {
                        if (commonMomentWrapperEntity.course.id == it.courseEntity.id) {
                            // An add event always sets liked to true and swaps in the event's
                            // statistic object, so the row shows the new counts without a reload.
                            commonMomentWrapperEntity.course.setLike(true)
                            commonMomentWrapperEntity.course.courseStatistic = it.courseEntity.courseStatistic
                            adapter.notifyItemChanged(index, 0)
                            return@observe
                        }
                    }
                }
            }
        })

        // Unlike the statistic observer, this one does not filter by fromPage, so follow events
        // posted by followCallback also reach this helper's own rows.
        UserFollowEventHelper.observeUserFollowEvent(context, object : Observer<UserFollowEvent> {
            override fun onChanged(t: UserFollowEvent) {
                val userId = t.userId
                // Walks every row without breaking, so all rows by the same user are updated; a
                // user with three moments in the list gets three redraws.
                adapter.data.forEachIndexed { index: Int, commonMomentWrapperEntity: CommonMomentWrapperEntity ->

                    if (userId == commonMomentWrapperEntity.userID) {
                        commonMomentWrapperEntity.setFollow(t.isFollowed)
                        adapter.notifyItemChanged(index)
                    } else if (commonMomentWrapperEntity.subject != null) {
                        // subject is already known to be non-null here; the fallback only
                        // satisfies the type.
                        var subject = commonMomentWrapperEntity.subject ?: ""
                        if (commonMomentWrapperEntity.moment != null && subject == "MOMENT") {
                            if (commonMomentWrapperEntity.moment?.user != null && commonMomentWrapperEntity.moment?.user?.id == userId) {
                                commonMomentWrapperEntity.setFollow(t.isFollowed)
                                commonMomentWrapperEntity.moment?.user?.setFollow(t.isFollowed)
                                adapter.notifyItemChanged(index, 0)
                            }
                        } else if (subject == "SNIPPET" && commonMomentWrapperEntity.snippet != null) {
                            // Snippet users are compared by userIdLong. Both the snippet's follow
                            // flag and its user's isFollowedByMe are updated so that both readers
                            // agree.
                            if (commonMomentWrapperEntity.snippet?.user != null && commonMomentWrapperEntity.snippet?.user?.userIdLong == t.userId) {
                                commonMomentWrapperEntity.snippet?.setFollow(t.isFollowed)
                                commonMomentWrapperEntity.snippet?.user?.isFollowedByMe = t.isFollowed
                                adapter.notifyItemChanged(index, 0)
                            }
                        }
                    }
                }
            }
        })

        // A tap on the row outside its child views opens the detail screen for that entity.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (position < 0) return@setOnItemClickListener
            // Negative positions are ignored. The lambda's adapter parameter shadows the field,
            // hence this.adapter.
            routeToDetail(this.adapter.data[position])
        }

        // Most branches share one guard. A tap is skipped when AntiShakeHelper reports its action
        // key as too fast. Visitors and logged-out users are sent to one-key login on the top
        // activity, and only when that activity is an AppCompatActivity. Only after that does the
        // action run.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (position < 0) {
                return@setOnItemChildClickListener
            }
            // Read once, so that every branch acts on the tapped row.
            val commonMomentWrapperEntity = this.adapter.data[position]
            when (view.id) {
                //点击用户头像进入用户信息
                R.id.tv_user_name,
                R.id.iv_user_series_avatar,
                R.id.tv_dynamic_time -> {
                    if (!AntiShakeHelper.newInstance().checkIfTooFast("person")) {
                        if (UserManager.getInstance().isVisitor || !UserManager.getInstance().isUserLogged) {
                            val topActivity = ActivityUtils.getTopActivity()
                            if (topActivity is AppCompatActivity) {
                                LoginManager.loadLoginManager()
                                    .checkOneKeyAndLoginV2(topActivity, true)
                            }
                        } else {
                            // Resolves the author id for each type, with 0 meaning the user center
                            // is not opened. Example: a SNIPPET whose user is null yields 0, so
                            // nothing opens.
                            val userId: Long = when (commonMomentWrapperEntity.dynamicType) {
                                DynamicType.MOMENT_TEXT,
                                DynamicType.MOMENT_IMAGE,
                                DynamicType.MOMENT_VIDEO -> {
                                    commonMomentWrapperEntity.moment?.user?.id ?: 0
                                }
                                DynamicType.SNIPPET -> {
                                    commonMomentWrapperEntity.snippet?.user?.userIdLong ?: 0
                                }
                                DynamicType.ROOM -> {
                                    commonMomentWrapperEntity.room?.user?.id ?: 0
                                }
                                // Courses open the first teacher's profile page instead, passing
                                // that teacher under arg_entity when the list is not empty. They
                                // then yield 0 so that the user center is skipped.
                                DynamicType.COURSE -> {
                                    val arguments = Bundle()
                                    val teachers =
                                        commonMomentWrapperEntity.course?.teachers
                                    teachers?.let {
                                        if (it.size > 0) {
                                            arguments.putSerializable(
                                                "arg_entity",
                                                it[0]
                                            )
                                        }
                                    }
                                    RouteCenter.navigate(
                                        "/study/chat-mate/profile/home",
                                        arguments
                                    )
                                    0
                                }
                                else -> {
                                    0
                                }
                            }
                            if (userId != 0L) {
                                RouterUserCenter.navigateUserCenterScreen(null, userId, null)
                            }
                        }
                    }
                }
                //点击小对话跳转到聊天页面
                R.id.iv_dynamic_series_hi -> {
                    // Builds an ImUserEntity from the author data of the row's type and starts a
                    // single chat with it; COURSE and unlisted types do nothing.
                    if (!AntiShakeHelper.newInstance().checkIfTooFast("hi")) {
                        if (UserManager.getInstance().isVisitor || !UserManager.getInstance().isUserLogged) {
                            val topActivity = ActivityUtils.getTopActivity()
                            if (topActivity is AppCompatActivity) {
                                LoginManager.loadLoginManager()
                                    .checkOneKeyAndLoginV2(topActivity, true)
                            }
                        } else {
                            when (commonMomentWrapperEntity.dynamicType) {
                                DynamicType.MOMENT_TEXT,
                                DynamicType.MOMENT_IMAGE,
                                DynamicType.MOMENT_VIDEO -> {
                                    commonMomentWrapperEntity.moment?.user?.let {
                                        val imUserEntity =
                                            com.bralatec.lib_base.bean.user.ImUserEntity()
                                        // Moment fields fall back to empty strings when null, and
                                        // the follow state is read from the moment rather than
                                        // from its user.
                                        imUserEntity.setFollow(commonMomentWrapperEntity.moment.follow ?: false)
                                        imUserEntity.avatar = it.avatar ?: ""
                                        imUserEntity.name = it.name ?: ""
                                        imUserEntity.rongYunId = it.rongYunId ?: ""
                                        imUserEntity.id = it?.id.toString()
                                        CommonImHelper.startSingleChat(imUserEntity)
                                    }
                                }
                                DynamicType.SNIPPET -> {
                                    commonMomentWrapperEntity.snippet?.user?.let { user ->
                                        val imUserEntity = ImUserEntity().apply {
                                            // For snippets, imId is used as rongYunId and
                                            // userIdString as id.
                                            this.setFollow(commonMomentWrapperEntity.snippet.isFollow)
                                            this.avatar = user.avatar
                                            this.name = user.name
                                            this.rongYunId = user.imId
                                            this.id = user.userIdString
                                        }
                                        CommonImHelper.startSingleChat(imUserEntity)
                                    }

                                }
                                DynamicType.ROOM -> {
                                    // Room rows without a room or a room user end the handler
                                    // without opening a chat.
                                    commonMomentWrapperEntity.room ?: return@setOnItemChildClickListener
                                    val roomUser = commonMomentWrapperEntity.room.user
                                        ?: return@setOnItemChildClickListener
                                    val imUserEntity = ImUserEntity().apply {
                                        this.setFollow(roomUser.follow)
                                        this.avatar = roomUser.avatar
                                        this.name = roomUser.name
                                        this.rongYunId = roomUser.rongYunId
                                        this.id = roomUser.id.toString()
                                    }
                                    CommonImHelper.startSingleChat(imUserEntity)
                                }
                            }
                        }
                    }
                }
                //点击加号跳转到关注用户
                R.id.iv_dynamic_series_follow -> {
                    // Each followUser call gets a type-specific callback holding the entity, this
                    // helper, the row position and the followed id.
                    if (!AntiShakeHelper.newInstance().checkIfTooFast("follow")) {
                        if (UserManager.getInstance().isVisitor || !UserManager.getInstance().isUserLogged) {
                            val topActivity = ActivityUtils.getTopActivity()
                            if (topActivity is AppCompatActivity) {
                                LoginManager.loadLoginManager()
                                    .checkOneKeyAndLoginV2(topActivity, true)
                            }
                        } else {
                            when (commonMomentWrapperEntity.dynamicType) {
                                DynamicType.MOMENT_TEXT,
                                DynamicType.MOMENT_IMAGE,
                                DynamicType.MOMENT_VIDEO -> {
                                    commonMomentWrapperEntity.moment?.user?.let {
                                        viewModel.followUser(
                                            it.id,
                                            MomentFollowCallback(
                                                commonMomentWrapperEntity,
                                                this,
                                                position,
                                                it.id
                                            )
                                        )
                                    }
                                }
                                DynamicType.SNIPPET -> {
                                    commonMomentWrapperEntity.snippet?.user?.let {
                                        viewModel.followUser(
                                            it.userIdLong,
                                            SnippetFollowCallback(
                                                commonMomentWrapperEntity,
                                                this,
                                                position,
                                                it.userIdLong
                                            )
                                        )
                                    }
                                }
                                DynamicType.ROOM -> {
                                    commonMomentWrapperEntity.room?.let {
                                        it.user?.let { user ->
                                            viewModel.followUser(
                                                user.id,
                                                RoomFollowCallback(
                                                    commonMomentWrapperEntity,
                                                    this,
                                                    position,
                                                    user.id
                                                )
                                            )
                                        }
                                    }
                                }
                                // For courses the same button opens the course detail page, with
                                // the same arguments routeToDetail uses.
                                DynamicType.COURSE -> {
                                    commonMomentWrapperEntity.course?.let {
                                        RouterStudy.navigateCourseDetailPage(
                                            it.id,
                                            7,
                                            true
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                //点击转发
                R.id.iv_dynamic_share_icon,
                R.id.tv_dynamic_share_num -> {
                    // Share hands the whole row wrapper to the share dialog.
                    if (!AntiShakeHelper.newInstance().checkIfTooFast("share")) {
                        if (UserManager.getInstance().isVisitor || !UserManager.getInstance().isUserLogged) {
                            val topActivity = ActivityUtils.getTopActivity()
                            if (topActivity is AppCompatActivity) {
                                LoginManager.loadLoginManager()
                                    .checkOneKeyAndLoginV2(topActivity, true)
                            }
                        } else {
                            shareBean(commonMomentWrapperEntity)
                        }
                    }
                }
                //点击评论
                R.id.iv_dynamic_comment_icon,
                R.id.tv_dynamic_comment_num -> {
                    // Comment taps skip the login guard here. routeToDetail applies its own detail
                    // throttle and asks the target screen to open on comments.
                    routeToDetail(commonMomentWrapperEntity, true)
                }
                //点击外部空白处跳转到详情
                R.id.cv_video_group,
                R.id.tv_summary,
                R.id.iv_video_watch_film_item_bg,
                R.id.course_corver,
                R.id.btn_room_join -> {
                    // Same route as a row tap, including the shared detail throttle.
                    routeToDetail(commonMomentWrapperEntity)
                }
                R.id.iv_dynamic_like_icon,
                R.id.tv_dynamic_like_num -> {
                    // The requested state is the negation of the entity's current like flag. Each
                    // callback gets the entity and the position.
                    if (!AntiShakeHelper.newInstance().checkIfTooFast("like")) {
                        if (UserManager.getInstance().isVisitor || !UserManager.getInstance().isUserLogged) {
                            val topActivity = ActivityUtils.getTopActivity()
                            if (topActivity is AppCompatActivity) {
                                LoginManager.loadLoginManager()
                                    .checkOneKeyAndLoginV2(topActivity, true)
                            }
                        } else {
                            when (commonMomentWrapperEntity.dynamicType) {
                                DynamicType.MOMENT_TEXT,
                                DynamicType.MOMENT_IMAGE,
                                DynamicType.MOMENT_VIDEO -> {
                                    commonMomentWrapperEntity.moment?.let {
                                        viewModel.markLikeOrUnLike(
                                            !it.like,
                                            it.id ?: "",
                                            "MOMENT",
                                            MomentLikeCallback(
                                                it,
                                                this,
                                                commonMomentWrapperEntity,
                                                position
                                            )
                                        )
                                    }
                                }
                                DynamicType.SNIPPET -> {
                                    commonMomentWrapperEntity.snippet?.let {
                                        viewModel.markLikeOrUnLike(
                                            !it.isLike,
                                            it.id,
                                            "SNIPPET",
                                            SnippetLikeCallback(
                                                it,
                                                this,
                                                commonMomentWrapperEntity,
                                                position
                                            )
                                        )
                                    }
                                }
                                DynamicType.COURSE -> {
                                    val course =
                                        commonMomentWrapperEntity.course ?: return@setOnItemChildClickListener
                                    // Example: a course that is currently liked gives favourite
                                    // false, so an unlike is requested; the BooleanRef carries
                                    // that same requested value into CourseLikeCallback.
                                    val favourite = !course.isLike
                                    viewModel.markLikeOrUnLike(
                                        favourite, course.id, "COURSE",
                                        CourseLikeCallback(
                                            course,
                                            Ref.BooleanRef().apply { element = favourite },
                                            this,
                                            commonMomentWrapperEntity, position
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                //点击地址跳转到活动页
                R.id.location_container -> {
                    // Only moment rows are checked; other types fall through doing nothing.
                    if (commonMomentWrapperEntity.dynamicType == DynamicType.MOMENT_TEXT || commonMomentWrapperEntity.dynamicType == DynamicType.MOMENT_IMAGE || commonMomentWrapperEntity.dynamicType == DynamicType.MOMENT_VIDEO) {
                        val moment = commonMomentWrapperEntity.moment ?: return@setOnItemChildClickListener
                        // A missing or blank location name does not navigate; otherwise the topic
                        // page gets the name as address_name.
                        if (!moment.location?.name.isNullOrBlank()) {
                            RouteCenter.getPostcard("/dynamic/topic")
                                .withString("address_name", moment.location?.name).navigation()
                        }
                    }
                }
                else -> {
                    // Hosts handle any other child id through this listener; when it is null, the
                    // tap is dropped.
                    onItemChildClick?.onItemChildClick(adapter, view, position)
                }
            }
        }
    }

    //转发
    private fun shareBean(bean: Serializable?) {
        // Null beans return before any dialog work.
        if (bean == null) {
            return
        }
        val args = Bundle()
        args.putSerializable("key_share_raw_obj", bean)

        // The route result is treated as a DialogFragment. When it is null nothing is shown;
        // otherwise it is shown on context's fragment manager.
        val shareDialogFragment = RouteCenter.navigate("/share/share-dialog", args) as DialogFragment?
        shareDialogFragment?.show(context.supportFragmentManager, "ShareDialogFragment")
    }

    /**
     * Always reports a follow (true), never an unfollow. The id goes out as text, so 1001 becomes
     * "1001", and the follow observer in invoke then updates every row by that user.
     */
    fun followCallback(userId: Long) {
        UserFollowEventHelper.postUserFollowEvent(userId.toString(), null, true, fromPage)
        onFollowCallback?.onFollow(userId.toString(), true)
    }

    /**
     * Dispatches on dynamicType, throttled under the detail key, which row taps, body taps and
     * comment taps all share. isComment asks the target to open on comments. Types without a
     * branch do nothing.
     */
    private fun routeToDetail(entity: CommonMomentWrapperEntity, isComment: Boolean = false) {
        if (!AntiShakeHelper.newInstance().checkIfTooFast("detail")) {
            when (entity.dynamicType) {
                DynamicType.MOMENT_TEXT,
                DynamicType.MOMENT_IMAGE -> {
                    // Text and image moments open by the wrapper's id, not by the nested moment's
                    // id.
                    RouteCenter.getPostcard("/dynamic/moment/detail")
                        .withString("dynamicId", entity.id)
                        .navigation()
                }
                DynamicType.MOMENT_VIDEO -> {
                    val bundle = Bundle()
                    val moment = entity.moment
                    // The entry type is follow when this instance is a DynamicNoLoginHelper, and
                    // topic otherwise.
                    bundle.putString("vlog_video_entry_type", if (this is DynamicNoLoginHelper) "follow" else "topic")
                    // Passes every video moment currently in the list so the player can page
                    // through them; vlog_id picks the one shown first.
                    bundle.putParcelableArrayList("vlog_video_list", getVlogList(adapter.data))
                    bundle.putString("vlog_id", moment?.id)
                    if (isComment) {
                        bundle.putBoolean("vlog_show_comment", true)
                    }

                    ARouter.getInstance().build("/video/vlogs").with(bundle)
                        .navigation(context)
                }
                DynamicType.SNIPPET -> {
                    // A snippet that does not convert produces no navigation. In comment mode,
                    // child_index 2 is passed to the detail screen.
                    entity.snippet?.toDramaEntity()?.let {
                        val bundle = Bundle()
                        bundle.putParcelable("video_info", it)
                        if (isComment) {
                            bundle.putInt("child_index", 2)
                        }
                        ARouter.getInstance().build(
                            "/video/drama/detail"
                        ).with(bundle).navigation(context)
                    }
                }
                DynamicType.ROOM -> {
                    // Room rows go through routeToRoom, which applies the login check itself.
                    routeToRoom(entity.room)
                }
                DynamicType.COURSE -> {
                    entity.course?.let {
                        RouterStudy
                            .navigateCourseDetailPage(it.id, 7, true)
                    }
                }
            }
        }
    }

    /**
     * Public. It converts the feed's Room model into the room module's entity and hands it to
     * joinRoomIfNecessary.
     */
    fun routeToRoom(room: Room?) {
        val gson = Gson()
        //值类型不一致，使用中间值转换
        val baseRoom = gson.fromJson(
            gson.toJson(room), BaseRoomEntity::class.java
        ) ?: return
        val newRoom = RoomWrapperEntity()
        newRoom.room = baseRoom
        joinRoomIfNecessary(newRoom)
    }

    /**
     * Visitors and logged-out users get one-key login; everyone else joins through a shared room
     * helper created on context.
     */
    private fun joinRoomIfNecessary(newRoom: RoomWrapperEntity) {
        val currentActivity = if (context != null) context else ActivityUtils.getTopActivity()
        if (UserManager.getInstance().isVisitor || !UserManager.getInstance().isUserLogged) {
            if (currentActivity is AppCompatActivity) {
                LoginManager.loadLoginManager()
                    .checkOneKeyAndLoginV2(currentActivity, true)
            }
        } else {
            SharedRoomProvider.createSharedRoomHelper(
                context
            ).joinRoomIfNecessary(newRoom)
        }
    }

    /**
     * Keeps only MOMENT_VIDEO rows, in list order, and a null list gives an empty result. Example:
     * rows TEXT, VIDEO a, ROOM, VIDEO b give [a, b].
     */
    private fun getVlogList(list: List<CommonMomentWrapperEntity>?): ArrayList<VlogVideoItemEntity> {
        val vlogList: ArrayList<VlogVideoItemEntity> =
            ArrayList()
        list?.let {

            for (entity in it) {
                // Logs each row's subject, whether or not the row is a video.
                LogUtils.e("DynamicAdapterUtil", "entity.subject=" + entity.subject)
                if (entity.dynamicType == DynamicType.MOMENT_VIDEO) {
                    // The sixth constructor argument is always null here. The other values come
                    // from the wrapper, and the moment itself is included.
                    val item = VlogVideoItemEntity(
                        entity.createTime,
                        entity.distance,
                        entity.id,
                        entity.match,
                        entity.moment,
                        null,
                        entity.subject,
                        entity.updateTime
                    )
                    vlogList.add(item)
                }
            }
        }
        return vlogList
    }

    companion object {
        /**
         * Log tag used by the statistic observer.
         */
        val tag: String = DynamicAdapterHelper.javaClass.simpleName
    }
}
