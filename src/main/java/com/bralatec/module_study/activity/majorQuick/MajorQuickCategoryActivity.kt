/*
 * Shows a two-column course catalogue: categories on the left and course cards on the right. The
 * screen asks CourseClassifyViewModel for the course list, and its observers either fill the view
 * or show the empty or error state. Each result is flattened into CourseGroupedItem entries and
 * passed to the linkage recycler view with one config for the left column and one for the right.
 * The right-column config is an inner class, so it can reach the activity's binding helper and
 * shared click listener. mFirstCategoryIndex must be read from the intent before the first result
 * arrives, because it picks the category that starts selected.
 */
package com.bralatec.module_study.activity.majorQuick

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.kunminx.linkage.adapter.LinkagePrimaryAdapter
import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder
import com.kunminx.linkage.bean.BaseGroupedItem
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig
import com.bralatec.lib_base.bean.study.CategoryCourseEntity
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_base.util.StatusBarUtil
import com.bralatec.lib_base.util.StringUtil
import com.bralatec.lib_common.base.BaseStateActivity
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.lib_common.utils.SpanUtil
import com.bralatec.lib_common.utils.format
import com.bralatec.module_study.R
import com.bralatec.module_study.databinding.StudyActivityMajorQuickCategoryBinding
import com.bralatec.module_study.helper.linkrv.CourseGroupedItem
import com.bralatec.module_study.vm.CourseClassifyViewModel

