/*
 * Builds one tab per first category, giving each tab a view id equal to its list index plus one;
 * checking a tab loads that category's courses through CourseClassifyViewModel. Course results
 * feed a linkage view: a left list of sub-category titles linked to a right list of header and
 * course rows, built from CourseGroupedItem values. currentCategoryId ties each result to the
 * latest request. childIndex, the sub-category to open, is used once and then cleared. The load
 * and failure notifiers switch the page between loading, content, empty and error states.
 */
package com.bralatec.module_study.activity.course

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bralatec.lib_base.bean.label.CommonCategoryEntityV2
import com.bralatec.lib_base.bean.study.CategoryCourseEntity
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_common.base.BaseStateActivity
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.lib_common.utils.format
import com.bralatec.module_study.R
import com.bralatec.module_study.databinding.StudyActivityCourseClassifyV3Binding
import com.bralatec.module_study.helper.linkrv.CourseGroupedItem
import com.bralatec.module_study.vm.CourseClassifyViewModel
import com.kunminx.linkage.adapter.LinkagePrimaryAdapter
import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder
import com.kunminx.linkage.bean.BaseGroupedItem
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig
import java.io.Serializable

/**
 * Course categories: the first categories as tabs; the chosen one's courses grouped by
 * sub-category, the groups listed on the left. Categories handed in are shown as they are, else
 * they are loaded; a course opens its detail page.
 */
class CourseClassifyActivityV4 : BaseStateActivity<StudyActivityCourseClassifyV3Binding, CourseClassifyViewModel>() {

    /**
     * Null until the categories arrive from the intent or from the view model; the tab listener
     * and showCategories rely on it being set by then.
     */
    private var categories: List<CommonCategoryEntityV2>? = null
    private var categoryIndex = 0
    /**
     * Sub-category to select on the first course display; -1 means none, which selects the first
     * group.
     */
    private var childIndex = -1
    /**
     * Id of the category whose courses were last requested; replies for any other id are dropped.
     */
    private var currentCategoryId = ""

    override fun layoutId() = R.layout.study_activity_course_classify_v3

    override fun getLoadingUiRoot(): View = binding.layoutLoadingContainer

    @Suppress("UNCHECKED_CAST")
    override fun initParam() {
        categoryIndex = intent.getIntExtra("category_index", 0)
        childIndex = intent.getIntExtra("child_index", -1)
        // A missing extra, or one that is not a list, yields null, which makes initView load the
        // categories.
        categories = intent.getSerializableExtra("category_list") as? List<CommonCategoryEntityV2>
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivNavBack.setOnClickListener { finish() }
        binding.ivSearch.setOnClickListener { RouteCenter.navigate("/study/course-search") }
        binding.rgCourseCategory.isLoadDescendantView = true
        binding.rgCourseCategory.setOnCheckedChangeListener { _, checkedId, oldCheckedId ->
            if (checkedId != oldCheckedId) loadCourses(categories!![checkedId - 1].id)
        }
        if (categories == null) loadCategories() else showCategories()
    }

    override fun initViewObservable() {
        viewModel.courseCategorySuccessNotifier.observe(this) {
            categories = it
            showCategories()
        }
        viewModel.courseCategoryFailureNotifier.observe(this) { showPageError(it.message) }
        viewModel.categoryCourseSuccessNotifier.observe(this) {
            // A slow reply for a tab the user has already left is ignored, e.g. switching from A
            // to B before A's courses arrive shows only B's courses.
            if (it.first == currentCategoryId) {
                showPageContent()
                showCourses(it.second)
            }
        }
        viewModel.categoryCourseFailureNotifier.observe(this) { showPageError(it.message) }
    }

    override fun onPageErrorRetryClick() {
        // Retries whichever stage failed: the category list if it never arrived, otherwise the
        // current category's courses.
        if (categories == null) loadCategories() else loadCourses(currentCategoryId)
    }

    private fun loadCategories() {
        showPageLoading()
        viewModel.loadAllCourseCategory()
    }

    private fun showCategories() {
        val container = binding.layoutCategoryContainer
        container.removeAllViews()
        categories!!.forEachIndexed { index, category ->
            val tab = layoutInflater.inflate(R.layout.layout_item_course_category_tab_v2, container, false) as ViewGroup
            // Ids start at 1 for the first tab and are read back in the checked-change listener.
            tab.id = index + 1
            (tab.getChildAt(0) as TextView).text = category.name ?: category.nameEn
            container.addView(tab)
        }
        if (container.childCount > 0) {
            // Checking a tab goes through the listener, which loads its courses; an index outside
            // the list checks the first tab.
            binding.rgCourseCategory.check(if (categoryIndex in categories!!.indices) categoryIndex + 1 else 1)
        } else {
            // With no categories there are no tabs and no course load.
            showPageEmpty()
        }
    }

