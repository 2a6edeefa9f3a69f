/*
 * Builds the data for a vocabulary test session. It defines five test type codes with their
 * display names and a validity check. It has text helpers that blank out a keyword in an example
 * sentence, or underline and color it. It also has item classes that each wrap one question entity
 * together with the learner's answer state. When the exact keyword is not in the sentence, the
 * helpers guess noun plural and verb inflected forms and retry with each form, one level deep.
 * Items are identified by their index in the session. Each item gives its answer as a string: a
 * candidate id, typed text or a score.
 */
package com.bralatec.module_study.data

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import androidx.annotation.NonNull
import androidx.core.content.ContextCompat
import com.bralatec.lib_base.bean.study.BaseEnglishTestEntity
import com.bralatec.lib_base.bean.study.BasePickerTestEntity
import com.bralatec.lib_base.bean.study.EnglishWordEntity
import com.bralatec.lib_base.bean.study.OralTranslationTestEntity
import com.bralatec.lib_base.bean.study.SentenceMeaningPickerTestEntity
import com.bralatec.lib_base.bean.study.SimpleEnglishWordEntity
import com.bralatec.lib_base.bean.study.WordListeningAndMeaningPickerTestEntity
import com.bralatec.lib_base.bean.study.WordPickerTestEntity
import com.bralatec.lib_base.bean.study.WordReadingTestEntity
import com.bralatec.lib_base.bean.study.WordWritingTestEntity
import com.bralatec.lib_common.widget.text.FillBlankHelper
import com.bralatec.module_study.R

/**
 * Holds no state of its own; all helpers live in the companion and all per-question state lives in
 * the nested item classes.
 */
class WordTestData {

