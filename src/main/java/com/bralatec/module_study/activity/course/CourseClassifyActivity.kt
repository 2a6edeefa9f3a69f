/*
 * Shows a two-level course category picker above a paged course list. Categories come from the
 * launching intent or, if that has none, from the view model's loadCourseCategory. Each parent's
 * child list then gets an extra first entry that carries the parent's own id. Picking a first-row
 * label fills the second row with that parent's children. Picking a second-row label calls
 * loadCourses, which records mCategoryId and requests a page. The courses observer drops results
 * for any other id, replaces the list on page 0, appends on later pages, and then advances mPage.
 */
package com.bralatec.module_study.activity.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.HorizontalScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.kingja.loadsir.core.LoadService
import com.bralatec.lib_base.bean.label.CommonCategoryEntity
import com.bralatec.lib_base.bean.label.CommonCategoryEntityV2
import com.bralatec.lib_base.bean.study.CourseListEntity
import com.bralatec.lib_base.util.StatusBarUtil
import com.bralatec.lib_common.base.BaseStateActivity
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.lib_common.utils.LoadSirHelper
import com.bralatec.lib_common.widget.LabelsView
import com.bralatec.module_study.R
import com.bralatec.module_study.adapter.CourseAdapter
import com.bralatec.module_study.databinding.StudyActivityCourseClassifyBinding
import com.bralatec.module_study.vm.CourseClassifyViewModel

@Deprecated("")
class CourseClassifyActivity : BaseStateActivity<StudyActivityCourseClassifyBinding, CourseClassifyViewModel>() {

    /**
     * Zero-based index of the next page to request. It is reset to 0 by a refresh and is raised
     * only after a matching response arrives.
     */
    private var mPage = 0
    /**
     * Id of the category last requested. It stays empty until the first loadCourses call, and
     * initView and the category observer check it to decide whether to start the first load.
     */
    private var mCategoryId: String = ""
    private var mCategoryIndex: Int = 0
    private var mChildIndex: Int = 0
    private var mCategoryList: List<CommonCategoryEntityV2>? = null
    private var loadSir: LoadService<*>? = null
    /**
     * Keeps the category observers from being registered twice when a retry calls
     * loadCourseCategoryAndNext again.
     */
    private var categoryObserversAdded = false

    private val mAdapter: CourseAdapter by lazy {
        CourseAdapter()
    }

    companion object {

        /**
         * Delegates to CourseClassifyActivityV4, so the returned intent comes from that class's
         * own builder. A child index of -1 becomes 0 after the shift in initParam.
         */
        fun getLaunchIntent(context: Context, categoryList : ArrayList<CommonCategoryEntityV2>? = null, checkedCategoryIndex : Int = 0, checkedCategoryChildIndex : Int = -1) : Intent {
            return CourseClassifyActivityV4.getLaunchIntent(context, categoryList, checkedCategoryIndex, checkedCategoryChildIndex)
        }
    }

    override fun layoutId(): Int {
        return R.layout.study_activity_course_classify
    }

    override fun getLoadingUiRoot(): View {
        return binding.layoutContentContainer
    }

    override fun onPageErrorRetryClick() {
        super.onPageErrorRetryClick()

        // A page-level error only comes from the category request, so retry fetches the categories
        // again.
        loadCourseCategoryAndNext()
    }

    override fun initParam() {
        mCategoryIndex = intent.getIntExtra("category_index", 0)
        // Shifted by one because an "all" entry is inserted at the head of each child list
        mChildIndex = intent.getIntExtra("child_index", -1) + 1
        // Any extra that is not a List leaves mCategoryList null, and initData then fetches the
        // categories instead.
        mCategoryList = if (intent.getSerializableExtra("category_list") is List<*>) {
            intent.getSerializableExtra("category_list") as List<CommonCategoryEntityV2>
        } else null
        addAllCategory()
    }

