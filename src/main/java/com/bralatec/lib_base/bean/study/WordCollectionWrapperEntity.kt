/*
 * Wraps words for a sectioned list adapter. A header row carries a title and its child words, and
 * a child row carries one word. Selection is stored on the wrapped EnglishWordEntity objects, so a
 * change is seen by any wrapper that holds the same objects.
 */
package com.bralatec.lib_base.bean.study

import com.chad.library.adapter.base.entity.SectionEntity

data class WordCollectionWrapperEntity constructor(
    val word: EnglishWordEntity? = null,

    val lastChild: Boolean = false,

    // Head related
    val headTitle: String? = null,

    val childList: List<EnglishWordEntity>? = null,

    val isHead: Boolean = false
) : SectionEntity {

    override val isHeader: Boolean get() {
        return isHead
    }

    fun setWordSelected(isSelected: Boolean) {
        word?.isSelected = isSelected
    }

    fun isWordSelected(): Boolean {
        return word?.isSelected ?: false
    }

    fun setChildSelected(isSelected: Boolean) {
        childList?.forEach {
            it.isSelected = isSelected
        }
    }

    /**
     * Returns true only when the list is non-empty and every child is selected, so a header with
     * no children counts as unselected.
     */
    fun isChildSelected(): Boolean {
        if (childList.isNullOrEmpty()) {
            return false
        }

        for (child in childList) {
            if (!child.isSelected) {
                return false
            }
        }

        return true
    }
}
