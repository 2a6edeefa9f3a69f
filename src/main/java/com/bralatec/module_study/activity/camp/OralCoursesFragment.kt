/*
 * Shows the camp courses for one label, taking them from the shared view model's per-label cache
 * when it has them and loading them from the network otherwise. onViewCreated fills the list from
 * the cache, and lazyData and retry clicks call loadTargetCourses without forcing, so they skip
 * the load when data is already shown. A payment-finished event clears the cache for the label. It
 * then force-reloads at once if the fragment is resumed, or sets markRefreshData so that onResume
 * does it instead. Course clicks open the detail page, and buy clicks open either the detail page
 * or the order flow.
 */
package com.bralatec.module_study.activity.camp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralatec.lib_base.bean.common.Tuple5
import com.bralatec.lib_base.bean.oral.OralCampCourseEntity
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.bean.study.OrderPrepareEntity
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.vm.ArgsWrapper
import com.bralatec.lib_common.base.BaseStateFragment
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.lib_common.widget.FixedLinearLayoutManager
import com.bralatec.module_study.R
import com.bralatec.module_study.databinding.FragmentOralCampCoursesBinding
import com.bralatec.module_study.vm.OralCampViewModel

class OralCoursesFragment : BaseStateFragment<FragmentOralCampCoursesBinding, OralCampViewModel>() {
    /**
     * Key for the view model's cache and loads for this label. It is read from the arguments in
     * initView, and every later use asserts it is non-null, so the fragment must be created
     * through newInstance.
     */
    private var labelId : String? = null
    /**
     * Set when a payment finishes while the fragment is not resumed. onResume then does a forced
     * reload, and lazyData skips its own non-forced load so the list is not loaded twice.
     */
    private var markRefreshData = false
    /**
     * True once onViewCreated has filled the list from the cache, which makes a non-forced
     * loadTargetCourses return early. It is reset in onDestroyView because a recreated view starts
     * with an empty RecyclerView.
     */
    private var dataPopulated = false

    override fun layoutId(): Int {
        return R.layout.fragment_oral_camp_courses
    }

    override fun initView(savedInstanceState: Bundle?) {
        labelId = requireArguments().getString(KEY_LABEL)

        // The cache is cleared before anything else so that no later non-forced load can show the
        // list from before the payment.
        LiveEventBus.get<Any>("order_payment_finish").observe(this, Observer<Any> {
            removeCacheTargetCourses()
            if (isResumed) {
                loadTargetCourses(true)
            } else {
                markRefreshData = true
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cached courses are shown without a loading state, for example when the view is recreated
        // while the view model still holds data for this label.
        val data = viewModel.getCoursesForLabel(labelId!!)
        if (data != null) {
            showPageContent()
            populateCourses(data)
            dataPopulated = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (markRefreshData) {
            markRefreshData = false
            loadTargetCourses(true)
        }
    }

    override fun lazyData() {
        super.lazyData()
        // When a refresh is pending, onResume will do a forced load, so this one is skipped.
        if (!markRefreshData) {
            loadTargetCourses(false)
        }
    }

    override fun onDestroyView() {
        // The load is cancelled here because its result fills the binding, which belongs to the
        // view being destroyed.
        viewModel.cancelLoadCoursesForLabel(labelId!!)
        dataPopulated = false
        super.onDestroyView()
    }

    override fun onPageErrorRetryClick() {
        super.onPageErrorRetryClick()
        loadTargetCourses(false)
    }

    /**
     * A bought course opens the detail page directly. Otherwise the view model prepares an order,
     * and the order page opens with the prepared entity (forth) only when the result reports
     * success (second). On failure nothing is shown here.
     */
    private fun handleCourseBuyClick(course: CourseEntity) {
        if (course.isBought()) {
            RouterStudy.navigateCourseDetailPage(course.id!!, 51, false)
        } else {
            viewModel.prepareCoursesOrder(course.id!!, 51, true, this,
                Observer { result: Tuple5<String, Boolean, ArgsWrapper<List<String>>, OrderPrepareEntity, BusinessErrorException>?  ->
                    if (result!!.second) {
                        RouterStudy.navigateOrderPreparePage(
                            result.forth!!,
                            51,
                            null,
                            false
                        )
                    }
                })
        }
    }

    private fun removeCacheTargetCourses() {
        viewModel.clearCoursesForLabel(labelId!!)
    }

    /**
     * A non-forced call reuses what is already shown or cached and only goes to the network when
     * the cache for labelId is empty. A forced call always shows the loading page and reloads. On
     * failure the error page is shown, and its retry comes back here with forceLoadNew false.
     */
    private fun loadTargetCourses(forceLoadNew: Boolean = false) {
        if (!forceLoadNew) {
            if (dataPopulated) {
                return
            } else {
                val data = viewModel.getCoursesForLabel(labelId!!)
                if (data != null) {
                    showPageContent()
                    populateCourses(data)
                    return
                }
            }
        }

        showPageLoading(null)
        viewModel.loadCoursesForLabelV2(false, true, labelId!!, this,
            Observer { result ->
                if (result!!.second) {
                    showPageContent()
                    populateCourses(result.forth!!)
                } else {
                    showPageError(null, null)
                }
            })
    }

    private fun populateCourses(courses: List<OralCampCourseEntity>?) {
        binding.rvCourses.also {
            // The layout manager, adapter and callback are set up once per view; later calls only
            // replace the list.
            if (it.adapter == null) {
                it.layoutManager = FixedLinearLayoutManager(requireContext())
                it.adapter = CampCourseListAdapter()
                (it.adapter as CampCourseListAdapter)?.callback = object : CampCourseListAdapter.Callback {
                    override fun onCourseCommentClick(pos: Int, course: OralCampCourseEntity) {
                        RouterStudy.navigateCourseDetailPage(course.id, 51, false, 2)
                    }

                    override fun onBuyCourseClick(pos: Int,  course: OralCampCourseEntity) {
                        handleCourseBuyClick(course)
                    }

                    override fun onCourseClick(pos: Int, course: OralCampCourseEntity) {
                        RouterStudy.navigateCourseDetailPage(course.id, 51, false)
                    }
                }
            }
            (it.adapter as CampCourseListAdapter).setList(courses)
        }
    }

    companion object {
        private const val KEY_LABEL = "key_label"

        /**
         * This is the only way the label reaches the fragment, because initView reads it from the
         * arguments.
         */
        fun newInstance(labelId : String): OralCoursesFragment {
            val bundle = Bundle()
            bundle.putString(KEY_LABEL, labelId)
            val fragment = OralCoursesFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
