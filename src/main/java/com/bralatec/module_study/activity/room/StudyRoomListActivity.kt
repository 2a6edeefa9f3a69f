/*
 * Lists the study rooms in a pull-to-refresh list and joins a tapped room through the shared room
 * helper. initView wires the list, the tap handler and the refresh listener, then calls load once,
 * and each pull calls load again, which replaces the whole list. A tap is dropped when it follows
 * the last one too quickly, and a visitor or a signed-out user is sent to login instead of
 * joining.
 */
package com.bralatec.module_study.activity.room

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bralatec.lib_base.base.BaseActivity
import com.bralatec.lib_base.base.BaseViewModel
import com.bralatec.lib_base.base.Injection
import com.bralatec.lib_base.base.LoginManager
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.room.RoomWrapperEntity
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.module_study.R
import com.bralatec.module_study.adapter.StudyRoomListAdapterV2
import com.bralatec.module_study.databinding.StudyActivityRoomListBinding
import com.bralatec.module_video.service.SharedRoomProvider
import com.rxjava.rxlife.RxLife

/**
 * The study rooms (/study/study-rooms), pulled to refresh; a room is joined and opened as the
 * watching tab's rooms are.
 */
class StudyRoomListActivity : BaseActivity<StudyActivityRoomListBinding, BaseViewModel>() {
    private val mAdapter = StudyRoomListAdapterV2()

    override fun layoutId() = R.layout.study_activity_room_list

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return@setOnItemClickListener
            }
            // A visitor is handled like a signed-out user, so both go to the login flow and the
            // room is not joined.
            if (UserManager.getInstance().isVisitor || !UserManager.getInstance().isUserLogged) {
                LoginManager.loadLoginManager().checkOneKeyAndLoginV2(this, true)
                return@setOnItemClickListener
            }
            // The join helper takes a wrapper, so the tapped room is set into a fresh
            // RoomWrapperEntity.
            val room = RoomWrapperEntity()
            room.room = mAdapter.getItem(position)
            SharedRoomProvider.createSharedRoomHelper(this).joinRoomIfNecessary(room)
        }
        // Only refresh is offered, because the whole list comes back in one request.
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setOnRefreshListener { load() }
        load()
    }

    private fun load() {
        Injection.getDataRepository().getStudyRooms().to(RxLife.toMain(this)).subscribe({ list ->
            binding.smartRefreshLayout.finishRefresh()
            // The empty view is set only once a result has arrived, so it is not in place before
            // the first load ends.
            mAdapter.setEmptyView(com.bralatec.lib_common.R.layout.common_layout_empty)
            mAdapter.setList(list)
        }, {
            // Finishing with false ends the refresh as failed, and the list keeps what it showed
            // before.
            binding.smartRefreshLayout.finishRefresh(false)
        })
    }
}
