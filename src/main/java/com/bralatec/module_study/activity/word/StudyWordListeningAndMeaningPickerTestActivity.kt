/*
 * Runs a listening test in which each question plays an English word and shows four meaning
 * candidates, one of them correct. Setup starts loadWordTask, which subscribes to the view model's
 * question and error notifiers and then asks for the questions. When questions arrive they are
 * stored in allTestQuestions, and showProperWordTestItemAtIndex renders one of them. Picking a
 * candidate records the choice on the current test item, repaints the four candidates and submits
 * the picked candidate's id. The test items created for questions are kept in allTestedWordItems,
 * so going back to a question shows the earlier pick again.
 */
package com.bralatec.module_study.activity.word

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.ClickUtils
import com.bralatec.lib_base.base.AbsBaseActivity
import com.bralatec.lib_base.bean.study.WordInterface
import com.bralatec.lib_base.bean.study.WordListeningAndMeaningPickerTestEntity
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_common.utils.EnglishWordUiHelper
import com.bralatec.lib_common.utils.getEnglishWord
import com.bralatec.lib_common.utils.getEnglishWordMeaning
import com.bralatec.module_study.R
import com.bralatec.module_study.data.WordTestData
import com.bralatec.module_study.databinding.ActivityWordListeningTestBinding

/**
 * Connects the base word-test screen to this layout binding, the listening question entity and the
 * meaning-picker item type that holds the user's pick.
 */
