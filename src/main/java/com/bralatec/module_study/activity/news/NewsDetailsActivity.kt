package com.bralatec.module_study.activity.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.bralatec.lib_base.bean.study.MediasWordEntity
import com.bralatec.lib_base.bean.study.NewsDetailEntity
import com.bralatec.lib_base.bean.study.NewsDetailsItemEntity
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_base.util.StatusBarUtil
import com.bralatec.lib_common.base.BaseStateActivity
import com.bralatec.lib_common.common.WordMarkHelper
import com.bralatec.lib_common.dialog.BaseDialogFragment
import com.bralatec.lib_common.payment.utils.RewardHelper
import com.bralatec.module_study.R
import com.bralatec.module_study.adapter.NewsDetailsAdapter
import com.bralatec.module_study.databinding.StudyActivityNewsDetailsBinding
import com.bralatec.module_study.vm.NewsViewModel

/**
 * 新闻详情
 */
class NewsDetailsActivity :
        BaseStateActivity<StudyActivityNewsDetailsBinding, NewsViewModel>() {
    /**
     * Read once in initView and null when the extra is missing; loadMediasWords and
     * addNewsViewCount use !! on it, so they need it set.
     */
    private var mNewsId: String? = null
    /**
     * Replaced by process on every successful load; while null, share and reward clicks do nothing
     * and loadNewsDetail treats the next load as the first.
     */
    private var mNewsDetail: NewsDetailEntity? = null
    private val mRewardHelper by lazy(LazyThreadSafetyMode.NONE) {
        RewardHelper()
    }
    /**
     * Keeps the view-count call to one per activity instance, even though reward success reloads
     * the details.
     */
    private var mFirstLoad = true
    override fun layoutId(): Int {
        return R.layout.study_activity_news_details
    }

    override fun getLoadingUiRoot(): View {
        return binding.llContent
    }

    override fun initView(savedInstanceState: Bundle?) {
        mRewardHelper.init(this, 3)
        mNewsId = readNewsId(intent)
        BarUtils.transparentStatusBar(this)
        StatusBarUtil.setStatusBarTextColor(window, false)
        initListener()
        // The adapter is attached and the Chinese toggle reset before loading starts, so loaded
        // rows bind with showCn false.
        initNewsDetails()
        setShowCn(false)
        loadNewsDetail()
        loadMediasWords()
    }

    private fun initListener() {
        binding.widgetTopBar.setRightImageClickListener { v ->
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return@setRightImageClickListener
            }
            mNewsDetail?.let { newsDetail ->
                startActivity(
                    NewsShareActivity.getLaunchIntent(
                        this,
                        newsDetail,
                        mAdapter.mMediasWords as ArrayList<MediasWordEntity>?
                    )
                )
            }
        }
        // Flips whatever the adapter currently holds, so the adapter's flag is the single source
        // of the toggle state.
        binding.llTranslate.setOnClickListener { v -> setShowCn(!mAdapter.showCn) }
        binding.llKeyWords.setOnClickListener { v ->
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return@setOnClickListener
            }
            // An empty or null id leaves the key-word screen closed.
            if (!TextUtils.isEmpty(mNewsId)) {
                startActivity(NewsKeyWordsActivity.getLaunchIntent(this, mNewsId!!))
            }
        }
    }

    override fun initViewObservable() {
        WordMarkHelper.observeKeyWordsChanged(this) { event ->
            if (event.getSubjectId() == mNewsId) {
                mAdapter.mMediasWords = event.getWords()
                setWordsNum(event.getWords()?.size ?: 0)
            }
        }
        WordMarkHelper.observeWordBookChangeEvent(this) { entity ->
            loadMediasWords()
        }
        RewardHelper.observeRewardSuccess(this) {
            //刷新新闻详情
            loadNewsDetail()
        }
    }

    /**
     * Lazy, so the first touch in initListener or initNewsDetails creates the single adapter
     * instance.
     */
    private val mAdapter by lazy { NewsDetailsAdapter() }

    private fun initNewsDetails() {
        val recyclerView = binding.rvNewsDetails
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return@setOnItemChildClickListener
            }
            // Only the reward button reacts, and only once details have loaded.
            if (view.id == R.id.btnReward) {
                if (mNewsDetail != null) {
                    mRewardHelper.showRewardDialog(mNewsDetail)
                }
            }
        }
        mAdapter.setOnClickWordListener{
            word, pos ->
            showWordDialog(word, pos)
        }
    }

    private fun showCopyrightAtParent() {
        binding.tvBottomCopyright.text = mNewsDetail?.copyright
        binding.tvBottomCopyright.visibility = View.VISIBLE
    }

    /**
     * Scans from the end for the last type-4 row, sets its extra flag and rebinds just that row;
     * with no such row nothing changes.
     */
    private fun showCopyrightAtRV() {
        val listData = mAdapter.data
        var index = -1
        for (i in listData.indices.reversed()) {
            val entity = listData[i]
            // 4：版权声明
            if (entity.itemType == 4) {
                index = i
                break
            }
        }
        if (index >= 0) {
            val entity = listData[index]
            entity.extra = true
            mAdapter.notifyItemChanged(index)
        }
    }

    /**
     * Ensures the layout listener is added once, so reloads keep the placement picked after the
     * first load.
     */
    private var mCopyrightHandled = false
    private fun process(newsDetail: NewsDetailEntity) {
        mNewsDetail = newsDetail
        //一段标题，可能包含多张图，一段中英文内容；一段标题；。。。；一段知识产权声明
        val items: MutableList<NewsDetailsItemEntity> = ArrayList()
        // 1：标题，2：图片，3：中英文内容，4：版权声明
        items.add(NewsDetailsItemEntity(1, newsDetail))
        // Example: section A with image and English text, section B with only Chinese text gives
        // rows 1, 2(A), 3(A), 3(B), 4.
        val sections = newsDetail.sections
        if (sections != null) {
            for (section in sections) {
                if (!TextUtils.isEmpty(section.image)) {
                    items.add(NewsDetailsItemEntity(2, section))
                }
                if (!TextUtils.isEmpty(section.contentEn) || !TextUtils.isEmpty(section.contentCn)) {
                    items.add(NewsDetailsItemEntity(3, section))
                }
            }
        }
        items.add(NewsDetailsItemEntity(4, newsDetail, false))
        mAdapter.data = items
        mAdapter.notifyDataSetChanged()
        if (!mCopyrightHandled) {
            mCopyrightHandled = true
            binding.rvNewsDetails.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing itself first means the check runs on the first layout only.
                    v.removeOnLayoutChangeListener(this)
                    val childCount = binding.rvNewsDetails.childCount
                    var recyclerViewContentHeight = 0
                    if (childCount > 0) {
                        // The bottom of the last attached child stands in for the content height;
                        // with no children it stays 0.
                        recyclerViewContentHeight = binding.rvNewsDetails.getChildAt(
                            childCount - 1
                        ).bottom
                    }
                    val padding = ConvertUtils.dp2px(20f)
                    val maxHeight = binding.rvNewsDetails.height
                    // 内容超出列表高度时在列表末尾显示版权，否则在底部显示
                    if (recyclerViewContentHeight + padding > maxHeight) {
                        showCopyrightAtRV()
                    } else {
                        showCopyrightAtParent()
                    }
                }
            })
        }
    }

    /**
     * true shows the "hide Chinese" state in dark text; false shows the pink "Chinese translation"
     * prompt.
     */
    private fun setShowCn(showCn: Boolean) {
        if (showCn) {
            binding.tvTranslate.setTextColor(resources.getColor(R.color.color_333))
            binding.ivEyes.setImageResource(R.mipmap.study_icon_close_eyes)
            binding.tvTranslate.text = "隐藏中文"
        } else {
            binding.tvTranslate.setTextColor(resources.getColor(R.color.color_FF7385))
            binding.ivEyes.setImageResource(R.mipmap.study_icon_open_eyes)
            binding.tvTranslate.text = "中文翻译"
        }
        mAdapter.showCn = showCn
    }

    private fun setWordsNum(wordsNum: Int) {
        binding.tvWordsNum.text = "重点单词（$wordsNum）"
    }

    private fun showWordDialog(word: String, pos:Int) {
        val args = Bundle()
        args.putString("key_word", word)
        // The dialog is looked up by route; if the route yields nothing, no dialog appears and no
        // listener is set.
        val navigate = RouteCenter.navigate("/study/word-dialog_v2", args) as BaseDialogFragment?
        if (navigate != null) {
            navigate.show(supportFragmentManager, "WordDialog")
        }
        if (navigate != null) {
            // Rebinding the tapped row after the dialog closes lets its word marks refresh.
            navigate.setOnDismissListener { dialog -> mAdapter.notifyItemChanged(pos) }
        }
    }
    private fun loadNewsDetail() {
        // Still true on a retry after an error, so the page loading state shows again.
        val first = mNewsDetail == null
        if (first) {
            showPageLoading(null)
        }
        viewModel.observeNewsDetail(mNewsId, true, this) { tuple ->
            if (tuple.second) {
                if (first) {
                    showPageContent()
                }
                process(tuple.forth)
                if (mFirstLoad){
                    addNewsViewCount()
                    mFirstLoad=false
                }
            } else {
                if (first) {
                    // Retry reenters loadNewsDetail, which registers the observer and requests
                    // again.
                    showPageError(null) { loadNewsDetail() }
                }
            }
        }
        viewModel.loadNewsDetail(mNewsId, true)
    }

    private fun loadMediasWords() {
        // Throws if the intent carried no id.
        WordMarkHelper.loadMediaKeyWords(mNewsId!!)
    }
    private fun addNewsViewCount(){
        viewModel.addNewsViewCount(mNewsId!!, false)
    }
    companion object {
        /**
         * Shared by getLaunchIntent and readNewsId so writer and reader use the same key.
         */
        private const val KEY_ID = "arg_id"
        fun getLaunchIntent(context: Context, newsId: String): Intent {
            val intent = Intent(context, NewsDetailsActivity::class.java)
            intent.putExtra(KEY_ID, newsId)
            return intent
        }

        fun readNewsId(intent: Intent): String? {
            return intent.getStringExtra(KEY_ID)
        }
    }
}
