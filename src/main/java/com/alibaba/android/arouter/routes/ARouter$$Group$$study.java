/*
 * Fills ARouter's route atlas with every "study" route, keyed by path. The root maps "study" to
 * this class, so ARouter loads these routes only when a "/study/..." path is first looked up. Each
 * route pairs a type (an activity to start, or a fragment returned as an instance) with its class
 * and, when it declares extras, a map from extra name to TypeKind ordinal. With a URI, ARouter
 * uses those ordinals to convert query values. Each route here uses priority -1 and extra
 * -2147483648.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bralatec.module_study.activity.chatmate.ChatMateHomeActivityV3;
import com.bralatec.module_study.activity.chatmate.ChatPartnerTeacherHomePageActivity;
import com.bralatec.module_study.activity.chatmate.ChatMateQualificationApplyActivity;
import com.bralatec.module_study.activity.chatmate.ChatMateTeacherNicknameEditionActivity;
import com.bralatec.module_study.activity.chatmate.ChatMateTeacherAlbumEditionActivity;
import com.bralatec.module_study.activity.chatmate.ChatMateTeacherVideoIntroductionActivity;
import com.bralatec.module_study.activity.challenge.ChallengeRecordsActivity;
import com.bralatec.module_study.activity.course.CurrentWordPlanSettingActivity;
import com.bralatec.module_study.activity.test.StudyCustomizationActivity;
import com.bralatec.module_study.activity.word.MyWordsActivity;
import com.bralatec.module_study.activity.word.StudyWordDetailActivityV2;
import com.bralatec.module_study.activity.word.WordBookSettingsActivity;
import com.bralatec.module_study.activity.word.WordStudyHomeActivityV3;
import com.bralatec.module_study.activity.challenge.ChallengeWithdrawActivityV2;
import com.bralatec.module_study.activity.challenge.StudyChallengeActivity;
import com.bralatec.module_study.activity.course.CourseCartActivity;
import com.bralatec.module_study.activity.course.CourseDetailActivityV2;
import com.bralatec.module_study.activity.course.StudyingActivity;
import com.bralatec.module_study.fragment.StudyMeFragmentV3;
import com.bralatec.module_study.activity.studyPlan.MyStudyTargetActivityV4;
import com.bralatec.module_study.activity.studyPlan.StudyPlanWebActivity;
import com.bralatec.module_study.activity.news.NewsDetailsActivity;
import com.bralatec.module_study.activity.news.NewsListActivity;
import com.bralatec.module_study.dialog.WordDialogFragment;
import com.bralatec.module_study.activity.parttime.PartTimeActivityV2;
import com.bralatec.module_study.activity.course.StudyPickerPublishCourseActivity;
import com.bralatec.module_study.activity.course.TeacherHomeActivity;
import com.bralatec.module_study.activity.course.DailyWelfareActivity;
import com.bralatec.module_study.activity.quick.QuickStudyPreOrderActivity;
import com.bralatec.module_study.activity.order.MyCourseOrdersActivity;
import com.bralatec.module_study.activity.order.OrderDetailActivity;
import com.bralatec.module_study.activity.order.OrderPrepareActivityV2;
import com.bralatec.module_study.activity.member.MemberEquityActivity;
import com.bralatec.module_study.activity.parttime.PartTimeApplyActivity;
import com.bralatec.module_study.activity.parttime.PartTimeApplyResultActivity;
import com.bralatec.module_study.activity.room.StudyRoomListActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The root refers to this class by its literal, so the root's key, the group string in each build
 * and each path's first segment must all be "study".
 */
