/*
 * Tracks the one room the app has joined and the host it runs for. start keeps the host weakly,
 * joinRoomIfNecessary joins the IM chat room and records both ids only when the join succeeds, and
 * stop forgets the host and ids and then leaves the recorded IM room.
 */
package com.bralatec.lib_common.film

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.bralatec.lib_base.base.FilmRoomService
import com.bralatec.lib_base.base.ImChatRoomService
import com.bralatec.lib_common.dialog.LoadingDialog
import com.bralatec.lib_common.utils.ToastUtil
import java.lang.ref.WeakReference

/**
 * The watch-together room service of the main screen: runs for one host, and joins a room's
 * chat room when a link or a chat card asks for a room the user is not in yet.
 */
class FilmRoomServiceImpl : FilmRoomService {

    /**
     * Held weakly so the service does not keep the host alive; checkRoomService compares against
     * it by identity, not equality.
     */
    private var mHost: WeakReference<Context>? = null
    private var mJoinedRoomId: String? = null
    private var mJoinedRoomImId: String? = null

    override fun start(context: Context) {
        mHost = WeakReference(context)
    }

    override fun stop() {
        // Read before the fields are cleared so the exit below still knows which IM room to leave.
        val roomImId = mJoinedRoomImId
        mHost = null
        mJoinedRoomId = null
        mJoinedRoomImId = null
        if (!roomImId.isNullOrEmpty()) {
            ImChatRoomService.getInstance().exitAndClearRoom(roomImId)
        }
    }

    override fun checkRoomService(context: Context): Boolean {
        return mHost?.get() === context
    }

    override fun joinRoomIfNecessary(roomId: String, roomImId: String, isPrivateRoom: Boolean, showLoading: Boolean) {
        // Only a join that already succeeded sets mJoinedRoomId, so while a join is pending this
        // check does not skip.
        if (roomId == mJoinedRoomId) {
            return
        }
        // An empty IM id falls back to the room id, e.g. ("42", "") joins IM room "42".
        val imId = if (roomImId.isEmpty()) roomId else roomImId
        var loading: LoadingDialog? = null
        val top = ActivityUtils.getTopActivity()
        // The loading dialog needs a FragmentActivity's fragment manager; any other top activity
        // gets no dialog, and both callbacks allow for the null.
        if (showLoading && top is FragmentActivity) {
            loading = LoadingDialog.newInstance("加载中")
            loading.show(top.supportFragmentManager, LoadingDialog::class.java.name)
        }
        ImChatRoomService.getInstance().joinRoom(imId, object : ImChatRoomService.ChatRoomCallback {
            override fun onRoomJoinSuccess(id: String) {
                loading?.dismissAllowingStateLoss()
                mJoinedRoomId = roomId
                mJoinedRoomImId = imId
            }

            override fun onRoomJoinFailure(id: String) {
                loading?.dismissAllowingStateLoss()
                ToastUtil.getInstance().showToast("加入房间失败")
            }
        })
    }
}
