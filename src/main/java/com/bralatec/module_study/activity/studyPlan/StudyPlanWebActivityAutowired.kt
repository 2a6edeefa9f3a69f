package com.bralatec.module_study.activity.studyPlan

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter resolves this injector by its class name
class `StudyPlanWebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val age = target as StudyPlanWebActivity
        // With no extras, or no "target_id" in them, mTargetId keeps its current value.
        age.mTargetId =
            if (null == age.intent.extras) age.mTargetId else age.intent.extras!!.getString(
                "target_id", age.mTargetId
            )
        // getIntExtra returns sourcePage as the default when "arg_action" is missing.
        age.sourcePage = age.intent.getIntExtra("arg_action", age.sourcePage)
    }
}
