package com.bralatec.lib_base.bean.study

/**
 * An oral training category: its name and picture.
 */
data class SpeakTrainingCategoryEntity(var name: String? = null, var img: String? = null)
