/*
 * Turns a "bralatec" deep-link intent into an in-app screen. A caller can use isForShare to test
 * the intent, and handleIntentData then reads the type, id and otherId query parameters into a
 * ShareH5DataModel. If the app is already running, navigate runs at once. Otherwise the model is
 * posted on the "share_h5_data" event-bus key, so a subscriber can call navigate later. navigate
 * picks a route, room join, IM screen or network lookup by the type string; the id is the only
 * model field it reads.
 */
package com.bralatec.lib_common.share.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralatec.lib_base.base.FilmRoomService
import com.bralatec.lib_base.bean.room.BaseRoomEntity
import com.bralatec.lib_base.data.source.impl.NetDataImpl
import com.bralatec.lib_base.logger.LogUtils
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_common.im.CommonImHelper
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.lib_common.router.RouterUserCenter
import com.bralatec.lib_common.share.bean.ShareH5DataModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlin.jvm.JvmStatic

object ShareH5EntryHelper {

    @JvmStatic
    fun isForShare(intent: Intent?): Boolean {
        // Only an intent whose URI scheme is exactly "bralatec" counts; a null intent or one
        // without data gives false.
        return "bralatec" == intent?.data?.scheme
    }

    /**
     * Does nothing when the intent or its data URI is null; missing query parameters reach the
     * model as null.
     */
    fun handleIntentData(context: Context, intent: Intent?, isAppRunning: Boolean) {
        intent?.data?.let {
            ShareH5DataModel(
                it.getQueryParameter("type"),
                it.getQueryParameter("id"),
                it.getQueryParameter("otherId")
            ).also { dataModel ->
                LogUtils.d("ShareH5EntryHelper",dataModel)
                if (isAppRunning) {
                    navigate(context, dataModel)
                } else {
                    // Nothing is opened here; the model waits on the event bus until a subscriber
                    // to this key takes it.
                    LiveEventBus.get("share_h5_data", ShareH5DataModel::class.java).post(dataModel)
                }
            }
        }

    }

    /**
     * Any type outside the listed strings matches no branch, so the call returns without doing
     * anything.
     */
    fun navigate(context: Context, model: ShareH5DataModel) {
        // Both id and type must be non-null and non-empty; for example, a link with type=word but
        // no id is only logged and dropped.
        if(TextUtils.isEmpty(model.id) || TextUtils.isEmpty(model.type)){
            LogUtils.d("ShareH5EntryHelper","id 和 type 不能为空")
            return
        }
        when (model.type) {
            "word" -> {

                val bundle = Bundle()
                bundle.putString("arg_id",model.id)
                RouteCenter.navigate("/study/recite-words",bundle)
            }
            "teacher" -> {
                val bundle = Bundle()
                bundle.putString("arg_id",model.id)
                RouteCenter.navigate("/study/teacher-home",bundle)
            }
            "course" -> {
                // The let skips navigation on a null id, though the check above has already
                // rejected one.
                model.id?.let {
                    RouterStudy.navigateCourseDetailPage(it, 6, true);
                }
            }
            "chatmate" -> {
                model.id?.let {
                    navigateChatMateUserHomePage(it)
                }
            }
            "watch" -> {
                // A zero delay still defers the room join to a later pass of the main message
                // loop, so it runs after navigate has returned, on the main thread.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        val entity = BaseRoomEntity()
                        entity.id = model.id
                        FilmRoomService.getInstance()
                            .joinRoomIfNecessary(
                                model.id,
                                "",
                                false,
                                true
                            )
                    }, 0
                )
            }
            "moment-pic" -> {
                // This branch builds the postcard by hand so the id goes under the "dynamicId"
                // key, unlike the Bundle-based branches.
                val postCard = RouteCenter.getPostcard("/dynamic/moment/detail")
                postCard.withString("dynamicId", model.id)
                postCard.navigation()
            }
            "moment-video" -> {
                val bundle = Bundle()
                bundle.putString("vlog_id",model.id)
                bundle.putString("vlog_video_entry_type","share")
                // Passing context lets ARouter start the screen from the caller's context.
                ARouter.getInstance().build("/video/vlogs")
                    .with(bundle)
                    .navigation(context)
            }
            "user" -> {
                model.id?.let {
                    RouterUserCenter.navigateUserCenterScreen(it)
                }
            }
            "film" -> {
                val bundle = Bundle()
                bundle.putString("_film_id_", model.id)
                RouteCenter.navigate("/film/detail",bundle)
            }
            "snippt" -> {
                val bundle = Bundle()
                bundle.putString("id",model.id)
                ARouter.getInstance().build("/video/drama/detail")
                    .with(bundle)
                    .navigation(context)
            }
            "chatgroup" -> {
                // The last argument is passed as an empty string.
                CommonImHelper.startGroupChatDetail(context, model.id, "")
            }
        }
    }

    /**
     * The chat-mate record is fetched on an RxJava IO thread, and the result is handed to
     * ChatMateInfoObserver on the main thread.
     */
    private fun navigateChatMateUserHomePage(userId : String) {
        NetDataImpl.getInstance()
            .getChatmatesInfo(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ChatMateInfoObserver())
    }
}
