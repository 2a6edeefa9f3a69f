/*
 * Starts the study module's pages through ARouter: each method builds a postcard for one route
 * path, puts its arguments as extras under fixed keys and navigates. The course detail overloads
 * share one builder, courseDetail, and differ only in the extras they add. Shorter overloads fill
 * defaults (-1 child index, null coupon) and call the longer ones. The study home is not a route
 * of its own but a tab of the main screen, reached through RouterMain.
 */
package com.bralatec.lib_common.router;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import com.bralatec.lib_base.bean.study.EnglishWordEntity;
import com.bralatec.lib_base.bean.study.WordInterface;

import java.io.Serializable;

/**
 * Study pages by route; sourcePage tells the page where the user came from (for statistics).
 */
public class RouterStudy {
    public static final String PATH_COURSE_DETAIL = "/study/course-detail";
    public static final String PATH_ORDER_PREPARE = "/study/order/prepare";
    public static final String PATH_STUDY_TARGET = "/study/target";
    public static final String PATH_MEMBER_EQUITY = "/study/member-equity";
    public static final String PATH_PART_TIME_APPLY = "/study/part-time-apply";
    public static final String PATH_PART_TIME_APPLY_RESULT = "/study/part-time-apply-result";
    public static final String PATH_WALLET = "/study/wallet";
    public static final String PATH_WORD_DETAIL = "/study/word-detail";

    /** Argument keys of the order pages. */
    public static class Order {
        public static final String KEY_INT_1 = "arg_int_1";
        public static final String KEY_PAGE_ID = "arg_page_id";
    }

    /**
     * Common extras of every course detail launch: course id, source page under arg_action and the
     * isToZero flag under _to_zero_; callers add more extras and call navigation themselves.
     */
    private static Postcard courseDetail(String id, int sourcePage, boolean isToZero) {
        return ARouter.getInstance().build(PATH_COURSE_DETAIL)
                .withString("arg_id", id)
                .withInt("arg_action", sourcePage)
                .withBoolean("_to_zero_", isToZero);
    }

    public static void navigateCourseDetailPage(String id, int sourcePage, boolean isToZero) {
        courseDetail(id, sourcePage, isToZero).navigation();
    }

    /**
     * childIndex goes under arg_child_index, the same key the source-id overload uses.
     */
    public static void navigateCourseDetailPage(String id, int sourcePage, boolean isToZero, int childIndex) {
        courseDetail(id, sourcePage, isToZero).withInt("arg_child_index", childIndex).navigation();
    }

    /**
     * targetPlanId: the study plan to check first on the page.
     */
    public static void navigateCourseDetailPage(String id, int sourcePage, String targetPlanId, boolean isToZero) {
        courseDetail(id, sourcePage, isToZero).withString("_target_id_", targetPlanId).navigation();
    }

    /**
     * Passes -1 as childIndex, so the page still gets an arg_child_index extra, set to -1.
     */
    public static void navigateCourseDetailPageWithSourceId(String id, int sourcePage, boolean isToZero, String sourceId) {
        navigateCourseDetailPageWithSourceId(id, sourcePage, isToZero, sourceId, -1);
    }

    public static void navigateCourseDetailPageWithSourceId(String id, int sourcePage, boolean isToZero, String sourceId, int childIndex) {
        courseDetail(id, sourcePage, isToZero)
                .withString("arg_other_id", sourceId)
                .withInt("arg_child_index", childIndex)
                .navigation();
    }

    /**
     * Here the source page goes under arg_from, not arg_action as on the other study routes;
     * initialCouponId may be null, as the shorter overload passes.
     */
    public static void navigateOrderPreparePage(Serializable orderPrepare, int sourcePage, String initialCouponId, boolean isFreeCourse) {
        ARouter.getInstance().build(PATH_ORDER_PREPARE)
                .withSerializable("arg_order_prepare_meta", orderPrepare)
                .withInt("arg_from", sourcePage)
                .withString("arg_order_initial_coupon", initialCouponId)
                .withBoolean("arg_order_is_free_course", isFreeCourse)
                .navigation();
    }

    public static void navigateOrderPreparePage(Serializable orderPrepare, int sourcePage, boolean isFreeCourse) {
        navigateOrderPreparePage(orderPrepare, sourcePage, null, isFreeCourse);
    }

    public static void navigateStudyTarget(String targetId, int sourcePage) {
        ARouter.getInstance().build(PATH_STUDY_TARGET).withString("target_id", targetId).withInt("arg_action", sourcePage).navigation();
    }

    public static void navigateMemberEquityPage(int sourcePage) {
        ARouter.getInstance().build(PATH_MEMBER_EQUITY).withInt("arg_action", sourcePage).navigation();
    }

    public static void navigatePartTimeApplyScreen(boolean reapply) {
        ARouter.getInstance().build(PATH_PART_TIME_APPLY).withBoolean("arg_ext_bool", reapply).navigation();
    }

    public static void navigatePartTimeApplyResultScreen(Serializable summary) {
        ARouter.getInstance().build(PATH_PART_TIME_APPLY_RESULT).withSerializable("arg_entity", summary).navigation();
    }

    /**
     * Like the member equity and study target pages, the wallet takes the source page under
     * arg_action.
     */
    public static void navigateWalletHome(int sourcePage) {
        ARouter.getInstance().build(PATH_WALLET).withInt("arg_action", sourcePage).navigation();
    }

    /**
     * The study page is the main screen's teacher tab (id 3).
     */
    public static void navigateStudyHome() {
        // false keeps an existing main screen and its task rather than starting a new task.
        RouterMain.navigateMainScreenForTab(false, 3);
    }

    /** A word's detail page; a dictionary word goes along so the page shows it at once. */
    public static void navigateEnglishWordDetailPage(WordInterface word) {
        // word must not be null, as its id and text are read first; show_finish is always false
        // from here.
        Postcard postcard = ARouter.getInstance().build(PATH_WORD_DETAIL)
                .withString("word_id", word.getWordId())
                .withString("word_text", word.getWordText())
                .withBoolean("show_finish", false);
        // Only an EnglishWordEntity is attached whole, as a serializable extra; any other
        // WordInterface sends just its id and text.
        if (word instanceof EnglishWordEntity) {
            postcard.withSerializable("word_entity", (EnglishWordEntity) word);
        }
        postcard.navigation();
    }
}
