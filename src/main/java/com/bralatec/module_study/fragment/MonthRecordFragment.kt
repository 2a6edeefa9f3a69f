/*
 * Builds a monthly study-record poster with share and save buttons, an inviter strip, a QR code
 * and a calendar that only displays data. initView sets up the view and then asks for location
 * permission. Every outcome (permission denied, location found or locating failed) ends in
 * setLocation, which stores the result in mLocation and loads the month statistic for the month
 * the calendar shows. So the statistic request always comes after the location step.
 * setMonthStatistic turns the view model's result into the word count, rank, marked study days and
 * rank title.
 */
package com.bralatec.module_study.fragment

import android.Manifest
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.PermissionUtils
import com.kunminx.linkage.utils.SizesUtils
import com.bralatec.lib_base.base.UserManager
import com.bralatec.lib_base.bean.address.LbsLocation
import com.bralatec.lib_base.bean.study.CalendarMonthStatisticEntity
import com.bralatec.lib_base.util.DateUtil
import com.bralatec.lib_base.util.StringUtil
import com.bralatec.lib_common.common.PermissionsExplainHelper
import com.bralatec.lib_common.common.ShareCodeHelper
import com.bralatec.lib_common.utils.QRCodeUtils
import com.bralatec.lib_lbs.interfacee.LocationCallBack
import com.bralatec.lib_lbs.util.LocationHelperV2
import com.bralatec.module_study.R
import com.bralatec.module_study.databinding.StudyFragmentMonthRecordBinding
import com.bralatec.module_study.vm.StudyCalendarViewModel
import java.util.Calendar

