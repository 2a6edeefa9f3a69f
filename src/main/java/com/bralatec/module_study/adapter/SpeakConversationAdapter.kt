/*
 * Sets up a two-type chat list in which rows of item type 0 use the left-aligned conversation
 * layout and rows of type 1 use the right-aligned one. The parent adapter picks the layout for
 * each row from that row's item type.
 */
package com.bralatec.module_study.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralatec.lib_base.bean.study.SpeakConversationMultiItemEntity
import com.bralatec.module_study.R

/**
 * 口语训练对话列表adapter
 *
 */
@SuppressLint("UseCompatLoadingForDrawables")
@Deprecated("暂时没用了口语翻译")
class SpeakConversationAdapter :

    BaseMultiItemQuickAdapter<SpeakConversationMultiItemEntity, BaseViewHolder>(null) {



    /**
     * The type numbers registered here must match the item types the list entities report; a type
     * with no registered layout has no layout to inflate.
     */
    init {

        addItemType(0, R.layout.study_adapter_speak_conversation_left_v2)

        addItemType(1, R.layout.study_adapter_speak_conversation_right_v2)

    }



    @SuppressLint("SetTextI18n")

    override fun convert(holder: BaseViewHolder, item: SpeakConversationMultiItemEntity) {



    }

}
