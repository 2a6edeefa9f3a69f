/*
 * Shows the subtitle lines of the snippet the container is playing and highlights the line whose
 * time range holds the player position. Data comes in through view-model notifiers: the lines list
 * (kept only when it matches the playing video), the liked lines and the player time. User actions
 * go out as view-model values (oneshotLinesFromUser, syncPlayFromUser) or as container calls. The
 * fragment changes LinesAdapter's liked set and playingIndex and then redraws the list itself.
 * mVideoId records whose lines are shown, so onSerialsItemPlay clears the list only when a
 * different video starts.
 */
package com.bralatec.module_video.ui.drama

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bralatec.lib_base.bean.common.Tuple4
import com.bralatec.lib_base.bean.share.ParcelableShareData
import com.bralatec.lib_base.bean.share.ShareType
import com.bralatec.lib_base.data.pojo.DramaItemEntity
import com.bralatec.lib_base.data.pojo.VideoLinesEntity
import com.bralatec.lib_base.event.LinesLikeEventHelper
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_player.ui.PlayerVodControlView
import com.bralatec.module_video.R
import com.bralatec.module_video.ui.common.VideoLinePopupCallback
import com.bralatec.module_video.ui.common.createVideoLinesBubbleDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The lines tab: the playing snippet's subtitle lines, the one at the player's position marked; a
 * tap plays that line once, the star likes it, a long press offers playing on from it, copy and
 * share.
 */
class DramaLinesFragmentV2 : DramaLinesChildFragment() {

    private val mAdapter = LinesAdapter()
    /**
     * Video id of the lines now in the adapter. It is set only when a lines notification matches
     * the playing item, and onSerialsItemPlay compares against it.
     */
    private var mVideoId: String? = null

