/*
 * Keeps one shared list of study guide modules, sorted by type, in a singleton. Every setter goes
 * through set, which does four things in turn: it takes a snapshot of the current list, removes
 * that type's entry, puts a new entry back only when the value has something to show, and diffs
 * the old list against the new one. The course and the word task are kept in fields, so either
 * setter can rebuild the combined type-70 entry from both. The list is changed in place before the
 * DiffResult returns, so the caller should apply that result to the adapter showing getModules'
 * list.
 */
package com.bralatec.module_study.helper

import androidx.recyclerview.widget.DiffUtil
import com.bralatec.lib_base.bean.common.Tuple2
import com.bralatec.lib_base.bean.label.CommonCategoryEntityV2
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.bean.study.ModulesMultiItemEntity
import com.bralatec.lib_base.bean.study.ReciteWordTaskEntity

/**
 * The study guide's module list (ModulesAdapterV3's types, in the order of their codes). My study
 * is always there; any other module is there while it has something to show. Each setter changes
 * the list handed out by getModules and returns the changes for the adapter showing it.
 */
object StudyGuideModulesHelperV3 {

    /**
     * Stays sorted by itemType from low to high, because set inserts each entry before the first
     * larger type. For example, adding 40 to [10, 70] gives [10, 40, 70].
     */
    private val mModules = mutableListOf<ModulesMultiItemEntity>()
    private var mStudyingCourse: CourseEntity? = null
    private var mWordTask: ReciteWordTaskEntity? = null

    fun getModules(): MutableList<ModulesMultiItemEntity> {
        if (mModules.isEmpty()) {
            // Adds a type-70 entry holding an empty pair, so a new or cleared list still has it
            // before any setter runs.
            mModules.add(ModulesMultiItemEntity(70, Tuple2<CourseEntity?, ReciteWordTaskEntity?>(null, null)))
        }
        return mModules
    }

    fun setGoldMedalCourses(courses: List<CourseEntity>?) = set(10, courses)

    fun setWelfareImage(image: String?) = set(20, image)

    fun setFastStudy(image: String?) = set(30, image)

    fun setClassify(categories: List<CommonCategoryEntityV2>?) = set(40, categories)

    fun setSpeak(image: String?) = set(50, image)

    fun setStudyPlanGuide(image: String?) = set(60, image)

    fun setStudyingCourse(course: CourseEntity?): DiffUtil.DiffResult {
        mStudyingCourse = course
        return set(70, Tuple2(mStudyingCourse, mWordTask))
    }

    fun setWordTask(task: ReciteWordTaskEntity?): DiffUtil.DiffResult {
        mWordTask = task
        return set(70, Tuple2(mStudyingCourse, mWordTask))
    }

    fun setRecommendCourses(courses: List<CourseEntity>?) = set(120, courses)

    fun clear() {
        mModules.clear()
        mStudyingCourse = null
        mWordTask = null
    }

    private fun set(type: Int, obj: Any?): DiffUtil.DiffResult {
        // Going through getModules here makes sure the added type-70 entry is part of the old
        // list.
        val old = ArrayList(getModules())
        mModules.removeAll { it.itemType == type }
        // Null, an empty collection or an empty string leaves the type out. Any other value is
        // shown, including a Tuple2 of two nulls.
        val shown = when (obj) {
            null -> false
            is Collection<*> -> obj.isNotEmpty()
            is String -> obj.isNotEmpty()
            else -> true
        }
        if (shown) {
            // This is -1 when no larger type exists, and the entry then goes at the end.
            val index = mModules.indexOfFirst { it.itemType > type }
            mModules.add(if (index < 0) mModules.size else index, ModulesMultiItemEntity(type, obj))
        }
        return DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = mModules.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition].itemType == mModules[newPosition].itemType
            // Each call to set builds a new entry object, so the type put back always counts as
            // changed and is rebound. Types that were not touched keep the same object and count
            // as equal.
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] === mModules[newPosition]
        })
    }
}