    companion object {
        /**
         * Test type codes; getWordTestData, getWordTestName and isValidWordTest all switch on
         * these same five values.
         */
        const val ACTION_LISTENING = 11
        const val ACTION_READING = 12
        const val ACTION_PICK_WORD = 13
        const val ACTION_PICK_SENTENCE_MEANING = 14
        const val ACTION_WRITING = 15

        @JvmStatic
        fun getWordTestData(): List<Int> {
            // A new list is built on each call, in the order listening, reading, pick word, pick
            // sentence meaning, writing.
            val list = ArrayList<Int>()
            list.add(ACTION_LISTENING)
            list.add(ACTION_READING)
            list.add(ACTION_PICK_WORD)
            list.add(ACTION_PICK_SENTENCE_MEANING)
            list.add(ACTION_WRITING)
            return list
        }

        @JvmStatic
        fun getWordTestName(testType: Int): CharSequence {
            // Any code outside the five constants leaves the name empty.
            var testName: CharSequence = ""
            when (testType) {
                ACTION_LISTENING -> {
                    testName = "听音选意"
                }
                ACTION_READING -> {
                    testName = "读音练习"
                }
                ACTION_PICK_WORD -> {
                    testName = "选词填空"
                }
                ACTION_PICK_SENTENCE_MEANING -> {
                    testName = "例句选意"
                }
                ACTION_WRITING -> {
                    testName = "拼写测试"
                }
            }
            return testName
        }

        @JvmStatic
        private fun getWordAvailableFormsForN(word: String): List<String> {
            // Guesses a single plural from suffix rules checked in order, so the first matching
            // branch wins. Suffix tests are case-sensitive, while the irregular nouns are matched
            // ignoring case and always yield lowercase plurals, e.g. "Man" gives "men".
            val formList: MutableList<String> = ArrayList()
            // 规则：名词复数
            if (word.endsWith("s") || word.endsWith("sh") || word.endsWith("ch") || word.endsWith("x")) {
                // Sibilant endings take es: "box" gives "boxes", "bus" gives "buses".
                formList.add(word + "es")
            } else if (word.endsWith("o")) {
                // A vowel before the final o takes plain s, e.g. "radio" gives "radios".
                if (word.endsWith("ao") || word.endsWith("eo") || word.endsWith("io")
                    || word.endsWith("os") || word.endsWith("us")
                ) {
                    formList.add(word + "s")
                } else if (word.equals("tomato", true)
                    || word.equals("potato", true)
                    || word.equals("hero", true)
                ) {
                    // These listed nouns take es: "potato" gives "potatoes".
                    formList.add(word + "es")
                } else {
                    // Any other o ending takes s: "photo" gives "photos".
                    formList.add(word + "s")
                }
            } else if (word.endsWith("y") && word.length > 1) {
                // A vowel before y keeps it: "day" gives "days"; otherwise y becomes ies: "city"
                // gives "cities". The length check keeps a lone "y" out of this branch, so it
                // falls through to the final plain s.
                if (word.endsWith("ay") || word.endsWith("ey") || word.endsWith("iy")
                    || word.endsWith("oy") || word.endsWith("uy")
                ) {
                    formList.add(word + "s")
                } else {
                    val temp = word.substring(0, word.length - 1)
                    formList.add(temp + "ies")
                }
            } else if (word.endsWith("f") && word.length > 1) {
                // The f check runs before the fe check. For example, "leaf" gives "leaves".
                val temp = word.substring(0, word.length - 1)
                formList.add(temp + "ves")
            } else if (word.endsWith("fe") && word.length > 1) {
                // "knife" ends in e, so it skips the f branch and gives "knives" here.
                val temp = word.substring(0, word.length - 2)
                formList.add(temp + "ves")
            } else if (word.equals("man", true)) {
                formList.add("men")
            } else if (word.equals("woman", true)) {
                formList.add("women")
            } else if (word.equals("goose", true)) {
                formList.add("geese")
            } else if (word.equals("tooth", true)) {
                formList.add("teeth")
            } else if (word.equals("mouse", true)) {
                formList.add("mice")
            } else if (word.equals("child", true)) {
                formList.add("children")
            } else {
                // Default rule: plain s, e.g. "book" gives "books".
                formList.add(word + "s")
            }
            return formList
        }

        private fun getWordAvailableFormsForV(word: String): List<String> {
            // Collects several candidate verb forms per word: present participles first, then past
            // tense guesses. Callers try them in this order.
            val formList: MutableList<String> = ArrayList()

            // 规则：动词的现在分词
            formList.add(word + "ing")
            // Words longer than three letters also get a doubled final letter: "stop" gives
            // "stoping" and "stopping". Three-letter words get only the plain form.
            if (word.length > 3) {
                val lastWordChar = word[word.length - 1]
                formList.add(word + lastWordChar + "ing")
            }

            // 规则：动词过去式
            if (word.endsWith("e")) {
                // An e ending takes just d: "like" gives "liked".
                formList.add(word + "d")
            } else if (word.endsWith("y") && word.length > 1) {
                // A vowel before y keeps it: "play" gives "played". Otherwise y becomes ied:
                // "study" gives "studied".
                if (word.endsWith("ay") || word.endsWith("ey") || word.endsWith("iy")
                    || word.endsWith("oy") || word.endsWith("uy")
                ) {
                    formList.add(word + "ed")
                } else {
                    val temp = word.substring(0, word.length - 1)
                    formList.add(temp + "ied")
                }
            } else if (word.length > 3) {
                // For longer words, a vowel-consonant ending is also tried doubled, ahead of the
                // plain form: "visit" gives "visitted" then "visited", and "stop" gives "stopped"
                // then "stoped".
                val beforeLastWordChar = word[word.length - 2]
                val lastWordChar = word[word.length - 1]
                if (isVowel(beforeLastWordChar) && !isVowel(lastWordChar)) {
                    // A final w, x or y is never doubled. The plain form below is tried as well,
                    // since many such verbs do not double (visit, visited).
                    if (lastWordChar != 'w' && lastWordChar != 'x' && lastWordChar != 'y') {
                        formList.add(word + lastWordChar + "ed")
                    }
                }
                formList.add(word + "ed")
            } else {
                // Words of three letters or fewer only get ed: "fix" gives "fixed".
                formList.add(word + "ed")
            }
            return formList
        }

        private fun isVowel(c: Char): Boolean {
            // Only lowercase vowels count; 'A' or 'E' return false, and y is not treated as a
            // vowel.
            if (c == 'a' || c == 'i' || c == 'o' || c == 'u' || c == 'e') {
                return true
            }
            return false
        }

        private fun hasMarkedSpan(text: CharSequence): Boolean {
            // True only when the text carries spans and at least one of them is an UnderlineSpan;
            // a plain String is never marked. The single-keyword marker needs this because the
            // list marker returns a new builder even when nothing matched, so an identity check
            // cannot tell.
            return text is Spanned && text.getSpans(0, text.length, UnderlineSpan::class.java).isNotEmpty()
        }

        @JvmStatic
        fun replaceEnglishKeywordSentence(
            context: Context,
            sentence: String,
            keyword: String,
            findVarWhenKeywordNotFind: Boolean = true
        ): CharSequence {
            // Public entry for blanking the keyword; the inflected-form retry is on by default.
            return replaceEnglishKeywordSentenceInner(
                context,
                sentence,
                keyword,
                findVarWhenKeywordNotFind
            )
        }

        @JvmStatic
        private fun replaceEnglishKeywordSentenceInner(
            context: Context,
            sentence: String,
            keyword: String,
            findVarWhenKeywordNotFind: Boolean = true
        ): CharSequence {
            // The helper gives start indices of keyword matches. The loop below treats each one as
            // the start of a keyword-length span. The appends need the indices ascending and
            // non-overlapping.
            val keywordTextIndices: List<Int> =
                FillBlankHelper.extractEnglishKeywordTextIndices(sentence, keyword, true)
            if (keywordTextIndices.isEmpty()) {

                // 原词找不到时，尝试名词和动词的变形
                if (findVarWhenKeywordNotFind) {
                    // LinkedHashSet drops repeated forms while keeping noun forms ahead of verb
                    // forms, so the first form found in that order decides the result.
                    val allVars: MutableSet<String> = LinkedHashSet()
                    val nVars = getWordAvailableFormsForN(keyword)
                    val vVars = getWordAvailableFormsForV(keyword)
                    allVars.addAll(nVars)
                    allVars.addAll(vVars)

                    for (s in allVars) {
                        // Each form is tried with the retry turned off, so recursion stops after
                        // one level. A form that matches nothing returns the sentence itself,
                        // which compares equal, and the loop moves on.
                        val replaced: CharSequence = replaceEnglishKeywordSentenceInner(
                            context,
                            sentence,
                            s,
                            false
                        )
                        if (replaced == sentence) {
                            continue
                        }
                        return replaced
                    }
                }
                // With no match and no matching form, the sentence comes back unchanged.
                return sentence
            }

            val spannableStringBuilder = StringBuilder()
            var handledMarkPosition = 0
            for (start in keywordTextIndices) {
                val replaceTo = "＿＿＿"
                spannableStringBuilder.append(sentence, handledMarkPosition, start)
                    .append(replaceTo)

                handledMarkPosition = start + keyword.length
            }
            val appendRestCharStart = handledMarkPosition
            if (appendRestCharStart < sentence.length) {
                spannableStringBuilder.append(sentence, appendRestCharStart, sentence.length)
            }

            // The result is plain text with no spans.
            return spannableStringBuilder.toString()
        }

        @JvmStatic
        fun composeFillBlankInputText(rawText: String, keyword: String): String {
            return FillBlankHelper.composeEnglishInputText(rawText, keyword)
        }

        /**
         * 给句子中的单词勾下划线并标色
         */
        @JvmStatic
        fun makeMarkedSpannedSentence(
            context: Context,
            sentence: String,
            keywords: List<String>?,
            isEnglishWordKey: Boolean = false
        ): CharSequence {
            // A null or empty list returns the sentence object itself, with no spans.
            if (keywords.isNullOrEmpty()) return sentence

            val spannableStringBuilder = SpannableStringBuilder(sentence)

            // Each keyword is handled on its own, so overlapping keywords stack underline and
            // color spans on the same characters.
            for (s in keywords) {
                if (!isEnglishWordKey) {
                    // Non-English mode marks only the first case-insensitive substring hit of each
                    // keyword. It may sit inside a longer word, e.g. "cat" in "category".
                    val indexOfKeyword = sentence.indexOf(s, 0, true)
                    if (indexOfKeyword >= 0) {
                        val endPosition = indexOfKeyword + s.length
                        // Inclusive-exclusive spans grow when text is inserted at their start but
                        // not at their end.
                        spannableStringBuilder.setSpan(
                            UnderlineSpan(),
                            indexOfKeyword,
                            endPosition,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )

                        spannableStringBuilder.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    context,
                                    R.color.actionsheet_blue
                                )
                            ),
                            indexOfKeyword,
                            endPosition,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                } else {
                    // English mode marks every index the helper returns for this keyword.
                    val extractEnglishKeywordTextIndices =
                        FillBlankHelper.extractEnglishKeywordTextIndices(sentence, s, true)
                    for (indexOfKeyword in extractEnglishKeywordTextIndices) {
                        val endPosition = indexOfKeyword + s.length
                        spannableStringBuilder.setSpan(
                            UnderlineSpan(),
                            indexOfKeyword,
                            endPosition,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )

                        spannableStringBuilder.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    context,
                                    R.color.actionsheet_blue
                                )
                            ),
                            indexOfKeyword,
                            endPosition,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            return spannableStringBuilder
        }

        @JvmStatic
        fun makeMarkedSpannedSentence(
            context: Context,
            sentence: String, keyword: String?,
            isEnglishWordKey: Boolean = true,
            findVarWhenKeywordNotFind: Boolean = true
        ): CharSequence {
            // A null or empty keyword returns the sentence unchanged.
            if (keyword.isNullOrEmpty()) return sentence

            if (isEnglishWordKey) {
                // English mode marks every helper match with underline and blue color.
                val extractEnglishKeywordTextIndices =
                    FillBlankHelper.extractEnglishKeywordTextIndices(sentence, keyword, true)
                if (extractEnglishKeywordTextIndices.isEmpty()) {

                    if (findVarWhenKeywordNotFind) {
                        // Same form retry as the blanking path: noun forms, then verb forms, each
                        // tried once with the retry off. The first form that changes the result
                        // wins. A miss returns the original sentence object, which compares equal.
                        val allVars: MutableSet<String> = LinkedHashSet()
                        val nVars = getWordAvailableFormsForN(keyword)
                        val vVars = getWordAvailableFormsForV(keyword)
                        allVars.addAll(nVars)
                        allVars.addAll(vVars)

                        for (s in allVars) {
                            val replaced: CharSequence =
                                makeMarkedSpannedSentence(context, sentence, s, true, false)
                            if (replaced == sentence) {
                                continue
                            }
                            return replaced
                        }
                    }
                    return sentence
                }

                val spannableStringBuilder = SpannableStringBuilder(sentence)
                for (indexOfKeyword in extractEnglishKeywordTextIndices) {
                    val endPosition = indexOfKeyword + keyword.length
                    spannableStringBuilder.setSpan(
                        UnderlineSpan(),
                        indexOfKeyword,
                        endPosition,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    spannableStringBuilder.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.actionsheet_blue
                            )
                        ),
                        indexOfKeyword,
                        endPosition,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

                return spannableStringBuilder
            } else {
                // Non-English mode first marks the first case-insensitive substring hit of the
                // keyword itself.
                val spannableResult = makeMarkedSpannedSentenceRaw(
                    context, sentence, keyword, true
                )
                // The raw marker returns the very same sentence object when nothing matched, so
                // reference inequality means a span was set.
                if (spannableResult !== sentence) {
                    return spannableResult
                }

                if (findVarWhenKeywordNotFind) {
                    // Noun forms go through the list marker, which marks the first hit of each
                    // form and always returns a new builder. hasMarkedSpan then tells whether any
                    // form was found.
                    val nVars = getWordAvailableFormsForN(keyword)
                    val nVarSentence =
                        makeMarkedSpannedSentence(context, sentence, nVars, false)
                    if (hasMarkedSpan(nVarSentence)) {
                        return nVarSentence
                    }

                    // Verb forms are tried only when no noun form matched, so noun hits take
                    // priority.
                    val vVars = getWordAvailableFormsForV(keyword)
                    val vVarSentence = makeMarkedSpannedSentence(context, sentence, vVars, false)
                    if (hasMarkedSpan(vVarSentence)) {
                        return vVarSentence
                    }
                }

                // Reached only when nothing matched, so this is the sentence itself.
                return spannableResult
            }
        }

        @JvmStatic
        fun makeMarkedSpannedSentenceRaw(
            context: Context,
            sentence: String,
            keyword: String?,
            withForegroundColor: Boolean
        ): CharSequence {
            // TextUtils.isEmpty also covers null, so the keyword is non-null after this line.
            if (TextUtils.isEmpty(keyword)) return sentence
            // Only the first case-insensitive occurrence is marked; later ones stay plain.
            val indexOfKeyword = sentence.indexOf(keyword!!, 0, true)

            if (indexOfKeyword < 0) {
                return sentence
            }

            val endPosition: Int = indexOfKeyword + keyword.length
            val spannableStringBuilder = SpannableStringBuilder(sentence)
            spannableStringBuilder.setSpan(
                UnderlineSpan(),
                indexOfKeyword,
                endPosition,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Color is optional here; the underline is always set.
            if (withForegroundColor) {
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.actionsheet_blue
                        )
                    ),
                    indexOfKeyword, endPosition,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            return spannableStringBuilder
        }

        @JvmStatic
        fun isValidWordTest(type: Int): Boolean {
            // True only for the five action codes.
            return when (type) {
                ACTION_LISTENING -> true
                ACTION_READING -> true
                ACTION_PICK_WORD -> true
                ACTION_PICK_SENTENCE_MEANING -> true
                ACTION_WRITING -> true
                else -> false
            }
        }
    }

