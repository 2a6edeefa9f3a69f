package com.bralatec.lib_common.common

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bralatec.lib_base.base.Injection
import com.bralatec.lib_base.bean.study.MediasWordEntity
import com.bralatec.lib_base.bean.study.WordsBookEntity
import com.bralatec.lib_base.event.business.MediaKeyWordsEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Tells the pages that mark words of the user's word book that the book changed.
 */
object WordMarkHelper {

    private const val EVENT_WORD_BOOK_CHANGED = "word_book_changed"

    @JvmStatic
    fun notifyWordBookChanged(book: WordsBookEntity?) {
        LiveEventBus.get(EVENT_WORD_BOOK_CHANGED, WordsBookEntity::class.java).post(book)
    }

    @JvmStatic
    fun observeWordBookChangeEvent(owner: LifecycleOwner, observer: Observer<WordsBookEntity?>) {
        LiveEventBus.get(EVENT_WORD_BOOK_CHANGED, WordsBookEntity::class.java).observe(owner, observer)
    }

    private const val EVENT_MEDIA_KEY_WORDS = "media_key_words"

    /** Loads the key words and phrases of a video or article; the pages showing it hear of them. */
    @JvmStatic
    fun loadMediaKeyWords(mediaId: String) {
        Injection.getDataRepository().getMediaKeyWords(mediaId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                LiveEventBus.get(EVENT_MEDIA_KEY_WORDS, MediaKeyWordsEvent::class.java)
                    .post(MediaKeyWordsEvent(mediaId, it.keyWords ?: emptyList(), it.keyPhrases ?: emptyList()))
            }, {})
    }

    @JvmStatic
    fun observeKeyWordsChanged(owner: LifecycleOwner, observer: Observer<MediaKeyWordsEvent>) {
        LiveEventBus.get(EVENT_MEDIA_KEY_WORDS, MediaKeyWordsEvent::class.java).observeSticky(owner, observer)
    }

    /** The text with each whole-word use of a key word (any case) in the mark colour. */
    @JvmStatic
    fun markWords(text: String, words: List<MediasWordEntity>?): CharSequence {
        val marked = SpannableString(text)
        words?.mapNotNull { it.name?.takeIf { name -> name.isNotBlank() } }?.forEach { word ->
            Regex("\\b" + Regex.escape(word) + "\\b", RegexOption.IGNORE_CASE).findAll(text).forEach {
                marked.setSpan(ForegroundColorSpan(Color.parseColor("#FFFF7385")), it.range.first, it.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return marked
    }
}
