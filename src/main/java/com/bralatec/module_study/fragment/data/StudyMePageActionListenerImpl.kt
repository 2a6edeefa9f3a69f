/*
 * Turns page action clicks into analytics events, each with its own fixed code. Only the chat-mate
 * click also forwards to the optional page listener and returns true. The banner, word and room
 * clicks return false, and the banner click records nothing.
 */
package com.bralatec.module_study.fragment.data

import com.bralatec.module_study.helper.StudyStaticsHelper

class StudyMePageActionListenerImpl(
    private val listener: StudyMeDataHelperV2.StudyMePageClickListener?
) : StudyMeDataHelperV2.StudyMePageActionClickListener {

    override fun onBannerClick(): Boolean {
        return false
    }

    override fun onChatMateActionClick(): Boolean {
        listener?.onChatMateActionClick()
        StudyStaticsHelper.trackClickEvent(107)
        return true
    }

    override fun onWordActionClick(): Boolean {
        StudyStaticsHelper.trackClickEvent(106)
        return false
    }

    override fun onRoomActionClick(): Boolean {
        StudyStaticsHelper.trackClickEvent(108)
        return false
    }

}
