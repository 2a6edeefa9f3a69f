/*
 * Loads each kind of word-test question set from the shared model and turns every
 * CommonWordTestEntity into the entity its screen shows. It hands the list to that kind's pair of
 * success and error UnPeekLiveData fields. Every loader goes through load(), which maps the list
 * and switches to the main thread before posting. Conversion starts with fill(), which copies the
 * fields common to all kinds; toPicker then adds answer candidates and the correct index. Only one
 * answer post is kept at a time, and liking a word both sets a local notifier and broadcasts on
 * the event bus.
 */
package com.bralatec.module_study.vm

import com.bralatec.lib_base.bean.study.BaseEnglishTestEntity
import com.bralatec.lib_base.bean.study.BasePickerTestEntity
import com.bralatec.lib_base.bean.study.CommonWordTestEntity
import com.bralatec.lib_base.bean.study.OralTranslationTestEntity
import com.bralatec.lib_base.bean.study.SentenceMeaningPickerTestEntity
import com.bralatec.lib_base.bean.study.WordListeningAndMeaningPickerTestEntity
import com.bralatec.lib_base.bean.study.WordPickerTestEntity
import com.bralatec.lib_base.bean.study.WordReadingTestEntity
import com.bralatec.lib_base.bean.study.WordTestResultEntity
import com.bralatec.lib_base.bean.study.WordWritingTestEntity
import com.bralatec.lib_base.event.UnPeekLiveData
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.net.error.ErrorHandler
import com.bralatec.lib_base.net.error.ExceptionHandel
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_base.vm.BaseRequestViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Questions of the word tests and the level test (the server's questions made into the kind each
 * test shows), posting answers, and marking words as favourites.
 */
class EnglishWordTestViewModel : BaseRequestViewModel() {

    companion object {
        /** The server's code when every word to test is already tested. */
        const val CODE_WORD_QUESTION_FINISHED = 6001

        /**
         * JvmStatic lets Java code call this as a static method of the class. It reports whether
         * the failure carries CODE_WORD_QUESTION_FINISHED, as judged by
         * ErrorHandler.isInterestedBusinessError.
         */
        @JvmStatic
        fun isWordQuestionFinishedException(e: BusinessErrorException): Boolean {
            return ErrorHandler.isInterestedBusinessError(e, CODE_WORD_QUESTION_FINISHED)
        }
    }

    /**
     * There is one success/error pair per question kind, and load() is the only method that fills
     * each pair.
     */
    val wordListeningQuestionsNotifier = UnPeekLiveData<List<WordListeningAndMeaningPickerTestEntity>>()
    val wordListeningQuestionsErrorNotifier = UnPeekLiveData<BusinessErrorException>()
    val wordReadingQuestionsNotifier = UnPeekLiveData<List<WordReadingTestEntity>>()
    val wordReadingQuestionsErrorNotifier = UnPeekLiveData<BusinessErrorException>()
    val wordPickerQuestionsNotifier = UnPeekLiveData<List<WordPickerTestEntity>>()
    val wordPickerQuestionsErrorNotifier = UnPeekLiveData<BusinessErrorException>()
    val sentencePickerQuestionsNotifier = UnPeekLiveData<List<SentenceMeaningPickerTestEntity>>()
    val sentencePickerQuestionsErrorNotifier = UnPeekLiveData<BusinessErrorException>()
    val wordWritingQuestionsNotifier = UnPeekLiveData<List<WordWritingTestEntity>>()
    val wordWritingQuestionsErrorNotifier = UnPeekLiveData<BusinessErrorException>()
    val levelTestQuestionsNotifier = UnPeekLiveData<List<BaseEnglishTestEntity>>()
    val levelTestQuestionErrorNotifier = UnPeekLiveData<BusinessErrorException>()

    /** {success, error, result}; a failed post gives a result with isCorrect false. */
    val wordTestAnswerPosterNotifier = UnPeekLiveData<Triple<Boolean, BusinessErrorException?, WordTestResultEntity>>()

    /** {success, word id}. */
    val wordFavNotifier = UnPeekLiveData<Pair<Boolean, String>>()

