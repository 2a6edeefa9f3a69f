/*
 * A predicate that accepts a list item only when it is a StudyPlanCommentItem and rejects every
 * other MultipleItem type.
 */
package com.bralatec.module_study.fragment.data

import com.bralatec.module_study.fragment.data.CommonItems.MultipleItem
import com.bralatec.module_study.fragment.data.StudyMeDataHelperV2.StudyPlanCommentItem

object InsertOrUpdateCommentItemFilter : Function1<MultipleItem, Boolean> {
    override fun invoke(it: MultipleItem): Boolean {
        return it is StudyPlanCommentItem
    }
}
