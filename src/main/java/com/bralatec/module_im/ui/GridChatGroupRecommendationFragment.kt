/*
 * Shows recommended chat groups in a three-column grid and lets the user open a group's detail
 * page or join or enter its chat from each cell. The view model loads the list, and its success
 * and error notifiers both report back to a refreshing parent fragment. Join results from the chat
 * service and join or quit events broadcast elsewhere are folded into the matching adapter items,
 * which are then redrawn in place. The adapter reference is kept in a field so these callbacks can
 * reach it after setup.
 */
package com.bralatec.module_im.ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.hyphenate.easeim.R
import com.hyphenate.easeim.databinding.ImGroupFindFragmentBinding
import com.bralatec.im.ui.ChatGroupDetailActivity
import com.bralatec.lib_base.base.BaseFragment
import com.bralatec.lib_base.base.ImChatService
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.common.Tuple2
import com.bralatec.lib_base.bean.im.BaseChatGroupEntity
import com.bralatec.lib_base.bean.im.ChatGroupEntity
import com.bralatec.lib_base.event.ChatGroupEventHelper
import com.bralatec.lib_base.event.business.GroupJoinOrQuitEvent
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.net.error.ErrorHandler
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_base.vm.ArgsWrapper
import com.bralatec.lib_common.common.Fragments
import com.bralatec.lib_common.vm.data.GroupConvertHelper
import com.bralatec.module_im.adapter.GridRecommendedChatGroupAdapter
import com.bralatec.module_im.vm.EnglishCornerViewModel

