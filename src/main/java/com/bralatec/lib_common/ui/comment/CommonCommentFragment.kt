/*
 * The arguments name the subject and its id. The first lazy load fetches page 0, and the load-more
 * module then asks for each next page until one comes back shorter than PAGE_SIZE. A posted
 * comment goes to the top and a deleted one is removed. After every load, post or delete,
 * countChanged compares the list size with the last size reported and passes the difference to the
 * callback. The long-press menu offers delete only on the user's own comments and never offers
 * translate.
 */
package com.bralatec.lib_common.ui.comment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bralatec.lib_base.base.BaseFragment
import com.bralatec.lib_base.base.BaseViewModel
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.comment.CommentEntity
import com.bralatec.lib_base.net.error.ErrorHandler
import com.bralatec.lib_base.net.error.ExceptionHandel
import com.bralatec.lib_base.util.TimeUtil
import com.bralatec.lib_common.R
import com.bralatec.lib_common.databinding.CommonFragmentCommentBinding
import com.bralatec.lib_common.ui.input.InputDialog
import com.bralatec.lib_common.widget.PendantAvatarWrapperLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rxjava.rxlife.RxLife

/**
 * The comments of one snippet, film, course or moment, newest first, page by page; the user writes
 * one from the input bar and long-presses their own to copy or delete it. The host hears how the
 * count changed.
 */
class CommonCommentFragment : BaseFragment<CommonFragmentCommentBinding, BaseViewModel>() {

    private var subjectId: String? = null
    private var subject: String = ""
    private var inDialog = false
    /**
     * Set by the first successful load so lazyData does not fetch again.
     */
    private var loaded = false
    /**
     * Zero-based index of the last page received. It advances only when a page arrives, so a
     * failed load-more retries the same page.
     */
    private var page = 0
    /**
     * The list size last reported to the callback. Deltas are measured from it, so a first load of
     * 20 comments reports +20.
     */
    private var reportedCount = 0
    private var commentSuccessCallback: ((Int) -> Unit)? = null
    private val adapter = CommentAdapter()

    override fun layoutId(): Int = R.layout.common_fragment_comment

    override fun initParam() {
        subjectId = arguments?.getString(KEY_SUBJECT_ID)
        subject = arguments?.getString(KEY_SUBJECT) ?: ""
        inDialog = arguments?.getBoolean(KEY_IN_DIALOG) ?: false
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvComment.layoutManager = LinearLayoutManager(requireContext())
        binding.rvComment.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener { load(false) }
        adapter.setOnItemLongClickListener { _, view, position ->
            showActions(view, adapter.getItem(position))
            true
        }
        binding.tvCommentInput.setOnClickListener { performInput() }
    }

    override fun lazyData() {
        if (!loaded) {
            load(true)
        }
    }

    fun setCommentSuccessCallback(callback: (Int) -> Unit) {
        commentSuccessCallback = callback
    }

    fun isLoaded(): Boolean = loaded

    /** The comments of another subject take the place of these. */
    fun refreshData(subjectId: String?, subject: String) {
        this.subjectId = subjectId
        this.subject = subject
        // While the UI is active the new subject loads at once; otherwise clearing loaded defers
        // the load to the next lazyData. reportedCount is kept, so going from 20 comments to a
        // subject with 5 reports -15.
        if (isUiActive) {
            load(true)
        } else {
            loaded = false
        }
    }

    /** Opens the input to write a comment. */
    fun performInput() {
        // Showing a child dialog needs the fragment attached; when it is not attached the call
        // does nothing.
        if (!isAdded) {
            return
        }
        val dialog = InputDialog.newInstance(null, 0)
        // Only the text is posted; the mentioned ids are ignored.
        dialog.setOnTextSubmitCallbackWithAt { text, _ -> post(text) }
        dialog.show(childFragmentManager, InputDialog::class.java.simpleName)
    }