    override fun layoutId(): Int = R.layout.video_fragment_drama_lines

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvDramaLines.layoutManager = LinearLayoutManager(requireContext())
        binding.rvDramaLines.adapter = mAdapter
        // Only the like label raises child clicks, so a tap anywhere else on the row reaches the
        // item click listener below.
        mAdapter.addChildClickViewIds(R.id.tv_line_like)
        mAdapter.setOnItemClickListener { _, _, position ->
            val line = mAdapter.getItem(position)
            // Uses the row position as the id when the line has none. The last value is the line's
            // length: a line from 12000 to 15500 gives 3500.
            viewModel.oneshotLinesFromUser.value = Tuple4(line.id ?: position.toString(), true, line.startTime, line.endTime - line.startTime)
        }
        mAdapter.setOnItemChildClickListener { _, _, position ->
            val line = mAdapter.getItem(position)
            // Toggles the like: a line whose id is in the liked set is sent for removal, any other
            // for adding. A line with a null id is never in the set, so it is always sent as an
            // add. The set itself changes only when favLinesNotifier fires.
            container?.addOrRemoveFavLine(!mAdapter.liked.contains(line.id), line)
        }
        mAdapter.setOnItemLongClickListener { _, view, position ->
            showLineMenu(view, mAdapter.getItem(position))
            // Returning true consumes the long press.
            true
        }
    }

    override fun initViewObservable() {
        viewModel.videoLinesWithIdNotifier.observe(viewLifecycleOwner) {
            // Drops lines for any video other than the playing one, so a late result for an
            // earlier episode cannot replace the current list.
            if (it.first != container?.getCurrentPlayingSerialsItem()?.video?.id) {
                return@observe
            }
            mVideoId = it.first
            mAdapter.setList(it.second)
            binding.tvDramaLinesEmpty.visibility = if (it.second.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.favLinesNotifier.observe(viewLifecycleOwner) {
            // Rebuilds the liked set from scratch, so unliked lines drop out. Lines without an id
            // are skipped.
            mAdapter.liked.clear()
            it.second.forEach { line -> line.id?.let { id -> mAdapter.liked.add(id) } }
            mAdapter.notifyDataSetChanged()
        }
        viewModel.syncVideoTimeFromPlayer.observe(viewLifecycleOwner) { position ->
            val index = mAdapter.data.indexOfFirst { position >= it.startTime && position < it.endTime }
            // Redraws and scrolls only when the line changes, so more positions inside the same
            // line cause no work.
            if (index != mAdapter.playingIndex) {
                mAdapter.playingIndex = index
                mAdapter.notifyDataSetChanged()
                // An index of -1 (before the first line or in a gap) clears the highlight but does
                // not scroll.
                if (index >= 0) {
                    binding.rvDramaLines.scrollToPosition(index)
                }
            }
        }
        LinesLikeEventHelper.observeLineLikeEvent(viewLifecycleOwner, false) {
            // Reacts only to snippet like events for the playing item. The reload comes back
            // through favLinesNotifier, which refreshes the liked set.
            if (it.subject == "SNIPPET" && it.subjectId == container?.getCurrentPlayingSerialsItem()?.id) {
                container?.triggerReloadDramaFavLines()
            }
        }
    }

    private fun showLineMenu(anchor: View, line: VideoLinesEntity) {
        createVideoLinesBubbleDialog(requireContext(), anchor, line, object : VideoLinePopupCallback<VideoLinesEntity> {
            override fun onShareClick(data: VideoLinesEntity) {
                // Shares the playing item, not the chosen line. Nothing opens if no item is
                // playing or the route does not yield a DialogFragment.
                val item = container?.getCurrentPlayingSerialsItem() ?: return
                val df = RouteCenter.getPostcard("/share/share-dialog")
                    .withParcelable("key_share_parcelable", ParcelableShareData(ShareType.SNIPPET, item))
                    .navigation() as? DialogFragment ?: return
                df.show(childFragmentManager, df::class.simpleName)
            }

            override fun onCopyClick(data: VideoLinesEntity) {
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("line", data.lineEn + "\n" + data.lineCn))
            }

            override fun onSynClick(data: VideoLinesEntity) {
                // Plays on from the line's start by posting its start time. The row tap posts the
                // one-shot tuple instead.
                viewModel.syncPlayFromUser.value = data.startTime
            }

            override fun onPopupDismiss(data: VideoLinesEntity) {
            }
        }).show()
    }

    override fun onScreenOrientationChanged() {
        // After rotation, scrolls back to the highlighted line, but only while the UI is active.
        if (mAdapter.playingIndex >= 0 && isUiActive) {
            binding.rvDramaLines.scrollToPosition(mAdapter.playingIndex)
        }
    }

    override fun onItemStartPlayFromUser() {
        // Resets the highlight index without a redraw. The next time sync that finds a different
        // index redraws.
        mAdapter.playingIndex = -1
    }

    override fun onSerialsItemPlay(item: DramaItemEntity) {
        // Ignores the call while the UI is inactive or when the same video's lines are already
        // shown. Otherwise it empties the list so old lines are not shown before the new video's
        // lines arrive.
        if (!isUiActive || item.video?.id == mVideoId) {
            return
        }
        mAdapter.playingIndex = -1
        mAdapter.setList(null)
    }

    class LinesAdapter : BaseQuickAdapter<VideoLinesEntity, BaseViewHolder>(R.layout.video_layout_drama_lines_item) {
        val liked = HashSet<String>()
        var playingIndex = -1

        override fun convert(holder: BaseViewHolder, item: VideoLinesEntity) {
            // No header is added, so layoutPosition equals the data index the time observer stores
            // in playingIndex.
            val playing = holder.layoutPosition == playingIndex
            holder.itemView.isSelected = playing
            holder.getView<View>(R.id.tv_line_en).isSelected = playing
            // The same check drives both the star's selected state and its label.
            val isLiked = liked.contains(item.id)
            holder.getView<View>(R.id.tv_line_like).isSelected = isLiked
            holder.setText(R.id.tv_line_time, PlayerVodControlView.formatTime(item.startTime))
                .setText(R.id.tv_line_en, item.lineEn)
                .setText(R.id.tv_line_cn, item.lineCn)
                .setText(R.id.tv_line_like, context.getString(if (isLiked) R.string.video_line_liked else R.string.video_line_like))
        }
    }

    companion object {
        private const val KEY_ID = "_id_"

        /**
         * Stores the id in the arguments under KEY_ID.
         */
        fun newInstance(id: String?): DramaLinesFragmentV2 = DramaLinesFragmentV2().apply {
            arguments = Bundle().apply { putString(KEY_ID, id) }
        }
    }
}
