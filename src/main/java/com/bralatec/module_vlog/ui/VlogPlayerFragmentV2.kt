/*
 * Hosts a pager of vlog pages and a single VideoView that is moved into whichever page is
 * selected, so one video plays at a time. The list comes from the arguments through readVideoList,
 * which a subclass overrides for a different bundle type. The start position and the comment flags
 * come from the same bundle. Selecting a page calls play, which waits for that page's view holder
 * before moving the player in. Actions on a page need a logged-in user who is not a visitor, and
 * anyone else is offered login instead. The player pauses, resumes and is released with the
 * fragment's lifecycle.
 */
package com.bralatec.module_vlog.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.bralatec.lib_base.base.AppViewModelFactory
import com.bralatec.lib_base.base.LoginManager
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.media.VLogMediaInterface
import com.bralatec.lib_base.bean.share.SerializableShareData
import com.bralatec.lib_base.bean.share.ShareType
import com.bralatec.lib_base.data.pojo.TxVideoEntity
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_common.ui.comment.CommonCommentFragment
import com.bralatec.lib_common.utils.NumberUtil
import com.bralatec.lib_common.widget.PendantAvatarWrapperLayout
import com.bralatec.lib_player.controller.VideoListController
import com.bralatec.lib_player.player.VideoView
import com.bralatec.lib_player.ui.PlayerErrorView
import com.bralatec.lib_player.ui.PlayerPrepareView
import com.bralatec.lib_player.util.VideoViewUtil
import com.bralatec.module_video.R
import com.bralatec.module_vlog.vm.BaseVlogViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Vlogs full screen, one a page, swiped up and down; the page shown plays (one player moves from
 * page to page, looping the vlog). Each page has its poster (follow), summary, like, comments and
 * share; "vlog_show_comment" opens the comments of the first vlog, "vlog_open_keyboard" the input.
 */
open class VlogPlayerFragmentV2 : Fragment() {

