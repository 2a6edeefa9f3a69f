package com.bralatec.module_study.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralatec.lib_base.bean.study.MediasWordEntity
import com.bralatec.lib_base.bean.study.NewsDetailEntity
import com.bralatec.lib_base.bean.study.NewsDetailsItemEntity
import com.bralatec.lib_base.bean.study.NewsSectionEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.util.DateUtil
import com.bralatec.lib_base.util.StringUtil
import com.bralatec.lib_common.common.WordMarkHelper
import com.bralatec.lib_common.widget.PendantAvatarWrapperLayout
import com.bralatec.lib_common.widget.WordTextView
import com.bralatec.module_study.R

class NewsDetailsAdapter :
    BaseMultiItemQuickAdapter<NewsDetailsItemEntity, BaseViewHolder>(null) {

    /**
     * Words passed to WordMarkHelper when binding English text. Setting it redraws every row so
     * the marks update.
     */
    var mMediasWords: List<MediasWordEntity>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * When false, every text row hides its Chinese translation.
     */
    var showCn: Boolean = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var onClickWordListener: ((String, Int) -> Unit)? = null

    init {
        addItemType(1, R.layout.study_adapter_news_details_header)
        addItemType(2, R.layout.study_adapter_news_details_image)
        addItemType(3, R.layout.study_adapter_news_details_text)
        addItemType(4, R.layout.study_adapter_news_details_tail)
        addChildClickViewIds(R.id.btnReward)
    }

    override fun convert(holder: BaseViewHolder, item: NewsDetailsItemEntity) {
        when (item.itemType) {
            1 -> {
                convertHeader(holder, item)
            }

            2 -> {
                convertImage(holder, item)
            }

            3 -> {
                convertText(holder, item)
            }

            4 -> {
                convertTail(holder, item)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: NewsDetailsItemEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
    }

    private fun convertHeader(holder: BaseViewHolder, item: NewsDetailsItemEntity) {
        val data = item.obj as NewsDetailEntity
        // The time falls back to createdAt when publishedAt is zero or negative. A missing user or
        // statistic shows an empty name and zero views.
        holder.setText(R.id.tvTitle, data.title)
            .setText(R.id.tvName, "发布：${data.user?.name ?: ""}")
            .setText(
                R.id.tvTime,
                DateUtil.formatDateAndTime(if (data.publishedAt > 0) data.publishedAt else data.createdAt)
            )
            .setText(R.id.tvSee, "浏览：${StringUtil.getCommentNum(data.articleStatistic?.viewCount ?: 0)}次")
        val ivAvatar = holder.getView<PendantAvatarWrapperLayout>(R.id.ivAvatar)
        ivAvatar.displayAvatar(data.user?.avatar)
    }

    private fun convertImage(holder: BaseViewHolder, item: NewsDetailsItemEntity) {
        val data = item.obj as NewsSectionEntity
        holder.getView<ImageView>(R.id.ivImage).load(data.image,
            placeHolder = R.mipmap.common_video_placeholder,
            error = R.mipmap.common_video_placeholder,
            fallback = R.mipmap.common_video_placeholder,true, true)
    }

    private fun convertText(holder: BaseViewHolder, item: NewsDetailsItemEntity) {
        val data = item.obj as NewsSectionEntity
        holder.setText(
            R.id.tvNewsContentEn,
            WordMarkHelper.markWords(data.contentEn!!, mMediasWords)
        )
            .setText(R.id.tvNewsContentCn, data.contentCn)
            .setGone(R.id.tvNewsContentCn, !showCn)
        val tvNewsContentEn = holder.getView<WordTextView>(R.id.tvNewsContentEn)
        tvNewsContentEn.setOnClickWordListener {
            // The listener field and bindingAdapterPosition are both read at tap time. A listener
            // set after binding still applies, and the position reflects the row's current place.
            onClickWordListener?.invoke(it, holder.bindingAdapterPosition)
        }

    }

    private fun convertTail(holder: BaseViewHolder, item: NewsDetailsItemEntity) {
        holder.setVisible(R.id.tvCopyright, if (item.extra == true) true else false)
        val data = item.obj as NewsDetailEntity
        // The reward button and count show only for auditStatus 1. Taps on btnReward reach the
        // adapter's child click listener.
        holder.setText(
            R.id.tvRewardNum,
            StringUtil.getCommentNum(data.rewardUserCount) + "人打赏"
        )
            .setText(R.id.tvCopyright, data.copyright)
            .setGone(R.id.btnReward, data.auditStatus != 1)
            .setGone(R.id.tvRewardNum, data.auditStatus != 1)
    }

    fun setOnClickWordListener(l: ((String, Int) -> Unit)?) {
        onClickWordListener = l
    }
}
