/*
 * Loads a film by id through FilmListViewModel and switches the page between loading, error and
 * content. A retry runs the same load again. Every successful result refills the texts and the
 * video, but only the first result attaches the comment fragment. A play-state listener marks the
 * film viewed once per activity, the first time playback reaches STATE_PLAYING after the film has
 * loaded. The player is paused on onPause and before joining a room, and released in onDestroy.
 */
package com.bralatec.module_video.ui.film

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.bralatec.lib_base.base.LoginManager
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.media.BaseFilmEntity
import com.bralatec.lib_base.bean.media.UserRelatedFilmDetailEntity
import com.bralatec.lib_base.data.pojo.toTxVideo
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_common.base.BaseStateActivity
import com.bralatec.lib_common.ui.comment.CommonCommentFragment
import com.bralatec.lib_player.player.VideoView
import com.bralatec.lib_player.ui.PlayerCompleteViewV2
import com.bralatec.lib_player.ui.PlayerErrorView
import com.bralatec.lib_player.ui.PlayerPrepareView
import com.bralatec.lib_player.ui.PlayerVodControlView
import com.bralatec.module_video.R
import com.bralatec.module_video.controller.StandardVideoController
import com.bralatec.module_video.databinding.VideoActivityFilmDetailShadow1Binding
import com.bralatec.module_video.service.SharedRoomProvider
import com.bralatec.module_video.vm.FilmListViewModel

/**
 * A film (/film/detail, by "_film_id_" or the "_film_entity_" itself): its video, score,
 * director and summary, and its comments ("_film_show_add_comment_" opens the input). Playing it
 * makes it one of the user's watched films; "watch together" opens a room for it.
 */
class FilmDetailActivity : BaseStateActivity<VideoActivityFilmDetailShadow1Binding, FilmListViewModel>() {

    private var mFilmId: String? = null
    private var mShowAddComment = false
    private var mFilm: UserRelatedFilmDetailEntity? = null
    /**
     * Set on the first mark, so markViewed is sent at most once per activity even if playback
     * stops and starts again.
     */
    private var mViewedMarked = false
    private var mComments: CommonCommentFragment? = null

    override fun layoutId(): Int = R.layout.video_activity_film_detail_shadow1

    override fun initParam() {
        val entity = intent.getSerializableExtra("_film_entity_") as? BaseFilmEntity
        // An explicit id string takes priority over the passed entity's id.
        mFilmId = intent.getStringExtra("_film_id_") ?: entity?.id
        mShowAddComment = intent.getBooleanExtra("_film_show_add_comment_", false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivFilmDetailBack.setOnClickListener { onBackPressed() }
        binding.tvFilmWatchTogether.setOnClickListener { watchTogether() }
        val controller = StandardVideoController(this)
        controller.addControlComponent(PlayerPrepareView(this).apply { setClickStart() })
        controller.addControlComponent(PlayerCompleteViewV2(this))
        controller.addControlComponent(PlayerErrorView(this))
        controller.addControlComponent(PlayerVodControlView(this))
        binding.videoViewFilm.setVideoController(controller)
        binding.videoViewFilm.setVideoModule("film_detail")
        binding.videoViewFilm.addOnStateChangeListener(object : VideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                val id = mFilm?.id
                // Needs the loaded film. A PLAYING state before the film loads sets no flag, so a
                // later one can still mark it.
                if (playState == VideoView.STATE_PLAYING && !mViewedMarked && id != null) {
                    mViewedMarked = true
                    viewModel.markViewed(id)
                }
            }
        })
    }

    override fun initViewObservable() {
        viewModel.film.observe(this) {
            val film = it.first
            if (film == null) {
                // A null film shows the error page with the message carried in the second value,
                // which may be null.
                showPageError(it.second?.msg)
                return@observe
            }
            showPageContent()
            show(film)
        }
    }

    override fun initData() {
        val id = mFilmId
        // Without an id nothing can load, so the activity closes at once.
        if (id.isNullOrEmpty()) {
            finish()
            return
        }
        showPageLoading()
        viewModel.loadFilm(id)
    }

    override fun onPageErrorRetryClick() {
        initData()
    }

    private fun show(film: UserRelatedFilmDetailEntity) {
        // True only for the first film result, before mFilm has been set.
        val first = mFilm == null
        mFilm = film
        binding.tvFilmDetailTitle.text = film.name
        binding.tvFilmDetailName.text = film.name
        binding.tvFilmDetailScore.text = getString(R.string.video_score, film.score)
        binding.tvFilmDetailDirector.text = getString(R.string.video_director, film.director ?: "")
        // Falls back to the description when there is no summary.
        binding.tvFilmDetailSummary.text = film.summary ?: film.description
        film.video?.let { binding.videoViewFilm.setVideoInfo(it.toTxVideo()) }
        if (first) {
            val comments = CommonCommentFragment.newInstance(film.id, "FILM", false)
            mComments = comments
            // commitNow attaches the fragment synchronously, so performInput just below acts on an
            // added fragment.
            supportFragmentManager.beginTransaction().replace(R.id.fl_film_comment, comments).commitNow()
            // The add-comment request is honoured only on the first display, not on later results.
            if (mShowAddComment) {
                comments.performInput()
            }
        }
    }

    private fun watchTogether() {
        val id = mFilm?.id ?: return
        // Returns at once when AntiShakeHelper reports the "open_room" action as too fast, with
        // 1500 as its interval.
        if (AntiShakeHelper.newInstance().checkIfTooFast("open_room", 1500)) {
            return
        }
        // Visitors and logged-out users get the login flow on the top activity instead. No room is
        // joined, so they must tap again after logging in.
        if (UserManager.getInstance().isVisitor || !UserManager.getInstance().isUserLogged) {
            val top = ActivityUtils.getTopActivity()
            if (top is AppCompatActivity) {
                LoginManager.loadLoginManager().checkOneKeyAndLoginV2(top, true)
            }
            return
        }
        // Pauses local playback before the room takes over.
        binding.videoViewFilm.pause()
        SharedRoomProvider.createSharedRoomHelper(this).joinFilmRoomIfNecessary(id)
    }

    override fun onPause() {
        super.onPause()
        binding.videoViewFilm.pause()
    }

    override fun onDestroy() {
        // Releases the player before the activity's own teardown.
        binding.videoViewFilm.release(true)
        super.onDestroy()
    }
}
