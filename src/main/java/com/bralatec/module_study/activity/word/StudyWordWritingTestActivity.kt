/*
 * Runs a fill-in-the-blank word writing test. The questions are loaded through the view model and
 * shown one at a time. The Chinese sentence is shown with its keywords marked, and the English
 * sentence is rendered with an underlined blank the user types into. Each question gets a
 * WordWritingTestItem kept in allTestedWordItems, so typed text and results survive moving back
 * and forth between questions. The spanManager owns the English sentence's spans and the floating
 * input view. It is cleared before each question switch and rebuilt by updateCurrentTestResult for
 * whichever item is shown.
 */
package com.bralatec.module_study.activity.word

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ClickUtils
import com.bralatec.lib_base.base.AbsBaseActivity
import com.bralatec.lib_base.bean.common.RunnableEx
import com.bralatec.lib_base.bean.study.WordTestResultEntity
import com.bralatec.lib_base.bean.study.WordWritingTestEntity
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.util.KeyboardUtils
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_common.utils.EnglishWordHelperKt
import com.bralatec.lib_common.utils.EnglishWordUiHelper
import com.bralatec.lib_common.widget.text.FillBlankHelper
import com.bralatec.lib_common.widget.text.SpanManager
import com.bralatec.lib_common.widget.text.UnderlineReplaceSpan
import com.bralatec.module_study.R
import com.bralatec.module_study.data.WordTestData
import com.bralatec.module_study.data.WordTestData.WordWritingTestItem
import com.bralatec.module_study.databinding.ActivityWordWritingTestBinding

class StudyWordWritingTestActivity : BaseWordTestActivity<ActivityWordWritingTestBinding, WordWritingTestEntity, WordWritingTestItem>() {

    /**
     * Stays null until near the end of initView; every use goes through ?., so calls made before
     * that point do nothing.
     */
    private var spanManager: SpanManager? = null

    /**
     * Clearing the spans before the base class moves on lets the next question's initialize start
     * without the previous sentence's spans.
     */
    override fun showNext() {
        spanManager?.clear()
        super.showNext()
    }

    /**
     * Only an untested item captures the typed text here; a tested item keeps the text stored when
     * it was submitted. Nothing happens when there is no current item.
     */
    override fun showPrevious() {
        currentWordTestItem?.let {
            if (!it.tested) {
                it.userInputText = extractUserInputAnswer()
            }
            spanManager?.clear()
            showProperWordTestItemAtIndex(it.index - 1, true)
            stopPlayWordQuestionVoice()
        }
    }

    /**
     * Can run again from the three retry callbacks, so the old observers are removed before
     * observing again; this leaves one observer pair per notifier. Returns with the loading state
     * still shown when lifecycleOwner is null.
     */
    private fun loadWordTask() {
        showPageLoading(null)
        val lifecycleOwner = lifecycleOwner ?: return
        viewModelInternal?.let {
            it.wordWritingQuestionsNotifier.removeObservers(lifecycleOwner)
            it.wordWritingQuestionsErrorNotifier.removeObservers(lifecycleOwner)
            it.wordWritingQuestionsNotifier.observe(lifecycleOwner) { questions: List<WordWritingTestEntity>? ->
                allTestQuestions = questions
                // Zero questions switches to the empty page; otherwise the content is shown and
                // showProperWordTestItem picks the item to display.
                if (questions!!.size == 0) {
                    showWordsQuestionEmpty()
                } else {
                    showPageContent()
                    showProperWordTestItem()
                }
            }
            it.wordWritingQuestionsErrorNotifier.observe(lifecycleOwner) { e: BusinessErrorException ->
                handleWordsQuestionsError(e)
            }
            // A missing targetWordMarkDate is sent as -1L.
            it.getDailyWordWritingTestQuestions(targetWordIds, targetWordMarkDate ?: -1L)
        }
    }

