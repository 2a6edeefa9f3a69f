package com.bralatec.module_study.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bralatec.lib_base.bean.study.StudyBannerEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.module_study.R
import com.youth.banner.adapter.BannerAdapter

/**
 * The study guide's banners, each its cover picture.
 */
class GuideBannerAdapter(banners: List<StudyBannerEntity>) : BannerAdapter<StudyBannerEntity, GuideBannerViewHolder>(banners) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): GuideBannerViewHolder =
        GuideBannerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.study_item_guide_banner, parent, false))

    override fun onBindView(holder: GuideBannerViewHolder, data: StudyBannerEntity, position: Int, size: Int) {
        holder.ivImage.load(data.v3cover, R.mipmap.common_video_placeholder, R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder, false)
    }
}
