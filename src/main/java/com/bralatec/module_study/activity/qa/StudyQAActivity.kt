/*
 * Runs a scripted question-and-answer chat screen for study guidance on top of a RecyclerView.
 * loadQAData fetches a greeting and a question list, and buildInitialQAData turns it into the
 * first bot bubble. Taps on a question or a study target reach this class through
 * ConversationCallback; each tap adds a user bubble and a reply bubble. Before the new bubbles are
 * added, preScrollConversationToBottom scrolls the list to the end, and appendQaItems then posts
 * the bubbles one at a time, each delayed by its position. A purchase event from LiveEventBus can
 * later lock stages inside course bubbles that are already shown.
 */
package com.bralatec.module_study.activity.qa

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.common.Tuple2
import com.bralatec.lib_base.bean.qa.StudyGuideQAEntity
import com.bralatec.lib_base.bean.study.StudyTargetEntity
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_common.base.BaseStateActivity
import com.bralatec.lib_common.utils.RecyclerViewUtils
import com.bralatec.lib_common.widget.FixedLinearLayoutManager
import com.bralatec.module_study.R
import com.bralatec.module_study.databinding.ActivityStudyQaBinding
import com.bralatec.module_study.vm.StudyQAViewModel

/**
 * Each delayed or event-driven block here first checks isUiActive and that the RecyclerView is
 * attached, so late callbacks after leaving the screen change nothing.
 */
class StudyQAActivity : BaseStateActivity<ActivityStudyQaBinding, StudyQAViewModel>() {

    companion object {
        @JvmStatic
        fun getLaunchIntent(context: Context, source: Int): Intent {
            // The intent targets StudyQAFooterActivity and carries the source page under the
            // "arg_action" key; initParam reads the same key into sourcePage.
            val intent = Intent(context, StudyQAFooterActivity::class.java)
            intent.putExtra("arg_action", source)
            return intent
        }
    }

    private var sourcePage: Int = 0
    /**
     * Background images for study targets, taken from the first load and reused for every
     * study-targets reply bubble.
     */
    private var studyTargetBgs: Map<String, String>? = null
    /**
     * The full question list from the first load, with missing ids filled in; follow-up replies
     * filter it.
     */
    private var allQuestions: List<StudyGuideQAEntity.StudyGuideQAQuestionEntity>? = null
    /**
     * Ids of questions the user has already asked, used so a reply offers only questions not yet
     * asked.
     */
    private var showingQuestionIds = mutableSetOf<String>()
    
    /**
     * While this is true, appendQaItems scrolls after each inserted bubble, and
     * scrollConversationToBottom returns at once.
     */
    private val TEST_SMOOTH_SCROLL_TO_BOTTOM = true

    override fun layoutId(): Int {
        return R.layout.activity_study_qa
    }

    override fun initParam() {
        sourcePage = intent.getIntExtra("arg_action", 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, true)
        binding.ivTitleBarNavBack.setOnClickListener {
            finish()
        }

        // Registration happens once per view creation, and the observer is bound to this
        // activity's lifecycle.
        loadQAData()
        registerStudyPlanBoughtEvent()
    }

    override fun getLoadingUiRoot(): View {
        return binding.refreshLayoutParent
    }

    override fun onPageErrorRetryClick() {
        super.onPageErrorRetryClick()
        // A retry repeats the full load, including the loading state and a rebuild of the adapter
        // when it succeeds.
        loadQAData()
    }

    override fun shouldShowAssistantView(): Boolean {
        return false
    }

    private fun getUserAvatarUrl(): String {
        return UserManager.getInstance().getUserProfile().avatar ?: ""
    }