class MonthRecordFragment :
    SharePosterFragment<StudyFragmentMonthRecordBinding, StudyCalendarViewModel>() {

    private val locPermission =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    /**
     * Created on the first location() call and reused after that; stopped and destroyed in
     * onDestroy.
     */
    private var mLocationHelper: LocationHelperV2? = null
    /**
     * The latest location outcome, or null after a denial or a locating error; loadMonthStatistic
     * reads it and passes it with the request.
     */
    private var mLocation: LbsLocation? = null

    override fun layoutId() = R.layout.study_fragment_month_record

    /**
     * The permission and location request runs last because its outcome starts the statistic load,
     * which writes into the views set up above.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initListener()
        initUserInfo()
        loadCodeUrl()
        binding.apply {
            // The calendar acts only as a display: it has no header, cannot be clicked and has no
            // month navigation, so the user cannot change the month that setLocation later reads.
            datePicker.setHeaderViewShown(false)
            datePicker.setWidthFixedSize(false)
            datePicker.isEnabled = false
            datePicker.setMonthNavigationEnable(false)
            datePicker.setMonthNavigationVisible(false)
        }

        requestPermissionAndLocation()
    }

    private fun initListener() {
        // Both buttons share one debounced listener; clicks arriving within 600 ms of the previous
        // accepted click are dropped.
        ClickUtils.applyGlobalDebouncing(mutableListOf<View>(binding.btnShare, binding.btnSave).toTypedArray(), 600L) {
            when (it) {
                binding.btnShare -> {
                    // btnShare passes true and btnSave passes false to the same base-class poster
                    // routine.
                    checkPermissionAndSharePoster(true)
                }
                binding.btnSave -> {
                    checkPermissionAndSharePoster(false)
                }
            }
        }
    }


    private fun initUserInfo() {
        val msg = "立即下载外文在线APP，领取新人特权"
        val builder = SpannableStringBuilder(msg)
        val boldSpan = StyleSpan(Typeface.BOLD)
        // Scales the characters at indexes 4 to 7 (end index 8 is exclusive) by 1.8×, and the next
        // span bolds the same range; INCLUSIVE_EXCLUSIVE lets text inserted at the range start
        // take the style but not text at the end.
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
        // The profile name is shortened by ellipsisTextV2 with limit 10 and "***" before the fixed
        // invitation suffix is appended.
        binding.layoutPosterQrCode.tvUserName.text =
            StringUtil.ellipsisTextV2(
                UserManager.getInstance().userProfile.name,
                10,
                "***"
            ) + " 邀请您一起学好英语"
        binding.layoutPosterQrCode.ivAvatar.displayAvatar(UserManager.getInstance().userProfile.avatar)
    }

    private fun initQrCode(url: String) {
        // post queues the bitmap work on the view's UI thread, so the URL callback may arrive from
        // any thread; the code is drawn at 66 dp square.
        binding.layoutPosterQrCode.ivQrCode.post {
            binding.layoutPosterQrCode.ivQrCode.setImageBitmap(QRCodeUtils.createQRCode(url, SizesUtils.dp2px(66f), true))
        }
    }

    private fun setMonthStatistic(data: CalendarMonthStatisticEntity) {
        binding.apply {
            tvWordsNum.text = "${data.finishWordCount}"
            // A rank of 0 is shown as "999+"; any other value, e.g. 12, is shown as "12".
            if (data.rank == 0) {
                tvRank.text = "999+"
            } else {
                tvRank.text = "${data.rank}"
            }
            val studyDays = data.studyDays
            val timestamps = mutableListOf<Long>()
            // A null studyDays list leaves no days marked; entries that DateUtil.parseDate returns
            // null for are skipped, not marked.
            studyDays?.forEach {
                DateUtil.parseDate(it)?.time?.let {time->
                    timestamps.add(time)
                }
            }
            datePicker.setMarkedDaysInMs(timestamps)
            // A null or empty location falls back to a fixed title; otherwise the location text is
            // prefixed to the title.
            if (TextUtils.isEmpty(data.location)) {
                tvRankTitle.text = "全网排名"
            } else {
                tvRankTitle.text = "${data.location}排名"
            }
        }
    }

    /**
     * This is the single point that starts the statistic load, reached from the denial, error and
     * success paths alike.
     */
    private fun setLocation(loc: LbsLocation?) {
        mLocation = loc
        if (loc == null) {
            binding.tvLocation.text = ""
        } else {
            // A null province or city becomes an empty string, e.g. province "A" with city null
            // shows "A".
            binding.tvLocation.text = "${loc.province ?: ""}${loc.city ?: ""}"
        }
        val time = binding.datePicker.currentShowingYearMonth
        // Calendar.MONTH is zero-based, and the value is passed to getMonthFormat as it is.
        val monthStr = DateUtil.getMonthFormat(time.get(Calendar.YEAR), time.get(Calendar.MONTH))
        loadMonthStatistic(monthStr)
    }

    private fun loadMonthStatistic(month: String) {
        viewModel.loadMonthStatistic(true, month, mLocation, true, this,
            {
                // The statistic is applied only when the result's second field is true; otherwise
                // the views keep their previous content.
                if (it.second) {
                    setMonthStatistic(it.forth)
                }
            })
    }

    private fun loadCodeUrl() {
        ShareCodeHelper.getCodeUrl(object : ShareCodeHelper.OnCallback {
            override fun onCallback(url: String) {
                initQrCode(url)
            }
        })
    }

    private fun requestPermissionAndLocation() {
        PermissionUtils
            .permission(*locPermission)
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: MutableList<String>) {
                    // The explanation shown by the explain step is hidden on both the granted and
                    // the denied path.
                    PermissionsExplainHelper.hideExplain()
                    location()
                }

                override fun onDenied(
                    permissionsDeniedForever: MutableList<String>,
                    permissionsDenied: MutableList<String>,
                ) {
                    PermissionsExplainHelper.hideExplain()
                    // A denial still loads statistics, just without a location.
                    setLocation(null)
                }
            }).explain { activity, deniedPermissions, shouldRequest ->
                shouldRequest.start(true)
                PermissionsExplainHelper.showExplainDelayed(
                    resources.getString(R.string.common_permission_explain_location)
                )
            }
            .request()
    }

    private fun location() {
        if (mLocationHelper == null) {
            mLocationHelper = LocationHelperV2()
            mLocationHelper?.setLocationCallBack(object : LocationCallBack {
                override fun onLocationUpdated(loc: LbsLocation) {
                    // Updates are stopped at the first fix, so each location() call leads to at
                    // most one setLocation from this callback.
                    mLocationHelper!!.stopLocation()
                    setLocation(loc)
                }

                override fun onLocationError(errorCode: Int, errorInfo: String) {
                    mLocationHelper!!.stopLocation()
                    setLocation(null)
                }
            })
        }
        // Each call restarts locating on the same helper instance.
        mLocationHelper!!.startLocation(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The helper is released only if location() ever created it.
        mLocationHelper?.let {
            it.stopLocation()
            it.destroy()
        }
    }

    /**
     * The base class's share and save routine uses this layout as the poster content.
     */
    override fun getPosterView(): ConstraintLayout {
        return binding.clPoster
    }
}
