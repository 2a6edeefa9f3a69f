/*
 * Multi-type RecyclerView adapter for the Q&A conversation. getItemType maps each ConversationItem
 * subclass to a view type, and binding goes to the item provider registered for that type. Each
 * new item view is tagged with whether it is left-styled, and isViewLeftStyle reads that tag back.
 */
package com.bralatec.module_study.activity.qa

import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ConversationAdapter(sourcePage: Int, callback: ConversationCallback) :
    BaseProviderMultiAdapter<ConversationItem>() {

    companion object {
        const val ITEM_TYPE_LEFT_STYLE = 11
        const val ITEM_TYPE_RIGHT_STYLE = 12
        const val ITEM_TYPE_CENTER_STYLE_COURSE = 101
        const val ITEM_TYPE_LEFT_STYLE_STUDY_TARGET = 102

        // View tag key holding whether the item view is left-styled
        private const val STYLE_TYPE_TAG = 0x7FF80001

        /**
         * Every type except right-style counts as left, including the course and study-target
         * types.
         */
        fun markViewStyleType(view:View, itemViewType:Int) {
            val isLeftStyle = itemViewType != ITEM_TYPE_RIGHT_STYLE
            view.setTag(STYLE_TYPE_TAG, isLeftStyle)
        }

        /**
         * Only valid for views already marked; the cast fails if the tag is absent.
         */
        fun isViewLeftStyle(view:View) : Boolean {
            return view.getTag(STYLE_TYPE_TAG) as Boolean
        }
    }

    init {
        // The casts let providers for specific item types be registered on this adapter of the
        // base type; sourcePage and callback go only to the providers that take them.
        addItemProvider(CommonLeftStyleItemProvider(callback) as BaseItemProvider<ConversationItem>)
        addItemProvider(CourseItemProvider(sourcePage, callback) as BaseItemProvider<ConversationItem>)
        addItemProvider(StudyTargetImagesItemProvider(callback) as BaseItemProvider<ConversationItem>)
        addItemProvider(CommonRightStyleItemProvider() as BaseItemProvider<ConversationItem>)
    }

    override fun convert(holder: BaseViewHolder, item: ConversationItem) {
        super.convert(holder, item)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ConversationItem,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        // Marking once at creation is enough, because RecyclerView reuses a holder only for the
        // view type it was created with.
        markViewStyleType(holder.itemView, viewType)
        return holder
    }

    override fun getItemType(list: List<ConversationItem>, i: Int): Int {
        val item = list[i]

        return when (item) {
            is LeftStyleConversationItem -> {
                ITEM_TYPE_LEFT_STYLE
            }

            is RightStyleConversationItem -> {
                ITEM_TYPE_RIGHT_STYLE
            }

            is ConversationItemCourses -> {
                ITEM_TYPE_CENTER_STYLE_COURSE
            }

            is ConversationItemStudyTargets -> {
                ITEM_TYPE_LEFT_STYLE_STUDY_TARGET
            }

            else -> {
                throw IllegalArgumentException("Unknown type for $item")
            }
        }
    }
}
