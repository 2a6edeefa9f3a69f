package com.bralatec.module_study.helper

import com.blankj.utilcode.util.Utils
import com.bralatec.lib_base.bean.base.BaseEntity
import com.bralatec.lib_base.bean.statistic.ExposureEntity
import com.bralatec.lib_common.stat.mgr.StatManager

/**
 * Usage events of the study pages.
 */
object StudyStaticsHelper {

    private fun track(code: String, subject: String, subjectId: String) {
        StatManager.getInstance(Utils.getApp()).trackEvent(code, false, "", subject, subjectId)
    }

    /** The level test's questions are shown, for a study target, from a page. */
    @JvmStatic
    fun trackSystemEnglishLevelTestStart(studyTargetId: String, pageFrom: Int) {
        track("HH-4-3-1", "studyTarget", "$studyTargetId|$pageFrom")
    }

    /** The level test is done: how long it took (ms) and when it began. */
    @JvmStatic
    fun trackSystemEnglishLevelTestFinish(studyTargetId: String, durationMs: Long, startedAt: Long, pageFrom: Int) {
        track("HH-4-3-2", "studyTarget", "$studyTargetId|$durationMs|$startedAt|$pageFrom")
    }

    @JvmStatic
    fun trackSelfEnglishLevelTestStart(pageFrom: Int) {
        track("HH-4-3-3", "pageFrom", pageFrom.toString())
    }

    @JvmStatic
    fun trackSelfEnglishLevelTestFinish(pageFrom: Int) {
        track("HH-4-3-4", "pageFrom", pageFrom.toString())
    }

    /** A study target's plan is shown. */
    @JvmStatic
    fun trackMyTargetPlanExposeEvent(planId: String?) {
        track("SSSS-2", "coursePlan", planId ?: "")
    }

    /** A course of a study target's plan is opened. */
    @JvmStatic
    fun trackClickTargetPlanCourseClickEvent(planId: String?) {
        track("SSSS-3", "coursePlan", planId ?: "")
    }

    /** A tap on an entry of a study page (event id), with its subject and fields. */
    @JvmStatic
    @JvmOverloads
    fun trackClickEvent(eventId: Int, subject: String = "", params: Map<String, String>? = null) {
        track("HH-C-$eventId", subject, params?.entries?.joinToString("|") { "${it.key}=${it.value}" } ?: "")
    }

    /** A tap on a course of a study page (event id). */
    @JvmStatic
    fun trackCourseClickEvent(eventId: Int, courseId: String?) {
        track("HH-C-$eventId", "course", courseId ?: "")
    }

    /** The marked entries shown on screen, one event each. */
    @JvmStatic
    fun trackExposeForViews(items: List<ExposureEntity>) {
        items.forEach { track("HH-E-${it.eventId}", "", (it.data as? BaseEntity)?.id ?: "") }
    }

    /** A banner of a place (event id) is shown. */
    @JvmStatic
    fun trackBannerExposeEvent(eventId: Int, bannerId: String?) {
        track("HH-BE-$eventId", "banner", bannerId ?: "")
    }

    /** A banner of a place (event id) is tapped. */
    @JvmStatic
    fun trackBannerClickEvent(eventId: Int, bannerId: String?) {
        track("HH-BC-$eventId", "banner", bannerId ?: "")
    }
}
