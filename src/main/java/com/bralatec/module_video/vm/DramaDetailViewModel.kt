package com.bralatec.module_video.vm

import androidx.lifecycle.MutableLiveData
import com.bralatec.lib_base.base.BaseViewModel
import com.bralatec.lib_base.bean.common.Tuple2
import com.bralatec.lib_base.bean.common.Tuple4
import com.bralatec.lib_base.bean.media.SubtitleInterface
import com.bralatec.lib_base.data.pojo.DramaItemEntity
import com.bralatec.lib_base.data.pojo.VideoDetail
import com.bralatec.lib_base.data.pojo.VideoLinesEntity
import com.bralatec.lib_base.event.LinesLikeEventHelper
import com.bralatec.lib_base.net.error.ErrorHandler
import com.bralatec.lib_base.net.error.ExceptionHandel
import com.rxjava.rxlife.RxLife

/**
 * The drama detail page and its tabs: the snippet, its description with the drama's episodes, its
 * subtitle lines and the ones the user liked, and the player position the tabs follow or set.
 */
class DramaDetailViewModel : BaseViewModel() {

    val snippedDetailNotifier = MutableLiveData<DramaItemEntity>()
    val dramaDesNotifier = MutableLiveData<VideoDetail?>()
    val likeVideos = MutableLiveData<DramaItemEntity>()
    val videoLinesWithIdNotifier = MutableLiveData<Tuple2<String, List<VideoLinesEntity>>>()
    val favLinesNotifier = MutableLiveData<Tuple2<String, List<VideoLinesEntity>>>()

    /** A line the user picked: play on from its start (milliseconds). */
    val syncPlayFromUser = MutableLiveData<Long>()

    /** A line to play once: its id, whether to go on after it, start and length (milliseconds). */
    val oneshotLinesFromUser = MutableLiveData<Tuple4<String, Boolean, Long, Long>>()

    /** Where the playing episode is: 1 first, 2 between, 3 last, 0 the only one. */
    val playerSerialPosNotifier = MutableLiveData<Int>()

    /** The player's position (milliseconds), -1 while it starts. */
    val syncVideoTimeFromPlayer = MutableLiveData<Long>()

    fun loadDramaDetail(id: String) {
        model.getSnippetDetail(id)
            .to(RxLife.toMain(this))
            .subscribe({ snippedDetailNotifier.value = it }, { ErrorHandler.showErrorMessage(ExceptionHandel.handleException(it)) })
    }

    fun loadDramaDesc(id: String?) {
        id ?: return
        model.getSnippetDesc(id)
            .to(RxLife.toMain(this))
            .subscribe({ dramaDesNotifier.value = it }, { dramaDesNotifier.value = null })
    }

    fun starVideoDrama(drama: DramaItemEntity) {
        val id = drama.id ?: return
        val like = drama.like != true
        model.likeSnippet(id, like)
            .to(RxLife.toMain(this))
            .subscribe({
                drama.like = like
                drama.snippetStatistic?.likeCount = it.likeCount
                likeVideos.value = drama
            }, { ErrorHandler.showErrorMessage(ExceptionHandel.handleException(it)) })
    }

    fun loadVideoLinesV2(videoId: String) {
        model.getVideoLines(videoId)
            .to(RxLife.toMain(this))
            .subscribe({ videoLinesWithIdNotifier.value = Tuple2(videoId, it) }, {})
    }

    fun getDramaFavLines(videoId: String) {
        model.getFavLines(videoId)
            .to(RxLife.toMain(this))
            .subscribe({ favLinesNotifier.value = Tuple2(videoId, it) }, {})
    }

    /** Likes a line of the snippet or takes the like back; lists showing the snippet hear of it. */
    fun addOrRemoveDramaFavLine(add: Boolean, dramaId: String?, line: SubtitleInterface) {
        val lineId = (line as? VideoLinesEntity)?.id ?: return
        val id = dramaId ?: return
        model.addOrRemoveFavLine(add, "SNIPPET", id, lineId)
            .to(RxLife.toMain(this))
            .subscribe({ LinesLikeEventHelper.postLineLikeEvent("SNIPPET", id, add) },
                { ErrorHandler.showErrorMessage(ExceptionHandel.handleException(it)) })
    }
}