public class ARouter$$Group$$study implements IRouteGroup {
  /**
   * Only puts into the given map. The keys are paths, so a path put twice would keep only the
   * later route.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // TypeKind ordinal 3 is int: the page to open, 0 in progress, 1 finished.
    atlas.put("/study/challenge-records", RouteMeta.build(RouteType.ACTIVITY, ChallengeRecordsActivity.class, "/study/challenge-records", "study", new HashMap<String, Integer>() {{put("arg_child_index", 3); }}, -1, -2147483648));
    // Word pages. TypeKind ordinals: 0 boolean, 8 String, 9 Serializable.
    atlas.put("/study/recite-words", RouteMeta.build(RouteType.ACTIVITY, WordStudyHomeActivityV3.class, "/study/recite-words", "study", new HashMap<String, Integer>() {{put("arg_id", 8); }}, -1, -2147483648));
    // Takes four extras: a Serializable entity, the id and text as Strings, and "show_finish" as a
    // boolean (0). A URI query value for "show_finish" is read as a boolean.
    atlas.put("/study/word-detail", RouteMeta.build(RouteType.ACTIVITY, StudyWordDetailActivityV2.class, "/study/word-detail", "study", new HashMap<String, Integer>() {{put("word_entity", 9); put("word_id", 8); put("word_text", 8); put("show_finish", 0); }}, -1, -2147483648));
    // "arg_entity" is Serializable, and "arg_ext_bool" and "show_change_plan" are booleans.
    atlas.put("/study/plan", RouteMeta.build(RouteType.ACTIVITY, CurrentWordPlanSettingActivity.class, "/study/plan", "study", new HashMap<String, Integer>() {{put("arg_entity", 9); put("arg_ext_bool", 0); put("show_change_plan", 0); }}, -1, -2147483648));
    // Reuses the "arg_id" String key of "/study/recite-words". Extra names are scoped to each
    // route, so the two routes do not affect each other.
    atlas.put("/study/book-settings", RouteMeta.build(RouteType.ACTIVITY, WordBookSettingsActivity.class, "/study/book-settings", "study", new HashMap<String, Integer>() {{put("arg_id", 8); }}, -1, -2147483648));
    // A null parameter map: nothing is declared, so nothing is converted.
    atlas.put("/study/my-word", RouteMeta.build(RouteType.ACTIVITY, MyWordsActivity.class, "/study/my-word", "study", null, -1, -2147483648));
    atlas.put("/study/beginner-level", RouteMeta.build(RouteType.ACTIVITY, StudyCustomizationActivity.class, "/study/beginner-level", "study", null, -1, -2147483648));
    // Orders: TypeKind ordinals 0 boolean, 3 int, 8 String, 9 Serializable.
    atlas.put("/study/order/prepare", RouteMeta.build(RouteType.ACTIVITY, OrderPrepareActivityV2.class, "/study/order/prepare", "study", new HashMap<String, Integer>() {{put("arg_order_prepare_meta", 9); put("arg_from", 3); put("arg_order_initial_coupon", 8); put("arg_order_is_free_course", 0); }}, -1, -2147483648));
    // "arg_action" is an int (3), as on other study routes, and "arg_entity_list" is Serializable,
    // so it cannot be built from a URI query string.
    atlas.put("/study/order/detail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/study/order/detail", "study", new HashMap<String, Integer>() {{put("arg_id", 8); put("arg_action", 3); put("arg_entity_list", 9); }}, -1, -2147483648));
    // No declared extras.
    atlas.put("/study/course/orders", RouteMeta.build(RouteType.ACTIVITY, MyCourseOrdersActivity.class, "/study/course/orders", "study", null, -1, -2147483648));
    // Withdraw home: the challenge earnings and withdrawing them.
    atlas.put("/study/wallet", RouteMeta.build(RouteType.ACTIVITY, ChallengeWithdrawActivityV2.class, "/study/wallet", "study", new HashMap<String, Integer>() {{put("arg_action", 3); }}, -1, -2147483648));
    // The study challenge's package on sale.
    atlas.put("/study/study-challenge-activity", RouteMeta.build(RouteType.ACTIVITY, StudyChallengeActivity.class, "/study/study-challenge-activity", "study", null, -1, -2147483648));
    // Picking the course a moment links to.
    atlas.put("/study/publish-course-picker", RouteMeta.build(RouteType.ACTIVITY, StudyPickerPublishCourseActivity.class, "/study/publish-course-picker", "study", new HashMap<String, Integer>() {{put("courseId", 8); put("courseName", 8); }}, -1, -2147483648));
    // A teacher's home.
    atlas.put("/study/teacher-home", RouteMeta.build(RouteType.ACTIVITY, TeacherHomeActivity.class, "/study/teacher-home", "study", new HashMap<String, Integer>() {{put("arg_id", 8); }}, -1, -2147483648));
    // The course cart.
    // Course detail: RouterStudy's extras.
    atlas.put("/study/course-detail", RouteMeta.build(RouteType.ACTIVITY, CourseDetailActivityV2.class, "/study/course-detail", "study", new HashMap<String, Integer>() {{put("arg_id", 8); put("_target_id_", 8); put("arg_action", 3); put("arg_other_id", 8); put("arg_child_index", 3); put("_to_zero_", 0); put("_initial_amount_", 6); }}, -1, -2147483648));
    // No declared extras. The order of puts does not matter for lookups while every path is
    // distinct.
    atlas.put("/study/course-cart", RouteMeta.build(RouteType.ACTIVITY, CourseCartActivity.class, "/study/course-cart", "study", null, -1, -2147483648));
    // The part-time (promoter) H5 home.
    atlas.put("/study/part-time-home", RouteMeta.build(RouteType.ACTIVITY, PartTimeActivityV2.class, "/study/part-time-home", "study", null, -1, -2147483648));
    // Chat-mates: the 1v1 home, a chat-mate's home, applying and editing one's profile.
    atlas.put("/study/chat-mate/home-v3", RouteMeta.build(RouteType.ACTIVITY, ChatMateHomeActivityV3.class, "/study/chat-mate/home-v3", "study", null, -1, -2147483648));
    // The profile and edit routes below each declare one Serializable "arg_entity".
    atlas.put("/study/chat-mate/profile/home", RouteMeta.build(RouteType.ACTIVITY, ChatPartnerTeacherHomePageActivity.class, "/study/chat-mate/profile/home", "study", new HashMap<String, Integer>() {{put("arg_entity", 9); }}, -1, -2147483648));
    // The same activity class is reached by two paths. Only "/study/chat-mate/apply-detail"
    // declares an "arg_entity" extra.
    atlas.put("/study/chat-mate/apply", RouteMeta.build(RouteType.ACTIVITY, ChatMateQualificationApplyActivity.class, "/study/chat-mate/apply", "study", null, -1, -2147483648));
    atlas.put("/study/chat-mate/apply-detail", RouteMeta.build(RouteType.ACTIVITY, ChatMateQualificationApplyActivity.class, "/study/chat-mate/apply-detail", "study", new HashMap<String, Integer>() {{put("arg_entity", 9); }}, -1, -2147483648));
    // Each edit page gets the entity as Serializable (9), with no separate id.
    atlas.put("/study/chat-mate/profile/nickname", RouteMeta.build(RouteType.ACTIVITY, ChatMateTeacherNicknameEditionActivity.class, "/study/chat-mate/profile/nickname", "study", new HashMap<String, Integer>() {{put("arg_entity", 9); }}, -1, -2147483648));
    atlas.put("/study/chat-mate/profile/album", RouteMeta.build(RouteType.ACTIVITY, ChatMateTeacherAlbumEditionActivity.class, "/study/chat-mate/profile/album", "study", new HashMap<String, Integer>() {{put("arg_entity", 9); }}, -1, -2147483648));
    atlas.put("/study/chat-mate/profile/video", RouteMeta.build(RouteType.ACTIVITY, ChatMateTeacherVideoIntroductionActivity.class, "/study/chat-mate/profile/video", "study", new HashMap<String, Integer>() {{put("arg_entity", 9); }}, -1, -2147483648));
    // The study tab (tab 3 of the main screen) and the courses being studied.
    atlas.put("/study/home-frag", RouteMeta.build(RouteType.FRAGMENT, StudyMeFragmentV3.class, "/study/home-frag", "study", null, -1, -2147483648));
    // An activity route, unlike "/study/home-frag" above, which is a fragment and whose navigation
    // returns an instance.
    atlas.put("/study/studying", RouteMeta.build(RouteType.ACTIVITY, StudyingActivity.class, "/study/studying", "study", null, -1, -2147483648));
    // A study target's plan, bought as a plan or with a VIP card.
    atlas.put("/study/target", RouteMeta.build(RouteType.ACTIVITY, MyStudyTargetActivityV4.class, "/study/target", "study", new HashMap<String, Integer>() {{put("target_id", 8); put("arg_action", 3); }}, -1, -2147483648));
    // The study plan H5 page of a study target.
    atlas.put("/study/study-plan", RouteMeta.build(RouteType.ACTIVITY, StudyPlanWebActivity.class, "/study/study-plan", "study", new HashMap<String, Integer>() {{put("target_id", 8); put("arg_action", 3); }}, -1, -2147483648));
    // Articles: the list, an article, the dialog of a word tapped in it.
    atlas.put("/study/news-list", RouteMeta.build(RouteType.ACTIVITY, NewsListActivity.class, "/study/news-list", "study", null, -1, -2147483648));
    // "arg_id" is a String (8).
    atlas.put("/study/news-details", RouteMeta.build(RouteType.ACTIVITY, NewsDetailsActivity.class, "/study/news-details", "study", new HashMap<String, Integer>() {{put("arg_id", 8); }}, -1, -2147483648));
    // A FRAGMENT route: navigation returns a WordDialogFragment holding "key_word" in its
    // arguments, and the caller must show it.
    atlas.put("/study/word-dialog_v2", RouteMeta.build(RouteType.FRAGMENT, WordDialogFragment.class, "/study/word-dialog_v2", "study", new HashMap<String, Integer>() {{put("key_word", 8); }}, -1, -2147483648));
    // Daily welfare courses, quick-study order.
    atlas.put("/study/daily-welfare", RouteMeta.build(RouteType.ACTIVITY, DailyWelfareActivity.class, "/study/daily-welfare", "study", null, -1, -2147483648));
    // "arg_int_1" is an int (3) and "arg_page_id" a String (8).
    atlas.put("/study/quick-study", RouteMeta.build(RouteType.ACTIVITY, QuickStudyPreOrderActivity.class, "/study/quick-study", "study", new HashMap<String, Integer>() {{put("arg_int_1", 3); put("arg_page_id", 8); }}, -1, -2147483648));
    // Member equity: the VIP cards and their order.
    atlas.put("/study/member-equity", RouteMeta.build(RouteType.ACTIVITY, MemberEquityActivity.class, "/study/member-equity", "study", new HashMap<String, Integer>() {{put("arg_action", 3); }}, -1, -2147483648));
    // Applying for part-time and the application's result.
    atlas.put("/study/part-time-apply", RouteMeta.build(RouteType.ACTIVITY, PartTimeApplyActivity.class, "/study/part-time-apply", "study", new HashMap<String, Integer>() {{put("arg_ext_bool", 0); }}, -1, -2147483648));
    // The result page gets its data as one Serializable "arg_entity".
    atlas.put("/study/part-time-apply-result", RouteMeta.build(RouteType.ACTIVITY, PartTimeApplyResultActivity.class, "/study/part-time-apply-result", "study", new HashMap<String, Integer>() {{put("arg_entity", 9); }}, -1, -2147483648));
    // The study rooms.
    atlas.put("/study/study-rooms", RouteMeta.build(RouteType.ACTIVITY, StudyRoomListActivity.class, "/study/study-rooms", "study", null, -1, -2147483648));
  }
}
