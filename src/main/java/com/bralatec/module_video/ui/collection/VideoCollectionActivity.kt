/*
 * Lists the user's collected films or snippets in one RecyclerView and opens the detail screen of
 * a tapped row. mType, read from the launch intent, picks the title, the adapter and the route in
 * openDetail, and is sent as FILM or SNIPPET to the model query in initData; the result goes into
 * whichever adapter initView installed.
 */
package com.bralatec.module_video.ui.collection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bralatec.lib_base.base.BaseViewModel
import com.bralatec.lib_base.bean.common.FilmOrSnippetEntity
import com.bralatec.lib_base.bean.media.MediaKeyWordEntity
import com.bralatec.lib_base.net.error.ExceptionHandel
import com.bralatec.lib_common.base.BaseStateActivity
import com.bralatec.lib_common.router.RouterVideo
import com.bralatec.module_video.R
import com.bralatec.module_video.adapter.DramaClipCollectionAdapter
import com.bralatec.module_video.adapter.FilmCollectionAdapter
import com.bralatec.module_video.databinding.VideoActivityCollectionBinding
import com.bralatec.module_video.ui.helper.VideoItemBottomLayoutHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rxjava.rxlife.RxLife

/**
 * What the user collected, newest first: snippets whose lines they liked (type 1) or films
 * (type 2); a row opens its detail.
 */
class VideoCollectionActivity : BaseStateActivity<VideoActivityCollectionBinding, BaseViewModel>() {

    /**
     * Any value other than TYPE_FILM, including a missing extra, is handled as snippets.
     */
    private var mType = TYPE_SNIPPET

    override fun layoutId(): Int = R.layout.video_activity_collection

    override fun initParam() {
        mType = intent.getIntExtra(KEY_TYPE, TYPE_SNIPPET)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivCollectionBack.setOnClickListener { onBackPressed() }
        binding.tvCollectionTitle.setText(if (mType == TYPE_FILM) R.string.video_collection_films else R.string.video_collection_lines)
        binding.rvCollection.layoutManager = LinearLayoutManager(this)
        // Shared by both adapters: a bottom-area click on any tab opens the entity's own id.
        val bottomListener = object : VideoItemBottomLayoutHelper.OnItemClickListener {
            override fun onItemClick(tab: Int, entity: FilmOrSnippetEntity) {
                openDetail(entity.id)
            }

            override fun onPlayVoice(word: MediaKeyWordEntity) {
            }
        }
        if (mType == TYPE_FILM) {
            val adapter = FilmCollectionAdapter()
            adapter.setOnBottomItemClickListener(bottomListener)
            // Row child clicks take the id from document.film; a null anywhere on that chain is
            // dropped in openDetail.
            adapter.setOnItemChildClickListener { _, _, position -> openDetail(adapter.getItem(position).document?.film?.id) }
            binding.rvCollection.adapter = adapter
        } else {
            val adapter = DramaClipCollectionAdapter()
            adapter.setOnBottomItemClickListener(bottomListener)
            adapter.setOnItemChildClickListener { _, _, position -> openDetail(adapter.getItem(position).document?.snippet?.id) }
            binding.rvCollection.adapter = adapter
        }
    }

    private fun openDetail(id: String?) {
        // Null ids, from either listener, end here without navigation.
        id ?: return
        // Films route to /film/detail with the id under _film_id_; snippets go through
        // RouterVideo's drama detail screen.
        if (mType == TYPE_FILM) {
            val bundle = Bundle()
            bundle.putString("_film_id_", id)
            com.bralatec.lib_base.route.RouteCenter.navigate("/film/detail", bundle)
        } else {
            RouterVideo.navigateDramaDetailScreen(id)
        }
    }

    override fun initData() {
        showPageLoading()
        // Arguments 0 and 50 are fixed and nothing here asks for more, so the list shows only what
        // this one call returns.
        viewModel.model.getLikeLinesCollections(if (mType == TYPE_FILM) "FILM" else "SNIPPET", 0, 50)
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isEmpty()) {
                    showPageEmpty(getString(R.string.common_data_empty))
                } else {
                    showPageContent()
                    // The cast fits either adapter because the adapter was chosen from the same
                    // mType that chose the query.
                    @Suppress("UNCHECKED_CAST")
                    (binding.rvCollection.adapter as BaseQuickAdapter<Any, *>).setList(it)
                }
            }, { showPageError(ExceptionHandel.handleException(it).message) })
    }

    override fun onPageErrorRetryClick() {
        initData()
    }

    companion object {
        private const val KEY_TYPE = "_type_"
        const val TYPE_SNIPPET = 1
        const val TYPE_FILM = 2

        /**
         * No task flag is added, so starting it from a non-Activity context needs
         * FLAG_ACTIVITY_NEW_TASK added by the caller.
         */
        fun getLaunchIntent(context: Context, type: Int): Intent =
            Intent(context, VideoCollectionActivity::class.java).putExtra(KEY_TYPE, type)
    }
}