    /**
     * Holds the answer post that is in flight, so that a new post or cancelPostWordTestAnswer can
     * dispose it; it is null when there is none.
     */
    private var answerPosting: Disposable? = null

    fun getDailyWordListeningTestQuestions(wordIds: List<String>?, markDate: Long) {
        load(model.getWordListeningTestQuestions(wordIds, markDate), wordListeningQuestionsNotifier, wordListeningQuestionsErrorNotifier) {
            toPicker(WordListeningAndMeaningPickerTestEntity(), it)
        }
    }

    fun getDailyWordReadingTestQuestions(wordIds: List<String>?, markDate: Long) {
        load(model.getWordReadingTestQuestions(wordIds, markDate), wordReadingQuestionsNotifier, wordReadingQuestionsErrorNotifier) {
            toReading(it)
        }
    }

    fun getDailyWordPickerQuestions(wordIds: List<String>?, markDate: Long) {
        load(model.getWordPickerTestQuestions(wordIds, markDate), wordPickerQuestionsNotifier, wordPickerQuestionsErrorNotifier) {
            // Picker questions also carry the sentence, its titleCn text and the underlined word.
            // Missing text becomes "", while a missing underLineTranCn leaves keywordsCn null
            // rather than an empty list.
            toPicker(WordPickerTestEntity(), it).apply {
                sentenceEn = it.title ?: ""
                sentenceCn = it.titleCn ?: ""
                keywordEn = it.underlinedWord ?: ""
                keywordsCn = it.underLineTranCn?.let { cn -> listOf(cn) }
            }
        }
    }

    fun getDailySentencePickerQuestions(wordIds: List<String>?, markDate: Long) {
        load(model.getWordSentencePickerTestQuestions(wordIds, markDate), sentencePickerQuestionsNotifier, sentencePickerQuestionsErrorNotifier) {
            toPicker(SentenceMeaningPickerTestEntity(), it).apply {
                sentence = it.title ?: ""
                // sentenceKeyword is copied as it is, so it can be null even though sentence never
                // is.
                sentenceKeyword = it.underlinedWord
            }
        }
    }

    fun getDailyWordWritingTestQuestions(wordIds: List<String>?, markDate: Long) {
        load(model.getWordWritingTestQuestions(wordIds, markDate), wordWritingQuestionsNotifier, wordWritingQuestionsErrorNotifier) {
            // Writing questions use fill rather than toPicker, so they get no answer candidates;
            // their sentence fields are set the same way as for picker questions.
            fill(WordWritingTestEntity(), it).apply {
                sentenceEn = it.title ?: ""
                sentenceCn = it.titleCn ?: ""
                keywordEn = it.underlinedWord ?: ""
                keywordsCn = it.underLineTranCn?.let { cn -> listOf(cn) }
            }
        }
    }

    /** The level test's questions, each of the kind its type names. */
    fun loadEnglishLevelTestQuestions(studyTargetId: String?) {
        load(model.getEnglishLevelTestQuestions(studyTargetId), levelTestQuestionsNotifier, levelTestQuestionErrorNotifier) {
            // The list is mixed, and each question's type picks its entity. Both reading types
            // become reading entities. Oral translation copies title and titleCn unchanged, so
            // they may be null. Any other type, including one not listed, becomes a listening
            // picker.
            when (it.type) {
                CommonWordTestEntity.QUESTION_TYPE_WORD_READING, CommonWordTestEntity.QUESTION_TYPE_WORD_READING2 -> toReading(it)
                CommonWordTestEntity.QUESTION_TYPE_ORAL_TRANSLATION -> fill(OralTranslationTestEntity(), it).apply {
                    chineseSentence = it.titleCn
                    englishSentence = it.title
                }
                else -> toPicker(WordListeningAndMeaningPickerTestEntity(), it)
            }
        }
    }

