/*
 * Runs an English level test as a sequence of questions shown one per page in a ViewPager that
 * cannot be swiped, with each page child reporting back through the EnglishLevelTestContainer
 * callbacks. Questions are loaded through the view model and wrapped in order. Each selected page
 * gets a 30-second countdown. When a child finishes a question, its answer is submitted once per
 * question id, and the child shows its result for a delay it returns. The pager then moves on, or
 * after the last page the report screen opens. The first page selection records start times and
 * resolves the audio-record permission before the first countdown starts, and the exit action or
 * back key pauses the countdown behind a give-up dialog.
 */
package com.bralatec.module_study.activity.test

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.VibrateUtils
import com.bralatec.lib_base.bean.common.RunnableEx
import com.bralatec.lib_base.bean.study.BaseEnglishTestEntity
import com.bralatec.lib_base.bean.study.OralTranslationTestEntity
import com.bralatec.lib_base.bean.study.SimpleEnglishWordEntity
import com.bralatec.lib_base.bean.study.WordListeningAndMeaningPickerTestEntity
import com.bralatec.lib_base.bean.study.WordReadingTestEntity
import com.bralatec.lib_base.bean.study.WordTestCandidateAnswerEntity
import com.bralatec.lib_base.bean.study.WordTestResultEntity
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_base.util.TimeSyncHelper
import com.bralatec.lib_common.R
import com.bralatec.lib_common.base.BaseStateActivity
import com.bralatec.lib_common.common.PermissionsExplainHelper
import com.bralatec.lib_common.dialog.ConfirmDialog
import com.bralatec.lib_common.widget.MyCountDownTimer
import com.bralatec.lib_common.widget.TextViewCountDownTimer
import com.bralatec.module_study.activity.test.model.EnglishLevelQuestionWrapper
import com.bralatec.module_study.activity.test.model.EnglishLevelTestChild
import com.bralatec.module_study.activity.test.model.EnglishLevelTestContainer
import com.bralatec.module_study.data.WordTestData
import com.bralatec.module_study.data.WordTestData.BaseWordTestItem
import com.bralatec.module_study.databinding.ActivityEnglishTestBinding
import com.bralatec.module_study.helper.StudyStaticsHelper
import com.bralatec.module_study.vm.EnglishWordTestViewModel
import java.util.ArrayList

