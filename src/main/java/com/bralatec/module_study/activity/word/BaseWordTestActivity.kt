/*
 * Abstract base for the word-test screens. The companion builds launch intents that pick a
 * concrete test screen by type, and it holds static helpers that draw the progress bar and the
 * answer-candidate buttons. Each instance reads its intent arguments and holds the loaded
 * questions in allTestQuestions. It wraps questions into test items of type T only when needed and
 * moves between items by index through showProperWordTestItemAtIndex. Answers go to
 * EnglishWordTestViewModel, and the recorded result decides whether to advance or open the results
 * screen. Favorite status is kept in sync through a bus event and a view-model notifier.
 */
package com.bralatec.module_study.activity.word

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ColorUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ruffian.library.widget.RTextView
import com.bralatec.lib_base.base.AbsBaseActivity
import com.bralatec.lib_base.bean.common.RunnableEx
import com.bralatec.lib_base.bean.study.BaseEnglishTestEntity
import com.bralatec.lib_base.bean.study.FavWordInterface
import com.bralatec.lib_base.bean.study.WordInterface
import com.bralatec.lib_base.bean.study.WordTestResultEntity
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_base.util.StatusBarUtil
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_common.base.BaseStateActivity
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.lib_common.stat.mgr.StatManager
import com.bralatec.lib_common.utils.EnglishWordVoiceHelper
import com.bralatec.lib_common.utils.ScreenUtils
import com.bralatec.lib_common.widget.WidgetTopBar
import com.bralatec.module_study.R
import com.bralatec.module_study.data.WordTestData
import com.bralatec.module_study.helper.TextToggleHelper
import com.bralatec.module_study.helper.WordTestAdHelper
import com.bralatec.module_study.vm.EnglishWordTestViewModel

/**
 * V is the screen's data binding, Q is the question entity loaded from the view model, and T is
 * the per-question test item built from Q by the subclass. The view model type is fixed to
 * EnglishWordTestViewModel for every subclass.
 */
