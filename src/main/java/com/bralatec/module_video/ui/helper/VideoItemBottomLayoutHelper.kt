/*
 * Binds and refreshes the learning area under a row, driven by the entity's currentTab and its
 * lists. populateBottomLayout marks the selected tab, puts a new adapter for that tab on the list,
 * and sets the empty text and the "more" action. Tapping another tab stores that tab on the entity
 * and binds again. The liked-lines tab starts loadLikedLines once; its result is written into the
 * entity and posted through notifyItemChanged, so screens observing with observeItemChange can
 * bind the row again. The per-row state (tab, liked lines, load status) lives on the entity, not
 * on the views.
 */
package com.bralatec.module_video.ui.helper

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralatec.lib_base.base.Injection
import com.bralatec.lib_base.bean.common.FilmOrSnippetEntity
import com.bralatec.lib_base.bean.media.MediaKeyWordEntity
import com.bralatec.module_video.R
import com.bralatec.module_video.adapter.ItemCollectionSentenceAdapter
import com.bralatec.module_video.adapter.ItemKeyPhraseAdapter
import com.bralatec.module_video.adapter.ItemKeyWordsAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * The learning area under a snippet or film row: tabs of its key words, key phrases and the lines
 * the user liked, two of each; a tap opens them in the detail page at that tab.
 */
object VideoItemBottomLayoutHelper {

    /**
     * The tab constants serve both as indexes into tabIds and as the values stored in
     * entity.currentTab.
     */
    const val TAB_WORDS = 0
    const val TAB_PHRASES = 1
    const val TAB_LINES = 2
    private const val KEY_ITEM_CHANGED = "evt_video_item_bottom_changed"

    interface OnItemClickListener {
        fun onItemClick(tab: Int, entity: FilmOrSnippetEntity)

        fun onPlayVoice(word: MediaKeyWordEntity)
    }

    /**
     * The order must match TAB_WORDS, TAB_PHRASES and TAB_LINES, because forEachIndexed compares
     * each index with the tab.
     */
    private val tabIds = intArrayOf(R.id.tv_item_bottom_tab_words, R.id.tv_item_bottom_tab_phrases, R.id.tv_item_bottom_tab_lines)

    fun populateBottomLayout(holder: BaseViewHolder, entity: FilmOrSnippetEntity, subject: String, listener: OnItemClickListener?) {
        // A row whose layout has no bottom area is left untouched, so callers can pass any row
        // layout.
        if (holder.getViewOrNull<View>(R.id.layout_item_bottom) == null) {
            return
        }
        // Read once for this bind. The click listeners below compare against the entity's current
        // value instead, so tapping the already selected tab does nothing.
        val tab = entity.currentTab
        tabIds.forEachIndexed { index, id ->
            val tabView = holder.getView<TextView>(id)
            tabView.isSelected = index == tab
            tabView.setOnClickListener {
                if (entity.currentTab != index) {
                    entity.currentTab = index
                    // Binding again on the same holder reapplies the selection, list, empty text
                    // and listeners for the new tab.
                    populateBottomLayout(holder, entity, subject, listener)
                }
            }
        }
        val list = holder.getView<RecyclerView>(R.id.rv_item_bottom)
        // The layout manager is set once per RecyclerView and kept across binds, while the adapter
        // is replaced on every bind.
        if (list.layoutManager == null) {
            list.layoutManager = LinearLayoutManager(list.context)
        }
        val empty = holder.getView<TextView>(R.id.tv_item_bottom_empty)
        val count: Int
        when (tab) {
            TAB_WORDS -> {
                val adapter = ItemKeyWordsAdapter()
                // A null list is bound as empty, which makes the empty label visible below.
                adapter.setList(entity.keyWords ?: emptyList())
                adapter.setOnItemChildClickListener { _, v, position ->
                    if (v.id == R.id.ivVoice) listener?.onPlayVoice(adapter.getItem(position)) else listener?.onItemClick(tab, entity)
                }
                list.adapter = adapter
                count = adapter.data.size
            }
            TAB_PHRASES -> {
                val adapter = ItemKeyPhraseAdapter()
                adapter.setList(entity.keyPhrases ?: emptyList())
                adapter.setOnItemChildClickListener { _, _, _ -> listener?.onItemClick(tab, entity) }
                list.adapter = adapter
                count = adapter.data.size
            }
            else -> {
                val adapter = ItemCollectionSentenceAdapter()
                adapter.setList(entity.likeSubtitleLines ?: emptyList())
                list.adapter = adapter
                count = adapter.data.size
                // Status 0 means not yet requested. loadLikedLines sets 1 when it starts and 2
                // when it ends, either way, so binding again while loading or after an answer does
                // not request again.
                if (entity.likeSubtitleLoadStatus == 0) {
                    loadLikedLines(entity, subject)
                }
            }
        }
        empty.visibility = if (count == 0) View.VISIBLE else View.GONE
        // On the lines tab the label reads "loading" until the status reaches 2: status 1 with no
        // lines shows loading, and status 2 with no lines shows the empty message. Other tabs show
        // the empty message.
        empty.setText(if (tab == TAB_LINES && entity.likeSubtitleLoadStatus != 2) R.string.video_loading else R.string.video_bottom_empty)
        // "More" opens the detail at the tab captured when this bind ran.
        holder.getView<View>(R.id.tv_item_bottom_more).setOnClickListener { listener?.onItemClick(tab, entity) }
    }

    /** Loads the lines of the video the user liked; the row's list hears of them by observeItemChange. */
    private fun loadLikedLines(entity: FilmOrSnippetEntity, subject: String) {
        // Without a video id nothing loads and the status stays 0, so the next bind of this tab
        // tries again.
        val videoId = entity.video?.id ?: return
        entity.likeSubtitleLoadStatus = 1
        Injection.getDataRepository().getFavLines(videoId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                entity.likeSubtitleLines = it
                entity.likeSubtitleLoadStatus = 2
                notifyItemChanged(entity)
            }, {
                // A failure also ends with status 2 and leaves the lines as they were, so the row
                // shows the empty message rather than staying on loading, and no further request
                // is made.
                entity.likeSubtitleLoadStatus = 2
                notifyItemChanged(entity)
            })
    }

    /** Rows showing the entity bind it again (a like, its learning content). */
    fun notifyItemChanged(entity: FilmOrSnippetEntity) {
        LiveEventBus.get(KEY_ITEM_CHANGED, FilmOrSnippetEntity::class.java).post(entity)
    }

    /**
     * The observer is tied to the owner's lifecycle by LiveEventBus, so it stops receiving when
     * the owner is destroyed.
     */
    fun observeItemChange(owner: LifecycleOwner, observer: Observer<FilmOrSnippetEntity>) {
        LiveEventBus.get(KEY_ITEM_CHANGED, FilmOrSnippetEntity::class.java).observe(owner, observer)
    }
}