class EnglishLevelTestActivity : BaseStateActivity<ActivityEnglishTestBinding, EnglishWordTestViewModel>()
                                    , EnglishLevelTestContainer {

    /**
     * 试题，包括测试单词或者课程测试
     * 注意一定要分离 [englishTestQuestions] 和 [allTestItems]
     */
    private val englishTestQuestions = mutableListOf<EnglishLevelQuestionWrapper>()

    /**
     * 答题记录
     * 注意一定要分离 [englishTestQuestions] 和 [allTestItems]
     */
    private val allTestItems = mutableListOf<WordTestData.BaseWordTestItem>()

    /**
     * Holds the ids of questions whose submission reported success. A second finish request for
     * the same question skips the network call and only replays the result display.
     */
    private val submittedQuestions = mutableSetOf<String>()

    private var studyTargetId: String? = null
    private var pageFrom: Int = 0
    /**
     * Set only by pauseCountDownTimer, so resumeCountDownTimer acts only after a real pause.
     */
    private var isTimerPaused = false
    private var countDownTimer: MyCountDownTimer? = null
    /**
     * Set by onTestPageDisplayed, not by page selection. Result callbacks and
     * getCurrentWordTestItem read this page and index.
     */
    private var currentTestPage: EnglishLevelTestChild? = null

    private var currentTestPageIndex = 0

    /**
     * Every delayed step (the 50 ms page start, the delayed next page) is posted here, so onPause
     * can drop all of them at once with removeCallbacksAndMessages(null).
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())
    /**
     * A value of -1 means not yet recorded. The first page selection sets it once from
     * elapsedRealtime, and onTestFinished subtracts it to get the test duration.
     */
    private var testStartedAt = -1L
    /**
     * The wall-clock start from TimeSyncHelper, also set only once and passed unchanged to the
     * finish tracking call.
     */
    private var testStartedAtAbsolute = -1L
    /**
     * Makes the permission check run only on the first page selection; later selections start the
     * countdown directly.
     */
    private var hasRequestPermission = false

    companion object {
        // 单次测试间隔默认最大值, 如果是 DEFAULT_DURATION_DISPLAY_ANSWER_MAX 将不继续执行，等待执行完成
        const val DEFAULT_DURATION_DISPLAY_ANSWER_MAX = -99L
        // 默认答题超时时长，单位是：s
        const val DEFAULT_QUESTION_TIMEOUT_SECOND = 30
        // 答题结束显示当前页结果时长（毫秒）
        const val DEFAULT_DURATION_DISPLAY_ANSWER_WHEN_FINISHED = 1500L
        // 答题超时显示当前页结果时长（毫秒）
        const val DEFAULT_DURATION_DISPLAY_ANSWER_WHEN_TIMEOUT = 1500L

        /**
         * Reads the same extra key that getLaunchIntent writes; null if the extra is absent.
         */
        @JvmStatic
        fun readStudyTargetId(intent: Intent): String? {
            return intent.getStringExtra("_key_study_target_")
        }

        @JvmStatic
        fun readPageFrom(intent: Intent): Int {
            return intent.getIntExtra("_key_from_", 0)
        }

        /**
         * Packs the study target id and the entry source under the keys read back by
         * readStudyTargetId and readPageFrom; a missing source reads back as 0.
         */
        @JvmStatic
        fun getLaunchIntent(context: Context, studyTargetId: String?, from: Int): Intent {
            val intent = Intent(context, EnglishLevelTestActivity::class.java)
            intent.putExtra("_key_study_target_", studyTargetId)
            intent.putExtra("_key_from_", from)
            return intent
        }
    }

    /**
     * Returns false on an empty list. With 5 questions, only pos 4 returns true.
     */
    override fun isLastTestQuestion(pos: Int): Boolean {
        return englishTestQuestions.size > 0 && pos == englishTestQuestions.size - 1
    }

    override fun getTargetTestQuestion(pos: Int): EnglishLevelQuestionWrapper {
        return findTargetTestQuestion(pos)
    }

    /**
     * Returns null until a child has registered a test item for that question through
     * onTargetTestItemCreated.
     */
    override fun getTargetTestItem(pos: Int): BaseWordTestItem? {
        return findTargetTestItem(pos)
    }

    /**
     * Inserts at pos, so pos must not exceed the current list size or add throws. Lookups match by
     * question reference, not by this position.
     */
    override fun onTargetTestItemCreated(pos: Int, item: BaseWordTestItem) {
        allTestItems.add(pos, item)
    }

    /**
     * After 50 ms, and only while the UI is active, updates the progress bar. On the first call it
     * also stamps both start times, then starts the countdown once the permission check resolves;
     * on later calls it starts the countdown at once. If the permission is already granted, the
     * callback runs synchronously inside that delayed block.
     */
    protected fun onTestPageSelected(pos: Int) {
        //延迟 50ms 后更新进度，并在首次时申请权限，之后开始计时
        handler?.postDelayed({
                                 if (!isUiActive) {
                                     return@postDelayed
                                 }

                                 updateTextProgress(pos)

                                 if (!hasRequestPermission) {
                                     if (testStartedAt < 0) {
                                         testStartedAt = SystemClock.elapsedRealtime()
                                     }

                                     if (testStartedAtAbsolute < 0) {
                                         testStartedAtAbsolute = TimeSyncHelper.adjustCurrentTime
                                     }

                                     hasRequestPermission = true

                                     // The callback ignores the granted flag, so a denial still
                                     // starts the countdown; it only waits for the request to
                                     // finish.
                                     checkPermissionsAndRecord(object : RunnableEx<Boolean?> {
                                         override fun run(data: Boolean?): Boolean {
                                             startCountDownTimer(DEFAULT_QUESTION_TIMEOUT_SECOND)
                                             return true
                                         }
                                     })
                                 } else {
                                     startCountDownTimer(DEFAULT_QUESTION_TIMEOUT_SECOND)
                                 }
                             }, 50)
    }

    /**
     * The startTimer flag is not used here; countdowns start only from onTestPageSelected.
     */
    override fun onTestPageDisplayed(pos: Int, child: EnglishLevelTestChild, startTimer: Boolean) {
        currentTestPage = child
        currentTestPageIndex = pos
    }

    /**
     * Cancels the countdown first so the old timer cannot fire onQuestionTestTimeout against the
     * next page.
     */
    override fun requestDisplayNextOrFinishTest() {
        cancelCountDownTimer()
        displayNextQuestion()
    }

    /**
     * With isFinishQuestion false, this only stops the countdown. With true, the item must already
     * be registered and, for a first submission, hold a non-null currentUserTestQuestionAnswer, or
     * the non-null assertions throw. An already-submitted question replays its result and
     * schedules the next page; otherwise the answer is submitted first.
     */
    override fun requestCancelTimerOrFinishCurrentQuestion(pos: Int, isFinishQuestion: Boolean) {
        cancelCountDownTimer()

        if (isFinishQuestion) {
            val item = findTargetTestItem(pos)!!

            val questionId = extractQuestionId(item)

            if (submittedQuestions.contains(questionId)) {
                val delay = currentTestPage?.onDisplayQuestionTestResult() ?: DEFAULT_DURATION_DISPLAY_ANSWER_WHEN_FINISHED
                if (DEFAULT_DURATION_DISPLAY_ANSWER_MAX != delay) {
                    displayNextQuestionDelay(delay)
                }
            } else {
                submitAQuestion(
                        pos,
                        object : RunnableEx<WordTestResultEntity?> {
                            override fun run(data: WordTestResultEntity?): Boolean {
                                // A null result means the submission failed. The page then stays
                                // put with its countdown already cancelled.
                                if (data != null) {
                                    val delay = currentTestPage?.onDisplayQuestionTestResult()
                                            ?: DEFAULT_DURATION_DISPLAY_ANSWER_WHEN_FINISHED
                                    if (DEFAULT_DURATION_DISPLAY_ANSWER_MAX != delay) {
                                        displayNextQuestionDelay(delay)
                                    }
                                }

                                return true
                            }
                        }
                )
            }
        }
    }

    /**
     * Returns true only if the permission is already granted; otherwise a request is launched with
     * no follow-up action.
     */
    override fun checkAndRequestAudioPermission(): Boolean {
        return checkPermissionsAndRecord()
    }

    /**
     * 检查权限，未获得则申请，申请的回调处理后续逻辑
     */
    private fun checkPermissionsAndRecord(next: RunnableEx<Boolean?>? = null): Boolean {
        // When granted, next runs synchronously with true. When not, the method returns false and
        // next runs later from the request callback.
        if (PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
            next?.run(true)
            return true
        } else {
            requestRecordPermission(next)
            return false
        }
    }

    /**
     * Both denial kinds, including a permanent denial, reach next as false. The explain step
     * continues the request at once and shows the explanation text with a delay.
     */
    private fun requestRecordPermission(next: RunnableEx<Boolean?>? = null) {
        PermissionUtils
                .permission(Manifest.permission.RECORD_AUDIO)
                .callback(object : PermissionUtils.FullCallback {
                    override fun onGranted(granted: List<String>) {
                        next?.run(true)
                    }

                    override fun onDenied(deniedForever: List<String>, denied: List<String>) {
                        next?.run(false)
                    }
                })
                .explain { activity, requirePermission, explainCallback ->
                    explainCallback.start(true)
                    val permissionExplain = getResources().getString(R.string.common_permission_explain_audio)
                    PermissionsExplainHelper.showExplainDelayed(permissionExplain)
                }
                .request()
    }

    private fun getCurrentWordTestItem(): BaseWordTestItem? {
        return findTargetTestItem(currentTestPageIndex)
    }

    /**
     * Always submits with a loading indicator and error display enabled, using the answer the
     * child stored on the item.
     */
    private fun submitAQuestion(index: Int, next: RunnableEx<WordTestResultEntity?>? = null) {
        val item = findTargetTestItem(index)!!
        submitTestAnswerInternal(index, item.currentUserTestQuestionAnswer!!, true, true, next)
    }

    private fun extractQuestionId(item: BaseWordTestItem): String {
        return item.wordQuestion?.testQuestionId ?: ""
    }

    /**
     * Returns silently without a lifecycle owner or a registered item. Removing the previous
     * observer first keeps exactly one callback on the notifier, so each submission replaces the
     * last. A result is delivered only if its item still equals the current page's item; otherwise
     * it is logged and dropped, and the question is not marked as submitted.
     */
    private fun submitTestAnswerInternal(index: Int, answer: String, showLoading: Boolean, showError: Boolean, next: RunnableEx<WordTestResultEntity?>? = null) {
        if (getLifecycleOwner() == null) {
            return
        }

        val item = findTargetTestItem(index)
        if (item != null) {
            val examId = item.examId
            val wordQuestion = item.wordQuestion!!
            val testQuestionId = wordQuestion.testQuestionId

            viewModel.wordTestAnswerPosterNotifier.removeObservers(getLifecycleOwner()!!)
            viewModel.wordTestAnswerPosterNotifier.observe(getLifecycleOwner()!!) {
                val currentWordTestItem = getCurrentWordTestItem()
                if (item == currentWordTestItem) {
                    //只有当前单词才回调
                    val success: Boolean = it.first
                    // The notifier value carries success in first and the result entity in third;
                    // only success records the question id.
                    if (success) {
                        submittedQuestions.add(extractQuestionId(item))
                        next?.run(it.third)
                    } else {
                        next?.run(null)
                    }
                } else {
                    Log.e("WordLearningActivity", "wordTestAnswerPosterNotifier error")
                    Log.e("WordLearningActivity", "wordTestAnswerPosterNotifier old $item, $wordQuestion")
                    Log.e(
                            "WordLearningActivity",
                            "wordTestAnswerPosterNotifier new $currentWordTestItem, ${currentWordTestItem?.wordQuestion}"
                    )
                }
            }
            viewModel.submitAWordTestAnswer(answer, examId, testQuestionId, showLoading, showError)
        }
    }

    /**
     * Indexes the list directly, so an out-of-range pos throws.
     */
    private fun findTargetTestQuestion(pos: Int): EnglishLevelQuestionWrapper {
        return englishTestQuestions[pos]
    }

    /**
     * Scans allTestItems for the first item whose wordQuestion equals the wrapper's question; the
     * cost is linear in the number of registered items.
     */
    private fun findTargetTestItem(pos: Int): BaseWordTestItem? {
        val target = getTargetTestQuestion(pos)

        var item: BaseWordTestItem? = null
        for (testItem in allTestItems) {
            if (testItem.wordQuestion == target.question) {
                item = testItem
                break
            }
        }
        return item
    }

    /**
     * Vibrates for 50 ms, then lets the page decide how long to show the timeout result, using
     * 1500 ms when no page is current. The sentinel -99 stops here, any other negative value
     * advances at once, and for example 1500 advances after 1.5 s.
     */
    private fun onQuestionTestTimeout() {
        VibrateUtils.vibrate(50)
        val delay = currentTestPage?.onQuestionTestTimeout() ?: DEFAULT_DURATION_DISPLAY_ANSWER_WHEN_TIMEOUT
        if (DEFAULT_DURATION_DISPLAY_ANSWER_MAX != delay) {
            if (delay >= 0) {
                displayNextQuestionDelay(delay)
            } else {
                displayNextQuestion()
            }
        }
    }

    /**
     * A delay of zero or less advances synchronously instead of going through the handler.
     */
    private fun displayNextQuestionDelay(delay: Long) {
        if (delay <= 0) {
            displayNextQuestion()
        } else {
            handler?.postDelayed({ displayNextQuestion() }, delay)
        }
    }

    /**
     * Works from the pager's current item, not currentTestPageIndex. The child is told before
     * either moving or finishing. With 10 questions on item 9, nextPosition is 10, which is not
     * below 10, so the test finishes.
     */
    private fun displayNextQuestion() {
        val viewPager = binding.viewPager
        val nextPosition = viewPager.currentItem + 1
        if (nextPosition < englishTestQuestions.size) {
            currentTestPage?.onDisplayNextOrFinishAllTest()
            viewPager.setCurrentItem(nextPosition, true)
        } else {
            currentTestPage?.onDisplayNextOrFinishAllTest()
            onTestFinished()
        }
    }

    /**
     * Needs the current item's examId for the report. If no item is registered for the current
     * page, nothing is tracked and the activity stays open.
     */
    private fun onTestFinished() {
        val currentWordTestItem = getCurrentWordTestItem()

        if (currentWordTestItem != null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            StudyStaticsHelper.trackSystemEnglishLevelTestFinish(
                    studyTargetId ?: "",
                    (elapsedRealtime - testStartedAt),
                    testStartedAtAbsolute,
                    pageFrom
            )

            startActivity(
                    EnglishTestReportActivity.getLaunchIntent(
                            this,
                            currentWordTestItem.examId,
                            this.pageFrom,
                            studyTargetId ?: ""
                    )
            )

            finish()
        }
    }

    /**
     * Does nothing without a running timer, so the paused flag is never set without a timer.
     */
    private fun pauseCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer?.pause()
            isTimerPaused = true
        }
    }

    private fun resumeCountDownTimer() {
        //已暂停才恢复
        if (countDownTimer != null && isTimerPaused) {
            binding.layoutCountDown.visibility = View.VISIBLE
            countDownTimer?.resume()
            isTimerPaused = false
        }
    }

    /**
     * Nulling the timer makes later pause and resume calls no-ops until a new countdown starts.
     */
    private fun cancelCountDownTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
        binding.layoutCountDown.visibility = View.GONE
    }

    /**
     * Cancels any previous timer so only one countdown runs. For 30 seconds the label starts as
     * "30s", ticks every 1000 ms in "%02ds" format, and ends as "00s"; TimerImpl turns the seconds
     * into 30000 ms.
     */
    internal fun startCountDownTimer(durationSecond: Int) {
        countDownTimer?.cancel()

        val startText: String = durationSecond.toString() + "s"
        val finishText = "00s"
        val format = "%02ds"
        binding.layoutCountDown.visibility = View.VISIBLE
        countDownTimer =
                TimerImpl(
                        durationSecond,
                        1000,
                        binding.tvCountDownText,
                        format,
                        startText,
                        finishText
                )
        countDownTimer?.start()
    }

    /**
     * Progress is (index + 1) / total. For example, index 2 of 10 shows "3/10" and, on a 1000 px
     * track, sets the bar to 300 px. An empty question list leaves the views untouched.
     */
    private fun updateTextProgress(index: Int) {
        val totalCount = englishTestQuestions.size
        if (totalCount <= 0) {
            return
        }

        val currentCount = index + 1
        val progress = (currentCount.toFloat()) / (totalCount.toFloat())

        val measuredWidth = binding.viewTestProgressUnder.measuredWidth
        binding.tvTestProgress.setText("${currentCount}/${totalCount}")

        if (measuredWidth <= 0) {
            val underView = binding.viewTestProgressUnder
            // A track already laid out is sized right away. Otherwise sizing waits for the next
            // layout pass.
            if (ViewCompat.isLaidOut(underView) && !underView.isLayoutRequested) {
                //已完成布局，直接按宽度更新进度
                if (isUiActive) {
                    var params = binding.viewTestProgress.layoutParams
                    params.width = (underView.measuredWidth * progress).toInt()
                    binding.viewTestProgress.layoutParams = params
                }
            } else {
                //尺寸还未确定时，等待下一次布局完成后更新进度
                underView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                    ) {
                        // Removes itself so the bar is sized only once, from the first layout
                        // after this call.
                        view.removeOnLayoutChangeListener(this)

                        if (isUiActive) {
                            var params = binding.viewTestProgress.layoutParams
                            params.width = (view.measuredWidth * progress).toInt()
                            binding.viewTestProgress.layoutParams = params
                        }
                    }
                })
            }
        } else {
            var params = binding.viewTestProgress.layoutParams
            params.width = (measuredWidth * progress).toInt()
            binding.viewTestProgress.layoutParams = params
        }
    }

    /**
     * Cleans up only when finishing: pending page changes and the countdown stop. A plain pause
     * leaves the countdown running.
     */
    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            handler?.removeCallbacksAndMessages(null)
            countDownTimer?.cancel()
        }
    }

    override fun layoutId(): Int {
        return com.bralatec.module_study.R.layout.activity_english_test
    }

    /**
     * The extras are read before loadData because loading the questions uses studyTargetId.
     */
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, false)

        this.pageFrom = readPageFrom(intent)
        this.studyTargetId = readStudyTargetId(intent)

        loadData()
    }

    override fun getLifecycleOwner(): LifecycleOwner? {
        return this
    }

    override fun onPageEmptyRetryClick() {
        super.onPageEmptyRetryClick()
        loadData()
    }

    override fun onPageErrorRetryClick() {
        super.onPageErrorRetryClick()
        loadData()
    }


    override fun onPageErrorOrEmptyRootViewClick( isErrorPage : Boolean ) {
        super.onPageErrorOrEmptyRootViewClick(isErrorPage)
        loadData()
    }

    /**
     * Old observers are removed first so each retry keeps a single pair. Loaded questions are
     * appended to englishTestQuestions, tracking records the start, and the pager is set up on
     * every successful load.
     */
    private fun loadData() {
        showPageLoading(null)

        viewModel.levelTestQuestionsNotifier.removeObservers(getLifecycleOwner()!!)
        viewModel.levelTestQuestionErrorNotifier.removeObservers(getLifecycleOwner()!!)

        viewModel.levelTestQuestionsNotifier.observe(getLifecycleOwner()!!) {
            this.englishTestQuestions.addAll(transformQuestions(it))

            StudyStaticsHelper.trackSystemEnglishLevelTestStart(
                studyTargetId ?: "",
                pageFrom
            )

            showPageContent()
            setupView(false)
        }
        viewModel.levelTestQuestionErrorNotifier.observe(getLifecycleOwner()!!) {
            handleWordsQuestionsError(it)
        }

        viewModel.loadEnglishLevelTestQuestions(studyTargetId)
    }

    /**
     * Any business error shows the error page, whose retry and root-click handlers call loadData
     * again.
     */
    private fun handleWordsQuestionsError(e: BusinessErrorException) {
        showPageError(null, null)

    }

    /**
     * Keeps the input order and size, copying each question's testQuestionId into the wrapper id.
     */
    private fun transformQuestions(q: List<BaseEnglishTestEntity>): List<EnglishLevelQuestionWrapper> {
        val wrappers = ArrayList<EnglishLevelQuestionWrapper>(q.size)
        q.forEach {
            val wrapper = EnglishLevelQuestionWrapper()
            wrapper.question = it
            wrapper.id = it.testQuestionId
            wrappers.add(wrapper)
        }
        return wrappers
    }

    /**
     * When test is true, the loaded questions are replaced by 10 local ones. Items 1 and 2 are
     * listening-and-meaning pickers, 3 to 6 are reading tests, and 7 to 10 are oral translations.
     */
    private fun setupView(test: Boolean = false) {
        binding.ivTitleBarNavBack.visibility = View.GONE

        binding.tvActionExit.setOnClickListener {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return@setOnClickListener
            }

            showGiveUpDialog()
        }

        //测试用：构造本地试题
        if (test) {
            val l = mutableListOf<EnglishLevelQuestionWrapper>()

            for (i in 1..10) {
                val wrapper = EnglishLevelQuestionWrapper()

                if (i < 3) {
                    val wordEntity = (SimpleEnglishWordEntity().apply {
                        word = "word page"
                        phoneticsUk = "phonetics-uk-" + i
                        phoneticsUs = "phonetics-us-" + i
                    })

                    val candidates = mutableListOf<WordTestCandidateAnswerEntity>()
                    for (j in 1..4) {
                        candidates.add((WordTestCandidateAnswerEntity().apply {
                            text = "答案 $j"
                            isCorrectAnswer = j == 1
                        }))
                    }

                    val testItem = WordListeningAndMeaningPickerTestEntity().apply {
                        this.id = i.toString()
                        this.examId = "ddd"
                        this.word = wordEntity
                        answerCandidates = candidates
                        lastAnswer = ""
                        answerExplain = ""
                        // The first candidate is the correct one here, so correctIndex is 0; with
                        // no correct candidate it would be -1.
                        correctIndex = answerCandidates?.indexOfFirst { it.isCorrectAnswer } ?: -1
                    }
                    wrapper.question = testItem
                } else {
                    if (i < 7) {
                        wrapper.question = WordReadingTestEntity()
                    } else {
                        wrapper.question = OralTranslationTestEntity()
                    }
                }

                l.add(wrapper)
            }

            englishTestQuestions.clear()
            englishTestQuestions.addAll(l)
        }

        // Swiping is disabled, so pages change only through displayNextQuestion. Each selection is
        // ignored unless the UI is active.
        binding.viewPager.apply {
            offscreenPageLimit = 1
            setCanSwipe(false)
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    if (!isUiActive) {
                        return
                    }

                    onTestPageSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })

            adapter = FragmentAdapter(
                    supportFragmentManager,
                    (englishTestQuestions)
            )
        }

        // Page 0 is shown without a page change, so its start step is triggered here directly.
        if (englishTestQuestions.size > 0) {
            onTestPageSelected(0)
        }
    }

    /**
     * The back key always opens the give-up dialog instead of leaving.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showGiveUpDialog()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * The countdown is paused while the dialog is open. confirm() resumes it. cancel() stops it
     * and closes the activity without opening the report.
     */
    private fun showGiveUpDialog() {
        pauseCountDownTimer()

        val confirmDialog = ConfirmDialog.newInstance(
                "温馨提示",
                "完成等级测评，立享专属定制服务，留下来继续测评吧~",
                16,
                "继续测评",
                "遗憾错过",
                object : ConfirmDialog.OnYesOrNoClickListener {
                    override fun cancel() {
                        cancelCountDownTimer()
                        this@EnglishLevelTestActivity.finish()
                    }

                    override fun confirm() {
                        resumeCountDownTimer()
                    }
                }
        )
        confirmDialog.show(supportFragmentManager, ConfirmDialog::class.java.simpleName)
    }

    override fun shouldShowAssistantView(): Boolean {
        return super.shouldShowAssistantView()
    }

    /**
     * Floating views are never shown on this screen, whatever the type.
     */
    override fun shouldDisplayFloatingViewNow(type: Int): Boolean {
        return false
    }

    /**
     * Wraps TextViewCountDownTimer, converting seconds to milliseconds. When the countdown ends,
     * it routes into the activity's timeout handling.
     */
    private inner class TimerImpl(
            seconds: Int,
            countDownInterval: Long,
            textView: TextView?,
            inProgressTextFormat: String?,
            startText: String,
            endText: String
    ) : TextViewCountDownTimer(
            seconds * 1000L,
            countDownInterval,
            textView,
            inProgressTextFormat,
            startText,
            endText
    ) {
        override fun onCancel() {
            super.onCancel()
        }

        override fun onFinish() {
            super.onFinish()

            this@EnglishLevelTestActivity.onQuestionTestTimeout()
        }

        override fun onTick(millisUntilFinished: Long): Boolean {
            return super.onTick(millisUntilFinished)
        }

        /**
         * Reports the UI as inactive once the activity is finishing or destroyed.
         */
        override fun isUiActive(): Boolean {
            return !isFinishing && !isDestroyed
        }
    }
}
