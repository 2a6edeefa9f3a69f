package com.bralatec.module_video.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.bralatec.lib_base.bean.room.RoomWrapperEntity
import com.bralatec.module_video.ui.room.RoomDetailActivity

/**
 * Takes the user into watch-together rooms from anywhere: a room for a film, or a room to join.
 */
object SharedRoomProvider {

    @JvmStatic
    fun createSharedRoomHelper(context: Context?): SharedRoomHelper = SharedRoomHelper(context)

    class SharedRoomHelper(private val context: Context?) {

        /** Opens the user's room for the film (made for it, leaving a room they run). */
        fun joinFilmRoomIfNecessary(filmId: String) {
            start(RoomDetailActivity.forFilm(host(), filmId))
        }

        /** Joins the room and opens it. */
        fun joinRoomIfNecessary(room: RoomWrapperEntity) {
            val roomId = room.room?.getRoomId() ?: return
            start(RoomDetailActivity.forRoom(host(), roomId))
        }

        private fun host(): Context = context ?: ActivityUtils.getTopActivity() ?: Utils.getApp()

        private fun start(intent: Intent) {
            val host = host()
            if (host !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            host.startActivity(intent)
        }
    }
}
