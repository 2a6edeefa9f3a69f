/*
 * Collects the string keys the study module shares between its screens: event names and keys for
 * Bundle or page arguments. As interface fields they are all implicitly public, static and final
 * compile-time constants. PAGE_ARG_COURSES_ID is used for course ids and also, in TeacherAdapter,
 * to carry a teacher id to the teacher home page. The remaining keys are grouped by feature: word
 * likes, chat partner booking and applications, course playback and chapters, orders and payments,
 * word reciting plans, and search.
 */
package com.bralatec.module_study.constants;

public interface StudyConstantsInternal {

    /**
     * The event values are free-form strings, some wrapped in underscores. A new key needs a value
     * no other key here already uses, or the two events could not be told apart.
     */
    String EVENT_KEY_WORD_LIKE_UPDATED = "word_like_updated";
    String EVENT_KEY_WORD_LIKE_COUNT_CHANGED = "word_like_count_changed";

    String EVENT_KEY_CHAT_PARTNER_BOOKING_STATUS_CHANGE = "chatmate_booking_change";
    String EVENT_CHATE_MATE_APPLY_STATUS_UPDATED = "chatmate_apply_status_updated";
    String EVENT_KEY_CHAT_MATE_LOADED = "chat_mate_loaded";
    String EVENT_STUDY_APPLY_AVATAR_UPDATED = "study_apply_update_avatar";
    String EVENT_STUDY_APPLY_VIDEO_UPDATED = "study_apply_update_video";

    String EVENT_GET_COURSE_CHAPTER = "get_course_chapter";

    String EVENT_COURSE_REPLAY_OR_START = "course_play_click";
    String EVENT_COURSE_CHAPTER_CLICK_OR_TO_PLAY = "play_target_course";
    String EVENT_COURSE_PLAY_FINISH = "course_finish_play";
    String EVENT_COURSE_PLAY_PROGRESS_CHANGED = "course_play_progress";

    String EVENT_KEY_ORDER_ITEM_CHANGED = "_order_item_changed_";
    String EVENT_KEY_ORDER_STATUS_CHANGED = "_order_status_change";
    String EVENT_COURSE_SEARCH_SUGGESTIONS = "study_search";

    String EVENT_KEY_RECITE_A_WORD = "recite_a_word";

    String EVENT_KEY_STUDY_PLAN_BOUGHT = "_study_plan_bought_";

    String EVENT_VIP_CARD_ORDER_PAYMENT_FINISHED = "vip_card_order_payment_finish";
    String EVENT_ORDER_PAYMENT_FINISHED = "order_payment_finish";

    String EVENT_RECITE_WORD_PLAN_HAS_SET = "recite_word_plan_set";
    String EVENT_ONE_FOR_ONE_INFO_UPLOADED = "one_for_one_uploaded";

    /**
     * Deprecated, but still a constant, so existing references keep compiling with a warning.
     */
    @Deprecated
    String EVENT_SHOW_WORD_DETAIL = "show_word_detail";

    /**
     * 获取搜索到的结果为空
     */
    String EVENT_STUDY_SEARCH_NO_RECORD = "study_search_no_record";

    /**
     * 获取班级老师信息
     */
    String EVENT_STUDY_CLASS_TEACHER_INFO_LOADED = "study_class_teacher_info";

    /**
     * 搜索切换页面
     */
    String EVENT_STUDY_SEARCH_CHANGE_PAGE = "StudySearchChangePage";

    /**
     * 单词发音评分
     */
    @Deprecated
    String EVENT_KEY_WORD_PRONOUNCE_SCORE = "word_pronounce_score";

    /**
     * 单词发音评分结束录音
     */
    @Deprecated
    String EVENT_KEY_WORD_PRONOUNCE_RECORDING_STOP = "word_pronounce_stopped";

    String KEY_CHATMATE_ENTITY = "chatmate_entity";

    String KEY_EVENT_STUDY_SEARCH_STUDY_FRAGMENT = "study_search_study";


    /**
     *  搜索页面：展示搜索历史记录还是搜索结果
     */
    String KEY_EVENT_STUDY_SEARCH_HISTORY_FRAGMENT = "study_search_history";

    /**
     * These argument keys are generic words like "title" and "book_id". A screen that reads one
     * must not also use the same key for something else in its Bundle.
     */
    String KEY_TITLE = "title";
    String KEY_WORD_TASK_ENTITY = "word_task_entity";
    String KEY_WORD_ENTITY = "word_entity";
    String KEY_WORD_TEXT = "word_text";
    String KEY_BOOK_ID = "book_id";
    String KEY_DAY_WORD_STUDY_COUNT = "day_word_study_count";
    String KEY_WORD_ID = "word_id";
    String KEY_TASK_ID = "task_id";


    String KEY_SHOW_CHANGE_WORD_PLAN_VIEW = "show_change_plan";
    String KEY_SHOW_FINISH_BUTTON_FOR_WORD_DETAIL = "show_finish";

    // ================== 课程（课程章节） ==========================
    String PAGE_ARG_COURSES_ID = "arg_id";
    String PAGE_ARG_COURSES_INTRODUCE_URL = "url";
    String PAGE_ARG_COURSE_BOUGHT = "course_bought";
    /**
     * 背词数量
     */
    String PAGE_ARG_WORD_COUNT = "number";
    String PAGE_ARG_WORD_TYPE = "type";
    /**
     * 主页或者课程页面点击进来
     */
    String PAGE_ARG_IS_FROM_STUDY_HOME_OR_COURSE = "from_study_home";
}
