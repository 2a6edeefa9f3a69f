/*
 * Turns push-notification payloads into in-app navigation. handleOfflineMsg and transferPush read
 * a JSON payload that is either flat or nested under the key "e" and pull out jumpPath, subjectId
 * and, in some cases, id, title and url. handleOfflineMsg passes the rebuilt string straight to
 * handlePushMsg, while transferPush only saves a PushModel under the MMKV key "msg". handlePushMsg
 * opens the target page through openActivity when the app is running; otherwise it routes to
 * "/main/home" with the raw string in PUSH_JUMP_PARAM. readPushAndNavigate later takes that extra,
 * or falls back to the saved "msg" and clears it, then calls openActivity.
 */
package com.bralatec.lib_common.push

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralatec.lib_base.base.ImChatService
import com.bralatec.lib_base.logger.LogUtils
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_base.store.MMkvHelper
import com.bralatec.lib_base.util.ActivityManager
import com.bralatec.lib_common.router.RouterMain
import com.bralatec.lib_common.router.RouterMessage

import kotlin.jvm.JvmStatic

import org.json.JSONObject

import rxhttp.wrapper.utils.GsonUtil

object PushHelper {
    private val TAG: String = PushHelper::class.java.toString()

    /**
     * Key shared by handlePushMsg, which writes it into the home-route bundle, and
     * readPushAndNavigate, which reads it back from the intent.
     */
    const val PUSH_JUMP_PARAM = "PUSH_JUMP_PARAM"

    /**
     * 处理推送消息：
     * 应用正在运行时直接跳转到对应页面，否则跳转首页并带上消息字符串
     */
    @JvmStatic
    fun handlePushMsg(json: String?) {
        // If the app is not running, the string is handed on unparsed, even when it is null, and
        // parsing is left to readPushAndNavigate.
        if (ActivityManager.isAppRunning()) {
            // When the app is running, a null json does nothing at all.
            if (null != json) {
                try {
                    LogUtils.e(TAG, "json=$json")
                    // A string that fails to parse is only logged, and no page is opened.
                    val pushModel = GsonUtils.fromJson(json, PushModel::class.java)
                    openActivity(pushModel)
                } catch (e: Exception) {
                    LogUtils.e(TAG, "解析失败=" + e.message)
                }
            }
        } else {
            LogUtils.e(TAG, "跳转去首页了，带上离线消息 $json")

            val bundle = Bundle()
            bundle.putString(PUSH_JUMP_PARAM, json)
            ARouter.getInstance().build("/main/home").with(bundle).navigation()
        }
    }
    /**
     * 处理离线消息，bundle 中的 "e" 优先于传入的字符串
     * json = "{\"subjectId\":1267153791,\"jumpPath\":\"MESSAGE_COMMENT\"}"
     */
    @JvmStatic
    @JvmOverloads
    fun handleOfflineMsg(extra: String? = null, bundle: Bundle? = null) {
        try {
            // The bundle's "e" string takes precedence over extra. Extra is used only when the
            // bundle is null or has no "e" string, and if both are missing the method returns.
            val temp = bundle?.getString("e") ?: extra
            LogUtils.e(TAG, "handleOfflineMsg 得到参数字符串json= ${temp}")
            if (null == temp) {
                return
            }
            LogUtils.e(TAG, "ext=$temp")
            // A string that is not valid JSON throws here and ends in the catch below. If "e"
            // exists but is not an object, getJSONObject throws as well.
            if (JSONObject(temp).has("e")) {
                //字符串是带有"e"的
                val jsonObject = JSONObject(temp).getJSONObject("e")
                // optString yields "" for a missing key, so absent fields end up as empty strings.
                val subjectId = jsonObject.optString("subjectId") ?: ""
                val jumpPath = jsonObject.optString("jumpPath") ?: ""
                // Rebuilds a flat payload by serialising a PushModel from jumpPath and subjectId,
                // then adding id, title and url. For example,
                // {"e":{"jumpPath":"WEB_VIEW","url":"u"}} becomes jumpPath "WEB_VIEW", url "u",
                // with empty id and title.
                val offlineJsonStr = JSONObject(GsonUtils.toJson(PushModel(jumpPath, subjectId)))
                    .put("id", jsonObject.optString("id"))
                    .put("title", jsonObject.optString("title"))
                    .put("url", jsonObject.optString("url"))
                    .toString()

                handlePushMsg(offlineJsonStr)

            } else {
                // With no "e" key, the top-level object is itself the payload and gets the same
                // flat rebuild.
                val jsonObject = JSONObject(temp)
                val subjectId = jsonObject.optString("subjectId") ?: ""
                val jumpPath = jsonObject.optString("jumpPath") ?: ""
                val offlineJsonStr = JSONObject(GsonUtils.toJson(PushModel(jumpPath, subjectId)))
                    .put("id", jsonObject.optString("id"))
                    .put("title", jsonObject.optString("title"))
                    .put("url", jsonObject.optString("url"))
                    .toString()
                LogUtils.e(TAG, "handleOfflineMsg 处理离线推送消息 字符串不带有e ,这里跳转首页并传参数 $offlineJsonStr")
                handlePushMsg(offlineJsonStr)
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "解析失败=" + e.message)
        }
    }

