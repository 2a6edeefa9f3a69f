/*
 * Stateless factory that returns a new VipCardAdapter on every invoke, usable as a () ->
 * VipCardAdapter.
 */
package com.bralatec.module_study.activity.studyPlan

import com.bralatec.module_study.adapter.VipCardAdapter

object MyStudyTargetActivityV4VipCardAdapterCreator: Function0<VipCardAdapter>{
    override fun invoke(): VipCardAdapter {
        return VipCardAdapter()
    }
}
