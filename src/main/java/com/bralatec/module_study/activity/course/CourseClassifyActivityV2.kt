/*
 * Shows courses grouped by category: a horizontal row of labels picks a first-level category, and
 * a linked two-pane list shows its groups on the left and their courses on the right. The category
 * list comes from the launch intent or, when absent, is fetched through the view model, after
 * which initCategory builds the label row. Selecting a label asks the view model for that
 * category's courses. Replies arrive through an observer, are cached by category id, and are drawn
 * only if they belong to the most recently chosen category. Drawing flattens the reply into header
 * and course rows and rebuilds the linkage list with fresh adapter configs.
 */
package com.bralatec.module_study.activity.course

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.kingja.loadsir.core.LoadService
import com.kunminx.linkage.adapter.LinkagePrimaryAdapter
import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder
import com.kunminx.linkage.bean.BaseGroupedItem
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig
import com.bralatec.lib_base.bean.label.CommonCategoryEntityV2
import com.bralatec.lib_base.bean.study.CategoryCourseEntity
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_base.util.StatusBarUtil
import com.bralatec.lib_base.util.StringUtil
import com.bralatec.lib_common.base.BaseStateActivity
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.lib_common.utils.format
import com.bralatec.lib_common.utils.LoadSirHelper
import com.bralatec.lib_common.utils.SpanUtil
import com.bralatec.lib_common.widget.LabelsView
import com.bralatec.lib_common.widget.StarBar
import com.bralatec.module_study.R
import com.bralatec.module_study.databinding.StudyActivityCourseClassifyV2Binding
import com.bralatec.module_study.helper.linkrv.CourseGroupedItem
import com.bralatec.module_study.vm.CourseClassifyViewModel

import java.util.ArrayList
import java.util.HashMap

/**
 * 课程分类V2
 */
@Deprecated("")
class CourseClassifyActivityV2 : BaseStateActivity<StudyActivityCourseClassifyV2Binding, CourseClassifyViewModel>() {

    companion object {
        /**
         * Builds the start intent. The category list is put only when given, so a null list makes
         * the screen fetch categories itself. The child index defaults to -1 here, while initParam
         * falls back to 0 only when the extra is missing entirely.
         */
        fun getLaunchIntent(
            context: Context,
            categoryList: ArrayList<CommonCategoryEntityV2>? = null,
            checkedCategoryIndex: Int = 0,
            checkedCategoryChildIndex: Int = -1
        ): Intent {
            val intent = Intent(context, CourseClassifyActivityV2::class.java)
            if (categoryList != null) {
                intent.putExtra("category_list", categoryList)
            }
            intent.putExtra("category_index", checkedCategoryIndex)
            intent.putExtra("child_index", checkedCategoryChildIndex)
            return intent
        }
    }

    private var mCourseCategoryList: List<CommonCategoryEntityV2>? = null
    /**
     * Optional LoadSir service for the course area; when it is null, the base class loading view
     * is used instead.
     */
    private var mCourseLoadHelper: LoadService<*>? = null

    private var mFirstCategoryIndex = 0
    /**
     * Index of the left-pane entry to select, used only for the first course list drawn.
     */
    private var mSecondCategoryIndex = 0
    /**
     * Id of the latest chosen first-level category. Only a reply for this id is drawn, so a slow
     * reply for an earlier tap is cached but not shown.
     */
    private var mCurrentFirstCategoryId = ""
    /**
     * Stays true until the first course reply for the current category is drawn, so
     * populateLinkageData uses mSecondCategoryIndex once and -1 afterwards.
     */
    private var mIsInitialLoadData = true
    /**
     * Keeps the category observers from being registered again on each retry, which would
     * otherwise run initCategory once per registration.
     */
    private var mCategoryObserversAdded = false
    /**
     * Course lists keyed by first-level category id, filled by every successful reply. No code
     * here removes entries, so a revisited category is drawn from memory for the rest of the
     * activity's life.
     */
    private val mCourseCache = HashMap<String, List<CategoryCourseEntity>>()

