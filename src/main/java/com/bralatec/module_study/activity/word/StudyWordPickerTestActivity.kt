/*
 * Runs a four-choice word quiz in which each question shows an English sentence with its keyword
 * and a Chinese sentence with marked keywords, and the user picks one of four candidates. initView
 * starts question loading through the view model's notifiers, then routes debounced clicks to
 * marking, error reporting, navigation and picking. Loaded questions become allTestQuestions, and
 * each shown question is backed by a test item kept in allTestedWordItems, so a pick survives
 * moving back and forth. A pick records index, tested and correct on the current item, redraws the
 * candidates and submits the chosen candidate's id.
 */
package com.bralatec.module_study.activity.word

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.ClickUtils
import com.bralatec.lib_base.base.AbsBaseActivity
import com.bralatec.lib_base.bean.study.WordPickerTestEntity
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_common.utils.EnglishWordUiHelper
import com.bralatec.module_study.R
import com.bralatec.module_study.data.WordTestData
import com.bralatec.module_study.data.WordTestData.WordPickerTestItem
import com.bralatec.module_study.databinding.ActivityWordPickerTestBinding

class StudyWordPickerTestActivity : BaseWordTestActivity<ActivityWordPickerTestBinding, WordPickerTestEntity, WordPickerTestItem>() {

