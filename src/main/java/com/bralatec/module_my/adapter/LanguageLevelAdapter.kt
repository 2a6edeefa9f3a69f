/*
 * Sectioned level list: header rows show a type name, and label rows show a level name whose
 * selected state comes from the wrapper's isSelected flag. changeSelected keeps exactly one flag
 * set and refreshes the list. getSelected returns the first flagged wrapper, or null.
 */
package com.bralatec.module_my.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralatec.lib_base.bean.settings.LanguageLevelWrapperEntity
import com.bralatec.module_login.R

class LanguageLevelAdapter(data: ArrayList<LanguageLevelWrapperEntity>) : BaseSectionQuickAdapter<LanguageLevelWrapperEntity, BaseViewHolder>(R.layout.my_adapter_language_level_header, R.layout.my_adapter_language_level_label, data) {
    init {
        addChildClickViewIds(R.id.tvName)
    }

    override fun convert(helper: BaseViewHolder, item: LanguageLevelWrapperEntity) {
        helper.setText(R.id.tvName, item.entity.name)
        helper.getView<TextView>(R.id.tvName).isSelected = item.isSelected
    }

    override fun convertHeader(helper: BaseViewHolder, item: LanguageLevelWrapperEntity) {
        helper.setText(R.id.tvTypeName, item.entity.typeName)
    }

    fun changeSelected(item: LanguageLevelWrapperEntity) {
        // Clears every wrapper, headers included, before flagging the new one, so only one stays
        // selected.
        data.forEach {
            it.isSelected = false
        }
        item.isSelected = true
        notifyDataSetChanged()
    }

    fun getSelected(): LanguageLevelWrapperEntity? {
        data.forEach {
            if (it.isSelected) {
                return it
            }
        }
        return null
    }
}