    override fun layoutId(): Int {
        return R.layout.study_activity_course_classify_v2
    }

    override fun getLoadingUiRoot(): View? {
        // Area that the base class covers with its loading, error and content states.
        return binding.layoutLoadingContainer
    }

    override fun onPageErrorRetryClick() {
        super.onPageErrorRetryClick()
        // After the base class handles the retry, the category request starts over.
        loadCourseCategoryAndNext()
    }

    override fun initParam() {
        mFirstCategoryIndex = intent.getIntExtra("category_index", 0)
        mSecondCategoryIndex = intent.getIntExtra("child_index", 0)
        val readSerializableExtra = intent.getSerializableExtra("category_list")
        // Anything other than a List, including a missing extra, leaves the list null, which
        // initCategory treats as a signal to fetch categories from the view model.
        mCourseCategoryList = if (readSerializableExtra is List<*>) readSerializableExtra as List<CommonCategoryEntityV2> else null

        adjustCourseCategory()
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        StatusBarUtil.setStatusBarTextColor(window, true)

        binding.ivNavBack.setOnClickListener { finish() }

        // The linkage view is prepared before initCategory, since a category selected there may
        // lead to course data being drawn into it.
        initLinkageView()
        initCategory()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the scroll listener added in initLinkageView.
        clearLinkageView()
    }

    private fun loadCourseCategoryAndNext() {

        // Covers the page while categories load; the success observer replaces this with content
        // via initCategory, the failure observer with the error page.
        showPageLoading(null)

        if (!mCategoryObserversAdded) {
            mCategoryObserversAdded = true
            // On success the list is stored and initCategory runs again, now past its null check,
            // to build the labels.
            viewModel.courseCategorySuccessNotifier.observe(this) {
                mCourseCategoryList = it

                adjustCourseCategory()
                initCategory()
            }
            viewModel.courseCategoryFailureNotifier.observe(this) {
                showPageError(null, null)
            }
        }
        viewModel.loadAllCourseCategory()
    }

    override fun initViewObservable() {
        this.viewModel.categoryCourseSuccessNotifier.observe(this) { tuple ->

            val fetchCategoryId = tuple.first

            // Cached before the id check, so a reply for a category the user has already left is
            // still reused when they return to it.
            mCourseCache[fetchCategoryId] = tuple.second

            if(mCurrentFirstCategoryId == fetchCategoryId) {
                dismissLoading()
                populateCourses(tuple.second)

                if(mIsInitialLoadData) {
                    mIsInitialLoadData = false
                }
            }
        }
        // A failure only hides the loading indicator. Nothing is cached, so choosing the category
        // again sends a new request.
        this.viewModel.categoryCourseFailureNotifier.observe(this) { ex: BusinessErrorException? ->
            dismissLoading()
        }
    }

    private fun populateCourses(all: List<CategoryCourseEntity>) {
        populateLinkageData(all)
    }

    private fun clearLinkageView() {
        val linkageRecyclerView = binding.linkageRecyclerView

        linkageRecyclerView.rvSecondary.clearOnScrollListeners()
    }