class StudyWordListeningAndMeaningPickerTestActivity :
    BaseWordTestActivity<ActivityWordListeningTestBinding, WordListeningAndMeaningPickerTestEntity, WordTestData.WordMeaningPickerTestItem>() {

    /**
     * The index is the candidate slot, 0 to 3, matching buttons A to D.
     */
    private fun pickCurrentWordTestAnswer(index: Int) {
        currentWordTestItem?.let { currentWordTestItem ->
            currentWordTestItem.userPickIndex = index
            currentWordTestItem.tested = true
            // For example, picking slot 1 when correctIndex is 1 marks the item correct, and
            // picking slot 2 marks it wrong; the item is marked tested either way.
            currentWordTestItem.correct = index == currentWordTestItem.question.correctIndex
            // Repaints the candidates in their tested state before the answer is submitted, so the
            // result shows at once.
            updateCurrentTestResult(currentWordTestItem)

            // Submits the id of the picked candidate, not the slot index.
            submitTestAnswerLocked(getUserCurrentTestQuestionAnswer() ?: "")
        }
    }

    /**
     * Turns the stored pick into a candidate id, giving an empty string when no item is current or
     * the pick is out of range.
     */
    override fun getUserCurrentTestQuestionAnswer(): String {
        currentWordTestItem?.let { currentWordTestItem->
            return if (currentWordTestItem.userPickIndex < 0 || currentWordTestItem.userPickIndex >= currentWordTestItem.question.answerCandidates.size) {
                ""
            } else {
                // With four candidates, a pick of 2 returns the id of answerCandidates[2], while a
                // pick of -1 or 4 falls through to the empty string.
                currentWordTestItem.question.answerCandidates[currentWordTestItem.userPickIndex].id
            }
        }

        return ""
    }

    /**
     * Keeps the mark-word button in step with the favourite state, but only when the current
     * question carries a word.
     */
    override fun onCurrentWordInFavStatusChanged(isInFavStatus: Boolean) {
        super.onCurrentWordInFavStatusChanged(isInFavStatus)

        if (currentWordTestItem?.question?.word != null) {
            val word = currentWordTestItem!!.question.word!!
            EnglishWordUiHelper.updateWordLikeStatus(word, binding.tvActionMarkWord)
        }
    }

    private fun loadWordTask() {
        // The loading state shows before the lifecycle check, so a null lifecycleOwner leaves the
        // page in its loading state.
        showPageLoading(null)

        if (null == lifecycleOwner) {
            return
        }

        viewModelInternal?.run {
            // Old observers are removed first because every retry runs this method again; without
            // this, each retry would add another observer and the question callback would run
            // several times.
            wordListeningQuestionsNotifier.removeObservers(lifecycleOwner!!)
            wordListeningQuestionsErrorNotifier.removeObservers(lifecycleOwner!!)
            wordListeningQuestionsNotifier.observe(lifecycleOwner!!) { questions ->
                allTestQuestions = questions
                // An empty list shows the empty page, whose retry handlers call this method again.
                if (questions.size == 0) {
                    showWordsQuestionEmpty()
                } else {
                    showPageContent()
                    showProperWordTestItem()
                }
            }

            wordListeningQuestionsErrorNotifier.observe(lifecycleOwner!!) { error ->
                handleWordsQuestionsError(error)
            }

            // A missing mark date is passed on as -1.
            this.getDailyWordListeningTestQuestions(targetWordIds, targetWordMarkDate ?: -1)
        }
    }

    /**
     * Uses the question at the given index, which must exist in allTestQuestions, and reuses the
     * test item already made for an equal question, so an earlier pick is kept when the user moves
     * back.
     */
    override fun showProperWordTestItemAtIndex(index: Int, isPrevious: Boolean): Boolean {
        val question = allTestQuestions!![index]

        // Reuse the already tested item for this question, if any
        val filterItem = allTestedWordItems.firstOrNull { item -> item.question == question }
        if (null == filterItem) {
            val value = createTestItemFromQuestion(index, question)
            currentWordTestItemInternal = value
            allTestedWordItems.add(value)
        } else {
            currentWordTestItemInternal = filterItem
        }

        // currentWordTestItemInternal was set in one of the branches above, so the non-null
        // assertion holds.
        showWordTestItem(currentWordTestItemInternal!!)

        // With auto-play off, any voice still playing from the previous question is stopped.
        if (isAutoPlayWordVoice()) {
            playWordQuestionWord()
        } else {
            stopPlayWordQuestionVoice()
        }

        // This override returns true in every case.
        return true
    }

    private fun showWordTestItem(question: WordTestData.WordMeaningPickerTestItem) {
        val word: WordInterface? = question.question.word

        binding.tvTestWord.text = (word.getEnglishWord())
        // The meaning is shown in the system language mixed with English, as the flag passed here
        // asks.
        binding.tvWordMeaning.text = (word.getEnglishWordMeaning(mixSystemLanguageAndEnglishToSystemLanguage = true))
        word?.let { populateWordPhonetic(it) }

        updateCurrentTestResult(question)
        updateTestProgress(question)

        // The previous-question row shows the earlier word; it is made invisible rather than gone,
        // so the layout keeps its size.
        if (hasPreviousTestItem(question)) {
            binding.tvWordActionPrevious.visibility = View.VISIBLE
            binding.tvWordPrevious.visibility = View.VISIBLE
            binding.tvWordPreviousHint.visibility = View.VISIBLE

            // hasPreviousTestItem has just returned true, so a previous item is expected here.
            val previousTestItem = findPreviousTestedItem(question)!!
            binding.tvWordPrevious.text = previousTestItem.question.word.getEnglishWord()
        } else {
            binding.tvWordActionPrevious.visibility = View.INVISIBLE
            binding.tvWordPrevious.visibility = View.INVISIBLE
            binding.tvWordPreviousHint.visibility = View.INVISIBLE
        }

        if (question.question.word != null) {
            EnglishWordUiHelper.updateWordLikeStatus(question.question.word!!, binding.tvActionMarkWord)
        }
    }

    override fun onCreateTestItemFromQuestion(
        index: Int,
        question: WordListeningAndMeaningPickerTestEntity
    ): WordTestData.WordMeaningPickerTestItem {
        return WordTestData.WordMeaningPickerTestItem(index, question)
    }

    private fun updateTestProgress(question: WordTestData.WordMeaningPickerTestItem) {
        updateWordTestProgressAppearance(binding.widgetTopBar, binding.studyViewProgress, question)
    }

    /**
     * The four candidate views are filled by slot 0 to 3; the bottom action bar shows only after
     * the item has been answered.
     */
    private fun updateCurrentTestResult(wordItem: WordTestData.WordMeaningPickerTestItem) {
        if (wordItem.tested) {
            binding.layoutBottomActionBar.visibility = View.VISIBLE

            val currentSelectIndex = wordItem.userPickIndex
            val correctIndex = wordItem.question.correctIndex

            // Each slot is given both the correct index and the user's pick, so it can style
            // itself as correct, picked or plain.
            populateAnAnswerCandidateTested(binding.tvTestAnswerCanA, wordItem, 0, correctIndex, currentSelectIndex)
            populateAnAnswerCandidateTested(binding.tvTestAnswerCanB, wordItem, 1, correctIndex, currentSelectIndex)
            populateAnAnswerCandidateTested(binding.tvTestAnswerCanC, wordItem, 2, correctIndex, currentSelectIndex)
            populateAnAnswerCandidateTested(binding.tvTestAnswerCanD, wordItem, 3, correctIndex, currentSelectIndex)
        } else {
            binding.layoutBottomActionBar.visibility = View.INVISIBLE

            populateAnAnswerCandidatePendingTest(binding.tvTestAnswerCanA, wordItem, 0)
            populateAnAnswerCandidatePendingTest(binding.tvTestAnswerCanB, wordItem, 1)
            populateAnAnswerCandidatePendingTest(binding.tvTestAnswerCanC, wordItem, 2)
            populateAnAnswerCandidatePendingTest(binding.tvTestAnswerCanD, wordItem, 3)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_word_listening_test
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(binding.widgetTopBar)

        // Clicks on any of these views within 500 ms of one another are dropped by the blankj
        // debouncing, which keeps quick taps from submitting twice or skipping several questions.
        ClickUtils.applyGlobalDebouncing(
            arrayOf(
                binding.layoutActionMarkWord, binding.tvActionMarkWord,
                binding.layoutActionViewMeaning, binding.tvActionViewMeaning,
                binding.layoutActionViewNext, binding.tvActionViewNext,

                binding.tvTestAnswerCanA,
                binding.tvTestAnswerCanB,
                binding.tvTestAnswerCanC,
                binding.tvTestAnswerCanD,

                binding.tvWordActionPrevious, binding.tvWordPrevious, binding.tvWordPreviousHint,
                binding.ivWordVoiceUs, binding.ivWordVoiceUk,
            ), 500L) { v ->
                if (v === binding.tvActionMarkWord || v === binding.layoutActionMarkWord) {
                    requestMarkWordFavStatus()
                } else if (v === binding.tvActionViewMeaning || v === binding.layoutActionViewMeaning) {
                    navigateWordDetailScreen()
                } else if (v === binding.tvActionViewNext || v === binding.layoutActionViewNext) {
                    // When there is no next question, a centred toast tells the user so and the
                    // screen stays on the current question.
                    if (currentWordTestItem != null && hasNextTestItem(currentWordTestItem!!)) {
                        onShowNextClick()
                    } else {
                        ToastUtil.showCenter("没有下一题了")
                    }
                } else if (v === binding.tvWordActionPrevious || v === binding.tvWordPrevious || v === binding.tvWordPreviousHint) {
                    // Going back is ignored silently when there is no earlier question.
                    if (currentWordTestItem != null && hasPreviousTestItem(currentWordTestItem!!)) {
                        showPrevious()
                    }
                } else if (v === binding.ivWordVoiceUs) {
                    // The US and UK icons choose the accent passed to playback.
                    playWordQuestionWord("US")
                } else if (v === binding.ivWordVoiceUk) {
                    playWordQuestionWord("UK")
                } else if (v === binding.tvTestAnswerCanA) {
                    pickCurrentWordTestAnswer(0)
                } else if (v === binding.tvTestAnswerCanB) {
                    pickCurrentWordTestAnswer(1)
                } else if (v === binding.tvTestAnswerCanC) {
                    pickCurrentWordTestAnswer(2)
                } else if (v === binding.tvTestAnswerCanD) {
                    pickCurrentWordTestAnswer(3)
                }
            }

        // The checkbox state is read through isAutoPlayWordVoice each time a question is shown, so
        // a change applies from the next question on.
        setupAutoPlayVoiceView(binding.tvWordPlayAutoCheckbox) { buttonView, isChecked ->
            onAutoPlayWordVoiceToggleChanged()
        }

        setupWordPhonetic(
            binding.layoutWordVoiceUs,
            binding.layoutWordVoiceUk,

            binding.tvWordPhoneticUs,
            binding.tvWordPhoneticUk,

            binding.ivWordVoiceUs,
            binding.ivWordVoiceUk,

            binding.viewWordPhoneticSpace
        )

        // Questions are requested only after the click, auto-play and phonetic views are set up,
        // so the first question renders into views that are ready.
        loadWordTask()
    }

    private fun isAutoPlayWordVoice() = isAutoPlayVoiceView(binding.tvWordPlayAutoCheckbox)

    private fun onAutoPlayWordVoiceToggleChanged() {
    }

    override fun getLoadingUiRoot(): View {
        return binding.layoutContentContainer
    }

    /**
     * The empty-page and error-page retry handlers, and a tap on either page's root view, all
     * start loading again through loadWordTask.
     */
    override fun onPageEmptyRetryClick() {
        super.onPageEmptyRetryClick()
        loadWordTask()
    }

    override fun onPageErrorRetryClick() {
        super.onPageErrorRetryClick()
        loadWordTask()
    }

    override fun onPageErrorOrEmptyRootViewClick(isErrorPage: Boolean) {
        super.onPageErrorOrEmptyRootViewClick(isErrorPage)
        loadWordTask()
    }

    companion object {
        @JvmStatic
        fun getLaunchIntent(context: Context): Intent {
            // The launch intent carries an empty bundle, so the questions come only from what the
            // view model and base class supply.
            val bundle = Bundle()
            return AbsBaseActivity.getActivityIntent(context, null, bundle, StudyWordListeningAndMeaningPickerTestActivity::class.java)
        }
    }
}
