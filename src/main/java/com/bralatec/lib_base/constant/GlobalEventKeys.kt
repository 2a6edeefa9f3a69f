/*
 * Collects the string keys that name app-wide events, grouped as the existing comments show:
 * network setting, location, search, check-in and daily tasks, VIP and order payments, coupon
 * dialogs, IM messages and room changes, post publishing with its notification progress and
 * drafts, sharing, ads and moment deletion. The object holds no state and no methods; a sender and
 * a receiver of an event agree only through one of these string values. All forty-three values are
 * distinct, and a duplicate would make two events indistinguishable.
 */
package com.bralatec.lib_base.constant

/**
 * Every member is a const val, so the compiler inlines each string into the code that reads it;
 * after a value changes, every module that uses it must be rebuilt to pick up the new key.
 */
object GlobalEventKeys {

    /**
     * 设置 是否使用 流量的 统一标识
     */
    const val EVENT_COMMON_NET_TYPE = "common_net_type"
    /**
     * This key is separate from EVENT_COMMON_NET_TYPE: the values "net_type" and "common_net_type"
     * differ, so an event posted under one never matches the other.
     */
    const val EVENT_NET_TYPE_CHANGED = "net_type"
    const val EVENT_LBS_LOCATION_LOADED = "lbs_loc_loaded"

    /**
     * 搜索结果跳转到gather页面
     */
    const val EVENT_SEARCH_GATHER_NAME = "search_gathername"

    /**
     * 搜索结果页面动态切换fragment
     */
    const val EVENT_SEARCH_RESULT_CHANGE_FRAGMENT = "search_result_change_fragment"

    /**
     * 在课程列表或者课程搜索页面搜索关键字
     */
    const val EVENT_COURSE_SEARCH = "course_search_action"

    /**
     * 是否签到
     */
    const val EVENT_SIGN_IN = "sign_in"

    /**
     * 每日任务首次完成
     */
    const val EVENT_DAILY_TASK_FINISH = "daily_task_finish"

    /**
     * 课程VIP卡订单支付成功通知
     */
    const val EVENT_VIP_CARD_ORDER_PAYMENT_FINISHED = "vip_card_order_payment_finish"

    /**
     * 赠送VIP卡订单支付成功通知
     */
    const val EVENT_GPT_VIP_CARD_ORDER_PAYMENT_FINISHED = "gpt_vip_card_order_payment_finish"

    /**
     * Unlike the keys around it, this one has no EVENT_ prefix, yet its value
     * "order_payment_finish" stays distinct from the two VIP card payment keys above.
     */
    const val ORDER_PAYMENT_FINISHED = "order_payment_finish"

    /**
     * 0元抽奖弹窗被关闭
     */
    const val EVENT_ZERO_COURSE_COUPON_DIALOG_CLOSE = "zero_course_coupon_dialog_close"

    /**
     * 新人红包弹窗被关闭
     */
    const val EVENT_NEWER_COUPON_DIALOG_CLOSE = "newer_coupon_dialog_close"

    ///////////////////////////////IM.

    /**
     * IM新消息通知
     */
    const val EVENT_IM_MESSAGE_RECEIVED = "im_msg_received"

    /**
     * IM完成一项挑战(课程挑战、考试挑战、运动打卡)
     */
    const val EVENT_IM_CHALLENGE_TASK_FINISH = "im_challenge_task_finish"

    /**
     * IM完成一项任务(视频、语音、运动打卡)
     */
    const val EVENT_IM_TASK_FINISH = "im_task_finish"

    /**
     * IM房间奖励到账
     */
    const val EVENT_IM_REWARD = "im_reward"

    /**
     * IM房间优惠券到账
     */
    const val EVENT_IM_COUPON = "im_coupon"

    /**
     * 加入或退出群组通知
     */
    const val EVENT_IM_JOIN_OR_QUIT_GROUP = "im_join_or_quit_group"

    /**
     * 推送消息聊天列表
     */
    @Deprecated("过时")
    const val EVENT_PUSH_MESSAGE_CHAT_LIST = "push_message_chat_list"

    /**
     * 聊天关键词搜索
     */
    const val EVENT_SHARE_SEARCH = "share_search"

    /**
     * 指令IM消息
     */
    const val EVENT_IM_ROOM_CMD_RECEIVED = "im_room_cmd_received"

    /**
     * 修改房间商品概览通知
     */
    const val EVENT_STUDY_ROOM_CHANGE_GOODS = "study_room_change_good"

    /**
     * 修改房间公告通知
     */
    const val EVENT_STUDY_ROOM_CHANGE_NOTICE = "study_room_change_notice"

    ////////////////////////////////////////

    /**
     * 处理发布完成后的逻辑 发起播放/获取帖子/设置paymentRemaining
     */
    const val EVENT_PUBLISH_FINISHED = "publish_finished"

    /**
     * 获取图集/颜色/文本
     */
    const val EVENT_PUBLISH_SHOW_IMAGE = "publish_show_img"

    /**
     * 更新草稿
     */
    const val EVENT_PUBLISH_UPDATE_DRAFT = "publish_update_draft_success"

    /**
     * 草稿刷新
     */
    const val EVENT_PUBLISH_DRAFT_REFRESHED = "publish_draft_refresh"

    /**
     * 关闭草稿箱
     */
    const val EVENT_PUBLISH_DRAFT_CLOSED = "publish_draft_finish"

    /**
     * 发布帖子继续的bean
     */
    const val EVENT_PUBLISH_NOTIFICATION_AFTER_PROGRESS = "publish_noti_after_progress"

    /**
     * 更新图标
     */
    const val EVENT_PUBLISH_BACKGROUND_CHANGED = "noti_background_changed"

    /**
     * 更新进度条
     */
    const val EVENT_PUBLISH_PROGRESS_CHANGED = "noti_progress"

    /**
     * 通知完成，更新通知主体
     */
    const val EVENT_PUBLISH_MAIN_CHANGED = "noti_main_changed"

    /**
     * 隐藏主通知
     */
    const val EVENT_PUBLISH_HIDE_PROGRESS = "publish_hidden_progress_key"

    /**
     * 开始进度显示
     */
    const val EVENT_PUBLISH_IN_PROGRESS = "noti_in_progress"

    /**
     * 没有图片，直接替换cover
     */
    const val EVENT_PUBLISH_NOTIFICATION_KEY_FOR_TEXT = "publish_noti_for_text"

    /**
     * 发布草稿数改变
     */
    const val EVENT_PUBLISH_DRAFT_COUNT_CHANGED = "publish_draft_count"

    /**
     * 通知管理界面 H5 分享 GameHome 的数据
     */
    const val EVENT_SHARE_H5_DATA = "share_h5_data"

    /**
     * 分享成功刷新数据
     */
    const val EVENT_SHARE_FINISH = "share_finish"

    /**
     * 分享刷新分享栈数据
     */
    const val EVENT_SHARE_DIALOG_FRAGMENT = "share_dialog_fragment"

    /**
     * 分享刷新数据
     */
    @Deprecated("XXX?")
    const val EVENT_SHARE_REFRESH = "share_refresh"

    /**
     * 广告跳转事件标识
     */
    const val EVENT_AD_REL = "ad_url"

    /**
     * Names and values here follow no single pattern (EVENT_PUBLISH_DRAFT_CLOSED maps to
     * "publish_draft_finish"), so check the values, not the names, for a clash before adding a
     * key.
     */
    const val EVENT_DELETE_MOMENT_SUCCESS = "delete_moment_success"
}