    private fun initLinkageView() {
        val linkageRecyclerView = binding.linkageRecyclerView

        linkageRecyclerView.rvSecondary.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        })
        linkageRecyclerView.setScrollSmoothly(false)
    }

    private fun populateLinkageData(all: List<CategoryCourseEntity>) {
        val linkageRecyclerView = binding.linkageRecyclerView

        //二级列表（右）
        val secondaryAdapterConfig = MuchLinkageSecondaryAdapterConfig()
        // New configs are built on each draw and given this activity's context before initialize
        // receives them.
        secondaryAdapterConfig.setContext(activity)

        val primaryAdapterConfig = MuchLinkagePrimaryAdapterConfig()
        primaryAdapterConfig.setContext(activity)

        val groupedItems = extractLinkageData(all)

        //精确选中对应分类
        val initSelectIndex = if(mIsInitialLoadData) mSecondCategoryIndex else -1

        // initialize replaces the whole list. The select index is mSecondCategoryIndex on the
        // first draw only; for example, launching with child index 2 selects entry 2 once, and
        // later category taps pass -1.
        linkageRecyclerView.initialize(
            groupedItems,  //总数据
            primaryAdapterConfig,  //一级列表适配器配置类
            secondaryAdapterConfig,  //二级列表适配器配置类
            initSelectIndex
        ) //初始选中项
    }

    /**
     * Flattens categories into the row list the linkage view expects: each non-empty category
     * yields one header row, then one row per course, all carrying the category name. Example: A
     * with two courses, B with none and C with one give A-header, A1, A2, C-header, C1, which is
     * five rows; B is skipped.
     */
    private fun extractLinkageData(all: List<CategoryCourseEntity>): List<CourseGroupedItem> {

        val courseGroupedItems = mutableListOf<CourseGroupedItem>()

        for (i in all.indices) {
            val category: CategoryCourseEntity = all.get(i)
            val name: String = category.name
            val courseList = category.courseList
            // A null or empty course list is skipped, so no header appears without courses under
            // it.
            if (courseList == null || courseList.size <= 0) {
                continue
            }

            for (j in courseList.indices) {
                val info = courseList.get(j)
                // The header row also carries the first course, because ItemInfo is built with a
                // course in both cases.
                if (j == 0) {
                    val groupedItem = CourseGroupedItem(
                        CourseGroupedItem.ItemInfo(
                            name,
                            name,
                            info
                        )
                    )
                    groupedItem.isHeader = true

                    groupedItem.header = name

                    courseGroupedItems.add(groupedItem)
                }
                val groupedItem = CourseGroupedItem(
                    CourseGroupedItem.ItemInfo(
                        name,
                        name,
                        info
                    )
                )
                groupedItem.isHeader = false

                groupedItem.header = name

                courseGroupedItems.add(groupedItem)
            }
        }
        return courseGroupedItems
    }

    private fun adjustCourseCategory() {
    }

    private fun initCategory() {

        // Without categories the page loads them first; the success observer calls this method
        // again once they arrive.
        if (mCourseCategoryList == null) {
            loadCourseCategoryAndNext()
            return;
        }

        showPageContent()

        // The listener is set before setLabels and setSelects, so a selection change reported
        // during those calls already loads courses. Only selections, not deselections, start a
        // load.
        binding.labelsClassify1.setOnLabelSelectChangeListener { _, label, isSelect, position ->
            run {
                //单击去获取课程数据
                if (isSelect && label != null) {
                    val id = (label as CommonCategoryEntityV2).id
                    // Passing true for smoothScroll makes a loading indicator appear when the
                    // category is not cached.
                    loadFirstCategoryCourses(id, true, false)
                }
            }
        }
        binding.labelsClassify1.setLabels(mCourseCategoryList, object : LabelsView.LabelTextProvider<CommonCategoryEntityV2> {
            override fun getLabelText(label: TextView?, position: Int, data: CommonCategoryEntityV2?): CharSequence? {
                return data?.name
            }
        }, -1)
        //跳转页面，并选中一级分类
        binding.labelsClassify1.setSelects(mFirstCategoryIndex)

        //将选中的一级分类滚动到中间
        binding.labelsClassify1.post {
            // Posted so it runs after layout, when label positions and widths are known. The first
            // selected label is centred, and the child count check skips this when no labels were
            // added.
            if (binding.labelsClassify1.childCount != 0) {
                scrollToCentre(
                    binding.hsView1,
                    binding.labelsClassify1,
                    binding.labelsClassify1.selectLabels[0]
                )
            }
        }
    }

    /**
     * The indicator is shown only when smoothScroll is true. On a cache miss,
     * mCurrentFirstCategoryId must be set before the request so the reply observer treats the
     * reply as current.
     */
    private fun loadFirstCategoryCourses(firstCategoryId: String, smoothScroll: Boolean = true, fromRefresh: Boolean = true) {

        // A cached category is drawn at once, with no request and no loading indicator, and
        // becomes the category whose response may be drawn.
        val categoryCourseEntities = this.mCourseCache.get(firstCategoryId)
        if(categoryCourseEntities != null) {
            mCurrentFirstCategoryId = firstCategoryId
            dismissLoading()
            populateCourses(categoryCourseEntities)
            return;
        }

        if(smoothScroll) {
            val loadHelper = mCourseLoadHelper
            if (loadHelper != null) {
                LoadSirHelper.showLoading(loadHelper)
            } else {
                showLoading(null)
            }
        }

        // Set before the request so the reply, matched in initViewObservable, is drawn; an earlier
        // category's late reply is then only cached.
        mCurrentFirstCategoryId = firstCategoryId

        viewModel.loadAllFirstCategoryCourses(firstCategoryId)
    }

    /**
     * Scrolls so the label's centre sits at the centre of the scroll view: x = label left − (view
     * width/2 − label width/2). Example: a label at x 400 that is 100 wide, in a view 360 wide,
     * gives 400 − (180 − 50) = 270.
     */
    private fun scrollToCentre(scrollView: HorizontalScrollView, labelsView: LabelsView, pos: Int) {
        if (pos <= labelsView.childCount) {
            val itemView: View = labelsView.getChildAt(pos)
            val x = (itemView.x - (scrollView.width / 2 - itemView.width / 2)).toInt()
            scrollView.scrollTo(x, 0)
        }
    }

    private fun navigateCourseDetail(course: CourseEntity) {
        // Opens the course detail page through the router, passing the course id.
        RouterStudy.navigateCourseDetailPage(course.id, 54, true)
    }

    /**
     * One listener shared by all course rows. The course comes from the view tag set in
     * populateCourseItem, and AntiShakeHelper drops taps that follow each other too closely.
     */
    private val mCourseClickListener = object: View.OnClickListener {
        override fun onClick(v: View?) {

            val tag = v?.tag
            if(tag is CourseEntity) {
                if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                    return
                }
                navigateCourseDetail(tag)
            }
        }
    }

    private fun populateCourseItem(holder: LinkageSecondaryViewHolder, item: BaseGroupedItem<CourseGroupedItem.ItemInfo>) {

        val courseEntity = item.info.courseEntity
        // Rows without a course entity are left as they were bound before.
        if(courseEntity == null) {
            return
        }

        populateCourseItem(holder, courseEntity)
    }

    private fun populateCourseItem(holder: LinkageSecondaryViewHolder, courseEntity: CourseEntity) {

        // Tag and listener are set on every bind because row views are recycled between courses.
        holder.itemView.tag =  courseEntity
        holder.itemView.setOnClickListener(mCourseClickListener)

        val ivImage = holder.getView<ImageView>(R.id.ivImage)
        ivImage.load(
            courseEntity.cover,
            R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder,
            false
        )
        val startBar = holder.getView<StarBar>(R.id.startBar)
        startBar.setStarMark(courseEntity.degreeOfDifficulty.toFloat())
        // The struck-through original price is hidden when it is not above the selling price: 99
        // against 99 is hidden, while 199 against 99 is shown crossed out. The hour and learner
        // counts get their unit text appended.
        holder.setGone(R.id.tvLabel, true)
            .setText(R.id.tvLabel, courseEntity.labelsText)
            .setText(R.id.tvName, courseEntity.name)
            .setText(R.id.tvHour, courseEntity.courseStatistic.periodCount.toString() + "课时")
            .setText(
                R.id.tvNumber,
                StringUtil.getCommentNum(courseEntity.courseStatistic.applyCount) + "人已学"
            )
            .setText(
                R.id.tvOriginalPrice,
                SpanUtil.getStrikethroughText("原价:¥" + courseEntity.originalPrice.format())
            )
            .setGone(R.id.tvOriginalPrice, (courseEntity.originalPrice <= courseEntity.price))
            .setText(
                R.id.tvPrice,
                SpanUtil.getAbsoluteSizeText("¥" + courseEntity.price.format(), 12, 0, 1)
            )
    }

    /**
     * Right-pane config: course rows use study_adapter_course, and group headers show the row's
     * header text, which extractLinkageData set to the category name.
     */
    private inner class MuchLinkageSecondaryAdapterConfig : ILinkageSecondaryAdapterConfig<CourseGroupedItem.ItemInfo> {
        //子列配置类
        private var mContext: Context? = null
        override fun setContext(context: Context) {
            mContext = context
        }

        override fun getLinearLayoutId(): Int {
            return R.layout.study_adapter_course
        }

        override fun getHeaderLayoutId(): Int {
            return R.layout.default_adapter_linkage_secondary_header
        }

        override fun getHeaderTextViewId(): Int {
            return R.id.secondary_header
        }

        override fun onBindViewHolder(holder: LinkageSecondaryViewHolder, item: BaseGroupedItem<CourseGroupedItem.ItemInfo>) {
            populateCourseItem(holder, item)
        }

        override fun onBindHeaderViewHolder(holder: LinkageSecondaryHeaderViewHolder, item: BaseGroupedItem<CourseGroupedItem.ItemInfo>) {
            holder.getView<TextView>(R.id.secondary_header).text = item.header
        }

        override fun getFooterLayoutId(): Int {
            // Returns 0 as the footer layout id, and the footer binder below is empty.
            return 0
        }

        override fun onBindFooterViewHolder(holder: LinkageSecondaryFooterViewHolder, item: BaseGroupedItem<BaseGroupedItem.ItemInfo>) {
        }
    }

    /**
     * Left-pane config that uses the library's default group layout and its title and root view
     * ids.
     */
    private class MuchLinkagePrimaryAdapterConfig : ILinkagePrimaryAdapterConfig {
        private var mLinkagePrimaryAdapter: LinkagePrimaryAdapter? = null
        private var mContext: Context? = null
        override fun setContext(context: Context) {
            mContext = context
        }

        override fun setAdapter(adapter: LinkagePrimaryAdapter) {
            mLinkagePrimaryAdapter = adapter
        }

        override fun getLayoutId(): Int {
            //采用默认提供的通用布局
            return R.layout.default_adapter_linkage_primary_v3
        }

        override fun getGroupTitleViewId(): Int {
            //对应默认提供的通用布局中的标题控件
            return R.id.tv_group
        }

        override fun getRootViewId(): Int {
            //对应默认提供的通用布局中的根布局控件
            return R.id.layout_group
        }

        /**
         * 对 holder 的局部修改可以在此处进行
         *
         * @param selected 当前的 view 是否是选中状态的 view
         */
        override fun onBindViewHolder(holder: LinkagePrimaryViewHolder, selected: Boolean, title: String, position: Int, size: Int) {
            val context = holder.groupTitle.context
            val tvTitle = holder.groupTitle as TextView
            tvTitle.text = title
            // Selected and unselected entries swap colours: a selected entry has a white
            // background with text in the linkage colour, in bold, and the others get the reverse
            // in normal weight.
            val unselectedColor =
                ContextCompat.getColor(context, R.color.linkage_primary_background)
            if (selected) {
                tvTitle.setTextColor(unselectedColor)
                tvTitle.setBackgroundColor(Color.WHITE)
                tvTitle.setTypeface(null, Typeface.BOLD)
            } else {
                tvTitle.setTextColor(Color.WHITE)
                tvTitle.setBackgroundColor(unselectedColor)
                tvTitle.setTypeface(null, Typeface.NORMAL)
            }

            // Titles exactly three characters long get 13sp; all others get 14sp.
            if(title.length == 3) {
                tvTitle.textSize = 13f
            } else {
                tvTitle.textSize = 14f
            }
        }

        override fun onItemClick(holder: LinkagePrimaryViewHolder, view: View, title: String) {
        }

        override fun onSelectedPositionChanged(adapter: LinkagePrimaryAdapter) {
        }
    }
}