abstract class BaseWordTestActivity<V : ViewDataBinding, Q : BaseEnglishTestEntity, T : WordTestData.BaseWordTestItem>
    : BaseStateActivity<V, EnglishWordTestViewModel>() {

    companion object {

        /**
         * Intent extra key for the test type; readArgs falls back to 0 when it is missing.
         */
        private const val KEY_TEST_TYPE = "_key_test_type_"

        /**
         * Intent extra key for an explicit list of word ids; getLaunchIntent stores it only when
         * the list is non-empty.
         */
        private const val KEY_TEST_WORDS = "_key_test_words_"

        /**
         * Intent extra key for a mark-date value; readArgs reads -1 when it is missing.
         */
        private const val KEY_TEST_WORDS_MARK_DATE = "_key_word_mark_date_"

        /**
         * Returned by getInitialPendingTestItemIndex when every question is already tested. It is
         * kept apart from -1, which means there are no questions at all, so showProperWordTestItem
         * can jump to the last index instead.
         */
        const val INITIAL_PENDING_TEST_END = -2

        /**
         * Word ids take precedence over the mark date: an empty or null id list falls through to
         * the date, and with neither value only the test type is stored. getTestCls picks the
         * target screen and throws IllegalArgumentException for an unknown type.
         */
        @JvmStatic
        fun getLaunchIntent(
            context: Context, testType: Int, wordIds: ArrayList<String>?, wordsMarkDate: Long?
        ): Intent {
            val bundle = Bundle()
            if (wordIds != null && wordIds.isNotEmpty()) {
                bundle.putStringArrayList(KEY_TEST_WORDS, wordIds)
            }else if(wordsMarkDate != null){
                bundle.putLong(KEY_TEST_WORDS_MARK_DATE, wordsMarkDate)
            }
            bundle.putInt(KEY_TEST_TYPE, testType)
            return AbsBaseActivity.getActivityIntent(context, null, bundle, getTestCls(testType))
        }

        /**
         * Launches a test scoped by mark date only, with no word-id list in the bundle.
         */
        @JvmStatic
        fun getLaunchIntent(context: Context, testType: Int, wordsMarkDate: Long): Intent {
            val bundle = Bundle()
            bundle.putLong(KEY_TEST_WORDS_MARK_DATE, wordsMarkDate)
            bundle.putInt(KEY_TEST_TYPE, testType)
            return AbsBaseActivity.getActivityIntent(context, null, bundle, getTestCls(testType))
        }

        /**
         * Launches a test with only its type, so readArgs later sees a null id list and a mark
         * date of -1.
         */
        @JvmStatic
        fun getLaunchIntent(context: Context, testType: Int): Intent {
            val bundle = Bundle()
            bundle.putInt(KEY_TEST_TYPE, testType)
            return AbsBaseActivity.getActivityIntent(context, null, bundle, getTestCls(testType))
        }

        /**
         * Maps a test type to its concrete screen; getTestType performs the reverse lookup from
         * the running class.
         */
        private fun getTestCls(testType: Int): Class<out BaseWordTestActivity<*, *, *>> {
            return when (testType) {
                WordTestData.ACTION_LISTENING -> StudyWordListeningAndMeaningPickerTestActivity::class.java
                WordTestData.ACTION_READING -> StudyWordReadingTestActivity::class.java
                WordTestData.ACTION_PICK_WORD -> StudyWordPickerTestActivity::class.java
                WordTestData.ACTION_PICK_SENTENCE_MEANING -> StudySentencePickerTestActivity::class.java
                WordTestData.ACTION_WRITING -> StudyWordWritingTestActivity::class.java
                else -> {
                    throw IllegalArgumentException("Unknown testType!!! $testType")
                }
            }
        }

        /**
         * The bar width is the share of test words reached, times the screen width. For example,
         * index 2 with testWordsCount 10 gives 3/10 = 0.3, which is 324 px on a 1080 px screen.
         * The label adds the words excluded from this test to the finished count: allWordsCount
         * 20, testWordsCount 10 and index 2 give 3 + 10 = 13, shown as 13/20.
         */
        @JvmStatic
        fun updateWordTestProgressAppearance(
            titleBar: WidgetTopBar,
            studyViewProgressView: View,
            question: WordTestData.BaseWordTestItem,
            allWordsCount: Int,
            testWordsCount: Int
        ) {
            val context = studyViewProgressView.context
            // One-based position of the current item, so the first item already shows some
            // progress.
            val min = question.index + 1

            val progress = ((min.toFloat()) / testWordsCount)
            val finishedW = (ScreenUtils.screenWidth(context) * progress).toInt()
            val layoutParams = studyViewProgressView.layoutParams
            layoutParams.width = finishedW
            studyViewProgressView.layoutParams = layoutParams

            titleBar.rightTextView.visibility = View.VISIBLE
            val finished = question.index + 1 + allWordsCount - testWordsCount
            titleBar.rightTextView.text = "完成${finished}/${allWordsCount}"
        }

        /**
         * Shows a candidate after answering, with the button disabled. The correct-index check
         * comes first, so a correct pick gets the correct style and icon. A wrong pick gets the
         * wrong style and icon, and every other candidate stays neutral. Indexes past the
         * candidate list hide the view, so a fixed set of buttons can show fewer options.
         */
        @JvmStatic
        fun populateAnAnswerCandidateTested(
            textView: RTextView,
            wordItem: WordTestData.BasePickerTestItem<*>,
            index: Int,
            correctIndex: Int,
            userPickIndex: Int
        ) {
            if (index >= wordItem.question.answerCandidates.size) {
                textView.visibility = View.GONE
                return
            }

            textView.visibility = View.VISIBLE
            val context = textView.context
            // The letter prefix comes from the index offset from 'A': index 0 gives "A.", index 2
            // gives "C.".
            textView.text = "${(index + ('A'.code)).toChar()}.${wordItem.question.answerCandidates[index].text}"
            textView.isEnabled = false
            if (index == correctIndex) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                textView.helper.setBackgroundColorNormal(-0xBA336F)
                textView.helper.setBackgroundColorPressed(-0xBA336F)
                textView.helper.setBackgroundColorUnable(-0xBA336F)
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_word_test_correct, 0)
            } else if (index == userPickIndex) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                textView.helper.setBackgroundColorNormal(-0x8C7B)
                textView.helper.setBackgroundColorPressed(-0x8C7B)
                textView.helper.setBackgroundColorUnable(-0x8C7B)
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_word_test_wrong, 0)
            } else {
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_66))
                textView.helper.setBackgroundColorNormal(-0x90908)
                textView.helper.setBackgroundColorPressed(-0x33090908)
                textView.helper.setBackgroundColorUnable(-0x90908)
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

        /**
         * Shows a candidate before any answer: neutral colors, no icon and enabled for picking.
         * Extra views beyond the candidate count are hidden.
         */
        @JvmStatic
        fun populateAnAnswerCandidatePendingTest(
            textView: RTextView,
            wordItem: WordTestData.BasePickerTestItem<*>,
            index: Int
        ) {
            if (index >= wordItem.question.answerCandidates.size) {
                textView.visibility = View.GONE
                return
            }

            textView.visibility = View.VISIBLE
            val context = textView.context
            textView.text = "${(index + ('A'.code)).toChar()}.${wordItem.question.answerCandidates[index].text}"
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_66))
            textView.helper.setBackgroundColorNormal(-0x90908)
            textView.helper.setBackgroundColorPressed(-0x1715)
            textView.helper.setBackgroundColorUnable(-0x90908)
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            textView.isEnabled = true
        }

        /**
         * Shows a candidate while the user is still choosing. The picked index gets the highlight
         * color in every state, and the rest stay neutral. Correctness is not revealed and all
         * candidates stay enabled.
         */
        @JvmStatic
        fun populateAnAnswerCandidateInSection(
            textView: RTextView,
            wordItem: WordTestData.BasePickerTestItem<*>,
            index: Int,
            userPickIndex: Int
        ) {
            if (index >= wordItem.question.answerCandidates.size) {
                textView.visibility = View.GONE
                return
            }

            textView.visibility = View.VISIBLE
            val context = textView.context
            textView.text = "${(index + ('A'.code)).toChar()}.${wordItem.question.answerCandidates[index].text}"
            textView.isEnabled = true
            if (index == userPickIndex) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_66))
                textView.helper.setBackgroundColorNormal(-0x1715)
                textView.helper.setBackgroundColorPressed(-0x1715)
                textView.helper.setBackgroundColorUnable(-0x1715)
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_66))
                textView.helper.setBackgroundColorNormal(-0x90908)
                textView.helper.setBackgroundColorPressed(-0x1715)
                textView.helper.setBackgroundColorUnable(-0x90908)
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }

    /**
     * Explicit word ids from the intent; null when the launch carried none.
     */
    protected var targetWordIds: ArrayList<String>? = null
    /**
     * After readArgs this holds the extra's value or -1, never null.
     */
    protected var targetWordMarkDate: Long? = null

    /**
     * 当前【学习/复习】中已经【提交过答案】的单词/句子id
     */
    protected var submittedQuestions: MutableSet<String> = LinkedHashSet<String>()

    /**
     * Full question list in test order; a question's position in this list is the index used by
     * the test items. It is null until a subclass assigns it.
     */
    protected var allTestQuestions: List<Q>? = null

    /**
     * Cache of items built for earlier questions; findPreviousTestedItem searches it first and
     * appends new items to it.
     */
    protected var allTestedWordItems = mutableListOf<T>()

    /**
     * Item on screen. Most actions here do nothing while it is null, before the first item is
     * shown.
     */
    protected var currentWordTestItemInternal: T? = null

    /**
     * Set by setupWordPhonetic; populateWordPhonetic does nothing until then.
     */
    protected var wordPhoneticLayoutHelper: WordPhoneticLayoutHelper? = null

    /**
     * Type from the intent, used only as a statistics parameter; the screen's behaviour uses
     * getTestType, which is derived from the class.
     */
    private var wordTestType: Int = 0

    /**
     * Open so subclasses can read extra arguments. onCreate calls it before super.onCreate, so
     * these fields are set before base creation runs.
     */
    protected open fun readArgs(){
        targetWordMarkDate = intent.getLongExtra(KEY_TEST_WORDS_MARK_DATE, -1)
        targetWordIds = intent.getStringArrayListExtra(KEY_TEST_WORDS)
        wordTestType = intent.getIntExtra(KEY_TEST_TYPE, 0)
    }

    /**
     * The back button is throttled by AntiShakeHelper and then takes the same path as the system
     * back key, interceptBackPressed.
     */
    protected fun setupTitleBar(titleBar: WidgetTopBar) {
        StatusBarUtil.setTransparentForWindow(this)
        titleBar.rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        titleBar.rightTextView.setTextColor(ColorUtils.getColor(R.color.color_white))
        titleBar.centerTitleView.text = getTestTypeName()
        titleBar.setOnBackClickListener {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return@setOnBackClickListener
            }
            interceptBackPressed()
        }
    }

    @CallSuper
    protected open fun getTestTypeName(): CharSequence = WordTestData.getWordTestName(getTestType())

    /**
     * Compares the exact runtime class, so a further subclass of a concrete test screen gets 0
     * here. That value is not a valid test, so statistics are skipped for it.
     */
    protected fun getTestType(): Int {
        return when (javaClass) {
            StudyWordReadingTestActivity::class.java -> WordTestData.ACTION_READING
            StudyWordListeningAndMeaningPickerTestActivity::class.java -> WordTestData.ACTION_LISTENING
            StudyWordWritingTestActivity::class.java -> WordTestData.ACTION_WRITING
            StudyWordPickerTestActivity::class.java -> WordTestData.ACTION_PICK_WORD
            StudySentencePickerTestActivity::class.java -> WordTestData.ACTION_PICK_SENTENCE_MEANING
            else -> 0
        }
    }

    override fun getViewModelClass() = EnglishWordTestViewModel::class.java

    override fun shouldShowAssistantView(): Boolean {
        return super.shouldShowAssistantView()
    }

    /**
     * readArgs must come before super.onCreate; the favorite observer is bound to this activity's
     * lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        readArgs()

        super.onCreate(savedInstanceState)
        observeWordFavStatusChangeEvent()

        // Statistics are sent only for the recognised test types.
        if (WordTestData.isValidWordTest(getTestType())) {
            StatManager
                .getInstance(applicationContext)
                .trackEvent("HH-4-2-4",
                    true, "", "reciteType",wordTestType.toString())
        }
    }

    /**
     * interceptBackPressed returning true consumes the key, so super.onBackPressed runs only if an
     * override returns false.
     */
    override fun onBackPressed() {
        if(interceptBackPressed()){
            return
        }
        super.onBackPressed()
    }

    @CallSuper
    protected open fun interceptBackPressed():Boolean {
        if(submittedQuestions.isNotEmpty()){
            onTestFinished()
            finish()
        } else {
            finish()
        }
        return true
    }

    override fun shouldDisplayFloatingViewNow(type: Int): Boolean {
        return false
    }

    protected val viewModelInternal: EnglishWordTestViewModel
        get() = viewModel

    /**
     * Last valid question index, or -1 for a null or empty list.
     */
    protected open fun getTestItemLastIndex(): Int {
        return if (allTestQuestions == null || allTestQuestions!!.isEmpty()) -1 else {
            allTestQuestions!!.size - 1
        }
    }

    /**
     * Returns the first question not yet tested. For example, tested flags true, true, false give
     * 2, all true give INITIAL_PENDING_TEST_END and an empty or null list gives -1.
     */
    protected open fun getInitialPendingTestItemIndex(): Int {
        return if (allTestQuestions == null || allTestQuestions!!.isEmpty()) -1 else {
            //return first not answered question, if all answered, we return END flag
            val firstNotTested =
                allTestQuestions?.withIndex()?.firstOrNull { !it.value.isQuestionTested }?.index ?: -1
            if (firstNotTested >= 0) {
                firstNotTested
            } else {
                INITIAL_PENDING_TEST_END
            }
        }
    }

    /**
     * Subclass entry point for showing the item at an index; showPrevious passes isPrevious =
     * true, and forward navigation leaves the default false.
     */
    abstract fun showProperWordTestItemAtIndex(index: Int, isPrevious: Boolean = false): Boolean

    protected val lifecycleOwner: LifecycleOwner
        @JvmName("lifecycleOwnerValue") get() = this

    /**
     * A "questions finished" error from the view model shows the finished empty state; every other
     * business error shows the generic error page.
     */
    @CallSuper
    protected open fun handleWordsQuestionsError(e: BusinessErrorException) {
        if (EnglishWordTestViewModel.isWordQuestionFinishedException(e)) {
            showWordsQuestionFinished()
        } else {
            showPageError(null, null)
        }
    }

    /**
     * Empty-state page used when there are no words to test.
     */
    protected fun showWordsQuestionEmpty() {
        showPageEmpty("暂无任务单词~", false, R.drawable.common_ic_not_data_box, false, false, "", false, null, true, null)
    }

    /**
     * Empty-state page used when all review words were already done, reached through
     * handleWordsQuestionsError.
     */
    protected fun showWordsQuestionFinished() {
        showPageEmpty("已完成所有复习单词~", false, R.drawable.common_ic_not_data_box, false, false, "", false, null, true, null)
    }

    /**
     * Does nothing without a current item. Otherwise it opens the results screen for that item's
     * exam id, closes this screen and records the finish event for valid test types.
     */
    protected fun onTestFinished() {
        currentWordTestItemInternal?.let { item ->
            startActivity(WordTestResultsActivity.getLaunchIntent(this, item.examId))
            finish()

            if (WordTestData.isValidWordTest(getTestType())) {
                StatManager
                    .getInstance(applicationContext)
                    .trackEvent("HH-4-2-5",
                        true, "", "reciteType",wordTestType.toString())
            }
        }
    }

    /**
     * True only when both the current item and the list exist and the current index equals size -
     * 1. With 5 questions that means index 4.
     */
    protected fun isLastQuestion() = currentWordTestItemInternal != null && allTestQuestions != null
            && currentWordTestItemInternal?.index == allTestQuestions?.size?.minus(1)

    /**
     * Backward navigation requires an index above getFirstTestItemIndex and at least one cached
     * item in allTestedWordItems.
     */
    protected fun hasPreviousTestItem(wordItem: T): Boolean {
        if (wordItem.index > getFirstTestItemIndex()) {
            if (allTestedWordItems.isNotEmpty()) {
                return true
            }
        }
        return false
    }

    /**
     * With isBeforeTest the bound is size, so every in-range index counts. After the test the
     * bound is size - 1. For 5 questions and index 4, the result is true before the test and false
     * after it.
     */
    protected fun hasNextTestItem(wordItem: T, isBeforeTest: Boolean = true): Boolean {
        if (!allTestQuestions.isNullOrEmpty()) {
            if (isBeforeTest) {
                return wordItem.index < allTestQuestions!!.size
            } else {
                return wordItem.index < allTestQuestions!!.size - 1
            }
        }
        return false
    }

    /**
     * Same as the two-argument form with includeLastQuestion = true.
     */
    protected fun findPreviousTestedItem(wordItem: T): T? {
        return findPreviousTestedItem(wordItem, true)
    }

    /**
     * Looks for the item at index - 1, first in the cache. If not found and includeLastQuestion is
     * set, it builds one from the question at that index, but only if that question is already
     * tested, and caches it. For current index 3, a tested question 2 yields a new cached item,
     * while an untested one yields null. Index 0 always yields null.
     */
    protected fun findPreviousTestedItem(wordItem: T, includeLastQuestion: Boolean): T? {
        val previousIndex = wordItem.index - 1

        allTestedWordItems.firstOrNull{
            it.index == previousIndex
        }?.let {
            return it
        }

        if(includeLastQuestion){
            var foundIndex = -1
            var foundTestedQuestion = allTestQuestions?.withIndex()?.firstOrNull {
                if (it.index == previousIndex && it.value.isQuestionTested) {
                    foundIndex = it.index
                    true
                } else {
                    false
                }
            }?.value

            return if (foundTestedQuestion != null) {
                val previousWordItem = createTestItemFromQuestion(foundIndex, foundTestedQuestion)
                if (previousWordItem != null) {
                    allTestedWordItems.add(previousWordItem)
                }
                previousWordItem
            } else {
                null
            }
        }
        return null
    }

    /**
     * Lowest index that backward navigation may reach; subclasses can raise it.
     */
    protected open fun getFirstTestItemIndex() = 0

    /**
     * Every item should be built here so the onNewWordTestItemCreated hook runs once per new item.
     */
    protected fun createTestItemFromQuestion(index: Int, question: Q): T {
        val item = onCreateTestItemFromQuestion(index, question)
        onNewWordTestItemCreated(item)
        return item
    }

    /**
     * Subclass factory turning a question at a list index into its test item.
     */
    protected abstract fun onCreateTestItemFromQuestion(index: Int, question: Q): T

    /**
     * Hook called right after each item is created; empty by default.
     */
    protected open fun onNewWordTestItemCreated(item: T) {

    }

    fun getCurrentWordTestItem(): T? {
        return currentWordTestItemInternal;
    }

    val currentWordTestItem: T?
        @JvmName("currentWordTestItemValue") get() = currentWordTestItemInternal

    // The Java-style accessors StudySentencePickerTestActivity calls.
    @JvmName("bindingOf")
    fun getBinding(): V = binding

    /**
     * These renamed accessors expose the protected state with JVM names that do not collide with
     * the getters and setters Kotlin generates for the same properties.
     */
    @JvmName("viewModelInternalOf")
    protected fun getViewModelInternal(): EnglishWordTestViewModel = viewModel

    @JvmName("targetWordIdsOf")
    protected fun getTargetWordIds(): ArrayList<String>? = targetWordIds

    @JvmName("allTestQuestionsOf")
    protected fun getAllTestQuestions(): List<Q>? = allTestQuestions

    @JvmName("allTestQuestionsTo")
    protected fun setAllTestQuestions(questions: List<Q>?) {
        allTestQuestions = questions
    }

    @JvmName("allTestedWordItemsOf")
    protected fun getAllTestedWordItems(): MutableList<T> = allTestedWordItems

    @JvmName("currentWordTestItemInternalOf")
    protected fun getCurrentWordTestItemInternal(): T? = currentWordTestItemInternal

    @JvmName("currentWordTestItemInternalTo")
    protected fun setCurrentWordTestItemInternal(item: T?) {
        currentWordTestItemInternal = item
    }

    /**
     * False when there is no current item.
     */
    protected fun isCurrentWordInFavStatus(): Boolean {
        return getCurrentWordTestItem()?.isWordInFavStatus ?: false
    }

    /**
     * Updates the current item; subclasses override this to refresh their favorite UI and keep the
     * call to super.
     */
    protected open fun onCurrentWordInFavStatusChanged(isInFavStatus: Boolean) {
        getCurrentWordTestItem()?.updateWordFavStatus(isInFavStatus)
    }

    /**
     * Assumes the current item has a wordQuestion and throws otherwise; it skips navigation when
     * the question has no word.
     */
    protected fun navigateWordDetailScreen(){
        val currentWordTestItem = getCurrentWordTestItem()
        if (currentWordTestItem != null) {
            val question = currentWordTestItem.wordQuestion!!
            if(question.word != null){
                val word = question.word!!
                RouterStudy.navigateEnglishWordDetailPage(word)
            }
        }
    }

    /**
     * Opens the error-report screen for the current question with the given report type.
     */
    protected fun reportWordQuestionError(type: Int) {
        getCurrentWordTestItem()?.let {
            startActivity(WordErrorReportActivity.getLaunchIntent(this, type, it.wordQuestion!!))
        }
    }

    protected fun stopPlayWordQuestionVoice() {
        EnglishWordVoiceHelper.stopPlayVoice()
    }

    /**
     * A hidden button counts as off. When setupAutoPlayVoiceView stored a TextToggleHelper in the
     * tag, the helper's state is used instead of the button's own checked flag.
     */
    protected fun isAutoPlayVoiceView(button: CompoundButton): Boolean {
        if (button.visibility != View.VISIBLE) {
            return false
        }
        // the toggle helper stored in the tag holds the real checked state
        val helper = button.tag as? TextToggleHelper
        if (helper != null) {
            return helper.isChecked
        }
        return button.isChecked
    }

    /**
     * Stores the helper in the button tag so isAutoPlayVoiceView can find it later, and attaches
     * the optional listener to the helper rather than the button.
     */
    protected fun setupAutoPlayVoiceView(button: CompoundButton, l: CompoundButton.OnCheckedChangeListener? = null) {
        val helper = TextToggleHelper.wrap(button, "打开发音", "关闭发音", true)
        button.tag = helper
        if (l != null) {
            helper.addOnCheckedChangeListener(l)
        }
    }

    /**
     * Plays the question's word with the given accent, "UK" by default.
     */
    protected fun playWordQuestionWord(acc: String = "UK") {
        val currentWordTestItem = getCurrentWordTestItem()
        if (currentWordTestItem != null) {
            val question = currentWordTestItem.wordQuestion!!
            EnglishWordVoiceHelper.playVoice(question.word, acc, null as View?)
        }
    }

    /**
     * The voice token may be plain text or a WordInterface; tokens of any other type play nothing.
     */
    protected fun playWordQuestionVoice(acc: String = "UK") {
        val currentWordTestItem = getCurrentWordTestItem()
        if (currentWordTestItem != null) {
            val question = currentWordTestItem.wordQuestion!!
            val wordTestVoiceToken = question.wordTestVoiceToken
            if (wordTestVoiceToken is String) {
                EnglishWordVoiceHelper.playVoice(wordTestVoiceToken, acc, null, null)
            } else if (wordTestVoiceToken is WordInterface) {
                EnglishWordVoiceHelper.playVoice(wordTestVoiceToken, acc, null as View?)
            }
        }
    }

    /**
     * A change is matched by word text or by word id. It updates the current item through
     * onCurrentWordInFavStatusChanged and also updates every question whose word implements
     * FavWordInterface. Items created from those questions later then start with the new status.
     */
    protected fun observeWordFavStatusChangeEvent() {
        LiveEventBus.get("word_like_updated", FavWordInterface::class.java)
            .observe(this) { fwi ->
                getCurrentWordTestItem()?.let {
                    val word = it.wordQuestion!!.word
                    if (word?.wordText == fwi.wordText || word?.wordId == fwi.wordId) {
                        onCurrentWordInFavStatusChanged(fwi.isInFavStatus())
                    }
                }

                allTestQuestions?.forEach {
                    val qWord = it.word
                    if (qWord?.wordText == fwi.wordText || qWord?.wordId == fwi.wordId) {
                        if (qWord is FavWordInterface) {
                            qWord.updateFavStatus(fwi.isInFavStatus())
                        }
                    }
                }
            }
    }

    /**
     * The status read before the request decides both the requested value and the value applied on
     * success. Observers are removed before observing again, so repeated taps do not stack
     * callbacks. A failed request leaves the item unchanged.
     */
    protected fun requestMarkWordFavStatus() {
        val currentWordTestItem = getCurrentWordTestItem()

        if (currentWordTestItem == null) {
            return
        }

        val isInFavStatus = isCurrentWordInFavStatus();
        this.viewModelInternal.let {
            val wordFavNotifier = it.wordFavNotifier
            wordFavNotifier.removeObservers(lifecycleOwner)
            wordFavNotifier.observe(lifecycleOwner) {
                val success = it.first
                if (success) {
                    onCurrentWordInFavStatusChanged(!isInFavStatus)
                }
            }
        }
        this.viewModelInternal.markLikeOrUnlikeAWord(
            currentWordTestItem.wordId, !isInFavStatus, true, true, false
        )
    }

    /**
     * The question id is the key used in submittedQuestions.
     */
    protected fun extractQuestionId(item: WordTestData.BaseWordTestItem): String {
        return item.wordQuestion?.testQuestionId ?: ""
    }

    /**
     * Returns the user's current answer; onShowNextClick treats null or empty as nothing chosen.
     */
    protected abstract fun getUserCurrentTestQuestionAnswer(): String?

    protected fun cancelSubmitAnswer() {
        this.viewModelInternal.let {
            it.cancelPostWordTestAnswer()
        }
    }

    /**
     * automatically submit answer when show next word in word test
     */
    @CallSuper
    protected open fun onShowNextClick() {
        // A question already submitted here or marked tested in the loaded data is not sent again;
        // the screen simply advances or finishes. Otherwise the current answer is submitted with
        // loading, error and ad handling. The move happens only when a non-null result comes back,
        // so a failed submit keeps the user on the question.
        getCurrentWordTestItem()?.let { question ->
            val isQuestionSubmitted = submittedQuestions.contains(extractQuestionId(question))
            val isQuestionTestedSystem = question.wordQuestion?.isQuestionTested ?: false
            if (isQuestionSubmitted || isQuestionTestedSystem) {
                if (isLastQuestion()) {
                    onTestFinished()
                } else {
                    showNext()
                }
            } else {
                //note: 这里有可能会出现没有选择答案的情况，以下的代码需要应对这种情况
                val userAnswer = getUserCurrentTestQuestionAnswer()
                if (!TextUtils.isEmpty(userAnswer)) {
                    submitTestAnswerInternal(userAnswer!!, showLoading = true, showError = true, showAdCourseIfNecessary = true, object : RunnableEx<WordTestResultEntity>{
                        override fun run(v: WordTestResultEntity?): Boolean {
                            if(v != null){
                                if (isLastQuestion()) {
                                    onTestFinished()
                                } else {
                                    showNext()
                                }
                            }
                            return true
                        }
                    })
                } else {
                    ToastUtil.showCenter("出错了")
                }
            }
        }
    }

    /**
     * Submits with loading, error display and the ad check all enabled.
     */
    protected fun submitTestAnswerLocked(answer: String, next: RunnableEx<WordTestResultEntity>? = null){
        submitTestAnswerInternal(answer, true, true, true, next)
    }

    /**
     * Each call replaces the previous observer on the answer notifier. A result is handled only if
     * the same item is still current; otherwise it is logged and next is not called. On success
     * the question id is recorded before next receives the result, and on failure next receives
     * null.
     */
    protected fun submitTestAnswerInternal(answer: String, showLoading: Boolean, showError: Boolean, showAdCourseIfNecessary: Boolean, next: RunnableEx<WordTestResultEntity>? = null) {
        if (lifecycleOwner == null) {
            return
        }
        getCurrentWordTestItem()?.let { question ->
            val examId = question.examId
            val wordQuestion = question.wordQuestion!!
            val questionId = wordQuestion.testQuestionId

            val wordTestAnswerPosterNotifier = this.viewModel.wordTestAnswerPosterNotifier
            wordTestAnswerPosterNotifier.removeObservers(lifecycleOwner)
            wordTestAnswerPosterNotifier.observe(lifecycleOwner) { result ->
                val newQuestion = getCurrentWordTestItem()
                if (question == newQuestion) {
                    val success = result.first
                    if (success) {
                        val testResult = result.third
                        submittedQuestions.add(extractQuestionId(question))

                        val adCourse = testResult.adCourse
                        //rule: 错2 - 错5 之间才显示广告
                        if (showAdCourseIfNecessary && testResult.inCorrectCount >= 2 && testResult.inCorrectCount <= 5 && adCourse != null) {
                            WordTestAdHelper.showWordAdPopup(this, adCourse)
                        }
                        next?.run(testResult)
                    }
                    else{
                        next?.run(null)
                    }
                } else {
                    val tag = "WordLearningActivity"
                    Log.e(tag, "wordTestAnswerPosterNotifier error")
                    Log.e(tag, "wordTestAnswerPosterNotifier old $question, $wordQuestion")
                    Log.e(tag, "wordTestAnswerPosterNotifier new $newQuestion, ${newQuestion?.wordQuestion}")
                }
            }

            // The request is sent only after the observer is in place, so its result reaches the
            // handler above.
            this.viewModel.submitAWordTestAnswer(answer, examId, questionId, showLoading, showError)
        }
    }

    /**
     * Shows the first untested question, or the last one when all are tested. With nothing loaded,
     * -1 is passed through to the subclass.
     */
    protected fun showProperWordTestItem() {
        val initialPendingTestItemIndex = getInitialPendingTestItemIndex()
        showProperWordTestItemAtIndex(if (initialPendingTestItemIndex == INITIAL_PENDING_TEST_END ) getTestItemLastIndex() else initialPendingTestItemIndex, false)
    }

    @CallSuper
    protected open fun showPrevious() {
        getCurrentWordTestItem()?.let { it ->
            showProperWordTestItemAtIndex(it.index - 1, true)
        }
    }

    @CallSuper
    protected open fun showNext() {
        getCurrentWordTestItem()?.let { it ->
            val newIndex = it.index + 1
            if (newIndex >= (allTestQuestions?.size ?: 0)) {
                ToastUtil.showCenter("出错了")
                return
            }
            showProperWordTestItemAtIndex(newIndex)
        }
    }

    /**
     * 考试总数量
     */
    protected open fun getAllWordsCount() = allTestQuestions?.size ?: 0
    /**
     * 需要考试的单词数量（有些可能之前已经学习或考试过）
     */
    protected open fun getTestWordsCount() =  allTestQuestions?.size ?: 0

    /**
     * Uses this screen's total and test counts, which both default to the question list size.
     * Subclasses can override either count.
     */
    protected fun updateWordTestProgressAppearance(
        titleBar: WidgetTopBar,
        studyViewProgressView: View,
        testItem: WordTestData.BaseWordTestItem
    ) {
        updateWordTestProgressAppearance(titleBar, studyViewProgressView, testItem, getAllWordsCount(), getTestWordsCount())
    }

    /**
     * Must be called before populateWordPhonetic has any effect.
     */
    protected fun setupWordPhonetic(phoneticRootUs: View,
                                    phoneticRootUk: View,
                                    phoneticTextViewUs: TextView,
                                    phoneticTextViewUk: TextView,
                                    phoneticPlayViewUs: View,
                                    phoneticPlayViewUk: View,
                                    spaceView: View
    ) {
        wordPhoneticLayoutHelper =
            WordPhoneticLayoutHelper(
                phoneticRootUs,
                phoneticRootUk,
                phoneticTextViewUs,
                phoneticTextViewUk,
                phoneticPlayViewUs,
                phoneticPlayViewUk,
                spaceView)
    }

    protected fun populateWordPhonetic(word: WordInterface) {
        wordPhoneticLayoutHelper?.updateUi(word)
    }

    /**
     * Starts the timed statistics event for valid test types; onPause ends it.
     */
    override fun onResume() {
        super.onResume()

        if (WordTestData.isValidWordTest(getTestType())) {
            StatManager
                .getInstance(applicationContext)
                .trackEventStart("HH-4-2-1")
        }
    }

    /**
     * Ends the timed event and stops any word voice, so playback does not go on after the screen
     * loses focus.
     */
    override fun onPause() {
        super.onPause()

        if (WordTestData.isValidWordTest(getTestType())) {
            StatManager
                .getInstance(applicationContext)
                .trackEventEnd("HH-4-2-1",
                    true, "", "reciteType",wordTestType.toString())
        }

        EnglishWordVoiceHelper.stopPlayVoice()
    }
}
