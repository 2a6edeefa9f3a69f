package com.bralatec.lib_base.bean.study

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One line of an oral training conversation: 0 said by the other side (left), 1 by the user
 * (right).
 */
class SpeakConversationMultiItemEntity(override val itemType: Int) : MultiItemEntity
