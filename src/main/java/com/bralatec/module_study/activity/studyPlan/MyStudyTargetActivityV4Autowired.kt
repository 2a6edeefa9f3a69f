/*
 * Copies routed launch parameters into MyStudyTargetActivityV4: inject casts the target, then
 * reads the "target_id" string extra and the "arg_action" int extra. Each field keeps its current
 * value when its extra is absent.
 */
package com.bralatec.module_study.activity.studyPlan

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter resolves this injector by its class name
class `MyStudyTargetActivityV4$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MyStudyTargetActivityV4
        // When the intent carries no extras bundle, mTargetId is left unchanged instead of reading
        // from a null bundle.
        substitute.mTargetId =
            if (null == substitute.intent.extras) substitute.mTargetId else substitute.intent.extras!!.getString(
                "target_id",
                substitute.mTargetId
            )
        substitute.sourcePage = substitute.intent.getIntExtra("arg_action", substitute.sourcePage)
    }
}