    companion object {
        const val FILL_CORRECT_ANSWER = false

        @JvmStatic
        fun getLaunchIntent(context: Context): Intent {
            // The intent carries an empty extras bundle and no null-free data of its own; any
            // target words or mark date come from elsewhere.
            val extra = Bundle()
            return AbsBaseActivity.getActivityIntent(
                context, null, extra, StudyWordPickerTestActivity::class.java
            )
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_word_picker_test
    }

    override fun initView(savedInstanceState: Bundle?) {
        loadWordQuestions()

        setupTitleBar(binding.widgetTopBar)

        // ClickUtils global debouncing gives every listed view one shared 400 ms window, so a
        // quick second tap on any of them, such as a double tap on an answer, is dropped.
        ClickUtils.applyGlobalDebouncing(
            arrayOf<View>(
                binding.layoutActionMarkWord, binding.tvActionMarkWord, binding.layoutActionViewMeaning,
                binding.tvActionViewMeaning, binding.layoutActionViewNext, binding.tvActionViewNext,
                binding.tvTestAnswerCanA, binding.tvTestAnswerCanB, binding.tvTestAnswerCanC, binding.tvTestAnswerCanD,
                binding.tvWordActionPrevious, binding.tvWordPreviousHint, binding.tvWordPrevious,
                binding.layoutReportError
            ), 400L
        ) {
            when (it) {
                binding.tvActionMarkWord, binding.layoutActionMarkWord -> {
                    requestMarkWordFavStatus()
                }

                binding.layoutReportError -> {
                    reportWordQuestionError(WordTestData.ACTION_PICK_WORD)
                }

                binding.tvActionViewMeaning, binding.layoutActionViewMeaning -> {
                    navigateWordDetailScreen()
                }

                binding.tvActionViewNext, binding.layoutActionViewNext -> {
                    // A null current item also counts as having no next question and shows the
                    // centred toast.
                    if (currentWordTestItem?.let { hasNextTestItem(it) } == true) {
                        onShowNextClick()
                    } else {
                        ToastUtil.showCenter("没有下一题了")
                    }
                }

                // With no earlier item the tap does nothing; showWordTestItem also hides two of
                // these three views in that case.
                binding.tvWordActionPrevious, binding.tvWordPreviousHint, binding.tvWordPrevious -> {
                    currentWordTestItem?.let {
                        if (hasPreviousTestItem(it)) {
                            showPrevious()
                        }
                    }
                }

                // Indexes 0 to 3 map A to D and are compared against the question's correctIndex
                // and answerCandidates positions.
                binding.tvTestAnswerCanA -> {
                    pickCurrentWordTestAnswer(0)
                }

                binding.tvTestAnswerCanB -> {
                    pickCurrentWordTestAnswer(1)
                }

                binding.tvTestAnswerCanC -> {
                    pickCurrentWordTestAnswer(2)
                }

                binding.tvTestAnswerCanD -> {
                    pickCurrentWordTestAnswer(3)
                }
            }
        }
    }

    override fun onCreateTestItemFromQuestion(
        index: Int,
        question: WordPickerTestEntity
    ): WordPickerTestItem {
        // index is the question's position in allTestQuestions.
        return WordPickerTestItem(index, question)
    }

    override fun getLoadingUiRoot(): View {
        return binding.layoutContentContainer
    }

    private fun loadWordQuestions() {
        showPageLoading(null)

        val lifecycleOwner = lifecycleOwner ?: return
        viewModelInternal?.let {
            // Old observers are removed first so that calling this again does not stack observers
            // and handle each emission twice.
            it.wordPickerQuestionsNotifier.removeObservers(lifecycleOwner)
            it.wordPickerQuestionsErrorNotifier.removeObservers(lifecycleOwner)

            it.wordPickerQuestionsNotifier.observe(lifecycleOwner) { questions ->
                allTestQuestions = questions
                // An empty list shows the empty state and never reaches showProperWordTestItem.
                if (questions.size == 0) {
                    showWordsQuestionEmpty()
                } else {
                    showPageContent()
                    showProperWordTestItem()
                }
            }

            it.wordPickerQuestionsErrorNotifier.observe(lifecycleOwner) { exception ->
                handleWordsQuestionsError(exception)
            }

            // -1 is passed when there is no mark date.
            it.getDailyWordPickerQuestions(targetWordIds, targetWordMarkDate ?: -1L)
        }
    }

    override fun showProperWordTestItemAtIndex(index: Int, isPrevious: Boolean): Boolean {
        // allTestQuestions must be loaded and index in range, or the !! or list access throws.
        val question = allTestQuestions!![index]
        // Lookup uses question equality, so returning to question 2 finds the item made earlier
        // and redraws its pick; equal questions would share one item.
        val testItem = allTestedWordItems.find { it.question == question }
        if (testItem != null) {
            currentWordTestItemInternal = testItem
        } else {
            currentWordTestItemInternal = createTestItemFromQuestion(index, question)
            allTestedWordItems.add(currentWordTestItemInternal!!)
        }

        showWordTestItem(currentWordTestItemInternal!!)
        // isPrevious is not used here and the result is always true.
        return true
    }

    private fun showWordTestItem(testItem: WordPickerTestItem) {
        val question = testItem.question!!

        binding.tvSentenceEn.text = WordTestData.replaceEnglishKeywordSentence(context, question.sentenceEn, question.keywordEn)

        binding.tvSentenceCn.text = WordTestData.makeMarkedSpannedSentence(this, question.sentenceCn, question.keywordsCn, false)

        // Draws the four candidates either as answered or as pending, depending on the item's
        // tested flag.
        updateCurrentTestResult(testItem)

        updateTestProgress(testItem)

        // INVISIBLE rather than GONE keeps the layout from shifting between the first and later
        // questions.
        if (hasPreviousTestItem(testItem)) {
            binding.tvWordActionPrevious.visibility = View.VISIBLE
            binding.tvWordPreviousHint.visibility = View.VISIBLE
        } else {
            binding.tvWordActionPrevious.visibility = View.INVISIBLE
            binding.tvWordPreviousHint.visibility = View.INVISIBLE
        }

        // The favourite icon is only refreshed when the question carries a word; otherwise it
        // keeps its previous state.
        testItem.question.takeIf { it.word != null }?.let {
            binding.tvActionMarkWord.run {
                EnglishWordUiHelper.updateWordLikeStatus(it.word!!, this)
            }
        }
    }

    private fun updateTestProgress(testQuestion: WordPickerTestItem) {
        updateWordTestProgressAppearance(binding.widgetTopBar, binding.studyViewProgress, testQuestion)
    }

    private fun pickCurrentWordTestAnswer(index: Int) {
        val testItem = currentWordTestItem ?: return

        // These fields are set before updateCurrentTestResult because it reads them; for example,
        // picking 2 when correctIndex is 1 stores correct = false and redraws in the tested state.
        testItem.userPickIndex = index
        testItem.tested = true
        testItem.correct = index == testItem.question.correctIndex

        updateCurrentTestResult(testItem)

        // The submitted answer is the candidate id read back from the fields just set; the
        // callback only runs fillCorrectAnswer and returns true.
        submitTestAnswerLocked(getUserCurrentTestQuestionAnswer()) {
            fillCorrectAnswer()
            true
        }
    }

    override fun getUserCurrentTestQuestionAnswer(): String {
        return currentWordTestItem?.let { item ->
            if (item.userPickIndex >= 0 && item.userPickIndex < item.question.answerCandidates.size) {
                item.question.answerCandidates[item.userPickIndex].id
            } else {
                ""
            }
        } ?: ""
    }

    private fun fillCorrectAnswer() {
    }

    private fun updateCurrentTestResult(testQuestion: WordPickerTestItem) {
        // Once tested, the report-error link and bottom action bar appear; before that they stay
        // INVISIBLE so the layout does not move.
        if (testQuestion.tested) {
            binding.layoutReportError.visibility = View.VISIBLE
            binding.layoutBottomActionBar.visibility = View.VISIBLE

            val userPickIndex = testQuestion.userPickIndex
            val correctIndex = testQuestion.question.correctIndex

            // Both the correct and the picked index are passed so each candidate can be drawn
            // according to whether it is right, chosen, both or neither.
            populateAnAnswerCandidateTested(
                binding.tvTestAnswerCanA, testQuestion, 0, correctIndex, userPickIndex
            )

            populateAnAnswerCandidateTested(
                binding.tvTestAnswerCanB, testQuestion, 1, correctIndex, userPickIndex
            )

            populateAnAnswerCandidateTested(
                binding.tvTestAnswerCanC, testQuestion, 2, correctIndex, userPickIndex
            )

            populateAnAnswerCandidateTested(
                binding.tvTestAnswerCanD, testQuestion, 3, correctIndex, userPickIndex
            )

            val question = testQuestion.question
            // Both branches redraw the English sentence with the same call as showWordTestItem.
            binding.tvSentenceEn.text = WordTestData.replaceEnglishKeywordSentence(context, question.sentenceEn, question.keywordEn)
        } else {
            binding.layoutReportError.visibility = View.INVISIBLE
            binding.layoutBottomActionBar.visibility = View.INVISIBLE

            // Pending candidates get only their slot index, since no pick or result exists yet.
            populateAnAnswerCandidatePendingTest(binding.tvTestAnswerCanA, testQuestion, 0)
            populateAnAnswerCandidatePendingTest(binding.tvTestAnswerCanB, testQuestion, 1)
            populateAnAnswerCandidatePendingTest(binding.tvTestAnswerCanC, testQuestion, 2)
            populateAnAnswerCandidatePendingTest(binding.tvTestAnswerCanD, testQuestion, 3)

            val question = testQuestion.question
            binding.tvSentenceEn.text = WordTestData.replaceEnglishKeywordSentence(context, question.sentenceEn, question.keywordEn)
        }

    }

    override fun onCurrentWordInFavStatusChanged(isInFavStatus: Boolean) {
        // The base handling runs first, then the mark-word icon is redrawn for the current
        // question's word, if it has one.
        super.onCurrentWordInFavStatusChanged(isInFavStatus)
        currentWordTestItem?.question?.word?.let {
            EnglishWordUiHelper.updateWordLikeStatus(it, binding.tvActionMarkWord)
        }
    }
}
