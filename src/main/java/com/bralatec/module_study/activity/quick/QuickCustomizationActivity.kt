/*
 * Screen where the user either starts an English level test or picks a level themselves and goes
 * straight to the report. Two tab buttons switch between the test panel and a level grid; only the
 * grid tab shows the confirm button. The level list comes from the view model. initViewObservable
 * receives it and passes it to initLevel, which fills the adapter and selects the first entry. The
 * selection then drives the report launch.
 */
package com.bralatec.module_study.activity.quick

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.bralatec.lib_base.base.BaseActivity
import com.bralatec.lib_base.bean.common.LanguageLevelEntity
import com.bralatec.lib_base.util.StatusBarUtil
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.module_study.R
import com.bralatec.module_study.activity.test.EnglishLevelTestActivity
import com.bralatec.module_study.activity.test.EnglishTestReportActivity
import com.bralatec.module_study.adapter.CustomizedLevelAdapter
import com.bralatec.module_study.databinding.StudyActivityQuickCustomizedBinding
import com.bralatec.module_study.helper.StudyStaticsHelper
import com.bralatec.module_study.vm.BeginnerViewModel

@Deprecated("")
class QuickCustomizationActivity :
    BaseActivity<StudyActivityQuickCustomizedBinding, BeginnerViewModel>() {

    /**
     * The current tab, TAB_TEST or TAB_EVALUATION. It starts on the test tab and is only changed
     * through switchTab.
     */
    private var tabModel = TAB_TEST

    private val mAdapter: CustomizedLevelAdapter by lazy {
        CustomizedLevelAdapter()
    }

    override fun layoutId(): Int {
        return R.layout.study_activity_quick_customized
    }

    /**
     * Listeners and the initial tab styling are set up before the level request is sent, so the
     * first result finds the buttons ready.
     */
    override fun initView(savedInstanceState: Bundle?) {

        ARouter.getInstance().inject(this)

        BarUtils.transparentStatusBar(this)
        StatusBarUtil.setStatusBarTextColor(window, false)

        binding.tvTitle.text = "为了更好的服务您，让我们知道您的英语水平👇："

        initListener()
        switchTab(tabModel)
        loadLanguageLevel()
    }

    override fun initViewObservable() {
        // The level list is applied only when the result's second flag is true.
        viewModel.observeLanguageLevel(this) {
            if (it.second) {

                initLevel(it.forth)
            }
        }
    }

    private fun initListener() {
        // All four views share one 600 ms debounce, so a second tap on any of them within that
        // window is dropped.
        ClickUtils.applyGlobalDebouncing(
            arrayOf(binding.btnTest, binding.btnEvaluation, binding.llTest, binding.btnOk),
            600
        ) {

            if (it === binding.btnTest) {
                switchTab(TAB_TEST)
            } else if (it === binding.btnEvaluation) {
                switchTab(TAB_EVALUATION)
            } else if (it === binding.llTest) {
                toTest()
            } else if (it === binding.btnOk) {
                toTestReportActivity()
            }
        }
    }

    /**
     * The chosen button gets the filled colour, no border and white text, while the other gets a
     * white fill, a 1dp border and grey text. Only the chosen tab's panel stays visible.
     */
    private fun switchTab(model: Int) {
        tabModel = model

        val helperTest = binding.btnTest.helper
        val helperEvaluation = binding.btnEvaluation.helper
        if (tabModel == TAB_TEST) {

            helperTest.setBackgroundColorNormal(getResColor(R.color.color_FF7385))
            helperTest.setBorderWidthNormal(0)
            binding.btnTest.setTextColor(getResColor(R.color.color_white))

            helperEvaluation.setBackgroundColorNormal(getResColor(R.color.color_white))
            helperEvaluation.setBorderWidthNormal(SizeUtils.dp2px(1f))
            binding.btnEvaluation.setTextColor(getResColor(R.color.color_999))

            binding.llTest.visibility = View.VISIBLE
            binding.llEvaluation.visibility = View.GONE
            binding.btnOk.visibility = View.GONE
        } else {

            helperEvaluation.setBackgroundColorNormal(getResColor(R.color.color_FF7385))
            helperEvaluation.setBorderWidthNormal(0)
            binding.btnEvaluation.setTextColor(getResColor(R.color.color_white))

            helperTest.setBackgroundColorNormal(getResColor(R.color.color_white))
            helperTest.setBorderWidthNormal(SizeUtils.dp2px(1f))
            binding.btnTest.setTextColor(getResColor(R.color.color_999))

            binding.llTest.visibility = View.GONE
            binding.llEvaluation.visibility = View.VISIBLE
            binding.btnOk.visibility = View.VISIBLE
        }
    }

    private fun initLevel(data: List<LanguageLevelEntity>) {

        val recyclerView = binding.rvLevel
        // One column per level puts every level in a single row; for example, 4 levels give 4
        // columns. An empty list still gets 1 column, because GridLayoutManager rejects a span
        // count below 1.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, data.size.coerceAtLeast(1))
        recyclerView.adapter = mAdapter

        mAdapter.setOnItemClickListener { _, _, position ->

            if (position != mAdapter.selectIndex) {
                selectLevel(mAdapter.getItem(position)!!, position)
            }
        }

        // The old entries are cleared before the new ones are added, so a repeated result replaces
        // the list instead of appending to it. The first entry is then selected by default.
        mAdapter.data.clear()
        mAdapter.addData(data)
        if (!mAdapter.data.isNullOrEmpty()) {
            selectLevel(mAdapter.data[0], 0)
        }
    }

    private fun selectLevel(data: LanguageLevelEntity, position: Int) {

        // selectIndex on the adapter is what getSelected reads when the user confirms.
        mAdapter.selectIndex = position
        binding.tvLevel.text = "${data.name}水平"
        binding.tvEvaluation.text = data.summary
    }

    private fun loadLanguageLevel() {
        viewModel.loadLanguageLevel(true)
    }

    private fun toTest() {

        // The test screen is started with an empty string and 1, and this screen is finished so it
        // is not left behind.
        startActivity(EnglishLevelTestActivity.getLaunchIntent(this, "", 1))

        finish()
    }

    private fun toTestReportActivity() {

        // If no level is selected, a toast asks the user to choose one and the screen stays open.
        val levelEntity = mAdapter.getSelected()

        if (levelEntity != null) {

            // The test start and finish events are both tracked at once, because picking a level
            // skips the actual test.
            StudyStaticsHelper.trackSelfEnglishLevelTestStart(1)
            StudyStaticsHelper.trackSelfEnglishLevelTestFinish(1)

            startActivity(
                EnglishTestReportActivity.getLaunchIntent(
                    this, 1, "", levelEntity
                )
            )

            finish()
        } else {

            ToastUtil.showCenter("请选择您的水平")
        }
    }

    companion object {

        const val TAB_TEST = 1

        const val TAB_EVALUATION = 2

    }

}
