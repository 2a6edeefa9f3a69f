package com.bralatec.module_dynamic.util

import androidx.appcompat.app.AppCompatActivity
import com.bralatec.lib_base.bean.dynamic.CommonMomentWrapperEntity
import com.bralatec.lib_base.bean.media.DramaEntity
import com.bralatec.lib_base.bean.study.SimpleAdvertiseCourseEntity
import com.bralatec.lib_base.bean.user.RelationUserEntity
import com.bralatec.lib_base.data.pojo.Moment
import com.bralatec.lib_base.event.StatisticEventHelper
import com.bralatec.lib_base.event.business.CommonStatisticEvent
import com.bralatec.lib_base.net.NetCallback
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_common.utils.ToastUtil
import com.bralatec.module_dynamic.adapter.DynamicAdapter
import kotlin.jvm.internal.Ref

/**
 * The follow of a feed row's author went through: the helper tells every row of that user.
 */
open class FollowResultCallback(private val helper: DynamicAdapterHelper, private val userId: Long) :
    NetCallback<RelationUserEntity>() {
    override fun onSuccess(data: RelationUserEntity?) {
        helper.followCallback(userId)
    }

    override fun onErr(error: BusinessErrorException) {
        ToastUtil.getInstance().showToast(error.msg)
    }
}

class MomentFollowCallback(entity: CommonMomentWrapperEntity, helper: DynamicAdapterHelper, position: Int, userId: Long) :
    FollowResultCallback(helper, userId)

class SnippetFollowCallback(entity: CommonMomentWrapperEntity, helper: DynamicAdapterHelper, position: Int, userId: Long) :
    FollowResultCallback(helper, userId)

class RoomFollowCallback(entity: CommonMomentWrapperEntity, helper: DynamicAdapterHelper, position: Int, userId: Long) :
    FollowResultCallback(helper, userId)

/**
 * A like or unlike went through (the answer is the new state): the row's state and count follow,
 * the row is redrawn, and other pages showing it hear of it.
 */
abstract class LikeResultCallback(protected val helper: DynamicAdapterHelper, private val position: Int) : NetCallback<Boolean>() {

    abstract fun apply(like: Boolean)

    override fun onSuccess(data: Boolean) {
        apply(data)
        helper.adapter.notifyItemChanged(position, 0)
    }

    override fun onErr(error: BusinessErrorException) {
        ToastUtil.getInstance().showToast(error.msg)
    }
}

class MomentLikeCallback(val moment: Moment, helper: DynamicAdapterHelper, entity: CommonMomentWrapperEntity, position: Int) :
    LikeResultCallback(helper, position) {
    override fun apply(like: Boolean) {
        val statistic = moment.momentStatistic
        if (moment.like != like) {
            moment.like = like
            statistic?.let { it.likeCount += if (like) 1 else -1 }
        }
        StatisticEventHelper.postStatisticEvent(CommonStatisticEvent("MOMENT", moment.id, EVENT_LIKE, helper.fromPage).apply {
            fromPage = helper.fromPage
            this.like = like
            likeCount = statistic?.likeCount
        })
    }
}

class SnippetLikeCallback(val snippet: DramaEntity, helper: DynamicAdapterHelper, entity: CommonMomentWrapperEntity, position: Int) :
    LikeResultCallback(helper, position) {
    override fun apply(like: Boolean) {
        if (snippet.like != like) {
            snippet.like = like
            snippet.snippetStatistic?.let { it.likeCount += if (like) 1 else -1 }
        }
    }
}

/**
 * A course is liked as a favourite, in the state the tap asked for.
 */
class CourseLikeCallback(
    val course: SimpleAdvertiseCourseEntity, private val favourite: Ref.BooleanRef, helper: DynamicAdapterHelper,
    entity: CommonMomentWrapperEntity, position: Int
) : LikeResultCallback(helper, position) {
    override fun apply(like: Boolean) {
        course.setLike(favourite.element)
        course.courseStatistic?.let { it.likeCount = it.likeCount + if (favourite.element) 1 else -1 }
    }
}

/**
 * The helper of a feed shown before login; its video rows open the player as a follow list.
 */
class DynamicNoLoginHelper(context: AppCompatActivity, adapter: DynamicAdapter) : DynamicAdapterHelper(context, adapter)

/** A like changed, as the statistic event's trigger. */
const val EVENT_LIKE = 260