    /**
     * Base for one question in a test session. The index is the item's identity in the session,
     * and tested and isTimeout are mutable state. Everything about the question is read through
     * the abstract getWordQuestion.
     */
    abstract class BaseWordTestItem(val index: Int, var tested: Boolean) {

        var isTimeout = false

        /**
         * Subclasses return their typed question entity. The helpers below all read through it, so
         * a null result makes them fall back to an empty string or false.
         */
        abstract fun getWordQuestion(): BaseEnglishTestEntity?;

        /**
         * Property form of getWordQuestion. The JvmName keeps its JVM getter from clashing with
         * the declared getWordQuestion method.
         */
        val wordQuestion: BaseEnglishTestEntity?
            @JvmName("wordQuestionValue") get() = getWordQuestion()

        fun getWordId(): String {
            // Empty string when there is no question or no word.
            return getWordQuestion()?.word?.wordId ?: ""
        }

        fun getExamId(): String {
            return getWordQuestion()?.examId ?: ""
        }

        /**
         * Only the two known word entity types carry the like flag; any other word type, or none,
         * is left untouched.
         */
        open fun updateWordFavStatus(isFav: Boolean) {
            val wordInterface = getWordQuestion()?.word
            if (wordInterface is EnglishWordEntity) {
                wordInterface.isLike = isFav
            } else if (wordInterface is SimpleEnglishWordEntity) {
                wordInterface.isLike = isFav
            }
        }

