/*
 * Shows a camp screen: it loads camp labels under page-level loading and error states, picks a
 * default label from the launch extras, and for the selected label shows its names, image and
 * course list. The course list has its own status service over rvCampCourses, separate from the
 * page state rooted at getLoadingUiRoot. Courses are cached per label in the view model, and
 * loadTargetCourses serves from that cache when it can. A payment-finish event clears the current
 * label's cache and reloads. Buy clicks either open course detail or prepare an order first.
 */
package com.bralatec.module_study.activity.camp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.BarUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.core.LoadService
import com.bralatec.lib_base.bean.label.LabelEntity
import com.bralatec.lib_base.bean.oral.OralCampCourseEntity
import com.bralatec.lib_base.bean.oral.OralCampLabelEntity
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_common.base.BaseStateActivity
import com.bralatec.lib_common.base.LoadServiceProvider
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.lib_common.utils.LoadSirHelper
import com.bralatec.lib_common.widget.FixedLinearLayoutManager
import com.bralatec.lib_common.widget.LabelsView
import com.bralatec.module_study.R
import com.bralatec.module_study.databinding.ActivityOralCamp3Binding
import com.bralatec.module_study.vm.OralCampViewModel

@Deprecated(message = "不用")
class OralCampActivity31 : BaseStateActivity<ActivityOralCamp3Binding, OralCampViewModel>() {

    /**
     * Wraps the status service over the course list; stays null until initView runs, which is why
     * every use goes through a safe call.
     */
    private var courseStatusLoadServiceProvider: CourseStatusLoadServiceProvider? = null

    override fun layoutId(): Int {
        return R.layout.activity_oral_camp_3
    }

    override fun getLoadingUiRoot(): View? {
        return binding.layoutContentContainer
    }

