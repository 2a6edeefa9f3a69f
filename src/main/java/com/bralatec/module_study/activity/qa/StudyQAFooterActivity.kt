/*
 * Runs a chat-style study-guide Q&A screen. It loads a greeting and a question list through
 * StudyQAViewModel and shows them as a left-style bubble in a RecyclerView that ends with a
 * footer. Tapping a question appends the user's bubble and a reply bubble. Each append follows a
 * fixed timing chain: preScrollConversationToBottom snaps the list toward its end and returns a
 * wait, appendQaItems adds items 650 ms apart after that wait, and scrollConversationToBottom then
 * brings the footer into view. The shared allQuestions and showingQuestionIds let each reply offer
 * only questions not yet tapped, and studyTargetBgs, captured on load, supplies images for the
 * study-target reply. A bus event about bought study plans calls setLock(true) on matching course
 * stages already in the list.
 */
package com.bralatec.module_study.activity.qa

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.animation.BaseAnimation
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.common.Tuple2
import com.bralatec.lib_base.bean.qa.StudyGuideQAEntity
import com.bralatec.lib_base.bean.qa.StudyGuideQAEntity.StudyGuideQAQuestionEntity
import com.bralatec.lib_base.bean.study.StudyTargetEntity
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_common.base.BaseStateActivity
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.lib_common.utils.RecyclerViewUtils
import com.bralatec.lib_common.widget.FixedLinearLayoutManager
import com.bralatec.module_study.R
import com.bralatec.module_study.databinding.ActivityStudyQaBinding
import com.bralatec.module_study.databinding.StudyLayoutQaFooterBinding
import com.bralatec.module_study.vm.StudyQAViewModel

class StudyQAFooterActivity : BaseStateActivity<ActivityStudyQaBinding, StudyQAViewModel>() {

    /**
     * Bound once in populateData via createFooter; as a lateinit property, reading it before the
     * list is set up would throw.
     */
    private lateinit var footerLayout: StudyLayoutQaFooterBinding

    /**
     * Background images from the loaded QA data, kept so a study-target reply built later can show
     * them; null until the first successful load.
     */
    private var studyTargetBgs: Map<String, String>? = null
    /**
     * Read from the "arg_action" extra (0 when absent) and passed unchanged to the adapter and to
     * study-target navigation.
     */
    private var sourcePage: Int = 0
    /**
     * Ids of questions the user has already tapped. Nothing in this class removes entries, so each
     * new reply offers only questions not tapped before.
     */
    private var showingQuestionIds: MutableSet<String> = LinkedHashSet()
    /**
     * Full question list from the last load, with blank ids filled by buildInitialQAData; while it
     * is null, reply bubbles get null questions.
     */
    private var allQuestions: List<StudyGuideQAQuestionEntity>? = null

    override fun layoutId(): Int {
        return R.layout.activity_study_qa
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, true)
        binding.ivTitleBarNavBack.setOnClickListener {
            finish()
        }

        loadQAData()