    fun submitAWordTestAnswer(answer: String, examId: String, questionId: String, showLoading: Boolean, showError: Boolean) {
        // Any earlier post still in flight is disposed first, so only the latest answer reaches
        // the notifier.
        cancelPostWordTestAnswer()
        if (showLoading) {
            showLoading(null)
        }
        // doFinally also runs when the post is disposed, so cancelling still dismisses the loading
        // it showed.
        answerPosting = model.postWordTestAnswer(examId, questionId, answer)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { if (showLoading) dismissLoading() }
            .subscribe({
                wordTestAnswerPosterNotifier.value = Triple(true, null, it)
            }, {
                // On failure a result is built locally, with isCorrect false and the submitted
                // answer, so observers receive the same shape either way. The toast falls back to
                // a fixed text when the error has no msg.
                val error = ExceptionHandel.handleException(it)
                if (showError) {
                    ToastUtil.showCenter(error.msg ?: "提交失败")
                }
                wordTestAnswerPosterNotifier.value = Triple(false, error, WordTestResultEntity(examId, questionId, null, answer, false))
            })
        addSubscribe(answerPosting)
    }

    fun cancelPostWordTestAnswer() {
        // Disposing and then clearing means a second cancel, or the next submit, finds nothing
        // left to dispose.
        answerPosting?.dispose()
        answerPosting = null
    }

    /** Likes or unlikes a word; others showing it learn through "word_like_updated". */
    fun markLikeOrUnlikeAWord(wordId: String, like: Boolean, showLoading: Boolean, showError: Boolean, showToast: Boolean) {
        if (showLoading) {
            showLoading(null)
        }
        // Words are liked or unliked through the same call as courses, under the subject "WORD".
        addSubscribe(model.doLikeOrCancel(like, listOf(wordId), "WORD")
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { if (showLoading) dismissLoading() }
            .subscribe({
                if (showToast) {
                    ToastUtil.showCenter(if (like) "已收藏" else "已取消收藏")
                }
                // The local notifier fires first, then the bus event with a FavWord carrying the
                // id and the new state.
                wordFavNotifier.value = Pair(true, wordId)
                LiveEventBus.get<Any>("word_like_updated").post(FavWord(wordId, like))
            }, {
                if (showError) {
                    ToastUtil.showCenter(ExceptionHandel.handleException(it).msg ?: "操作失败")
                }
                wordFavNotifier.value = Pair(false, wordId)
            }))
    }

    /**
     * A minimal FavWordInterface for the bus event: getWordText is null and updateFavStatus does
     * nothing, so receivers read the id and state but cannot change them.
     */
    private class FavWord(private val id: String, private val fav: Boolean) : com.bralatec.lib_base.bean.study.FavWordInterface {
        override fun getWordId() = id
        override fun getWordText(): String? = null
        override fun isInFavStatus() = fav
        override fun updateFavStatus(isFav: Boolean) {}
    }

    private fun <T : BaseEnglishTestEntity> load(
        request: Observable<List<CommonWordTestEntity>>, notifier: UnPeekLiveData<List<T>>,
        errorNotifier: UnPeekLiveData<BusinessErrorException>, convert: (CommonWordTestEntity) -> T
    ) {
        // convert runs inside map, before observeOn, on whatever thread the request emits on. An
        // exception thrown by convert reaches errorNotifier just like a network failure.
        addSubscribe(request.map { list -> list.map(convert) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ notifier.value = it }, { errorNotifier.value = ExceptionHandel.handleException(it) }))
    }

    private fun <T : BaseEnglishTestEntity> fill(entity: T, q: CommonWordTestEntity): T {
        // Copies the fields common to every kind; wordString and wordMeaningString are null when
        // q.word is null.
        entity.id = q.id
        entity.examId = q.examId
        entity.word = q.word
        entity.wordString = q.word?.word
        entity.wordMeaningString = q.word?.meaning
        entity.lastAnswer = q.answer
        entity.answerExplain = q.answerExplain
        return entity
    }

    private fun <T : BasePickerTestEntity> toPicker(entity: T, q: CommonWordTestEntity): T {
        fill(entity, q)
        // A null answer list becomes empty. correctIndex is the first candidate marked correct, or
        // -1 if none is; for example, candidates [wrong, right, wrong] give 1.
        entity.answerCandidates = q.answers ?: emptyList()
        entity.correctIndex = entity.answerCandidates.indexOfFirst { it.isCorrectAnswer }
        return entity
    }

    /**
     * Reading questions need only the common fields.
     */
    private fun toReading(q: CommonWordTestEntity) = fill(WordReadingTestEntity(), q)
}
