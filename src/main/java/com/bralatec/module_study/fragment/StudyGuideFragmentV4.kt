/*
 * Hosts a two-page ViewPager2 (FamousTeacherFragment, then MajorQuickFragment) under two tab
 * labels, and keeps the coupon banner and assistant badge in step with what the user does. Tapping
 * a label sets the pager page, and each page selection goes back through pagerChange to restyle
 * both labels. Each child page reports its scroll state to scrollChange, which slides the
 * assistant and coupon views partly aside while scrolling and back afterwards. The banner's
 * visibility follows viewModel.couponEvent, and loadCoupons is called again on a finished-payment
 * bus event or a new-coupon notice.
 */
package com.bralatec.module_study.fragment

import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bralatec.lib_base.base.BaseFragment
import com.bralatec.lib_base.route.RouteCenter
import com.bralatec.lib_common.common.CouponDialogHelper
import com.bralatec.module_study.R
import com.bralatec.module_study.activity.qa.AppAssistantHomeActivity
import com.bralatec.module_study.databinding.StudyFragmentStudyGuideV4Binding
import com.bralatec.module_study.helper.OralCampHelper
import com.bralatec.module_study.vm.StudyGuideViewModel

@Deprecated("")
class StudyGuideFragmentV4 : BaseFragment<StudyFragmentStudyGuideV4Binding, StudyGuideViewModel>() {



    /**
     * Last scroll state handled by scrollChange; because it starts false, an initial "not
     * scrolling" report starts no animation.
     */
    private var mIsScrolling = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before initView, so the preload is started before the view is built.
        OralCampHelper().preloadOralCampImages(this)
    }

    override fun layoutId(): Int = R.layout.study_fragment_study_guide_v4

    override fun initView(savedInstanceState: Bundle?) {
        // 设置状态栏适配
        val layoutParams = binding.radiusCardViewHome.layoutParams as ViewGroup.MarginLayoutParams
        // Only the top margin changes: the status bar height is added to it, so the card sits
        // below the status bar.
        layoutParams.setMargins(
            layoutParams.leftMargin,
            layoutParams.topMargin + BarUtils.getStatusBarHeight(),
            layoutParams.rightMargin,
            layoutParams.bottomMargin
        )

        binding.ivAssistantImage.setOnClickListener {
            startActivity(AppAssistantHomeActivity.getLaunchIntent(requireContext(), 0))
        }

        binding.ivCoupon.setOnClickListener {
            RouteCenter.navigate("/user/coupons/home")
        }
        binding.btnClose.setOnClickListener {
            // Hiding is local only; a later couponEvent with a non-empty list shows the banner
            // again.
            binding.flCoupon.visibility = View.GONE
        }

        binding.tvFamousTeacher.setOnClickListener {
            // Page indices match the order in which initViewPager adds the fragments: 0 is the
            // teacher page, 1 is the special page.
            binding.viewpager.currentItem = 0
        }
        binding.tvSpecial.setOnClickListener {
            binding.viewpager.currentItem = 1
        }
        initViewPager()
        loadData()
    }

    override fun initViewObservable() {
        // The fragment is the lifecycle owner, so this observer and the two below only deliver
        // events while the fragment is active.
        LiveEventBus.get<Any>("order_payment_finish").observe(this) {
            loadCoupons()
        }

        // A null list and an empty list both hide the banner.
        viewModel.couponEvent.observe(this) { coupons ->
            binding.flCoupon.visibility = if (coupons.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        CouponDialogHelper.observeNewCoupon(this){
            loadCoupons()
        }

    }


    private fun initViewPager(){
        val fragments = mutableListOf<Fragment>()
        FamousTeacherFragment().let {
            fragments.add(it)
            // Inside this lambda, it is the Boolean scroll flag sent by the child, not the
            // fragment instance from the outer let.
            it.setOnScrollChangeListener { scrollChange(it) }
        }
        MajorQuickFragment().let {
            fragments.add(it)
            it.setOnScrollChangeListener { scrollChange(it) }
        }

        // With only two pages, a limit of 1 keeps the unselected page alive too.
        binding.viewpager.offscreenPageLimit = 1
        // Both page fragments are built up front, and the adapter hands back these same instances.
        binding.viewpager.adapter = ViewPagerFmAdapter(childFragmentManager, lifecycle, fragments)
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                pagerChange(position)
            }
        })
    }
    /**
     * Any position other than 0 is treated as the second tab.
     */
    private fun pagerChange(position: Int){
        if(position == 0){
            binding.tvFamousTeacher.setTextColor(getResColor(R.color.color_ff7385))
            binding.tvFamousTeacher.setTypeface(null, Typeface.BOLD)
            binding.tvSpecial.setTextColor(getResColor(R.color.color_333))
            binding.tvSpecial.setTypeface(null, Typeface.NORMAL)
        }else{
            binding.tvFamousTeacher.setTextColor(getResColor(R.color.color_333))
            binding.tvFamousTeacher.setTypeface(null, Typeface.NORMAL)
            binding.tvSpecial.setTextColor(getResColor(R.color.color_ff7385))
            binding.tvSpecial.setTypeface(null, Typeface.BOLD)
        }
    }

    private fun loadData(){
        loadCoupons()
    }

    private fun loadCoupons() {
    }

    /**
     * Acts only when the state flips. For example, with an assistant width of 200 px it moves to
     * -70 px and tilts 25 degrees; with a coupon width of 160 px the banner moves to 100 px (5/8
     * of its width).
     */
    private fun scrollChange(isScrolling: Boolean){
        if(mIsScrolling != isScrolling){
            mIsScrolling = isScrolling
            if(binding.layoutAssistant.visibility == View.VISIBLE){
                if (mIsScrolling) {
                    binding.layoutAssistant.animate()
                        .translationX(-(binding.layoutAssistant.width * 0.35).toFloat())
                        .rotation(25f)
                        .setDuration(300)
                        .start()
                } else {
                    binding.layoutAssistant.animate()
                        .translationX(0f)
                        .rotation(0f)
                        .setDuration(300)
                        .start()
                }
            }

            // The coupon animation starts from its current translationX, so a flip in
            // mid-animation continues from where the banner is. Unlike the assistant, it runs even
            // when the banner is hidden.
            val animator: ObjectAnimator
            if (mIsScrolling) {
                animator = ObjectAnimator.ofFloat(binding.flCoupon, "translationX", binding.flCoupon.translationX, binding.flCoupon.width / 8f * 5f)
            } else {
                animator = ObjectAnimator.ofFloat(binding.flCoupon, "translationX", binding.flCoupon.translationX, 0f)
            }
            animator.duration = 300
            animator.start()
        }
    }

    /**
     * The item count comes from the list passed in, and createFragment returns those instances by
     * position.
     */
    private inner class ViewPagerFmAdapter(manager: FragmentManager, lifeCycle: Lifecycle, val fragments: List<Fragment>) :
        FragmentStateAdapter(manager, lifeCycle) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

    }





}
