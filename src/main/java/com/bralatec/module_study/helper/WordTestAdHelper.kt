/*
 * Builds a plain Dialog from the promotion course layout, fills it from the given course and shows
 * it at once. Closing only dismisses the dialog; buying dismisses it and then opens the course's
 * detail page with this popup's source code.
 */
package com.bralatec.module_study.helper

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.module_study.databinding.StudyDialogPromotionCourseV2Binding

/**
 * Offers a course after a word is answered wrong again and again.
 */
object WordTestAdHelper {

    /**
     * Passed as the source page with every course detail navigation from this popup.
     */
    private const val SOURCE_PAGE_WORD_TEST = 56

    @JvmStatic
    fun showWordAdPopup(activity: Activity, course: CourseEntity) {
        val binding = StudyDialogPromotionCourseV2Binding.inflate(LayoutInflater.from(activity), null, false)
        val dialog = Dialog(activity)
        dialog.setContentView(binding.root)
        binding.tvTitle.text = "这个词有点难？来看看这门课"
        binding.tvName.text = course.name
        binding.tvPrice.text = "¥${course.price}"
        // The time row and its divider are hidden, because this popup fills in only the title,
        // name, price and cover.
        binding.tvTime.visibility = View.GONE
        binding.viewTimeDivider.visibility = View.GONE
        binding.ivImage.load(course.cover)
        binding.btnClose.setOnClickListener { dialog.dismiss() }
        binding.btnBuy.setOnClickListener {
            dialog.dismiss()
            RouterStudy.navigateCourseDetailPage(course.id, SOURCE_PAGE_WORD_TEST, true)
        }
        dialog.show()
    }
}
