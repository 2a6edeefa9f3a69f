/*
 * Shows at most three top-level categories, each with a title image and a nested four-column grid
 * of its children. Clicks from the grid and from each row's more button go to one listener as (row
 * position, child index), where -1 stands for the more button.
 */
package com.bralatec.module_study.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralatec.lib_base.bean.label.CommonCategoryEntityV2
import com.bralatec.lib_base.extension.load
import com.bralatec.module_study.R

class ClassifyAdapterV2 :
    BaseQuickAdapter<CommonCategoryEntityV2, BaseViewHolder>(R.layout.study_adapter_classify_v2) {

    private var mOnCategoryClickListener: ((position: Int, childIndex: Int) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: CommonCategoryEntityV2) {
        helper.getView<ImageView>(R.id.ivClassifyName).load(item.textImage)
        //增加二级目录
        val rvChild = helper.getView<RecyclerView>(R.id.rvClassifyItem)
        // Recycled rows keep their nested grid and adapter, so these are created only the first
        // time a row view is bound.
        if (rvChild.adapter == null) {
            rvChild.layoutManager = GridLayoutManager(context, 4)
            rvChild.adapter = ClassifyItemAdapterV2()
        }
        val childAdapter = rvChild.adapter as ClassifyItemAdapterV2
        val children = item.children
        if (children != null) {
            childAdapter.data = children
        } else {
            // Clearing the child adapter stops a recycled row from showing the previous category's
            // children when the new one has none.
            childAdapter.setNewInstance(null)
        }
        childAdapter.notifyDataSetChanged()

        // This is registered again on every bind. The row position is read at click time, so it
        // reflects where the row is now rather than where it was when bound.
        childAdapter.setOnItemClickListener { adapter, view, position ->
            mOnCategoryClickListener?.invoke(helper.bindingAdapterPosition, position)
        }

        helper.getView<View>(R.id.btnClassifyMore).setOnClickListener {
            mOnCategoryClickListener?.invoke(helper.bindingAdapterPosition, -1)
        }

        // Hides the divider on the last row, so a row that ends the list has no line below it.
        helper.setGone(R.id.line, helper.bindingAdapterPosition == itemCount - 1)
    }

    fun setOnCategoryClickListener(l: ((position: Int, childIndex: Int) -> Unit)?) {
        mOnCategoryClickListener = l
    }

    /**
     * Caps rows at three. With five categories only the first three are bound; with two, both are.
     */
    override fun getDefItemCount(): Int {
        val size = data.size
        return if (size >= 3) 3 else size
    }
}
