/*
 * Shows a promotion screen for the first course of a teacher's study plan. On open it asks the
 * view model for the plan, and the observer either fills the page or shows an empty or error
 * state. Filling the page loads a poster, and only once it is ready does the content appear and a
 * three-second countdown start, ending in the course detail page. The open button goes there at
 * once and give up just closes. The countdown subscription lives in one field, so any restart or
 * destroy disposes the old one first.
 */
package com.bralatec.module_study.activity.test

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bralatec.lib_base.bean.study.CourseEntity
import com.bralatec.lib_base.bean.study.TeacherPlanEntity
import com.bralatec.lib_base.extension.load
import com.bralatec.lib_base.util.StatusBarUtil
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_common.base.BaseStateActivity
import com.bralatec.lib_common.router.RouterStudy
import com.bralatec.module_study.R
import com.bralatec.module_study.databinding.StudyActivityPromotionBinding
import com.bralatec.module_study.vm.PromotionViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@Deprecated("无用了")
class PromotionActivity : BaseStateActivity<StudyActivityPromotionBinding, PromotionViewModel>() {

    override fun layoutId() = R.layout.study_activity_promotion

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        StatusBarUtil.setStatusBarTextColor(window, false)

        initListener()
        loadTeacherPlan()
    }

    private fun initListener() {
        // Both buttons share one 600 ms debounce, so a second tap on either within that window is
        // ignored.
        ClickUtils.applyGlobalDebouncing(mutableListOf<View>(binding.btnGiveUp, binding.btnOpen).toTypedArray(), 600) {
            if (it == binding.btnGiveUp) {
                finish()
            } else if (it == binding.btnOpen) {
                // promotionCourse stays null until populateData finds a course, so before data
                // arrives, or when the plan has none, a tap shows a toast instead of navigating.
                if (promotionCourse != null) {
                    navigateCourse()
                } else {
                    ToastUtil.showCenter("没有课程")
                }
            }
        }
    }

    override fun initViewObservable() {
        // The result is read by position: second is the success flag, forth the plan and fifth the
        // error. A business-code error shows the empty page, while any other failure shows the
        // retry page.
        viewModel.observeLoadTeacherPlan(this) {
            val success = it.second
            if (success) {
                showPageContent()
                populateData(it.forth)

            } else {
                val error = it.fifth
                if (null != error && error.isBusinessCodeError) {
                    showPageEmpty("")
                } else {
                    showError()
                }
            }
        }
    }

    /**
     * Set only from the first course of the first stage, so a later plan without one leaves the
     * previous value in place.
     */
    private var promotionCourse: CourseEntity? = null
    private fun populateData(entity: TeacherPlanEntity?) {
        // Only replaced when the first stage actually has a course
        entity?.courseStudyPlanStages?.let {
            if (it.isNotEmpty()){
                val firstStage = it[0]
                firstStage.courses?.let {courses ->
                    if (courses.isNotEmpty()) {
                        val firstCourse = courses[0]
                        promotionCourse = firstCourse
                    }
                }
            }
        }

        // The poster load runs even for a null entity, and its failure leads to the same retry
        // page.
        loadPoster(entity?.image)
        binding.tvTargetName.text = entity?.studyTargetName
        entity?.imageTitle?.let {
            binding.tvMsg.text = "- $it -"
        }
    }

    private fun loadTeacherPlan() {
        showPageLoading("")
        viewModel.loadTeacherPlan(true)
    }

    private fun loadPoster(postUrl: String?) {
        // Content stays hidden behind the progress bar until Glide reports the image ready, so the
        // countdown never runs over a blank poster.
        binding.clContent.visibility = View.GONE
        binding.pbLoading.visibility = View.VISIBLE

        binding.ivPoster.load(postUrl, -1, -1, -1, false, false, false, object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                showError()
                // Returning false leaves Glide to finish its normal handling on the target.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                binding.clContent.visibility = View.VISIBLE
                binding.pbLoading.visibility = View.GONE
                countDown()
                return false
            }
        })
    }

    private fun showError() {
        showPageError(
            ""
        ) {
            loadTeacherPlan()
        }
    }

    private fun countDown() {
        startCountDown(3)
    }

    private var disposable: Disposable? = null
    private fun startCountDown(time: Long) {
        // Disposing any earlier timer first stops two countdowns from both navigating.
        stopCountDown()

        if (time <= 0L) {
            return
        }

        // intervalRange emits 0 through time, one per second and starting at once. With time 3 the
        // label reads 3S, 2S, 1S, 0S, and completion follows the last tick about three seconds in.
        Observable.intervalRange(0, time + 1, 0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: Long) {
                    binding.tvCountDown.text = "${time - t}S后进入查看"
                }

                override fun onError(e: Throwable) {
                    stopCountDown()
                }

                override fun onComplete() {
                    binding.tvCountDown.text = ""
                    stopCountDown()
                    // With no course found this does nothing, so the screen stays open with an
                    // empty label.
                    navigateCourse()
                }
            })
    }

    private fun stopCountDown() {
        disposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        disposable = null
    }

    private fun navigateCourse() {
        promotionCourse?.apply {
            RouterStudy.navigateCourseDetailPage(id, 55, true)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stopping here keeps a pending completion from navigating or touching binding after
        // destroy.
        stopCountDown()
    }
}