    protected lateinit var viewModel: BaseVlogViewModel
    private lateinit var mPager: ViewPager2
    private lateinit var mComments: FrameLayout
    private var mVideoView: VideoView<*>? = null
    private val mAdapter = PageAdapter()
    /**
     * The position whose page holds the player. -1 means none yet, so the first selection always
     * plays.
     */
    private var mCurrent = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.vlog_fragment_player, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, AppViewModelFactory.getInstance()).get(BaseVlogViewModel::class.java)
        mPager = view.findViewById(R.id.vp2_vlog_player)
        mComments = view.findViewById(R.id.fl_vlog_comments)
        view.findViewById<View>(R.id.iv_vlog_player_back).setOnClickListener {
            // Back first closes an open comment panel, and only when the panel is hidden does it
            // finish the activity.
            if (mComments.visibility == View.VISIBLE) mComments.visibility = View.GONE else requireActivity().finish()
        }
        val args = requireArguments()
        mAdapter.setList(readVideoList(args))
        mAdapter.addChildClickViewIds(R.id.tv_vlog_player_follow, R.id.tv_vlog_player_like, R.id.tv_vlog_player_comment, R.id.tv_vlog_player_share)
        // Child clicks are routed by view id in onPageAction, which checks login first.
        mAdapter.setOnItemChildClickListener { _, v, position -> onPageAction(v.id, mAdapter.getItem(position)) }
        mPager.adapter = mAdapter
        mPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Deferred to a later main-thread message. If the page still has no view holder
                // then, play retries.
                mPager.post { play(position) }
            }
        })
        val videoView = VideoView<Any>(requireContext())
        val controller = VideoListController(requireContext())
        controller.addControlComponent(PlayerErrorView(requireContext()))
        // A single tap on the video toggles between play and pause.
        controller.setOnSingleTapUp { controller.togglePlay() }
        videoView.setVideoController(controller)
        videoView.setVideoModule("vlog")
        videoView.addOnStateChangeListener(object : VideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                // A finished vlog restarts at once, so each page loops.
                if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                    videoView.replay(true)
                }
            }
        })
        mVideoView = videoView
        // Clamped into the list's range, which is 0..0 for an empty list. Example: with 5 vlogs, a
        // position of 9 gives 4 and a negative one gives 0.
        val position = args.getInt("vlog_position", 0).coerceIn(0, (mAdapter.data.size - 1).coerceAtLeast(0))
        mPager.setCurrentItem(position, false)
        viewModel.likeChanged.observe(viewLifecycleOwner) { mAdapter.notifyDataSetChanged() }
        // Comments open for the vlog at the clamped start position, and only when the list is not
        // empty.
        if (args.getBoolean("vlog_show_comment", false) && mAdapter.data.isNotEmpty()) {
            showComments(mAdapter.getItem(position), args.getBoolean("vlog_open_keyboard", false))
        }
    }

    /** The vlogs handed in, as a Serializable list. */
    @Suppress("UNCHECKED_CAST")
    protected open fun readVideoList(args: Bundle): List<VLogMediaInterface> =
        (args.getSerializable("vlog_video_list") as? ArrayList<VLogMediaInterface>) ?: emptyList()

    private fun play(position: Int) {
        val videoView = mVideoView ?: return
        // Skips the page that already plays, a position outside the list, and a fragment that is
        // no longer added.
        if (!isAdded || position == mCurrent || position !in mAdapter.data.indices) {
            return
        }
        // ViewPager2's first child is its internal RecyclerView, and the holder exists only once
        // that page has been laid out.
        val holder = (mPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)
        if (holder == null) {
            // the page is not laid out yet: once it is
            mPager.postDelayed({ if (isAdded && mPager.currentItem == position) play(position) }, 50)
            return
        }
        // Set only after the holder is found, so a pending retry is not blocked by the position ==
        // mCurrent check.
        mCurrent = position
        val item = mAdapter.getItem(position)
        // The player stops the previous vlog and leaves its old page before it goes into the new
        // page's container. Index 0 places it beneath the container's other children.
        videoView.release()
        VideoViewUtil.removeViewFormParent(videoView)
        holder.itemView.findViewById<FrameLayout>(R.id.fl_vlog_player_container).addView(videoView, 0)
        videoView.setVideoInfo(TxVideoEntity(item.tencentFileId(), item.tencentPSign(), null, item.tencentToken()))
        videoView.start()
    }

    private fun onPageAction(id: Int, item: VLogMediaInterface) {
        // Visitors and logged-out users get the one-key login flow on the top activity, if that is
        // an AppCompatActivity. The action itself is dropped.
        if (UserManager.getInstance().isVisitor || !UserManager.getInstance().isUserLogged) {
            val top = ActivityUtils.getTopActivity()
            if (top is AppCompatActivity) {
                LoginManager.loadLoginManager().checkOneKeyAndLoginV2(top, true)
            }
            return
        }
        when (id) {
            R.id.tv_vlog_player_follow -> viewModel.followUser(item)
            R.id.tv_vlog_player_like -> viewModel.likeVlog(item)
            R.id.tv_vlog_player_comment -> showComments(item, false)
            R.id.tv_vlog_player_share -> {
                // The share dialog is built through the route. If the route does not give a
                // DialogFragment, nothing is shown.
                val dialog = RouteCenter.getPostcard("/share/share-dialog")
                    .withParcelable("key_share_serializable", SerializableShareData(ShareType.MOMENT, item.toShareObject()))
                    .navigation() as? DialogFragment ?: return
                dialog.show(childFragmentManager, dialog::class.simpleName)
            }
        }
    }

    private fun showComments(item: VLogMediaInterface, openInput: Boolean) {
        val comments = CommonCommentFragment.newInstance(item.id(), "MOMENT", false)
        // replace keeps a single comment fragment in the panel. commitNow creates the fragment's
        // view before performInput is called below.
        childFragmentManager.beginTransaction().replace(R.id.fl_vlog_comments, comments).commitNow()
        mComments.visibility = View.VISIBLE
        if (openInput) {
            comments.performInput()
        }
    }

    override fun onPause() {
        super.onPause()
        mVideoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        mVideoView?.resume(true)
    }

    override fun onDestroyView() {
        // Released and cleared together with the view, so a retry still pending afterwards finds
        // no player and returns.
        mVideoView?.release(true)
        mVideoView = null
        super.onDestroyView()
    }

    class PageAdapter : BaseQuickAdapter<VLogMediaInterface, BaseViewHolder>(R.layout.vlog_item_player_page) {
        override fun convert(holder: BaseViewHolder, item: VLogMediaInterface) {
            val user = item.videoUser()
            holder.getView<PendantAvatarWrapperLayout>(R.id.iv_vlog_player_avatar).displayAvatar(user?.avatar())
            // Missing statistics show as 0. Follow is hidden when the poster is already followed
            // or is the current user.
            holder.setText(R.id.tv_vlog_player_name, user?.name())
                .setText(R.id.tv_vlog_player_summary, item.videoSummary())
                .setText(R.id.tv_vlog_player_like, context.getString(R.string.video_like_count, NumberUtil.getFormatNum(item.statistic()?.likeCount ?: 0)))
                .setText(R.id.tv_vlog_player_comment, context.getString(R.string.video_comment_count, NumberUtil.getFormatNum(item.statistic()?.commentCount ?: 0)))
                .setText(R.id.tv_vlog_player_share, context.getString(R.string.video_share_count, NumberUtil.getFormatNum(item.statistic()?.shareCount ?: 0)))
                .setGone(R.id.tv_vlog_player_follow, item.isFollowUser() || user?.userId() == UserManager.getInstance().userIdString)
            holder.getView<View>(R.id.tv_vlog_player_like).isSelected = item.isLiked()
        }
    }
}
