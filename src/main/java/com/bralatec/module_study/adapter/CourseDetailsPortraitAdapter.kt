/*
 * Drives a vertical feed of course detail pages, where each item wraps a course and optionally one
 * of its periods. A full bind sets the buy and exchange buttons, wish state, prices, video cover
 * and a coupon countdown. A partial bind with payloads refreshes only the wish state, and
 * syncCourseCartStatus triggers it. Started countdown views are kept in mCountDownViews so
 * stopCountDown can halt them together; a view leaves that list when its timer stops or its row is
 * recycled. Attaching a row to the window starts caching its video ahead of playback.
 */
package com.bralatec.module_study.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralatec.lib_base.bean.payment.CouponEntity
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.bean.study.CoursePeriodEntity
import com.bralatec.lib_base.bean.study.PortraitCourseWrapperEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.util.StringUtil
import com.bralatec.lib_base.util.TimeSyncHelper
import com.bralatec.lib_common.utils.format
import com.bralatec.lib_common.widget.CountDownTextView
import com.bralatec.module_study.R
import com.bralatec.module_study.helper.CourseCacheHelper
import com.bralatec.module_study.helper.CourseHelper

/**
 * When isExchangeIntegral is true, items offer exchange instead of buy and never show the coupon
 * countdown.
 */
