/*
 * Shows language levels grouped into rows, each row a list of entities drawn as labels in a
 * LabelsView under the first entity's type name. One selection is kept across all rows as
 * selectId. A label click stores its id, the setter refreshes every row, and each row's convert
 * either highlights the matching label or clears its own selections. getSelected reads the chosen
 * entity back by scanning every group.
 */
package com.bralatec.module_my.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralatec.lib_base.bean.common.LanguageLevelEntity
import com.bralatec.lib_common.widget.LabelsView
import com.bralatec.module_login.R

class ArchivesLevelAdapter(data: ArrayList<ArrayList<LanguageLevelEntity>>) : BaseQuickAdapter<ArrayList<LanguageLevelEntity>, BaseViewHolder>(R.layout.my_adapter_archives_level, data) {

    /**
     * Setting this redraws the whole list, so a choice made in one row clears the highlight in all
     * other rows.
     */
    var selectId: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: ArrayList<LanguageLevelEntity>) {
        // Assumes every group is non-empty, because the row title comes from its first entity.
        helper.setText(R.id.tvLevel, item[0].typeName)
        val labelsView = helper.getView<LabelsView>(R.id.labelsView)
        labelsView.setLabels(item, object : LabelsView.LabelTextProvider<LanguageLevelEntity> {
            override fun getLabelText(label: View?, position: Int, data: LanguageLevelEntity?): CharSequence? {
                return data?.name
            }

            override fun getLabelUrl(label: View?, position: Int, data: LanguageLevelEntity?): String? {
                return null
            }

        })
        labelsView.setOnLabelClickListener { label, data, position ->
            selectId = (data as LanguageLevelEntity).id
            true
        }
        // For example, with selectId "b" and a row [a, b, c], index is 1 and label 1 is selected.
        // Rows without "b" get -1 and are cleared.
        val index = findIndexForId(item, selectId)
        if (index != -1) {
            labelsView.setSelects(index)
        } else {
            labelsView.clearAllSelect()
        }
    }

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
        data.forEach {
            it.forEach { languageLevelEntity ->
                if (languageLevelEntity.id == selectId) {
                    return languageLevelEntity
                }
            }
        }
        return null
    }
}