    private fun registerStudyPlanBoughtEvent() {
        LiveEventBus.get<Tuple2<String, List<String>>>("_study_plan_bought_")
            .observe(this) { data ->
                val targetLabelId = data.first
                val courseStudyPlanStageIds = data.second

                if (!isUiActive) {
                    return@observe
                }

                // The update is skipped unless the list is still attached, so no adapter is
                // changed while the screen is off the window.
                if (binding == null || binding.recyclerView?.isAttachedToWindow != true) {
                    return@observe
                }

                val adapter = binding.recyclerView?.adapter
                if (adapter is ConversationAdapter && adapter.itemCount > 0) {
                    var dataChanged = false
                    adapter.data.forEach {
                        if (it is ConversationItemCourses) {
                            // Only course bubbles whose plan matches the bought target's label are
                            // touched, and within them only stages whose id is in the event's list
                            // get locked.
                            if (it.studyPlan?.studyTargetLabelId == targetLabelId) {
                                it.studyPlan?.courseStudyPlanStages?.forEach {
                                    if (courseStudyPlanStageIds.contains(it.id)) {
                                        it.setLock(true)
                                        dataChanged = true
                                    }
                                }
                            }
                        }
                    }

                    // The whole list is refreshed only when at least one stage was changed, so
                    // events for other targets cost nothing.
                    if (dataChanged) {
                        adapter.notifyDataSetChanged()
                    }
                }

            }
    }

    private fun loadQAData() {
        showPageLoading(null)
        // The callback's tuple carries a success flag in its second slot and the result in its
        // fourth; the result is assumed non-null when the flag is true.
        viewModel.loadStudyQAData(false, true, this) { tuple ->
            val success = tuple.second
            if (success) {
                val result = tuple.forth!!
                showPageContent()
                studyTargetBgs = result.studyTargetBgs
                populateData(result)
            } else {
                showPageError(null, null)
            }
        }
    }

    private fun populateData(data: StudyGuideQAEntity) {
        val recyclerView = binding.recyclerView
        // A fresh adapter is built for each successful load, and its callbacks send taps on
        // targets and questions to the two insert paths below.
        val adapter = ConversationAdapter(sourcePage, object : ConversationCallback {
            override fun onQAStudyTargetClick(pos: Int, studyTarget: StudyTargetEntity) {
                loadUserStudyTargetCoursesAndInsertQA(pos, studyTarget)
            }

            override fun onQAQuestionClick(pos: Int, question: StudyGuideQAEntity.StudyGuideQAQuestionEntity) {
                insertAQAAnswerAndQuestion(pos, question)
            }
        })
        recyclerView.layoutManager = FixedLinearLayoutManager(this)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(RecyclerViewUtils.getItemDecoration(0, 12))

        // The greeting bubble is added 500 ms after the adapter is attached, not at once.
        recyclerView.postDelayed({
            val dataList = buildInitialQAData(data)
            adapter.addData(dataList)
        }, 500)
    }

    private fun loadUserStudyTargetCoursesAndInsertQA(
        pos: Int,
        studyTarget: StudyTargetEntity
    ) {
        val labelId = studyTarget.id
        viewModel.loadStudyTargetCourses(true, labelId, this) { tuple ->
            val success = tuple.second
            if (success) {
                val result = tuple.forth!!

                // When the chosen target has no course plan stages, a toast is shown and nothing
                // is added to the chat.
                if (!result.hasCourseStudyPlanStages()) {
                    ToastUtil.showCenter("暂无课程")
                    return@loadStudyTargetCourses
                }

                val userItem = RightStyleConversationItem()
                userItem.messageContent = "我想达成" + studyTarget.name + "的目标~"
                userItem.avatarUrl = getUserAvatarUrl()

                val replyItem = ConversationItemCourses()
                replyItem.studyTarget = studyTarget
                replyItem.studyPlan = result

                // A negative result means the list is unusable, and in that case no bubbles are
                // added.
                val scrollOffset = preScrollConversationToBottom(pos)

                if (scrollOffset >= 0) {
                    val pushDelay = appendQaItems(listOf(userItem, replyItem), scrollOffset)
                    scrollConversationToBottom(pushDelay)
                }
            }
        }
    }

