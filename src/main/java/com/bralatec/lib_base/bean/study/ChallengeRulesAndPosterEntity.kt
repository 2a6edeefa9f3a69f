package com.bralatec.lib_base.bean.study

/**
 * The study challenge's rules and poster as the server gives them, with whether the user passed
 * the real-name verification.
 */
class ChallengeRulesAndPosterEntity {
    var isRealNameVerified = false
    var studyBanner: String? = null
}
