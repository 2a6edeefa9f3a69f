/*
 * Binds one UserRelatedFilmDetailEntity into a row holder of the film row layout, for the adapters
 * that share that layout.
 */
package com.bralatec.module_video.ui.helper

import android.widget.ImageView
import com.bralatec.lib_base.bean.media.UserRelatedFilmDetailEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.module_video.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Fills a film row: cover, name, English title, score and summary.
 */
object FilmUiHelper {

    fun populateFilmItem(holder: BaseViewHolder, film: UserRelatedFilmDetailEntity) {
        // The same placeholder resource is given for all three image arguments of load.
        holder.getView<ImageView>(R.id.iv_film_cover)
            .load(film.coverUrl(), R.mipmap.common_video_placeholder, R.mipmap.common_video_placeholder, R.mipmap.common_video_placeholder)
        holder.setText(R.id.tv_film_name, film.name)
            .setText(R.id.tv_film_title, film.title)
            .setText(R.id.tv_film_score, holder.itemView.context.getString(R.string.video_score, film.score))
            .setText(R.id.tv_film_summary, film.summary ?: film.description)
    }
}
