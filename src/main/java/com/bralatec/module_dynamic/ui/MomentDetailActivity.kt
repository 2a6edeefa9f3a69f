/*
 * Shows one moment, found by the "dynamicId" extra, as a header above a paged comment list. The
 * reader can like, follow the author, say hi, share and comment. initData asks the view model for
 * the moment and the first comment page at once, and the observers bind what arrives, keeping the
 * loaded moment in entity and the last loaded page in page. Actions read entity and do nothing
 * until it is loaded. Changes to likes and comments go out as statistic events tagged with TAG,
 * and a follow goes out as a follow event.
 */
package com.bralatec.module_dynamic.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.bralatec.lib_base.base.BaseActivity
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.dynamic.CommonMomentWrapperEntity
import com.bralatec.lib_base.bean.dynamic.MomentCommentEntity
import com.bralatec.lib_base.bean.user.ImUserEntity
import com.bralatec.lib_base.bean.user.RelationUserEntity
import com.bralatec.lib_base.event.StatisticEventHelper
import com.bralatec.lib_base.event.UserFollowEventHelper
import com.bralatec.lib_base.event.business.CommonStatisticEvent
import com.bralatec.lib_base.net.NetCallback
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_base.util.TimeUtil
import com.bralatec.lib_common.im.CommonImHelper
import com.bralatec.lib_common.router.RouterUserCenter
import com.bralatec.lib_common.utils.NumberUtil
import com.bralatec.lib_common.utils.ToastUtil
import com.bralatec.lib_common.widget.DynamicLabelCreator
import com.bralatec.lib_common.widget.PendantAvatarWrapperLayout
import com.bralatec.module_dynamic.adapter.showMomentImages
import com.bralatec.module_dynamic.util.EVENT_LIKE
import com.bralatec.module_dynamic.vm.DynamicViewModel
import com.bralatec.module_publish.R
import com.bralatec.module_publish.databinding.DynamicActivityPhotoDetailBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A moment's page (/dynamic/moment/detail, "dynamicId"): the moment with its pictures, topics and
 * counts, then its comments, newest first. Like, follow the author, say hi, share and comment;
 * the feed rows showing the moment hear of each change.
 */
class MomentDetailActivity : BaseActivity<DynamicActivityPhotoDetailBinding, DynamicViewModel>() {

    /**
     * Empty when the extra is missing, and then sent as it is to every request.
     */
    private lateinit var momentId: String
    /**
     * The loaded moment, null until detail delivers; its counts and flags are changed in place
     * after a like, follow or comment.
     */
    private var entity: CommonMomentWrapperEntity? = null
    /**
     * The last comment page received; it moves only when a page arrives, so a failed load-more
     * asks for the same next page again.
     */
    private var page = 1
    private lateinit var head: View
    private lateinit var input: EditText
    val comments = CommentAdapter()

    override fun layoutId(): Int = R.layout.dynamic_activity_photo_detail

    override fun initView(savedInstanceState: Bundle?) {
        momentId = intent.getStringExtra("dynamicId") ?: ""
        binding.root.findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        val list = binding.root.findViewById<RecyclerView>(R.id.rv_comments)
        // Inflated against the list with attachToRoot false so it gets the list's layout params,
        // then handed to the adapter as a header above all comments.
        head = layoutInflater.inflate(R.layout.dynamic_photo_detail_head, list, false)
        comments.addHeaderView(head)
        // Asks for the page after the last one received; the answer comes back through
        // commentsPage.
        comments.loadMoreModule.setOnLoadMoreListener { viewModel.loadComments(momentId, page + 1) }
        list.adapter = comments
        input = binding.root.findViewById(R.id.et_comment)
        binding.root.findViewById<View>(R.id.tv_send).setOnClickListener { send() }
        head.findViewById<View>(R.id.iv_dynamic_like_icon).setOnClickListener { like() }
        head.findViewById<View>(R.id.tv_dynamic_like_num).setOnClickListener { like() }
        head.findViewById<View>(R.id.iv_dynamic_share_icon).setOnClickListener { share() }
        head.findViewById<View>(R.id.tv_dynamic_share_num).setOnClickListener { share() }
        head.findViewById<View>(R.id.iv_dynamic_comment_icon).setOnClickListener { input.requestFocus() }
        head.findViewById<View>(R.id.iv_dynamic_series_follow).setOnClickListener { follow() }
        head.findViewById<View>(R.id.iv_dynamic_series_hi).setOnClickListener { sayHi() }
        head.findViewById<View>(R.id.iv_user_series_avatar).setOnClickListener {
            RouterUserCenter.navigateUserCenterScreen(null, entity?.moment?.user?.id ?: 0, null)
        }
    }

