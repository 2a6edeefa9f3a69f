/*
 * Shows a screen of oral training camp labels: a horizontal label strip kept in step with a
 * ViewPager that has one child page per label. loadCampLabels fetches the labels through the view
 * model. populateLabels then picks the starting label from the intent extras, fills the strip and
 * sets up the pager. From then on, pager callbacks drive the header (titles and background image),
 * the strip selection and the strip's horizontal scroll. Scrolling follows a drag frame by frame
 * and animates with a ValueAnimator when a page settles. Tapping a label goes through
 * onCampLabelChanged, which moves the pager so the same callbacks run.
 */
package com.bralatec.module_study.activity.camp

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.animation.AnimationUtils
import com.bralatec.lib_base.bean.label.LabelEntity
import com.bralatec.lib_base.bean.oral.OralCampLabelEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_common.base.BaseStateActivity
import com.bralatec.lib_common.widget.LabelsView
import com.bralatec.module_study.R
import com.bralatec.module_study.databinding.ActivityOralCamp32Binding
import com.bralatec.module_study.vm.OralCampViewModel

/**
 * 口语训练营3
 */
@Deprecated("")
class OralCampActivity3 : BaseStateActivity<ActivityOralCamp32Binding, OralCampViewModel>() {

    /**
     * Last tab handled by selectTab, or -1 before any tab has been selected; selectTab uses -1 to
     * jump the first time instead of animating.
     */
    private var selectedTab = -1
    /**
     * Starting index taken from the intent; used only when no label id extra was given.
     */
    private var defaultSelectedLabelIndex = 0
    /**
     * Starting label id from the intent; when present it takes precedence over the index in
     * populateLabels.
     */
    private var defaultSelectedLabelId : String ?= null

    /**
     * Set only after a successful load; several methods read it with !!, so they must not run
     * before that.
     */
    private var campLabelsData: List<OralCampLabelEntity>? = null

    /**
     * 当前的标签
     */
    private var currentLabel: OralCampLabelEntity? = null

    /**
     * 滚动动画
     */
    private var scrollAnimator: ValueAnimator? = null

    /**
     * 布局资源ID
     */
    override fun layoutId(): Int {
        return R.layout.activity_oral_camp_3_2
    }

    override fun getLoadingUiRoot(): View {
        return binding.layoutContentContainer
    }

    override fun initView(savedInstanceState: Bundle?) {
        val activity = this@OralCampActivity3
        // Makes the status bar transparent with light mode turned off, so the header image shows
        // behind it.
        BarUtils.transparentStatusBar(activity)
        BarUtils.setStatusBarLightMode(activity, false)

        // Either extra may be missing; the index then defaults to 0, and the id to null.
        defaultSelectedLabelIndex = intent.getIntExtra(KEY_SELECTED_LABEL_INDEX, 0)
        defaultSelectedLabelId = intent.getStringExtra(KEY_SELECTED_LABEL_ID)

        binding.ivNavBack.setOnClickListener { finish() }
        loadCampLabels()
    }

    /**
     * 加载标签数据
     */
    private fun loadCampLabels() {
        showPageLoading(null)
        // On success the callback's second element is the success flag and its forth element is
        // the label list, which is asserted non-null.
        viewModel.loadCampLabels(false, true, this) { tuple ->
            val success = tuple.second
            if (success) {
                showPageContent()
                val labels = tuple.forth!!
                this@OralCampActivity3.campLabelsData = labels
                populateLabels()
            } else {
                // From the error state, onPageErrorRetryClick calls this method again.
                showPageError("出错了", null)
            }
        }
    }

    /**
     * 显示指定的Tab
     */
    private fun updatePagerIndex(tabIndex: Int) {
        // Smooth scroll; onPageSelected then updates the header and the strip for the new page.
        binding.viewPager.setCurrentItem(tabIndex, true)
    }

    private fun initViewPager(selectedLabelIndex: Int) {
        val labels = campLabelsData!!
        // The adapter is built from the same labels list, so pager positions line up with label
        // indexes and with strip child indexes.
        val adapter = ChildrenFragmentAdapter(supportFragmentManager, labels)
        val viewPager = binding.viewPager
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                // While the user drags, the strip scroll follows the page offset directly on every
                // frame, with no animation.
                setScrollPosition(position, positionOffset, false, false)
            }

