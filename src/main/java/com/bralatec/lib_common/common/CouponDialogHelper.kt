/*
 * Routes coupon data to the right dialog, landing page or waiting queue, and carries
 * coupon-related events over LiveEventBus. handleImMessage(String) parses an IM payload.
 * handleImMessage(entity) then checks whether the current top activity can host a dialog. If it
 * can, showCouponDialog maps the showInfo style to a route, builds the argument bundle and shows
 * the routed DialogFragment; if not, the coupon is posted to an event for a later receiver.
 * navigate and setAdCover pick a destination from the coupon's URL or linked course. Each event
 * key is a string literal repeated in its post and observe methods, so both sides must use the
 * same spelling.
 */
package com.bralatec.lib_common.common

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralatec.lib_base.bean.payment.CouponEntity
import com.bralatec.lib_base.bean.payment.IMCouponWrapperEntity
import com.bralatec.lib_base.bean.payment.ShowInfoEntity
import com.bralatec.lib_base.event.EventBusHelper
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_base.util.GlideEngine
import com.bralatec.lib_base.util.JsonUtil
import com.bralatec.lib_base.util.UrlUtils
import com.bralatec.lib_common.R
import com.bralatec.lib_common.player.adPlayer.AdPlayerHelper
import com.bralatec.lib_common.router.RouterMain
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.lib_common.stat.mgr.StatManager
import java.io.Serializable

object CouponDialogHelper {

    @JvmStatic
    fun testShow(fragmentManager: FragmentManager) {
        // Builds a minimal entity whose style is zero_course, so showCouponDialog resolves the
        // zero-course route.
        val couponEntity = CouponEntity()
        couponEntity.showInfo = ShowInfoEntity("zero_course", "", "", "", "", "", "", "", "", "").apply {
            style = "zero_course"
        }
        showCouponDialog(fragmentManager, couponEntity)
    }

    /**
     * Clears the coupon-shown key through EventBusHelper; the same key is posted by
     * notifyFirstPageGuideShown and observed by observeFirstPageGuideShown.
     */
    @JvmStatic
    fun removeFirstPageGuideEvent() {
        EventBusHelper.clearBusEvent("event_coupon_shown")
    }

    @JvmStatic
    fun observeFirstPageGuideShown(lifecycleOwner: LifecycleOwner, observer: Observer<Boolean>) {
        LiveEventBus.get<Boolean>("event_coupon_shown")
            .observe(lifecycleOwner, observer)
    }

    @JvmStatic
    fun notifyFirstPageGuideShown() {
        LiveEventBus.get<Boolean>("event_coupon_shown")
            .post(true)
    }


    /**
     * Pairs with notifyNewCoupon, which handleImMessage calls after it shows a coupon dialog.
     */
    @JvmStatic
    fun observeNewCoupon(lifecycleOwner: LifecycleOwner, observer: Observer<Boolean>) {
        LiveEventBus.get<Boolean>("event_coupon_received")
                .observe(lifecycleOwner, observer)
    }

    @JvmStatic
    fun notifyNewCoupon() {
        LiveEventBus.get<Boolean>("event_coupon_received")
                .post(true)
    }

    @JvmStatic
    fun showCouponDialog(fragmentManager: FragmentManager, entity: CouponEntity?) {
        showCouponDialog(fragmentManager, entity, null, null)
    }

    /**
     * Only the styles listed in the when block produce a route. A null entity, a null showInfo or
     * any other style leaves routePath empty, and nothing is shown. For example, style "promotion"
     * resolves to /coupon/promotion.
     */
    @JvmStatic
    fun showCouponDialog(fragmentManager: FragmentManager, entity: CouponEntity?, extra: Any? = null, callback: CouponDialogCallback?) {
        val style = entity?.showInfo?.style
        var routePath = ""
        when (style) {
            "confirm" -> {
                routePath = "/coupon/confirm"
            }
            "notice" -> {
                routePath = "/coupon/notice"
            }
            "normal" -> {
                routePath = "/coupon/normal"
            }
            "zero_course" -> {
                routePath = "/coupon/zero_course"
            }
            "common" -> {
                routePath = "/coupon/common"
            }
            "promotion" -> {
                routePath = "/coupon/promotion"
            }
            "success" -> {
                routePath = "/coupon/success"
            }
        }

        if (!TextUtils.isEmpty(routePath)) {
            val args = Bundle()
            // The entity goes under coupon_entity. extra shares a single key: it is stored as
            // Serializable when possible, otherwise as Parcelable, and otherwise dropped, so a
            // value that is both is stored as Serializable.
            args.putSerializable("coupon_entity", entity as Serializable)
            if (extra is Serializable) {
                args.putSerializable("coupon_extra_serializable", extra)
            } else if (extra is Parcelable) {
                args.putParcelable("coupon_extra_serializable", extra)
            }
            // The route target is shown with the tag CouponDialog, and a null result shows
            // nothing. The callback is attached only when the returned dialog implements
            // CouponDialogInterface.
            val dialog: DialogFragment? = RouteCenter.navigate(routePath, args) as DialogFragment?
            dialog?.show(fragmentManager, "CouponDialog")
            if (dialog is CouponDialogInterface) {
                dialog.setCallback(callback)
            }
        }
    }

