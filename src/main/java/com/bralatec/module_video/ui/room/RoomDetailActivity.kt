/*
 * Runs one watch-together room screen, from its intent to its exit. initParam reads a film id or a
 * room id from the intent built by forFilm or forRoom. initData then creates a room for the film
 * or joins the given room through SharedRoomViewModel. Each room answer on roomNotifier goes to
 * showRoom, which updates the header and player; on the first answer it also joins through
 * FilmRoomService and sets up the chat tab. Room IM messages reach onRoomMessage through a
 * listener added in initView and removed in onDestroy, and can close the page or reload the room.
 */
package com.bralatec.module_video.ui.room

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bralatec.lib_base.base.FilmRoomService
import com.bralatec.lib_base.bean.room.RoomWrapperEntity
import com.bralatec.lib_base.data.pojo.toTxVideo
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_common.base.BaseStateActivity
import com.bralatec.lib_common.common.adapter.ViewPagerFmAdapter
import com.bralatec.lib_player.ui.PlayerCompleteViewV2
import com.bralatec.lib_player.ui.PlayerErrorView
import com.bralatec.lib_player.ui.PlayerPrepareView
import com.bralatec.lib_player.ui.PlayerVodControlView
import com.bralatec.module_video.R
import com.bralatec.module_video.controller.StandardVideoController
import com.bralatec.module_video.databinding.VideoActivityRoomDetailBinding
import com.bralatec.module_video.vm.SharedChatRoomMessageHandler
import com.bralatec.module_video.vm.SharedRoomViewModel
import com.google.android.material.tabs.TabLayoutMediator

/**
 * A watch-together room: opened for a film (the user's room is made for it) or for a room to
 * join. The film plays above the room's chat; the room's commands (closed, removed, film changed)
 * reach the page, and the exit button leaves the room.
 */
class RoomDetailActivity : BaseStateActivity<VideoActivityRoomDetailBinding, SharedRoomViewModel>() {

    /**
     * If both ids are set, initData uses the film id and ignores the room id.
     */
    private var mFilmId: String? = null
    private var mRoomId: String? = null
    /**
     * Null until the first room answer arrives. It decides the first-time setup in showRoom, and
     * until it is set, exitRoom and onRoomMessage return without acting.
     */
    private var mRoom: RoomWrapperEntity? = null
    /**
     * Held in a field so that onDestroy removes the same instance it added.
     */
    private val mMessageListener = SharedChatRoomMessageHandler.ImMessageListener { onRoomMessage(it) }

    override fun layoutId(): Int = R.layout.video_activity_room_detail

    override fun initParam() {
        mFilmId = intent.getStringExtra(KEY_FILM_ID)
        mRoomId = intent.getStringExtra(KEY_ROOM_ID)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivVideoDetailNavBack.setOnClickListener { onBackPressed() }
        binding.ivVideoDetailMore.setOnClickListener { exitRoom() }
        val controller = StandardVideoController(this)
        controller.addControlComponent(PlayerPrepareView(this).apply { setClickStart() })
        controller.addControlComponent(PlayerCompleteViewV2(this))
        controller.addControlComponent(PlayerErrorView(this))
        controller.addControlComponent(PlayerVodControlView(this))
        binding.videoViewPlayer.setVideoController(controller)
        binding.videoViewPlayer.setVideoModule("film_room")
        // Registered before any room is loaded; onRoomMessage ignores messages until mRoom is set.
        viewModel.messageHandler.addImMessageListener(mMessageListener)
    }

    override fun initViewObservable() {
        viewModel.roomNotifier.observe(this) {
            val room = it.first
            if (room == null) {
                // A failed create, join or reload shows the error's message, or the generic player
                // error when there is none, and closes the page, even when a room was already
                // showing.
                ToastUtil.showCenter(it.second?.msg ?: getString(R.string.player_error))
                finish()
                return@observe
            }
            showRoom(room)
        }
        viewModel.roomExitNotifier.observe(this) {
            // A failed exit keeps the user in the room and shows the message; only a successful
            // exit closes the page.
            if (it.second != null) {
                ToastUtil.showCenter(it.second.msg)
            } else {
                finish()
            }
        }
    }