    override fun initViewObservable() {
        viewModel.detail.observe(this) {
            entity = it
            bindHead(it)
        }
        viewModel.commentsPage.observe(this) { (loaded, list) ->
            page = loaded
            // Page 1 replaces the list, so a reload starts fresh, and later pages append; a page
            // shorter than the view model's PAGE_SIZE means no more comments.
            if (loaded == 1) comments.setList(list) else comments.addData(list)
            if (list.size < DynamicViewModel.PAGE_SIZE) comments.loadMoreModule.loadMoreEnd() else comments.loadMoreModule.loadMoreComplete()
        }
        viewModel.commentPosted.observe(this) {
            input.setText("")
            // The new comment goes first among the comments, below the header, keeping the
            // newest-first order.
            comments.addData(0, it)
            // Without statistics the comment still shows, but no count changes and no event is
            // posted.
            val statistic = entity?.moment?.momentStatistic ?: return@observe
            statistic.commentCount++
            bindCounts()
            post(CommonStatisticEvent("MOMENT", momentId, EVENT_COMMENT, TAG).apply { commentCount = statistic.commentCount })
        }
        viewModel.failure.observe(this) {
            ToastUtil.getInstance().showToast(it.msg)
            // A failure during load-more marks that load failed so it can be tried again; other
            // failures only show the toast.
            if (comments.loadMoreModule.isLoading) comments.loadMoreModule.loadMoreFail()
        }
    }

    override fun initData() {
        // Both requests run at once, so comments may arrive before the header is bound.
        viewModel.loadDetail(momentId)
        viewModel.loadComments(momentId, 1)
    }

    private fun bindHead(item: CommonMomentWrapperEntity) {
        val moment = item.moment ?: return
        head.findViewById<PendantAvatarWrapperLayout>(R.id.iv_user_series_avatar).displayAvatar(moment.user?.avatar)
        head.findViewById<TextView>(R.id.tv_user_name).text = moment.user?.name
        head.findViewById<TextView>(R.id.tv_dynamic_time).text = TimeUtil.getTimeSpanByNow(item.createTime)
        DynamicLabelCreator(this, moment.mediaType?.name ?: "", head.findViewById(R.id.fbl_dynamic_tag), moment.labels,
            head.findViewById(R.id.tv_summary), moment.summary ?: "").create()
        // Without media the cover alone is shown; with neither, the picture strip is hidden.
        showMomentImages(head.findViewById(R.id.ll_dynamic_images), moment.media?.map { it.uri } ?: listOfNotNull(moment.cover))
        val place = moment.location?.name
        head.findViewById<View>(R.id.location_container).visibility = if (place.isNullOrEmpty()) View.GONE else View.VISIBLE
        head.findViewById<TextView>(R.id.location_text).text = place
        bindCounts()
    }

    /**
     * Reads entity rather than a parameter, so the detail observer must store entity before
     * calling bindHead.
     */
    private fun bindCounts() {
        val moment = entity?.moment ?: return
        val statistic = moment.momentStatistic
        head.findViewById<TextView>(R.id.tv_dynamic_share_num).text = NumberUtil.getFormatNum(statistic?.shareCount ?: 0)
        head.findViewById<TextView>(R.id.tv_dynamic_comment_num).text = NumberUtil.getFormatNum(statistic?.commentCount ?: 0)
        head.findViewById<TextView>(R.id.tv_dynamic_like_num).text = NumberUtil.getFormatNum(statistic?.likeCount ?: 0)
        head.findViewById<ImageView>(R.id.iv_dynamic_like_icon)
            .setImageResource(if (moment.like) R.drawable.common_svg_like_success else R.drawable.common_svg_like)
        // Ownership is checked by the author's id as a string; the follow icon shows only for
        // others not yet followed, and hi only for others already followed.
        val mine = UserManager.getInstance().isMe(moment.user?.id?.toString())
        head.findViewById<View>(R.id.iv_dynamic_series_follow).visibility = if (mine || moment.follow) View.GONE else View.VISIBLE
        head.findViewById<View>(R.id.iv_dynamic_series_hi).visibility = if (!mine && moment.follow) View.VISIBLE else View.GONE
    }