    /**
     * Clears the container before inflating, so repeated calls do not stack covers. Inflating with
     * the container as root attaches the layout and returns the container, which is where
     * ivAdCover is looked up. showInfo must be non-null here.
     */
    @JvmStatic
    fun setAdCover(context: Context, container: ViewGroup, entity: CouponEntity) {
        container.removeAllViews()
        val view: View = LayoutInflater.from(context).inflate(R.layout.layout_coupon_ad, container)
        val ivAdCover = view.findViewById<ImageView>(R.id.ivAdCover)
        GlideEngine.createGlideEngine().loadImage(context, UrlUtils.fixUrl(entity.showInfo!!.adCover), ivAdCover)
        ivAdCover.setOnClickListener {
            // Rapid repeat taps are dropped by AntiShakeHelper before any navigation or tracking
            // happens.
            if (AntiShakeHelper.newInstance().checkIfTooFast()) return@setOnClickListener
            navigate(entity)
            StatManager.getInstance(context.applicationContext).trackEvent("GGG-5")
        }
    }

    /**
     * A non-empty showInfo url takes precedence. Links starting with http open the coupon web view
     * with the entity, the two app-scheme links open a main-screen tab or the coupon list, and any
     * other url does nothing. Without a url, a linked course id opens that course's detail page;
     * otherwise the coupon list opens.
     */
    @JvmStatic
    fun navigate(entity: CouponEntity) {
        if (!TextUtils.isEmpty(entity.showInfo?.url)) {
            val url = entity.showInfo?.url!!
            if (url.startsWith("http")) {
                val args = Bundle()
                args.putSerializable("coupon_entity", entity as Serializable)
                RouteCenter.navigate("/coupon/web_view", args)
            } else {
                if ("diptok://study" == url) {
                    RouterMain.navigateMainScreenForTab(false, 3)
                } else if ("diptok://coupon" == url) {
                    RouteCenter.navigate("/user/coupons/home")
                }
            }
        } else {
            if (entity.couponCourseResponse?.id != null) {
                // fromPage defaults to -1. The source-id variant is used only when fromPage is set
                // and argsId is non-empty; for example, fromPage 2 with an empty argsId falls back
                // to the plain detail call.
                val fromPage = entity.extraObject?.fromPage ?: -1
                val argsId = entity.extraObject?.fromPageArgsId
                if (!TextUtils.isEmpty(argsId) && fromPage != -1) {
                    RouterStudy.navigateCourseDetailPageWithSourceId(entity.couponCourseResponse!!.id!!,
                            fromPage, false,
                            argsId!!, -1)
                } else {
                    RouterStudy.navigateCourseDetailPage(entity.couponCourseResponse!!.id!!,
                            fromPage, false, -1)
                }
            } else {
                RouteCenter.navigate("/user/coupons/home")
            }
        }
    }

    /**
     * A wrapper without a coupon is ignored. The dialog is shown only when the top activity is a
     * FragmentActivity other than SplashActivity or ArchivesActivity and no ad is full screen.
     * Otherwise the coupon is posted on im_coupon for a later receiver.
     */
    @JvmStatic
    fun handleImMessage(entity: IMCouponWrapperEntity) {
        if (entity.coupon == null) return

        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity != null && topActivity is FragmentActivity
                && "SplashActivity" != topActivity.javaClass.simpleName
                && "ArchivesActivity" != topActivity.javaClass.simpleName
                && !AdPlayerHelper.isFullScreen()) { // 全屏状态先不显示优惠券
            val fragmentManager = topActivity.supportFragmentManager
            CouponDialogHelper.showCouponDialog(fragmentManager, entity.coupon)

            // The first tracking event fires only for a newcomer coupon that is not a success
            // message; the second fires for any non-success message.
            if (entity.coupon?.isCouponForNewer == true && entity.coupon?.isSuccessMsg == false) {
                StatManager.getInstance(Utils.getApp()).trackEvent("PPP-1")
            }
            
            if (entity.coupon == null || !entity.coupon!!.isSuccessMsg) {
                StatManager.getInstance(Utils.getApp()).trackEvent("RRR-1")
            }
            
            // Observers of observeNewCoupon are notified only in this shown branch, not when the
            // coupon is queued.
            CouponDialogHelper.notifyNewCoupon()
        } else {
           //save and wait
            LiveEventBus.get("im_coupon", CouponEntity::class.java)
                    .post(entity.coupon)
        }
    }

    @JvmStatic
    fun handleImMessage(data: String?) {
        // A payload that fails to parse yields null and is ignored.
        val bean = JsonUtil.toObj(data, IMCouponWrapperEntity::class.java)
        bean?.let { wrapper ->
            handleImMessage(wrapper)
        }
    }

    @JvmStatic
    fun test() {
        // Feeds a fixed sample payload through the string parser to exercise the whole path.
        val json = "{\"coupon\":{\"showInfo\":{\"btnTitle\":\"立即使用\",\"adCover\":\"/coupon/limit_time_banner.png\",\"subTitle\":\"外文好物优惠券\",\"background\":\"/coupon/common.png\",\"centerTitle\":\"通用\",\"style\":\"common\",\"title\":\"老师讲的很有趣\",\"webSubTitle\":\"通用优惠券\",\"url\":\"diptok://study\"},\"fixAmount\":1.00,\"userCondition\":1,\"couponId\":\"2c9090878065b99e0180661b1b790030\",\"type\":1,\"cover\":\"\",\"expireTime\":1651638634447,\"createTime\":1651635034447,\"name\":\"小林卷\",\"id\":\"2c909087808d115f01808d1e994f0005\",\"status\":1},\"name\":\"coupon\",\"rongYunId\":\"34f09f8ee8a64cba9520298eba78a69d\"}"
        handleImMessage(json)
    }
}