    override fun initData() {
        showPageLoading()
        val filmId = mFilmId
        val roomId = mRoomId
        // The film id takes precedence over the room id; with neither one, the page closes at
        // once.
        if (!filmId.isNullOrEmpty()) {
            // Creates a room for this single film, passed as a one-element list.
            viewModel.createRoom(true, true, listOf(filmId))
        } else if (!roomId.isNullOrEmpty()) {
            viewModel.joinRoom(roomId)
        } else {
            finish()
        }
    }

    private fun showRoom(room: RoomWrapperEntity) {
        showPageContent()
        // Must be read before mRoom is replaced, because it limits the join and chat setup below
        // to the first answer. A later reload only refreshes the title, member count and player.
        val first = mRoom == null
        mRoom = room
        val info = room.room
        binding.tvVideoDetailTitle.text = info.name ?: room.film?.name
        // The member count falls back to 1 when memberIds is null.
        binding.tvVideoDetailSubtitle.text = getString(R.string.video_room_members, info.memberIds?.size ?: 1)
        // A room without a film video leaves the player as it was.
        room.film?.video?.let {
            binding.videoViewPlayer.setVideoInfo(it.toTxVideo())
            binding.videoViewPlayer.start()
        }
        if (first) {
            // The third argument is true when the room is not public.
            FilmRoomService.getInstance().joinRoomIfNecessary(info.getRoomId(), info.getRoomImId(), !info.isPublicRoom, false)
            val bundle = Bundle()
            bundle.putString("key_room_id", info.getRoomImId())
            // The chat page is created by the router and given the room's IM id, the same id that
            // onRoomMessage compares conversations against.
            val chat = RouteCenter.navigate("/message/chat-room-frag", bundle) as Fragment
            binding.vp2RoomDetail.adapter = ViewPagerFmAdapter(supportFragmentManager, lifecycle, listOf(chat))
            // The pager holds one page, so the mediator makes a single tab titled as chat.
            TabLayoutMediator(binding.tlVideoDetail, binding.vp2RoomDetail.viewPager) { tab, _ ->
                tab.setText(R.string.video_room_chat)
            }.attach()
        }
    }

    private fun exitRoom() {
        // Before the first room answer, the exit button does nothing.
        val info = mRoom?.room ?: return
        viewModel.exitRoom(info.getRoomId(), info.playingFilmId(), info.getRoomImId())
    }

    private fun onRoomMessage(message: SharedChatRoomMessageHandler.BaseRoomImMessage) {
        val info = mRoom?.room ?: return
        // Only messages from this room's IM conversation act on the page.
        if (message.conversationId != info.getRoomImId()) {
            return
        }
        when (message) {
            is SharedChatRoomMessageHandler.RoomCloseOrDestroyMessage -> {
                ToastUtil.showCenter(getString(R.string.video_room_closed))
                finish()
            }
            is SharedChatRoomMessageHandler.RoomKickUserOutMessage -> {
                // A kick closes the page only when its target is the current user's IM id; kicks
                // of other members are ignored.
                if (message.targetImId == com.bralatec.lib_base.base.UserManager.getInstance().userProfile?.imProfileCompat?.imIdCompat) {
                    ToastUtil.showCenter(getString(R.string.video_room_kicked))
                    finish()
                }
            }
            is SharedChatRoomMessageHandler.RoomAdminPlayFilmMessage -> viewModel.loadRoom(info.getRoomId())
            else -> {
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses whenever the page leaves the foreground; the player is released later in
        // onDestroy.
        binding.videoViewPlayer.pause()
    }

    override fun onDestroy() {
        // The listener is removed before the player is released and the base class tears down, so
        // no room message acts on a page being destroyed.
        viewModel.messageHandler.removeImMessageListener(mMessageListener)
        binding.videoViewPlayer.release(true)
        super.onDestroy()
    }

    companion object {
        private const val KEY_FILM_ID = "_room_film_id_"
        /**
         * These keys tie forFilm and forRoom to the extras read in initParam.
         */
        private const val KEY_ROOM_ID = "_room_id_"

        fun forFilm(context: Context, filmId: String): Intent =
            Intent(context, RoomDetailActivity::class.java).putExtra(KEY_FILM_ID, filmId)

        fun forRoom(context: Context, roomId: String): Intent =
            Intent(context, RoomDetailActivity::class.java).putExtra(KEY_ROOM_ID, roomId)
    }
}
