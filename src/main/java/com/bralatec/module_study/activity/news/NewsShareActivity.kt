/*
 * Builds a shareable poster for a news article from the article and word list passed in the launch
 * Intent. It shows the user's name and avatar, the cover, a word count and a QR code. The QR code
 * comes from a URL fetched asynchronously through ShareCodeHelper. The article is turned into a
 * flat list of header, image and text rows for a non-interactive RecyclerView. The share and save
 * buttons go through the inherited permission-and-share flow. The sharePoster override tags the
 * outgoing image with the article before delegating upward.
 */
package com.bralatec.module_study.activity.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.kunminx.linkage.utils.SizesUtils
import com.bralatec.lib_base.base.AbsBaseActivity
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.share.ShareImageEntity
import com.bralatec.lib_base.bean.study.MediasWordEntity
import com.bralatec.lib_base.bean.study.NewsDetailEntity
import com.bralatec.lib_base.bean.study.NewsDetailsItemEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.util.StatusBarUtil
import com.bralatec.lib_base.util.StringUtil
import com.bralatec.lib_common.common.ShareCodeHelper
import com.bralatec.lib_common.utils.QRCodeUtils
import com.bralatec.lib_common.widget.RadiusCardView
import com.bralatec.module_study.R
import com.bralatec.module_study.activity.SharePosterActivity
import com.bralatec.module_study.adapter.NewsShareDetailsAdapter
import com.bralatec.module_study.databinding.StudyActivityNewsShareBinding
import com.bralatec.module_study.vm.WordStudyViewModel

/**
 *    desc   : 新闻分享页面
 */
class NewsShareActivity : SharePosterActivity<StudyActivityNewsShareBinding, WordStudyViewModel>() {

    override fun layoutId(): Int {
        return R.layout.study_activity_news_share
    }

    /**
     * Set only in initNewsDetails and dereferenced with !! in sharePoster, so sharing relies on
     * initView having run first.
     */
    private var mEntity: NewsDetailEntity? = null

    companion object {
        private const val KEY_ENTITY = "_key_entity_"
        private const val KEY_WORDS = "_key_words_"

        @JvmStatic
        fun getLaunchIntent(context: Context, entity: NewsDetailEntity, words: ArrayList<MediasWordEntity>?): Intent {
            val data = Bundle()
            data.putSerializable(KEY_ENTITY, entity)
            data.putSerializable(KEY_WORDS, words)
            return AbsBaseActivity.getActivityIntent(context, null, data, NewsShareActivity::class.java)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        StatusBarUtil.setStatusBarTextColor(window, false)
        initListener()
        // Hard cast, so a missing or wrong-typed entity extra throws here; the words extra instead
        // falls back to null.
        val entity = intent.getSerializableExtra(KEY_ENTITY) as NewsDetailEntity
        val words = intent.getSerializableExtra(KEY_WORDS) as? ArrayList<MediasWordEntity>
        initUserInfo()
        loadCodeUrl()
        initNewsDetails(entity, words)
        showPageContent()
    }

    private fun initListener() {
        // One 600 ms debounce covers all three buttons. Share passes true and save passes false to
        // the inherited checkPermissionAndSharePoster.
        ClickUtils.applyGlobalDebouncing(arrayOf<View>(binding.btnShare, binding.btnSave, binding.btnClose), 600) { v ->
            if (v === binding.btnShare) {
                checkPermissionAndSharePoster(true)
            } else if (v === binding.btnSave) {
                checkPermissionAndSharePoster(false)
            } else if (v === binding.btnClose) {
                finish()
            }
        }
    }

    private fun initUserInfo() {
        binding.tvUserName.text = StringUtil.ellipsisTextV2(UserManager.getInstance().getUserProfile().name, 10, "***")
        binding.ivAvatar.displayAvatar(UserManager.getInstance().getUserProfile().avatar)
    }

    private fun initQrCode(url: String) {
        // View.post runs the bitmap assignment on the UI thread, so it is fine when the
        // ShareCodeHelper callback arrives elsewhere. The code is rendered at 60dp.
        binding.ivQrCode.post(Runnable { binding.ivQrCode.setImageBitmap(QRCodeUtils.createQRCode(url, SizesUtils.dp2px(60f), true)) })
    }

    private fun initNewsDetails(entity: NewsDetailEntity, words: ArrayList<MediasWordEntity>?) {
        mEntity = entity
        // A null word list shows as 0.
        binding.tvWordsNum.text = (words?.size ?: 0).toString()

        binding.ivCover.load(
            entity.cover,
            R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder,
            R.mipmap.common_video_placeholder,
            false
        )

        val recyclerView = binding.rvNewsDetails
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = NewsShareDetailsAdapter(process(entity), words)
        // Returning true consumes every touch, so the list on the poster cannot be scrolled or
        // tapped.
        binding.rvNewsDetails.setOnTouchListener { v: View?, event: MotionEvent? -> true }
    }

    // Item types: 1 = header, 2 = section image, 3 = section text
    private fun process(entity: NewsDetailEntity): ArrayList<NewsDetailsItemEntity> {
        val list = ArrayList<NewsDetailsItemEntity>()
        // The header row always comes first. For example, sections [image only, image and text,
        // text only] yield types [1, 2, 2, 3, 3]: an image row precedes its text row. Null
        // sections give just [1].
        list.add(NewsDetailsItemEntity(1, entity))
        if (entity.sections != null) {
            for (item in entity.sections!!) {
                if (!TextUtils.isEmpty(item.image)) {
                    list.add(NewsDetailsItemEntity(2, item))
                }
                // A text row needs only one of the two languages, so English-only or Chinese-only
                // sections still appear.
                if (!TextUtils.isEmpty(item.contentEn) || !TextUtils.isEmpty(item.contentCn)) {
                    list.add(NewsDetailsItemEntity(3, item))
                }
            }
        }
        return list
    }

    private fun loadCodeUrl() {
        // The QR code appears only once this callback fires, which may be after the rest of the
        // page is already shown.
        ShareCodeHelper.getCodeUrl(object : ShareCodeHelper.OnCallback {
            override fun onCallback(url: String) {
                initQrCode(url)
            }
        })
    }

    override fun getPosterView(): RadiusCardView {
        return binding.rcPoster
    }

    override fun sharePoster(shareImageEntity: ShareImageEntity) {
        shareImageEntity.setShowReport(true)
        shareImageEntity.setSubject("ARTICLE")
        // The article id identifies the shared subject alongside the "ARTICLE" type before the
        // superclass performs the share.
        shareImageEntity.setSubjectId(mEntity!!.id)
        super.sharePoster(shareImageEntity)
    }
}
