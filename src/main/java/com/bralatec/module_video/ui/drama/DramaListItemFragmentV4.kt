/*
 * Shows one category's list of short drama clips mixed with course advertisements and plays the
 * video of whichever card is fully on screen, using one shared VideoView that is moved from card
 * to card. When the category list comes back empty, a second recommendation list takes its place,
 * and a header holds a horizontal collection whose expanded state lives in the companion object,
 * so every instance in the same host activity shares it. Data reaches the adapters through view
 * model observers (drama pages, recommendations, subtitle lines, rolling comments, the liked-lines
 * collection) and through app-wide events, which patch item fields in place and redraw matching
 * rows. Playback runs from autoPlayVideo, a prepare-view tap, or the first-item post into
 * startPlay or startPlayCourse, followed by loadVideoLines and requestVideoRollingComments.
 * mCurPos marks the card holding the player and is -1 when none does; releaseVideoView and the
 * idle player state reset it.
 */
package com.bralatec.module_video.ui.drama

import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.util.LruCache
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.core.LoadService
import com.bralatec.lib_base.base.BaseFragment
import com.bralatec.lib_base.base.LoginManager
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.comment.CommentEntity
import com.bralatec.lib_base.bean.common.FilmOrSnippetEntity
import com.bralatec.lib_base.bean.dynamic.DynamicCollectEntity
import com.bralatec.lib_base.bean.media.CommonVideoEntity
import com.bralatec.lib_base.bean.media.DramaWithAdvertiseEntity
import com.bralatec.lib_base.bean.media.MediaKeyWordEntity
import com.bralatec.lib_base.bean.share.SerializableShareData
import com.bralatec.lib_base.bean.share.ShareType
import com.bralatec.lib_base.bean.study.SimpleAdvertiseCourseEntity
import com.bralatec.lib_base.bean.user.ImUserEntity
import com.bralatec.lib_base.common.assistant.AssistantViewHostContainer
import com.bralatec.lib_base.data.pojo.TxVideoEntity
import com.bralatec.lib_base.data.pojo.VideoLinesEntity
import com.bralatec.lib_base.data.pojo.toTxVideo
import com.bralatec.lib_base.event.CommonEventHelper
import com.bralatec.lib_base.event.LinesLikeEventHelper
import com.bralatec.lib_base.event.OnFollowCallback
import com.bralatec.lib_base.event.StatisticEventHelper
import com.bralatec.lib_base.event.UserFollowEventHelper
import com.bralatec.lib_base.event.business.CourseFavEvent
import com.bralatec.lib_base.event.entity.CourseCartEventObj
import com.bralatec.lib_base.event.entity.WalletChangedEventObj
import com.bralatec.lib_base.logger.LogUtils
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_base.util.FixedNetworkUtils
import com.bralatec.lib_base.util.KeyboardUtils
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_common.common.WordMarkHelper
import com.bralatec.lib_common.im.CommonImHelper
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.lib_common.router.RouterUserCenter
import com.bralatec.lib_common.router.RouterVideo
import com.bralatec.lib_common.share.dialog.ShareDialogFragment
import com.bralatec.lib_common.stat.mgr.StatManager
import com.bralatec.lib_common.ui.comment.RollingMessageRvHelper2
import com.bralatec.lib_common.utils.EnglishWordVoiceHelper
import com.bralatec.lib_common.utils.LoadSirHelper
import com.bralatec.lib_common.utils.ScreenUtils
import com.bralatec.lib_common.widget.BlinkTextView
import com.bralatec.lib_player.controller.BaseVideoController
import com.bralatec.lib_player.controller.VideoListController
import com.bralatec.lib_player.player.TxPlayer
import com.bralatec.lib_player.player.TxPlayerFactory
import com.bralatec.lib_player.player.VideoView
import com.bralatec.lib_player.ui.PlayerCompleteViewV2
import com.bralatec.lib_player.ui.PlayerErrorView
import com.bralatec.lib_player.ui.PlayerPrepareView
import com.bralatec.lib_player.ui.PlayerVodControlView
import com.bralatec.lib_player.util.VideoViewUtil
import com.bralatec.module_video.R
import com.bralatec.module_video.adapter.DramaItemWithAdAdapterV2
import com.bralatec.module_video.adapter.ItemDramaCollectionAdapter
import com.bralatec.module_video.databinding.VideoFragmentDramaSeriesItemV4Binding
import com.bralatec.module_video.databinding.VideoLayoutItemCollectDramaBinding
import com.bralatec.module_video.ui.collection.VideoCollectionActivity
import com.bralatec.module_video.ui.helper.CourseItemBottomLayoutHelper
import com.bralatec.module_video.ui.helper.DramaHeaderExpandHelper
import com.bralatec.module_video.ui.helper.DramaOrFilmChild
import com.bralatec.module_video.ui.helper.DramaOrFilmParentContainer
import com.bralatec.module_video.ui.helper.VideoItemBottomLayoutHelper
import com.bralatec.module_video.vm.DramaItemWithAdListViewModel

import java.util.ArrayList

/**
 * The view model comes from the parent fragment's store, so this child, its parent and any sibling
 * that does the same share one DramaItemWithAdListViewModel. Every view model call passes
 * categoryId so the data of sibling categories stays apart. The parent must be a
 * DramaParentFragment wherever the code below hard-casts parentFragment; otherwise those casts
 * throw ClassCastException.
 */
class DramaListItemFragmentV4 : BaseFragment<VideoFragmentDramaSeriesItemV4Binding, DramaItemWithAdListViewModel>(), FragmentUtils.OnBackClickListener, AssistantViewHostContainer, DramaOrFilmChild {

    companion object {
        private const val TAG ="DramaListItemFragmentV3"
        /**
         * Argument keys written by newInstance and read back in initParam.
         */
        private const val KEY_ID = "_id_"
        private const val KEY_NAME = "_name_"

        /**
         * A null id or name is stored as null in the bundle, and initParam turns it into an empty
         * string.
         */
        fun newInstance(cateId: String?= "",cateName: String?= ""): DramaListItemFragmentV4 {
            val frag = DramaListItemFragmentV4()
            val bundle = Bundle()
            bundle.putString(KEY_ID,cateId)
            bundle.putString(KEY_NAME,cateName)
            frag.arguments = bundle
            return frag
        }

        /**
         * This is a companion field, so it is process-wide: one expanded or collapsed state is
         * shared by every instance of this fragment, and a toggle in one category is seen by the
         * others.
         */
        private var collectionIsExpanded = false
        /**
         * Stays false until the first collection result decides the default expanded state
         * (expanded only if the collection is non-empty). onCreate clears it when the host
         * activity changes, so each new host derives the default again.
         */
        private var collectionIsExpandedStateLoaded = false
        /**
         * Hash of the activity that created the most recent instance, or -1 before any instance
         * exists; onCreate compares against it to detect a new host.
         */
        private var hostHash = -1

        private const val HIDE_COLLECTION_WHEN_EMPTY = false
        private const val TEST_ALL = false
    }

    /**
     * Key for the view model's cached list, its observers and subtitle requests, and the id this
     * child reports to its parent container.
     */
    private var categoryId: String = ""
    private var categoryName: String = ""

    /**
     * Loading, error and content states for the recommendation list; it is injected on
     * binding.recyclerView, not on the main list.
     */
    private var mLoadService: LoadService<Any>? = null

    /**
     * Single player instance shared by both lists; startPlay and startPlayCourse move it into the
     * chosen card, and the idle state or onDestroyView detaches it.
     */
    internal var mVideoView: VideoView<TxPlayer>? = null
    private var mController: VideoListController? = null
    private var mErrorView: PlayerErrorView? = null
    private var mCompleteView: PlayerCompleteViewV2? = null
    private var mVodControlView: PlayerVodControlView? = null

    /**
     * Caches rolling comments by the key from retrieveItemId, so returning to an item reuses its
     * comments without another request.
     */
    private val mRollingMessageHelper = RollingMessageRvHelper2()
    private var mRollingCommentContainer: ViewGroup? = null
    /**
     * Position that was passed to startPlay for the card now hosting the player, or -1 when no
     * card holds it. startPlay sets it only after starting, and releaseVideoView and the idle
     * state reset it to -1.
     */
    private var mCurPos = -1
    /**
     * Set to mCurPos only when the player goes idle. A value of -1 lets the drama observer
     * auto-start the first item and lets the recommendation observer decide whether to show an
     * error page; refresh and the empty-result branches put it back to -1.
     */
    private var mLastPos = -1
    /**
     * Main category list; onDestroyView sets it to null, and initView builds a new one for the
     * next view.
     */
    private var mAdapter: DramaItemWithAdAdapterV2? = null

    /**
     * Shown in place of the main list when the category returns no items; it shares every click
     * handler with mAdapter.
     */
    private var mRecommendAdapter: DramaItemWithAdAdapterV2? = null

    /**
     * Item last chosen for playback. Play tracking, subtitle matching and the rolling-comment
     * observer all read it, and releaseVideoView does not clear it.
     */
    private var mCurrentPlayingItem: DramaWithAdvertiseEntity? = null

    /**
     * Handle of the running rolling-comment animation; stopRollingMessage sets it to null, and
     * isRollingMessagePaused treats null as not paused.
     */
    private var mCurrentRolling: RollingMessageRvHelper2.ItemRolling? = null
    /**
     * Remembered so that requestVideoRollingComments can remove a listener still waiting for the
     * player before it starts a new request.
     */
    private var mOnStateChangeListenerForComments: VideoView.OnStateChangeListener? = null

    /**
     * Item that was playing when onPause paused the comments. autoPlayVideo compares against it on
     * resume so it can continue the same comments instead of reloading them.
     */
    private var mPauseItem: DramaWithAdvertiseEntity? = null
    /**
     * Subtitle lines by video id. initData creates it with room for 10 entries, and until then the
     * null-safe calls skip both caching and lookup.
     */
    private var mCacheViewLines: LruCache<String, List<VideoLinesEntity>>? = null