            override fun onPageSelected(position: Int) {
                // Header is updated before selectTab, which reads only positions and not the
                // label.
                updateSelectedCampLabel(position)
                selectTab(position)
            }
        })

        if (selectedLabelIndex != -1) {
            // Jumps without animation to the index that populateLabels has already clamped into
            // range.
            viewPager.setCurrentItem(selectedLabelIndex, false)
        }
    }

    /**
     * 更新选中的营地标签
     */
    private fun updateSelectedCampLabel(tabIndex: Int) {
        val labels = campLabelsData!!
        // tabIndex must be a valid index into the loaded labels.
        val label = labels[tabIndex]
        this@OralCampActivity3.currentLabel = label
        binding.tvTitleCn.text = label.name
        binding.tvTitleEn.text = label.nameEn
        binding.ivCampImage.load(
            label.backgroundImage,
            R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder,
            false
        )

        // Keeps the strip's highlighted label matched to the visible page.
        binding.viewCampCourseLabels.setSelects(tabIndex)
    }

    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            // Stops the scroll animation when the activity finishes, so its update listener no
            // longer scrolls the binding's views.
            scrollAnimator?.cancel()
        }
    }

    /**
     * 从[position]开始滚动到网更下一个Tab
     */
    private fun setScrollPosition(
        position: Int, positionOffset: Float, updateSelectedText: Boolean
    ) {
        // Overload that always passes true for updateIndicatorPosition.
        setScrollPosition(position, positionOffset, updateSelectedText, true)
    }

    private fun setScrollPosition(
        position: Int, positionOffset: Float, updateSelectedText: Boolean, updateIndicatorPosition: Boolean
    ) {
        binding.apply {
            val tabStrip = viewCampCourseLabels
            // Rounds toward the tab that is mostly visible, e.g. position 2 with offset 0.6 gives
            // 3; if that is outside the strip's children, nothing scrolls.
            val roundedPosition = Math.round(position + positionOffset)

            if (roundedPosition < 0 || roundedPosition >= tabStrip.childCount) {
                return
            }

            // Cancels a running animation so its pending frames do not override this direct
            // scroll.
            if (scrollAnimator?.isRunning == true) {
                scrollAnimator?.cancel()
            }

            val scrollX = calculateScrollXForTab(position, positionOffset)
            scrollviewLabelContainer.scrollTo(scrollX, 0)
        }
    }

    private fun selectTab(position: Int) {
        // Reselecting the same tab re-centres it by animating, unless nothing is selected yet.
        if (selectedTab == position) {
            if (selectedTab != -1) {
                animateToTab(position)
            }
            return
        }

        // The first real selection jumps straight to its tab; later changes animate.
        if (selectedTab == -1 && position != -1) {
            setScrollPosition(position, 0F, true)
        } else {
            animateToTab(position)
        }

        selectedTab = position
    }

    private fun childrenNeedLayout(): Boolean {
        binding.apply {
            val container = viewCampCourseLabels
            for (i in 0.until(container.childCount)) {
                val child = container.getChildAt(i)
                // A zero width means the child has not been measured yet, so a scroll offset
                // computed from it would be wrong.
                if (child.width <= 0) {
                    return true
                }
            }
        }

        return false
    }

    private fun animateToTab(newPosition: Int) {
        if (newPosition == -1) {
            return
        }

        binding.apply {
            val scrollviewLabelContainer = scrollviewLabelContainer
            if (scrollviewLabelContainer.windowToken == null || !ViewCompat.isLaidOut(scrollviewLabelContainer) || childrenNeedLayout()) {
                // If we don't have a window token, or we haven't been laid out, or we have children
                // which still need laying out, jump directly to the new position.
                setScrollPosition(newPosition, 0f, true)
                return
            }

            // Animates only when the strip is not already at the target, which avoids starting a
            // zero-length animation.
            val startScrollX = scrollviewLabelContainer.scrollX
            val targetScrollX = calculateScrollXForTab(newPosition, 0f)

            if (startScrollX != targetScrollX) {
                // If not, we need to start scrolling now
                ensureScrollAnimator()
                // One animator is reused: each call resets its range from the current scroll to
                // the new target and restarts it.
                scrollAnimator!!.setIntValues(startScrollX, targetScrollX)
                scrollAnimator!!.start()
            }
        }
    }

    private fun ensureScrollAnimator() {
        if (scrollAnimator == null) {
            scrollAnimator = ValueAnimator().apply {
                // Scrolls over 300 ms with a fast-out-slow-in curve.
                interpolator = AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR
                duration = 300

                addUpdateListener(ValueAnimator.AnimatorUpdateListener { animator ->
                    (animator.animatedValue as Int).also { value ->
                        binding.scrollviewLabelContainer.scrollTo(value, 0)
                    }
                })
            }
        }
    }

    /**
     * Centres tab position in the scroll container, shifted toward the next tab by positionOffset.
     * Example: tab left 200, width 100 gives centre 250; container width 400 gives base 200; next
     * width 120 with offset 0.5 adds (100+120)*0.5*0.5 = 55; result 105.
     */
    private fun calculateScrollXForTab(position: Int, positionOffset: Float): Int {
        binding.apply {
            val container = viewCampCourseLabels
            // position must be a valid child index of the strip.
            val selectedChild = binding.viewCampCourseLabels.getChildAt(position)
            val nextChild = if (position + 1 < container.childCount) {
                container.getChildAt(position + 1)
            } else {
                null
            }


            val selectedCenter = selectedChild.width / 2  + selectedChild.left
            // The last tab has no next child, so no width is added toward it.
            val nextWidth = nextChild?.width?:0
            val scrollBase = scrollviewLabelContainer.width / 2
            val extraOffset = ((selectedChild.width + nextWidth) * 0.5F * positionOffset).toInt()

            return selectedCenter - scrollBase + extraOffset
        }
    }

    /**
     * Handles a tapped label: updates the header at once, then moves the pager, which triggers
     * onPageSelected for the new page.
     */
    private fun onCampLabelChanged(label: OralCampLabelEntity) {
        currentLabel = label
        binding.tvTitleCn.text = label.name
        binding.tvTitleEn.text = label.nameEn
        binding.ivCampImage.load(
            label.backgroundImage,
            R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder,
            false
        )

        //切换到对应的页面
        val index = campLabelsData!!.indexOfFirst {
            // Matches by id rather than by object identity.
            it.id == label.id
        }

        // A label whose id is not in the list leaves the pager where it is.
        if (index >= 0) {
            updatePagerIndex(index)
        }
    }

    private fun populateLabels() {
        val campLabels: List<OralCampLabelEntity> = campLabelsData!!
        // An id that matches no label gives -1, which the clamp below turns into 0; likewise an
        // index of 7 with 5 labels becomes 0.
        val defaultSelectedLabelIndex = if (defaultSelectedLabelId != null) {
            campLabels.indexOfFirst {it.id == defaultSelectedLabelId }
        } else {
            defaultSelectedLabelIndex
        }
        val safeSelectedLabelIndex = if (defaultSelectedLabelIndex < 0 ||defaultSelectedLabelIndex >= campLabels.size){
            0
        } else {
            defaultSelectedLabelIndex
        }
        binding.apply {
            viewCampCourseLabels.setOnLabelSelectChangeListener { label, data, isSelect, position ->
                if (isSelect) {
                    onCampLabelChanged(data as OralCampLabelEntity)
                }
            }

            // Strip text comes from each label's name, with an empty string when the data is null;
            // no URL is given for any label.
            viewCampCourseLabels.setLabels(
                campLabels,
                object : LabelsView.LabelTextProvider<LabelEntity> {
                    override fun getLabelText(
                        label: View?, position: Int, data: LabelEntity?
                    ): CharSequence {
                        return data?.name ?: ""
                    }

                    override fun getLabelUrl(label: View?, position: Int, data: LabelEntity?): String {
                        return ""
                    }
                })

            //初始化标签选择
            viewCampCourseLabels.setSelects(safeSelectedLabelIndex)

            // The pager is set up after the strip is filled, so its callbacks find strip children
            // to select and scroll.
            initViewPager(safeSelectedLabelIndex)
        }
    }




    /**
     * The empty-state retry only defers to the base class and does not reload.
     */
    override fun onPageEmptyRetryClick() {
        super.onPageEmptyRetryClick()
    }

    override fun onPageErrorRetryClick() {
        super.onPageErrorRetryClick()
        // Retrying from the error state runs the full load again, which shows the loading state
        // first.
        loadCampLabels()
    }


    companion object {

        /**
         * Extra keys read back in initView.
         */
        const val KEY_SELECTED_LABEL_ID = "selected_label_id"
        const val KEY_SELECTED_LABEL_INDEX = "selected_label_index"
        /**
         * @param selectedLabelId
         * @see [populateLabels]
         */
        @JvmStatic
        fun getLaunchIntent(context: Context, selectedLabelId: String?): Intent {
            val intent = Intent(context, OralCampActivity3::class.java)
            // The id extra is added only when non-null; without it the activity falls back to the
            // index extra, which defaults to 0.
            if (selectedLabelId != null) {
                intent.putExtra(KEY_SELECTED_LABEL_ID , selectedLabelId)
            }

            return intent
        }


        /**
         * @param selectedLabelIndex
         * @see [populateLabels]
         */
        @JvmStatic
        fun getLaunchIntent(context: Context, selectedLabelIndex: Int): Intent {
            val intent = Intent(context, OralCampActivity3::class.java)
            // An out-of-range index is not rejected here; populateLabels later clamps it to 0.
            intent.putExtra(KEY_SELECTED_LABEL_INDEX , selectedLabelIndex)

            return intent
        }
    }
}
