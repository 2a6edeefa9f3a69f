/*
 * Runs one oral-translation question, where the user sees a Chinese sentence, records a spoken
 * English translation and gets a score from the voice helper. The English sentence stays hidden
 * until a score arrives. Each call to populateUi builds a fresh UserVoiceStateHelperEx, fills in
 * the texts, then rebuilds the record section from the current item's flags: timeout, tested with
 * a recording file, tested with only a score, or untested. The helper's events arrive through
 * VoiceStateCallbackImpl. Its handlers toggle the score alert, the Next button and the sentence
 * layout, and they write the score and the recording path back into the current item.
 */
package com.bralatec.module_study.activity.test

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bralatec.lib_base.bean.study.OralTranslationTestEntity
import com.bralatec.lib_common.utils.SpanUtil
import com.bralatec.module_study.R
import com.bralatec.module_study.data.WordTestData
import com.bralatec.module_study.databinding.FragmentEnglishTestOralTranslationBinding
import com.bralatec.module_study.helper.UserVoiceStateHelper

/**
 * 口语翻译测试
 */
class OralTranslationTestFragment : BaseEnglishLevelTestFragment<OralTranslationTestEntity, WordTestData.OralTranslationTestItem>() {

    override fun getViewLayout(): Int {
        return R.layout.fragment_english_test_oral_translation
    }

    /**
     * Replaced with a new instance on every populateUi through initRecordSectionLayout, and
     * released in onDestroyView.
     */
    protected var voiceStateHelper: UserVoiceStateHelperEx? = null
    /**
     * Set in onViewCreated. Several methods use !! on it, so they must only run after that.
     */
    protected var layoutBinding : FragmentEnglishTestOralTranslationBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        layoutBinding = FragmentEnglishTestOralTranslationBinding.bind(view)

        layoutBinding?.apply {
            // Caps the English sentence width at the screen width minus 80dp, for example 1080 −
            // 240 = 840px at a density of 3.
            val recordLayoutParams = tvSentenceEn.layoutParams as? ConstraintLayout.LayoutParams
            recordLayoutParams?.matchConstraintMaxWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(80F)
            tvSentenceEn.layoutParams = recordLayoutParams
        }

        // Both views share one 400 ms debounce, so a fast tap on the other view is dropped too.
        ClickUtils.applyGlobalDebouncing(arrayOf<View>(layoutBinding!!.tvActionViewNext, layoutBinding!!.ivActionPlaySentenceVoice), 400) { view ->
            when (view) {
                layoutBinding?.tvActionViewNext -> {
                    markAndRequestFinishQuestion()
                }
                layoutBinding?.ivActionPlaySentenceVoice -> {
                    playQuestionVoice("UK")
                }
            }
        }

