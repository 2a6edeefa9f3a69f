/*
 * Binds a news article for sharing as a list with three row kinds: a title header, section images
 * and bilingual text sections. Each NewsDetailsItemEntity carries an item type and an obj payload;
 * convert dispatches on the type, and each binder casts obj to the entity that type needs. The
 * list must therefore pair header rows with a NewsDetailEntity and image or text rows with a
 * NewsSectionEntity, or the cast throws.
 */
package com.bralatec.module_study.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kunminx.linkage.utils.SizesUtils
import com.bralatec.lib_base.bean.study.MediasWordEntity
import com.bralatec.lib_base.bean.study.NewsDetailEntity
import com.bralatec.lib_base.bean.study.NewsDetailsItemEntity
import com.bralatec.lib_base.bean.study.NewsSectionEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.util.DateUtil
import com.bralatec.lib_common.common.WordMarkHelper
import com.bralatec.lib_common.utils.ScreenUtils
import com.bralatec.module_study.R

/**
 * 分享阅读详情适配器
 */
class NewsShareDetailsAdapter(list: MutableList<NewsDetailsItemEntity>, private val mediasWords: List<MediasWordEntity>?) :
    BaseMultiItemQuickAdapter<NewsDetailsItemEntity, BaseViewHolder>(list) {

    /**
     * Maps each item type to its layout and registers btnReward as a child click target, so taps
     * on it go to the caller's child click listener rather than the item click.
     */
    init {
        addItemType(1,
            R.layout.study_adapter_news_share_details_header
        )
        addItemType(2,
            R.layout.study_adapter_news_details_image
        )
        addItemType(3,
            R.layout.study_adapter_news_share_details_text
        )
        addChildClickViewIds(R.id.btnReward)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: NewsDetailsItemEntity
    ) {
        when (item.itemType) {
            1 -> convertHeader(holder, item)
            2 -> convertImage(holder, item)
            3 -> convertText(holder, item)
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: NewsDetailsItemEntity,
        payloads: List<Any>
    ) {
        // Defers to the base implementation, so payload updates get no partial rebinding here.
        super.convert(holder, item, payloads)
    }

    private fun convertHeader(
        holder: BaseViewHolder,
        newsDetailsItemEntity: NewsDetailsItemEntity
    ) {
        // The header shows the title and the publish time formatted as yyyy/MM/dd.
        val newsDetailEntity = newsDetailsItemEntity.obj as NewsDetailEntity
        holder.setText(R.id.tvTitle, newsDetailEntity.title)
            .setText(
                R.id.tvTime,
                DateUtil.formatDate(newsDetailEntity.publishedAt, "yyyy/MM/dd")
            )
    }

    private fun convertImage(
        holder: BaseViewHolder,
        newsDetailsItemEntity: NewsDetailsItemEntity
    ) {
        val newsSectionEntity = newsDetailsItemEntity.obj as NewsSectionEntity
        // Caps the image width at the screen width minus 32dp; on a 1080px wide screen at density
        // 3 that is 1080 - 96 = 984px.
        holder.getView<ImageView>(R.id.ivImage).maxWidth = ScreenUtils.screenWidth(context) - SizesUtils.dp2px(32f)
        holder.getView<ImageView>(R.id.ivImage).load(
            newsSectionEntity.image,
            R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder,
            true
        )
    }

    private fun convertText(
        holder: BaseViewHolder,
        newsDetailsItemEntity: NewsDetailsItemEntity
    ) {
        val newsSectionEntity = newsDetailsItemEntity.obj as NewsSectionEntity
        // English content goes through WordMarkHelper with the article's media word list, which
        // may be null, while the Chinese content is set as is.
        holder.setText(R.id.tvNewsContentEn, WordMarkHelper.markWords(newsSectionEntity.contentEn!!, mediasWords))
            .setText(R.id.tvNewsContentCn, newsSectionEntity.contentCn)
    }
}
