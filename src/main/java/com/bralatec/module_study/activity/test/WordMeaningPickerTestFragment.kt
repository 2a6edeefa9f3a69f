/*
 * Runs one word-meaning multiple-choice question with four candidates, each mapped to an item. It
 * also shows US/UK phonetics and play buttons. Tapping a candidate records the pick and enables
 * the next button. Tapping next grades the item and hands control to the base class through
 * requestFinishQuestion. The result and timeout callbacks, and populateUi, all redraw the
 * candidates and result banner from the item's tested, isTimeout, isInPickMode and userPickIndex
 * flags, so redrawing an item restores its state. layoutBinding is assigned in onViewCreated
 * before super runs, and the helpers that dereference it with !! depend on that.
 */
package com.bralatec.module_study.activity.test

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.bralatec.lib_base.bean.study.WordInterface
import com.bralatec.lib_base.bean.study.WordListeningAndMeaningPickerTestEntity
import com.bralatec.lib_common.utils.EnglishWordHelperKt
import com.bralatec.module_study.R
import com.bralatec.module_study.activity.word.BaseWordTestActivity
import com.bralatec.module_study.data.WordTestData.WordMeaningPickerTestItem
import com.bralatec.module_study.databinding.FragmentEnglishTestWordMeaningPickerBinding

/**
 * 单词释义选择测试
 */
class WordMeaningPickerTestFragment : BaseEnglishLevelTestFragment<WordListeningAndMeaningPickerTestEntity, WordMeaningPickerTestItem>() {

    /**
     * Null until onViewCreated binds the inflated view; the overridden callbacks reach the views
     * only through this field.
     */
    protected var layoutBinding: FragmentEnglishTestWordMeaningPickerBinding? = null

    override fun getViewLayout(): Int {
        return R.layout.fragment_english_test_word_meaning_picker
    }

