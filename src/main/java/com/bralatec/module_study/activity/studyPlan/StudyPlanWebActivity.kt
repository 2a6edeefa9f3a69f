/*
 * Hosts a study-plan H5 page inside BaseH5Activity and hands incoming JavaScript messages to a
 * StudyPlanJsMessageHandler built on first use. Router injection fills mTargetId and sourcePage.
 * The handler's buy callback forwards those two fields to RouterStudy.navigateStudyTarget, and its
 * page-mode callback switches the configurable web page in or out of fullscreen. An
 * "order_payment_finish" event closes the activity.
 */
package com.bralatec.module_study.activity.studyPlan

import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.module_study.activity.h5.BaseH5Activity
import com.bralatec.module_study.helper.h5.JsCallbackInternal
import com.bralatec.module_study.helper.h5.JsMessage
import com.bralatec.module_study.helper.h5.StudyPlanJsMessageHandler
import com.bralatec.module_study.vm.QuickStudyViewModel

class StudyPlanWebActivity : BaseH5Activity<QuickStudyViewModel>() {
    @JvmField
    var mTargetId: String? = null
    @JvmField
    var sourcePage: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate means the routed fields already hold their extras while
        // the base class sets itself up.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun createJsCallback(): JsCallbackInternal {
        return JsCallbackInternalImpl()
    }

    override fun initViewObservable() {
        // This activity is the lifecycle owner, so the subscription is tied to its lifecycle.
        LiveEventBus
            .get<Any>("order_payment_finish")
            .observe(this) {
                finish()
            }
    }

    protected var jsMessageHandler: StudyPlanJsMessageHandler? = null

    override fun handleJsMessageReceived(msg: JsMessage) {
        super.handleJsMessageReceived(msg)

        // The handler is created only on the first message, and h5Helper!! throws if the base has
        // not set the helper by then. Later messages reuse the same handler and callback.
        if (jsMessageHandler == null) {
            jsMessageHandler = StudyPlanJsMessageHandler(h5Helper!!)
            jsMessageHandler?.setCallback(object : StudyPlanJsMessageHandler.Callback {
                override fun onBuyStudyPlan(studyTargetId: String?) {
                    // The studyTargetId received from JavaScript is not used. Navigation takes the
                    // id and source page this activity was launched with.
                    RouterStudy.navigateStudyTarget(mTargetId, sourcePage)
                }

                override fun onRequestUpdatePageMode(isFullscreen: Boolean) {
                    val page = configurableWebPage
                    // When no configurable web page exists, the fullscreen request is dropped.
                    if (page != null) {
                        page.requestFullscreenOrNot(isFullscreen)
                    }
                }
            })
        }

        jsMessageHandler?.handleMessageReceived(msg)
    }

    override fun getWebUrl(): String {
        return "https://share.studyhub.example/info/#/pages/studyPlan/studyPlan"
    }

    inner class JsCallbackInternalImpl : BaseH5Activity<QuickStudyViewModel>.DefaultJsCallbackInternal() {
        override fun onReceiveJsMessage(msg: JsMessage) {
            super.onReceiveJsMessage(msg)
        }
    }
}
