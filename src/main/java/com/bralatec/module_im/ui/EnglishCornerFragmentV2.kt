package com.bralatec.module_im.ui

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FragmentUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeim.R
import com.hyphenate.easeim.databinding.ImEnglishCornerFragmentBinding
import com.hyphenate.easeui.helper.ImNotificationMessageHelper
import com.hyphenate.easeui.helper.ImSharedPrefHelper
import com.bralatec.im.helper.ChatGroupNotificationUiHelper
import com.bralatec.im.ui.ChatGroupStepSelectUserActivity
import com.bralatec.lib_base.base.BaseFragment
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.event.ChatGroupEventHelper
import com.bralatec.lib_base.event.business.GroupJoinOrQuitEvent
import com.bralatec.lib_base.helper.UserProfileUtils
import com.bralatec.lib_base.net.RxJavas
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_base.util.SingleClickListener
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_common.common.Fragments
import com.bralatec.lib_common.stat.mgr.StatManager
import com.bralatec.module_im.adapter.ChatGroupNotificationAdapter
import com.bralatec.module_im.adapter.GroupMyJoinAdapter
import com.bralatec.module_im.ui.activity.ChatGroupRecommendationActivityV2
import com.bralatec.module_im.ui.activity.GroupNotificationActivity
import com.bralatec.module_im.ui.activity.MessageFaceToFaceGroupActivity
import com.bralatec.module_im.vm.EnglishCornerViewModel
import java.io.File

class EnglishCornerFragmentV2 : BaseFragment<ImEnglishCornerFragmentBinding, EnglishCornerViewModel>(), Fragments.RefreshableParent {

    private var mChatGroupNotificationAdapter: ChatGroupNotificationAdapter? = null
    private var mChatGroupRecommendationFragment: GridChatGroupRecommendationFragment? = null

    override fun layoutId(): Int {
        return R.layout.im_english_corner_fragment
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatManager.getInstance(requireContext()).trackEvent("EE-3-1")

        mChatGroupNotificationAdapter = ChatGroupNotificationAdapter(R.layout.im_group_notify_vertical_item_v2, null)
        val manager = LinearLayoutManager(requireContext())
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.imGroupNotifyRv.layoutManager = manager
        binding.imGroupNotifyRv.adapter = mChatGroupNotificationAdapter

        mChatGroupNotificationAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                    return
                }