    /**
     * Schedules item i at i * 650 ms plus scrollOffset and returns the total spacing. For example,
     * two items with offset 350 appear at 350 ms and 1000 ms, and the method returns 1300.
     */
    private fun appendQaItems(items: List<ConversationItem>, scrollOffset: Long = 0): Long {
        val adapter = binding.recyclerView.adapter.takeIf {
            it is ConversationAdapter
        } as? ConversationAdapter

        var pushCount = 0
        val handler = Handler(Looper.getMainLooper())

        items.forEachIndexed { index, item ->
            handler.postDelayed({

                if (!isUiActive) {
                    return@postDelayed
                }

                if (binding == null || binding.recyclerView?.isAttachedToWindow != true) {
                    return@postDelayed
                }

                adapter?.addData(item)

                if (TEST_SMOOTH_SCROLL_TO_BOTTOM) {
                    adapter?.let {
                        binding.recyclerView?.smoothScrollToPosition(it.itemCount - 1)
                    }
                }

            }, index * 650L + scrollOffset)

            pushCount++
        }

        // The return value counts only the spacing between items, without scrollOffset; callers
        // pass it to scrollConversationToBottom as its offset.
        return pushCount * 650L
    }

    // Returns the delay to wait before appending new items, or -1 if the list is not usable.
    private fun preScrollConversationToBottom(pos: Int): Long {
        if (!isUiActive) {
            return -1
        }

        if (binding == null || binding.recyclerView?.isAttachedToWindow != true) {
            return -1
        }

        val adapter = binding.recyclerView?.adapter.takeIf {
            it is ConversationAdapter
        } as? ConversationAdapter

        if (adapter == null || adapter.itemCount <= 0) {
            return -1
        }

        val itemCount = adapter.itemCount

        if (binding.recyclerView?.canScrollVertically(1) == true) {

            // How many items lie past the tapped position decides the snap time. For example, with
            // 10 items and a tap at 4, six items remain, which gives 100 ms.
            val itemsHiddenBelowScreen = itemCount - pos
            var smoothScroll = true
            var smoothTime = 200

            if (itemsHiddenBelowScreen > 8) {
                smoothTime = 200
            } else if (itemsHiddenBelowScreen > 3) {
                smoothTime = 100
            } else {
                smoothTime = 50
            }

            // The returned delay is the snap time plus 250 ms in total. With the 100 ms case above
            // it is 350 ms, so the first new bubble is added after the scroll has settled.
            var recyclerViewTimeOffset = if (smoothScroll) smoothTime + 200L else 50L

            // The snap is posted, not run directly, so it starts on a later pass of the main
            // looper after this method has returned the delay.
            Handler(Looper.getMainLooper()).postDelayed({
                val lastPosition = adapter?.itemCount ?: 0
                if (smoothScroll) {
                    binding.recyclerView!!.smoothSnapToPosition(lastPosition - 1, smoothTime)
                } else {
                    (binding.recyclerView?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(lastPosition - 1, ConvertUtils.dp2px(-500f))
                }
            }, 0)

            recyclerViewTimeOffset += 50L

            return recyclerViewTimeOffset
        }

        // If the list cannot scroll any further down, no pre-scroll is needed and bubbles are
        // added without waiting.
        return 0L
    }

    /**
     * When it runs, the scroll is scheduled 200 ms after the given offset, or after 200 ms alone
     * when the offset is zero or negative.
     */
    private fun scrollConversationToBottom(offset: Long = -1L) {
        if (TEST_SMOOTH_SCROLL_TO_BOTTOM) {
            return
        }

        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({

            if (!isUiActive) {
                return@postDelayed
            }

            if (binding == null || binding.recyclerView?.isAttachedToWindow != true) {
                return@postDelayed
            }

            val adapter = binding.recyclerView?.adapter.takeIf {
                it is ConversationAdapter
            } as? ConversationAdapter

            if (adapter != null && adapter.itemCount > 0) {
                val lastPosition = adapter.itemCount
                if (TEST_SMOOTH_SCROLL_TO_BOTTOM) {
                    // A time of -1 makes smoothSnapToPosition keep the scroller's default speed.
                    binding.recyclerView.smoothSnapToPosition(lastPosition - 1, -1)
                } else {
                    (binding.recyclerView?.layoutManager as LinearLayoutManager)?.scrollToPositionWithOffset(lastPosition - 1, ConvertUtils.dp2px(-500f))
                }
            }

        }, if (offset > 0L) 200 + offset else 200)
    }

    /**
     * Scrolls with a LinearSmoothScroller whose vertical snap defaults to SNAP_TO_END, so the
     * target item's bottom lines up with the list's bottom. A positive time forces every scroll
     * step to take that many milliseconds, and zero or less keeps the default distance-based
     * timing.
     */
    private fun RecyclerView.smoothSnapToPosition(position: Int, time: Int = 300,  snapMode: Int = LinearSmoothScroller.SNAP_TO_END) {
        val smoothScroller = object : LinearSmoothScroller(this.context) {
            override fun getVerticalSnapPreference(): Int = snapMode

            override fun calculateTimeForScrolling(dx: Int): Int {
                return if (time <= 0 ) {
                    super.calculateTimeForScrolling(dx)
                } else {
                    time
                }
            }
        }
        smoothScroller.targetPosition = position
        layoutManager?.startSmoothScroll(smoothScroller)
    }

    private fun loadUserStudyTargetsAndInsertQA(
        pos: Int,
        question: StudyGuideQAEntity.StudyGuideQAQuestionEntity
    ) {
        viewModel.loadStudyTargets(true, this) { tuple ->
            val success = tuple.second
            if (success) {
                // The target list may be null here; it is passed on to the reply bubble as it is.
                val result = tuple.forth

                val userItem = RightStyleConversationItem()
                userItem.messageContent = question.subTitle
                userItem.avatarUrl = getUserAvatarUrl()

                val suffix = "\uD83D\uDC47"
                val replyMessage = StringBuilder()
                // The suffix is added only if the content does not already end with it, so it
                // never appears twice.
                if (question.content.endsWith(suffix)) {
                    replyMessage.append(question.content)
                } else {
                    replyMessage.append(question.content).append(suffix)
                }

                val replyItem = ConversationItemStudyTargets()
                replyItem.messageContent = replyMessage.toString()
                replyItem.studyTargets = result
                replyItem.studyTargetsImages = studyTargetBgs

                val scrollOffset = preScrollConversationToBottom(pos)

                if (scrollOffset >= 0) {
                    val pushDelay = appendQaItems(listOf(userItem, replyItem), scrollOffset)
                    scrollConversationToBottom(pushDelay)
                }
            }
        }
    }

    private fun insertAQAAnswerAndQuestion(
        pos: Int,
        question: StudyGuideQAEntity.StudyGuideQAQuestionEntity
    ) {
        // Questions whose title holds this fixed phrase fetch the user's study targets instead of
        // showing a canned answer.
        if (question.title?.contains("查看我的学习计划") == true) {
            loadUserStudyTargetsAndInsertQA(pos, question)
        } else {
            // The asked question's id is recorded before filtering, so the reply's follow-up list
            // leaves out the question just asked.
            showingQuestionIds.add(question.id ?: "")

            val userItem = RightStyleConversationItem()
            userItem.messageContent = question.subTitle
            userItem.avatarUrl = getUserAvatarUrl()

            // Stays null if the first load has not set allQuestions, and in that case the reply
            // bubble has no follow-up questions.
            val questions = allQuestions?.filter {
                val questionId = it.id ?: ""
                !showingQuestionIds.contains(questionId)
            }

            val replyItem = LeftStyleConversationItem()
            replyItem.questions = questions
            replyItem.messageContent = question.content

            val scrollOffset = preScrollConversationToBottom(pos)

            if (scrollOffset >= 0) {
                val pushDelay = appendQaItems(listOf(userItem, replyItem), scrollOffset)
                scrollConversationToBottom(pushDelay)
            }
        }
    }

    private fun buildInitialQAData(data: StudyGuideQAEntity): List<ConversationItem> {
        // Questions with a null or empty id get their list index as id, so the id set in
        // showingQuestionIds can tell them apart.
        data.questions.forEachIndexed { index, question ->
            if (question.id.isNullOrEmpty()) {
                question.id = index.toString()
            }
        }

        allQuestions = data.questions

        // The first bubble shows the greeting with every question offered, and the conversation
        // starts from this single item.
        val leftItem = LeftStyleConversationItem()
        leftItem.questions = data.questions
        leftItem.messageContent = data.greeting

        val dataList = mutableListOf<ConversationItem>()
        dataList.add(leftItem)
        return dataList
    }
}