@Deprecated(message = "无用了，使用MajorQuickCategoryActivityV2")
class MajorQuickCategoryActivity :
    BaseStateActivity<StudyActivityMajorQuickCategoryBinding, CourseClassifyViewModel>() {

    /**
     * Index of the category that starts selected, defaulting to 0; it is passed to initialize on
     * every repopulation.
     */
    private var mFirstCategoryIndex: Int = 0

    companion object {
        /**
         * Puts the index under the same "category_index" key that initParam reads; if only one
         * side's key changed, the screen would quietly start at 0.
         */
        fun getLaunchIntent(context: Context, checkedCategoryIndex: Int = 0): Intent {
            return Intent(context, MajorQuickCategoryActivity::class.java).also {
                it.putExtra("category_index", checkedCategoryIndex)
            }
        }
    }

    /**
     * One listener serves every course card. The course comes from the view tag set in
     * populateCourseItem, so a view without a CourseEntity tag does nothing, and navigation is
     * skipped whenever checkIfTooFast returns true.
     */
    private val mCourseClickListener = View.OnClickListener { v ->
        val tag = v?.tag
        if (tag is CourseEntity) {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return@OnClickListener
            }
            navigateCourseDetail(tag)
        }
    }

    override fun layoutId(): Int {
        return R.layout.study_activity_major_quick_category
    }

    override fun initParam() {
        intent.apply {
            mFirstCategoryIndex = getIntExtra("category_index", 0)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        StatusBarUtil.setStatusBarTextColor(window, true)

        binding.ivNavBack.setOnClickListener { finish() }

        initLinkageView()

        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()

        clearLinkageView()
    }

    override fun initViewObservable() {
        // populateCourses runs before the state is chosen, so an empty result still rebuilds the
        // linkage view with no items before the empty page covers it.
        viewModel.majorCourseSuccessNotifier.observe(this, Observer {
            populateCourses(it)
            if (it.isEmpty()) {
                showPageEmpty("")
            } else {
                showPageContent()
            }
        })

        viewModel.majorCourseErrorNotifier.observe(this, Observer {
            // The retry callback switches to the loading state and requests again; the answer
            // comes back through these same two observers.
            showPageError("") {
                showPageLoading(null)

                loadData()
            }
        })
    }

    private fun loadData() {
        viewModel.getMajorCourses()
    }

    private fun populateCourses(all: List<CategoryCourseEntity>) {
        populateLinkageData(all)
    }

    private fun clearLinkageView() {
        // Removes every scroll listener from the right-hand list when the activity is destroyed,
        // including any the linkage view added during initialize.
        binding.linkageRecyclerView.rvSecondary.clearOnScrollListeners()
    }

    //初始化ui设置
    private fun initLinkageView() {
        binding.linkageRecyclerView.setScrollSmoothly(false)
        // Adds 65dp of top padding so the first category title does not sit at the very top of its
        // column.
        binding.linkageRecyclerView.rvPrimary
            .setPadding(0, SizeUtils.dp2px(65f), 0, 0)

    }

    //左右侧
    private fun populateLinkageData(all: List<CategoryCourseEntity>) {
        // Each successful result calls initialize again with new config objects, so the view is
        // rebuilt in full rather than updated, and the selection returns to mFirstCategoryIndex
        // each time.
        binding.linkageRecyclerView.initialize(
            extractLinkageData(all),
            MuchLinkagePrimaryAdapterConfig().apply {
                this.setContext(getActivity())
            },
            MuchLinkageSecondaryAdapterConfig().apply {
                this.setContext(getActivity())
            },
            mFirstCategoryIndex

        )
    }

    /**
     * Flattens categories in order. A category named "Design" with no shortName and courses A and
     * B gives shortName "De" and three entries: a header carrying A, item A and item B. A category
     * whose courseList is null or empty adds no entries.
     */
    private fun extractLinkageData(all: List<CategoryCourseEntity>): List<CourseGroupedItem> {
        val list: MutableList<CourseGroupedItem> = ArrayList()
        all.forEach { categoryCourseEntity ->
            val name = categoryCourseEntity.name
            var shortName: String? = categoryCourseEntity.shortName
            if (TextUtils.isEmpty(shortName)) {
                // The short name falls back to the first two characters of the name, and a name of
                // two characters or fewer is used whole.
                shortName = if (name.length > 2) {
                    name.substring(0, 2)
                } else {
                    name
                }
            }

            val subList = categoryCourseEntity.courseList
            if (subList != null && subList.size > 0) {
                for (j in subList.indices) {
                    val courseEntity = subList[j]
                    // the first course of a category also produces the group header item
                    if (j == 0) {
                        // The header entry also carries the first course's info, so the header and
                        // that course's card share the same category name and short name.
                        val itemInfo = CourseGroupedItem.ItemInfo(name, shortName, courseEntity)
                        val item = CourseGroupedItem(itemInfo)
                        item.isHeader = true
                        item.header = name
                        list.add(item)
                    }
                    val itemInfo = CourseGroupedItem.ItemInfo(name, shortName, courseEntity)
                    val item = CourseGroupedItem(itemInfo)
                    item.isHeader = false
                    item.header = name
                    list.add(item)
                }
            }
        }
        return list
    }

    private fun navigateCourseDetail(item: CourseEntity) {
        RouterStudy.navigateCourseDetailPage(item.id, 57, true)
    }

    /**
     * Returns without binding when the grouped item holds no course, so a reused view keeps the
     * tag and content from its earlier binding.
     */
    private fun populateCourseItem(
        holder: LinkageSecondaryViewHolder,
        item: BaseGroupedItem<CourseGroupedItem.ItemInfo>
    ) {
        val courseEntity = item.info.courseEntity ?: return
        populateCourseItem(holder, courseEntity)
    }

    private fun populateCourseItem(
        holder: LinkageSecondaryViewHolder,
        item: CourseEntity
    ) {
        // The tag is how mCourseClickListener knows which course was tapped, so it has to be set
        // before the listener can do anything useful.
        holder.itemView.tag = item
        holder.itemView.setOnClickListener(mCourseClickListener)

        holder.getView<ImageView>(R.id.ivImage).load(
            item.cover,
            R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder,
            false
        )

        // The struck-through original price is hidden unless it is above the selling price. With
        // originalPrice 99 and price 99 it is hidden; with 129 and 99 it shows.
        holder.setText(R.id.tvName, item.name)
            .setText(R.id.tvCourseTag, item.speakEnglishLabel)
            .setGone(R.id.tvCourseTag, TextUtils.isEmpty(item.speakEnglishLabel))
            .setText(R.id.tvHour, "${item.courseStatistic.periodCount}课时")
            .setText(
                R.id.tvNumber,
                "${StringUtil.getCommentNum(item.courseStatistic.applyCount)}人已学"
            )
            .setText(
                R.id.tvOriginalPrice,
                SpanUtil.getStrikethroughText("原价:¥${item.originalPrice.format()}")
            )
            .setGone(R.id.tvOriginalPrice, item.originalPrice <= item.price)

        holder.setText(
            R.id.tvPrice,
            SpanUtil.getAbsoluteSizeText(
                "¥${item.price.format()}",
                12,
                0,
                1
            )
        )

    }

    /**
     * Nested rather than inner, so it holds no activity reference of its own. It stores the
     * context and adapter the library hands in, but none of its methods read them.
     */
    private class MuchLinkagePrimaryAdapterConfig : ILinkagePrimaryAdapterConfig {
        private var mContext: Context? = null
        private var mLinkagePrimaryAdapter: LinkagePrimaryAdapter? = null
        override fun setContext(context: Context) {
            mContext = context
        }

        override fun setAdapter(adapter: LinkagePrimaryAdapter) {
            mLinkagePrimaryAdapter = adapter
        }

        override fun getLayoutId(): Int {
            return R.layout.default_adapter_linkage_primary_v3
        }

        override fun getGroupTitleViewId(): Int {
            return R.id.tv_group
        }

        override fun getRootViewId(): Int {
            return R.id.layout_group
        }

        /**
         * A selected row takes the unselected background colour as its text colour and white as
         * its background, and is drawn bold. A title of exactly three characters gets 13sp text
         * and any other length gets 14sp, so "ABC" is 13sp and "AB" is 14sp.
         */
        override fun onBindViewHolder(
            holder: LinkagePrimaryViewHolder,
            selected: Boolean,
            title: String,
            position: Int,
            size: Int
        ) {
            val tvGroup = holder.groupTitle as TextView
            tvGroup.text = title
            val color =
                ContextCompat.getColor(tvGroup.context, R.color.linkage_primary_background)
            if (selected) {
                tvGroup.setTextColor(color)
                // Selected rows invert the text and background colors of unselected rows.
                tvGroup.setBackgroundColor(Color.WHITE)
                tvGroup.setTypeface(null, Typeface.BOLD)
            } else {
                tvGroup.setTextColor(Color.WHITE)
                tvGroup.setBackgroundColor(color)
                tvGroup.setTypeface(null, Typeface.NORMAL)
            }
            if (title.length == 3) {
                tvGroup.setTextSize(13.0f)
            } else {
                tvGroup.setTextSize(14.0f)
            }
        }

        /**
         * Selection changes and taps on the left column need no extra handling here.
         */
        override fun onSelectedPositionChanged(adapter: LinkagePrimaryAdapter) {}
        override fun onItemClick(holder: LinkagePrimaryViewHolder, view: View, title: String) {}
    }

    /**
     * Inner so that onBindViewHolder can call the activity's populateCourseItem, which sets the
     * shared click listener on each card.
     */
    private inner class MuchLinkageSecondaryAdapterConfig :
        ILinkageSecondaryAdapterConfig<CourseGroupedItem.ItemInfo> {
        private var mContext: Context? = null
        override fun setContext(context: Context) {
            mContext = context
        }

        override fun getLinearLayoutId(): Int {
            return R.layout.study_adapter_major_quick_category_course
        }

        override fun getHeaderLayoutId(): Int {
            return R.layout.default_adapter_linkage_secondary_header
        }

        override fun getHeaderTextViewId(): Int {
            return R.id.secondary_header
        }

        override fun onBindViewHolder(
            holder: LinkageSecondaryViewHolder,
            item: BaseGroupedItem<CourseGroupedItem.ItemInfo>
        ) {
            populateCourseItem(holder, item)
        }

        override fun onBindHeaderViewHolder(
            holder: LinkageSecondaryHeaderViewHolder,
            item: BaseGroupedItem<CourseGroupedItem.ItemInfo>
        ) {
            // The header text is the category name that extractLinkageData stored in item.header.
            holder.getView<TextView>(R.id.secondary_header).text = item.header
        }

        /**
         * Returns 0 for the footer layout, and footer binding below does nothing.
         */
        override fun getFooterLayoutId(): Int {
            return 0
        }

        override fun onBindFooterViewHolder(
            holder: LinkageSecondaryFooterViewHolder,
            item: BaseGroupedItem<BaseGroupedItem.ItemInfo>
        ) {
        }
    }
}