        open fun isWordInFavStatus(): Boolean {
            val wordInterface = getWordQuestion()?.word
            if (wordInterface is EnglishWordEntity) {
                return wordInterface.isLike
            } else if (wordInterface is SimpleEnglishWordEntity) {
                return wordInterface.isLike
            }
            // False when there is no word or it is of another type.
            return false
        }

        open fun getCurrentUserTestQuestionAnswer(): String? {
            // The base answer is null; subclasses return a candidate id, typed text or a score.
            return null
        }

        /**
         * These properties mirror the get methods above. Each JvmName keeps the property getter
         * from clashing with the method of the same JVM name.
         */
        val wordId: String
            @JvmName("wordIdValue") get() = getWordId()

        val examId: String
            @JvmName("examIdValue") get() = getExamId()

        val isWordInFavStatus: Boolean
            @JvmName("isWordInFavStatusValue") get() = isWordInFavStatus()

        val currentUserTestQuestionAnswer: String?
            @JvmName("currentUserTestQuestionAnswerValue") get() = getCurrentUserTestQuestionAnswer()

        /**
         * Two items are equal when they have the same runtime class and index; the question is not
         * compared at this level.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as BaseWordTestItem

            if (index != other.index) return false

            return true
        }

        override fun hashCode(): Int {
            // Matches equals by using the index alone.
            return index
        }
    }

    /**
     * Reading practice item. It keeps the learner's score and recording path, plus two flags that
     * show or hide the phonetic and meaning overlays.
     */
    class WordReadingTestItem constructor(
        index: Int,
        @NonNull
        val question: WordReadingTestEntity,
        tested: Boolean,
        var score: String?,
        var recordFilePath: String?
    ) : BaseWordTestItem(index, tested) {

        var wordPhoneticOverlayVisible = false

        var wordMeaningOverlayVisible = false

        /**
         * Builds from a stored question: tested and score come from the question's last attempt,
         * and no recording path is kept.
         */
        constructor(index: Int, question: WordReadingTestEntity) : this(
            index,
            question,
            question.isQuestionTested,
            question.lastAnswer,
            null
        )

        override fun getCurrentUserTestQuestionAnswer(): String? {
            // A missing score reports "0", so this answer is never null.
            return score ?: "0"
        }

        override fun getWordQuestion(): BaseEnglishTestEntity = question

        /**
         * Adds the question to the base class's index comparison.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            if (!super.equals(other)) return false

            other as WordReadingTestItem

            if (question != other.question) return false

            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode()
            // Combines the base index hash with the question hash, matching the fields equals
            // compares.
            result = 31 * result + question.hashCode()
            return result
        }
    }

    /**
     * Multiple-choice item over a picker question. The pick index and correctness start from the
     * question's last answer, and the answer is the id of the picked candidate.
     */
    open class BasePickerTestItem<T : BasePickerTestEntity>(
        index: Int,
        @NonNull
        val question: T
    ) : BaseWordTestItem(index, question.isQuestionTested) {
        /**
         * -1 means no pick. The init block below replaces it with the question's stored last pick
         * as soon as the object is built.
         */
        var userPickIndex: Int = -1

        var isInPickMode: Boolean = false

        init {
            userPickIndex = question.getLastAnswerIndex()
        }

        override fun getWordQuestion(): T {
            return question;
        }

        /**
         * Seeded from the last stored answer; nothing in these classes recomputes it from
         * userPickIndex.
         */
        var isCorrect: Boolean = question.isLastAnswerCorrect

        /**
         * Alias of isCorrect. Its setter is renamed because isCorrect's own setter already
         * compiles to setCorrect on the JVM.
         */
        var correct: Boolean
            get() = isCorrect
            @JvmName("setCorrectValue") set(value) {
                isCorrect = value
            }

        override fun getCurrentUserTestQuestionAnswer(): String? {
            // An index outside the candidate list, including -1 for no pick, falls back to null.
            if (userPickIndex >= 0 && userPickIndex < question.getAnswerCandidates().size) {
                // Example: with three candidates and userPickIndex 1, the id of the second
                // candidate is returned.
                return (this.question.getAnswerCandidates()
                    .get(userPickIndex)).id
            } else {
                return super.getCurrentUserTestQuestionAnswer()
            }
        }

        override fun toString(): String {
            return "BasePickerTestItem(question=$question, isCorrect=$isCorrect, userPickIndex=$userPickIndex, isInPickMode=$isInPickMode)"
        }
    }

    //听音选意
    class WordMeaningPickerTestItem constructor(
        index: Int,
        @NonNull
        question: WordListeningAndMeaningPickerTestEntity
    ) : BasePickerTestItem<WordListeningAndMeaningPickerTestEntity>(index, question) {
        /**
         * Returns the question with its concrete listening entity type.
         */
        override fun getWordQuestion() = question

        override fun getCurrentUserTestQuestionAnswer(): String? {
            // Same bounds check as the parent: index -1 or past the end yields null.
            if (userPickIndex >= 0 && userPickIndex < question.getAnswerCandidates().size) {
                return (this.question.getAnswerCandidates()
                    .get(userPickIndex)).id
            } else {
                return super.getCurrentUserTestQuestionAnswer()
            }
        }
    }

    //选词填空
    class WordPickerTestItem constructor(
        index: Int,
        @NonNull
        questionArgs: WordPickerTestEntity
    ) : BasePickerTestItem<WordPickerTestEntity>(
        index,
        questionArgs
    ) {
        /**
         * Narrows the question to the word picker entity type for callers.
         */
        override fun getWordQuestion() = question
    }

    //例句选义
    class SentencePickerTestItem constructor(
        index: Int,
        @NonNull
        questionArgs: SentenceMeaningPickerTestEntity
    ) : BasePickerTestItem<SentenceMeaningPickerTestEntity>(
        index,
        questionArgs
    ) {
        /**
         * Narrows the question to the sentence meaning entity type for callers.
         */
        override fun getWordQuestion() = question
    }

    /**
     * Spelling item. Correctness and typed text start from the question's last attempt. The typed
     * text is itself the answer and is null when nothing was stored.
     */
    class WordWritingTestItem(
        index: Int,
        @NonNull
        val question: WordWritingTestEntity
    ) : BaseWordTestItem(index, question.isQuestionTested) {
        override fun getWordQuestion(): BaseEnglishTestEntity = question

        var isCorrect: Boolean = question.isLastAnswerCorrect

        var userInputText: String? = question.lastAnswer

        override fun getCurrentUserTestQuestionAnswer(): String? {
            return userInputText
        }

    }

    /**
     * Oral translation item with the same score and recording fields as the reading item, but no
     * overlay flags.
     */
    class OralTranslationTestItem constructor(
        index: Int,
        @NonNull
        val question: OralTranslationTestEntity,
        tested: Boolean,
        var score: String?,
        var recordFilePath: String?
    ) : BaseWordTestItem(index, tested) {

        /**
         * Unlike the reading item, this constructor takes no score from the question, so the
         * answer reads "0" until score is set.
         */
        constructor(index: Int, question: OralTranslationTestEntity) : this(
            index,
            question,
            question.isQuestionTested,
            null,
            null
        )

        override fun getCurrentUserTestQuestionAnswer(): String? {
            return score ?: "0"
        }

        override fun getWordQuestion(): BaseEnglishTestEntity = question

        /**
         * Equal only for the same class, index and question.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            if (!super.equals(other)) return false

            other as OralTranslationTestItem

            if (question != other.question) return false

            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode()
            // Folds the question hash into the base index hash, matching the fields equals
            // compares.
            result = 31 * result + question.hashCode()
            return result
        }
    }
}