    private fun load(refresh: Boolean) {
        // Without a subject id nothing is requested and the load-more state stays as it was.
        val id = subjectId ?: return
        // Example: after pages 0 and 1, load(false) asks for page 2, while load(true) always asks
        // for page 0 and replaces the whole list.
        val nextPage = if (refresh) 0 else page + 1
        viewModel.model.getComments(subject, id, nextPage, PAGE_SIZE)
            .to(RxLife.toMain(viewLifecycleOwner))
            .subscribe({ list ->
                loaded = true
                page = nextPage
                if (refresh) adapter.setList(list) else adapter.addData(list)
                // A page shorter than PAGE_SIZE ends load-more. A last page of exactly 20 costs
                // one more request, and its shorter reply ends it.
                if (list.size < PAGE_SIZE) adapter.loadMoreModule.loadMoreEnd(true) else adapter.loadMoreModule.loadMoreComplete()
                countChanged()
            }, { e ->
                adapter.loadMoreModule.loadMoreFail()
                ErrorHandler.showErrorMessage(ExceptionHandel.handleException(e))
            })
    }

    private fun post(text: String) {
        val id = subjectId ?: return
        viewModel.model.addComment(subject, id, text)
            .to(RxLife.toMain(viewLifecycleOwner))
            .subscribe({ comment ->
                adapter.addData(0, comment)
                binding.rvComment.scrollToPosition(0)
                countChanged()
            }, { e -> ErrorHandler.showErrorMessage(ExceptionHandel.handleException(e)) })
    }

    private fun delete(comment: CommentEntity) {
        // The comment is removed only after the server confirms; on failure it stays in the list.
        viewModel.model.deleteComment(comment.id)
            .to(RxLife.toMain(viewLifecycleOwner))
            .subscribe({
                adapter.remove(comment)
                countChanged()
            }, { e -> ErrorHandler.showErrorMessage(ExceptionHandel.handleException(e)) })
    }

    private fun countChanged() {
        // Example: with 20 shown, posting one gives 21 and a delta of +1; deleting one then gives
        // -1. The empty view shows whenever the list holds no comment.
        val count = adapter.data.size
        binding.tvCommentEmpty.visibility = if (count == 0) View.VISIBLE else View.GONE
        if (count != reportedCount) {
            val delta = count - reportedCount
            reportedCount = count
            commentSuccessCallback?.invoke(delta)
        }
    }

    private fun showActions(anchor: View, comment: CommentEntity) {
        // A comment is the user's own when its author id equals the signed-in user's id string. A
        // comment without an author or author id never counts as own, so it offers copy only.
        val mine = comment.user?.id != null && comment.user.id == UserManager.getInstance().userIdString
        val dialog = CommentActionsDialog(requireContext(), mine, false).setClickedView<CommentActionsDialog>(anchor)
        // Translate has no branch here because it is never shown. Every tap dismisses the bubble.
        dialog.setClickListener { v ->
            when (v.id) {
                R.id.tv_comment_pop_copy -> {
                    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("comment", comment.content))
                }
                R.id.ll_comment_pop_delete -> delete(comment)
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The time text is computed relative to now when the row binds, and it changes only when the
     * row binds again.
     */
    class CommentAdapter(private val contentColor: Int = Color.WHITE) : BaseQuickAdapter<CommentEntity, BaseViewHolder>(R.layout.common_item_comment), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: CommentEntity) {
            holder.getView<PendantAvatarWrapperLayout>(R.id.iv_comment_avatar).displayAvatar(item.user?.avatar)
            holder.setText(R.id.tv_comment_name, item.user?.name)
                .setText(R.id.tv_comment_content, item.content)
                .setTextColor(R.id.tv_comment_content, contentColor)
                .setText(R.id.tv_comment_time, TimeUtil.getTimeSpanByNow(item.createTime))
        }
    }

    companion object {
        private const val KEY_SUBJECT_ID = "_subject_id_"
        private const val KEY_SUBJECT = "_subject_"
        private const val KEY_IN_DIALOG = "_in_dialog_"
        /**
         * Serves both as the requested page size and as the end-of-list test in load.
         */
        private const val PAGE_SIZE = 20

        @JvmStatic
        fun newInstance(subjectId: String?, subject: String, inDialog: Boolean): CommonCommentFragment {
            return CommonCommentFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_SUBJECT_ID, subjectId)
                    putString(KEY_SUBJECT, subject)
                    putBoolean(KEY_IN_DIALOG, inDialog)
                }
            }
        }
    }
}
