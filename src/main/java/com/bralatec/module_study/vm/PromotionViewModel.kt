/*
 * Requests the teacher plan under one fixed tag. Before adding the new observer,
 * observeLoadTeacherPlan removes observers using the tag alone, without the owner.
 */
package com.bralatec.module_study.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bralatec.lib_base.bean.common.Tuple5
import com.bralatec.lib_base.bean.study.TeacherPlanEntity
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.vm.ArgsWrapper

/**
 * The teacher's plan for the user's study target, shown as a promotion poster.
 */
class PromotionViewModel : BaseStudyViewModel() {

    private val mTagTeacherPlan = "tag_teacher_plan"

    fun observeLoadTeacherPlan(owner: LifecycleOwner, observer: Observer<Tuple5<Any, Boolean, ArgsWrapper<Void>, TeacherPlanEntity, BusinessErrorException>>) {
        removeObservers(mTagTeacherPlan)
        observe(mTagTeacherPlan, owner, observer)
    }

    fun loadTeacherPlan(showLoading: Boolean) {
        // The args carry no value and a true flag, matching the ArgsWrapper<Void> that observers
        // expect.
        requestDataInternal(model.getTeacherPlan(), showLoading, mTagTeacherPlan, 0, ArgsWrapper<Void>(null, true), true, null, true, null)
    }
}
