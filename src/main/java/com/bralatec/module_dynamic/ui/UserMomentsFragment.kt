/*
 * Lists one user's moments or liked moments page by page. initView resolves the user and child
 * type, builds the adapter and a click handler around them, and wires pull and scroll to
 * loadUserMoments with page 1 or page + 1. The userMomentsPage observer replaces or appends rows
 * and toggles an empty text. deletedMomentId removes the deleted moment's row. The handler reports
 * follows, likes and delete requests back through the Callback methods, and it is cancelled when
 * the view goes.
 */
package com.bralatec.module_dynamic.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.bralatec.lib_base.base.BaseFragment
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.dynamic.DynamicWrapperEntity
import com.bralatec.lib_base.bean.user.RelationUserEntity
import com.bralatec.lib_base.constant.PageArgsConstants
import com.bralatec.lib_common.utils.ToastUtil
import com.bralatec.module_dynamic.adapter.UserMomentsAdapter
import com.bralatec.module_dynamic.util.UserMomentsClickHandler
import com.bralatec.module_dynamic.vm.DynamicViewModel
import com.bralatec.module_publish.R
import com.bralatec.module_publish.databinding.FragmentMineMomentsBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * A user's moments (child type 1) or the moments they liked (2), a page at a time
 * (/dynamic/user-moments-or-likes-frag, as the user centre and the "my posts" page host it).
 * Taps go through UserMomentsClickHandler; one's own moment can be deleted after a confirmation.
 */
class UserMomentsFragment : BaseFragment<FragmentMineMomentsBinding, DynamicViewModel>(), UserMomentsClickHandler.Callback {

    private lateinit var userId: String
    private var pageType = 1
    private var page = 1
    lateinit var adapter: UserMomentsAdapter
        private set
    private lateinit var handler: UserMomentsClickHandler
    private lateinit var refresh: SmartRefreshLayout
    /**
     * The last deleted id that was toasted. LiveData hands its latest value to each new observer,
     * so without this a recreated view would toast the same deletion again.
     */
    private var shownDeletedId: String? = null

    override fun layoutId(): Int = R.layout.fragment_mine_moments

    override fun initView(savedInstanceState: Bundle?) {
        // Without a user id argument, the signed-in user's moments are shown.
        userId = arguments?.getString(PageArgsConstants.UserCenterConstants.KEY_USER_ID) ?: UserManager.getInstance().userIdString
        // With no arguments or no key, the child type falls back to 1, the user's own moments.
        pageType = arguments?.getInt(PageArgsConstants.UserCenterConstants.KEY_CHILD_TYPE, 1) ?: 1
        adapter = UserMomentsAdapter(pageType)
        handler = UserMomentsClickHandler(userId, viewModel, pageType, this)
        // Each child tap passes the row's item, its position and the tapped view's id to the
        // handler.
        adapter.setOnItemChildClickListener { a, view, position ->
            handler.handleItemClick(a, adapter.data[position], position, view.id, viewLifecycleOwner, requireContext(), childFragmentManager, true)
        }
        binding.root.findViewById<RecyclerView>(R.id.rv_dynamic).adapter = adapter
        refresh = binding.root.findViewById(R.id.refresh_layout)
        refresh.setOnRefreshListener { viewModel.loadUserMoments(userId, pageType, 1) }
        refresh.setOnLoadMoreListener { viewModel.loadUserMoments(userId, pageType, page + 1) }
    }

    override fun initViewObservable() {
        viewModel.userMomentsPage.observe(viewLifecycleOwner) { (loaded, list) ->
            page = loaded
            if (loaded == 1) adapter.setList(list) else adapter.addData(list)
            val empty = binding.root.findViewById<TextView>(R.id.tv_empty)
            empty.setText(if (pageType == 1) R.string.dynamic_empty_moments else R.string.dynamic_empty_likes)
            // The empty text shows only when the adapter holds no rows at all. For example, an
            // empty page 2 keeps the earlier rows and leaves the text hidden.
            empty.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
            refresh.finishRefresh()
            // A page with fewer than PAGE_SIZE rows marks the list as finished, so scrolling asks
            // for nothing more.
            refresh.finishLoadMore(0, true, list.size < DynamicViewModel.PAGE_SIZE)
        }
        viewModel.deletedMomentId.observe(viewLifecycleOwner) { id ->
            val index = adapter.data.indexOfFirst { it.moment?.idString == id }
            // Rows with a null moment never match; an id that isn't listed still leads to the
            // toast.
            if (index >= 0) adapter.removeAt(index)
            if (id != shownDeletedId) {
                shownDeletedId = id
                ToastUtil.getInstance().showToast(getString(R.string.dynamic_deleted))
            }
        }
        viewModel.failure.observe(viewLifecycleOwner) {
            refresh.finishRefresh(false)
            refresh.finishLoadMore(false)
            ToastUtil.getInstance().showToast(it.msg)
        }
    }

    override fun initData() {
        viewModel.loadUserMoments(userId, pageType, 1)
    }

    override fun onDestroyView() {
        // Cancelled before the view is torn down, since the handler's callbacks redraw this view's
        // adapter.
        handler.cancel()
        super.onDestroyView()
    }

    /**
     * Each of these callbacks only redraws the row at pos; the item itself isn't changed here.
     */
    override fun onUserFollowed(item: DynamicWrapperEntity, pos: Int, follow: RelationUserEntity?) = adapter.notifyItemChanged(pos)

    override fun onUserUnfollowed(item: DynamicWrapperEntity, pos: Int) = adapter.notifyItemChanged(pos)

    override fun onLikePosted(item: DynamicWrapperEntity, pos: Int) = adapter.notifyItemChanged(pos)

    override fun onUnlikePosted(item: DynamicWrapperEntity, pos: Int) = adapter.notifyItemChanged(pos)

    /**
     * Deletion waits for the user to confirm; the row goes once deletedMomentId answers.
     */
    override fun onDelPosted(item: DynamicWrapperEntity, pos: Int) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.dynamic_delete_confirm)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(R.string.dynamic_delete) { _, _ -> viewModel.deleteMoment(item.moment.idString, UserManager.getInstance().userId) }
            .show()
    }
}
