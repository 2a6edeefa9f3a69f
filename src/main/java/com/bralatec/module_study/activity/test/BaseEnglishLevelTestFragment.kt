/*
 * Base for one page of the English level test, hosted by an activity that implements
 * EnglishLevelTestContainer. newInstance picks the concrete subclass from a question type code and
 * stores the page index in the arguments. onCreate reads that index, fetches the question and any
 * existing test item from the container, and builds and registers a new item through the subclass
 * hook when none exists. onResume reports the page as shown, the protected helpers forward timer,
 * finish and next-page requests to the container, and subclasses supply the layout and fill the
 * view in populateUi.
 */
package com.bralatec.module_study.activity.test

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.bralatec.lib_base.bean.study.BaseEnglishTestEntity
import com.bralatec.lib_base.bean.study.WordInterface
import com.bralatec.lib_common.utils.EnglishWordVoiceHelper
import com.bralatec.module_study.activity.test.model.EnglishLevelQuestionWrapper
import com.bralatec.module_study.activity.test.model.EnglishLevelTestChild
import com.bralatec.module_study.activity.test.model.EnglishLevelTestContainer
import com.bralatec.module_study.activity.word.WordPhoneticLayoutHelper
import com.bralatec.module_study.data.WordTestData

abstract class BaseEnglishLevelTestFragment<Q : BaseEnglishTestEntity, T : WordTestData.BaseWordTestItem> : Fragment(), EnglishLevelTestChild {
    companion object {
        /**
         * Only types 11, 12 and 14 map to a fragment; any other value reaches the !! with null and
         * throws. For example, newInstance(3, 12) returns a WordReadingTestFragment whose
         * arguments hold index 3.
         */
        fun newInstance(index: Int, questionType: Int): BaseEnglishLevelTestFragment<*, *> {
            var fragment: BaseEnglishLevelTestFragment<*, *>? = null
            // 11: word meaning picker, 12: word reading, 14: oral translation
            if (questionType == 11) {
                fragment = WordMeaningPickerTestFragment()
            } else if (questionType == 12) {
                fragment = WordReadingTestFragment()
            } else if (questionType == 14) {
                fragment = OralTranslationTestFragment()
            }

            val bundle = Bundle()
            // This key must match the one onCreate reads back.
            bundle.putInt("_key_index_", index)
            fragment!!.arguments = bundle
            return fragment
        }
    }

    /**
     * Null until onCreate runs, so every index!! in the helpers assumes onCreate has already
     * happened.
     */
    protected var index: Int? = null
    protected var targetQuestion: EnglishLevelQuestionWrapper? = null
    /**
     * Taken from the container or built in onCreate; onViewCreated relies on it being set.
     */
    protected var targetTestItem: T? = null

    val currentWordTestItem: T?
        get() = targetTestItem

    /**
     * Returns the same value as currentWordTestItem. The JvmName keeps its JVM signature from
     * clashing with that property's generated getter.
     */
    @JvmName("currentWordTestItemOf")
    fun getCurrentWordTestItem(): T? = targetTestItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        index = requireArguments().getInt("_key_index_")

