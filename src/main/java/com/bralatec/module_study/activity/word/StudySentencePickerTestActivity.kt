/*
 * A sentence-meaning multiple-choice test screen built on BaseWordTestActivity. On start it asks
 * the view model for the daily questions, observes the question and error notifiers, and shows
 * either the empty state or the item chosen by the base class. Each question is wrapped in a
 * SentencePickerTestItem when it is first shown, then kept in the tested-items list, so moving
 * back and forth reuses the same item and its recorded pick. Tapping one of the four candidate
 * views records the pick, redraws all four candidates in their tested state and submits the picked
 * candidate's id.
 */
package com.bralatec.module_study.activity.word

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ClickUtils
import com.bralatec.lib_base.base.AbsBaseActivity
import com.bralatec.lib_base.bean.study.SentenceMeaningPickerTestEntity
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_common.utils.EnglishWordUiHelper
import com.bralatec.module_study.R
import com.bralatec.module_study.data.WordTestData
import com.bralatec.module_study.databinding.ActivitySentencePickerTestBinding

class StudySentencePickerTestActivity : BaseWordTestActivity<ActivitySentencePickerTestBinding, SentenceMeaningPickerTestEntity, WordTestData.SentencePickerTestItem>() {

    /**
     * Resolves the current pick to a candidate id. It returns an empty string when there is no
     * current item or when userPickIndex is negative or past the candidate list; a pick index of 4
     * with three candidates falls into that case.
     */
    override fun getUserCurrentTestQuestionAnswer(): String {
        val item = getCurrentWordTestItem()
        if (item != null && item.userPickIndex >= 0 && item.userPickIndex < item.question.answerCandidates.size) {
            return item.question.answerCandidates[item.userPickIndex].id
        }
        return ""
    }

    /**
     * answerIndex comes from the click handler as 0 to 3 for views A to D. Correctness is a plain
     * index comparison: pick 2 with correctIndex 2 gives correct = true. tested is set before
     * updateCurrentTestResult so the redraw takes the tested branch. Submission runs last so that
     * getUserCurrentTestQuestionAnswer reads the pick just stored.
     */
    private fun pickCurrentWordTestAnswer(answerIndex : Int) {
        getCurrentWordTestItem()?.let { item ->

            item.userPickIndex = answerIndex
            item.tested = true
            val correctIndex = item.question.correctIndex
            if (answerIndex == correctIndex) {
                item.correct = true
            } else {
                item.correct = false
            }
            updateCurrentTestResult(item)
            submitTestAnswerLocked(getUserCurrentTestQuestionAnswer() ?: "")
        }
    }

    /**
     * After the base class handles the change, this redraws the favourite indicator for the
     * current item. Nothing is redrawn when there is no current item or its question has no word.
     */
    override fun onCurrentWordInFavStatusChanged(newStatus : Boolean) {
        super.onCurrentWordInFavStatusChanged(newStatus)

        getCurrentWordTestItem()?.let { item ->
            item.question.word?.let {
                EnglishWordUiHelper.updateWordLikeStatus(it, getBinding().tvActionMarkWord)
            }
        }
    }

    /**
     * Any observers left by an earlier call are removed before new ones are added. The retry hooks
     * call this again, and without the removal every retry would add another pair of handlers for
     * the same emissions.
     */
    private fun loadWordQuestions() {
        showPageLoading(null)

        getLifecycleOwner() ?: return

        getViewModelInternal()?.let { viewModel ->
            viewModel.sentencePickerQuestionsNotifier.removeObservers(getLifecycleOwner()!!)
            viewModel.sentencePickerQuestionsErrorNotifier.removeObservers(getLifecycleOwner()!!)

            viewModel.sentencePickerQuestionsNotifier.observe(getLifecycleOwner()!!) { questions ->

                setAllTestQuestions(questions)
                if (questions.size == 0) {
                    showWordsQuestionEmpty()
                } else {
                    showPageContent()
                    showProperWordTestItem()
                }
            }

            viewModel.sentencePickerQuestionsErrorNotifier.observe(getLifecycleOwner()!!, Observer<BusinessErrorException> { e ->
                handleWordsQuestionsError(e)
            })

            // A null targetWordMarkDate is sent as -1.
            viewModel.getDailySentencePickerQuestions(getTargetWordIds(), targetWordMarkDate ?: -1L)
        }
    }

