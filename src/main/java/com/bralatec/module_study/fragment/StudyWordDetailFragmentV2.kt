/*
 * Shows one English word: headword, phonetics and voice buttons through WordPhoneticLayoutHelper,
 * meanings, example sentences and the like button. initView draws a word handed in through the
 * arguments at once. It then asks the model for the full detail by id or text and draws again when
 * that arrives. show() keeps the word drawn last, and the voice and like buttons act on it. A like
 * change goes to the server first and is applied to the word, the button and the word_like_updated
 * event only afterwards.
 */
package com.bralatec.module_study.fragment

import android.os.Bundle
import android.view.View
import com.bralatec.lib_base.base.BaseFragment
import com.bralatec.lib_base.bean.study.EnglishWordEntity
import com.bralatec.lib_base.net.error.ExceptionHandel
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_common.utils.EnglishWordHelperKt
import com.bralatec.lib_common.utils.EnglishWordUiHelper
import com.bralatec.lib_common.utils.EnglishWordVoiceHelper
import com.bralatec.module_study.R
import com.bralatec.module_study.activity.word.WordPhoneticLayoutHelper
import com.bralatec.module_study.databinding.StudyFragmentWordDetailV2Binding
import com.bralatec.module_study.vm.StudyWordDetailViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * A word's detail: phonetics with their voices, meanings and example sentences, and the favourite
 * button. The word is shown at once when handed in, then loaded by its id or text.
 */
class StudyWordDetailFragmentV2 : BaseFragment<StudyFragmentWordDetailV2Binding, StudyWordDetailViewModel>() {

    companion object {
        private const val KEY_WORD = "word_entity"
        private const val KEY_WORD_ID = "word_id"
        private const val KEY_WORD_TEXT = "word_text"
        private const val KEY_SHOW_FINISH = "show_finish"

        @JvmStatic
        fun newInstance(word: EnglishWordEntity?, wordId: String?, wordText: String?, showFinishButton: Boolean): StudyWordDetailFragmentV2 {
            val fragment = StudyWordDetailFragmentV2()
            fragment.arguments = Bundle().apply {
                putSerializable(KEY_WORD, word)
                putString(KEY_WORD_ID, wordId)
                putString(KEY_WORD_TEXT, wordText)
                putBoolean(KEY_SHOW_FINISH, showFinishButton)
            }
            return fragment
        }
    }

    private var word: EnglishWordEntity? = null
    private lateinit var phoneticHelper: WordPhoneticLayoutHelper

    override fun layoutId(): Int = R.layout.study_fragment_word_detail_v2

    override fun initView(savedInstanceState: Bundle?) {
        val args = requireArguments()
        phoneticHelper = WordPhoneticLayoutHelper(
            binding.layoutWordVoiceUs, binding.layoutWordVoiceUk, binding.tvWordPhoneticUs, binding.tvWordPhoneticUk,
            binding.ivWordVoiceUs, binding.ivWordVoiceUk, binding.viewWordPhoneticSpace
        )
        binding.tvClose.setOnClickListener { finishActivity() }
        // The finish button appears only when asked for, and like the close button it ends the
        // host activity.
        binding.tvFinishWord.visibility = if (args.getBoolean(KEY_SHOW_FINISH)) View.VISIBLE else View.GONE
        binding.tvFinishWord.setOnClickListener { finishActivity() }
        binding.tvLike.setOnClickListener { toggleLike() }
        // The tapped view goes to the voice player with the word and accent; taps before a word is
        // shown do nothing.
        binding.ivWordVoiceUs.setOnClickListener { word?.let { w -> EnglishWordVoiceHelper.playVoice(w, EnglishWordVoiceHelper.US, it) } }
        binding.ivWordVoiceUk.setOnClickListener { word?.let { w -> EnglishWordVoiceHelper.playVoice(w, EnglishWordVoiceHelper.UK, it) } }

        val handedIn = args.getSerializable(KEY_WORD) as EnglishWordEntity?
        handedIn?.let { show(it) }
        // An explicit id or text wins over those of the handed-in word.
        val wordId = args.getString(KEY_WORD_ID) ?: handedIn?.id
        val wordText = args.getString(KEY_WORD_TEXT) ?: handedIn?.headWord
        if (wordId != null || wordText != null) {
            viewModel.addSubscribe(viewModel.model.getEnglishWordDetail(wordId, wordText)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ show(it) }, {
                    ToastUtil.showCenter(ExceptionHandel.handleException(it).msg)
                    // The not-found text is written only when nothing is shown, so a handed-in
                    // word stays visible after a failed load.
                    if (word == null) binding.tvMeaning.text = "没有找到这个单词"
                }))
        }
    }

    private fun show(word: EnglishWordEntity) {
        this.word = word
        binding.tvWord.text = word.headWord
        phoneticHelper.updateUi(word)
        // Each translation becomes one line "pos. tranCn", so pos n with tranCn x gives "n. x".
        // The helper's meaning is used only when detail or trans is null, so an empty trans list
        // gives empty text.
        binding.tvMeaning.text = word.detail?.trans?.joinToString("\n") { "${it.pos ?: ""}. ${it.tranCn ?: ""}" }
            ?: EnglishWordHelperKt.getEnglishWordMeaning(word, true)
        val sentences = word.detail?.sentences.orEmpty()
        // The title hides when there are no sentences. Each sentence shows its English line over
        // its Chinese line, with a blank line between sentences.
        binding.tvSentencesTitle.visibility = if (sentences.isEmpty()) View.GONE else View.VISIBLE
        binding.tvSentences.text = sentences.joinToString("\n\n") { "${it.sContent}\n${it.sCn}" }
        EnglishWordUiHelper.updateWordLikeStatus(word, binding.tvLike)
    }

    private fun toggleLike() {
        // Taps before any word is shown are ignored.
        val word = this.word ?: return
        val like = !word.isLike
        viewModel.addSubscribe(viewModel.model.doLikeOrCancel(like, listOf(word.id), "WORD")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The flag flips only after the server accepts; a failure leaves the button as it
                // was and shows the error message.
                word.isLike = like
                EnglishWordUiHelper.updateWordLikeStatus(word, binding.tvLike)
                // Other pages listening on word_like_updated receive the changed word.
                LiveEventBus.get<Any>("word_like_updated").post(word)
            }, { ToastUtil.showCenter(ExceptionHandel.handleException(it).msg) }))
    }
}