class GridChatGroupRecommendationFragment : BaseFragment<ImGroupFindFragmentBinding, EnglishCornerViewModel>(),
    Fragments.RefreshableChild {

    /**
     * Set at the end of initView; the join callbacks and event observer return early while it is
     * null.
     */
    private var mAdapter: GridRecommendedChatGroupAdapter? = null

    private fun getLifecycleOwner(): Fragment {
        return this
    }

    private fun navigateOrJoinImGroupChatScreen(chatGroup: BaseChatGroupEntity, index: Int) {
       val imGroupId = chatGroup.id
       val imGroupNumber = chatGroup.getImId()

       val lifecycleOwner = getLifecycleOwner()
        if (lifecycleOwner != null) {
            // The callback tuple's second element marks whether the call succeeded. On success,
            // the third element carries an ArgsWrapper whose Tuple2 second flag decides whether
            // the item is marked joined. On failure, the fifth element is passed to the error
            // display.
            ImChatService.getInstance().navigateOrJoinImGroupChatScreen(lifecycleOwner, imGroupId, imGroupNumber) { tuple ->
                if (tuple.second == true) {
                    val argsWrapper: ArgsWrapper<*>? = tuple.third as ArgsWrapper<*>?
                    val argsTuple2: Tuple2<*, *>? = argsWrapper?.args as Tuple2<*, *>?

                    if ((argsTuple2?.second as Boolean?) == true) {
                        updateGroupItemOnUserJoined(true, imGroupId, index)
                    }else{
                        // A false flag still refreshes the row, but leaves its joined state
                        // unchanged.
                        updateGroupItemOnUserJoined(false,imGroupId,index)
                    }
                } else {
                    // group missing or already disbanded
                    ErrorHandler.showErrorMessage(tuple.fifth as BusinessErrorException?, true, "群不存在或已解散", 404, true, null)
                }
            }
        }
    }

    /**
     * Matches on either the IM id or the plain id, because the callers pass chatGroup.id, which
     * may equal either field. Every matching row is updated, not just the first one.
     */
    private fun updateGroupItemOnUserJoined(isSuccess: Boolean,groupId: String, index: Int) {
        val adapter = mAdapter ?: return
        val itemCount = adapter.itemCount
        for (i in 0 until itemCount) {
            val item = adapter.getItem(i)
            if (item.imId == groupId || item.id == groupId) {
                if (isSuccess){
                    item.setJoin(true)
                }
                adapter.notifyItemChanged(i)
            }
        }
    }


    override fun layoutId() = R.layout.im_group_find_fragment

    override fun initView(savedInstanceState: Bundle?) {
        val adapter = GridRecommendedChatGroupAdapter()
        val gridLayoutManager: LinearLayoutManager = GridLayoutManager(requireContext(), 3)
        binding.imGroupFindRecyclerview.layoutManager = gridLayoutManager
        // Disables nested scrolling, so the grid does not take part in nested scrolling with an
        // enclosing scrolling parent.
        binding.imGroupFindRecyclerview.isNestedScrollingEnabled = false
        binding.imGroupFindRecyclerview.adapter = adapter

        adapter.setOnItemChildClickListener { adapter2: BaseQuickAdapter<*, *>, view: View, index: Int ->

            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return@setOnItemChildClickListener
            }

            // Guards against a negative position before getItem is read.
            if (index >= 0) {
                val chatGroupEntity: ChatGroupEntity = adapter.getItem(index)

                // Tapping the name or the content area opens the detail screen. Tapping the
                // agreement view goes through join-or-enter instead.
                if (view.id == R.id.im_group_find_name ||view.id == R.id.im_group_content ) {

                     ChatGroupDetailActivity.actionStart(context,chatGroupEntity.rongYunGroupId, GroupConvertHelper.convertChatGroup(chatGroupEntity))

                } else if (view.id == R.id.im_group_agreement) {
                    navigateOrJoinImGroupChatScreen(chatGroupEntity,index)
                }
            }
        }
        mAdapter = adapter

        viewModel.chatGroupRecommendationNotifier.observe(viewLifecycleOwner) { list ->
            if (!isUiActive) {
                return@observe
            }

            // The parent is told the refresh succeeded before the new list is shown, and only when
            // the parent implements RefreshableParent.
            if (parentFragment is Fragments.RefreshableParent) {
                (parentFragment as Fragments.RefreshableParent).onChildRefreshFinished(this@GridChatGroupRecommendationFragment, true, null)
            }

            mAdapter?.setList(list)
        }

        // On error, the parent's refresh is ended as failed and the current list stays on screen.
        viewModel.chatGroupNotificationErrorNotifier.observe(viewLifecycleOwner) { e: BusinessErrorException? ->
            if (!isUiActive) {
                return@observe
            }

            if (parentFragment is Fragments.RefreshableParent) {
                (parentFragment as Fragments.RefreshableParent).onChildRefreshFinished(this@GridChatGroupRecommendationFragment, false, null)
            }
        }

        // Initial load, using the same arguments as a parent-triggered refresh.
        viewModel.loadRecommendedChatGroups(true, 10)

        ChatGroupEventHelper.observeJoinOrQuitChatGroup(viewLifecycleOwner, object : Observer<GroupJoinOrQuitEvent> {
            override fun onChanged(s: GroupJoinOrQuitEvent) {
                if (!isUiActive) {
                    return
                }

                val adapter1 = mAdapter ?: return
                val itemCount = adapter1.itemCount
                for (i in 0 until itemCount) {
                    val item = adapter1.getItem(i)
                    if (item.imId == s.imId || item.id == s.groupId) {
                         item.setJoin(s.isJoinOrQuit)
                         // On a quit, the current user is also removed from the cached member list
                         // and the count is lowered. For example, with members [A, self, B] and
                         // memberNum 3, self is found at index 1 and removed, leaving memberNum 2.
                         if (!s.isJoinOrQuit) {
                             // A null member list is treated as empty, so foundSelf stays -1 and
                             // nothing is removed.
                             val memberIdList = item.members ?: ArrayList()
                             var foundSelf = -1
                             val size = memberIdList.size
                             for (index in 0 until size) {
                                 if (memberIdList[index].userIdLong == UserManager.getInstance().userProfile.idLong){
                                     foundSelf = index
                                     break
                                 }
                             }

                             // memberNum is decremented separately from the list, so the two can
                             // drift apart if they did not match beforehand.
                             if (foundSelf >= 0) {
                                 item.members.removeAt(foundSelf)
                                 item.memberNum -= 1
                             }
                         }
                         adapter1.notifyItemChanged(i)
                    }
                }
            }
        })
    }

    /**
     * Reloads the list; completion reaches the parent through the two notifiers observed in
     * initView.
     */
    override fun onTriggerRefreshFromParent(parent: Fragments.RefreshableParent, reason: Int) {
        viewModel.loadRecommendedChatGroups(true, 10)
    }
}
