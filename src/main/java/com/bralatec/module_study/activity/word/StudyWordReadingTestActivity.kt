/*
 * Runs a word pronunciation test: each question shows an English word, the user records themselves
 * reading it, and a voice helper scores the recording. Questions arrive from the view model's
 * notifiers in loadWordTaskQuestions, and each is wrapped in a WordReadingTestItem that is cached
 * in allTestedWordItems, so going back to a word restores its score and recording. The
 * UserVoiceStateHelper drives the record, play and reset buttons and reports progress through
 * VoiceStateCallbackImpl, which writes the score, file path and tested flag into the current item
 * and submits the answer once. Moving to the previous or next item first cancels the helper and
 * clears the outgoing recording, so the screen and the stored result stay consistent.
 */
package com.bralatec.module_study.activity.word

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.ruffian.library.widget.RTextView
import com.bralatec.lib_base.base.AbsBaseActivity
import com.bralatec.lib_base.bean.study.WordReadingTestEntity
import com.bralatec.lib_base.net.RxJavas
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_common.utils.EnglishWordHelperKt
import com.bralatec.lib_common.utils.EnglishWordUiHelper
import com.bralatec.module_study.R
import com.bralatec.module_study.data.WordTestData.WordReadingTestItem
import com.bralatec.module_study.databinding.ActivityWordReadingTestBinding
import com.bralatec.module_study.databinding.LayoutRecordSectionForReadingTestBinding
import com.bralatec.module_study.helper.UserVoiceStateHelper
import com.bralatec.module_study.helper.voice.shengchi.WordVoiceScoreHelperV2
import java.util.Locale

/**
 * Specialises the base word test screen for reading tests, using the reading test binding,
 * WordReadingTestEntity as the question type and WordReadingTestItem as the per-question state.
 * Subclasses can change the overlays, the score alert and the record section through the open
 * members.
 */
