/*
 * Binds the right-aligned conversation row: the message text and the user's avatar loaded from
 * avatarUrl. The default avatar is passed for each of the three image arguments of load. Its view
 * type is the adapter's right-style constant, so it serves RightStyleConversationItem rows.
 */
package com.bralatec.module_study.activity.qa

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralatec.lib_base.extension.load
import com.bralatec.module_study.R

class CommonRightStyleItemProvider :
    BaseItemProvider<RightStyleConversationItem>() {

    override val layoutId: Int get() {
        return R.layout.layout_item_study_qa_right
    }

    override fun convert(helper: BaseViewHolder, item: RightStyleConversationItem) {
        helper.getViewOrNull<TextView>(R.id.tv_msg_content)?.text = item.messageContent
        helper.getViewOrNull<ImageView>(R.id.iv_user_avatar)
            ?.load(
                item.avatarUrl,
                R.mipmap.common_default_avatar,
                R.mipmap.common_default_avatar,
                R.mipmap.common_default_avatar
            )
    }

    override val itemViewType: Int get() {
        return ConversationAdapter.ITEM_TYPE_RIGHT_STYLE
    }

}
