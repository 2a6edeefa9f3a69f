package com.bralatec.lib_base.helper

import com.bralatec.lib_base.bean.dynamic.DynamicWrapperEntity

object DynamicDataHelper {

    /**
     * "TEXT", "IMAGE" or "VIDEO" for a moment (its media type), else the subject ("SNIPPET",
     * "ROOM", ...); "" when there is none.
     */
    @JvmStatic
    fun extractMomentMediaType(item: DynamicWrapperEntity): String {
        return if ("MOMENT" == item.subject) item.moment?.mediaType ?: "" else item.subject ?: ""
    }

    @JvmStatic
    fun extractMomentSubject(item: DynamicWrapperEntity): String {
        return item.subject ?: ""
    }
}
