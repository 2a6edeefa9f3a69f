/*
 * Chooses the view binder class that renders a comment item, based only on the item's first and
 * last flags; the index argument is ignored.
 */
package com.bralatec.module_study.fragment.data

import com.bralatec.lib_common.widget.rv.ItemViewDelegate
import com.bralatec.module_study.fragment.data.StudyMeDataHelperV2.StudyPlanCommentItem
import com.bralatec.module_study.fragment.data.StudyMeDataHelperV2.StudyTargetCommentViewBinder
import com.bralatec.module_study.fragment.data.StudyMeDataHelperV2.StudyTargetCommentWithFooterViewBinder
import com.bralatec.module_study.fragment.data.StudyMeDataHelperV2.StudyTargetCommentWithHeaderViewBinder
import kotlin.reflect.KClass

object StudyPlanCommentViewBinderSelector : Function2<Int, StudyPlanCommentItem, KClass<out ItemViewDelegate<StudyPlanCommentItem, *>>> {
    override fun invoke(index: Int, data: StudyPlanCommentItem): KClass<out ItemViewDelegate<StudyPlanCommentItem, *>> {
        // First is checked before last, so an item flagged as both gets the header binder, not the
        // footer binder. An item flagged as neither gets the plain comment binder.
        return if (data.isFirst) {
            StudyTargetCommentWithHeaderViewBinder::class
        } else if (data.isLast) {
            StudyTargetCommentWithFooterViewBinder::class
        } else {
            StudyTargetCommentViewBinder::class
        }
    }
}
