package com.bralatec.lib_base.bean.gpt

import com.bralatec.lib_base.bean.base.BaseEntity

/**
 * The user's GPT assistant account: the GPT card bought, null when none.
 */
data class ChatgptEntity(
    var vipCard: GptVipCardEntity?,
) : BaseEntity()
