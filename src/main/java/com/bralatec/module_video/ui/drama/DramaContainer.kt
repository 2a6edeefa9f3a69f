package com.bralatec.module_video.ui.drama

import com.bralatec.lib_base.bean.media.SubtitleInterface
import com.bralatec.lib_base.data.pojo.DramaItemEntity

/**
 * The page holding a drama's player, as its tabs reach it: what plays, switching episodes, the
 * player's state, and the lines the user likes.
 */
interface DramaContainer {
    /** Plays another episode of the drama (collectionId); false when refused. */
    fun switchPlayerSource(collectionId: String?, drama: DramaItemEntity): Boolean

    fun isPlaying(): Boolean

    fun pausePlay(): Boolean

    fun pausePlay(nextMayAutoResume: Boolean): Boolean

    fun resumePlay(): Boolean

    fun currentVideoDurationMs(): Long

    fun currentVideoPositionMs(): Long

    fun handleRewardClick()

    fun getCurrentPlayingSerialsItem(): DramaItemEntity?

    fun registerDramaLinesChild(f: DramaLinesChildFragment, unregister: Boolean)

    fun registerDramaSerialsChild(f: DramaSerialsChildFragment, unregister: Boolean)

    fun triggerReloadDramaFavLines()

    fun triggerReloadDramaLines()

    fun addOrRemoveFavLine(add: Boolean, line: SubtitleInterface)
}
