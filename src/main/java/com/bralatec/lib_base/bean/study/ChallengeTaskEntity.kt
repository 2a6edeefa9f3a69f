package com.bralatec.lib_base.bean.study

/**
 * One task of the study challenge configuration.
 */
class ChallengeTaskEntity