        // Called last, so that whatever the base class runs from here already finds layoutBinding
        // and the click handlers in place.
        super.onViewCreated(view, savedInstanceState)
    }


    inner class UserVoiceStateHelperEx : UserVoiceStateHelper() {
        /**
         * Uses the question's English sentence as the helper's item id. Returns null when there is
         * no current item or it has no question.
         */
        override fun getCurrentItemId(): String? {
            val testItem = getCurrentWordTestItem()
            return if (testItem != null && testItem.question != null) {
                testItem.question?.englishSentence
            } else {
                null
            }
        }
    }

    // Nothing to update while the recording is being scored
    private fun handleOnRecordFinishedAndScoring() {
    }

    /**
     * Passes helper events to this fragment's handlers. The word argument is ignored in every
     * callback.
     */
    inner class VoiceStateCallbackImpl : UserVoiceStateHelper.VoiceStateCallback(){
        override fun onStartRecord(word: String) {
            handleOnVoiceRecordStart()
        }

        override fun onRecordOrScoreError(word: String) {
            handleOnVoiceRecordOrScoreError()
        }

        override fun onRecordAndScoring(word: String) {
            handleOnRecordFinishedAndScoring()
        }

        override fun onRecordAndScoreFinished(word: String, score: Int, filePath: String?) {
            handleOnVoiceScoreFinished(score, filePath)
        }

        override fun onInitializedOrReset(word: String, isReset: Boolean, hasScore: Boolean) {
            handleOnVoiceInitializedOrReset(isReset)
        }

        override fun onRestoreFromScoreFinished(word: String, lastScore: Int?) {
        }
    }

    /**
     * Puts the untested look in place: no error alert, Next disabled, and the translation hidden
     * so it is not shown before a score exists.
     */
    private fun handleOnVoiceInitializedOrReset(isReset: Boolean) {
        layoutBinding?.tvReadingTestScoreAlert?.setVisibility(View.GONE)
        layoutBinding?.tvActionViewNext?.setEnabled(false)
        layoutBinding?.layoutSentenceEn?.setVisibility(View.GONE)
    }

    /**
     * Only the first score is stored, and the question is finished only once. tested is read
     * before it is set, so a later re-recording updates the path but does not request the finish
     * again.
     */
    private fun handleOnVoiceScoreFinished(score: Int, path: String?) {
        updateVoiceScoreResultAppearance(score)

        layoutBinding?.tvActionViewNext?.setEnabled(true)
        layoutBinding?.layoutSentenceEn?.setVisibility(View.VISIBLE)

        getCurrentWordTestItem()?.apply {
            // Example: a first attempt scoring 35 stores "35". A retry scoring 80 keeps "35" in
            // the item, but the view is drawn in the high-score palette.
            if (this.score.isNullOrEmpty()) {
                this.score = score.toString()
            }
            if (!this.tested) {
                requestFinishQuestion()
            }
            this.recordFilePath = path
            this.tested = true
        }
    }

    private fun handleOnVoiceRecordOrScoreError() {
        layoutBinding?.tvReadingTestScoreAlert?.setVisibility(View.VISIBLE)
    }

    /**
     * Starting a recording hides any earlier error and stops the base class's question timer.
     */
    private fun handleOnVoiceRecordStart() {
        layoutBinding?.tvReadingTestScoreAlert?.setVisibility(View.GONE)
        requestCancelTimer()
    }

    private fun updateVoiceScoreResultAppearance(score: Int) {
        layoutBinding!!.tvReadingTestScoreOrScoring.apply {
            // Scores above 40 use one palette and 40 or less use the other. Backgrounds use the
            // same hue with a 0x1A alpha in the normal, disabled and pressed states.
            if (score > 40) {
                setTextColor(0xFFFFB614.toInt())
                helper.setBackgroundColorNormal(0x1AFFB614)
                helper.setBackgroundColorUnable(0x1AFFB614)
                helper.setBackgroundColorPressed(0x1AFFB614)
            } else {
                setTextColor(0xFFFF7385.toInt())
                helper.setBackgroundColorNormal(0x1AFF7385)
                helper.setBackgroundColorUnable(0x1AFF7385)
                helper.setBackgroundColorPressed(0x1AFF7385)
            }
        }
    }

    private fun initRecordSectionLayout() {
        layoutBinding!!.apply {
            // A new helper is wired to the record views, the playback views and the score view. No
            // reset view is given.
            voiceStateHelper = UserVoiceStateHelperEx()
            voiceStateHelper?.setup(
                activity as AppCompatActivity,
                UserVoiceStateHelper.ActionViewRecordVoice(
                    layoutActionRecordVoice,
                    tvRecordStatus,
                    ivActionRecordVoice,
                    tvRecordingHint,
                    viewRecordingBackground
                ),
                UserVoiceStateHelper.ActionViewPlayRecordVoice(
                    layoutActionPlayVoice,
                    tvPlayVoiceStatus,
                    ivActionPlayRecord,
                    null
                ),
                null, // no reset view
                layoutBinding?.tvReadingTestScoreOrScoring,
                VoiceStateCallbackImpl()
            )
        }
    }

    /**
     * Next works in two steps. The first press marks the item tested and asks the base class to
     * finish it, and a second press moves on.
     */
    private fun markAndRequestFinishQuestion() {
        val testItem = getCurrentWordTestItem()
        if (testItem != null) {
            if (testItem.tested) {
                requestDisplayNextOrFinishTest()
            } else {
                testItem.tested = true
                requestFinishQuestion()
            }
        }
    }

    private fun initializeOrUpdateVoiceScoreStatus(wordItem: WordTestData.OralTranslationTestItem) {
        var scoreInt : Int? = null
        // A timed-out item freezes recording and shows the low-score palette with a timeout text.
        // The translation is shown and Next stays disabled.
        if (wordItem.isTimeout) {
            voiceStateHelper?.freezeRecord()
            layoutBinding?.layoutActionRecordVoice?.setEnabled(false)
            layoutBinding?.tvReadingTestScoreAlert?.setVisibility(View.GONE)
            layoutBinding?.tvActionViewNext?.setEnabled(false)
            layoutBinding?.layoutSentenceEn?.setVisibility(View.VISIBLE)

            layoutBinding!!.tvReadingTestScoreOrScoring.apply {
                setTextColor(0xFFFF7385.toInt())
                helper.setBackgroundColorNormal(0x1AFF7385)
                helper.setBackgroundColorUnable(0x1AFF7385)
                helper.setBackgroundColorPressed(0x1AFF7385)

                setText("回答超时")
            }
        } else {
            // With a saved recording, the helper restores its view from the stored score. If it
            // returns null, the error alert is shown instead.
            if (wordItem.tested && !TextUtils.isEmpty(wordItem.recordFilePath)) {
                val lastScore = voiceStateHelper?.initActionViewStatusForTested(wordItem.score)
                if (lastScore != null) {
                    updateVoiceScoreResultAppearance(lastScore)
                } else {
                    handleOnVoiceRecordOrScoreError()
                }
            } else {
                voiceStateHelper?.initActionViewStatus(wordItem.tested, wordItem.score)
                // scoreInt is captured inside also. For example, "72" draws the high-score
                // palette, while a null or non-numeric score falls back to the untested look.
                if (wordItem.tested && wordItem.score?.toIntOrNull().also { scoreInt = it } != null) {
                    updateVoiceScoreResultAppearance(scoreInt!!)
                } else {
                    handleOnVoiceInitializedOrReset(false)
                }
            }
        }
    }

    override fun populateUi(view: View, testItem: WordTestData.OralTranslationTestItem) {
        super.populateUi(view, testItem)

        // The button reads "下一题" (next question) on every question but the last, where it reads
        // "提交测试" (submit test).
        layoutBinding?.tvActionViewNext?.setText(if (!isLastTestQuestion()) "下一题" else "提交测试")

        initRecordSectionLayout()

        layoutBinding?.tvTestChineseSentence?.apply {
            setText(testItem.question?.chineseSentence)
        }

        "英文翻译：${testItem.question?.englishSentence}".run {
            // Colours the first 5 characters, which are exactly the "英文翻译：" label, leaving the
            // sentence itself uncoloured.
            SpanUtil.createForegroundColorSpanText(
                this,
                0xFF6989E8.toInt(),
                0,
                5
            )
        }.also {
            layoutBinding?.tvSentenceEn?.setText(it)
        }
        initializeOrUpdateVoiceScoreStatus(testItem)
    }

    /**
     * Marks the item timed out and redraws the record section in its timeout state before passing
     * back the base class's value.
     */
    override fun onQuestionTestTimeout(): Long {
        val currentTestItem = getCurrentWordTestItem()
        if (currentTestItem != null) {
            currentTestItem.isTimeout = true
            initializeOrUpdateVoiceScoreStatus(currentTestItem)
            layoutBinding?.tvActionViewNext?.setEnabled(false)
        }
        return super.onQuestionTestTimeout()
    }

    /**
     * The result stays on screen for the activity's maximum answer display duration.
     */
    override fun onDisplayQuestionTestResult(): Long {
        return EnglishLevelTestActivity.DEFAULT_DURATION_DISPLAY_ANSWER_MAX
    }

    /**
     * Runs after the base class's handling. Clearing recordFilePath means that coming back to this
     * item goes through the branch without a recording. It also stops question audio and clears
     * and cancels the helper's recording.
     */
    override fun onDisplayNextOrFinishAllTest() {
        super.onDisplayNextOrFinishAllTest()

        val testItem = getCurrentWordTestItem()
        if (testItem != null) {

            testItem.recordFilePath = null
            stopPlayWordQuestionVoice()

            voiceStateHelper?.clearCurrentRecordData()
            voiceStateHelper?.cancelAll()
        }
    }

    override fun onCreateTestItemFromQuestion(
        index: Int,
        question: OralTranslationTestEntity
    ): WordTestData.OralTranslationTestItem {
        // Each item wraps its position index together with the question entity.
        return WordTestData.OralTranslationTestItem(index, question)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the current helper after the view is gone.
        voiceStateHelper?.destroy()
    }
}