    private fun loadCourses(categoryId: String) {
        currentCategoryId = categoryId
        showPageLoading()
        viewModel.loadAllFirstCategoryCourses(categoryId)
    }

    /** Sub-categories without courses are left out; the one handed in is chosen the first time. */
    private fun showCourses(all: List<CategoryCourseEntity>) {
        // Two courses in a sub-category give three items: a header flagged isHeader, then two
        // course rows, all carrying the sub-category name as header.
        val items = ArrayList<CourseGroupedItem>()
        for (category in all) {
            category.courseList.orEmpty().forEachIndexed { i, course ->
                val info = CourseGroupedItem.ItemInfo(category.name, category.name, course)
                if (i == 0) items.add(CourseGroupedItem(info).apply { isHeader = true; header = category.name })
                items.add(CourseGroupedItem(info).apply { header = category.name })
            }
        }
        if (items.isEmpty()) showPageEmpty()
        // -1 becomes 0, the first group; the reset makes every later tab open at the first group.
        val selected = maxOf(childIndex, 0)
        childIndex = -1
        binding.linkageRecyclerView.initialize(items, primaryConfig, secondaryConfig, selected)
    }

    private fun bindCourse(holder: LinkageSecondaryViewHolder, course: CourseEntity) {
        holder.getView<ImageView>(R.id.ivImage).load(course.cover, R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder, R.mipmap.common_video_placeholder, false)
        holder.setText(R.id.tvName, course.name)
            .setText(R.id.tvHour, "${course.courseStatistic.periodCount}课时")
            .setText(R.id.tvPrice, "¥" + course.price.format())
        holder.itemView.setOnClickListener { RouterStudy.navigateCourseDetailPage(course.id, 54, true) }
    }

    private val primaryConfig = object : ILinkagePrimaryAdapterConfig {
        override fun setContext(context: Context) {}
        override fun setAdapter(adapter: LinkagePrimaryAdapter) {}
        override fun getLayoutId() = R.layout.default_adapter_linkage_primary_v3
        override fun getGroupTitleViewId() = R.id.tv_group
        override fun getRootViewId() = R.id.layout_group
        override fun onItemClick(holder: LinkagePrimaryViewHolder, view: View, title: String) {}
        override fun onSelectedPositionChanged(adapter: LinkagePrimaryAdapter) {}
        // Only the selected group title is bold and shows the mark view.
        override fun onBindViewHolder(holder: LinkagePrimaryViewHolder, selected: Boolean, title: String, position: Int, size: Int) {
            (holder.groupTitle as TextView).text = title
            (holder.groupTitle as TextView).setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
            holder.getView<View>(R.id.mark_view).visibility = if (selected) View.VISIBLE else View.GONE
        }
    }

    private val secondaryConfig = object : ILinkageSecondaryAdapterConfig<CourseGroupedItem.ItemInfo> {
        override fun setContext(context: Context) {}
        override fun getLinearLayoutId() = R.layout.study_adapter_course
        override fun getHeaderLayoutId() = R.layout.default_adapter_linkage_secondary_header
        override fun getFooterLayoutId() = 0
        override fun getHeaderTextViewId() = R.id.secondary_header
        override fun onBindViewHolder(holder: LinkageSecondaryViewHolder, item: BaseGroupedItem<CourseGroupedItem.ItemInfo>) {
            // Rows without a course are left unbound.
            item.info.courseEntity?.let { bindCourse(holder, it) }
        }
        override fun onBindHeaderViewHolder(holder: LinkageSecondaryHeaderViewHolder, item: BaseGroupedItem<CourseGroupedItem.ItemInfo>) {
            // Header text comes from the item's header, which is the sub-category name.
            holder.getView<TextView>(R.id.secondary_header).text = item.header
        }
        override fun onBindFooterViewHolder(holder: LinkageSecondaryFooterViewHolder, item: BaseGroupedItem<BaseGroupedItem.ItemInfo>) {}
    }

    companion object {
        /**
         * categoryList must be an ArrayList so it can go into the intent as a Serializable;
         * leaving it null makes the page load the categories itself. The two indices default to
         * the first category and no chosen sub-category.
         */
        fun getLaunchIntent(context: Context, categoryList: ArrayList<CommonCategoryEntityV2>? = null,
                            checkedCategoryIndex: Int = 0, checkedCategoryChildIndex: Int = -1): Intent {
            val intent = Intent(context, CourseClassifyActivityV4::class.java)
            categoryList?.let { intent.putExtra("category_list", it as Serializable) }
            intent.putExtra("category_index", checkedCategoryIndex)
            intent.putExtra("child_index", checkedCategoryChildIndex)
            return intent
        }
    }
}
