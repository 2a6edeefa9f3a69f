/*
 * Records one answer in a word test, mapped by Gson. The ad course can be read from either the
 * courseDocument key or the course key.
 */
package com.bralatec.lib_base.bean.study

import com.google.gson.annotations.SerializedName
import com.bralatec.lib_base.bean.base.BaseEntity

class WordTestResultEntity(
    @SerializedName("examId")
    var examId: String? = null,

    @SerializedName("questionId")
    var questionId: String? = null,

    @SerializedName("wordId")
    var wordId: String? = null,

    @SerializedName("answer")
    var answer: String? = null,

    @SerializedName("right")
    var isCorrect: Boolean = false,

    @SerializedName("continueWrongTimes")
    var inCorrectCount: Int = 0,

    @SerializedName(value = "courseDocument", alternate = ["course"])
    var adCourse: CourseEntity? = null,
) : BaseEntity() {
    var isSynthetic: Boolean = false

    /**
     * Builds a result with inCorrectCount set to 0 and no course attached.
     */
    constructor(
        examId: String?,
        questionId: String?,
        wordId: String?,
        answer: String?,
        isCorrect: Boolean
    ) : this(examId, questionId, wordId, answer, isCorrect, 0, null)
}
