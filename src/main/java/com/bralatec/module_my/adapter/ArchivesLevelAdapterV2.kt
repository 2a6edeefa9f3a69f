/*
 * Flat variant of the level picker: each row is one level in a TextView whose selected state marks
 * the single chosen id. Tapping a row writes its id to selectId, whose setter refreshes all rows
 * so the previous choice loses its highlight. getSelected returns the first entity with that id,
 * or null when nothing is chosen.
 */
package com.bralatec.module_my.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralatec.lib_base.bean.common.LanguageLevelEntity
import com.bralatec.module_login.R

class ArchivesLevelAdapterV2 : BaseQuickAdapter<LanguageLevelEntity, BaseViewHolder>(
    R.layout.my_adapter_archives_level_v2
) {

    var selectId: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: LanguageLevelEntity) {
        helper.getView<TextView>(R.id.tvLevel).let {
            it.text = item.name
            it.isSelected = item.id == selectId
            it.setOnClickListener {
                selectId = item.id
            }
        }
    }

    /**
     * Returns the position of the first entity with this id, or -1 for a null id or when there is
     * no match.
     */
    fun findIndexForId(list: List<LanguageLevelEntity>, id: String?): Int {
        if (id == null) {
            return -1
        }
        list.forEachIndexed { index, languageLevelEntity ->
            if (languageLevelEntity.id == id) {
                return index
            }
        }
        return -1
    }

    fun getSelected(): LanguageLevelEntity? {
        if (selectId == null) {
            return null
        }
        data.forEach { languageLevelEntity ->
            if (languageLevelEntity.id == selectId) {
                return languageLevelEntity
            }
        }
        return null
    }
}
