package com.bralatec.module_study.helper.h5

import org.json.JSONObject

/**
 * The study plan H5 page's requests: buying the plan of a study target ({"studyTargetId": id})
 * and switching the page to full screen ({"fullscreen": true}).
 */
class StudyPlanJsMessageHandler(h5Helper: H5Helper) : BaseH5JsMessageHandler(h5Helper) {

    interface Callback {
        fun onBuyStudyPlan(studyTargetId: String?)

        fun onRequestUpdatePageMode(isFullscreen: Boolean)
    }

    private var callback: Callback? = null

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    override fun onMessage(msg: JsMessage, completeListener: CompleteListener) {
        val data = try {
            JSONObject(msg.data ?: "{}")
        } catch (e: Exception) {
            JSONObject()
        }
        when (msg.action) {
            ACTION_BUY_STUDY_PLAN -> callback?.onBuyStudyPlan(data.optString("studyTargetId", null))
            ACTION_PAGE_MODE -> callback?.onRequestUpdatePageMode(data.optBoolean("fullscreen"))
            else -> return
        }
        completeListener.finishWork(null)
    }

    companion object {
        const val ACTION_BUY_STUDY_PLAN = "buyStudyPlan"
        const val ACTION_PAGE_MODE = "updatePageMode"
    }
}