public open class StudyWordReadingTestActivity :
    BaseWordTestActivity<ActivityWordReadingTestBinding, WordReadingTestEntity, WordReadingTestItem>() {

    companion object {

        /**
         * 测试前清除录音文件
         */
        public const val CLEAR_RECORD_FILE_FOR_TEST: Boolean = true

        /**
         * 只记录首次测试的分数
         */
        public const val ONLY_RECORD_FIRST_SCORE_FOR_TEST: Boolean = true

        /**
         * 测试前清除录音文件(学习用)
         */
        public const val CLEAR_RECORD_FILE_FOR_LEARN: Boolean = true

        /**
         * 只记录首次测试的分数(学习用)
         */
        public const val ONLY_RECORD_FIRST_SCORE_FOR_LEARN: Boolean = true

        /**
         * 切换上一题/下一题之前重置测试界面
         */
        public const val CANCEL_ALL_BEFORE_NEXT_PREVIOUS: Boolean = true

        /**
         * Builds the intent through the base activity helper with an empty Bundle, so the screen
         * receives no extras from here.
         */
        @JvmStatic
        public fun getLaunchIntent(context: Context): Intent {
            return AbsBaseActivity.getActivityIntent(
                context,
                null,
                Bundle(),
                StudyWordReadingTestActivity::class.java
            )
        }
    }

    /**
     * Created only in initRecordSectionLayout, so it stays null until initView has run that step;
     * every use goes through a safe call for that reason.
     */
    protected var voiceStateHelper: UserVoiceStateHelper? = null

    /**
     * After the base class updates the favourite state, refreshes the mark-word button from the
     * current item's word. Nothing changes when there is no current item or word.
     */
    override fun onCurrentWordInFavStatusChanged(isInFavStatus: Boolean) {
        super.onCurrentWordInFavStatusChanged(isInFavStatus)
        currentWordTestItem?.question?.word?.let {
            EnglishWordUiHelper.updateWordLikeStatus(it, binding.tvActionMarkWord)
        }
    }

    /**
     * The stored answer for a reading question is the score as a string, and it is null until a
     * recording has been scored.
     */
    override fun getUserCurrentTestQuestionAnswer(): String? {
       return currentWordTestItem?.score
    }

    /**
     * Resets the voice helper before the base class changes the current item, so recording or
     * playback state from the old word is not carried onto the new one.
     */
    override fun showPrevious() {

        if(CANCEL_ALL_BEFORE_NEXT_PREVIOUS) {
            voiceStateHelper?.cancelAll()
        }

        super.showPrevious()
    }

    override fun onShowNextClick() {

        if(CANCEL_ALL_BEFORE_NEXT_PREVIOUS) {
            voiceStateHelper?.cancelAll()
        }

        super.onShowNextClick()
    }

    /**
     * onShowNext must run before super.showNext so that it still sees the outgoing item as
     * currentWordTestItem.
     */
    override fun showNext() {

        //显示下一题前的处理
        onShowNext()

        //显示下一题
        super.showNext()
    }

    /**
     * Clears the outgoing item's recording only when a next question exists. With 5 questions and
     * index 2, nextIndex is 3, which is in range, so the file path, the helper's record data and
     * the score cache are cleared. At index 4, nextIndex is 5 and is not below 5, so nothing is
     * cleared.
     */
    protected open fun onShowNext() {
        val currentItem = currentWordTestItem

        if(currentItem != null) {
            val nextIndex = currentItem.index + 1

            if(nextIndex > 0 && nextIndex < (allTestQuestions?.size ?: 0)) {

                //1 先重置file为null 保持测试界面和测试结果的一致性
                currentItem.recordFilePath = null

                //2 清除当前的录音数据
                voiceStateHelper?.clearCurrentRecordData()

                // The cache deletion is handed to RxJavas.executeTask instead of running inline
                // here.
                RxJavas.executeTask {
                    //3 尝试删除所有缓存
                    WordVoiceScoreHelperV2.deleteCache()
                }
            }
        }
    }

    /**
     * Can be called again from the retry handlers. It returns quietly when there is no lifecycle
     * owner. When the view model is missing, it returns after the loading state is already shown.
     */
    protected open fun loadWordTaskQuestions() {
        val owner = lifecycleOwner ?: return

        showPageLoading(null)

        val model =
            viewModelInternal ?: return

        // Drops earlier observers first, so repeated loads do not stack several callbacks that
        // would each rebuild the screen.
        model.wordReadingQuestionsNotifier.apply {
            removeObservers(owner)
        }

        model.wordReadingQuestionsErrorNotifier.apply {
            removeObservers(owner)
        }

        // Stores the full list before choosing a state. An empty list shows the empty page, and
        // anything else shows the content and picks the item to display.
        model.wordReadingQuestionsNotifier.observe(owner) { data ->

            val list: List<WordReadingTestEntity> = data

            this.allTestQuestions = list

            if (list.isEmpty()) {
                showWordsQuestionEmpty()
            } else  {
                showPageContent()
                showProperWordTestItem()
            }
        }

        model.wordReadingQuestionsErrorNotifier.observe(owner) { error ->
            handleWordsQuestionsError(error)
        }

        // Passes -1L when no mark date is set.
        model.getDailyWordReadingTestQuestions(
            targetWordIds,
            targetWordMarkDate ?: -1L
        )
    }

    /**
     * Overlays hide the phonetics or meaning only for untested items; an item that already has a
     * result shows them openly. Each overlay is considered only when its hasWord...Overlay hook
     * returns true.
     */
    override fun onNewWordTestItemCreated(item: WordReadingTestItem) {
        super.onNewWordTestItemCreated(item)

        //是否显示单词音标
        if(hasWordPhoneticOverlay()) {
            item.wordPhoneticOverlayVisible = true
            if (item.tested) {
                item.wordPhoneticOverlayVisible = false
            }
        }

        //是否显示单词中文释义
        if(hasWordMeaningOverlay()) {
            item.wordMeaningOverlayVisible = true
            if (item.tested) {
                item.wordMeaningOverlayVisible = false
            }
        }
    }

    /**
     * allTestQuestions must be loaded and index must be in range, or the !! and the indexing
     * throw. An existing item is reused when its question equals the new one or has the same word,
     * so revisiting keeps the score and recording. Otherwise a new item is created and cached.
     * Always returns true.
     */
    override fun showProperWordTestItemAtIndex(
        index: Int,
        isPrevious: Boolean
    ): Boolean {

        val newQuestion = allTestQuestions!![index]
        val existItem =
            allTestedWordItems.firstOrNull {
                it.question == newQuestion || it.question?.word == newQuestion.word
            }

        if (existItem == null) {
            currentWordTestItemInternal =
                createTestItemFromQuestion(index, newQuestion)
            allTestedWordItems.add(currentWordTestItemInternal!!)
        } else {
            currentWordTestItemInternal = existItem
        }

        showWordTestItem(currentWordTestItemInternal!!)

        // Each time a question is shown, its word is either played automatically or any playing
        // word audio is stopped.
        if (isAutoPlayWordVoice()) {
            playWordQuestionWord()
        } else {
            stopPlayWordQuestionVoice()
        }

        return true
    }

    /**
     * Fills the word, meaning and phonetics, then the result state, the previous-word shortcut,
     * the progress and the favourite icon. The previous label uses !!, so findPreviousTestedItem
     * must return an item whenever hasPreviousTestItem is true.
     */
    private fun showWordTestItem(wordItem: WordReadingTestItem) {

        val word = wordItem.question?.word
        binding.tvTestWord.text = EnglishWordHelperKt.getEnglishWord(word)
        binding.tvWordMeaning.text = EnglishWordHelperKt.getEnglishWordMeaning(word, true)

        if(word!=null){
            populateWordPhonetic(word)
        }

        updateCurrentTestResult(wordItem)

        if (hasPreviousTestItem(wordItem)) {
            binding.tvWordActionPrevious.visibility = View.VISIBLE
            binding.tvWordPrevious.visibility = View.VISIBLE
            binding.tvWordPreviousHint.visibility = View.VISIBLE

            val previousTestItem = findPreviousTestedItem(wordItem)
            binding.tvWordPrevious.text = EnglishWordHelperKt.getEnglishWord(previousTestItem!!.question?.word)

        } else {
            // INVISIBLE rather than GONE keeps the layout from shifting when there is no previous
            // word.
            binding.tvWordActionPrevious.visibility = View.INVISIBLE
            binding.tvWordPrevious.visibility = View.INVISIBLE
            binding.tvWordPreviousHint.visibility = View.INVISIBLE
        }

        updateTestProgress(wordItem)

        wordItem.question?.word?.let {
            EnglishWordUiHelper.updateWordLikeStatus(it, binding.tvActionMarkWord)
        }
    }

    override fun onCreateTestItemFromQuestion(
        index: Int,
        question: WordReadingTestEntity
    ): WordReadingTestItem {
        return WordReadingTestItem(index, question)
    }

    private fun updateTestProgress(question: WordReadingTestItem) {

        val topBar = binding.widgetTopBar
        val progress: View = binding.studyViewProgress

        updateWordTestProgressAppearance(topBar,
            progress,
            question)
    }

    /**
     * The meaning overlay needs all three conditions: the hook, auto-play being on and the item
     * flag. The phonetic overlay needs only the hook and its flag. The voice buttons and score are
     * restored last.
     */
    private fun updateCurrentTestResult(wordItem: WordReadingTestItem) {

        if (wordItem.tested) {

        }

        //音标
        if (hasWordPhoneticOverlay() && wordItem.wordPhoneticOverlayVisible) {
            showWordPhoneticOverlay(true)
        } else {
            showWordPhoneticOverlay(false)
        }

        //单词释义
        if (hasWordMeaningOverlay() && isAutoPlayWordVoice() && wordItem.wordMeaningOverlayVisible) {
            showWordMeaningOverlay(true)
        } else {
            showWordMeaningOverlay(false)
        }

        initVoiceScoreStatus(wordItem)
    }


    /**
     * Defaults are phonetic overlay on and meaning overlay off; subclasses override these to
     * change which parts are hidden before the user reads the word.
     */
    open protected fun hasWordPhoneticOverlay(): Boolean {
        return true
    }

    open protected fun hasWordMeaningOverlay(): Boolean {
        return false
    }

    /**
     * Shows either the phonetic container or its overlay. INVISIBLE keeps both in the layout so
     * the word area does not move.
     */
    protected fun showWordPhoneticOverlay(show: Boolean) {
        if (show) {
            binding.layoutWordPhoneticContainer.visibility = View.INVISIBLE
            binding.layoutWordPhoneticOverlay.visibility = View.VISIBLE
        } else {
            binding.layoutWordPhoneticContainer.visibility = View.VISIBLE
            binding.layoutWordPhoneticOverlay.visibility = View.INVISIBLE
        }
    }

    protected fun showWordMeaningOverlay(show: Boolean) {
        showWordMeaningOverlay(show, hasWordMeaningOverlay())
    }

    /**
     * When updateBottomButton is true, the bottom bar swaps between the show-meaning button and
     * the next button together with the overlay.
     */
    protected fun showWordMeaningOverlay(
        show: Boolean,
        updateBottomButton: Boolean
    ) {
        if (show) {
            binding.tvWordMeaning.visibility = View.INVISIBLE
            binding.layoutWordMeaningOverlay.visibility = View.VISIBLE

            if (updateBottomButton) {
                binding.layoutActionViewWordCn.visibility = View.VISIBLE
                binding.layoutActionViewNext.visibility = View.GONE
            }

        } else {
            binding.tvWordMeaning.visibility = View.VISIBLE
            binding.layoutWordMeaningOverlay.visibility = View.INVISIBLE

            if (updateBottomButton) {
                binding.layoutActionViewWordCn.visibility = View.GONE
                binding.layoutActionViewNext.visibility = View.VISIBLE
            }
        }
    }

    protected fun isAutoPlayWordVoice(): Boolean {
        return isAutoPlayVoiceView(binding.tvWordPlayAutoCheckbox)
    }

    /**
     * 单词音标遮罩点击，默认不处理
     */
    protected open fun onWordPhoneticOverlayClick(view: View) {
    }

    /**
     * 单词释义遮罩点击，默认不处理
     */
    protected open fun onWordMeaningOverlayClick(view: View) {
    }

    /**
     * There are three cases. A tested item with a recording is restored through the helper, and a
     * null score from the helper shows the error alert. A tested item whose score parses as an
     * int, for example "85", gets the score appearance for 85. Anything else, such as an untested
     * item or a score like "abc", gets the initial state without clearing the stored score.
     */
    private fun initVoiceScoreStatus(wordItem: WordReadingTestItem) {

        if (wordItem.tested && !TextUtils.isEmpty(wordItem.recordFilePath)) {
            val score =
                voiceStateHelper?.initActionViewStatusForTested(wordItem.score)
            if (score != null) {
                updateVoiceScoreResultAppearance(score)
            } else {
                handleOnVoiceRecordOrScoreError()
            }
        } else {
            voiceStateHelper?.initActionViewStatus(wordItem.tested,
                wordItem.score)

            if (wordItem.tested && wordItem.score?.toIntOrNull() != null) {

                wordItem.score!!.toIntOrNull()?.let { score ->
                    updateVoiceScoreResultAppearance(score)
                }
            } else {
                handleOnVoiceInitializedOrReset(false)
            }
        }
    }

    /**
     * Deletes the score cache and destroys the helper only when the activity is finishing, not on
     * every pause.
     */
    override fun onPause() {
        super.onPause()

        //回收语音缓存
        if (isFinishing) {
            RxJavas.executeTask {
                WordVoiceScoreHelperV2.deleteCache()
            }

            voiceStateHelper?.destroy()
        }
    }

    /**
     * When this returns false, low scores get no alert and no warning colours.
     */
    protected open fun showVoiceScoreAlert(): Boolean {
        return true
    }

    private fun handleOnVoiceRecordStart() {
        binding.tvReadingTestScoreAlert.visibility = View.GONE
    }

    private fun handleOnVoiceRecordOrScoreError() {
        binding.tvReadingTestScoreAlert.visibility = View.VISIBLE
    }

    /**
     * On a reset, the score and path are cleared, so the next scored recording is stored as the
     * item's first score in VoiceStateCallbackImpl.
     */
    private fun handleOnVoiceInitializedOrReset(isReset: Boolean) {

        //一开始，重置
        binding.tvReadingTestScoreAlert.visibility = View.GONE

        if (isReset) {
            currentWordTestItem?.score = null
            currentWordTestItem?.recordFilePath = null
        }
    }

    //正常分数及评分中的颜色
    private val SCORE_BACKGROUND_COLOR = 0x1AFFB614
    private val SCORE_TEXT_COLOR = 0xFFFFB614.toInt()

    /**
     * Colours the score badge. With the alert enabled, a score of 41 hides the alert and uses the
     * normal colours, while a score of 40 or below shows the alert and switches to the other
     * colour set. With the alert disabled, every score uses the normal colours.
     */
    private fun updateVoiceScoreResultAppearance(score: Int) {

        val textScore: RTextView = binding.tvReadingTestScoreOrScoring

        if (!showVoiceScoreAlert()) {
            //不使用
            binding.tvReadingTestScoreAlert.visibility = View.GONE

            textScore.setTextColor(SCORE_TEXT_COLOR)
            textScore.helper.setBackgroundColorNormal(SCORE_BACKGROUND_COLOR)
            textScore.helper.setBackgroundColorUnable(SCORE_BACKGROUND_COLOR)
            textScore.helper.setBackgroundColorPressed(SCORE_BACKGROUND_COLOR)
        } else {

            if (score > 40) {
                binding.tvReadingTestScoreAlert.visibility = View.GONE

                textScore.setTextColor(SCORE_TEXT_COLOR)
                textScore.helper.setBackgroundColorNormal(SCORE_BACKGROUND_COLOR)
                textScore.helper.setBackgroundColorUnable(SCORE_BACKGROUND_COLOR)
                textScore.helper.setBackgroundColorPressed(SCORE_BACKGROUND_COLOR)

            } else {
                binding.tvReadingTestScoreAlert.visibility = View.VISIBLE

                val color = 0xFFFF7385.toInt()
                textScore.setTextColor(color)
                textScore.helper.setBackgroundColorNormal(0x1AFF7385)
                textScore.helper.setBackgroundColorUnable(0x1AFF7385)
                textScore.helper.setBackgroundColorPressed(0x1AFF7385)
            }
        }
    }

    /**
     * Once recording ends and scoring begins, the badge takes the scoring colours and the
     * phonetics are revealed.
     */
    private fun handleOnRecordFinishedAndScoring() {
        updateVoiceScoringAppearance()

        currentWordTestItem?.let { wordItem ->
            wordItem.wordPhoneticOverlayVisible = false

            //音标
            if (wordItem.wordPhoneticOverlayVisible) {
                showWordPhoneticOverlay(true)
            } else {
                showWordPhoneticOverlay(false)
            }
        }
    }

    private fun updateVoiceScoringAppearance() {
        val textScore: RTextView = binding.tvReadingTestScoreOrScoring

        textScore.setTextColor(SCORE_TEXT_COLOR)
        textScore.helper.setBackgroundColorNormal(SCORE_BACKGROUND_COLOR)
        textScore.helper.setBackgroundColorUnable(SCORE_BACKGROUND_COLOR)
        textScore.helper.setBackgroundColorPressed(SCORE_BACKGROUND_COLOR)

        // The flag is cleared before the branch, so the phonetic container becomes visible and
        // stays visible whenever this item is shown again.
        currentWordTestItem?.let { wordItem ->
            wordItem.wordPhoneticOverlayVisible = false

            //音标
            if (wordItem.wordPhoneticOverlayVisible) {
                showWordPhoneticOverlay(true)
            } else {
                showWordPhoneticOverlay(false)
            }
        }
    }

    private fun onAutoPlayWordVoiceToggleChanged() {
    }

    override fun layoutId(): Int {
        return R.layout.activity_word_reading_test
    }

    /**
     * Mirrors the seek bar's progress into the hint text as the user drags it.
     */
    private fun test() {
        val testSeekBar: SeekBar = binding.testTestWordSeekbar
        val testInputHint: TextView = binding.testTestWordInputHint

        testInputHint.text = "0"
        testSeekBar.progress = 50
        testSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                testInputHint.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    /**
     * Starts the question load first, then wires the views. All listed views share one debounced
     * handler, so taps within 400 ms of each other are dropped.
     */
    override fun initView(savedInstanceState: Bundle?) {

        loadWordTaskQuestions()

        setupTitleBar(binding.widgetTopBar)

        //初始化测试TestSeekBar
        test()

        ClickUtils.applyGlobalDebouncing(
            listOf<View>(
                binding.layoutActionMarkWord,
                binding.tvActionMarkWord,
                binding.layoutActionViewMeaning,
                binding.tvActionViewMeaning,
                binding.layoutActionViewNext,
                binding.tvActionViewNext,
                binding.tvWordActionPrevious,
                binding.tvWordPreviousHint,
                binding.tvWordPrevious,
                binding.ivWordVoiceUs,
                binding.ivWordVoiceUk,
                binding.layoutWordPhoneticOverlay,
                binding.layoutWordMeaningOverlay,
                binding.layoutActionViewWordCn
            ).toTypedArray(),
            400L
        ) { view: View ->

            when (view) {
                binding.tvActionMarkWord, binding.layoutActionMarkWord -> {
                    requestMarkWordFavStatus()
                }

                binding.tvActionViewMeaning, binding.layoutActionViewMeaning -> {
                    navigateWordDetailScreen()
                }

                // Moves on only when the current item has a next item; otherwise, including when
                // there is no current item, it shows the no-more-questions toast.
                binding.tvActionViewNext, binding.layoutActionViewNext -> {

                    currentWordTestItem?.let {
                        if (hasNextTestItem(it)) {
                            onShowNextClick()
                            return@applyGlobalDebouncing
                        }
                    }

                    ToastUtil.showCenter("没有下一题了")
                }

                binding.ivWordVoiceUs -> {
                    playWordQuestionWord("US")
                }

                binding.ivWordVoiceUk -> {
                    playWordQuestionWord("UK")
                }

                binding.layoutWordMeaningOverlay -> {
                    onWordMeaningOverlayClick(view)
                }

                binding.layoutWordPhoneticOverlay -> {
                    onWordPhoneticOverlayClick(view)
                }

                // The bottom show-meaning button goes to the same hook as tapping the meaning
                // overlay.
                binding.layoutActionViewWordCn -> {
                    onWordMeaningOverlayClick(view)
                }

                binding.tvWordActionPrevious, binding.tvWordPrevious, binding.tvWordPreviousHint -> {
                    currentWordTestItem?.let { question ->
                        if (hasPreviousTestItem(question)) {
                            showPrevious();
                        }
                    }
                }
            }
        }

        // Creates voiceStateHelper, which the result and navigation code rely on.
        initRecordSectionLayout()

        binding.layoutBottomActionBar.visibility = View.INVISIBLE

        //底部按钮的布局位置
        val topMarginRecordSection = ConvertUtils.dp2px(25f)
        // Shifts the record section down by 25 dp using translation, which moves the drawing
        // without changing the layout of its neighbours.
        binding.layoutRecordSection.translationY = topMarginRecordSection.toFloat()

        //是否显示单词中文释义
        showWordMeaningOverlay(hasWordMeaningOverlay())

        setupAutoPlayVoiceView(binding.tvWordPlayAutoCheckbox) { _, _ ->
            onAutoPlayWordVoiceToggleChanged()
        }

        //隐藏答案相关控件
        binding.tvWordPlayAutoCheckbox.visibility = View.INVISIBLE
        binding.layoutActionViewWordCn.visibility = View.GONE
        binding.layoutActionViewNext.visibility = View.VISIBLE

        //初始化音标区域
        setupWordPhonetic(
            binding.layoutWordVoiceUs, binding.layoutWordVoiceUk,
            binding.tvWordPhoneticUs, binding.tvWordPhoneticUk,
            binding.ivWordVoiceUs, binding.ivWordVoiceUk, binding.viewWordPhoneticSpace
        )
    }

    /**
     * Inflates the record section into its container and attaches it, and gives it its own
     * debounced next button. It then builds the helper with the record, play and reset view
     * groups, the score text view and the callback.
     */
    protected open fun initRecordSectionLayout() {
        val recordBinding =
            LayoutRecordSectionForReadingTestBinding.inflate(
                layoutInflater,
                binding.layoutRecordSection,
                true
            )

        ClickUtils.applyGlobalDebouncing(
            listOf<View>(recordBinding.layoutActionNextTestItem).toTypedArray(),
            400L
        ) { view: View ->

            when (view) {
                recordBinding.layoutActionNextTestItem -> {
                    currentWordTestItem?.let {
                        if (hasNextTestItem(it)) {
                            onShowNextClick()
                            return@applyGlobalDebouncing
                        }
                    }

                    ToastUtils.showShort("没有下一题了")
                }
            }
        }

        voiceStateHelper = UserVoiceStateHelperEx()

        voiceStateHelper?.also { helper ->

            val recordVoice =
                UserVoiceStateHelper.ActionViewRecordVoice(
                    recordBinding.layoutActionRecordVoice, recordBinding.tvRecordStatus,
                    recordBinding.ivActionRecordVoice, binding.tvRecordingHint,
                    recordBinding.viewRecordingBackground
                )

            val playVoice =
                UserVoiceStateHelper.ActionViewPlayRecordVoice(
                    recordBinding.layoutActionPlayVoice, recordBinding.tvPlayVoiceStatus,
                    recordBinding.ivActionPlayRecord, null
                )

            val resetVoice =
                UserVoiceStateHelper.ActionViewResetVoice(
                    recordBinding.layoutActionRecordCancel, recordBinding.tvActionRecordCancel,
                    recordBinding.ivActionRecordCancel
                )

            val stateCallback = VoiceStateCallbackImpl()
            // The callback needs the record binding to show or hide the next button after scoring
            // or a reset.
            stateCallback.recordBinding = recordBinding

            helper.setup(
                this,
                recordVoice,
                playVoice,
                resetVoice,
                binding.tvReadingTestScoreOrScoring,
                stateCallback
            )
        }
    }

    override fun getLoadingUiRoot(): View? {
        return binding.layoutContentContainer
    }

    override fun onPageEmptyRetryClick() {
        super.onPageEmptyRetryClick()
        loadWordTaskQuestions()
    }

    override fun onPageErrorRetryClick() {
        super.onPageErrorRetryClick()
        loadWordTaskQuestions()
    }

    override fun onPageErrorOrEmptyRootViewClick(isErrorPage: Boolean) {
        super.onPageErrorOrEmptyRootViewClick(isErrorPage)
        loadWordTaskQuestions()
    }

    /**
     * Forwards each voice event to the activity's handlers. T is the record section binding type,
     * stored so subclasses can reach its views; onRestoreFromScoreFinished does nothing here.
     */
    open inner class BaseVoiceStateCallback<T> :
        UserVoiceStateHelper.VoiceStateCallback() {

        var recordBinding: T? = null

        override fun onStartRecord(word: String) {
            handleOnVoiceRecordStart()
        }

        override fun onRecordOrScoreError(word: String) {
            handleOnVoiceRecordOrScoreError()
        }

        override fun onRecordAndScoring(word: String) {
            handleOnRecordFinishedAndScoring()
        }

        override fun onRecordAndScoreFinished(
            word: String,
            score: Int,
            filePath: String?
        ) {
            handleOnVoiceScoreFinished(score)
        }

        override fun onInitializedOrReset(
            word: String,
            isReset: Boolean,
            hasScore: Boolean
        ) {
            handleOnVoiceInitializedOrReset(isReset)
        }

        override fun onRestoreFromScoreFinished(word: String, lastScore: Int?) {
            //不处理
        }
    }

    private fun handleOnVoiceScoreFinished(score: Int) {

        updateVoiceScoreResultAppearance(score)
    }

    /**
     * Also records results on the current item. Only the first score is kept: if the first attempt
     * scores 60 and a re-record scores 90, score stays "60" unless a reset has cleared it. The
     * answer is submitted only while the item is untested, so it is sent once, and tested is set
     * afterwards.
     */
    open inner class VoiceStateCallbackImpl : BaseVoiceStateCallback<LayoutRecordSectionForReadingTestBinding>() {

        override fun onRecordAndScoreFinished(
            word: String,
            score: Int,
            filePath: String?,
        ) {

            super.onRecordAndScoreFinished(word, score, filePath)
            recordBinding?.layoutActionNextTestItem?.visibility = View.VISIBLE

            val currentTestItem = currentWordTestItem
            if(currentTestItem != null) {
                if(currentTestItem.score.isNullOrEmpty()) {
                    currentTestItem.score = score.toString()
                }

                if(!currentTestItem.tested) {
                    submitTestAnswerLocked(currentTestItem.score.toString())
                }

                currentTestItem.recordFilePath = filePath
                currentTestItem.tested = true
            }
        }

        /**
         * Cancels any pending answer submission and hides the next button. The button is shown
         * again only when this was not a reset and a score already exists.
         */
        override fun onInitializedOrReset(
            word: String,
            isReset: Boolean,
            hasScore: Boolean,
        ) {

            super.onInitializedOrReset(word, isReset, hasScore)
            cancelSubmitAnswer()

            //先隐藏下一题按钮，未重置且已有分数时再显示
            recordBinding?.layoutActionNextTestItem?.visibility = View.INVISIBLE

            if(!isReset && hasScore) {
                recordBinding?.layoutActionNextTestItem?.visibility = View.VISIBLE
            }
        }

        override fun onRestoreFromScoreFinished(word: String, lastScore: Int?) {
            super.onRestoreFromScoreFinished(word, lastScore)

            //恢复结果后显示下一题按钮
            recordBinding?.layoutActionNextTestItem?.visibility = View.VISIBLE
        }
    }

    /**
     * Identifies the current item by its English word, built from the word object or wordString
     * and lowercased with Locale.ROOT so the id does not depend on the device locale. It returns
     * null when both sources are null.
     */
    inner class UserVoiceStateHelperEx : UserVoiceStateHelper() {

        override fun getCurrentItemId(): String? {
            val word = currentWordTestItem?.question?.word
            if (word == null && currentWordTestItem?.question?.wordString == null) {
                return null
            }
            return EnglishWordHelperKt.getEnglishWord(word, currentWordTestItem?.question?.wordString).lowercase(
                Locale.ROOT
            )
        }
    }
}
