package com.bralatec.module_study.activity.test.model

import com.bralatec.lib_base.bean.study.BaseEnglishTestEntity

/**
 * One page of the level test: its question and the question's id.
 */
class EnglishLevelQuestionWrapper {
    var id: String? = null
    var question: BaseEnglishTestEntity? = null
}
