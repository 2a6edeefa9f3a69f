/*
 * Renders the intro tab from two sources: the current item, from the container's playing episode
 * or else the fragment argument, and the VideoDetail delivered by dramaDesNotifier. render reruns
 * on view creation, on each detail and on each likeVideos change, filling texts and the episode
 * row and publishing the player's position code. Episode taps and next/previous requests all end
 * in playEpisode, which asks the container to switch source.
 */
package com.bralatec.module_video.ui.drama

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.bralatec.lib_base.base.LoginManager
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.data.pojo.DramaItemEntity
import com.bralatec.lib_base.data.pojo.VideoDetail
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_common.utils.NumberUtil
import com.bralatec.module_video.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The intro tab: the playing snippet's title and story, its like, the film it comes from, and the
 * drama's episodes; a tapped episode plays in the page.
 */
class DramaDescFragmentV2 : DramaSerialsChildFragment() {

    private var mItem: DramaItemEntity? = null
    /**
     * Null until dramaDesNotifier delivers; render then falls back to the item's own fields.
     */
    private var mDetail: VideoDetail? = null
    private val mEpisodes = EpisodeAdapter()

    override fun layoutId(): Int = R.layout.video_fragment_detail_intro_v2

    override fun initParam() {
        mItem = arguments?.getParcelable(KEY_ITEM)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvIntroEpisodes.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvIntroEpisodes.adapter = mEpisodes
        mEpisodes.setOnItemClickListener { _, _, position -> playEpisode(mEpisodes.getItem(position)) }
        binding.tvIntroLike.setOnClickListener {
            val item = current() ?: return@setOnClickListener
            // Visitors and logged-out users get the login flow, only when the top activity is an
            // AppCompatActivity; otherwise the tap does nothing.
            if (UserManager.getInstance().isVisitor || !UserManager.getInstance().isUserLogged) {
                val top = ActivityUtils.getTopActivity()
                if (top is AppCompatActivity) {
                    LoginManager.loadLoginManager().checkOneKeyAndLoginV2(top, true)
                }
            } else {
                viewModel.starVideoDrama(item)
            }
        }
        binding.tvIntroFilm.setOnClickListener {
            // render hides this view for a blank filmId, while this guard only stops a null one.
            val filmId = mDetail?.filmId ?: return@setOnClickListener
            RouteCenter.navigate("/film/detail", Bundle().apply { putString("_film_id_", filmId) })
        }
        render()
    }

    override fun initViewObservable() {
        viewModel.dramaDesNotifier.observe(viewLifecycleOwner) {
            mDetail = it
            render()
        }
        viewModel.likeVideos.observe(viewLifecycleOwner) { render() }
    }

    override fun initData() {
        // May pass a null id when neither the container nor the argument has an item.
        viewModel.loadDramaDesc(current()?.id)
    }

    /**
     * The container's playing item wins, so the tab follows episode switches; mItem is only the
     * fallback.
     */
    private fun current(): DramaItemEntity? = container?.getCurrentPlayingSerialsItem() ?: mItem

    private fun render() {
        val item = current() ?: return
        // Title comes from the detail, else the item title, else its name.
        binding.tvIntroTitle.text = mDetail?.title ?: item.title ?: item.name
        binding.tvIntroDesc.text = mDetail?.description ?: item.description
        binding.tvIntroLike.isSelected = item.like == true
        binding.tvIntroLike.text = getString(if (item.like == true) R.string.video_liked else R.string.video_like) +
                " " + NumberUtil.getFormatNum(item.snippetStatistic?.likeCount ?: 0)
        val filmName = mDetail?.filmName
        binding.tvIntroFilm.visibility = if (mDetail?.filmId.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvIntroFilm.text = getString(R.string.video_watch_film, filmName ?: "")
        val episodes = mDetail?.episodes ?: emptyList()
        // Set before setList so rows bind with the right highlight.
        mEpisodes.playingId = item.id
        mEpisodes.setList(episodes)
        // Position code: 0 with at most one episode, 1 when playing the first, 3 the last, 2
        // otherwise; with 2 episodes at index 0 the result is 1, and an id missing from the list
        // (index -1) gives 2.
        viewModel.playerSerialPosNotifier.value = when {
            episodes.size <= 1 -> 0
            playingIndex() == 0 -> 1
            playingIndex() == episodes.size - 1 -> 3
            else -> 2
        }
    }

    private fun playingIndex(): Int = mEpisodes.data.indexOfFirst { it.id == current()?.id }

    private fun playEpisode(episode: DramaItemEntity) {
        if (episode.id == current()?.id) {
            return
        }
        // The gather name is passed as the collection id; the Boolean result is ignored.
        container?.switchPlayerSource(episode.gatherName, episode)
    }

    override fun hasPreviousEpisode(): Boolean = playingIndex() > 0

    /**
     * With 3 episodes, index 2 gives false, and -1 also gives false.
     */
    override fun hasNextEpisode(): Boolean {
        val index = playingIndex()
        return index >= 0 && index < mEpisodes.data.size - 1
    }

    override fun onPlayNextEpisode(direction: Int) {
        // Direction is added to the index: from 1 with +1 plays 2, from -1 with +1 plays index 0;
        // out-of-range targets are ignored.
        val index = playingIndex() + direction
        if (index in mEpisodes.data.indices) {
            playEpisode(mEpisodes.data[index])
        }
    }

    class EpisodeAdapter : BaseQuickAdapter<DramaItemEntity, BaseViewHolder>(R.layout.video_layout_intro_recommend_item) {
        var playingId: String? = null

        override fun convert(holder: BaseViewHolder, item: DramaItemEntity) {
            val playing = item.id == playingId
            holder.getView<View>(R.id.ll_episode).isSelected = playing
            holder.getView<View>(R.id.tv_episode_index).isSelected = playing
            holder.setText(R.id.tv_episode_index, context.getString(R.string.video_episode_index, item.episode))
                .setText(R.id.tv_episode_name, item.name)
        }
    }

    companion object {
        private const val KEY_ITEM = "_drama_item_"

        /**
         * A null item is allowed; render then shows nothing unless the container has a playing
         * item.
         */
        fun newInstance(item: DramaItemEntity?): DramaDescFragmentV2 = DramaDescFragmentV2().apply {
            arguments = Bundle().apply { putParcelable(KEY_ITEM, item) }
        }
    }
}
