package com.bralatec.module_video.ui.drama

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.MyViewPager2

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.Utils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralatec.lib_base.base.LoginManager
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.media.SubtitleInterface
import com.bralatec.lib_base.bean.share.ParcelableShareData
import com.bralatec.lib_base.bean.share.ShareType
import com.bralatec.lib_base.data.pojo.DramaItemEntity
import com.bralatec.lib_base.data.pojo.VideoDetail
import com.bralatec.lib_base.data.pojo.toTxVideo
import com.bralatec.lib_base.event.business.CommonStatisticEvent
import com.bralatec.lib_base.event.business.WordDialogDisplayEvent
import com.bralatec.lib_base.logger.LogUtils
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_base.util.SingleClickListener
import com.bralatec.lib_base.util.StatusBarUtil
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_common.common.WordMarkHelper
import com.bralatec.lib_common.common.adapter.ViewPagerFmAdapter
import com.bralatec.lib_common.payment.utils.RewardHelper
import com.bralatec.lib_common.share.UmHelper
import com.bralatec.lib_common.stat.mgr.StatManager
import com.bralatec.lib_common.ui.comment.CommonCommentFragment
import com.bralatec.lib_common.utils.DisplayUtils
import com.bralatec.lib_common.utils.NumberUtil
import com.bralatec.lib_player.player.VideoView
import com.bralatec.lib_player.ui.PlayerCompleteViewV2
import com.bralatec.lib_player.ui.PlayerErrorView
import com.bralatec.lib_player.ui.PlayerGestureView
import com.bralatec.lib_player.ui.PlayerPrepareView
import com.bralatec.module_video.R
import com.bralatec.module_video.base.BasePlayerActivity
import com.bralatec.module_video.controller.StandardVideoController
import com.bralatec.module_video.databinding.VideoActivityDramaDetailBinding
import com.bralatec.module_video.service.SharedRoomProvider
import com.bralatec.module_video.vm.DramaDetailViewModel
import com.bralatec.module_video.widget.DramaDetailControlView
import com.bralatec.module_video.widget.DramaDetailControlViewV2
import com.bralatec.module_video.widget.PlayerTitleView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class DramaDetailActivity : BasePlayerActivity<VideoActivityDramaDetailBinding, DramaDetailViewModel>(), DramaContainer {

    companion object {
        const val TAG = "DramaDetailActivity"
        const val USE_NEW_TITLE = true
        const val USER_NEW_LAYOUT = true

        const val VIDEO_INTO = "video_info"
        @Deprecated("后续统一走ARouter跳转，不走start方法，入参也由video实体改为剧集id")
        fun start(context: Context, video: DramaItemEntity, childIndex: Int = 0) {
            context.startActivity(Intent(context, DramaDetailActivity::class.java).apply {
                putExtra(VIDEO_INTO, video as Parcelable)
                putExtra("_child_index_", childIndex)
            })
        }
    }

    private val mRewardHelper by lazy(LazyThreadSafetyMode.NONE) {
        RewardHelper()
    }
    /**
     * 当前播放位置的的播放信息Id
     */
    private var mCurrentDramaId: String? = null
    private var mCurrentDramaItem: DramaItemEntity? = null
    private var mCommentCount = 0
    private lateinit var mVideoController: StandardVideoController

    /**
     * 传入id不传入video的时候需要走此路线
     */
    private var mDramaVideoId: String = ""
    private var mLastOrientation = -1
    private var mDramaDetailInfo: VideoDetail? = null
    private var mIsFront = false
    
    private var mInitialChildIndex = 1
    private var mSubChildIndex = 0

    private val mVodTitleView by lazy(LazyThreadSafetyMode.NONE) { PlayerTitleView(this) }
    private val mVodPrepareView by lazy(LazyThreadSafetyMode.NONE) { PlayerPrepareView(this) }
    private val mVodControlView by lazy(LazyThreadSafetyMode.NONE) { DramaDetailControlViewV2(this) }
    private val mVodCompleteView by lazy { PlayerCompleteViewV2(this) }
    private val mFragmentTitle: ArrayList<Pair<String, String>> = arrayListOf(
        "Intro" to "简介",
        "Lines" to "台词练习",
        "Words" to "重点词句",
        "Common" to "评论"
    )
    private var mCommentFragment: CommonCommentFragment? = null
    private var mSwitchTime = 0L
    //for drama
    private var mLinesFragment: DramaLinesChildFragment? = null
    private var mIsInOneshotPlaying = false
    private var mBlockProgressAt = -1L
    private val mOneShotPlayHandler: Handler = Handler(Looper.getMainLooper())

    private var mOneShotTimeStartedAt = -1L

    private var mIsOneshotPlayingLineId: String? = null
    private var mIsPlayingStatusForOneshot: Boolean? = null
    private var mOneShotPlayTimerDisposable: Disposable? = null
    private var mDramaLinesChildren: MutableSet<DramaLinesChildFragment> = mutableSetOf()
    private var mDramaSerialChildren: MutableSet<DramaSerialsChildFragment> = mutableSetOf()

    private val mFragment: MutableList<Fragment> = ArrayList()

    /**
     * 设置布局
     *
     * @return 布局文件
     */
    override fun layoutId(): Int {
        return R.layout.video_activity_drama_detail
    }

    /**
     * 初始化Activity
     *
     * @param savedInstanceState 存储参数
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mRewardHelper.init(this, 1)

        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparentForWindow(this)
        binding.flVideoDetailTitle.setPadding(0, DisplayUtils.getStatusBarHeight(), 0, 0)
        observeWordBookChangeEvent()
        // mDramaVideoId is filled from the "id" extra and stays empty when only an entity was
        // passed.
        StatManager.getInstance(applicationContext).trackEvent(
            "BB-2-1",
            true,
            "",
            "", "SNIPPET",
            mDramaVideoId ?: ""
        )
    }

    override fun initParam() {
        mDramaVideoId = intent.getStringExtra("id") ?: ""

        mCurrentDramaItem = intent.getParcelableExtra<Parcelable>(VIDEO_INTO) as? DramaItemEntity
        // Both the field and the extra default to 1, the lines page; start() passes 0 unless
        // another index is given.
        mInitialChildIndex = intent.getIntExtra("_child_index_", 1)
        mSubChildIndex = intent.getIntExtra("_sub_child_index_", 0)
    }
    
    /**
     * 功能描述:页面事件监听方法
     *
     * @param savedInstanceState les données de l'activité liée à l'état de l'activité
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.ivVideoDetailNavBack.setOnClickListener {
            onBackPressed()
        }

        // Without an entity the page waits. An id alone starts loadDramaDetail, and
        // snippedDetailNotifier calls initView and initData again once the entity arrives. With
        // neither an entity nor an id, only a toast is shown and no pages are built.
        if (mCurrentDramaItem == null) {
            if (TextUtils.isEmpty(mDramaVideoId)) {
                ToastUtil.showCenter("页面参数错误")
                return
            } else {
                LogUtils.e(TAG, "就给了一个videoId过来，需要重新请求")
                viewModel.loadDramaDetail(mDramaVideoId)
                return
            }
        }

        // Cleared because initView can run twice (see snippedDetailNotifier), which would
        // otherwise add the pages a second time.
        mFragment.clear()

        val introFragment = DramaDescFragmentV2.newInstance(mCurrentDramaItem)
        // The page order is fixed: 0 intro, 1 lines, 2 words, 3 comments. mFragmentTitle and every
        // hard-coded index 3 in this class depend on this order.
        mFragment.add(introFragment)

        mLinesFragment = DramaLinesFragmentV2.newInstance(getCurrentPlayingSerialsItemId())
        LogUtils.e(TAG, "剧集详情，点赞数：" + mCurrentDramaItem?.snippetStatistic?.likeCount)

        mFragment.add(mLinesFragment!!)
        mFragment.add(DramaWordsContainerFragment.newInstance(mSubChildIndex))

        // 初始化评论区
        mCommentFragment =
            CommonCommentFragment.newInstance(getCurrentPlayingSerialsItemId(), "SNIPPET", false)
        mCommentFragment?.setCommentSuccessCallback { num ->
            commentNum(num)
        }
        mFragment.add(mCommentFragment!!)
        mVideoView = binding.videoViewPlayer
        ClickUtils.applySingleDebouncing(binding.ivVideoDetailMore) { v: View ->
            if (!UserManager.getInstance().isVisitor && UserManager.getInstance()  .isUserLogged) {
                val parcelableShareData = ParcelableShareData(ShareType.SNIPPET, mCurrentDramaItem)
                val df =
                    RouteCenter.getPostcard("/share/share-dialog")
                        .withParcelable("key_share_parcelable", parcelableShareData)
                        .navigation() as DialogFragment
                df.show(supportFragmentManager, df::class.simpleName)
            } else {
                val context = ActivityUtils.getTopActivity()
                if (context is AppCompatActivity) {
                    LoginManager
                        .loadLoginManager()
                        .checkOneKeyAndLoginV2(context, true)
                }
            }
        }

        mCurrentDramaItem?.let { drama ->
            mVodTitleView.setLikeListener { v ->
                if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                    return@setLikeListener
                }

                if (UserManager.getInstance().isVisitor || !UserManager.getInstance().isUserLogged) {
                    val currentContext = ActivityUtils.getTopActivity()
                    if (currentContext is AppCompatActivity) {
                        LoginManager
                            .loadLoginManager()
                            .checkOneKeyAndLoginV2(currentContext, true)
                    }
                } else {
                    viewModel.starVideoDrama(drama)
                }
            }
        }

        // PlayerTitleView 默认点赞和评论消失
        mVodTitleView.setVisibleWhenNormalPlayState(false)

        mVodTitleView.setCommentViewVisible(false)
        mVodTitleView.setLikeViewVisible(false)

        mVodTitleView.setCommentListener(object : SingleClickListener() {
            override fun onRealClick(v: View) {
                mVideoController.stopFullScreen()

                var isOpen = false
                if (UserManager.getInstance().isVisitor || !UserManager.getInstance()
                        .isUserLogged
                ) {
                    val currentContext = ActivityUtils.getTopActivity()
                    if (currentContext is AppCompatActivity) {
                        LoginManager
                            .loadLoginManager()
                            .checkOneKeyAndLoginV2(currentContext, true)
                    }
                } else {
                    isOpen = true
                }
                if (!isOpen) {
                    return
                }
                binding.vp2DramaDetail.setCurrentItem(3)
                (mFragment[3] as CommonCommentFragment).performInput()
            }
        })

        mVodTitleView.setShareListener(object : SingleClickListener() {
            override fun onRealClick(v: View) {
                mVideoController.stopFullScreen()
                var isOpen = false
                if (UserManager.getInstance().isVisitor || !UserManager.getInstance()
                        .isUserLogged
                ) {
                    val currentContext = ActivityUtils.getTopActivity()
                    if (currentContext is AppCompatActivity) {
                        LoginManager
                            .loadLoginManager()
                            .checkOneKeyAndLoginV2(currentContext, true)
                    }
                } else {
                    isOpen = true
                }
                if (!isOpen) {
                    return
                }
                val parcelableShareData = ParcelableShareData(ShareType.SNIPPET, mCurrentDramaItem)
                val df =
                    RouteCenter.getPostcard("/share/share-dialog")
                        .withParcelable("key_share_parcelable", parcelableShareData)
                        .navigation() as DialogFragment
                df.show(supportFragmentManager, df::class.simpleName)
            }
        })

        // 添加Tab的选中监听回调
        binding.tlVideoDetail.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView.let {
                    it?.findViewById<TextView?>(R.id.tv_video_tab_item_en)
                        .let { textView -> textView?.setTextColor(ColorUtils.getColor(R.color.white)) }
                }
                tab?.customView.let {
                    it?.findViewById<TextView?>(R.id.tv_video_tab_item_cn)
                        .let { textView -> textView?.setTextColor(ColorUtils.getColor(R.color.white)) }
                }
                // The count text is recoloured only on tab 3, the only tab that shows it.
                if (tab?.getPosition() == 3) {
                    tab?.customView.let {
                        it?.findViewById<TextView?>(R.id.tv_video_tab_item_num)
                            .let { textView -> textView?.setTextColor(ColorUtils.getColor(R.color.white)) }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView.let {
                    it?.findViewById<TextView?>(R.id.tv_video_tab_item_en)
                        .let { textView -> textView?.setTextColor(ColorUtils.getColor(R.color.color_66)) }
                }
                tab?.customView.let {
                    it?.findViewById<TextView?>(R.id.tv_video_tab_item_cn)
                        .let { textView -> textView?.setTextColor(ColorUtils.getColor(R.color.color_999)) }
                }
                if (tab?.getPosition() == 3) {
                    tab?.customView.let {
                        it?.findViewById<TextView?>(R.id.tv_video_tab_item_num)
                            .let { textView -> textView?.setTextColor(ColorUtils.getColor(R.color.color_999)) }
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        MyViewPager2.fixViewPager2(binding.vp2DramaDetail)
        binding.vp2DramaDetail.adapter = ViewPagerFmAdapter(
            supportFragmentManager,
            lifecycle,
            mFragment
        )
        // A limit of 3 with four pages keeps every page created, so the comment page behind
        // mFragment[3] stays attached.
        binding.vp2DramaDetail.offscreenPageLimit = 3
        // Pager state is not saved; the pages are rebuilt from mFragment each time.
        binding.vp2DramaDetail.setSaveEnabled(false)

        TabLayoutMediator(binding.tlVideoDetail, binding.vp2DramaDetail
        ) { tab: TabLayout.Tab, position: Int ->
            val tabView = createDetailTabView(position)
            tab.customView = tabView
        }.attach()

        // An out-of-range child index falls back to page 1, the lines page. For example, 7 with
        // four pages selects page 1.
        if (mInitialChildIndex in 0 until mFragment.size) {
            binding.vp2DramaDetail.setCurrentItem(mInitialChildIndex, false)
        } else {
            binding.vp2DramaDetail.setCurrentItem(1, false)
        }

        binding.layoutActionReward.visibility = View.GONE
        binding.llLastEpisode.visibility = View.GONE
        binding.llPlayNext.visibility = View.GONE

        //播放上一集
        binding.llLastEpisode.setOnClickListener {
            onPlayPreviousClick()
        }

        //播放下一集
        binding.llPlayNext.setOnClickListener {
            onPlayNextClick()
        }

        // 打赏
        binding.layoutActionReward.setOnClickListener {
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return@setOnClickListener
            }

            if (UserManager.getInstance().isVisitor || !UserManager.getInstance()
                    .isUserLogged
            ) {
                val currentContext = ActivityUtils.getTopActivity()
                if (currentContext is AppCompatActivity) {
                    LoginManager
                        .loadLoginManager()
                        .checkOneKeyAndLoginV2(currentContext, true)
                }
            } else {
                mCurrentDramaItem?.let {
                    mRewardHelper.showRewardDialog(it)
                }
            }
        }

        initPlayerView()
    }

    override fun initData() {
        loadDramaLinesAndKeywords()
    }

    /**
     * 功能描述:监听各种参数的改变
     */
    override fun initViewObservable() {
        //Subtitle and words
        viewModel.videoLinesWithIdNotifier.observe(this) {
            if (!isUiActive(true)) return@observe
            // Lines for any other video id are dropped, so a late response after a switch does not
            // replace the current subtitles.
            if (it.first == getCurrentPlayingSerialsItemVideoId()) {
                val videoLines = it.second
                binding.videoViewPlayer.setVideoLines(videoLines)
                mVodControlView.showSwitchLineViewVisibility(!videoLines.isEmpty())
            }
        }

        //点击重点词句，同步播放器进行播放和暂停
        viewModel.syncPlayFromUser.observe(this) {
            // Starts the player if it is stopped, then seeks. The value is in milliseconds and is
            // divided by 1000 before seeking.
            if (!isUiActive(true)) return@observe
            if (mVideoView?.isPlaying() == false) {
                mVideoView?.replay(false)
            }
            mVideoView?.seekTo(it / 1000)
        }

        viewModel.oneshotLinesFromUser.observe(this) {
            if (!isUiActive(true)) return@observe
            val lineId = it.first
            val continuePlay = it.second
            val start = it.third
            val duration = it.forth
            val end = start + duration

            // Keeps the playing state from before the first one-shot of this line. A repeat
            // request for the same line while it is still running would otherwise read the state
            // this one-shot forced, which is playing, and lose the pause at the end.
            var isPlaying = mVideoView?.isPlaying()
            if (mIsInOneshotPlaying && mIsOneshotPlayingLineId == lineId) {
                isPlaying = mIsPlayingStatusForOneshot
            } else {
                mIsPlayingStatusForOneshot = isPlaying
            }

            // Starts the player if it is stopped, so the seek below plays the line instead of only
            // moving the position.
            if (mVideoView?.isPlaying() == false) {
                mVideoView?.replay(false)
            }
            mIsInOneshotPlaying = true
            mIsOneshotPlayingLineId = lineId

            // start is in milliseconds and the integer division truncates, so 12500 seeks to 12.
            mVideoView?.seekTo(start / 1000.toLong())

            LogUtils.e("DramaFavLinesFragment", "oneshotLinesFromUser lineId=$lineId start=$start, duration=$duration")
            // Pauses at the line end unless the video was playing before and the caller asked to
            // continue.
            if (isPlaying == true && continuePlay) {
                pauseOneShotPlayV2(duration, end, false)
            } else {
                pauseOneShotPlayV2(duration, end, true)
            }
        }

        viewModel.playerSerialPosNotifier.observe(this) {
            if (!isUiActive(true)) return@observe
            updatePlayerStatusAccordingDramaSerialsPosition(it)
        }

        viewModel.likeVideos.observe(this) {
            if (!isUiActive(true)) return@observe
            mVodTitleView.setLikeStatus(
                mCurrentDramaItem?.like == true
            )
        }

        viewModel.snippedDetailNotifier.observe(this) {
            if (!isUiActive(true)) return@observe
            mCurrentDramaItem = it

            initView(null)
            initData()
        }

        viewModel.dramaDesNotifier.observe(this) {
            if (!isUiActive(true)) return@observe
            mDramaDetailInfo = it

            // The room button shows only for a non-blank filmId; a null detail hides it.
            val film = it?.filmId ?: ""
            if (film.isNotBlank()) {
                mVodControlView.setOpenRoomButtonVisible(true)
            } else {
                mVodControlView.setOpenRoomButtonVisible(false)
            }
        }

        // Only events for the current item act. Showing the dialog pauses with false. Hiding it
        // resumes only if the activity is resumed, so a dialog closed while in the background does
        // not restart playback.
        LiveEventBus.get("evt_word_dialog_display", WordDialogDisplayEvent::class.java).observe(this) { evt ->
            if (evt.subjectId == getCurrentPlayingSerialsItemId()) {
                if (evt.show) {
                    mVideoView?.pause(false)
                } else {
                    if (isActivityResumed()) {
                        mVideoView?.resume(false)
                    }
                }
            }
        }
    }

    private fun initPlayerView() {
        mVideoController = StandardVideoController(this)
        mVideoController.setLockButtonVisible(false)

        // 设置监听
        mVideoController.setPlayerProgressListener { duration: Long, pos: Long ->
            LogUtils.e("DramaFavLinesFragment", "pauseOneShotPlay onProgressChanged duration=" + duration + ", pos=" + pos + ", mIsInOneshotPlaying=" + mIsInOneshotPlaying )
            // While a one-shot line plays, player progress is not pushed to
            // syncVideoTimeFromPlayer, so the seek does not feed back into the position sync.
            // Progress with a zero or negative duration is ignored as well.
            if (!mIsInOneshotPlaying) {
                if (duration > 0) {
                    viewModel.syncVideoTimeFromPlayer.value = pos
                }
            }
        }

        mVideoController.setEnableOrientation(true) //支持屏幕方向监听，用于自动旋转
        mVideoController.setEnableInNormal(true) //组件处于普通状态模式时是否依据当前播放状态显示或隐藏自身

        mVodPrepareView.setDisplayProgress(false)
        mVodPrepareView.setClickStart()

        mVideoController.addControlComponent(mVodPrepareView)

        mVodCompleteView.setShowMode(1)
        mVodCompleteView.setCompleteViewCallback(object : PlayerCompleteViewV2.CompleteViewCallback {
            override fun onVideoFinished() {
                checkCanAutoPlayNext()
            }

            override fun onAutoPlayNext() {
                autoPlayNext()
            }

            override fun onReplayClick(): Boolean {
                return false
            }
        })
        mVideoController.addControlComponent(mVodCompleteView)

        mVideoController.addControlComponent(mVodTitleView)

        val errorView = PlayerErrorView(this)
        mVideoController.addControlComponent(errorView)

        mVodControlView.setOpenRoomButtonVisible(false)
        mVodControlView.setOpenRoomListener {
            if (UserManager.getInstance().isVisitor || !UserManager.getInstance()
                    .isUserLogged
            ) {
                val currentContext = ActivityUtils.getTopActivity()
                if (currentContext is AppCompatActivity) {
                    LoginManager
                        .loadLoginManager()
                        .checkOneKeyAndLoginV2(currentContext, true)
                }
            } else {
                mDramaDetailInfo?.filmId?.let { openFimRoomIfNecessary(it) }
            }
        }
        mVodControlView.setPrevAndNextVisible(true)
        mVodControlView.setControllerCallback(object : DramaDetailControlView.ControllerCallback {
            override fun onPreviousClick() {
                onPlayPreviousClick()
            }

            override fun onNextClick() {
                onPlayNextClick()
            }
        })
        mVideoController.addControlComponent(mVodControlView)

        // 手势控制
        val gestureView = PlayerGestureView(this)
        mVideoController.addControlComponent(gestureView)

        binding.videoViewPlayer.setVideoModule("drama_item_or_detail")
        binding.videoViewPlayer.setVideoController(mVideoController)
        binding.videoViewPlayer.addOnStateChangeListener(object : VideoView.OnStateChangeListener {

            var lastPlayStatus: Int = 0

            override fun onPlayStateChanged(playState: Int) {
                // State 1 resets the synced time to -1, so listeners do not keep the previous
                // position.
                if (playState == VideoView.STATE_PREPARING) {
                    viewModel.syncVideoTimeFromPlayer.value = -1L
                }

                val drama = mCurrentDramaItem
                if (drama != null) {
                    // lastPlayStatus keeps repeated state-3 callbacks from starting the play
                    // statistic more than once. It is only updated while an item is set.
                    if (playState == VideoView.STATE_PLAYING) {
                        if (lastPlayStatus != VideoView.STATE_PLAYING) {
                            trackPlayStart()
                        }

                    } else if (playState == VideoView.STATE_PAUSED || playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                        trackPlayEnd()
                    } else if (playState == VideoView.STATE_ERROR){
                        trackPlayEnd()
                    }
                    lastPlayStatus = playState
                }

                // A state-2 change that arrives while the activity is not in front is paused at
                // once, so playback does not go on in the background. mIsFront follows onResume
                // and onPause.
                if (playState == VideoView.STATE_PREPARED && !mIsFront) {
                    mVideoView?.pause(false)
                }
            }

            override fun onPlayerStateChanged(playerState: Int) {

            }
        })

        binding.videoViewPlayer.setVideoViewCallback { fromUser ->
            notifyDramaStartPlay(fromUser)
        }
        startPlayer()
    }

    /**
     * Stops a single-line playback once the player reaches endTime. The previous timer is disposed
     * first, so only the latest line is watched, and the position is then polled every 100 ms from
     * time 0. With start 12000 and duration 3000 the caller passes endTime 15000, and the poll
     * ends at the first tick where the position is 15000 ms or more. If no end is seen within
     * timeout (10 s by default), the one-shot state is cleared without pausing.
     */
    private fun pauseOneShotPlayV2(maxDuration: Long, endTime: Long, pause: Boolean, timeout: Long = 10000/*10s*/) {
        mOneShotTimeStartedAt = System.currentTimeMillis()
        mOneShotPlayTimerDisposable?.dispose()
        mOneShotPlayTimerDisposable = null

        Observable.interval(0, 100, TimeUnit.MILLISECONDS)
            .map {
                // With no player the position reads as -1, which never reaches a non-negative
                // endTime, so the poll can then only end through the timeout.
                val currentPos = mVideoView?.currentPositionMs ?: -1
                currentPos >= endTime
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.rxjava3.core.Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                    mOneShotPlayTimerDisposable = d
                }

                override fun onNext(end: Boolean) {
                    if (end) {
                        // The pause happens only when the caller asked for it. When the video was
                        // already playing and continuePlay was set, playback runs on and only the
                        // one-shot state is cleared.
                        if (pause) {
                            mVideoView?.pause(true)
                        }
                    }

                    if (end) {
                        mOneShotPlayTimerDisposable?.dispose()
                        mOneShotPlayTimerDisposable = null

                        mBlockProgressAt = System.currentTimeMillis()
                        mIsInOneshotPlaying = false
                        mIsOneshotPlayingLineId = null
                        mIsPlayingStatusForOneshot = null
                    } else {
                        // The timeout is measured from mOneShotTimeStartedAt, which every call
                        // resets, so each new line gets a fresh 10 s window.
                        if (System.currentTimeMillis() - mOneShotTimeStartedAt > timeout) {
                            mOneShotPlayTimerDisposable?.dispose()
                            mOneShotPlayTimerDisposable = null

                            mIsInOneshotPlaying = false
                            mIsOneshotPlayingLineId = null
                            mIsPlayingStatusForOneshot = null
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e("pauseOneShotPlay", "startTimer error", e)
                }

                override fun onComplete() {
                }
            })
    }

    private fun pauseOneShotPlay(duration: Long, pause: Boolean) {
        // Only the latest delayed stop is kept; earlier pending ones are removed.
        mOneShotPlayHandler.removeCallbacksAndMessages(null)
        mOneShotPlayHandler.postDelayed({
            mIsInOneshotPlaying = false
            mIsOneshotPlayingLineId = null
            mIsPlayingStatusForOneshot = null
            LogUtils.e("DramaFavLinesFragment", "pauseOneShotPlay END pause=$pause")
            if (pause) {
                mVideoView?.pause(true)
            }
        }, duration)
    }

    private fun openFimRoomIfNecessary(film: String) {
        // Taps within 1500 ms under the "open_room" key are dropped.
        if (AntiShakeHelper.newInstance().checkIfTooFast("open_room", 1500)) {
            return
        }

        if (UserManager.getInstance().isVisitor || !UserManager.getInstance()
                .isUserLogged
        ) {
            val currentContext = (this as? AppCompatActivity) ?: ActivityUtils.getTopActivity()
            if (currentContext is AppCompatActivity) {
                LoginManager
                    .loadLoginManager()
                    .checkOneKeyAndLoginV2(currentContext, true)
            }
        } else {
            SharedRoomProvider.createSharedRoomHelper(this).joinFilmRoomIfNecessary(film)
        }
    }

    private fun checkCanAutoPlayNext() {
        // Auto-play only acts when page 0 is a DramaSerialsChildFragment. For any other page 0 the
        // complete view is told there is no next episode.
        val serialsFragment = (mFragment[0] as? DramaSerialsChildFragment)
        val can = serialsFragment?.hasNextEpisode() ?: false
        // 检测当前视频是不是最后一集，不是的话的话展示下一集的按钮
        mVodCompleteView.setAutoPlayNext(can)
    }

    private fun autoPlayNext() {
        val serialsFragment = (mFragment[0] as? DramaSerialsChildFragment)
        if (serialsFragment?.hasNextEpisode() == true) {
            if (isUiActive(true)) {
                (mFragment[0] as DramaSerialsChildFragment).onPlayNextEpisode(1)
            }
        }
    }

    private fun onPlayPreviousClick() {
        // Previous and next do nothing unless page 0 is a DramaSerialsChildFragment that reports a
        // neighbouring episode. onPlayNextEpisode takes -1 for previous and 1 for next.
        val serialsFragment = (mFragment[0] as? DramaSerialsChildFragment)
        val hasPrev = serialsFragment?.hasPreviousEpisode() ?: false
        if (hasPrev) {
            if (isUiActive(true)) {
                (mFragment[0] as DramaSerialsChildFragment).onPlayNextEpisode(-1)
            }
        }
    }


    private fun onPlayNextClick() {
        val serialsFragment = (mFragment[0] as? DramaSerialsChildFragment)
        val hasNext = serialsFragment?.hasNextEpisode() ?: false
        if (hasNext) {
            if (isUiActive(true)) {
                (mFragment[0] as DramaSerialsChildFragment).onPlayNextEpisode(1)
            }
        }
    }

    private fun startPlayer() {
        val item = mCurrentDramaItem ?: return
        if (isUiActive(true)) {
            binding.tvVideoDetailTitle.text = item.title

            mVodTitleView.setTitle(item.title)
            mVodTitleView.setLikeStatus(item.like)

            // 设置视频的路径
            mVideoView?.setVideoInfo(toTxVideo(item.video))
            // 开启播放
            mVideoView?.start()
        }
    }

    override fun onPause() {
        super.onPause()
        mIsFront = false
        StatManager.getInstance(applicationContext).trackEventEnd("BB-1-2")
        // Closes the play statistic on every pause. trackPlayEnd only logs when there is no video
        // id.
        trackPlayEnd()
        if (isFinishing()) {
            // Listeners are removed before release, so the state changes that release produces do
            // not reach the tracking listener. The one-shot timer is disposed only on this
            // finishing path.
            mVideoView?.clearOnStateChangeListeners()
            mVideoView?.release(true)

        mOneShotPlayTimerDisposable?.dispose()
        mOneShotPlayTimerDisposable = null
        }

    }

    override fun onResume() {
        super.onResume()
        StatManager.getInstance(applicationContext).trackEventStart("BB-1-2")
        mIsFront = true
    }

    /**
     * 监听横竖屏方向
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val currentOrientation = newConfig.orientation

        // mLastOrientation starts at -1, so the first change always passes, and a repeat of the
        // same orientation is ignored.
        if (mLastOrientation == currentOrientation) {
            return
        }

        if (isFinishing) {
            return
        }

        mLastOrientation = newConfig.orientation

        // Posted so the keyboard is hidden and the children are told after the current
        // configuration callback completes. notifyScreenOrientationChanged checks again for
        // finishing and destroyed.
        Handler(Looper.getMainLooper()).post {
            //发射一个屏幕翻转事件
            hideKeyboard()

            notifyScreenOrientationChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mVideoView = null
    }

    /**
     * Auto-play-next is turned off before the throttle check, so even a rejected switch clears it.
     * A switch within 1000 ms of the last accepted one is refused and returns false.
     */
    override fun switchPlayerSource(collectionId: String?, drama: DramaItemEntity): Boolean {
        mVodCompleteView.setAutoPlayNext(false)
        val time = System.currentTimeMillis()
        if (time - mSwitchTime <= 1000) {
            ToastUtil.showCenter("操作太频繁了")
            return false
        }
        mSwitchTime = time
        // 切换之前先停止播放
        mVideoView?.release()
        // The play statistic of the previous item is closed only when it had a video and a
        // different id is about to play.
        if (mCurrentDramaItem?.video != null) {
            if (mCurrentDramaItem!!.id != drama.id) {
                trackPlayEnd()
            }
        }
        if (USER_NEW_LAYOUT) {
            // mCurrentDramaItem must be replaced before the loads below, because they read the id
            // and the video id through getCurrentPlayingSerialsItem.
            mCurrentDramaId = drama.id
            mCurrentDramaItem = drama

            viewModel.loadDramaDesc(drama.id)
            loadDramaLinesAndKeywords()

            // Only a comment page that has already loaded is refreshed here.
            if (mCommentFragment != null && mCommentFragment!!.isLoaded()) {
                mCommentFragment?.refreshData(drama.id, "SNIPPET")
            }
        }

        notifyDramaItemPlay(drama)

        startPlayer()
        return true
    }

    private fun notifyScreenOrientationChanged() {
        if (isFinishing || isDestroyed) {
            return
        }

        // The lines page is added before notifying in case it has not registered itself; the set
        // keeps it from appearing twice.
        if (mLinesFragment != null) {
            if (!mDramaLinesChildren.contains(mLinesFragment!!)) {
                mDramaLinesChildren.add(mLinesFragment!!)
            }
        }

        mDramaLinesChildren.forEach {
            it.onScreenOrientationChanged()
        }
    }

    private fun notifyDramaStartPlay(fromUser: Boolean) {
        if (fromUser) {
            if (mLinesFragment != null) {
                mDramaLinesChildren.add(mLinesFragment!!)
            }

            mDramaLinesChildren.forEach {
                it.onItemStartPlayFromUser()
            }
        }
    }

    private fun notifyDramaItemPlay(item: DramaItemEntity) {
        if (mLinesFragment != null) {
            mDramaLinesChildren.add(mLinesFragment!!)
        }

        mDramaLinesChildren.forEach {
            it.onSerialsItemPlay(item)
        }
    }

    private fun observeWordBookChangeEvent() {
        WordMarkHelper.observeWordBookChangeEvent(this) { event ->
            loadDramaMarkKeywords()
        }
    }

    private fun loadDramaMarkKeywords() {
        getCurrentPlayingSerialsItemId()?.let {
            WordMarkHelper.loadMediaKeyWords(it)
        }
    }

    private fun addOrRemoveDramaFavLineInternal(add: Boolean, line: SubtitleInterface) {
        getCurrentPlayingSerialsItem()?.let {
            viewModel.addOrRemoveDramaFavLine(add, it.id, line)
        }
    }

    private fun loadDramaFavLines() {
        getCurrentPlayingSerialsItemVideoId()?.let {
            viewModel.getDramaFavLines(it)
        }
    }

    private fun loadDramaLines() {

        getCurrentPlayingSerialsItemVideoId()?.let {
            viewModel.loadVideoLinesV2(it)
        }
    }

    private fun loadDramaLinesAndKeywords() {
        loadDramaLines()
        loadDramaMarkKeywords()
        loadDramaFavLines()
    }

    override fun isPlaying(): Boolean {
        return mVideoView?.isPlaying ?: false
    }

    override fun pausePlay(): Boolean {
        pausePlay(false)
        return true
    }

    /**
     * The flag is inverted for pause: nextMayAutoResume true passes false.
     */
    override fun pausePlay(nextMayAutoResume: Boolean): Boolean {
        if (nextMayAutoResume) {
            mVideoView?.pause(false)
        } else {
            mVideoView?.pause(true)
        }
        return true
    }

    override fun resumePlay(): Boolean {
        mVideoView?.resume()
        return true
    }

    /**
     * Returns -1 when no player is attached.
     */
    override fun currentVideoDurationMs(): Long {
        return mVideoView?.durationMs ?: -1
    }

    override fun currentVideoPositionMs(): Long {
        return mVideoView?.currentPositionMs ?: -1
    }

    private fun trackPlayEnd() {
        val videoId = getCurrentPlayingSerialsItemVideoId() ?: ""
        if (!TextUtils.isEmpty(videoId)) {
            StatManager.getInstance(applicationContext)
                .trackEventEnd("BB-3", true, "", "SNIPPET", videoId, true)
        } else {
            Log.e(TAG, "trackPlayEnd videoId is empty for $mCurrentDramaItem")
        }
    }

    private fun trackPlayStart() {
        val videoId = getCurrentPlayingSerialsItemVideoId() ?: ""
        if (!TextUtils.isEmpty(videoId)) {
            StatManager.getInstance(Utils.getApp())
                .trackEventStart("BB-3")
        } else {
            Log.e(TAG, "trackPlayStart videoId is empty for $mCurrentDramaItem")
        }
    }

    /**
     * @param num       评论数
     * @param isRefresh 是否为刷新，刷新时直接使用传入的数量，否则累加
     */
    fun commentNum(num: Int, isRefresh: Boolean = false) {
        // A refresh sets the absolute count; otherwise num is a delta, so 10 plus 1 gives 11. Only
        // deltas post a CommonStatisticEvent.
        if (isRefresh) {
            mCommentCount = num
        } else {
            mCommentCount += num
        }
        binding.tlVideoDetail.getTabAt(3)?.customView.let {
            it?.findViewById<TextView?>(R.id.tv_video_tab_item_num).let { view ->
                view?.setText(NumberUtil.getFormatNum(mCommentCount))
            }
        }

        if (isRefresh) {
            return
        }

        //更新详情页的评论数量
        if (mCurrentDramaItem != null && !isRefresh) {
            val event = CommonStatisticEvent(
                DramaDetailActivity::class.java
            ).copyEntityToEvent(mCurrentDramaItem, 259)
            event.commentCount = mCommentCount
            event.postEvent()
        }
    }

    private fun updatePlayerStatusAccordingDramaSerialsPosition(position: Int) {
        // 1 enables only next, 2 enables both, 3 enables only previous, and any other value
        // disables both. Enabled buttons are tinted white and disabled ones color_999.
        when (position) {
            1 -> {
                mVodControlView.setNextEnabled(true)
                mVodControlView.setPrevEnabled(false)

                binding.llLastEpisode.setSelected(false)
                binding.llPlayNext.setSelected(true)
                binding.ivLastEpisode.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.color_999)))
                binding.ivPlayNext.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.white)))
            }
            2 -> {
                mVodControlView.setNextEnabled(true)
                mVodControlView.setPrevEnabled(true)

                binding.llLastEpisode.setSelected(true)
                binding.llPlayNext.setSelected(true)
                binding.ivLastEpisode.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.white)))
                binding.ivPlayNext.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.white)))
            }

            3 -> {
                mVodControlView.setNextEnabled(false)
                mVodControlView.setPrevEnabled(true)

                binding.llLastEpisode.setSelected(true)
                binding.llPlayNext.setSelected(false)
                binding.ivLastEpisode.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.white)))
                binding.ivPlayNext.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.color_999)))
            }
            else -> {
                mVodControlView.setNextEnabled(false)
                mVodControlView.setPrevEnabled(false)

                binding.llLastEpisode.setSelected(false)
                binding.llPlayNext.setSelected(false)
                binding.ivLastEpisode.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.color_999)))
                binding.ivPlayNext.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.color_999)))
            }
        }
    }

    fun changeFilmTitle(title: String) {
        mVodTitleView?.setTitle(title)
    }

    /**
     * 生成Tab
     *
     * @param position 下标
     * @return 视图
     */
    private fun createDetailTabView(position: Int): View {
        // position indexes mFragmentTitle, so the title list needs at least as many entries as
        // mFragment.
        val pair = mFragmentTitle[position]
        val detailTabView = layoutInflater
            .inflate(R.layout.video_detail_tab_item, binding.tlVideoDetail, false)
        val tvTabEnText = detailTabView.findViewById<TextView>(R.id.tv_video_tab_item_en)
        tvTabEnText.text = pair.first
        val tvTabChText = detailTabView.findViewById<TextView>(R.id.tv_video_tab_item_cn)
        tvTabChText.text = pair.second
        //评论数
        if (position == 3) {
            detailTabView.findViewById<View>(R.id.tv_video_tab_item_num)
                .setVisibility(View.VISIBLE)
        } else {
            detailTabView.findViewById<View>(R.id.tv_video_tab_item_num).visibility = View.GONE
        }
        return detailTabView
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UmHelper.handleActivityResult(this, requestCode, resultCode, data)
    }

    override fun shouldDisplayFloatingViewNow(type: Int): Boolean {
        if (12 == type) {
            return false
        }
        return super.shouldDisplayFloatingViewNow(type)
    }

    override fun saveFragmentState(): Boolean {
        return false
    }

    private fun tryRewardUser() {
        mCurrentDramaItem?.let {
            mRewardHelper.showRewardDialog(it)
        }
    }

    override fun handleRewardClick() {
        tryRewardUser()
    }

    override fun getCurrentPlayingSerialsItem(): DramaItemEntity? {
        return mCurrentDramaItem
    }


    override fun registerDramaLinesChild(f: DramaLinesChildFragment, unregister: Boolean) {
        // Children register and unregister themselves; the set ignores duplicate adds.
        if (unregister) {
            mDramaLinesChildren.remove(f)
        } else {
            mDramaLinesChildren.add(f)
        }
    }

    override fun registerDramaSerialsChild(f: DramaSerialsChildFragment, unregister: Boolean) {
        if (unregister) {
            mDramaSerialChildren.remove(f)
        } else {
            mDramaSerialChildren.add(f)
        }
    }

    override fun triggerReloadDramaFavLines() {
        loadDramaFavLines()
    }

    override fun triggerReloadDramaLines() {
        loadDramaLines()
    }

    override fun addOrRemoveFavLine(add: Boolean, line: SubtitleInterface) {
        addOrRemoveDramaFavLineInternal(add, line)
    }

    private fun getCurrentPlayingSerialsItemId(): String? {
        return getCurrentPlayingSerialsItem()?.id
    }

    /**
     * Lines, favourite lines and play statistics key on the video id. Keywords, comments and
     * favourite-line changes key on the item id.
     */
    private fun getCurrentPlayingSerialsItemVideoId(): String? {
        return getCurrentPlayingSerialsItem()?.video?.id
    }
}
