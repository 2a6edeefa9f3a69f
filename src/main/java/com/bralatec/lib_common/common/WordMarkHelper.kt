package com.bralatec.lib_common.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bralatec.lib_base.bean.study.WordsBookEntity
import com.jeremyliao.liveeventbus.LiveEventBus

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
}