    /**
     * Inserts the "all" entry in place, with the parent's id as its id, so choosing it loads
     * courses for the whole parent. Call it only once per fetched list, because each call inserts
     * another entry.
     */
    private fun addAllCategory() {
        mCategoryList?.forEach {
            val categoryEntity = CommonCategoryEntity("全部分类", "")
            categoryEntity.id = it.id
            it.children.add(0, categoryEntity)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        StatusBarUtil.setStatusBarTextColor(window, false)
        initCategory()
        loadSir = LoadSirHelper.inject(binding.smartRefreshLayout)
        binding.rvCourse.adapter = mAdapter
        binding.rvCourse.layoutManager = LinearLayoutManager(this)
        mAdapter.setOnItemClickListener { _, _, position ->
            RouterStudy.navigateCourseDetailPage(mAdapter.getItem(position).id, 54, true)
        }
        binding.smartRefreshLayout.setOnRefreshListener {
            loadCourses(mCategoryId, false, isRefresh = true)
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            loadCourses(mCategoryId, false, isRefresh = false)
        }
        // Indexes are not bounds-checked, so they must fit the list. For example, category_index 2
        // and child_index 1 select list[2].children[2], because the child index was shifted to 2.
        if (TextUtils.isEmpty(mCategoryId)) {
            mCategoryList?.let {
                if (it.isNotEmpty()) {
                    val entity = it[mCategoryIndex].children[mChildIndex]
                    loadCourses(entity.id)
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // Categories passed through the intent were already handled in initParam and initView.
        if (mCategoryList == null) {
            loadCourseCategoryAndNext()
        }
    }

    private fun loadCourseCategoryAndNext() {
        showPageLoading(null)

        if (!categoryObserversAdded) {
            categoryObserversAdded = true
            // Runs the same steps as initParam and initView, but on server data.
            viewModel.getCourseCategorySuccessNotifier().observe(this) {
                mCategoryList = it
                addAllCategory()

                initCategory()
                if (TextUtils.isEmpty(mCategoryId)) {
                    mCategoryList?.let {
                        if (it.isNotEmpty()) {
                            val entity = it[mCategoryIndex].children[mChildIndex]
                            loadCourses(entity.id)
                        }
                    }
                }
            }

            viewModel.courseCategoryFailureNotifier.observe(this) {
                showPageError(null, null)
            }
        }

        viewModel.loadCourseCategory(0, 100)
    }

    override fun initViewObservable() {
        viewModel.coursesSuccessNotifier.observe(this) {
            binding.smartRefreshLayout.closeHeaderOrFooter()
            // Drops a late response for a category the user has already moved away from. For
            // example, tapping A and then B, with A's reply arriving last, leaves B's list as it
            // is.
            if (mCategoryId == it.first) {
                val data = it.second as CourseListEntity
                // The first page starts a fresh list, so it sets the total count, clears the old
                // items and scrolls to the top.
                if (mPage == 0) {
                    setCount(data.totalCount)
                    mAdapter.data.clear()
                    binding.rvCourse.scrollToPosition(0)
                }
                data.list?.let { list ->
                    mAdapter.data.addAll(list)
                }
                mAdapter.notifyDataSetChanged()

                // The empty or content state is decided only on the first page. A later page that
                // returns nothing leaves the current view unchanged.
                if (mPage == 0) {
                    if (mAdapter.data.isNotEmpty()) {
                        LoadSirHelper.showContent(loadSir)
                    } else {
                        LoadSirHelper.showEmpty(loadSir)
                    }
                }

                mPage++
            }
        }
        viewModel.coursesFailureNotifier.observe(this) {
            binding.smartRefreshLayout.closeHeaderOrFooter()
            // Retry uses the default arguments, so it restarts at page 0 with the loading view
            // shown.
            LoadSirHelper.showError(loadSir) {
                loadCourses(mCategoryId)
            }
        }
    }

    private fun initCategory() {
        // Called before the list is available too, so the loading or error state is cleared even
        // when there is nothing to show.
        showPageContent()

        if (mCategoryList == null) {
            return
        }

        // Rebuilds the second row from the selected parent's children, including the inserted
        // "all" entry.
        binding.labelsClassify1.setOnLabelSelectChangeListener { _, data, isSelected, _ ->
            if (isSelected) {
                setChildrenCategory((data as? CommonCategoryEntityV2)?.children)
            }
        }

        binding.labelsClassify1.setLabels(
            mCategoryList,
            object : LabelsView.LabelTextProvider<CommonCategoryEntityV2> {
                override fun getLabelText(label: View?, position: Int, data: CommonCategoryEntityV2?): CharSequence {
                    return data?.name ?: ""
                }

                override fun getLabelUrl(label: View?, position: Int, data: CommonCategoryEntityV2?): String {
                    return ""
                }
            }
        )

        binding.labelsClassify1.setSelects(mCategoryIndex)
        binding.labelsClassify2.setSelects(mChildIndex)

        binding.labelsClassify2.setOnLabelSelectChangeListener { _, data, isSelected, _ ->
            if (isSelected) {
                val entity = data as CommonCategoryEntity
                loadCourses(entity.id)
            }
        }

        // Deferred with post so the labels are laid out and their x and width are known before
        // centring.
        binding.labelsClassify1.post {
            if (binding.labelsClassify1.childCount != 0) {
                scrollToCentre(
                    binding.hsView1,
                    binding.labelsClassify1,
                    binding.labelsClassify1.selectLabels[0]
                )
            }
        }
    }

    private fun setChildrenCategory(children : List<CommonCategoryEntity>?) {
        binding.labelsClassify2.setLabels(children, object : LabelsView.LabelTextProvider<CommonCategoryEntity> {
            override fun getLabelText(label: View?, position: Int, data: CommonCategoryEntity?): CharSequence {
                return data?.name ?: ""
            }

            override fun getLabelUrl(label: View?, position: Int, data: CommonCategoryEntity?): String {
                return ""
            }
        })
        // Same deferred centring as the first row, using the second row's first selected index.
        binding.labelsClassify2.post {
            if (binding.labelsClassify2.childCount != 0) {
                scrollToCentre(
                    binding.hsView2,
                    binding.labelsClassify2,
                    binding.labelsClassify2.selectLabels[0]
                )
            }
        }
    }

    /**
     * isRefresh resets paging to 0. isFirst controls the full loading view, and pull-to-refresh
     * and load-more pass false so only the refresh layout's own indicator shows. For example,
     * after two pages, load-more requests page 2 with 20 items.
     */
    private fun loadCourses(categoryId: String, isFirst: Boolean = true, isRefresh : Boolean = true) {
        if (isRefresh) {
            mPage = 0
        }
        if (mPage == 0 && isFirst) {
            LoadSirHelper.showLoading(loadSir)
        }
        mCategoryId = categoryId
        viewModel.loadSecondCategoryCourses(categoryId, mPage, 20)
    }

    private fun setCount(count : Int) {
        binding.tvNumber.text = "共${count}个课程"
    }

    /**
     * Scrolls so the child's centre meets the scroll view's centre: x = child.x − (hs.width/2 −
     * child.width/2). With a width of 400 and a child at 500 that is 100 wide, the result is 500 −
     * 150 = 350. A position past the last child is ignored.
     */
    private fun scrollToCentre(hs: HorizontalScrollView, view: LabelsView, position : Int) {
        if (position < view.childCount) {
            val child = view.getChildAt(position)
            hs.scrollTo(
                (child.x - (hs.width / 2 - child.width / 2)).toInt(),
                0
            )
        }
    }

}
