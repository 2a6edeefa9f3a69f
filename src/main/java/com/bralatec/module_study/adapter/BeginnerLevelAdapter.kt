/*
 * Renders a row of language levels as bars that grow taller with position and marks one level as
 * the current selection. Changing selectIndex redraws every row. convert then picks each bar's
 * background by comparing its position with the selection, and getSelected maps the index back to
 * its entity.
 */
package com.bralatec.module_study.adapter

import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralatec.lib_base.bean.common.LanguageLevelEntity
import com.bralatec.module_study.R

class BeginnerLevelAdapter :
    BaseQuickAdapter<LanguageLevelEntity, BaseViewHolder>(R.layout.study_adapter_beginner_level) {

    /**
     * A value of -1 means nothing is selected. The setter rebinds all rows because every bar's
     * background depends on where it sits relative to the selection.
     */
    var selectIndex = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun getSelected(): LanguageLevelEntity? {
        // Out-of-range indexes return null instead of throwing, including the initial -1 or an
        // index left over after the data shrank.
        return if (selectIndex >= 0 && selectIndex < data.size) {
            data[selectIndex]
        } else {
            null
        }
    }

    override fun convert(helper: BaseViewHolder, item: LanguageLevelEntity) {
        val position = helper.bindingAdapterPosition
        val columnar = helper.getView<View>(R.id.columnar)
        columnar.layoutParams.height = calculateColumnarHeight(position)

        val level = selectIndex
        // Bars before the selection get one style, the selected bar a second and later bars a
        // third. With selectIndex at -1, every row falls into the last branch.
        when {
            position == level -> {
                columnar.setBackgroundResource(R.drawable.study_beginner_level_selected)
            }

            position < level -> {
                columnar.setBackgroundResource(R.drawable.study_beginner_level_normal_2)
            }

            else -> {
                columnar.setBackgroundResource(R.drawable.study_beginner_level_normal)
            }
        }

        helper.setText(R.id.tvLevel, item.name)
            .setTextColor(
                R.id.tvLevel,
                if (position == selectIndex) Color.parseColor("#FE9823") else Color.parseColor(
                    "#333333"
                )
            )
            .setGone(R.id.ivCurrent, position != selectIndex)
            .setGone(R.id.tvCurrent, position != selectIndex)
    }

    /**
     * After the second bar, heights step up by 20dp. Position 0 is 8dp, 1 is 18dp, and 3 is 18 +
     * 2*20 = 58dp. A negative position, such as an unbound holder's -1, gives 0.
     */
    private fun calculateColumnarHeight(position: Int): Int {
        return SizeUtils.dp2px(
            when {
                position < 0 -> 0f
                position == 0 -> 8f
                position == 1 -> 18f
                else -> {
                    18f + (position - 1) * 20f
                }
            }
        )
    }
}
