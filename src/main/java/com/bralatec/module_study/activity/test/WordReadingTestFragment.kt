/*
 * Runs one word-reading question of an English level test: it shows the word and its meaning,
 * plays the question audio and records and scores the user's pronunciation. A
 * UserVoiceStateHelperEx is rebuilt on every populateUi call, and it reports record and score
 * events through VoiceStateCallbackImpl into the handle methods. Those handlers store the score,
 * file path and tested flag on currentWordTestItem and ask the base class to finish the question.
 * The Next button and the timeout callback feed the same item state, and
 * initializeOrUpdateVoiceScoreStatus redraws the UI from it.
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
import com.bralatec.lib_base.bean.study.WordReadingTestEntity
import com.bralatec.lib_common.utils.EnglishWordHelperKt
import com.bralatec.lib_common.utils.SpanUtil
import com.bralatec.module_study.R
import com.bralatec.module_study.data.WordTestData
import com.bralatec.module_study.databinding.FragmentEnglishTestWordReadingBinding
import com.bralatec.module_study.helper.UserVoiceStateHelper

class WordReadingTestFragment : BaseEnglishLevelTestFragment<WordReadingTestEntity, WordTestData.WordReadingTestItem>() {

    /**
     * Assigned in onViewCreated; several methods dereference it with !! and so must only run after
     * that point.
     */
    protected var layoutBinding: FragmentEnglishTestWordReadingBinding? = null

    /**
     * Replaced with a new instance each time initRecordSectionLayout runs, that is, once per
     * displayed question.
     */
    protected var voiceStateHelper: UserVoiceStateHelperEx? = null

    override fun getViewLayout(): Int {
        return R.layout.fragment_english_test_word_reading
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        layoutBinding = FragmentEnglishTestWordReadingBinding.bind(view)
        val binding = layoutBinding!!

        //限制测试单词的最大宽度
        val layoutPlayVoiceParams = binding.tvTestWord.layoutParams

        ((layoutPlayVoiceParams as? ConstraintLayout.LayoutParams)?.apply {
            // Caps the word at the screen width minus 80dp; for example, a 1080px screen at
            // density 3 gives 1080 - 240 = 840px.
            matchConstraintMaxWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(80f)
        })
        binding.tvTestWord.layoutParams = layoutPlayVoiceParams

        // Clicks on these four views are debounced with a 400 ms window.
        ClickUtils.applyGlobalDebouncing(
            arrayOf<View>(
                binding.tvActionViewNext,
                binding.ivWordVoiceUs,
                binding.ivWordVoiceUk,
                binding.ivWordVoice
            ),
            400L
        ) {
            if (it == binding.tvActionViewNext) {
                markAndRequestFinishQuestion()
            } else if (it == binding.ivWordVoiceUs) {
                playQuestionVoice("US")
            } else if (it == binding.ivWordVoiceUk) {
                playQuestionVoice("UK")
            } else if (it == binding.ivWordVoice) {
                // The plain voice icon plays the same UK audio as the UK button.
                playQuestionVoice("UK")
            }
        }

        // Called last, so the binding and click handlers are in place before the base class
        // continues its own setup.
        super.onViewCreated(view, savedInstanceState)
    }

    private fun handleOnRecordFinishedAndScoring() {
    }

    private fun handleOnRecordOrScoreError() {
        layoutBinding?.tvReadingTestScoreAlert?.visibility = View.VISIBLE
    }

    /**
     * Hides any earlier error alert and stops the question countdown once the user starts
     * speaking.
     */
    private fun handleOnVoiceRecordStart() {
        layoutBinding?.tvReadingTestScoreAlert?.visibility = View.GONE
        requestCancelTimer()
    }

    /**
     * Scores above 40 get one colour and 40 or below the other, so 41 and 40 fall on different
     * sides. The background uses the same hue at alpha 0x1A for the normal, disabled and pressed
     * states.
     */
    private fun updateVoiceScoreResultAppearance(score: Int) {
        val binding = layoutBinding!!
        val tvReadingTestScoreOrScoring = binding.tvReadingTestScoreOrScoring
        if (score > 40) {
            tvReadingTestScoreOrScoring.setTextColor(0xffffb614.toInt())
            tvReadingTestScoreOrScoring.helper.setBackgroundColorNormal(0x1AFFB614.toInt())
            tvReadingTestScoreOrScoring.helper.setBackgroundColorUnable(0x1AFFB614.toInt())
            tvReadingTestScoreOrScoring.helper.setBackgroundColorPressed(0x1AFFB614.toInt())
        } else {
            tvReadingTestScoreOrScoring.setTextColor(0xffff7385.toInt())
            tvReadingTestScoreOrScoring.helper.setBackgroundColorNormal(0x1AFF7385.toInt())
            tvReadingTestScoreOrScoring.helper.setBackgroundColorUnable(0x1AFF7385.toInt())
            tvReadingTestScoreOrScoring.helper.setBackgroundColorPressed(0x1AFF7385.toInt())
        }
    }

    /**
     * Forwards helper events to the fragment's handlers; the word argument is not used by any of
     * them.
     */
    inner class VoiceStateCallbackImpl : UserVoiceStateHelper.VoiceStateCallback() {

        override fun onStartRecord(word: String) {
            handleOnVoiceRecordStart()
        }

        override fun onRecordOrScoreError(word: String) {
            handleOnRecordOrScoreError()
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
     * Disables Next until a score arrives and hides the extra voice icon; isReset does not change
     * the result.
     */
    private fun handleOnVoiceInitializedOrReset(isReset: Boolean) {
        val binding = layoutBinding
        binding?.tvReadingTestScoreAlert?.visibility = View.GONE
        binding?.tvActionViewNext?.isEnabled = false
        binding?.ivWordVoice?.visibility=View.GONE
    }

    /**
     * The appearance always follows the newest score, but item.score keeps only the first one. The
     * tested check runs before tested is set, so only the first scored recording requests
     * finishing. For example, a first take scoring 72 stores "72" and finishes the question; a
     * retake scoring 50 turns the label to the low colour, keeps "72" and only replaces
     * recordFilePath.
     */
    private fun handleOnVoiceScoreFinished(score: Int, filePath: String?) {
        updateVoiceScoreResultAppearance(score)
        val binding = layoutBinding
        binding?.tvActionViewNext?.isEnabled = true
        binding?.ivWordVoice?.visibility=View.VISIBLE

        val item = currentWordTestItem
        if (item != null) {
            if (item.score.isNullOrEmpty()) {
                item.score = score.toString()
            }

            if (!item.tested) {
                requestFinishQuestion()
            }

            item.recordFilePath = filePath
            item.tested = true
        }
    }

    /**
     * Needs the fragment to be attached to an AppCompatActivity, because the cast throws
     * otherwise.
     */
    private fun initRecordSectionLayout() {
        val binding = layoutBinding!!

        voiceStateHelper = UserVoiceStateHelperEx()

        val actionViewRecordVoice = UserVoiceStateHelper.ActionViewRecordVoice(
            binding.layoutActionRecordVoice,
            binding.tvRecordStatus,
            binding.ivActionRecordVoice,
            binding.tvRecordingHint,
            binding.viewRecordingBackground
        )

        val actionViewPlayRecordVoice = UserVoiceStateHelper.ActionViewPlayRecordVoice(
            binding.layoutActionPlayVoice,
            binding.tvPlayVoiceStatus,
            binding.ivActionPlayRecord,
            null
        )

        val callback = VoiceStateCallbackImpl()
        voiceStateHelper?.setup(
            activity as AppCompatActivity,
            actionViewRecordVoice,
            actionViewPlayRecordVoice,
            null,
            layoutBinding?.tvReadingTestScoreOrScoring, callback
        )

    }

    /**
     * The first press marks the item tested and finishes the question; a press on an already
     * tested item advances. After a scored recording, tested is already true, so Next advances
     * straight away.
     */
    private fun markAndRequestFinishQuestion() {
        val item = currentWordTestItem
        if (item != null) {
            if (item.tested) {
                requestDisplayNextOrFinishTest()
            } else {
                item.tested = true
                requestFinishQuestion()
            }
        }
    }

    /**
     * Picks one of three states. A timed-out item freezes recording and shows the timeout label. A
     * tested item that has a recording lets the helper restore from the saved score. Any other
     * item is initialised from tested and score.
     */
    private fun initializeOrUpdateVoiceScoreStatus(wordItem: WordTestData.WordReadingTestItem) {

        if (wordItem.isTimeout) {
            voiceStateHelper?.freezeRecord()
            layoutBinding?.tvReadingTestScoreAlert?.visibility = View.GONE
            layoutBinding?.tvActionViewNext?.isEnabled = false
            layoutBinding?.layoutActionRecordVoice?.isEnabled = false
            layoutBinding?.ivWordVoice?.visibility = View.GONE
            val tvReadingTestScoreOrScoring = layoutBinding!!.tvReadingTestScoreOrScoring
            tvReadingTestScoreOrScoring.setTextColor(0xffff7385.toInt())
            tvReadingTestScoreOrScoring.helper.setBackgroundColorNormal(0x1AFF7385.toInt())
            tvReadingTestScoreOrScoring.helper.setBackgroundColorUnable(0x1AFF7385.toInt())
            tvReadingTestScoreOrScoring.helper.setBackgroundColorPressed(0x1AFF7385.toInt())
            tvReadingTestScoreOrScoring.text = "回答超时"
            tvReadingTestScoreOrScoring.visibility = View.VISIBLE

        } else if (wordItem.tested && !TextUtils.isEmpty(wordItem.recordFilePath)) {
            // A null result from the helper is treated like a record or score error and shows the
            // alert.
            val score = voiceStateHelper?.initActionViewStatusForTested(wordItem.score)

            if (score != null) {
                updateVoiceScoreResultAppearance(score)
            } else {
                handleOnRecordOrScoreError()
            }
        } else {
            voiceStateHelper?.initActionViewStatus(wordItem.tested, wordItem.score);
            // A score that does not parse, such as "abc", leaves intScore null and falls through
            // to the reset appearance.
            val intScore = wordItem.score?.toIntOrNull()
            if (wordItem.tested && intScore != null) {
                updateVoiceScoreResultAppearance(intScore)
            } else {
                handleOnVoiceInitializedOrReset(false)
            }
        }
    }

    override fun populateUi(view: View, testItem: WordTestData.WordReadingTestItem) {
        super.populateUi(view, testItem)
        // The last question labels the button "提交测试" (submit test) instead of "下一题" (next
        // question).
        layoutBinding?.tvActionViewNext?.text = if (!isLastTestQuestion) "下一题" else "提交测试"

        initRecordSectionLayout()
        val word = testItem.question.word
        layoutBinding?.tvTestWord?.text = EnglishWordHelperKt.getEnglishWord(word, testItem.question.wordString)

        val chineseMeaning = EnglishWordHelperKt.getEnglishWordMeaning(
            word, testItem.question.wordMeaningString, false
        )
        val spannable =
            SpanUtil.createForegroundColorSpanText("中文翻译：${chineseMeaning}", 0xff6989e8.toInt(), 0, 5)
        layoutBinding?.tvWordMeaning?.text = spannable

        initializeOrUpdateVoiceScoreStatus(testItem)
    }

    override fun onCreateTestItemFromQuestion(
        index: Int, question: WordReadingTestEntity
    ): WordTestData.WordReadingTestItem {

        return WordTestData.WordReadingTestItem(index, question)
    }

    /**
     * Flags the item as timed out before redrawing, so initializeOrUpdateVoiceScoreStatus takes
     * its timeout branch. Next stays disabled afterwards.
     */
    override fun onQuestionTestTimeout(): Long {
        val item = currentWordTestItem
        if (item != null) {
            item.isTimeout = true
            initializeOrUpdateVoiceScoreStatus(item)
            layoutBinding?.tvActionViewNext?.isEnabled = false
        }
        return super.onQuestionTestTimeout()
    }

    override fun onDisplayQuestionTestResult(): Long {
        return EnglishLevelTestActivity.DEFAULT_DURATION_DISPLAY_ANSWER_MAX
    }

    /**
     * Clearing recordFilePath means that a revisited item no longer matches the
     * tested-with-recording branch of initializeOrUpdateVoiceScoreStatus. Stopping the audio and
     * cancelling the helper keeps this question's sound and recording from carrying over.
     */
    override fun onDisplayNextOrFinishAllTest() {
        super.onDisplayNextOrFinishAllTest()
        //确保单词语音不被播放
        currentWordTestItem?.apply {
            recordFilePath = null
            stopPlayWordQuestionVoice()
            voiceStateHelper?.clearCurrentRecordData()
            voiceStateHelper?.cancelAll()
        }

    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the helper together with the view it was bound to.
        voiceStateHelper?.destroy()
    }

    inner class UserVoiceStateHelperEx : UserVoiceStateHelper() {

        /**
         * Returns null only when both word and wordString are null; otherwise it returns the
         * English word in lower case, so "Apple" becomes "apple".
         */
        override fun getCurrentItemId(): String? {
            val word = currentWordTestItem?.question?.word
            if (word == null && currentWordTestItem?.question?.wordString == null) {
                return null
            }

            val englishWord = word.let {
                EnglishWordHelperKt.getEnglishWord(
                    it,
                    currentWordTestItem?.question?.wordString
                )
            }.lowercase()

            return englishWord
        }
    }
}