    /**
     * Scans allTestedWordItems for an item whose question equals the one at index, and the first
     * match wins. When none exists, it creates one and appends it, so revisiting index 2 later
     * returns the same item with its typed text and result. The index must lie within
     * allTestQuestions, and the method always reports true.
     */
    override fun showProperWordTestItemAtIndex(index: Int, isPrevious: Boolean): Boolean {
        val question = allTestQuestions!![index]
        var testItem: WordWritingTestItem? = null
        for (item in allTestedWordItems) {
            if (item.question == question) {
                testItem = item
                break
            }
        }
        currentWordTestItemInternal = if (testItem == null) {
            createTestItemFromQuestion(index, question).apply {
                allTestedWordItems.add(this)
            }
        } else testItem
        showWordTestItem(currentWordTestItemInternal!!)
        return true
    }

    /**
     * Fills the word, meaning and phonetics, then the sentence and result area, then progress.
     * Previous controls use INVISIBLE rather than GONE, so the layout does not shift on the first
     * question.
     */
    private fun showWordTestItem(testItem: WordWritingTestItem) {
        val question = testItem.question
        val word = question.word
        binding.tvTestWord.text = question.keywordEn
        binding.tvWordMeaning.text = EnglishWordHelperKt.getEnglishWordMeaning(word, true)
        word?.let { populateWordPhonetic(it) }
        updateCurrentTestResult(testItem)
        updateTestProgress(testItem)
        if (hasPreviousTestItem(testItem)) {
            binding.tvWordActionPrevious.visibility = View.VISIBLE
            binding.tvWordPreviousHint.visibility = View.VISIBLE
        } else {
            binding.tvWordActionPrevious.visibility = View.INVISIBLE
            binding.tvWordPreviousHint.visibility = View.INVISIBLE
        }
        if (testItem.question.word != null) {
            EnglishWordUiHelper.updateWordLikeStatus(testItem.question.word!!, binding.tvActionMarkWord)
        }
    }

    /**
     * Wraps the question and its index in a new item for createTestItemFromQuestion.
     */
    override fun onCreateTestItemFromQuestion(index: Int, question: WordWritingTestEntity): WordWritingTestItem {
        return WordWritingTestItem(index, question)
    }

    private fun updateTestProgress(question: WordWritingTestItem) {
        updateWordTestProgressAppearance(binding.widgetTopBar, binding.studyViewProgress, question)
    }

