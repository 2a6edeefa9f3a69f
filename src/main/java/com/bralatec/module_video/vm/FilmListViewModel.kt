/*
 * Loads film data through the model's observables and posts each result into a LiveData for the
 * pages to observe. Every request goes through RxLife.toMain, so results arrive on the main thread
 * and the subscription is tied to this view model's scope. The two paged lists remember the last
 * page that loaded, and a call without refresh asks for the one after it.
 */
package com.bralatec.module_video.vm

import androidx.lifecycle.MutableLiveData
import com.bralatec.lib_base.base.BaseViewModel
import com.bralatec.lib_base.bean.common.Tuple2
import com.bralatec.lib_base.bean.common.Tuple3
import com.bralatec.lib_base.bean.media.UserRelatedFilmDetailEntity
import com.bralatec.lib_base.bean.media.WatchFilmsBeanV2
import com.bralatec.lib_base.bean.room.RoomWrapperEntity
import com.bralatec.lib_base.data.pojo.VideoCategories
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.net.error.ExceptionHandel
import com.rxjava.rxlife.RxLife

/**
 * The watching tab (shared by its category pages), a film's detail and the films the user
 * watched: categories, films page by page, rooms to join, one film.
 */
class FilmListViewModel : BaseViewModel() {

    val categories = MutableLiveData<Tuple2<List<VideoCategories>?, BusinessErrorException?>>()

    /** Category id, the page's films (null on failure) and whether it is the first page. */
    val films = MutableLiveData<Tuple3<String, List<WatchFilmsBeanV2>?, Boolean>>()
    val rooms = MutableLiveData<List<RoomWrapperEntity>>()
    val film = MutableLiveData<Tuple2<UserRelatedFilmDetailEntity?, BusinessErrorException?>>()
    val viewedFilms = MutableLiveData<Tuple2<List<UserRelatedFilmDetailEntity>?, Boolean>>()
    private val pages = HashMap<String, Int>()
    private var viewedPage = 0

    fun loadCategories() {
        model.getVideoCategories("FILM")
            .to(RxLife.toMain(this))
            .subscribe({ categories.value = Tuple2(it, null) }, { categories.value = Tuple2(null, ExceptionHandel.handleException(it)) })
    }

    fun loadFilms(categoryId: String, refresh: Boolean) {
        // Refresh asks for page 0. Otherwise the next page follows the last one loaded for this
        // category, and a category never loaded starts from -1, so it also gets 0. Example: after
        // pages 0 and 1 succeed, the next call asks for 2.
        val page = if (refresh) 0 else (pages[categoryId] ?: -1) + 1
        model.searchFilm(categoryId, null, page, PAGE_SIZE)
            .to(RxLife.toMain(this))
            .subscribe({
                // Recorded only on success, so a failed page is asked for again next time.
                pages[categoryId] = page
                // A failure posts the same tuple with a null list, keeping the category and the
                // refresh flag.
                films.value = Tuple3(categoryId, it, refresh)
            }, { films.value = Tuple3(categoryId, null, refresh) })
    }

    fun loadRooms() {
        // A failure posts an empty list, so room observers never see an error.
        model.getRecommendedRooms(10)
            .to(RxLife.toMain(this))
            .subscribe({ rooms.value = it }, { rooms.value = emptyList() })
    }

    fun loadFilm(id: String) {
        model.getFilmDetail(id)
            .to(RxLife.toMain(this))
            .subscribe({ film.value = Tuple2(it, null) }, { film.value = Tuple2(null, ExceptionHandel.handleException(it)) })
    }

    /** The user watched the film: it joins their watched films. */
    fun markViewed(id: String) {
        // Both the result and any error are ignored; nothing is posted.
        model.markFilmViewed(id).to(RxLife.toMain(this)).subscribe({}, {})
    }

    fun loadViewedFilms(refresh: Boolean) {
        val page = if (refresh) 0 else viewedPage + 1
        model.getViewedFilms(page, PAGE_SIZE)
            .to(RxLife.toMain(this))
            .subscribe({
                viewedPage = page
                viewedFilms.value = Tuple2(it, refresh)
            }, { viewedFilms.value = Tuple2(null, refresh) })
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