    private val mCollectionAdapter by lazy { ItemDramaCollectionAdapter() }
    private lateinit var mCollectViewBinding: VideoLayoutItemCollectDramaBinding
    /**
     * Resolved from the header binding on first use by updateExpandViewStatus and cleared in
     * onDestroyView, so a recreated view resolves it from its own binding.
     */
    private var mHeaderExpandLayout: DramaHeaderExpandHelper.ExpandLayout? = null

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Detects a new host activity by hash. If the activity differs, the shared expanded state must
     * be derived again from the next collection result; a second instance in the same activity
     * keeps the state the first one set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentActivityHash = requireActivity().hashCode()
        if (fragmentActivityHash != hostHash) {
            hostHash = fragmentActivityHash
            collectionIsExpandedStateLoaded = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        (parentFragment as? DramaOrFilmParentContainer)?.registerChild(this, false)
        return view
    }

    /**
     * Returning the parent's store makes the view model scope follow the parent fragment. With no
     * parent fragment this returns null, and what the base class then does is up to BaseFragment.
     */
    override fun getModelStore(): ViewModelStore? {
        return parentFragment?.viewModelStore
    }

    override fun layoutId(): Int{
        return R.layout.video_fragment_drama_series_item_v4
    }

    override fun initParam() {
        // Missing arguments become empty strings, so categoryId is never null when it is used as a
        // key.
        categoryId = arguments?.getString(KEY_ID)?:""
        categoryName = arguments?.getString(KEY_NAME)?:""
    }

    /**
     * Order matters: the cached list fills the adapter first, the header is added next, the
     * adapters and listeners are wired after that, and initVideoView runs last so the controller
     * components exist before any autoplay.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mAdapter = DramaItemWithAdAdapterV2()
        //先填充缓存的数据
        binding.apply {
            rvVideoDramaSeriesItem.layoutManager = LinearLayoutManager(requireContext())
            rvVideoDramaSeriesItem.adapter = mAdapter
            // saveDramaData in onDestroyView stores the adapter's list under categoryId. A
            // recreated view therefore shows the earlier items at once, and the network result
            // later replaces or extends them.
            val items = viewModel.getDramaCacheData(categoryId)
            items?.let {
                mAdapter?.data?.addAll(it)
            }
            val data = mAdapter?.data
            // Only a non-empty cache switches the visibilities; otherwise the layout's own
            // defaults stay until the drama observer decides.
            if (!data.isNullOrEmpty()) {
                rvVideoDramaSeriesItem.visibility = View.VISIBLE
                searchSnippetRecommendParent.visibility = View.GONE
            }
        }
        // Must come after mAdapter exists, because initCollectLayout adds the collection header to
        // it.
        initCollectLayout()
        mLoadService = LoadSirHelper.inject(binding.recyclerView)
        mRecommendAdapter = DramaItemWithAdAdapterV2()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mRecommendAdapter
        // Pull-to-refresh is the only gesture on the refresh layout; paging goes through the
        // adapter's load-more module instead of the layout's load-more.
        binding.refreshSlideLayout.setRefreshLayout(binding.refreshDrama)
        binding.refreshDrama.setOnRefreshListener {
            refresh()
        }
        binding.refreshDrama.setEnableLoadMore(false)
        binding.refreshDrama.setEnableRefresh(true)

        // When the card that holds the player scrolls off, the player is released unless it is in
        // full screen. getChildAt(0) finds it because startPlay inserts the VideoView at index 0
        // of the card.
        binding.rvVideoDramaSeriesItem.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                val mCardView = view.findViewById<CardView>(R.id.cv_video_drama_series)
                if (mCardView != null) {
                    val player = mCardView.getChildAt(0)
                    if (player != null && player == mVideoView) {
                        if (!mVideoView!!.isFullScreen()) {
                            releaseVideoView()
                        }
                    }
                }
            }
        })
        // Same release rule for the recommendation list, so the shared player never stays inside a
        // card that has left the screen.
        binding.recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                val mCardView = view.findViewById<CardView>(R.id.cv_video_drama_series)
                if (null != mCardView) {
                    val player = mCardView.getChildAt(0)
                    if (null != player) {
                        if (player == mVideoView) {
                            if (!mVideoView!!.isFullScreen()) {
                                releaseVideoView()
                            }
                        }
                    }
                }
            }
        })
        // Autoplay runs only when scrolling settles, and only while isUiActive(true) and isResumed
        // both hold, so a fling does not start every card it passes.
        binding.rvVideoDramaSeriesItem.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (isUiActive(true) && isResumed) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        autoPlayVideo(recyclerView)
                    }
                }
            }

            // Any scroll turns off auto-play-next on the completion view. A downward scroll (dy >
            // 0) made while KeyboardUtils reports a touch asks the parent to open full screen;
            // scrolls without a touch do not.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isUiActive(true) && isResumed) {
                    mCompleteView?.setAutoPlayNext(false)
                    if (dy > 0 && KeyboardUtils.isInTouchStatus()) {
                        (parentFragment as DramaParentFragment).openFullscreen()
                    }
                }
            }
        })
        // Settled scrolling in the recommendation list runs the same autoplay search over its own
        // children.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (isUiActive(true) && isResumed) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        autoPlayVideo(recyclerView)
                    }
                }
            }

            // Unlike the main list, there is no touch check here: any downward scroll of the
            // recommendation list, programmatic or not, asks the parent for full screen.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isUiActive(true) && isResumed) {
                    mCompleteView?.setAutoPlayNext(false)
                    if (dy > 0) {
                        (parentFragment as DramaParentFragment).openFullscreen()
                    }
                }
            }
        })

        // One handler serves both adapters and dispatches on the clicked view id. Most branches
        // open a route by item type: advertisement items lead to course pages, and the others lead
        // to the drama or its user.
        val itemChildClickListener = OnItemChildClickListener { adapter, view, position ->
            if (!isUiActive()) {
                return@OnItemChildClickListener
            }
            // A negative position means the row is no longer bound, so the click is dropped before
            // getItem is called.
            if (position < 0) {
                return@OnItemChildClickListener
            }
            // position indexes the adapter's data; the cast assumes both adapters hold only
            // DramaWithAdvertiseEntity.
            val item = adapter.getItem(position) as DramaWithAdvertiseEntity
            val id = view.id
            // A tap on the prepare view starts this item by hand, but only while resumed.
            // Advertisements hide the subtitle switch because they have no subtitle request;
            // videos also request their lines.
            if (id == R.id.prepare_view || id == R.id.view_video_prepare_start_play_hint) {
                if (!isResumed) {
                    return@OnItemChildClickListener
                }
                mCurrentPlayingItem = item
                // startPlay and mCurPos work with the position passed to getViewByPosition, so the
                // data position is converted with getViewPositionCompat first.
                val pos = (adapter as DramaItemWithAdAdapterV2).getViewPositionCompat(position)
                if (item.isAdvertisement) {
                    startPlayCourse(pos, item.advertisement!!,item)
                    requestVideoRollingComments(pos, item)
                    mVodControlView?.showLinesSwitchButton(false)
                } else {
                    startPlay(pos, item.video!!,item)
                    loadVideoLines(item.video?.id?:"")
                    requestVideoRollingComments(pos, item)
                }
            } else if (id == R.id.tv_video_drama_name || id == R.id.iv_video_drama_series_avatar) {
                if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                    return@OnItemChildClickListener
                }

                // Login gate used by most branches: a visitor or an account that is not logged in
                // gets the login flow on the top activity (only if that is an AppCompatActivity),
                // and the click goes no further.
                var needLogin = false
                if (UserManager.getInstance().isVisitor || !UserManager.getInstance()
                        .isUserLogged
                ) {
                    needLogin = true
                }
                if (needLogin) {
                    val activity = ActivityUtils.getTopActivity()
                    if (activity is AppCompatActivity) {
                        LoginManager.loadLoginManager()
                            .checkOneKeyAndLoginV2(activity, true)
                    }
                    return@OnItemChildClickListener
                }

                if (!item.isAdvertisement) {
                    RouterUserCenter.navigateUserCenterScreen(item.drama?.user?.id, -1L, null)
                } else {
                    //跳转老师主页
                    item.advertisement?.let {
                        it.teachers?.let {teachers ->
                            if (teachers.size > 0 && teachers[0] != null) {
                                val bundle = Bundle()
                                bundle.putString("arg_id",teachers[0].id)
                                RouteCenter.navigate("/study/teacher-home",bundle)
                            }
                        }
                    }
                }
            } else if (id == R.id.iv_video_drama_series_hi) {
                if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                    return@OnItemChildClickListener
                }

                var needLogin = false
                if (UserManager.getInstance().isVisitor || !UserManager.getInstance().isUserLogged) {
                    needLogin = true
                }
                if (needLogin) {
                    val activity = ActivityUtils.getTopActivity()
                    if (activity is AppCompatActivity) {
                        LoginManager.loadLoginManager()
                            .checkOneKeyAndLoginV2(activity, true)
                    }
                    return@OnItemChildClickListener
                }

                // The chat partner is built from the drama's author; a null avatar, name or IM id
                // becomes an empty string, while drama and user must be present.
                if (!item.isAdvertisement) {
                    //打招呼
                    val user = ImUserEntity()
                    user.setFollow(item.drama!!.getFollow())
                    user.avatar = item.drama!!.user.avatar ?: ""
                    user.name = item.drama!!.user.name ?: ""
                    user.setRongYunId(item.drama!!.user.imId ?: "")
                    user.id = item.drama!!.user.id
                    CommonImHelper.startSingleChat(user)
                } else {
                    item.advertisement!!.let {
                        RouterStudy.navigateCourseDetailPage(it.id,3,true)
                    }
                }
            } else if (id == R.id.iv_video_drama_series_follow) {
                if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                    return@OnItemChildClickListener
                }

                var needLogin = false
                if (UserManager.getInstance().isVisitor || !UserManager.getInstance().isUserLogged) {
                    needLogin = true
                }
                if (needLogin) {
                    val activity = ActivityUtils.getTopActivity()
                    if (activity is AppCompatActivity) {
                        LoginManager.loadLoginManager()
                            .checkOneKeyAndLoginV2(activity, true)
                    }
                    return@OnItemChildClickListener
                }

                if (!UserManager.getInstance().isVisitor && UserManager.getInstance().isUserLogged) {
                    if (!item.isAdvertisement) {
                        viewModel.followUser(item.drama?.user?.id?.toLong())
                    } else {
                        item.advertisement!!.let {
                            RouterStudy.navigateCourseDetailPage(it.id,3,true)
                        }
                    }
                } else {
                    val activity = ActivityUtils.getTopActivity()
                    if (activity is AppCompatActivity) {
                        LoginManager.loadLoginManager()
                            .checkOneKeyAndLoginV2(activity, true)
                    }
                }

            } else if (id == R.id.ll_video_drama_share) {
                if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                    return@OnItemChildClickListener
                }

                var needLogin = false
                if (UserManager.getInstance().isVisitor || !UserManager.getInstance().isUserLogged) {
                    needLogin = true
                }
                if (needLogin) {
                    val activity = ActivityUtils.getTopActivity()
                    if (activity is AppCompatActivity) {
                        LoginManager.loadLoginManager()
                            .checkOneKeyAndLoginV2(activity, true)
                    }
                    return@OnItemChildClickListener
                }

                var isLogin = false
                if (!UserManager.getInstance().isVisitor && UserManager.getInstance().isUserLogged) {
                    isLogin = true
                } else {
                    val activity = ActivityUtils.getTopActivity()
                    if (activity is AppCompatActivity) {
                        LoginManager.loadLoginManager()
                            .checkOneKeyAndLoginV2(activity, true)
                    }
                }

                if (!isLogin) {
                    return@OnItemChildClickListener
                }

                if (!item.isAdvertisement) {
                    val shareData = SerializableShareData(
                        ShareType.SNIPPET,
                        item.drama
                    )
                    val shareDialog = RouteCenter.getPostcard("/share/share-dialog")
                        .withParcelable(
                            "key_share_serializable",
                            shareData
                        )
                        .navigation() as DialogFragment
                    shareDialog.show(childFragmentManager, shareDialog::class.simpleName)
                } else {
                    //课程分享
                    val bundle = Bundle()
                    bundle.putSerializable(
                        "key_share_raw_obj",
                        item.advertisement
                    )
                    val shareDialog = RouteCenter.navigate("/share/share-dialog", bundle) as ShareDialogFragment
                    shareDialog.show(childFragmentManager, shareDialog::class.simpleName)
                }

            } else if (id == R.id.tv_summary) {
                if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                    return@OnItemChildClickListener
                }

                //进入短视频-视频详情
                if (!item.isAdvertisement) {
                    RouterVideo.navigateDramaDetailScreen(item.drama!!.id)
                } else {
                    item.advertisement!!.let {
                        RouterStudy.navigateCourseDetailPage(it.id,3,true)
                    }
                }
            } else if (id == R.id.ll_video_drama_comment) {
                if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                    return@OnItemChildClickListener
                }

                var needLogin = false
                if (UserManager.getInstance().isVisitor || !UserManager.getInstance().isUserLogged) {
                    needLogin = true
                }
                if (needLogin) {
                    val activity = ActivityUtils.getTopActivity()
                    if (activity is AppCompatActivity) {
                        LoginManager.loadLoginManager()
                            .checkOneKeyAndLoginV2(activity, true)
                    }
                    return@OnItemChildClickListener
                }

                if (!item.isAdvertisement) {
                    //进入短视频-视频详情
                    RouterVideo.navigateDramaDetailScreen(
                        item.drama!!.id,
                        3
                    )
                } else {
                    //跳转课程详情页
                    item.advertisement!!.let {
                        RouterStudy.navigateCourseDetailPage(it.id,3,true)
                    }
                }
            } else if (id == R.id.llCollect || id == R.id.ll_video_drama_like) {
                if (AntiShakeHelper.newInstance().checkIfTooFast(null, 1000)) {
                    return@OnItemChildClickListener
                }

                var needLogin = false
                if (UserManager.getInstance().isVisitor || !UserManager.getInstance().isUserLogged) {
                    needLogin = true
                }
                if (needLogin) {
                    val activity = ActivityUtils.getTopActivity()
                    if (activity is AppCompatActivity) {
                        LoginManager.loadLoginManager()
                            .checkOneKeyAndLoginV2(activity, true)
                    }
                    return@OnItemChildClickListener
                }
                LogUtils.e(TAG, "item.subject=" + item.subject)
                //视频点赞
                if (!item.isAdvertisement) {
                    LogUtils.e(TAG, "非课程广告，likeVideo 接口调用")
                    // starVideoDrama gets the data position, not the converted view position used
                    // for playback.
                    viewModel.starVideoDrama(
                        item.drama!!,
                        position
                    )
                } else {
                    //课程操作
                    //添加心愿单，从心愿单删除
                    LogUtils.e(TAG, "课程广告，addOrRemoveCourseToCart 接口调用")
                    item.advertisement!!.let {
                        // A bought course is refused first. An open course may not be added, but
                        // one already in the cart passes: isOpen true with isInCourseCart true
                        // reaches addOrRemoveCourseToCart, so it can still be removed.
                        if (it.isApply) { //报过名的课就不能再添加心愿单了
                            ToastUtil.showCenter("您已购买该课程")
                            return@OnItemChildClickListener
                        }

                        //公开课不能加入心愿单
                        if (it.isOpen && !it.isInCourseCart) {
                            ToastUtil.showCenter("公开课不能添加心愿单")
                            return@OnItemChildClickListener
                        }

                        viewModel.addOrRemoveCourseToCart(it,position)
                    }

                }

            }
        }
        mAdapter!!.setOnItemChildClickListener(itemChildClickListener)
        mRecommendAdapter!!.setOnItemChildClickListener(itemChildClickListener)
        // A tap on the row body needs no login and opens the course page or the drama detail,
        // guarded by the default anti-shake check.
        val itemClickListener = object : OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (!isUiActive()) {
                    return
                }
                if (position < 0) {
                    return
                }
                val item = adapter.getItem(position) as DramaWithAdvertiseEntity
                if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                    return
                }

                if (item.isAdvertisement) {
                    //进入课程详情
                    item.advertisement!!.let {
                        RouterStudy.navigateCourseDetailPage(it.id,3,true)
                    }
                } else {
                    //进入短视频-视频详情
                    RouterVideo.navigateDramaDetailScreen(item.drama!!.id)
                }
            }
        }
        mAdapter!!.setOnItemClickListener(itemClickListener)
        mRecommendAdapter!!.setOnItemClickListener(itemClickListener)

        val bottomItemClickListener = object : VideoItemBottomLayoutHelper.OnItemClickListener{
            // The tab argument is not read; the step comes from the entity's currentTab. Values 0,
            // 1 and 2 pass through unchanged, and anything else becomes 0, so a currentTab of 5
            // opens the detail screen at step 0.
            override fun onItemClick(tab: Int, entity: FilmOrSnippetEntity) {
                val step = when (entity.currentTab) {
                    0 -> {
                        0
                    }
                    1 -> {
                        1
                    }
                    2 -> {
                        2
                    }
                    else -> {
                        0
                    }
                }
                RouterVideo.navigateDramaDetailScreen(entity.id,2,step)
            }

            // Plays the keyword's pronunciation with the "US" argument; both callbacks are empty,
            // so nothing here reacts to start or finish.
            override fun onPlayVoice(word: MediaKeyWordEntity) {
                EnglishWordVoiceHelper.playVoice(word.name,"US",object : EnglishWordVoiceHelper.VoiceCallback{
                    override fun onPlayStart() {
                    }

                    override fun onPlayFinish() {
                    }
                },null)
            }
        }
        mAdapter!!.setOnBottomItemClickListener(bottomItemClickListener)
        mRecommendAdapter!!.setOnBottomItemClickListener(bottomItemClickListener)


        // Load-more does not fire on a page that does not fill the screen. When it does fire it
        // asks for the next page without the refresh flag, so the observer appends the result.
        mAdapter!!.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        mAdapter!!.loadMoreModule.setOnLoadMoreListener {
            viewModel.getSnippetList(categoryId)
        }
        initVideoView()
    }

    /**
     * Sends the shared expanded state to the parent with this fragment as the source;
     * dispatchVideoCollectionVisibilityChanged below ignores calls whose source is this fragment.
     */
    private fun notifyExpandViewStatusChanged() {
        val expand = collectionIsExpanded
        (parentFragment as? DramaOrFilmParentContainer)?.notifyVideoCollectionVisibilityChanged(
            expand,
            this
        )
    }

