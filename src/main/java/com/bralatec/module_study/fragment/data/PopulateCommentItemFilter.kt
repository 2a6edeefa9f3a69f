/*
 * The same type check as InsertOrUpdateCommentItemFilter: true for StudyPlanCommentItem entries,
 * false for all other items.
 */
package com.bralatec.module_study.fragment.data

import com.bralatec.module_study.fragment.data.CommonItems.MultipleItem
import com.bralatec.module_study.fragment.data.StudyMeDataHelperV2.StudyPlanCommentItem

object PopulateCommentItemFilter : Function1<MultipleItem, Boolean> {
    override fun invoke(it: MultipleItem): Boolean {
        return it is StudyPlanCommentItem
    }
}