    /**
     * Rebuilds the sentence area from testItem.tested. A tested item shows its result image, keeps
     * the blank filled with the submitted text, and stays read-only. An untested item hides the
     * result, shows submit, and restores any earlier typing into an editable blank.
     */
    fun updateCurrentTestResult(testItem: WordWritingTestItem) {
        testItem.question.word
        binding.tvSentenceCn.text = WordTestData.makeMarkedSpannedSentence(this, testItem.question.sentenceCn, testItem.question.keywordsCn, false)
        if (testItem.tested) {
            binding.layoutReportError.visibility = View.VISIBLE
            binding.layoutBottomActionBar.visibility = View.VISIBLE
            binding.tvActionSubmit.visibility = View.GONE
            binding.layoutWordAnswerSection.visibility = View.VISIBLE
            if (testItem.isCorrect) {
                binding.ivWordTestResultImage.setImageResource(R.mipmap.ic_realname_verify_success)
            } else {
                binding.ivWordTestResultImage.setImageResource(R.mipmap.ic_realname_verify_failure)
            }
            // composeEnglishInputText turns keywordEn inside sentenceEn into the blank; the click
            // listener does nothing because the sentence is read-only.
            var englishString: String = FillBlankHelper.composeEnglishInputText(testItem.question.sentenceEn, testItem.question.keywordEn)
            spanManager?.initialize(englishString, object : UnderlineReplaceSpan.OnClickListener {
                override fun onSpanClick(view: TextView, spanId: Int, span: UnderlineReplaceSpan?) {
                }
            })
            val spans = spanManager?.getSpans()
            // Only a single-blank sentence gets the user's text written back; with zero or several
            // spans the blanks stay as composed.
            if (spans != null && spans.size == 1) {
                spans[0].updateSpanText(testItem.userInputText)
                spanManager?.refreshText()
            }
            spanManager?.makeEditable(false)
            spanManager?.updateEditViewVisibility(View.GONE)
        } else {
            binding.layoutReportError.visibility = View.INVISIBLE
            binding.layoutBottomActionBar.visibility = View.INVISIBLE
            binding.tvActionSubmit.visibility = View.VISIBLE
            binding.layoutWordAnswerSection.visibility = View.GONE
            var englishString: String = FillBlankHelper.composeEnglishInputText(testItem.question.sentenceEn, testItem.question.keywordEn)
            spanManager?.initialize(englishString, object : UnderlineReplaceSpan.OnClickListener {
                override fun onSpanClick(view: TextView, spanId: Int, span: UnderlineReplaceSpan?) {
                    // A click on the already active span is ignored. Otherwise the state is saved,
                    // and the span's text moves into the input and is cleared from the span so it
                    // is not drawn twice. The input is then moved over the span, which is
                    // activated only when its rect is known.
                    if (spanManager?.getActivatedSpan() == span) {
                        return
                    }
                    spanManager?.saveState(null)
                    spanManager?.restoreTextFromSpan(span!!, true)
                    span?.clearSpanText()

                    val rect = spanManager?.getSpanLocationRect(span)
                    if (rect != null) {
                        spanManager?.updateFakeEditTextPosition(rect)
                        spanManager?.activateSpan(spanId)
                    }
                }
            })
            val spans = spanManager?.getSpans()
            // Restores earlier typing: the stored text goes into the span, is moved into the
            // input, and then leaves the span. For example, an unsubmitted "apple" shows up in the
            // input again after returning.
            if (spans != null && spans.size == 1) {
                val uniqueSpan = spans[0]
                uniqueSpan.updateSpanText(testItem.userInputText)
                spanManager?.restoreTextFromSpan(uniqueSpan, true)
                uniqueSpan.clearSpanText()
                spanManager?.refreshText()
            }
            spanManager?.makeEditable(true)
            // Spans are read again after makeEditable(true) before the input is shown and
            // positioned.
            val newSpans = spanManager?.getSpans()
            if (newSpans != null && newSpans.size == 1) {
                spanManager?.updateEditViewVisibility(View.VISIBLE)
                val span = newSpans[0]
                // Position the input once the sentence has been laid out
                Handler(Looper.getMainLooper()).post {
                    // A null rect leaves the blank unactivated and the input where it was.
                    val rect = spanManager?.getSpanLocationRect(span)
                    if (rect != null) {
                        spanManager?.updateFakeEditTextPosition(rect)
                        spanManager?.activateSpan(span.getSpanId())
                    }
                }
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_word_writing_test
    }

    /**
     * Loads questions first, then wires debounced clicks: a second click within 400 ms on any
     * listed view is dropped. The spanManager is created after the listener setup.
     */
    override fun initView(savedInstanceState: Bundle?) {
        loadWordTask()
        setupTitleBar(binding.widgetTopBar)
        ClickUtils.applyGlobalDebouncing(listOf<View>(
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
            binding.tvActionSubmit,
            binding.ivActionPlaySentenceVoice,
            binding.layoutReportError
        ).toTypedArray(), 400) { view: View? ->
            if (view === binding.tvActionMarkWord || view === binding.layoutActionMarkWord) {
                requestMarkWordFavStatus()
            } else if (view === binding.layoutReportError) {
                reportWordQuestionError(WordTestData.ACTION_WRITING)
            } else if (view === binding.ivActionPlaySentenceVoice) {
                playWordQuestionVoice()
            } else if (view === binding.tvActionViewMeaning || view === binding.layoutActionViewMeaning) {
                navigateWordDetailScreen()
            } else if (view === binding.tvActionViewNext || view === binding.layoutActionViewNext) {
                // Advances only when a next item exists; return@applyGlobalDebouncing skips the
                // centered toast, which is shown otherwise.
                currentWordTestItem?.let {
                    if (hasNextTestItem(it)) {
                        onShowNextClick()
                        return@applyGlobalDebouncing
                    }
                }
                ToastUtil.showCenter("没有下一题了")
            } else if (view === binding.tvWordActionPrevious || view === binding.tvWordPreviousHint || view === binding.tvWordPrevious) {
                currentWordTestItem?.let {
                    if (hasPreviousTestItem(it)) {
                        // The previous controls are only visible when hasPreviousTestItem is true,
                        // and this check repeats it for clicks.
                        showPrevious()
                    }
                }
            } else if (view === binding.ivWordVoiceUs) {
                playWordQuestionWord("US")
            } else if (view === binding.ivWordVoiceUk) {
                playWordQuestionWord("UK")
            } else if (view === binding.tvActionSubmit) {
                // An empty answer only shows a toast and stores nothing. Otherwise the text is
                // stored on the item and submitted. A non-null result marks the item tested, and
                // the view is redrawn either way. With a null result the item stays untested, so
                // the blank is editable again.
                currentWordTestItem?.let {
                    val userAnswer = extractUserInputAnswer()
                    if (TextUtils.isEmpty(userAnswer)) {
                        ToastUtil.showCenter("输入为空")
                    } else {
                        it.userInputText = userAnswer
                        submitTestAnswerInternal(userAnswer!!, true, true, true, object : RunnableEx<WordTestResultEntity> {
                            override fun run(result: WordTestResultEntity?): Boolean {
                                result?.let { me ->
                                    it.tested = true
                                    // Synthetic results are graded locally by comparing with
                                    // keywordEn while ignoring case, so "Apple" for "apple" counts
                                    // as correct; other results take the returned isCorrect.
                                    if (me.isSynthetic) {
                                        it.isCorrect = userAnswer.contentEquals(currentWordTestItem?.question?.keywordEn, true)
                                    } else {
                                        it.isCorrect = me.isCorrect
                                    }
                                }
                                updateCurrentTestResult(it)
                                return true
                            }
                        })
                    }
                }
            }
        }
        // tvSentenceEn holds the spans, and etWordStubInput is the input moved over the active
        // blank.
        spanManager = SpanManager(this, binding.tvSentenceEn, binding.etWordStubInput)
        // Paired with the clear in onPause, which runs only when the activity is finishing.
        KeyboardUtils.updateIgnoreViewForHideKeyboard(binding.tvActionSubmit)
        setupWordPhonetic(
            binding.layoutWordVoiceUs,
            binding.layoutWordVoiceUk,
            binding.tvWordPhoneticUs,
            binding.tvWordPhoneticUk,
            binding.ivWordVoiceUs,
            binding.ivWordVoiceUk,
            binding.viewWordPhoneticSpace
        )
    }

    /**
     * Refreshes the like icon on tvActionMarkWord after the base class handles the status change;
     * nothing is refreshed when the current question has no word.
     */
    override fun onCurrentWordInFavStatusChanged(isInFavStatus: Boolean) {
        super.onCurrentWordInFavStatusChanged(isInFavStatus)
        if (currentWordTestItem?.question?.word != null) {
            EnglishWordUiHelper.updateWordLikeStatus((currentWordTestItem!!).question.word!!, binding.tvActionMarkWord)
        }
    }

    /**
     * An empty or null answer returns "" and leaves the stored text untouched; a non-empty answer
     * also overwrites the current item's userInputText.
     */
    override fun getUserCurrentTestQuestionAnswer(): String? {
        val userAnswer = extractUserInputAnswer()
        if (TextUtils.isEmpty(userAnswer)) {
            return ""
        }
        currentWordTestItem?.let {
            it.userInputText = userAnswer
        }
        return userAnswer
    }

    private fun extractUserInputAnswer(): String? {
        // Takes the first extracted answer, because these sentences are built with one blank; the
        // result is null when there is no manager or no answer.
        return spanManager?.extractedAnswers(false)?.firstOrNull()
    }

    override fun getLoadingUiRoot(): View {
        // The loading, empty and error states are drawn inside the content container.
        return binding.layoutContentContainer
    }

    /**
     * Each retry path lets the base class react first, then reloads; loadWordTask's
     * removeObservers keeps observers from piling up across retries.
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

    /**
     * Undoes the registration from initView only when the activity is finishing; an ordinary pause
     * keeps it.
     */
    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            KeyboardUtils.clearIgnoreViewForHideKeyboard(binding.tvActionSubmit)
        }
    }

    companion object {

        const val AUTO_SHOW_IME: Boolean = true

        /**
         * Builds the intent with an empty extras Bundle; the screen fetches its questions itself
         * in loadWordTask.
         */
        @JvmStatic
        fun getLaunchIntent(context: Context): Intent {
            val extras = Bundle()
            return AbsBaseActivity.getActivityIntent(context, null, extras, StudyWordWritingTestActivity::class.java)
        }
    }
}