    override fun onCreateTestItemFromQuestion(index: Int, question: WordListeningAndMeaningPickerTestEntity): WordMeaningPickerTestItem {
        return WordMeaningPickerTestItem(index, question)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentEnglishTestWordMeaningPickerBinding.bind(view)

        layoutBinding = binding

        setupWordPhonetic(
            binding.layoutWordVoiceUs, binding.layoutWordVoiceUk, binding.tvWordPhoneticUs, binding.tvWordPhoneticUk,
            binding.ivWordVoiceUs, binding.ivWordVoiceUk, binding.viewWordPhoneticSpace
        )

        // A single debounced listener serves all seven views, so a click that comes within 500 ms
        // of the previous accepted click is dropped.
        ClickUtils.applyGlobalDebouncing(arrayOf<View>(
            binding.tvTestAnswerCanA, binding.tvTestAnswerCanB, binding.tvTestAnswerCanC, binding.tvTestAnswerCanD,
            binding.ivWordVoiceUs, binding.ivWordVoiceUk, binding.tvActionViewNext
        ), 500L) { clickedView ->
            if (clickedView == binding.tvActionViewNext) {

                // The next button is enabled only after a pick (see updateSubmitViewStatus), so
                // grading here compares a chosen index rather than -1.
                markAndRequestFinishQuestion()
            } else if (clickedView == binding.ivWordVoiceUs) {
                playQuestionVoice("US")
            } else if (clickedView == binding.ivWordVoiceUk) {
                playQuestionVoice("UK")
            } else if (clickedView == binding.tvTestAnswerCanA) {
                // Indices 0 to 3 follow the A to D order of the candidate list built in
                // updateCurrentTestCandidateStatus, so the recorded pick lines up with the view
                // that shows it.
                pickCurrentWordTestAnswer(0)
                updateSubmitViewStatus()
            } else if (clickedView == binding.tvTestAnswerCanB) {
                pickCurrentWordTestAnswer(1)
                updateSubmitViewStatus()
            } else if (clickedView == binding.tvTestAnswerCanC) {
                pickCurrentWordTestAnswer(2)
                updateSubmitViewStatus()
            } else if (clickedView == binding.tvTestAnswerCanD) {
                pickCurrentWordTestAnswer(3)
                updateSubmitViewStatus()
            }
        }

        // Super runs only after layoutBinding and the click handlers are set, so callbacks reached
        // from it find the binding present.
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Reveals the graded candidates and the result banner, then disables next so the answer cannot
     * be submitted again while the result is shown; the display duration comes from the base
     * class.
     */
    override fun onDisplayQuestionTestResult(): Long {
        getCurrentWordTestItem()?.let { wordItem ->
            updateCurrentTestCandidateStatus(wordItem)
            updateQuestionTestResultStatus()

            layoutBinding?.tvActionViewNext?.isEnabled = false
        }
        return super.onDisplayQuestionTestResult()
    }

    /**
     * If the user had already picked, the timeout grades that pick like a normal submission and
     * returns the maximum display duration. Otherwise the item stays untested, and isTimeout alone
     * makes the candidates render as revealed and the banner show the timeout text.
     */
    override fun onQuestionTestTimeout(): Long {
        getCurrentWordTestItem()?.let { wordItem ->
            wordItem.isTimeout = true
            if (wordItem.userPickIndex != -1) {
                markAndRequestFinishQuestion()
                return EnglishLevelTestActivity.DEFAULT_DURATION_DISPLAY_ANSWER_MAX
            }

            updateCurrentTestCandidateStatus(wordItem)
            updateQuestionTestResultStatus()

            layoutBinding?.tvActionViewNext?.isEnabled = false
        }
        return super.onQuestionTestTimeout()
    }

    override fun onDisplayNextOrFinishAllTest() {
        super.onDisplayNextOrFinishAllTest()

        // Stops the word audio after the base class moves on, so the previous word's voice does
        // not keep playing over the next question.
        stopPlayWordQuestionVoice()
    }

    override fun populateUi(view: View, testItem: WordMeaningPickerTestItem) {
        super.populateUi(view, testItem)

        layoutBinding?.apply {
            // The button label depends on whether this is the last question.
            tvActionViewNext.text = if (!isLastTestQuestion()) "\u4e0b\u4e00\u9898" else "\u63d0\u4ea4\u6d4b\u8bd5"
            val word: WordInterface? = testItem.question.word

            // getEnglishWord receives both the word object, which may be null, and the question's
            // wordString.
            tvTestWord?.text = EnglishWordHelperKt.getEnglishWord(word, testItem.question.wordString)

            word?.let {
                populateWordPhonetic(it)
            }

            updateCurrentTestCandidateStatus(testItem)
            updateQuestionTestResultStatus()
            updateSubmitViewStatus()
        }
    }

    /**
     * Enabled only while picking with a valid index; grading clears isInPickMode, so the button
     * stays disabled for a graded item.
     */
    private fun updateSubmitViewStatus() {
        getCurrentWordTestItem()?.let { wordItem ->
            layoutBinding?.tvActionViewNext?.isEnabled = (wordItem.isInPickMode) && (wordItem.userPickIndex >= 0)
        }
    }

    private fun updateQuestionTestResultStatus() {
        getCurrentWordTestItem()?.let { wordItem ->
            layoutBinding!!.apply {
                // tested is checked before isTimeout, so a pick graded at timeout shows correct or
                // wrong rather than the timeout text. The timeout text uses the same colors as a
                // wrong answer.
                if (wordItem.tested) {
                    tvTestResultStatus.visibility = View.VISIBLE

                    if (wordItem.isCorrect) {
                        tvTestResultStatus.text = "\u56de\u7b54\u6b63\u786e"
                        tvTestResultStatus.setTextColor(0xFFFDAF00.toInt())
                        tvTestResultStatus.helper.setBackgroundColorNormal(0x15FFB614)
                    } else {
                        tvTestResultStatus.text = "\u56de\u7b54\u9519\u8bef"
                        tvTestResultStatus.setTextColor(0xFF5F86F7.toInt())
                        tvTestResultStatus.helper.setBackgroundColorNormal(0xFFE5ECFF.toInt())
                    }

                } else if (wordItem.isTimeout) {
                    tvTestResultStatus.visibility = View.VISIBLE
                    tvTestResultStatus.text = "\u56de\u7b54\u8d85\u65f6"
                    tvTestResultStatus.setTextColor(0xFF5F86F7.toInt())
                    tvTestResultStatus.helper.setBackgroundColorNormal(0xFFE5ECFF.toInt())
                } else {
                    tvTestResultStatus.visibility = View.GONE
                }
            }
        }
    }

    /**
     * isInPickMode is cleared before requestFinishQuestion, so any redraw that follows renders the
     * item as tested and keeps next disabled.
     */
    private fun markAndRequestFinishQuestion(
    ) {
        getCurrentWordTestItem()?.let { wordItem ->
            wordItem.tested = true
            wordItem.isInPickMode = false
            wordItem.isCorrect = wordItem.userPickIndex == wordItem.question.correctIndex

            requestFinishQuestion()
        }
    }

    /**
     * With the default submitNow = false the pick enters pick mode and the candidates are redrawn
     * at once. With true the item is graded immediately without a redraw, and isInPickMode is left
     * unchanged.
     */
    private fun pickCurrentWordTestAnswer(index: Int, submitNow: Boolean = false) {
        getCurrentWordTestItem()?.let { wordItem ->
            wordItem.userPickIndex = index

            if (submitNow) {
                wordItem.tested = true
                wordItem.isCorrect = wordItem.userPickIndex == wordItem.question.correctIndex
            } else {
                wordItem.isInPickMode = true
            }

            if (!submitNow) {
                updateCurrentTestCandidateStatus(wordItem)
            }
        }
    }

    /**
     * There are three render states, checked in order. A tested or timed-out item reveals the
     * correct answer and the user's pick. An item in pick mode with an index of 0 or more
     * highlights the selection. Anything else, for example userPickIndex -1 and untested, renders
     * all four as pending.
     */
    private fun updateCurrentTestCandidateStatus(wordItem: WordMeaningPickerTestItem) {
        layoutBinding!!.apply {
            val userPickIndex = wordItem.userPickIndex
            val correctIndex = wordItem.question.correctIndex

            listOf(tvTestAnswerCanA, tvTestAnswerCanB, tvTestAnswerCanC, tvTestAnswerCanD).let { candidatesViews ->
                if (wordItem.tested || wordItem.isTimeout) {
                    candidatesViews.forEachIndexed { index, view ->
                        BaseWordTestActivity.populateAnAnswerCandidateTested(view, wordItem, index, correctIndex, userPickIndex)
                    }
                } else {
                    if (wordItem.isInPickMode && wordItem.userPickIndex >= 0) {
                        candidatesViews.forEachIndexed { index, view ->
                            BaseWordTestActivity.populateAnAnswerCandidateInSection(view, wordItem, index, userPickIndex)
                        }
                    } else {
                        candidatesViews.forEachIndexed { index, view ->
                            BaseWordTestActivity.populateAnAnswerCandidatePendingTest(view, wordItem, index)
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val AUTO_SUBMIT = true
    }
}