    /**
     * Needs a non-null question list and an index inside it, because the `!!` and the indexing
     * throw otherwise. An existing item is matched by question equality. When no match is found, a
     * new item is created and appended to the tested items, so each question gets one item.
     * isPrevious is not read here, and the method always returns true.
     */
    override fun showProperWordTestItemAtIndex(index : Int, isPrevious : Boolean) : Boolean {

        val q = getAllTestQuestions()!![index]
        q.answerCandidates
        val testItem = getAllTestedWordItems().find { item ->
            item.question == q
        }

        if (testItem == null) {
            setCurrentWordTestItemInternal(createTestItemFromQuestion(index, q))
            getAllTestedWordItems().add(getCurrentWordTestItemInternal()!!)
        } else {
            setCurrentWordTestItemInternal(testItem)
        }

        showWordTestItem(getCurrentWordTestItemInternal()!!)

        // Voice follows the auto-play checkbox each time an item is shown. It plays when the box
        // is checked and otherwise stops any playback left from the previous item.
        if (isAutoPlayWordVoice()) {
            playWordQuestionVoice()
        } else {
            stopPlayWordQuestionVoice()
        }

        return true
    }

    override fun onCreateTestItemFromQuestion(index : Int, q: SentenceMeaningPickerTestEntity): WordTestData.SentencePickerTestItem {
        return WordTestData.SentencePickerTestItem(index, q)
    }

    /**
     * Draws one item in this order: the sentence with its keyword marked, the candidate states,
     * the progress bar, the previous-item controls, then the favourite status. INVISIBLE keeps the
     * space of the hidden previous controls, so the layout does not shift between the first item
     * and later ones.
     */
    private fun showWordTestItem(wordItem: WordTestData.SentencePickerTestItem) {
        val q = wordItem.question
        getBinding().tvSentenceEn.text = WordTestData.makeMarkedSpannedSentence(this, q.sentence, q.sentenceKeyword, true)

        updateCurrentTestResult(wordItem)

        updateTestProgress(wordItem)

        if (hasPreviousTestItem(wordItem)) {
            getBinding().tvWordActionPrevious.visibility = View.VISIBLE
            getBinding().tvWordPreviousHint.visibility = View.VISIBLE
        } else {
            getBinding().tvWordActionPrevious.visibility = View.INVISIBLE
            getBinding().tvWordPreviousHint.visibility = View.INVISIBLE
        }

        if (wordItem.question.word != null) {
            EnglishWordUiHelper.updateWordLikeStatus(wordItem.question.word!!, getBinding().tvActionMarkWord)
        }
    }

    private fun updateTestProgress(wordItem : WordTestData.SentencePickerTestItem) {
        updateWordTestProgressAppearance(getBinding().widgetTopBar, getBinding().studyViewProgress, wordItem)
    }

    /**
     * Two display modes depend on tested. Once answered, the report-error and bottom action bars
     * appear, and each candidate is drawn against both correctIndex and userPickIndex. Before
     * that, the bars are hidden and the candidates are drawn as pending. Views A to D always map
     * to indices 0 to 3, which are the same indices the click handler passes to
     * pickCurrentWordTestAnswer.
     */
    private fun updateCurrentTestResult(wordItem : WordTestData.SentencePickerTestItem) {
        if (wordItem.tested) {

            getBinding().layoutReportError.visibility = View.VISIBLE
            getBinding().layoutBottomActionBar.visibility = View.VISIBLE

            val userPickIndex = wordItem.userPickIndex
            val correctIndex = wordItem.question.correctIndex

            BaseWordTestActivity.populateAnAnswerCandidateTested(
                getBinding().tvTestAnswerCanA,
                wordItem,
                0,
                correctIndex,
                userPickIndex
            )

            BaseWordTestActivity.populateAnAnswerCandidateTested(
                getBinding().tvTestAnswerCanB,
                wordItem,
                1,
                correctIndex,
                userPickIndex
            )

            BaseWordTestActivity.populateAnAnswerCandidateTested(
                getBinding().tvTestAnswerCanC,
                wordItem,
                2,
                correctIndex,
                userPickIndex
            )

            BaseWordTestActivity.populateAnAnswerCandidateTested(
                getBinding().tvTestAnswerCanD,
                wordItem,
                3,
                correctIndex,
                userPickIndex
            )

        } else {
            getBinding().layoutReportError.visibility = View.INVISIBLE
            getBinding().layoutBottomActionBar.visibility = View.INVISIBLE

            BaseWordTestActivity.populateAnAnswerCandidatePendingTest(
                getBinding().tvTestAnswerCanA,
                wordItem,
                0
            )

            BaseWordTestActivity.populateAnAnswerCandidatePendingTest(
                getBinding().tvTestAnswerCanB,
                wordItem,
                1
            )

            BaseWordTestActivity.populateAnAnswerCandidatePendingTest(
                getBinding().tvTestAnswerCanC,
                wordItem,
                2
            )

            BaseWordTestActivity.populateAnAnswerCandidatePendingTest(
                getBinding().tvTestAnswerCanD,
                wordItem,
                3
            )
        }
    }