                // A negative position, for example when the item is no longer bound, is ignored.
                if (position >= 0) {
                    ChatGroupNotificationUiHelper(
                        requireContext(),
                        viewModel,
                        viewLifecycleOwner,
                        childFragmentManager
                    ).handleItemClick(adapter, view, position)
                }
            }
        })

        // Returning false leaves the touch to the RecyclerView, so scrolling still works. Only
        // ACTION_DOWN marks the notifications read.
        binding.imGroupNotifyRv.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                markChatGroupNotificationRead()
            }

            false
        }

        val createGroupAdapter = GroupMyJoinAdapter()
        binding.imGroupMyCreatedRv.layoutManager = LinearLayoutManager(requireContext())
        binding.imGroupMyCreatedRv.adapter = createGroupAdapter

        val joinGroupAdapter = GroupMyJoinAdapter()
        binding.imGroupMyJoinedRv.layoutManager = LinearLayoutManager(requireContext())
        binding.imGroupMyJoinedRv.adapter = joinGroupAdapter

        mChatGroupRecommendationFragment = GridChatGroupRecommendationFragment()
        // The reference is kept so reloadAllData can trigger the child's refresh.
        FragmentUtils.add(childFragmentManager, mChatGroupRecommendationFragment!!, R.id.im_group_rv)

        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            reloadAllData()
        }
        binding.refreshLayout.setEnableLoadMore(false)

        // Returning false keeps the default fling. The fling only adds a read mark.
        binding.imGroupNotifyRv.onFlingListener = object : RecyclerView.OnFlingListener() {
            override fun onFling(velocityX: Int, velocityY: Int): Boolean {
                markChatGroupNotificationRead()
                return false
            }
        }

        binding.palChat.setOnClickListener {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return@setOnClickListener
            }

            ChatGroupStepSelectUserActivity.actionStart(this@EnglishCornerFragmentV2.context)
        }

        binding.faceToFaceCreatgroup.setOnClickListener {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return@setOnClickListener
            }

            MessageFaceToFaceGroupActivity.actionStart(this@EnglishCornerFragmentV2.context)
        }

        binding.groupNoticeMore.setOnClickListener {
            // Uses a 1000 interval here instead of the helper's default.
            if (AntiShakeHelper.newInstance().checkIfTooFast(1000)) {
                return@setOnClickListener
            }

            startActivity(GroupNotificationActivity.getLaunchIntent(requireActivity()))
            markChatGroupNotificationRead()
        }

        binding.inviteFriends.setOnClickListener(object : SingleClickListener() {
            override fun onRealClick(v: View) {
                if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                    return
                }

                val users = ArrayList<String>()

                if (UserManager.getInstance().isUserLogged())
                    viewModel.postCreateChatGroup(
                        "${UserProfileUtils.getNickname()}'s group",
                        "PUBLIC",
                        "欢迎加入我们群的小伙伴",
                        0,
                        users
                    )
                else
                    ToastUtil.showCenter("请先登录!")
            }
        })

        binding.imGroupMyCreatedTv.setOnClickListener {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return@setOnClickListener
            }
            // Toggles the section. Hiding shows the down arrow. Showing shows the up arrow and
            // fetches the list again.
            if (binding.imGroupMyCreatedRv.visibility == View.VISIBLE) {
                binding.imGroupMyCreatedRv.visibility = View.GONE
                showUpOrDown(binding.imGroupMyCreatedTv, true)
            } else {
                showUpOrDown(binding.imGroupMyCreatedTv, false)
                binding.imGroupMyCreatedRv.visibility = View.VISIBLE
                viewModel.getMyCreatedChatGroups(0, 1000)
            }

        }
        binding.imGroupMyJoinedTv.setOnClickListener {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return@setOnClickListener
            }
            if (binding.imGroupMyJoinedRv.visibility == View.VISIBLE) {
                binding.imGroupMyJoinedRv.visibility = View.GONE
                showUpOrDown(binding.imGroupMyJoinedTv, true)
            } else {
                showUpOrDown(binding.imGroupMyJoinedTv, false)
                binding.imGroupMyJoinedRv.visibility = View.VISIBLE
                viewModel.getMyJoinedChatGroups(0, 1000)
            }

        }

        binding.groupSearchMore.setOnClickListener {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return@setOnClickListener
            }

            startActivity(ChatGroupRecommendationActivityV2.getLaunchIntent(requireActivity()))
        }

        binding.imGroupFindYuban.setOnClickListener {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return@setOnClickListener
            }
            RouteCenter.navigate("/chatmate/find")
        }

        // Opens the share dialog for the new group. It then saves a local notice in the group
        // conversation so the group chat opens with a message.
        viewModel.postCreateGroupNotifier.observe(viewLifecycleOwner) {
            //发送分享群邀请
            val bundle = Bundle()
            bundle.putSerializable("key_share_raw_obj", it)
            val shareDialog =
                RouteCenter.navigate("/share/share-dialog", bundle) as DialogFragment
            shareDialog.show(childFragmentManager, "ShareDialogFragment")
            //发送首次进入群消息
            val hello = String.format("你发起了群聊，分享给你的朋友吧")
            ImNotificationMessageHelper.saveTextNotificationMessageRecord(
                it.rongYunGroupId,
                EMMessage.ChatType.GroupChat,
                hello
            )
        }

        // The first item is taken as the newest. Its id is compared with the cached one to decide
        // the red dot. An empty or null list leaves the dot as it is.
        viewModel.chatGroupNotificationNotifier.observe(viewLifecycleOwner, { chatGroups ->
            mChatGroupNotificationAdapter?.setList(chatGroups)
            if (!chatGroups.isNullOrEmpty()) {
                chatGroups[0].let {
                    loadAndCacheGroupNotification(it.id)
                }
            }
        })

        viewModel.myCreateChatGroupNotifier.observe(viewLifecycleOwner) {
            (binding.imGroupMyCreatedRv.adapter as GroupMyJoinAdapter).setList(it)
        }

        // A null list is skipped and the adapter keeps its current items.
        viewModel.myJoinGroupNotifier.observe(viewLifecycleOwner) {
            it?.also {
                (binding.imGroupMyJoinedRv.adapter as GroupMyJoinAdapter).setList(it)
            }?: return@observe
        }

        ChatGroupEventHelper.observeChatGroupEventJoinRequestedEvent(
            viewLifecycleOwner,
            false,
            object : Observer<GroupJoinOrQuitEvent> {
                // When someone else asks to join, only the latest notification is reloaded.
                override fun onChanged(e: GroupJoinOrQuitEvent) {
                    //别人加入
                    loadChatGroupNotification()
                }
            })

        // Shows the dot from the cached state at once, before any network result.
        loadAndCacheGroupNotification(null)

        loadData()
    }

    /**
     * Reason 0 is passed to the child. The refresh header is closed only in
     * onChildRefreshFinished, so it follows the recommendation child, not this fragment's own
     * loads.
     */
    private fun reloadAllData(){
        mChatGroupRecommendationFragment?.onTriggerRefreshFromParent(this, 0)
        loadData()
    }

    /**
     * Asks for page 0 with size 1, so only the latest notification is fetched.
     */
    private fun loadChatGroupNotification(){
        viewModel.getChatGroupNotification(0, 1)
    }

    private fun loadData(){
        //刷新通知
        loadChatGroupNotification()
        //刷新分组
        viewModel.getMyCreatedChatGroups(0, 1000)
        viewModel.getMyJoinedChatGroups(0, 1000)
    }

    /**
     * Works out whether the red dot shows. With a null id it only reads the cache: the dot shows
     * when the new-notification flag is set and a last id was stored. With an id equal to the
     * stored one it keeps the stored flag. A different id sets the flag, stores the id and always
     * shows the dot.
     */
    private fun loadAndCacheGroupNotification(newId: String?) {
        RxJavas.executeTask({
            if (newId == null) {
                val lastNotificationId = ImSharedPrefHelper.getLastGroupNotificationId()
                return@executeTask ImSharedPrefHelper.isHasNewGroupNotification() && lastNotificationId != null
            } else {
                val lastNotificationId = ImSharedPrefHelper.getLastGroupNotificationId()
                if (newId == lastNotificationId) {
                    return@executeTask ImSharedPrefHelper.isHasNewGroupNotification()
                } else {
                    ImSharedPrefHelper.markHasNewGroupNotification(true)
                    ImSharedPrefHelper.saveLastGroupNotificationId(newId)
                }

                return@executeTask true
            }
        }, callbackNotifier@{ success: Boolean, data: Boolean, throwable: Throwable? ->
            if (!isUiActive){
                return@callbackNotifier
            }
            updateGroupNotificationRedDot(data)
        }, true)
    }

    private fun markChatGroupNotificationNew(newId: String?) {
        markChatGroupNotificationRead(true, newId)
    }

    private fun markChatGroupNotificationRead() {
        markChatGroupNotificationRead(false, null)
    }

    /**
     * Does nothing unless the red dot is visible, so taps and scrolls over the list don't write
     * prefs every time. The flag is set to newMsgArrived.
     */
    private fun markChatGroupNotificationRead(newMsgArrived: Boolean, newId: String?) {
        if (binding.imGroupNotificationRedDot.visibility != View.VISIBLE) {
            return
        }

        RxJavas.executeTask({
            ImSharedPrefHelper.markHasNewGroupNotification(newMsgArrived)
            // The last id is stored only for a new message. Marking read keeps the old id, so a
            // later result with that same id keeps the dot off instead of showing it again.
            if (newMsgArrived) {
                ImSharedPrefHelper.saveLastGroupNotificationId(newId)
            }
            return@executeTask newMsgArrived
        }, callbackNotifier@{ success: Boolean, data: Boolean, throwable: Throwable? ->
            if (!isUiActive){
                return@callbackNotifier
            }
            updateGroupNotificationRedDot(data)
        }, true)
    }

    private fun showUpOrDown(textView: TextView, isDown: Boolean) {
        val drawable = if (isDown) {
            requireContext().resources.getDrawable(R.mipmap.im_more_down)
        } else {
            requireContext().resources.getDrawable(R.mipmap.im_more_up)
        }
        // setCompoundDrawables draws nothing without bounds. The drawable's minimum size is used.
        drawable!!.setBounds(0, 0, drawable!!.minimumWidth, drawable!!.minimumHeight)
        textView.setCompoundDrawables(null, null, drawable, null)
    }

    private fun updateGroupNotificationRedDot(hasNewMsg: Boolean) {
        if (hasNewMsg) {
            binding.imGroupNotificationRedDot.visibility = View.VISIBLE
        } else {
            binding.imGroupNotificationRedDot.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()

        // Paired with trackEventEnd in onPause, so the event covers the time the fragment is
        // resumed.
        StatManager.getInstance(requireContext().applicationContext).trackEventStart("EE-3")
    }

    override fun onPause() {
        super.onPause()

        StatManager.getInstance(requireContext().applicationContext).trackEventEnd("EE-3")
    }

    override fun onChildRefreshFinished(
        child: Fragments.RefreshableChild,
        success: Boolean,
        extra: Any?
    ) {
        // The child can report after the view is gone, so the binding is checked first.
        if (binding != null) {
            binding.refreshLayout.closeHeaderOrFooter()
        }
    }

    override fun onTriggerRefreshFromChild(child: Fragments.RefreshableChild, reason: Int) {

    }

}