        registerStudyPlanBoughtEvent()
    }

    override fun initParam() {
        sourcePage = intent.getIntExtra("arg_action", 0)
    }

    override fun getLoadingUiRoot(): View {
        return binding.refreshLayoutParent
    }

    override fun onPageErrorRetryClick() {
        super.onPageErrorRetryClick()

        loadQAData()
    }

    private fun getUserAvatarUrl(): String {
        return UserManager.getInstance().userProfile.avatar ?: ""
    }

    /**
     * Listens on the bus key "_study_plan_bought_", tied to this activity's lifecycle by
     * observe(this). The payload's first value is a study-target label id and the second a list of
     * plan stage ids. Matching stages in course bubbles already shown get setLock(true).
     */
    private fun registerStudyPlanBoughtEvent() {
        LiveEventBus.get<Tuple2<String, List<String>>>("_study_plan_bought_")
            .observe(this) { tuple ->

                val studyTargetId = tuple.first
                val studyPlanIds = tuple.second
                if (!isUiActive) {
                    return@observe
                }

                with(binding) {
                    if (recyclerView == null || !recyclerView.isAttachedToWindow) {
                        return@observe
                    }

                    // Records whether any stage changed, so the list is redrawn only when
                    // something matched.
                    var unlocked = false

                    val adapter = recyclerView.adapter as? ConversationAdapter
                    if (adapter != null && adapter.itemCount > 0) {
                        // Only ConversationItemCourses whose plan label equals the event's target
                        // are touched, and within them only stages whose id is in the list. For
                        // example, ids ["a","c"] change stages a and c and leave b alone.
                        for (item in adapter.data) {
                            if (item is ConversationItemCourses) {
                                if (item.studyPlan?.studyTargetLabelId == studyTargetId) {
                                    item.studyPlan?.courseStudyPlanStages?.forEach { stage ->
                                        if (studyPlanIds.contains(stage.id)) {
                                            stage.setLock(true)
                                            unlocked = true
                                        }
                                    }
                                }
                            }
                        }

                        // One notifyDataSetChanged call after the loop rebinds every row, however
                        // many items changed; it is skipped when no stage matched.
                        if (unlocked) {
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
    }

    /**
     * Shows the loading state, then asks the view model for QA data. The callback's second value
     * is the success flag and its fourth the entity. This also runs again from
     * onPageErrorRetryClick after a failure.
     */
    private fun loadQAData() {
        showPageLoading(null)

        viewModel.loadStudyQAData(
            false, true, this
        ) { tuple ->

            val success = tuple.second
            if (success) {
                // On success the entity is asserted non-null, so a null here would throw.
                val data = tuple.forth!!
                // Page content is shown before the list is filled, and the images are stored
                // before populateData so later study-target replies can read them.
                showPageContent()

                // 配图
                studyTargetBgs = data.studyTargetBgs

                populateData(data)

            } else {
                showPageError(null, null)
            }
        }
    }

    /**
     * Builds a new adapter with click callbacks, attaches the decoration and footer, and fills the
     * list after a short pause so the greeting slides in.
     */
    private fun populateData(data: StudyGuideQAEntity) {
        val callback: ConversationCallback = object : ConversationCallback {
            override fun onQAQuestionClick(
                position: Int,
                item: StudyGuideQAQuestionEntity
            ) {
                // Taps within 800 ms of a previous one are dropped, so a double tap does not
                // append two pairs of bubbles.
                if (AntiShakeHelper.newInstance().checkIfTooFast(800)) {
                    return
                }

                insertAQAAnswerAndQuestion(position, item)
            }

            override fun onQAStudyTargetClick(
                position: Int,
                item: StudyTargetEntity
            ) {
                if (AntiShakeHelper.newInstance().checkIfTooFast(800)) {
                    return
                }

                // A missing target id is passed as an empty string.
                RouterStudy.navigateStudyTarget(item.id ?: "", sourcePage)
            }
        }
        val adapter = ConversationAdapter(sourcePage, callback)
        binding.recyclerView.apply {
            layoutManager = FixedLinearLayoutManager(context)
            this.adapter = adapter

            addItemDecoration(RecyclerViewUtils.getItemDecoration(0, 12))

            // The footer is an extra adapter row after all data. Later scrolls target itemCount -
            // 1, which is this footer, so the list ends with it in view.
            footerLayout = createFooter(this).also {
                adapter.addFooterView(it.root)
            }

            // While animation is enabled, items run SlideInRightAnimation when they first appear.
            adapter.adapterAnimation = SlideInRightAnimation()
            adapter.animationEnable = true
            // The list is filled 400 ms later, and only if the UI is still active, so the greeting
            // bubble animates in after layout. A screen that has already closed never gets its
            // list filled.
            postDelayed({
                if (isUiActive(true)) {
                    adapter.setList(buildInitialQAData(data))
                }
            }, 400)
        }
    }

    /**
     * Slides each new bubble in horizontally to its resting position: left-style bubbles come from
     * the left, all others from the right.
     */
    private inner class SlideInRightAnimation : BaseAnimation {
        override fun animators(view: View): Array<Animator> {
            val animator: ObjectAnimator
            if (ConversationAdapter.isViewLeftStyle(view)) {
                // Once the item has been measured, the distance is the root view's width; before
                // that it falls back to the screen width. On a 1080-px root, for example, a left
                // bubble starts at translationX -1080 and ends at 0.
                val animationDistance =
                    if (view.measuredWidth > 0) view.rootView.measuredWidth.toFloat() else ScreenUtils.getScreenWidth()
                        .toFloat()
                animator = ObjectAnimator.ofFloat(view, "translationX", -animationDistance, 0f)
            } else {
                val animationDistance =
                    if (view.measuredWidth > 0) view.rootView.measuredWidth.toFloat() else ScreenUtils.getScreenWidth()
                        .toFloat()
                animator = ObjectAnimator.ofFloat(view, "translationX", animationDistance, 0f)
            }
            // 650 ms equals the per-item spacing in appendQaItems, so one bubble finishes sliding
            // as the next is added.
            animator.duration = 650L
            animator.interpolator = DecelerateInterpolator(1.8f)
            return arrayOf<Animator>(animator)
        }
    }

    private fun createFooter(
        parent: ViewGroup
    ): StudyLayoutQaFooterBinding {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the adapter, not the parent, attaches the footer view.
        val footer = StudyLayoutQaFooterBinding.inflate(inflater, parent, false)
        return footer
    }

    private fun loadUserStudyTargetCoursesAndInsertQA(
        position: Int,
        item: StudyTargetEntity
    ) {

        viewModel.loadStudyTargetCourses(
            true, item.id, this
        ) { tuple ->

            val success = tuple.second
            if (success) {
                val data = tuple.forth!!
                if (!data.hasCourseStudyPlanStages()) {
                    ToastUtil.showCenter("暂无课程")
                    return@loadStudyTargetCourses
                }

                val sendConversationItem = RightStyleConversationItem().also {
                    it.messageContent = "我想达成${item.name}的目标~"
                    it.avatarUrl = getUserAvatarUrl()
                }

                val conversationItem = ConversationItemCourses().also {
                    it.studyTarget = item
                    it.studyPlan = data
                }

                with(binding) {
                    val extraTime = preScrollConversationToBottom(position)
                    if (extraTime >= 0) {
                        val delay = appendQaItems(listOf(
                            sendConversationItem,
                            conversationItem,
                        ), preDelay = extraTime)

                        scrollConversationToBottom(delay)
                    }
                }
            }
        }
    }

    private fun animateLastItem(delay: Long, now: Boolean = false) {
        val recyclerView = binding.recyclerView
        if (recyclerView == null) {
            return
        }
        val adapter = recyclerView.adapter
        if (adapter == null) {
            return
        }

        val lastItemPosition = adapter.itemCount - 2
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(lastItemPosition)

        viewHolder?.itemView?.let { itemView ->
            if (now) {
                itemView.pivotY = 0f

                val animationSet = AnimatorSet()
                val alphaAnimation = ObjectAnimator.ofFloat(itemView, View.ALPHA, 0f, 1f)
                val scaleYAnimation = ObjectAnimator.ofFloat(itemView, View.SCALE_Y, 0f, 1f)
                animationSet.playTogether(alphaAnimation, scaleYAnimation)
                animationSet.duration = 400
                animationSet.startDelay = 0

                animationSet.start()

            } else {
                Handler(Looper.getMainLooper()).postDelayed({
                    animateLastItem(0, now = true)
                }, delay)
            }
        }
    }

    /**
     * @return Delay
     */
    private fun appendQaItems(items: List<ConversationItem>, preDelay: Long = 0): Long {
        // Schedules each item at index * 650 ms + preDelay and returns items.size * 650, which
        // leaves out preDelay. For example, two items with preDelay 650 are added at 650 ms and
        // 1300 ms, and 1300 is returned.
        val itemDelay = 650L

        // The adapter is read once here, and each delayed post adds to this same instance.
        val adapter = binding.recyclerView.adapter as? ConversationAdapter
        items.forEachIndexed { index, item ->
            Handler(Looper.getMainLooper()).postDelayed({
                // Each post checks again that the screen is active and the list attached, because
                // the activity may close between scheduling and running.
                if (!isUiActive) {
                    return@postDelayed
                }

                with(binding) {
                    if (recyclerView == null || !recyclerView.isAttachedToWindow) {
                        return@postDelayed
                    }

                    adapter?.addData(item)

                    if (TEST_SMOOTH_SCROLL_TO_BOTTOM && adapter != null) {
                        // SNAP_TO_START aligns the new item's top with the list's top instead of its
                        // bottom.
                        binding.recyclerView.smoothSnapToPosition(adapter.itemCount - 1, snapMode = LinearSmoothScroller.SNAP_TO_START)
                    }
                }
            }, index * itemDelay + preDelay)
        }

        return items.size * itemDelay
    }

    /**
     * A constant switch. While it is true, appendQaItems and scrollConversationToBottom scroll
     * with smoothSnapToPosition.
     */
    private val TEST_SMOOTH_SCROLL_TO_BOTTOM = true

    /**
     * @return Delay left
     */
    private fun preScrollConversationToBottom(position: Int): Long {
        // Returns -1 when the screen is inactive, the list is detached, or there is no adapter or
        // no row; callers then append nothing. Returns 0 when the list cannot scroll further down,
        // so items are appended at once. Otherwise it starts a smooth snap to the last row and
        // returns the wait before appending.
        if (!isUiActive) {
            return -1
        }

        with(binding) {
            if (recyclerView == null || !recyclerView.isAttachedToWindow) {
                return -1
            }

            val adapter = binding.recyclerView.adapter as? ConversationAdapter
            if (adapter != null && adapter.itemCount > 0) {
                val itemCount = adapter.itemCount
                if (binding.recyclerView.canScrollVertically(1)) {

                    var scrollSmooth = true
                    var scrollTime = 0

                    var delay = if (scrollSmooth) {
                        // The number of rows between the tapped bubble and the end picks the
                        // scroll time: more than 8 gives 150 ms, 4 to 8 gives 80 ms, and 3 or
                        // fewer gives 40 ms. With 12 rows tapped at position 2, for example, the
                        // offset is 10, which gives 150 ms, a delay of 600 and a return of 650.
                        val offset = itemCount - position
                        scrollTime = if (offset > 8) {
                            150
                        } else if (offset > 3) {
                            80
                        } else {
                            40
                        }

                        450L + scrollTime
                    } else 50L

                    // The snap is posted to the main looper with no delay, and itemCount is read
                    // again when it runs.
                    Handler(Looper.getMainLooper()).postDelayed({
                        val itemCount: Int = adapter?.itemCount ?: 0
                        if (scrollSmooth) {
                            binding.recyclerView.smoothSnapToPosition(itemCount - 1, time = scrollTime)
                        } else {
                            (binding.recyclerView.layoutManager as LinearLayoutManager).apply {
                                scrollToPositionWithOffset(
                                    itemCount - 1,
                                    ConvertUtils.dp2px(-500f)
                                )
                            }
                        }

                    }, 0)
                    return delay + 50
                }

                return 0
            }

            return -1
        }
    }

    private fun preScrollConversationToBottomV0(position: Int): Long {
        if (!isUiActive) {
            return -1
        }

        with(binding) {
            if (recyclerView == null || !recyclerView.isAttachedToWindow) {
                return -1
            }

            val adapter = binding.recyclerView.adapter as? ConversationAdapter
            if (adapter != null && adapter.itemCount > 0) {
                val itemCount = adapter.itemCount
                if (binding.recyclerView.canScrollVertically(1)) {

                    val offset = itemCount - position
                    val delay = if (offset > 8) {
                        300L
                    } else if (offset > 3) {
                        200L
                    } else {
                        100L
                    }

                    Handler(Looper.getMainLooper()).postDelayed({
                        val itemCount: Int = adapter?.itemCount ?: 0
                        (binding.recyclerView.layoutManager as LinearLayoutManager).apply {
                            scrollToPositionWithOffset(
                                itemCount - 1,
                                ConvertUtils.dp2px(-500f)
                            )
                        }
                    }, 0)
                    return delay + 50
                }

                return 0
            }

            return -1
        }
    }

    /**
     * Posts a final snap of the last row (the footer) to the list's bottom, 200 ms after the given
     * delay, or at 200 ms when delay is not positive; the default -1 lands on 200 ms. In the
     * example above, a delay of 1300 runs it at 1500 ms, after the second bubble is added at 1300
     * ms.
     */
    private fun scrollConversationToBottom(delay: Long = -1) {
        Handler(Looper.getMainLooper()).postDelayed(({

            if (!isUiActive) {
                return@postDelayed
            }

            with(binding) {
                if (recyclerView == null || !recyclerView.isAttachedToWindow) {
                    return@postDelayed
                }

                val adapter = binding.recyclerView.adapter as? ConversationAdapter
                if (adapter != null && adapter.itemCount > 0) {
                    val itemCount: Int = adapter.itemCount

                    if (TEST_SMOOTH_SCROLL_TO_BOTTOM) {
                        // A time of -1 leaves the duration to LinearSmoothScroller's own speed,
                        // unlike the fixed times passed from preScrollConversationToBottom.
                        binding.recyclerView.smoothSnapToPosition(itemCount - 1, time = -1)
                    } else {
                        (binding.recyclerView.layoutManager as LinearLayoutManager).apply {
                            scrollToPositionWithOffset(itemCount - 1, ConvertUtils.dp2px(-500f))
                        }
                    }
                }
            }
        }), if (delay > 0) (delay + 200) else 200)
    }

    // A non-positive time falls back to the scroller's default speed
    private fun RecyclerView.smoothSnapToPosition(
        position: Int,
        snapMode: Int = LinearSmoothScroller.SNAP_TO_END,
        time: Int = 300
    ) {
        // A one-off LinearSmoothScroller aimed at position. snapMode chooses which edge of the
        // target lines up with the list, and the default SNAP_TO_END brings its bottom to the
        // list's bottom. With a positive time, every scroll takes that fixed time whatever its
        // distance dx.
        val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                return snapMode
            }

            override fun calculateTimeForScrolling(dx: Int): Int {
                return if (time <= 0) {
                    super.calculateTimeForScrolling(dx)
                } else {
                    time
                }
            }
        }

        smoothScroller.targetPosition = position

        // Nothing scrolls when no layout manager is set.
        layoutManager?.startSmoothScroll(smoothScroller)
    }

    private fun loadUserStudyTargetsAndInsertQA(
        position: Int,
        item: StudyGuideQAQuestionEntity
    ) {
        // Loads the user's study targets, then appends the user's bubble and a reply that lists
        // them. On failure nothing is appended and no message is shown.
        viewModel.loadStudyTargets(true, this) { tuple ->
            val success = tuple.second

            if (success) {
                val data = tuple.forth

                val sendConversationItem = RightStyleConversationItem().also {
                    it.messageContent = item.subTitle
                    it.avatarUrl = getUserAvatarUrl()
                }

                // The reply always ends with exactly one pointing-down emoji, which is added only
                // when the content does not already end with it.
                val messageContent = if (item.content.endsWith("👇")) {
                    item.content
                } else {
                    item.content + "👇"
                }

                val answerConversationItem = ConversationItemStudyTargets().also {
                    it.messageContent = messageContent
                    it.studyTargets = data
                    // Uses the images saved in loadQAData, which are null if the data had none.
                    it.studyTargetsImages = studyTargetBgs
                }

                with(binding) {
                    val extraTime = preScrollConversationToBottom(position)
                    if (extraTime >= 0) {
                        val delay = appendQaItems(
                            listOf(
                                sendConversationItem,
                                answerConversationItem
                            ),
                            preDelay = extraTime
                        )

                        scrollConversationToBottom(delay)
                    }
                }
            }
        }
    }

    private fun insertAQAAnswerAndQuestion(
        position: Int,
        item: StudyGuideQAQuestionEntity
    ) {
        // A title containing the given phrase is answered with the user's study targets, loaded
        // through the view model. Any other question gets a reply built from its own content and
        // the remaining questions.
        val title = item.title

        if (title?.contains("查看我的学习计划") == true) {
            loadUserStudyTargetsAndInsertQA(position, item)
        } else {
            val id = item.id ?: ""
            // Recording the id before filtering drops the tapped question from its own follow-up
            // list. With questions 0, 1 and 2, for example, tapping 1 offers 0 and 2, and then
            // tapping 0 offers only 2. A null id is stored as an empty string.
            showingQuestionIds.add(id)

            val sendConversationItem = RightStyleConversationItem().also {
                it.messageContent = item.subTitle
                it.avatarUrl = getUserAvatarUrl()
            }

            val filteredQuestions = allQuestions?.filter { question ->
                val questionId = question.id ?: ""
                !showingQuestionIds.contains(questionId)
            }

            val answerConversationItem = LeftStyleConversationItem().also {
                it.questions = filteredQuestions
                it.messageContent = item.content
            }

            with(binding) {
                // Same three steps as the other inserts: wait for the pre-scroll, append both
                // bubbles, then scroll to the end.
                val extraTime = preScrollConversationToBottom(position)
                if (extraTime >= 0) {
                    val delay = appendQaItems(
                        listOf(
                            sendConversationItem,
                            answerConversationItem
                        ),
                        preDelay = extraTime
                    )

                    scrollConversationToBottom(delay)
                }
            }
        }
    }

    private fun buildInitialQAData(data: StudyGuideQAEntity): List<ConversationItem> {
        // Questions without an id get their index as a string, so the id-based filtering in
        // insertAQAAnswerAndQuestion can tell them apart; the third question, for example, gets
        // "2". This changes the entity's question objects in place.
        data.questions.forEachIndexed { index, question ->
            val id = question.id
            if (id.isNullOrEmpty()) {
                question.id = index.toString()
            }
        }

        // Saved after the ids are filled, so filtering compares the same ids that the bubbles
        // carry.
        allQuestions = data.questions

        val questionConversationItem = LeftStyleConversationItem().also {
            it.questions = data.questions
            it.messageContent = data.greeting
        }

        val conversationItems: MutableList<ConversationItem> = mutableListOf()
        // The initial list is one bubble that holds the greeting and every question.
        conversationItems.add(questionConversationItem)
        return conversationItems
    }
}