    private fun isAutoPlayWordVoice(): Boolean {
        return isAutoPlayVoiceView(getBinding().tvWordPlayAutoCheckbox)
    }

    private fun onAutoPlayWordVoiceToggleChanged() {

    }

    override fun layoutId(): Int {
        return R.layout.activity_sentence_picker_test
    }

    override fun getLoadingUiRoot(): View {
        return getBinding().layoutContentContainer
    }

    /**
     * Loading starts before the title bar and click wiring are set up. Clicks on all the listed
     * views share one 400 ms debounce and are then dispatched by view identity, so a view added to
     * the array also needs a branch below.
     */
    override fun initView(b: Bundle?) {
        loadWordQuestions()

        setupTitleBar(getBinding().widgetTopBar)

        ClickUtils.applyGlobalDebouncing(
            arrayOf(
                getBinding().layoutActionMarkWord,
                getBinding().tvActionMarkWord,

                getBinding().layoutActionViewMeaning,
                getBinding().tvActionViewMeaning,

                getBinding().layoutActionViewNext,
                getBinding().tvActionViewNext,

                getBinding().tvTestAnswerCanA,
                getBinding().tvTestAnswerCanB,
                getBinding().tvTestAnswerCanC,
                getBinding().tvTestAnswerCanD,

                getBinding().tvWordActionPrevious,
                getBinding().tvWordPreviousHint,
                getBinding().tvWordPrevious,

                getBinding().ivActionPlaySentenceVoice,

                getBinding().layoutReportError

            ), 400
        ) { v: View? ->

            if (v === getBinding().tvActionMarkWord || v === getBinding().layoutActionMarkWord) {
                requestMarkWordFavStatus()
            } else if (v === getBinding().layoutReportError) {
                reportWordQuestionError(WordTestData.ACTION_PICK_SENTENCE_MEANING)
            } else if (v === getBinding().ivActionPlaySentenceVoice) {
                playWordQuestionVoice()
            } else if (v === getBinding().tvActionViewMeaning || v === getBinding().layoutActionViewMeaning) {
                navigateWordDetailScreen()
            } else if (v === getBinding().tvActionViewNext || v === getBinding().layoutActionViewNext) {
                // Next moves on only when the base class reports a following item. Otherwise the
                // user gets a centred toast.
                if (getCurrentWordTestItem() != null && hasNextTestItem(getCurrentWordTestItem()!!)) {
                    onShowNextClick()
                } else {
                    ToastUtil.showCenter("没有下一题了")
                }
            } else if (v === getBinding().tvWordActionPrevious || v === getBinding().tvWordPreviousHint || v === getBinding().tvWordPrevious) {
                // Previous does nothing when there is no earlier item. This matches its controls
                // being invisible in that case.
                if (getCurrentWordTestItem() != null && hasPreviousTestItem(getCurrentWordTestItem()!!)) {
                    showPrevious()
                }
            } else if (v === getBinding().tvTestAnswerCanA) {
                pickCurrentWordTestAnswer(0)
            } else if (v === getBinding().tvTestAnswerCanB) {
                pickCurrentWordTestAnswer(1)
            } else if (v === getBinding().tvTestAnswerCanC) {
                pickCurrentWordTestAnswer(2)
            } else if (v === getBinding().tvTestAnswerCanD) {
                pickCurrentWordTestAnswer(3)
            }
        }

        setupAutoPlayVoiceView(getBinding().tvWordPlayAutoCheckbox) { button, isChecked ->
            onAutoPlayWordVoiceToggleChanged()
        }
    }

    /**
     * Each retry hook runs the base handling first and then reloads. Because loadWordQuestions
     * clears its old observers, repeated retries keep one question observer and one error
     * observer.
     */
    override fun onPageEmptyRetryClick() {
        super.onPageEmptyRetryClick()
        loadWordQuestions()
    }

    override fun onPageErrorRetryClick() {
        super.onPageErrorRetryClick()
        loadWordQuestions()
    }

    /**
     * This reloads whether the tapped root belongs to the error view or the empty view.
     */
    override fun onPageErrorOrEmptyRootViewClick(error: Boolean) {
        super.onPageErrorOrEmptyRootViewClick(error)
        loadWordQuestions()
    }

    /**
     * The launch intent carries an empty bundle and passes null as the second argument to
     * getActivityIntent.
     */
    companion object {
        @JvmStatic
        fun getLaunchIntent(context: Context): Intent {

            val data = Bundle()
            return AbsBaseActivity.getActivityIntent(
                context, null, data,
                StudySentencePickerTestActivity::class.java
            )
        }
    }
}
