/*
 * Loads the course categories once in onCreate and, when they arrive, builds a tabbed pager with
 * one CoursePublishPickerFragment per category, each titled by its category name. A failed load
 * shows only the handled error message and leaves the pager empty. categories is replaced before
 * the adapter is set, so the adapter's count, pages and titles all read the same list. getCourseId
 * reads the "courseId" extra from the intent on each call.
 */
package com.bralatec.module_study.activity.course

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bralatec.lib_base.base.Injection
import com.bralatec.lib_base.bean.label.CommonCategoryEntity
import com.bralatec.lib_base.net.error.ErrorHandler
import com.bralatec.lib_base.net.error.ExceptionHandel
import com.bralatec.module_study.R
import com.bralatec.module_study.fragment.CoursePublishPickerFragment
import com.google.android.material.tabs.TabLayout
import com.rxjava.rxlife.RxLife

/**
 * Picks the course a moment links to (/study/publish-course-picker): a page of courses for each
 * course category; the course linked now ("courseId") is marked, and picking one returns its id
 * and name.
 */
class StudyPickerPublishCourseActivity : AppCompatActivity() {

    /**
     * Empty until the categories load. The adapter reads this field on every call rather than
     * keeping its own copy of the list.
     */
    private var categories: List<CommonCategoryEntity> = emptyList()

    fun getCourseId(): String? = intent.getStringExtra("courseId")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.study_activity_pick_publish_course)
        findViewById<android.view.View>(R.id.tvPickerBack).setOnClickListener { finish() }
        Injection.getDataRepository().getCourseCategories()
            .to(RxLife.toMain(this))
            .subscribe({ showCategories(it) }, { ErrorHandler.showErrorMessage(ExceptionHandel.handleException(it)) })
    }

    private fun showCategories(list: List<CommonCategoryEntity>) {
        categories = list
        val pager = findViewById<ViewPager>(R.id.vpCourses)
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed;
        // neighbouring pages are created but stay started.
        pager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = categories.size

            // A page's fragment is built only when the pager first needs it; with categories [A,
            // B], position 1 gets B's id.
            override fun getItem(position: Int): Fragment = CoursePublishPickerFragment.newInstance(categories[position].id)

            override fun getPageTitle(position: Int): CharSequence? = categories[position].name
        }
        // The tabs come from getPageTitle, so they keep the order of the category list.
        findViewById<TabLayout>(R.id.tlCategories).setupWithViewPager(pager)
    }
}
