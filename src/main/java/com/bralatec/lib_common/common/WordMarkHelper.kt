package com.bralatec.lib_common.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bralatec.lib_base.base.Injection
import com.bralatec.lib_base.event.business.MediaKeyWordsEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Key words of videos and articles as the user's word book marks them: loading them tells every
 * page showing that content, and a word book change tells pages to load them again.
 */
object WordMarkHelper {

    const val KEY_WORD_BOOK_CHANGED = "evt_word_book_changed"
    const val KEY_MEDIA_KEY_WORDS = "evt_media_key_words"

    @JvmStatic
    fun notifyWordBookChanged(book: Any?) {
        LiveEventBus.get(KEY_WORD_BOOK_CHANGED, Any::class.java).post(book ?: Unit)
    }

    @JvmStatic
    fun observeWordBookChangeEvent(owner: LifecycleOwner, observer: Observer<Any>) {
        LiveEventBus.get(KEY_WORD_BOOK_CHANGED, Any::class.java).observe(owner, observer)
    }

    @JvmStatic
    fun loadMediaKeyWords(mediaId: String) {
        Injection.getDataRepository().getMediaKeyWords(mediaId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                LiveEventBus.get(KEY_MEDIA_KEY_WORDS, MediaKeyWordsEvent::class.java)
                    .post(MediaKeyWordsEvent(mediaId, it.keyWords ?: emptyList(), it.keyPhrases ?: emptyList()))
            }, {})
    }

    @JvmStatic
    fun observeKeyWordsChanged(owner: LifecycleOwner, observer: Observer<MediaKeyWordsEvent>) {
        LiveEventBus.get(KEY_MEDIA_KEY_WORDS, MediaKeyWordsEvent::class.java).observeSticky(owner, observer)
    }
}
