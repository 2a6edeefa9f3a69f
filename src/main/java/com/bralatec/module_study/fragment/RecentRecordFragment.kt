/*
 * Shows recent study days in a list inside a shareable poster that also carries an inviter strip
 * and a QR code. initView wires the buttons and the list, fills the inviter strip, then starts
 * loading the records and the QR URL. The loaded records are filtered and placed in mAdapter
 * through setRecord, which also switches between the list and a placeholder. The same adapter data
 * decides at click time whether sharing or saving may proceed.
 */
package com.bralatec.module_study.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.kunminx.linkage.utils.SizesUtils
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.study.CalendarRecentRecordEntity
import com.bralatec.lib_base.util.StringUtil
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_common.common.ShareCodeHelper
import com.bralatec.lib_common.utils.QRCodeUtils
import com.bralatec.module_study.R
import com.bralatec.module_study.adapter.RecentRecordAdapter
import com.bralatec.module_study.databinding.StudyFragmentRecentRecordBinding
import com.bralatec.module_study.vm.RecentRecordViewModel

class RecentRecordFragment : SharePosterFragment<StudyFragmentRecentRecordBinding, RecentRecordViewModel>() {

    override fun layoutId() = R.layout.study_fragment_recent_record
    /**
     * initRecord attaches mAdapter to the RecyclerView, so records delivered later by
     * loadRecentRecord show up in the list.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initListener()
        initRecord()
        initUserInfo()
        loadRecentRecord()
        loadCodeUrl()
    }

    private fun initListener() {
        ClickUtils.applyGlobalDebouncing(mutableListOf<View>(binding.btnShare, binding.btnSave).toTypedArray(), 600L) {
            when (it) {
                binding.btnShare -> {
                    // With no records the poster is not made; a toast asking the user to learn
                    // words first is shown instead, for both share and save.
                    if (mAdapter.data.isEmpty()) {
                        ToastUtil.showCenter("请先前往学习单词")
                    } else {
                        checkPermissionAndSharePoster(true)
                    }
                }
                binding.btnSave -> {
                    if (mAdapter.data.isEmpty()) {
                        ToastUtil.showCenter("请先前往学习单词")
                    } else {
                        checkPermissionAndSharePoster(false)
                    }

                }
            }
        }
    }

    /**
     * Created lazily on first access; the RecyclerView, setRecord and the click guard all use this
     * one instance.
     */
    private val mAdapter by lazy {
        RecentRecordAdapter()
    }

    private fun initRecord() {
        binding.rvRecord.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
    }

    /**
     * Replaces the whole contents, so a null or empty list empties the adapter, and
     * notifyDataSetChanged redraws every row.
     */
    private fun setRecord(list: List<CalendarRecentRecordEntity>?) {
        mAdapter.apply {
            data.clear()
            if (!list.isNullOrEmpty()) {
                data.addAll(list)
            }
            notifyDataSetChanged()
        }
        binding.apply {
            // Exactly one of the list and the placeholder is visible, chosen by whether the
            // adapter now holds data.
            rvRecord.isVisible = mAdapter.data.isNotEmpty()
            llPlaceholder.isVisible = mAdapter.data.isEmpty()
        }
    }

    private fun initUserInfo() {
        val msg = "立即下载外文在线APP，领取新人特权"
        val builder = SpannableStringBuilder(msg)
        val boldSpan = StyleSpan(Typeface.BOLD)
        // Same styling as the month poster: characters 4–7 are enlarged 1.8× and bolded.
        builder.setSpan(
            RelativeSizeSpan(1.8f),
            4,
            8,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            boldSpan,
            4,
            8,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.layoutPosterQrCode.tvMsg.text = builder
        binding.layoutPosterQrCode.tvUserName.text =
            StringUtil.ellipsisTextV2(
                UserManager.getInstance().userProfile.name,
                10,
                "***"
            ) + " 邀请您一起学好英语"
        binding.layoutPosterQrCode.ivAvatar.displayAvatar(UserManager.getInstance().userProfile.avatar)
    }

    private fun initQrCode(url: String) {
        // Posted to the view's UI thread because the URL callback may arrive from any thread; the
        // code is 66 dp square.
        binding.layoutPosterQrCode.ivQrCode.post {
            binding.layoutPosterQrCode.ivQrCode.setImageBitmap(QRCodeUtils.createQRCode(url, SizesUtils.dp2px(66f), true))
        }
    }

    override fun getPosterView(): ConstraintLayout {
        return binding.clPoster
    }

    private fun loadRecentRecord() {
        viewModel.loadRecentRecord(true, true, this, {
            // When the flag is true and forth is null, list is null and setRecord shows the
            // placeholder; for example, an entry with review 0 and new 3 is kept, while one with 0
            // and 0 is dropped.
            if (it.second) {
                // only days with newly learned or reviewed words are listed
                val list = it.forth?.filter {
                    it.reviewNum != 0 || it.newlyLearnedNum != 0
                }
                setRecord(list)
            }
        })
    }

    private fun loadCodeUrl() {
        // The QR code is filled in only once this asynchronous callback delivers a URL.
        ShareCodeHelper.getCodeUrl(object : ShareCodeHelper.OnCallback {
            override fun onCallback(url: String) {
                initQrCode(url)
            }
        })
    }
}