    /**
     * 跳转到对应页面
     * pushModel = {"id":"","jumpPath":"MESSAGE_CHAT","subjectId":""}
     */
    @JvmStatic
    fun openActivity(pushModel: PushModel?) {
        LogUtils.e(TAG, "openActivity(pushModel: PushModel?)====》")
        if (null == pushModel) return
        // Matching is exact and case-sensitive. Any other value, including an empty jumpPath,
        // reaches the else branch and is only logged.
        when (pushModel.jumpPath) {
            //1、群消息通知界面
            "MESSAGE_GROUP" -> {
                RouteCenter.navigate("/message/chat-group-notification")
            }

            //2、消息列表仔@页面
            "MESSAGE_AT" -> {
                // Message-page indices used here: MESSAGE_LIKE 0, MESSAGE_COMMENT 1,
                // MESSAGE_FOLLOW 2, MESSAGE_AT 3, MESSAGE_VIEW 4.
                RouterMessage.navigateMessagePage(3)

            }

            //3、背单词首页
            "WORD_INDEX" -> {
                RouteCenter.navigate("/study/recite-words")


            }

            //4、挑战首页
            "CHALLENGE_INDEX" -> {
                // CHALLENGE_INDEX and COURSE_INDEX make the same call with 3 and differ only in
                // the last argument, 33 versus 32.
                RouterMain.navigateMainScreenForTab(false, 3, 33)

            }

            //5、消息会话列表页面
            "MESSAGE_CHAT_LIST" -> {
                // No page is opened directly. An empty object is posted on the
                // "push_message_chat_list" channel, so only a subscriber to that channel reacts.
                LiveEventBus.get<Any>("push_message_chat_list").post(Any())
            }
            //6、聊天室消息
            "MESSAGE_CHAT_ROOM" -> {
                LogUtils.e(TAG, "聊天室消息--》PushConstant.MESSAGE_CHAT_ROOM ")
                val bundle = Bundle()
                // The three chat cases share "/message/chat-page" with id as the conversation id
                // and differ only in chat type. A missing id becomes "".
                bundle.putString("key_conversation_id", pushModel.id?:"")
                bundle.putInt("key_chat_type", ImChatService.CHAT_TYPE_CHATROOM)
                // NEW_TASK together with CLEAR_TOP lets this start from a non-activity context and
                // reuse an existing chat page already on the stack.
                RouteCenter.navigate("/message/chat-page",bundle, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

            }

            //7、内嵌WEB界面
            "WEB_VIEW" -> {
                val bundle = Bundle()
                bundle.putString("title", pushModel.title ?: "")
                // A missing title or url is passed as an empty string.
                bundle.putString("url", pushModel.url ?: "")
                RouteCenter.navigate("/main/webview", bundle)

            }

            //8、课程列表页面
            "COURSE_INDEX" -> {
                RouterMain.navigateMainScreenForTab(false, 3, 32)
            }

            //9、消息列表评论页面
            "MESSAGE_COMMENT" -> {
                RouterMessage.navigateMessagePage(1)

            }

            //10、卡包列表页面
            "COUPON_INDEX" -> {
                RouteCenter.navigate("/user/coupons/home")
            }
            //11、私聊页面
            "MESSAGE_CHAT" -> {
                val bundle = Bundle()
                bundle.putString("key_conversation_id", pushModel.id?:"")
                bundle.putInt("key_chat_type", ImChatService.CHAT_TYPE_SINGLE)
                RouteCenter.navigate("/message/chat-page",bundle, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

            }

            //12、消息列表点赞页面
            "MESSAGE_LIKE" -> {
                LogUtils.e(TAG, "PushConstant.MESSAGE_LIKE点赞")
                RouterMessage.navigateMessagePage(0)

            }

            //13、消息列表查看页
            "MESSAGE_VIEW" -> {
                RouterMessage.navigateMessagePage(4)

            }

            //14、消息列表关注页
            "MESSAGE_FOLLOW" -> {
                RouterMessage.navigateMessagePage(2)

            }
            //15、挑战历史页面
            "CHALLENGE_HISTORY" -> {
                val bundle = Bundle()
                bundle.putInt("arg_child_index", 1)
                RouteCenter.navigate("/study/challenge-records", bundle)
            }
            //资讯详情,arg_id
            "NEWS_DETAIL" -> {
                val bundle = Bundle()
                // transferPush copies id only for this path and the three chat paths, so a news
                // detail stored there keeps its arg_id.
                bundle.putString("arg_id", pushModel.id ?: "")
                RouteCenter.navigate("/study/news-details", bundle)
            }

            //群聊消息
            "MESSAGE_GROUP_CHAT" -> {
                LogUtils.e(TAG, "群聊消息--》PushConstant.MESSAGE_GROUP_CHAT ")
                val bundle = Bundle()
                bundle.putString("key_conversation_id", pushModel.id?:"")
                bundle.putInt("key_chat_type", ImChatService.CHAT_TYPE_GROUP)
                RouteCenter.navigate("/message/chat-page",bundle, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

            }

            else -> {
                //响应不了的情况记录下来
                LogUtils.e(TAG, "找不到路径：$pushModel")
            }
        }
    }

    /**
     * 1.处理内部解析推送的Extra字符串进行转换处理
     */
    @JvmStatic
   fun transferPush(intent:Intent ) {
        try {
            // Only the intent's "e" extra is read. There is no fallback string, unlike in
            // handleOfflineMsg.
            val temp = intent.extras?.getString("e")
            LogUtils.e(TAG, "handleOfflineMsg 得到参数字符串json= ${temp}")
            if (null == temp) {
                return
            }
            LogUtils.e(TAG, "ext=$temp")
            if (JSONObject(temp).has("e")) {
                //字符串是带有"e"的
                val jsonObject = JSONObject(temp).getJSONObject("e")
                val  subjectId = jsonObject.optString("subjectId") ?: ""
                val jumpPath = jsonObject.optString("jumpPath") ?: ""
                val  model  =  PushModel(jumpPath, subjectId)
                // id is copied only for these four jump paths. Title and url are not copied in
                // this method.
                if(model.jumpPath == "MESSAGE_CHAT" || model.jumpPath == "MESSAGE_GROUP_CHAT" || model.jumpPath == "MESSAGE_CHAT_ROOM" || model.jumpPath == "NEWS_DETAIL"){
                    model.id=  jsonObject.optString("id")?: ""
                }
                val temp = GsonUtil.toJson(model)
                // Overwrites any earlier saved push and navigates nowhere. readPushAndNavigate
                // consumes the value later.
                MMkvHelper.getInstance().mmkv.putString("msg", temp)
            } else {
                val jsonObject = JSONObject(temp)
                val subjectId = jsonObject.optString("subjectId") ?: ""
                val jumpPath = jsonObject.optString("jumpPath") ?: ""
                val model  =  PushModel(jumpPath, subjectId)
                if(model.jumpPath == "MESSAGE_CHAT" || model.jumpPath == "MESSAGE_GROUP_CHAT" || model.jumpPath == "MESSAGE_CHAT_ROOM" || model.jumpPath == "NEWS_DETAIL"){
                    model.id= jsonObject.optString("id")?: ""
                }
             val temp = GsonUtil.toJson(model)
            MMkvHelper.getInstance().mmkv.putString("msg", temp)
            }
        } catch (e: Exception) {
            Log.e(TAG, "解析失败=" + e.message)
        }
    }
    /**
     * 2.处理跳转页面统一转换成PUSH_JUMP_PARAM字符串进行或者不经过转换直接的字符串
     */
    @JvmStatic
    fun readPushAndNavigate(intent:Intent ) {
        var uri: String? = null
        if (TextUtils.isEmpty(uri)) {
            // An explicit PUSH_JUMP_PARAM extra, as set by handlePushMsg, wins over any saved
            // push.
            uri = intent.getStringExtra(PUSH_JUMP_PARAM)
        }
        if (TextUtils.isEmpty(uri)) {
            //拿不到数据就从sp取
            val temp = MMkvHelper.getInstance()
                .mmkv.getString("msg", "")
            uri = temp
            // Clearing after a non-empty read makes a saved push open its page only once.
            if (!temp.isNullOrEmpty()) {
                //  用完之后重置为""
                MMkvHelper.getInstance().mmkv.putString("msg", "")
            }
        }
        // An empty string also passes this check. openActivity ignores a null model, and parse
        // failures are only logged.
        if (uri != null) {
            LogUtils.e(TAG, "主界面 initView 收到了离线消息，并跳转 $uri")
            try {
                val pushModel = GsonUtils.fromJson(uri, PushModel::class.java)
                openActivity(pushModel)
            } catch (e: Exception) {
                LogUtils.e("MainActivity", "解析失败=" + e.message)
            }
        }

    }
}