    private fun send() {
        // Trimmed, so input of only whitespace counts as empty; the field is cleared only when
        // commentPosted reports success.
        val content = input.text.toString().trim()
        if (content.isEmpty()) {
            ToastUtil.getInstance().showToast(getString(R.string.dynamic_comment_empty))
            return
        }
        viewModel.comment(momentId, content)
    }

    private fun like() {
        val moment = entity?.moment ?: return
        // Requests the opposite of the shown state; the server's answer, not the request, decides
        // the new state.
        viewModel.markLikeOrUnLike(!moment.like, momentId, "MOMENT", object : NetCallback<Boolean>() {
            override fun onSuccess(data: Boolean) {
                val statistic = moment.momentStatistic
                // The count moves only when the state really changes: not liked with 5 likes and
                // an answer of true gives liked with 6, while an answer equal to the old state
                // leaves both as they were.
                if (moment.like != data) {
                    moment.like = data
                    statistic?.let { it.likeCount += if (data) 1 else -1 }
                }
                bindCounts()
                post(CommonStatisticEvent("MOMENT", momentId, EVENT_LIKE, TAG).apply {
                    like = data
                    // Null when the moment has no statistics.
                    likeCount = statistic?.likeCount
                })
            }

            override fun onErr(error: BusinessErrorException) {
                ToastUtil.getInstance().showToast(error.msg)
            }
        })
    }

    private fun follow() {
        val moment = entity?.moment ?: return
        val user = moment.user ?: return
        viewModel.followUser(user.id, object : NetCallback<RelationUserEntity>() {
            override fun onSuccess(data: RelationUserEntity?) {
                // Both the moment and its user are marked followed; the rebind then hides the
                // follow icon and shows hi.
                moment.follow = true
                user.setFollow(true)
                bindCounts()
                UserFollowEventHelper.postUserFollowEvent(user.id.toString(), user.rongYunId, true, TAG)
            }

            override fun onErr(error: BusinessErrorException) {
                ToastUtil.getInstance().showToast(error.msg)
            }
        })
    }

    private fun sayHi() {
        val user = entity?.moment?.user ?: return
        // A missing avatar, name or chat id becomes an empty string, and the contact is marked
        // followed.
        CommonImHelper.startSingleChat(ImUserEntity().apply {
            setFollow(true)
            avatar = user.avatar ?: ""
            name = user.name ?: ""
            rongYunId = user.rongYunId ?: ""
            id = user.id.toString()
        })
    }

    private fun share() {
        val item = entity ?: return
        val args = Bundle()
        // The whole wrapper goes to the share dialog; if the route yields no dialog, nothing is
        // shown.
        args.putSerializable("key_share_raw_obj", item)
        (RouteCenter.navigate("/share/share-dialog", args) as DialogFragment?)?.show(supportFragmentManager, "ShareDialogFragment")
    }

    private fun post(event: CommonStatisticEvent) {
        // Every event this page posts is stamped with TAG as its source page.
        event.fromPage = TAG
        StatisticEventHelper.postStatisticEvent(event)
    }

    /** The comments: who, what, when. */
    class CommentAdapter : BaseQuickAdapter<MomentCommentEntity, BaseViewHolder>(R.layout.dynamic_item_comment), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: MomentCommentEntity) {
            holder.getView<PendantAvatarWrapperLayout>(R.id.iv_comment_avatar).displayAvatar(item.user?.avatar)
            holder.setText(R.id.tv_comment_name, item.user?.name)
                .setText(R.id.tv_comment_content, item.content)
                .setText(R.id.tv_comment_time, TimeUtil.getTimeSpanByNow(item.createTime))
        }
    }

    companion object {
        const val TAG = "MomentDetailActivity"

        /** A comment was added, as the statistic event's trigger. */
        const val EVENT_COMMENT = 259
    }
}