    /**
     * The expand layout is resolved once per view. With updateStatus false, the shared
     * collectionIsExpanded is left untouched. With it true, the helper's result must not be null.
     */
    private fun updateExpandViewStatus(
        viewBinding: VideoLayoutItemCollectDramaBinding?,
        toExpand: Boolean? = null,
        doAnimation: Boolean = false,
        updateStatus: Boolean = true
    ) {
        if (viewBinding == null) {
            return
        }

        if (mHeaderExpandLayout == null) {
            mHeaderExpandLayout = DramaHeaderExpandHelper.getExpandLayout(viewBinding)
        }

        // The collapse button passes null for toExpand and relies on the state returned here.
        val expand = DramaHeaderExpandHelper.updateExpandViewStatus(
            mHeaderExpandLayout,
            toExpand,
            doAnimation
        )
        if (updateStatus) {
            // Writes the companion field, so the new state is visible to every instance of this
            // fragment.
            collectionIsExpanded = expand!!
        }
    }

    /**
     * The header is inflated with the main list as parent for its layout params but is not
     * attached to it; addHeaderView places it in the adapter.
     */
    private fun initCollectLayout() {
        mCollectViewBinding = DataBindingUtil.inflate<VideoLayoutItemCollectDramaBinding>(
            LayoutInflater.from(context),
            R.layout.video_layout_item_collect_drama,
            binding.rvVideoDramaSeriesItem,
            false
        )
        mAdapter!!.addHeaderView(mCollectViewBinding.root)

        initDramaCollectionView()

        // A toggle animates the change, stores the new shared state through
        // updateExpandViewStatus, and only then tells the parent, so the parent is told the state
        // after the change.
        mCollectViewBinding.layoutActionExpandOrCollapse.setOnClickListener {
            if (!AntiShakeHelper.newInstance().checkIfTooFast()) {
                updateExpandViewStatus(mCollectViewBinding, null, true)
                notifyExpandViewStatusChanged()
            }
        }

        // Opens the collection screen with the argument 1, behind the default anti-shake check.
        mCollectViewBinding.tvCollectMore.setOnClickListener {
            if (!AntiShakeHelper.newInstance().checkIfTooFast()) {
                startActivity(
                    context?.let {
                        VideoCollectionActivity.getLaunchIntent(
                            it,
                            1
                        )
                    }
                )
            }
        }

        mCollectViewBinding.rvCollectDrama.layoutManager = LinearLayoutManager(
            mCollectViewBinding.rvCollectDrama.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        mCollectViewBinding.rvCollectDrama.adapter = mCollectionAdapter
        mCollectViewBinding.rvCollectDrama.setupHorizontalWithSameDirectionParent()

        // Opens the snippet behind a collection entry; the entry's document and snippet must both
        // be present, because the !! throws otherwise.
        mCollectionAdapter.setOnItemClickListener { adapter, view, position ->
            if (!AntiShakeHelper.newInstance().checkIfTooFast()) {
                val item = mCollectionAdapter.getItem(position)
                RouterVideo.navigateDramaDetailScreen(item.document?.snippet!!.id)
            }
        }
    }

    private fun initDramaCollectionView() {
        // Applies whatever shared state already exists, without animation, so a new view matches
        // its siblings; the container stays hidden until collection data arrives.
        updateExpandViewStatus(mCollectViewBinding, collectionIsExpanded, false)

        mCollectViewBinding.layoutContainer.visibility = View.GONE
    }

    /**
     * Replaces the collection's items. The first result in a host activity sets the default state
     * (expanded only when non-empty); after that, the user's toggles stand. For example, a first
     * result of 0 items collapses the header and marks the state loaded, and a later result of 3
     * items leaves it collapsed.
     */
    private fun updateDramaCollectionData(dramas: List<DynamicCollectEntity>) {
        mCollectionAdapter.data.clear()
        mCollectionAdapter.data.addAll(dramas)
        mCollectionAdapter.notifyDataSetChanged()

        if (!collectionIsExpandedStateLoaded) {
            collectionIsExpanded = !dramas.isEmpty()
            updateExpandViewStatus(mCollectViewBinding, collectionIsExpanded, false)
            collectionIsExpandedStateLoaded = true
        }

        // The container becomes visible either way; an empty result swaps the list for the empty
        // layout instead of hiding the header.
        if (dramas.isEmpty()) {
            mCollectViewBinding.layoutContainer.visibility = View.VISIBLE
            mCollectViewBinding.llEmptyLayout.visibility = View.VISIBLE
            mCollectViewBinding.rvCollectDrama.visibility = View.GONE
        } else {
            mCollectViewBinding.layoutContainer.visibility = View.VISIBLE
            mCollectViewBinding.llEmptyLayout.visibility = View.GONE
            mCollectViewBinding.rvCollectDrama.visibility = View.VISIBLE
        }
    }

    /**
     * A refresh asks for the first page with the refresh flag, resets mLastPos so the observer
     * starts the first new item, and reloads the liked-lines collection. It does nothing when
     * binding is missing or the UI is not active.
     */
    private fun refresh() {
        if (binding != null && isUiActive) {
            viewModel.getSnippetList(categoryId, true)
            mLastPos = -1
            getLikeLinesVideo()
        }
    }

    private fun getLikeLinesVideo() {
        // Requests the liked-lines collection for this category with fixed arguments; its result
        // arrives in the userLikeLinesVideoSuccess observer.
        viewModel.getLikeLinesVideo(categoryId, "SNIPPET", 0, 6)
    }

    override fun initData() {
        super.initData()
        // The cache exists only from here on; subtitle results that arrive earlier are not stored.
        mCacheViewLines = LruCache(10)
    }

    /**
     * Walks the visible children in layout order and picks the first whose card is fully visible:
     * a 600 px card with a local rect of top 0 and bottom 600 qualifies, while one cut to top 120
     * does not. The position comes from the child's Int tag, and children without one are skipped.
     */
    private fun autoPlayVideo(view: RecyclerView?, forceReuseCurrent: Boolean = false) {
        if (view == null) {
            return
        }
        if (!isUiActive(true)) {
            return
        }
        // Returns when the list has no adapter; otherwise the adapter must be
        // DramaItemWithAdAdapterV2, which both lists use.
        val adapter = (if (view.adapter == null) return else view.adapter) as DramaItemWithAdAdapterV2
        val count = view.childCount
        val rect = Rect()
        for (i in 0 until count) {
            val childViewTmp = view.getChildAt(i) ?: continue
            val positionTmp = (childViewTmp.tag as? Int) ?: continue
            val position = positionTmp
            // The data position is checked against the data size below, so a header row, whose
            // position falls outside the data, starts nothing; the loop still stops at the first
            // fully visible card.
            val pos = adapter.getDataPositionCompat(position)
            val host = adapter.getViewByPosition(position, R.id.cv_video_drama_series) ?: continue
            host.getLocalVisibleRect(rect)
            val height = host.height

            if ((rect.top == 0 && rect.bottom == height)) {
                if (pos < adapter.data.size) {
                    val item = adapter.getItemCompat(position)
                    // When the already-current item is chosen again at a new position, its open
                    // play tracking is closed first, since startPlay will restart it there.
                    if (mCurrentPlayingItem != null) {
                        if (mCurrentPlayingItem == item && mCurPos != position) {
                            trackPlayerEnd()
                        }
                    }
                    // Recorded before starting. startPlay returns early when position equals
                    // mCurPos, so picking the card that already plays leaves playback running
                    // while tracking and comments are refreshed.
                    mCurrentPlayingItem = item

                    if (item.isAdvertisement) {
                        startPlayCourse(position, item.advertisement!!,item)
                        //resume from fragment pause, check resume
                        if (forceReuseCurrent && isRollingMessagePaused && mPauseItem == item) {
                            resumeRollingMessage()
                        } else {
                            requestVideoRollingComments(position, item)
                        }

                        mVodControlView?.showLinesSwitchButton(false)
                    } else {
                        startPlay(position, item.video!!,item)
                        // The video path checks the same resume condition, but it returns right
                        // after resuming so no new comment request is made.
                        loadVideoLines(item.video!!.id?:"")
                        //resume from fragment pause, check resume
                        if (forceReuseCurrent && isRollingMessagePaused && mPauseItem == item) {
                            resumeRollingMessage()
                            return
                        }
                        requestVideoRollingComments(position, item)
                    }
                }
                // Only one card is chosen per pass, even when the chosen row falls outside the
                // data range.
                break
            }
        }
    }

    /**
     * Every observer below is bound to viewLifecycleOwner, so it is removed with the view and
     * registered again by the next view.
     */
    override fun initViewObservable() {
        // 课程点赞数据变化
        LiveEventBus
            .get(CourseFavEvent.KEY_CHANGE_FAV_COURSE, CourseFavEvent::class.java)
            .observe(viewLifecycleOwner) {
                // A course like change updates only the main list, and only its first matching
                // COURSE row, then stops.
                mAdapter?.apply {
                    for ((index, item) in this.data.withIndex()) {
                        if (item.subject == "COURSE" && null != it.courseEntity
                            && it.courseEntity.id == item.getAdvertisement()?.id ) {
                            val courseStatistic = item.getAdvertisement()?.courseStatistic
                            // 更新点赞数据
                            courseStatistic?.likeCount = it.courseEntity.courseStatistic.likeCount
                            item.getAdvertisement()?.isLike = it.courseEntity.isLike
                            mAdapter!!.notifyItemChangedCompat(index, 0)
                            break
                        }
                    }
                }
            }

        UserFollowEventHelper.observeUserFollowEvent(viewLifecycleOwner,object : OnFollowCallback{
            override fun onFollow(userId: Long, isFollow: Boolean) {
                // Every non-advertisement row by the followed user is updated and redrawn, in both
                // lists; user ids are compared as strings, and each such row must hold a drama.
                mAdapter?.data?.forEachIndexed { index, item ->
                    if (!item.isAdvertisement){
                        if (item.drama!!.user.id == userId.toString()){
                            item.drama!!.follow = isFollow
                            item.drama!!.user?.isFollowedByMe = isFollow
                            mAdapter!!.notifyItemChangedCompat(index, 0)
                        }
                    }
                }

                mRecommendAdapter?.data?.forEachIndexed { index, item ->
                    if (!item.isAdvertisement){
                        if (item.drama!!.user.id == userId.toString()){
                            item.drama!!.follow = isFollow
                            item.drama!!.user?.isFollowedByMe = isFollow
                            mRecommendAdapter!!.notifyItemChangedCompat(index, 0)
                        }
                    }
                }
            }
        })

        StatisticEventHelper.observeStatisticEvent(viewLifecycleOwner, {
            // In the main list an advertisement row must have its advertisement, because of the
            // !!; the recommendation loop below checks for null instead.
            mAdapter?.data?.forEachIndexed { index, item ->
                if (item.isAdvertisement) {
                    if (it.isMatchTargetEntity(item.advertisement!!)) {
                        it.copyEventToEntity(item.advertisement)
                        mAdapter?.notifyItemChangedCompat(index, 0)
                    }
                } else {
                    if (it.isMatchTargetEntity(item.drama)) {
                        it.copyEventToEntity(item.drama)
                        mAdapter?.notifyItemChangedCompat(index, 0)
                    }
                }
            }

            mRecommendAdapter?.data?.forEachIndexed { index, item ->
                if (!item.isAdvertisement) {
                    if (it.isMatchTargetEntity(item.drama)) {
                        it.copyEventToEntity(item.drama)
                        mRecommendAdapter?.notifyItemChangedCompat(index, 0)
                    }
                } else {
                    val advertisement = item.advertisement
                    if (advertisement != null && it.isMatchTargetEntity(advertisement)) {
                        it.copyEventToEntity(advertisement)
                        mRecommendAdapter?.notifyItemChangedCompat(index, 0)
                    }
                }
            }
        } )
        // A success result shows the main list, ends the load-more spinner, and then replaces the
        // rows on refresh or appends them on a later page. Only the refresh branch ends the
        // pull-to-refresh animation.
        viewModel.observeDramaData(categoryId,viewLifecycleOwner){
            if (it.isSuccess) {
                binding.rvVideoDramaSeriesItem.visibility = View.VISIBLE
                binding.searchSnippetRecommendParent.visibility = View.GONE
                val list = it.data as MutableList<DramaWithAdvertiseEntity>
                mAdapter!!.loadMoreModule.loadMoreComplete()

                if (it.isRefresh) {
                    mAdapter!!.setList(list)
                    binding.refreshDrama.finishRefresh()
                } else {
                    mAdapter!!.addData(list)
                }

                // While mLastPos is -1, a non-empty result starts its first item 500 ms later.
                // startPlay finds the card through getViewByPosition, which needs the row to be
                // laid out, and the post runs after the list change.
                if (mLastPos == -1 && list.isNotEmpty()) {
                    // 显示首个
                    binding.refreshDrama.postDelayed({
                        if (!isUiActive) {
                            return@postDelayed
                        } else {
                            mCurrentPlayingItem = list[0]
                            // The first item's data index 0 is converted to the position that
                            // startPlay and mCurPos use.
                            val index = mAdapter!!.getViewPositionCompat(0)
                            if (!mCurrentPlayingItem!!.isAdvertisement) {
                                startPlay(index, list[0].video!!,list[0])
                                loadVideoLines(list[0].video!!.id ?: "")
                                requestVideoRollingComments(index, list[0])
                            } else {
                                startPlayCourse(index, list[0].advertisement!!,list[0])
                                requestVideoRollingComments(index, list[0])
                                mVodControlView?.showLinesSwitchButton(false)
                            }
                        }
                    }, 500)
                } else {
                    // With an empty adapter, an online device switches to the recommendation list
                    // and requests it. Offline, the main list stays visible and LoadSir shows a
                    // retry that refreshes only when the network is back.
                    val count = mAdapter!!.data.size
                    if (count <= 0) {
                        if (FixedNetworkUtils.isNetworkAvailable()) {
                            binding.rvVideoDramaSeriesItem.visibility = View.GONE
                            binding.searchSnippetRecommendParent.visibility = View.VISIBLE
                            //数据为空，显示集合推荐数据
                            viewModel.getRecommendedSnippet(categoryId, true)
                            LoadSirHelper.showLoading(mLoadService,R.color.white)
                            mLastPos = -1
                        } else {
                            binding.rvVideoDramaSeriesItem.visibility = View.VISIBLE
                            binding.searchSnippetRecommendParent.visibility = View.GONE
                            LoadSirHelper.showError(
                                mLoadService,
                                "网络竟然崩溃了\n别紧张，试试刷新页面"
                            ,"重试") {
                                if (FixedNetworkUtils.isNetworkAvailable()) {
                                    binding.refreshDrama.autoRefresh()
                                } else {
                                    com.bralatec.lib_common.utils.ToastUtil.getInstance().showToast("网络不给力，请检查网络链接")
                                }
                            }
                        }

                    }

                }
            } else {
                // A failure also ends both spinners. With no rows at all, an online device falls
                // back to recommendations; offline, it gets the touch-sensitive empty view from
                // setEmptyView.
                mAdapter!!.loadMoreModule.loadMoreComplete()
                binding.refreshDrama.finishRefresh()
                val count = mAdapter!!.data.size
                if (count <= 0) {
                    binding.rvVideoDramaSeriesItem.visibility = View.GONE
                    binding.searchSnippetRecommendParent.visibility = View.VISIBLE
                    if (FixedNetworkUtils.isNetworkAvailable()) {
                        binding.rvVideoDramaSeriesItem.visibility = View.GONE
                        binding.searchSnippetRecommendParent.visibility = View.VISIBLE
                        viewModel.getRecommendedSnippet(categoryId, true)
                        LoadSirHelper.showLoading(mLoadService,R.color.white)
                        mLastPos = -1
                    } else {
                        binding.rvVideoDramaSeriesItem.visibility = View.VISIBLE
                        binding.searchSnippetRecommendParent.visibility = View.GONE
                        setEmptyView()
                    }
                }
            }
        }
        //观察推荐数据接口
        viewModel.observeRecommendedDramaData(categoryId,viewLifecycleOwner){
            LogUtils.e(TAG, "推荐数据监听到了-->")
            if (it.isSuccess) {
                LoadSirHelper.showContent(mLoadService)
                LogUtils.e(TAG, "推荐数据监听到了-->成功获取了")
                binding.rvVideoDramaSeriesItem.visibility = View.GONE
                binding.searchSnippetRecommendParent.visibility = View.VISIBLE
                val list = (it.data as MutableList<DramaWithAdvertiseEntity>?) ?: mutableListOf()
                if (null == list || list.isEmpty()) {
                    LogUtils.e(TAG, "空的集合数据")
                    mRecommendAdapter!!.loadMoreModule.loadMoreEnd(true)
                } else {
                    mRecommendAdapter!!.loadMoreModule.loadMoreComplete()
                }
                if (it.isRefresh) {
                    LogUtils.e(TAG, "mRecommendAdapter 集合数据setList data.size=" + list!!.size)
                    mRecommendAdapter!!.setList(list)
                } else {
                    LogUtils.e(TAG, "mRecommendAdapter 集合数据 addData")
                    mRecommendAdapter!!.addData(list!!)
                }
                mRecommendAdapter!!.notifyDataSetChanged()
                // An error page appears only when the whole recommendation adapter is empty. For
                // example, a refresh that returns 0 items runs loadMoreEnd, setList(empty), finds
                // a count of 0, and shows the empty-data page online or the network page offline.
                if (mLastPos != -1 || list!!.isEmpty()) {
                    val count = mRecommendAdapter!!.data.size
                    if (count <= 0) {
                        LogUtils.e(TAG, "推荐数据监听到了-->没有数据")
                        if (FixedNetworkUtils.isNetworkAvailable()) {
                            LoadSirHelper.showError(
                                mLoadService,
                                resources.getString(R.string.common_data_empty)
                                ,"重试", R.mipmap.common_layout_empty) {
                                if (FixedNetworkUtils.isNetworkAvailable()) {
                                    binding.refreshDrama.autoRefresh()
                                } else {
                                    com.bralatec.lib_common.utils.ToastUtil.getInstance().showToast("网络不给力，请检查网络链接")
                                }
                            }
                            mLastPos = -1
                        } else {
                            LoadSirHelper.showError(
                                mLoadService,
                                "网络竟然崩溃了\n别紧张，试试刷新页面"
                                ,"重试") {
                                if (FixedNetworkUtils.isNetworkAvailable()) {
                                    binding.refreshDrama.autoRefresh()
                                } else {
                                    com.bralatec.lib_common.utils.ToastUtil.getInstance().showToast("网络不给力，请检查网络链接")
                                }
                            }
                        }
                    }
                }
            } else {
                //获取数据失败，需要显示页面为空
                mRecommendAdapter!!.loadMoreModule.loadMoreComplete()
                LogUtils.e(TAG, "推荐数据监听到了-->获取数据失败，底部也应该显示个空白的")
                //获取数据报错，显示空白界面
                val count = mRecommendAdapter!!.data.size
                // A failed request shows the empty-data page only when nothing is listed yet; rows
                // already shown stay as they are.
                if (count <= 0) {
                    LoadSirHelper.showError(
                        mLoadService,
                        resources.getString(R.string.common_data_empty)
                        ,"重试", R.mipmap.common_layout_empty) {
                        if (FixedNetworkUtils.isNetworkAvailable()) {
                            binding.refreshDrama.autoRefresh()
                        } else {
                            com.bralatec.lib_common.utils.ToastUtil.getInstance().showToast("网络不给力，请检查网络链接")
                        }
                    }
                    mLastPos = -1
                }
            }
        }
        // Every result is cached by video id even when another item is now playing, so a later
        // loadVideoLines call for that id needs no request. The lines reach the player only when
        // the current item's video id matches.
        viewModel.observerVideoLines(categoryId,viewLifecycleOwner){
            val videoId = it.first as String
            LogUtils.e(TAG, "observerVideoLinesWithIDAndCategoryId 视频字幕更新")
            val lines = it.second as List<VideoLinesEntity>
            mCacheViewLines?.put(videoId, lines)
            //1.判断是否是当前播放的视频
            if (mCurrentPlayingItem != null) {
                val playingVideoId = mCurrentPlayingItem?.video?.id
                if (playingVideoId != null && playingVideoId == videoId) {
                    // 是当前播放的
                    mVideoView?.setVideoLines(lines)
                    // The subtitle switch is shown only when at least one line arrived.
                    mVodControlView?.showLinesSwitchButton(lines.isNotEmpty())
                }
            }
        }

        //监听钱包变化
        CommonEventHelper.observeWalletChanged(viewLifecycleOwner, { event ->
            if (event.eventObject.action == 104) {
                //支付成功， 加入心愿单的全都移除
                //已学习
                if (null != event.eventObject) {
                    // Only OrderPaymentExtraArgs carry course ids; any other extra yields null,
                    // which both calls below ignore.
                    val courseIds = when (val extraArgs = event.eventObject.extraArgs) {
                        is WalletChangedEventObj.OrderPaymentExtraArgs -> {
                            extraArgs.courseIds
                        }
                        else -> {
                            null
                        }
                    }

                    // Paid courses are taken out of the cart first and then marked as applied, so
                    // the like and collect branch later refuses them as already bought.
                    observableCourseCartChanged(courseIds, false)
                    observableCourseApply(courseIds)
                }
            }
        }, true)
        //监听心愿单变化
        CommonEventHelper.observeCourseCartChanged(
            viewLifecycleOwner,
            {
                // The event object must be a CourseCartEventObj; an event whose courseAdded is
                // null changes nothing.
                val ids = (it.eventObject as CourseCartEventObj).changedCourseIds
                val isAddCart = (it.eventObject as CourseCartEventObj).courseAdded
                if (isAddCart != null) {
                    observableCourseCartChanged(ids, isAddCart)
                }
            }, false, false, false, true
        )
        //监听课程点赞变化
        CourseItemBottomLayoutHelper.observeItemChange(viewLifecycleOwner, { itemChanged ->
            mAdapter?.data?.forEachIndexed { index, item ->
                if (item.advertisement === itemChanged) {
                    // Matching uses ===, so only rows holding the very instance that the helper
                    // changed are redrawn, in both lists.
                    mAdapter?.notifyItemChangedCompat(index, 0)
                }
            }
            mRecommendAdapter!!.data.forEachIndexed { index, item ->
                if (item.advertisement === itemChanged) {
                    mRecommendAdapter?.notifyItemChangedCompat(index, 0)
                }
            }
        })

        // 监听视频点赞变化
        VideoItemBottomLayoutHelper.observeItemChange(viewLifecycleOwner, { itemChanged ->
            mAdapter?.data?.forEachIndexed { index, item ->
                if (item.drama === itemChanged) {
                    mAdapter?.notifyItemChangedCompat(index, 0)
                }
            }
            mRecommendAdapter!!.data.forEachIndexed { index, item ->
                if (item.drama === itemChanged) {
                    mRecommendAdapter?.notifyItemChangedCompat(index, 0)
                }
            }
        })

        //监听单词本
        WordMarkHelper.observeWordBookChangeEvent(viewLifecycleOwner,{
            // Any word-book change reloads the first page and the liked-lines collection.
            refresh()
        })

        LinesLikeEventHelper.observeLineLikeEvent(viewLifecycleOwner, false, {
            //点赞了几句话，就刷新列表
            // 更新人气精选集合,监听精选后台数据
            if (it.subject == "SNIPPET") {
                // For SNIPPET events the collection is reloaded, and each row whose drama id
                // equals the event's subjectId has its liked subtitle status set to 0 and its
                // lines cleared, then is redrawn so it loads them again.
                getLikeLinesVideo()
                //清空缓存视频字幕，重新查询
                mAdapter?.let { adapter ->
                    adapter.data.forEachIndexed { index, dramaWithAdvertiseEntity ->
                        //刷新列表，那个缓存的字幕就要重新查询
                        if(null != dramaWithAdvertiseEntity.drama) {
                            when(dramaWithAdvertiseEntity.drama!!.id) {
                                it.subjectId -> {
                                    dramaWithAdvertiseEntity.drama!!.likeSubtitleLoadStatus = 0
                                    dramaWithAdvertiseEntity.drama!!.likeSubtitleLines = null
                                    mAdapter?.notifyItemChangedCompat(index, 0)
                                }
                            }
                        }
                    }
                }
                mRecommendAdapter!!.let { adapter ->
                    adapter.data.forEachIndexed { index, dramaWithAdvertiseEntity ->
                        //刷新列表，那个缓存的字幕就要重新查询
                        if(null != dramaWithAdvertiseEntity.drama) {
                            when(dramaWithAdvertiseEntity.drama!!.id) {
                                it.subjectId -> {
                                    dramaWithAdvertiseEntity.drama!!.likeSubtitleLoadStatus = 0
                                    dramaWithAdvertiseEntity.drama!!.likeSubtitleLines = null
                                    mRecommendAdapter?.notifyItemChangedCompat(index, 0)
                                }
                            }
                        }
                    }
                }
            }
        })

        // The second element of the pair must be a list of DynamicCollectEntity; it replaces the
        // header collection.
        viewModel.userLikeLinesVideoSuccess.observe(viewLifecycleOwner){
            //请求获取精彩-人气片段数据成功
            updateDramaCollectionData(it.second as List<DynamicCollectEntity>)
        }
    }

    /**
     * For each id, only rows whose cart flag differs from isAdd change, and cartCount moves by
     * one. For example, a course with 4 carts and a cleared flag goes to 5 when added, and a
     * repeated add event changes nothing. courseStatistic must be present.
     */
    private fun observableCourseCartChanged(courseIds: List<String>?, isAdd: Boolean) {
        if (courseIds.isNullOrEmpty()) {
            return
        }
        for (courseId in courseIds) {
            mAdapter?.data?.forEachIndexed { index, item ->
                if (item.isAdvertisement && courseId == item.advertisement?.id) {
                    if (item.advertisement!!.isInCourseCart != isAdd) {
                        item.advertisement!!.isInCourseCart = isAdd
                        if (isAdd) {
                            item.advertisement!!.courseStatistic!!.cartCount++
                        } else {
                            item.advertisement!!.courseStatistic!!.cartCount--
                        }
                        mAdapter?.notifyItemChangedCompat(index, 0)
                    }
                }
            }
            mRecommendAdapter!!.data.forEachIndexed { index, item ->
                if (item.isAdvertisement && courseId == item.advertisement?.id) {
                    if (item.advertisement!!.isInCourseCart != isAdd) {
                        item.advertisement!!.isInCourseCart = isAdd
                        if (isAdd) {
                            item.advertisement!!.courseStatistic!!.cartCount++
                        } else {
                            item.advertisement!!.courseStatistic!!.cartCount--
                        }
                        mRecommendAdapter?.notifyItemChangedCompat(index, 0)
                    }
                }
            }
        }
    }

    /**
     * Marks matching courses as applied in both lists without redrawing; the flag matters the next
     * time the like or collect branch runs.
     */
    private fun observableCourseApply(courseIds: List<String>?) {
        if (courseIds.isNullOrEmpty()) {
            return
        }
        for (courseId in courseIds) {
            mAdapter?.data?.forEach { item ->
                if (item.isAdvertisement && courseId == item.advertisement?.id) {
                    item.advertisement?.isApply = true
                }
            }
            mRecommendAdapter!!.data.forEach { item ->
                if (item.isAdvertisement && courseId == item.advertisement?.id) {
                    item.advertisement?.isApply = true
                }
            }
        }
    }

    /**
     * Loads only when the restored cache left the main list empty; it shows the refresh animation
     * alone and calls refresh 400 ms later. With mAdapter null nothing happens.
     */
    override fun lazyData() {
        mAdapter?.data?.let { items ->
            if (items.isEmpty()) {
                binding.refreshDrama.autoRefreshAnimationOnly()
                binding.refreshDrama.postDelayed({ refresh() },400)
            }
        }
    }

    private fun initVideoView() {
        // One VideoView is built on the application context each time initView runs, and every
        // card of both lists borrows it.
        mVideoView = VideoView(Utils.getApp())
        mVideoView!!.setScreenScaleType(6)
        mVideoView!!.setPlayerOptions(TxPlayerFactory.PlayerOptions(0))
        mVideoView!!.setOnStateChangeListener(object : VideoView.SimpleOnStateChangeListener() {

            // Belongs to this listener alone and is updated only while an item is set. A start is
            // tracked only on the change into playing, so repeated playing callbacks do not start
            // a second track.
            var lastPlayStatus = 0

            override fun onPlayStateChanged(playState: Int) {
                //0: 空闲
                if (playState == VideoView.STATE_IDLE) {
                    // Going idle detaches the player from its card and moves mCurPos into mLastPos
                    // before clearing it.
                    VideoViewUtil.removeViewFormParent(mVideoView)
                    mLastPos = mCurPos
                    mCurPos = -1
                }

                // Error, pause and completion each end the track; for example, paused followed by
                // playing starts a new track, while playing followed by playing does nothing.
                if (mCurrentPlayingItem != null) {
                    when (playState) {
                        VideoView.STATE_ERROR -> {
                            trackPlayerEnd()
                        }
                        VideoView.STATE_PLAYING -> {
                            if (lastPlayStatus != VideoView.STATE_PLAYING) {
                                trackPlayerStart()
                            }
                        }
                        VideoView.STATE_PAUSED, VideoView.STATE_PLAYBACK_COMPLETED -> {
                            trackPlayerEnd()
                        }
                        else -> {
                        }
                    }

                    lastPlayStatus = playState
                }
            }
        })
        mController = VideoListController(requireContext())
        mController!!.setDisplayProgress(false)
        // A tap on the player opens the playing item's page. The main adapter is used when it has
        // data and the recommendation adapter otherwise, both looked up at mCurPos. Exceptions
        // thrown in the lookup or navigation are caught and dropped.
        mController?.setOnSingleTapUp {
            if (mCurPos > -1) {
                try {
                    val itemTmp = if (mAdapter!!.data.isNotEmpty()) {
                        (mAdapter?.getItemCompat(mCurPos))
                    } else if (mRecommendAdapter!!.data.isNotEmpty()) {
                        (mRecommendAdapter?.getItemCompat(mCurPos)) ?: return@setOnSingleTapUp
                    } else {
                        return@setOnSingleTapUp
                    }

                    if (AntiShakeHelper.newInstance().checkIfTooFast(200)) {
                        return@setOnSingleTapUp
                    }

                    if (!itemTmp!!.isAdvertisement) {
                        RouterVideo.navigateDramaDetailScreen(itemTmp.drama!!.id)
                    } else {
                        itemTmp.advertisement!!.let {
                            RouterStudy.navigateCourseDetailPage(it.id,3,true)
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
        // Gestures are turned off here and again after the controller is attached below.
        mController!!.setGestureEnabled(false)

        mErrorView = PlayerErrorView(requireActivity())
        (mErrorView!!.findViewById<TextView>(R.id.message)).setText("视频出错了哦，请联系客服处理")
        mController!!.addControlComponent(mErrorView!!)
        mCompleteView = PlayerCompleteViewV2(requireContext())
        // Neither callback acts beyond its isUiActive check, and onReplayClick returns false.
        mCompleteView!!.setCompleteViewCallback(object : PlayerCompleteViewV2.CompleteViewCallback {
            override fun onVideoFinished() {
                if (!isUiActive()) {
                    return
                }
            }

            override fun onAutoPlayNext() {
                if (!isUiActive()) {
                    return
                }
            }

            override fun onReplayClick(): Boolean {
                return false
            }
        })
        mController!!.addControlComponent(mCompleteView!!)
        mVodControlView = PlayerVodControlView(requireContext())
        // The lines switch is shown or hidden per item by loadVideoLines, the subtitle observer
        // and the advertisement paths.
        mVodControlView!!.setCenterButtonVisibility(false)
        mController!!.addControlComponent(mVodControlView!!)

        mVideoView!!.setVideoModule("drama_item_or_detail")
        mVideoView!!.setVideoController(mController as BaseVideoController?)
        mController!!.setFreezeGesture(true)
        mController!!.setGestureEnabled(false)
        mController!!.setEnableOrientation(false)
        mController!!.showControlViewAlways()

        // Inflated once with no parent, then moved into each course card by startPlayCourse and
        // detached from its card in onDestroyView.
        mRollingCommentContainer = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_rolling_comment_container, null) as ViewGroup

        mRollingCommentContainer!!.findViewById<View>(R.id.layout_ad_bar).setVisibility(View.GONE)
        mRollingCommentContainer!!.findViewById<View>(R.id.tv_ad_statics).setVisibility(View.GONE)
    }

    /**
     * Returns when not resumed or when this position already plays. Otherwise it releases the
     * previous card, loads the video, and attaches the player to the card at position, taken from
     * the main adapter when it has data and from the recommendation adapter otherwise. For
     * example, with mCurPos 3, a call for 5 releases card 3, starts in card 5 and sets mCurPos to
     * 5.
     */
    private fun startPlay(position: Int, video: CommonVideoEntity,entity: DramaWithAdvertiseEntity) {
        if (!isResumed) {
            return
        } else if (mCurPos == position) {
            return
        }
        if (mCurPos != -1) {
            releaseVideoView()
        }
        mVideoView?.setVideoInfo(video.toTxVideo())

        if (mAdapter != null && mAdapter!!.data.size > 0 ) {
            // The card's own prepare view replaces the previous card's as the controller's prepare
            // component.
            mController?.removeControlComponent(PlayerPrepareView::class.java, false)
            val view = mAdapter!!.getViewByPosition(position, R.id.prepare_view)
            if (view is PlayerPrepareView) {
                mController!!.addControlComponent(view, true)
            }
            VideoViewUtil.removeViewFormParent(mVideoView)
            val viewCView = mAdapter!!.getViewByPosition(position, R.id.cv_video_drama_series)
            val controllerView = if (viewCView is ViewGroup) viewCView else null
            // Index 0 keeps the player beneath the card's other children and is the slot the
            // detach listeners check with getChildAt(0).
            controllerView?.addView(mVideoView, 0)
            mVideoView!!.start()
            mCurPos = position
        } else if (mRecommendAdapter != null && mRecommendAdapter!!.data.size > 0 ) {
            mController?.removeControlComponent(PlayerPrepareView::class.java, false)
            val view = mRecommendAdapter!!.getViewByPosition(position, R.id.prepare_view)
            if (view is PlayerPrepareView) {
                mController!!.addControlComponent(view, true)
            }
            VideoViewUtil.removeViewFormParent(mVideoView)
            val viewCView = mRecommendAdapter!!.getViewByPosition(position, R.id.cv_video_drama_series)
            val controllerView = if (viewCView is CardView) viewCView else null
            controllerView?.addView(mVideoView, 0)
            mVideoView!!.start()
            mCurPos = position
        }
    }

    /**
     * Same guards and card lookup as startPlay, but the source is the course's advertisement
     * video. A missing advertisement or video loads a TxVideoEntity with empty fields and logs
     * which part was absent.
     */
    private fun startPlayCourse(position: Int, video: SimpleAdvertiseCourseEntity,entity: DramaWithAdvertiseEntity) {
        if (!isResumed) {
            return
        } else if (mCurPos == position) {
            return
        }
        if (mCurPos != -1) {
            releaseVideoView()
        }
        var t: TxVideoEntity ?=null
        if (null != video.courseAd) {
            if (null != video.courseAd.video) {
                t = TxVideoEntity(
                    video.courseAd.video.fileId,
                    video.courseAd.video.getpSign(),
                    video.courseAd.video.videoUrl,
                    video.courseAd.video.token
                )
                mVideoView?.setVideoInfo(t)
            } else {
                t = TxVideoEntity("", "", "", "")
                LogUtils.e(TAG, "video.courseAd.video is null")
                mVideoView?.setVideoInfo(t)
            }
        } else {
            mVideoView?.setVideoInfo(TxVideoEntity("", "", "", ""))
            LogUtils.e(TAG, " video.courseAd is null")
        }
        if (mAdapter != null && mAdapter!!.data.size > 0 ) {
            val view = mAdapter!!.getViewByPosition(position, R.id.prepare_view)
            if (view is PlayerPrepareView) {
                mController!!.addControlComponent(view, true)
            }
            VideoViewUtil.removeViewFormParent(mVideoView)
            val viewCView = mAdapter!!.getViewByPosition(position, R.id.cv_video_drama_series)
            val controllerView = if (viewCView is CardView) viewCView else null
            // The comment overlay is moved from its previous card to this one before the player,
            // and the player goes in at index 0 beneath it, so the comments draw over the video.
            VideoViewUtil.removeViewFormParent(mRollingCommentContainer)
            controllerView?.addView(mRollingCommentContainer)
            populateAdInfo(mRollingCommentContainer!!, entity)
            controllerView?.addView(mVideoView, 0)
            mVideoView!!.start()
            mCurPos = position
        } else if (mRecommendAdapter != null && mRecommendAdapter!!.data.size > 0 ) {
            val view = mRecommendAdapter!!.getViewByPosition(position, R.id.prepare_view)
            if (view is PlayerPrepareView) {
                mController!!.addControlComponent(view, true)
            }
            VideoViewUtil.removeViewFormParent(mVideoView)
            val viewCView = mRecommendAdapter!!.getViewByPosition(position, R.id.cv_video_drama_series)
            val controllerView = if (viewCView is CardView) viewCView else null
            VideoViewUtil.removeViewFormParent(mRollingCommentContainer)
            controllerView?.addView(mRollingCommentContainer)
            populateAdInfo(mRollingCommentContainer!!, entity)
            controllerView?.addView(mVideoView, 0)
            mVideoView!!.start()
            mCurPos = position
        }
    }

    /**
     * A missing or stopped animation counts as not paused, so autoPlayVideo resumes only an
     * animation that pauseRollingMessage actually paused.
     */
    private val isRollingMessagePaused: Boolean get() {
        return if (mCurrentRolling == null || mCurrentRolling!!.isStopped()) {
            false
        } else mCurrentRolling!!.isPaused()
    }

    /**
     * Clears mPauseItem so a later resume is not matched to this item again.
     */
    private fun resumeRollingMessage() {
        mPauseItem = null
        mCurrentRolling?.resumeAutoScroll()
        mRollingCommentContainer?.findViewById<BlinkTextView>(R.id.tv_bink_text)?.resume()
    }

    private fun pauseRollingMessage() {
        // Remembers the item so that autoPlayVideo, called from onResume, can tell whether the
        // card it picks is the one that was paused.
        mPauseItem = mCurrentPlayingItem
        mCurrentRolling?.pauseAutoScroll()
        mRollingCommentContainer?.findViewById<BlinkTextView>(R.id.tv_bink_text)?.pause()
    }

    /**
     * Ends the animation and drops its handle and the remembered paused item.
     */
    private fun stopRollingMessage() {
        mPauseItem = null
        mCurrentRolling?.stopAll()
        mCurrentRolling = null
    }

    /**
     * Stops any running animation and shows the cached comments for the current item. If the
     * player is in one of the listed states they are shown at once; otherwise a listener waits for
     * one of those states.
     */
    private fun tryPlayRollingComments() {
        mPauseItem = null
        mCurrentRolling?.stopAll()
        val messageView: RecyclerView? =
            mRollingCommentContainer?.findViewById(R.id.rv_message_container)
        if (messageView != null && mCurrentPlayingItem != null) {
            if (mVideoView != null) {
                when (mVideoView!!.currentPlayState) {
                    //播放器已准备好之后的状态
                    2, 3, 4, 5, 6, 7 -> populateCommentsIfNecessary(
                        messageView,
                        mCurrentPlayingItem!!
                    )
                    else -> {
                        //等播放器准备好后再显示评论
                        val item = mCurrentPlayingItem
                        val rv = messageView
                        val l = object : VideoView.OnStateChangeListener {
                            override fun onPlayStateChanged(playState: Int) {
                                // The waiting listener removes itself when the item changed or no
                                // card holds the player, so a slow player never shows the comments
                                // of an item that is no longer current.
                                if (mCurrentPlayingItem != item || mCurPos < 0) {
                                    mVideoView?.removeOnStateChangeListener(this)
                                    return
                                }

                                when (playState) {
                                    2, 3, 4, 5, 6, 7 -> {
                                        this@DramaListItemFragmentV4.populateCommentsIfNecessary(
                                            rv,
                                            mCurrentPlayingItem!!
                                        )
                                        mVideoView?.removeOnStateChangeListener(this)
                                    }
                                }
                            }

                            override fun onPlayerStateChanged(playerState: Int) {
                            }
                        }
                        mOnStateChangeListenerForComments = l
                        mVideoView!!.addOnStateChangeListener(l)
                    }
                }
            }
        }
    }

    /**
     * The comment list stays hidden unless the cache has an entry for this item; only then is it
     * shown and the returned animation kept in mCurrentRolling.
     */
    private fun populateCommentsIfNecessary(messageView: RecyclerView, item: DramaWithAdvertiseEntity) {

        messageView.visibility = View.GONE

        val data = mRollingMessageHelper.retrieveComments(retrieveItemId(item))
        if (data != null) {
            messageView.visibility = View.VISIBLE
            mCurrentRolling =
                RollingMessageRvHelper2.populateComments(messageView, data, true)
        }
    }

    private fun requestVideoRollingComments(itemTmp: Int, item: DramaWithAdvertiseEntity) {
        // Any earlier animation stops first, even when this call then returns for an item that is
        // not an advertisement or for a paused fragment.
        stopRollingMessage()

        if (!isResumed) {
            return
        }
        if (!item.isAdvertisement) {
            return
        }

        if (mOnStateChangeListenerForComments != null) {
            mVideoView?.removeOnStateChangeListener(mOnStateChangeListenerForComments!!)
        }

        val uniqueItemId = retrieveItemId(item)
        val data = mRollingMessageHelper.retrieveComments(uniqueItemId)
        // On a cache hit the comments start 200 ms later, and only if the fragment is still
        // resumed and the same position still holds the player.
        if (data != null) {
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                override fun run() {
                    if (!isResumed) {
                        return
                    }

                    if (itemTmp != mCurPos) {
                        return
                    }
                    tryPlayRollingComments()
                }
            }, 200)
            return
        }

        // Observers are cleared before adding one, so repeated requests do not stack observers
        // that each start comments.
        viewModel.rollingComments.removeObservers(viewLifecycleOwner)
        viewModel.rollingComments.observe(viewLifecycleOwner) { key_comments ->
            if (mCurrentPlayingItem == null || mCurPos < 0) {
                return@observe
            }

            // Results are cached under the key sent with the request; a null list is cached as an
            // empty one. Comments start only when that key still matches the current item.
            if (key_comments.second != null) {
                mRollingMessageHelper.cacheComments(key_comments.first, key_comments.second)
            } else {
                mRollingMessageHelper.cacheComments(key_comments.first, ArrayList<CommentEntity>())
            }
            if (key_comments.first == retrieveItemId(mCurrentPlayingItem!!)) {
                tryPlayRollingComments()
            }
        }
        if (item.isAdvertisement) {
            val id = if (item.advertisement?.id == null) "" else item.advertisement?.id!!
            viewModel.loadRollingComment(id, "COURSE", uniqueItemId)
        } else {
            val idString = if (item.drama!!.idString != null) item.drama!!.idString else ""
            viewModel.loadRollingComment(idString, "SNIPPET", uniqueItemId)
        }
    }

    /**
     * Returns the item's own idString when it is non-empty; otherwise the advertisement id or the
     * drama's idString, with an empty string when that is null. A non-advertisement item with no
     * idString must hold a drama.
     */
    private fun retrieveItemId(item: DramaWithAdvertiseEntity): String {
        return if (!TextUtils.isEmpty(item.idString)) {
            item.idString
        } else {
            if (item.isAdvertisement) {
                item.advertisement?.id ?: ""
            } else {
                item.drama!!.idString ?: ""
            }
        }
    }

    /**
     * An empty id is skipped. A cached entry is applied at once; otherwise a request goes to the
     * view model, and its result reaches the player through the observerVideoLines observer.
     */
    private fun loadVideoLines(videoId: String) {
        if (TextUtils.isEmpty(videoId)) {
            return
        }

        val fromCache = mCacheViewLines?.get(videoId)
        if (fromCache != null) {
            mVideoView?.setVideoLines(fromCache)
            mVodControlView?.showLinesSwitchButton(fromCache.isNotEmpty())
            Log.e(TAG, String.format("videoid %s lines %d", videoId, fromCache.size))
        } else {
            LogUtils.e(TAG,"请求台词 id="+videoId)
            viewModel.loadVideoLines(categoryId,videoId)
        }
    }

    /**
     * Stops playback, leaves full screen if needed, forces portrait and clears mCurPos, so the
     * next startPlay for any position proceeds. The fragment must be attached, because
     * requireActivity throws otherwise.
     */
    private fun releaseVideoView() {
        mVideoView?.release()
        if (mVideoView != null && mVideoView!!.isFullScreen) {
            mVideoView?.stopFullScreen()
        }

        if (requireActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        mCurPos = -1
    }

    private fun setEmptyView() {
        // Built only once per adapter. It is as tall as the screen, and its touch listener lets an
        // upward swipe open full screen even when the list has no rows.
        if (!mAdapter!!.hasEmptyView()) {
            val emptyView: View = LayoutInflater.from(context)
                .inflate(R.layout.video_layout_drama_empty, binding.rvVideoDramaSeriesItem, false)
            emptyView.layoutParams.height = ScreenUtils.screenHeight(context)
            emptyView.setOnTouchListener(object : View.OnTouchListener {
                var lastY = 0f
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    if (!isResumed) {
                        return false
                    } else if (event!!.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                        lastY = 0f
                    }
                    // The first event stores its y; later events compare with it. A press at y=800
                    // stores 800, and a move to 760 is smaller, so the parent opens full screen
                    // and 760 is stored. While resumed every touch is consumed.
                    if (lastY == 0f) {
                        lastY = event.y
                    } else {
                        val y = event.y
                        if (y < lastY) {
                            (parentFragment as DramaParentFragment).openFullscreen()
                        }
                        lastY = y
                    }
                    return true
                }
            })
            mAdapter!!.setEmptyView(emptyView)
        }
    }

    /**
     * Starts the play track for the current item with a separate event name for dramas and for
     * course advertisements. An item without a video id is logged instead of tracked.
     */
    private fun trackPlayerStart() {
        if (null == mCurrentPlayingItem) {
            return
        }
        if (!mCurrentPlayingItem!!.isAdvertisement) {
            val videoId = if (mCurrentPlayingItem!!.drama?.video != null) {
                mCurrentPlayingItem!!.drama!!.video!!.id ?: ""
            } else {
                ""
            }
            if (!TextUtils.isEmpty(videoId)) {
                StatManager.getInstance(Utils.getApp())
                    .trackEventStart("BB-3")
            } else {
                Log.e(TAG, "trackPlayStart videoId is empty for $mCurrentPlayingItem")
            }
        } else {
            val videoId =
                if (mCurrentPlayingItem!!.advertisement?.courseAd?.video != null)
                        mCurrentPlayingItem!!.advertisement?.courseAd?.video?.id ?: ""
                    else ""
            if (!TextUtils.isEmpty(videoId)) {
                StatManager.getInstance(Utils.getApp())
                    .trackEventStart("AAA-5-3")
            } else {
                Log.e(TAG, "trackPlayStart videoId is empty for $mCurrentPlayingItem")
            }
        }
    }

    /**
     * Closes the track opened by trackPlayerStart and passes the content type and video id; it
     * uses the same empty-id rule.
     */
    private fun trackPlayerEnd() {
        if (null == mCurrentPlayingItem) {
            return
        }
        if (!mCurrentPlayingItem!!.isAdvertisement) {
            val videoId = if (mCurrentPlayingItem!!.drama?.video != null) {
                mCurrentPlayingItem!!.drama!!.video!!.id ?: ""
            } else {
                ""
            }
            if (!TextUtils.isEmpty(videoId)) {
                StatManager.getInstance(Utils.getApp()).trackEventEnd(
                    "BB-3",
                    true, "", "SNIPPET", videoId, true
                )
            } else {
                Log.e(TAG, "trackPlayEnd videoId is empty for $mCurrentPlayingItem")
            }
        } else {
            val videoId =
                if (mCurrentPlayingItem!!.advertisement?.courseAd?.video != null)
                        mCurrentPlayingItem!!.advertisement?.courseAd?.video?.id ?: ""
                    else ""
            if (!TextUtils.isEmpty(videoId)) {
                StatManager.getInstance(Utils.getApp()).trackEventEnd(
                    "AAA-5-3",
                    true, "", "COURSE", videoId, true
                )
            } else {
                Log.e(TAG, "trackPlayEnd videoId is empty for $mCurrentPlayingItem")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the shared expanded state that another category may have changed, without
        // writing it again.
        if (collectionIsExpandedStateLoaded) {
            updateExpandViewStatus(mCollectViewBinding, collectionIsExpanded, false, false)
        }

        val postToResumePlay = binding != null && binding.rvVideoDramaSeriesItem != null && mAdapter != null
        if (postToResumePlay) {
            //延迟恢复自动播放
            val recyclerView = binding.rvVideoDramaSeriesItem
            // Autoplay resumes 500 ms after onResume with forceReuseCurrent, so if the same card
            // is chosen again, its paused comments continue instead of being fetched again.
            recyclerView.postDelayed(object : Runnable {
                override fun run() {
                    autoPlayVideo(recyclerView, forceReuseCurrent = true)
                }
            }, 500)
        }
    }

    override fun onPause() {
        super.onPause()
        // onPause releases the player, so mCurPos becomes -1 and startPlay on resume does not
        // return early for the same position. It then pauses the comments, remembering the item,
        // and ends the play track.
        releaseVideoView()
        pauseRollingMessage()
        if (mCurrentPlayingItem != null) {
            trackPlayerEnd()
        }
    }

    override fun onBackClick(): Boolean {
        // The back press counts as handled only when the parent's closeFullscreen returns true;
        // without a DramaParentFragment parent it is not handled.
        return if (parentFragment is DramaParentFragment) {
            (parentFragment as DramaParentFragment).closeFullscreen()
        } else {
            false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (parentFragment as? DramaOrFilmParentContainer)?.registerChild(this, true)
        // Saves the current rows under categoryId, so the next initView can show them before any
        // request returns.
        viewModel.saveDramaData(categoryId, mAdapter?.data)
        mController?.removeAllDissociateComponents()
        mController?.removeAllControlComponent()
        mAdapter = null
        mVideoView?.clearOnStateChangeListeners()
        mVideoView?.removeAllViews()
        // The player and the comment overlay are detached from their cards so the dead views do
        // not keep them; initView builds a new player for the next view.
        VideoViewUtil.removeViewFormParent(mVideoView)
        VideoViewUtil.removeViewFormParent(mRollingCommentContainer)
        mErrorView = null
        mCompleteView = null
        mVodControlView = null
        mPauseItem = null
        mHeaderExpandLayout = null
    }

    override fun getScrollingRecyclerView(): RecyclerView? {
        // Only the main list is reported as the scrolling list; the recommendation list never is.
        return if (binding == null) null else binding.rvVideoDramaSeriesItem
    }

    /**
     * Calls from this fragment are ignored. The state is applied without being written because
     * collectionIsExpanded is a companion field, which the sending fragment already updated.
     */
    override fun dispatchVideoCollectionVisibilityChanged(visible: Boolean, from: Any?) {
        if (from != this) {
            updateExpandViewStatus(mCollectViewBinding, visible, false, false)
        }
    }

    override fun getChildIndex(): Int {
        // Always -1; siblings are identified through getChildId instead.
        return -1
    }

    override fun getChildId(): Any {
        // The category id serves as this child's identity in the parent container.
        return categoryId
    }

    private fun populateAdInfo(rootView: ViewGroup, item: DramaWithAdvertiseEntity) {

    }
}