class CourseDetailsPortraitAdapter(val isExchangeIntegral: Boolean) :
    BaseQuickAdapter<PortraitCourseWrapperEntity, BaseViewHolder>(R.layout.study_adapter_courses_detail_portrait) {

    init {
        // Taps on these views go to the adapter's child-click listener rather than the item click
        // listener.
        addChildClickViewIds(
            R.id.btnBuy,
            R.id.btnExchange,
            R.id.llWish,
            R.id.llRecommend,
            R.id.llIntroduce,
            R.id.llCatalog,
            R.id.llComment
        )
    }

    /**
     * Holds each countdown view currently started, so stopCountDown can reach the ones still on
     * screen.
     */
    private val mCountDownViews = ArrayList<CountDownTextView>()

    /**
     * Setting the coupon rebinds all rows, so each countdown starts or stops against the new
     * expiry.
     */
    var freeCourseCoupon: CouponEntity? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: PortraitCourseWrapperEntity) {
        // The mask view may be absent from the layout, hence the nullable lookup.
        val maskView = helper.getViewOrNull<View>(R.id.layout_unlock_mask)
        maskView?.let {
            it.visibility = if (CourseHelper.shouldWaitBuyCourseToPlay(item.course)) View.VISIBLE else View.GONE
        }

        val course = item.course

        val clVideoContainer = helper.getView<View>(R.id.clVideoContainer)
        clVideoContainer?.tag = helper.bindingAdapterPosition

        val courseStatistic = course.courseStatistic
        // Bought courses hide buy, exchange, both prices and wish. Otherwise exactly one of buy or
        // exchange shows, chosen by isExchangeIntegral.
        helper.setGone(R.id.btnBuy, course.isBought || isExchangeIntegral)
            .setGone(R.id.btnExchange, course.isBought || !isExchangeIntegral)
            .setGone(R.id.tvPrice, course.isBought)
            .setGone(R.id.tvLessonPrice, course.isBought)
            .setGone(R.id.llWish, course.isBought)
            .setText(R.id.tvName, course.name)
            .setText(
                R.id.tvLessonCount,
                context.getString(
                    R.string.study_class_time_number,
                    courseStatistic.periodCount
                )
            )
            .setText(
                R.id.tvApplyNumber,
                context.getString(
                    R.string.study_sign_up_number_ss_v2,
                    StringUtil.getCommentNum(courseStatistic.applyCount)
                )
            )

        // This is the same wish toggle as the payload bind below, so full and partial binds show
        // the same state.
        if (course.isInCourseCart) {
            helper.setImageResource(R.id.ivWish, R.mipmap.study_icon_course_detail_wish)
                .setText(R.id.tvWish, "移出心愿")
        } else {
            helper.setImageResource(R.id.ivWish, R.mipmap.study_icon_course_detail_wish_white)
                .setText(R.id.tvWish, "添加心愿")
        }

        val tvPrice = helper.getView<TextView>(R.id.tvPrice)
        val tvLessonPrice = helper.getView<TextView>(R.id.tvLessonPrice)
        setPriceText(tvPrice, tvLessonPrice, course.price, courseStatistic.periodCount)

        //优先显示课时的视频封面 没有则显示详情视频
        val cover = if (item.period != null) {
            item.period?.video?.coverUrl
        } else {
            course.cover
        }
        helper.getView<ImageView>(R.id.ivVideoCover).load(cover, centerCrop = true)

        val tvCouponCountDown = helper.getView<CountDownTextView>(R.id.tvCouponCountDown)
        //没有课程优惠卷 隐藏计时
        if (freeCourseCoupon != null && !course.isBought && !isExchangeIntegral) {
            val endTimeMills = freeCourseCoupon!!.expireTime
            // Remaining time is measured against the adjusted clock. For example, an expiry 90,000
            // ms after now gives a duration of 90; a duration at or below zero stops and hides the
            // timer instead.
            val diff = endTimeMills - (TimeSyncHelper.getAdjustCurrentTime())
            val duration = diff / 1000
            if (duration > 0) {
                tvCouponCountDown.start(duration)
                tvCouponCountDown.visibility = View.VISIBLE
                addCountDown(tvCouponCountDown)
            } else {
                tvCouponCountDown.stop()
                tvCouponCountDown.visibility = View.GONE
                removeCountDown(tvCouponCountDown)
            }
        } else {
            tvCouponCountDown.stop()
            tvCouponCountDown.visibility = View.GONE
            removeCountDown(tvCouponCountDown)
        }
    }

    /**
     * Stopping the timer on recycle keeps a detached view from running on and drops it from the
     * tracked list.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        val tvCouponCountDown = holder.getView<CountDownTextView>(R.id.tvCouponCountDown)
        tvCouponCountDown.stop()
        tvCouponCountDown.visibility = View.GONE
        removeCountDown(tvCouponCountDown)
    }

    /**
     * BaseQuickAdapter calls this instead of the full convert when payloads are non-empty, as with
     * syncCourseCartStatus. It touches only the wish icon and label and leaves the video, prices
     * and countdown untouched.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: PortraitCourseWrapperEntity,
        payloads: List<Any>
    ) {
        val course = item.course
        if (course.isInCourseCart) {
            holder.setImageResource(R.id.ivWish, R.mipmap.study_icon_course_detail_wish)
                .setText(R.id.tvWish, "移出心愿")
        } else {
            holder.setImageResource(R.id.ivWish, R.mipmap.study_icon_course_detail_wish_white)
                .setText(R.id.tvWish, "添加心愿")
        }
    }

    private fun setPriceText(
        tvPrice: TextView,
        tvLessonPrice: TextView,
        price: Float,
        lessonCount: Int
    ) {
        //价格显示
        //课程总额
        val coursePrice = "￥" + format(price, 0)
        val courseSsb = SpannableString(coursePrice)
        val courseSizeSpan = RelativeSizeSpan(0.6f)
        courseSsb.setSpan(courseSizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvPrice.text = courseSsb

        //每课时价格
        val everyClassPrice =
            if (lessonCount > 0) price / lessonCount else price
        val lessonText = "${format(everyClassPrice, 0)}元/课时"
        tvLessonPrice.text = lessonText
    }

    /**
     * Duplicates are matched by course id. The return value reports whether a row was added.
     */
    fun addCourse(course: CourseEntity): Boolean {
        return if (!hasCourse(course)) {
            addData(PortraitCourseWrapperEntity(course))
            true
        } else {
            false
        }
    }

    /**
     * With filterSame false, every course is appended. With it true, hasCourse checks only rows
     * already in data, not courses collected earlier in this call. Returns false when nothing was
     * appended.
     */
    @JvmOverloads
    fun addCourses(courses: List<CourseEntity>, filterSame: Boolean = true): Boolean {
        val list = ArrayList<PortraitCourseWrapperEntity>()
        for (course in courses) {
            if (!filterSame || !hasCourse(course)) {
                list.add(PortraitCourseWrapperEntity(course))
            }
        }

        if (list.isNotEmpty()) {
            addData(list)
            return true
        } else {
            return false
        }
    }

    /**
     * Replaces all rows with one per period of the given course. An empty period list leaves the
     * adapter empty.
     */
    fun setCoursePeriods(course: CourseEntity, periods: List<CoursePeriodEntity>) {
        val list = ArrayList<PortraitCourseWrapperEntity>()
        for (period in periods) {
            list.add(PortraitCourseWrapperEntity(course, period))
        }

        data = list
        notifyDataSetChanged()
    }

    fun isEmpty(): Boolean {
        return data.isEmpty()
    }

    /**
     * Matches by reference, so the caller must pass the same period instance held in data; an
     * equal copy yields -1.
     */
    fun indexForPeriod(coursePeriod: CoursePeriodEntity?): Int {
        if (coursePeriod == null) {
            return -1
        }

        for ((index, item) in data.withIndex()) {
            if (item.period != null && item.period === coursePeriod) {
                return index
            }
        }

        return -1
    }

    /**
     * Matches by reference like indexForPeriod, returning the first row whose course is that exact
     * instance.
     */
    fun indexForCourse(course: CourseEntity?): Int {
        if (course == null) {
            return -1
        }

        for ((index, item) in data.withIndex()) {
            if (item.course === course) {
                return index
            }
        }

        return -1
    }

    private fun hasCourse(course: CourseEntity): Boolean {
        return data.firstOrNull { it.course.id == course.id } != null
    }

    /**
     * Marks each row's course by id against the cart list. It then notifies with a payload, so
     * only the wish views rebind through the partial convert.
     */
    fun syncCourseCartStatus(courses: List<CourseEntity>) {
        for ((index, item) in data.withIndex()) {
            val course = item.course
            course.isInCourseCart = isInCourseCart(courses, course)
            notifyItemChanged(index, 0)
        }
    }

    private fun isInCourseCart(courses: List<CourseEntity>, course: CourseEntity): Boolean {
        val courseId = course.id
        for (value in courses) {
            if (courseId == value.id) {
                return true
            }
        }
        return false
    }

    fun getCourses(): List<CourseEntity> {
        val list = ArrayList<CourseEntity>(data.size)

        data.forEach {
            list.add(it.course)
        }

        return list
    }

    /**
     * bindingAdapterPosition may be -1 or out of range here, so the range check guards the data
     * lookup.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.bindingAdapterPosition
        if (position >= 0 && position < data.size) {
            startPreload(data[position])
        }
    }

    /**
     * Caching is initialised on every call before choosing between the period's video and the
     * whole course's video.
     */
    private fun startPreload(entity: PortraitCourseWrapperEntity) {
        CourseCacheHelper.init(context)

        if (entity.period != null) {
            CourseCacheHelper.cacheVideo(entity.period?.video)
        } else {
            CourseCacheHelper.cacheCourseVideo(entity.course)
        }
    }

    private fun addCountDown(tvCouponCountDown: CountDownTextView) {
        if (!mCountDownViews.contains(tvCouponCountDown)) {
            mCountDownViews.add(tvCouponCountDown)
        }
    }

    private fun removeCountDown(tvCouponCountDown: CountDownTextView) {
        if (mCountDownViews.contains(tvCouponCountDown)) {
            mCountDownViews.remove(tvCouponCountDown)
        }
    }

    /**
     * Stops every tracked countdown and forgets them. Rows bound afterwards register again when
     * their timer starts.
     */
    fun stopCountDown() {
        for (view in mCountDownViews) {
            view.stop()
        }

        mCountDownViews.clear()
    }
}