        // Throws ClassCastException if the hosting activity does not implement
        // EnglishLevelTestContainer.
        val container = activity as EnglishLevelTestContainer
        val finalIndex = index!!
        targetQuestion = container.getTargetTestQuestion(finalIndex)
        // An existing item for this index is reused. Otherwise one is built from the question
        // through the subclass hook and passed to onTargetTestItemCreated.
        var item = container.getTargetTestItem(finalIndex)
        if (item == null) {
            // Unchecked cast: the wrapped question must match this subclass's Q type.
            item = createTestItemFromQuestion(finalIndex, targetQuestion!!.question as Q)
            container.onTargetTestItemCreated(finalIndex, item)
        }
        // Because of erasure this cast to T is not checked here; a wrong item type fails only
        // where it is later used as T.
        targetTestItem = item as T
    }

    override fun onResume() {
        super.onResume()
        val container = activity as EnglishLevelTestContainer
        // Sent on every resume, not only the first display, with true as the last argument.
        container.onTestPageDisplayed(index!!, this, true)
    }

    override fun onDisplayQuestionTestResult(): Long {
        // Default durations come from EnglishLevelTestActivity; subclasses may override these to
        // return other values.
        return EnglishLevelTestActivity.DEFAULT_DURATION_DISPLAY_ANSWER_WHEN_FINISHED
    }

    override fun onQuestionTestTimeout(): Long {
        return EnglishLevelTestActivity.DEFAULT_DURATION_DISPLAY_ANSWER_WHEN_TIMEOUT
    }

    /**
     * Does nothing by default; subclasses can override it.
     */
    override fun onDisplayNextOrFinishAllTest() {

    }

    protected fun requestDisplayNextOrFinishTest() {
        // Every request helper returns quietly when the fragment is detached, because activity is
        // then null.
        if (activity == null) {
            return
        }

        val container = activity as EnglishLevelTestContainer
        container.requestDisplayNextOrFinishTest()
    }

    protected fun requestFinishQuestion() {
        if (activity == null) {
            return
        }

        val container = activity as EnglishLevelTestContainer
        // Both helpers call the same container method for this index and differ only in the flag:
        // true here, false in requestCancelTimer.
        container.requestCancelTimerOrFinishCurrentQuestion(index!!, true)
    }

    protected fun requestCancelTimer() {
        if (activity == null) {
            return
        }

        val container = activity as EnglishLevelTestContainer
        container.requestCancelTimerOrFinishCurrentQuestion(index!!, false)
    }

    protected fun stopPlayWordQuestionVoice() {
        EnglishWordVoiceHelper.stopPlayVoice()
    }

    /**
     * Plays the question's word with the given accent, UK by default. Nothing plays while no item
     * is set, and a null wordQuestion throws.
     */
    protected fun playWordQuestionWord(acc: String = "UK") {
        val item = currentWordTestItem
        if (item != null) {
            EnglishWordVoiceHelper.playVoice(item.wordQuestion!!.word, acc, null as View?)
        }
    }

    protected fun playQuestionVoice(acc: String = "UK") {
        val item = currentWordTestItem
        if (item != null) {
            val wordQuestion = item.wordQuestion!!
            val wordTestVoiceToken = wordQuestion.wordTestVoiceToken
            // The source is chosen by the token's type: a String is played directly, and a
            // WordInterface is played as a word. Anything else, including null, falls back to the
            // question's word.
            if (wordTestVoiceToken is String) {
                EnglishWordVoiceHelper.playVoice(wordTestVoiceToken, acc, null, null)
            } else if (wordTestVoiceToken is WordInterface) {
                EnglishWordVoiceHelper.playVoice(wordTestVoiceToken, acc, null as View?)
            } else {
                EnglishWordVoiceHelper.playVoice(wordQuestion.word, acc, null as View?)
            }
        }
    }

    /**
     * Null until setupWordPhonetic is called, so populateWordPhonetic does nothing before then.
     */
    protected var wordPhoneticLayoutHelper: WordPhoneticLayoutHelper? = null

    protected fun populateWordPhonetic(word: WordInterface) {
        wordPhoneticLayoutHelper?.updateUi(word)
    }

    protected fun setupWordPhonetic(phoneticRootUs: View,
                                    phoneticRootUk: View,
                                    phoneticTextViewUs: TextView,
                                    phoneticTextViewUk: TextView,
                                    phoneticPlayViewUs: View,
                                    phoneticPlayViewUk: View,
                                    spaceView: View) {

        wordPhoneticLayoutHelper = WordPhoneticLayoutHelper(
            phoneticRootUs,
            phoneticRootUk,
            phoneticTextViewUs,
            phoneticTextViewUk,
            phoneticPlayViewUs,
            phoneticPlayViewUk,
            spaceView)
    }

    protected fun createTestItemFromQuestion(index: Int, question: Q): T {
        return onCreateTestItemFromQuestion(index, question)
    }

    protected abstract fun onCreateTestItemFromQuestion(index: Int, question: Q): T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getViewLayout(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe to unwrap in a normal lifecycle because onCreate sets targetTestItem before
        // onViewCreated runs.
        populateUi(view, targetTestItem!!)
    }

    protected open fun populateUi(view: View, testItem: T) {

    }

    protected val isLastTestQuestion: Boolean
        /**
         * The property and the function share a name; the JvmName on the getter separates their
         * JVM signatures.
         */
        @JvmName("isLastTestQuestionValue") get() = isLastTestQuestion()

    protected fun isLastTestQuestion(): Boolean {
        if (activity == null) {
            return false
        }

        val container = activity as EnglishLevelTestContainer
        // A detached fragment answers false; otherwise the container decides whether this index is
        // the last question.
        return container.isLastTestQuestion(index!!)
    }

    /**
     * Layout resource that onCreateView inflates for this page.
     */
    protected abstract fun getViewLayout(): Int
}