    /**
     * Used only when no label id extra is present or the id is not found among the labels.
     */
    private var defaultSelectedLabelIndex: Int = 0
    /**
     * Set only in onCampLabelChanged. It picks the label to reload after payment or on retry, and
     * lets late course responses for other labels be discarded.
     */
    private var currentLabel: OralCampLabelEntity? = null
    private var defaultSelectedLabelId: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, false)

        defaultSelectedLabelIndex = intent.getIntExtra(KEY_SELECTED_LABEL_INDEX, 0)
        defaultSelectedLabelId = intent.getStringExtra(KEY_SELECTED_LABEL_ID)

        // Created before loadCampLabels, so course loading can already show status once a label
        // gets selected.
        val courseStatusLoadService: LoadService<*> = LoadSirHelper.injectV2(binding.rvCampCourses)
        courseStatusLoadServiceProvider = CourseStatusLoadServiceProvider(courseStatusLoadService)
        // The cache is cleared first because loadTargetCourses returns a cached list without a
        // request. Events before any label is selected are ignored.
        LiveEventBus.get<Any>("order_payment_finish").observe(this) {
            val label = currentLabel
            if (label != null) {
                viewModel.clearCoursesForLabel(label.id)
                loadTargetCourses(label)
            }
        }

        binding.ivNavBack.setOnClickListener {
            finish()
        }

        loadCampLabels()
    }

    private fun loadCampLabels() {
        this.showPageLoading(null);
        // The callback tuple carries a success flag in second and the payload in forth, which is
        // assumed non-null when second is true.
        viewModel.loadCampLabels(false, true, this) {tuple ->
            val success = tuple.second
            if (success) {
                this.showPageContent();
                campLabelsData = tuple.forth!!
                populateLabels()
            } else {
                this.showPageError("出错了", null);
            }
        }
    }

    private inner class CourseStatusLoadServiceProvider(loadService: LoadService<*>)
        : LoadSirHelper.CommonLoadServiceProvider(loadService), LoadServiceProvider {

        override fun onStatueViewShown(statueTargetClass: Class<*>, statueViewRoot: View?) {
            super.onStatueViewShown(statueTargetClass, statueViewRoot)
        }

        override fun onPageEmptyRetryClick() {

        }

        override fun onPageErrorOrEmptyRootViewClick(isErrorPage: Boolean) {

        }

        /**
         * Retrying a failed course load refetches only the currently selected label, not the label
         * list.
         */
        override fun onPageErrorRetryClick() {
            currentLabel?.let { loadTargetCourses(it) }
        }
    }

    /**
     * A cached list is shown at once without loading UI; otherwise a request is made and its
     * result is cached by the view model for later switches.
     */
    private fun loadTargetCourses(label: LabelEntity) {
        val labelId = label.id
        val courses = viewModel.getCoursesForLabel(labelId)
        if (courses != null) {
            courseStatusLoadServiceProvider?.showPageContent()
            populateCourses(courses)
        } else {
            courseStatusLoadServiceProvider?.showPageLoading()
            viewModel.loadCoursesForLabel(false, true, labelId, this) {tuple ->
                // Ignore results for a label that is no longer selected
                val selectedLabel = currentLabel
                if (selectedLabel != null && selectedLabel.id == labelId) {
                    val success = tuple.second
                    if (success) {
                        courseStatusLoadServiceProvider?.showPageContent()
                        populateCourses(tuple.forth!!)
                    } else {
                        courseStatusLoadServiceProvider?.showPageError()
                    }
                }
            }
        }
    }

    private fun populateCourses(courses : List<OralCampCourseEntity>) {
        // The layout manager, adapter and click callbacks are created once, on first population;
        // later calls only replace the list through setList.
        if (binding.rvCampCourses.getAdapter() == null) {

            binding.rvCampCourses.layoutManager = FixedLinearLayoutManager(this)
            binding.rvCampCourses.adapter = CampCourseListAdapter().apply {
                callback = object : CampCourseListAdapter.Callback {

                    override fun onCourseClick(pos: Int, course: OralCampCourseEntity) {
                        RouterStudy.navigateCourseDetailPage(course.id, 51, false);
                    }

                    override fun onCourseCommentClick(pos: Int, course: OralCampCourseEntity) {

                    }

                    override fun onBuyCourseClick(pos: Int, course: OralCampCourseEntity) {
                        handleCourseBuyClick(course)
                    }
                }
            }
        }

        (binding.rvCampCourses.getAdapter() as CampCourseListAdapter).setList(courses)
    }

    /**
     * Accepts CourseEntity, so the OralCampCourseEntity passed from the adapter callback is
     * treated through its base type. When prepareCoursesOrder reports failure, nothing happens.
     */
    private fun handleCourseBuyClick(course: CourseEntity) {
        if (course.isBought) {
            RouterStudy.navigateCourseDetailPage(course.id, 51, false)
        } else {
            viewModel.prepareCoursesOrder(course.id, 51, true,
                this) { result ->
                if (result.second) {
                    val orderPrepareEntity = result.forth!!
                    RouterStudy.navigateOrderPreparePage(orderPrepareEntity, 51, null, false);
                }
            }
        }
    }

    /**
     * Filled when labels load successfully; populateLabels asserts it is non-null, so it must only
     * run after that.
     */
    private var campLabelsData: List<OralCampLabelEntity>? = null

    private fun populateLabels() {
        val labels = campLabelsData!!

        // An id extra takes precedence over the index. For example, labels [a, b, c] with id "b"
        // give 1, and an unknown id gives -1 and then 0. Index 5 with three labels also falls back
        // to 0.
        var defaultSelect = defaultSelectedLabelIndex

        if (defaultSelectedLabelId != null) {
            defaultSelect = -1
            for (i in labels.indices) {
                if (labels[i].id == defaultSelectedLabelId) {
                    defaultSelect = i
                    break;
                }
            }
        }

        if (defaultSelect < 0) {
            defaultSelect = 0
        }

        if (defaultSelect >= labels.size) {
            defaultSelect = 0
        }

        binding.viewCampCourseLabels.apply {
            // Registered before setSelects, so the default selection can reach onCampLabelChanged
            // and trigger the first course load. Deselection events are ignored.
            setOnLabelSelectChangeListener { _, data, isSelected, _ ->
                if (isSelected) {
                    onCampLabelChanged(data as OralCampLabelEntity)
                }
            }
            setLabels(labels, object : LabelsView.LabelTextProvider<LabelEntity> {
                override fun getLabelText(label: View?, position: Int, data: LabelEntity?): CharSequence {
                    return data?.name ?: ""
                }

                override fun getLabelUrl(label: View?, position: Int, data: LabelEntity?): String {
                    return ""
                }
            })
            setSelects(defaultSelect)
        }
    }

    private fun onCampLabelChanged(label: OralCampLabelEntity) {
        // Assigned before loading so that the label check in loadTargetCourses' callback compares
        // against this label.
        currentLabel = label

        loadTargetCourses(label)

        binding.tvTitleCn.text = label.name
        binding.tvTitleEn.text = label.nameEn
        binding.ivCampImage.load(label.backgroundImage, R.mipmap.common_video_placeholder, R.mipmap.common_video_placeholder, R.mipmap.common_video_placeholder, false)
    }

    override fun onPageEmptyRetryClick() {
        super.onPageEmptyRetryClick()
    }

    /**
     * A page-level error only comes from label loading, so retry restarts from the label list.
     */
    override fun onPageErrorRetryClick() {
        super.onPageErrorRetryClick()
        loadCampLabels()
    }


    companion object {
        const val KEY_SELECTED_LABEL_INDEX = "selected_label_index"
        const val KEY_SELECTED_LABEL_ID = "selected_label_id"

        @JvmStatic
        fun getLaunchIntent(context: Context, selectedLabelIndex: Int) : Intent {
            var intent = Intent(context, OralCampActivity31::class.java)
            intent.putExtra(KEY_SELECTED_LABEL_INDEX, selectedLabelIndex)
            return  intent
        }

        @JvmStatic
        fun getLaunchIntent(context: Context, selectedLabelId: String?) : Intent {
            var intent = Intent(context, OralCampActivity31::class.java)
            selectedLabelId?.let { intent.putExtra(KEY_SELECTED_LABEL_ID, selectedLabelId) }
            return intent
        }
    }
}
