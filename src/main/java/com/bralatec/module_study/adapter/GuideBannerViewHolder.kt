/*
 * Holds the banner item's image and play-icon views, looked up once when the holder is created.
 */
package com.bralatec.module_study.adapter

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.ruffian.library.widget.RImageView
import com.bralatec.module_study.R

class GuideBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val ivImage: RImageView = itemView.findViewById(R.id.ivImage)
    val ivPlay : ImageView = itemView.findViewById(R.id.ivPlay)
}
