/*
 * A two-step setup screen where the user picks a study target from a two-level category tree and
 * then either takes an English level test or rates their own level. initView starts the profile
 * load, and its observer stores the user's saved target labels and only then requests the target
 * tree. That order lets isUserStudyTarget preselect a saved target when the tree arrives. The tree
 * observer fills the category labels, the second-level grid and the two-tab pager. The adapter's
 * mSelected is the one selection state that checkAndSave, toTest and toTestReportActivity read
 * before launching the next activity and finishing.
 */
package com.bralatec.module_study.activity.test

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bralatec.lib_base.base.BaseActivity
import com.bralatec.lib_base.bean.common.LanguageLevelEntity
import com.bralatec.lib_base.bean.common.Tuple5
import com.bralatec.lib_base.bean.study.StudyTargetEntity
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.lib_base.util.StatusBarUtil
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_common.common.adapter.ViewPagerFmAdapter
import com.bralatec.lib_common.widget.LabelsView
import com.bralatec.module_study.R
import com.bralatec.module_study.adapter.CustomizedTargetAdapter
import com.bralatec.module_study.databinding.StudyActivityCustomizedBinding
import com.bralatec.module_study.fragment.EnglishLevelTestHintFragment
import com.bralatec.module_study.fragment.SelfEvaluationHintFragment
import com.bralatec.module_study.helper.StudyStaticsHelper
import com.bralatec.module_study.vm.BeginnerViewModel

@Deprecated(message = "无用了")
class StudyCustomizationActivity : BaseActivity<StudyActivityCustomizedBinding, BeginnerViewModel>() {
    /**
     * Stays 0 unless set from outside; it is passed unchanged into both launch intents and the
     * statistics calls.
     */
    @JvmField
    var pageFrom: Int = 0

    /**
     * Null until a successful profile response; it is read only for id matching in
     * isUserStudyTarget.
     */
    private var mUserStudyTargetLabels: List<StudyTargetEntity>? = null

    /**
     * Holds the children of the currently chosen category. Its mSelected is the target every
     * launch path checks.
     */
    private val mStudyTargetAdapter: CustomizedTargetAdapter by lazy {
        CustomizedTargetAdapter()
    }
    /**
     * The index order fixes the tabs: 0 builds the test fragment and 1 the evaluation fragment,
     * and createTabView reads the same indexes for the titles.
     */
    private val tabTitles = arrayListOf(
        "Test" to "测一测",
        "Evaluation" to "自评"
    )

    override fun layoutId(): Int {
        return R.layout.study_activity_customized
    }

    /**
     * Injection runs before anything reads pageFrom. The profile load starts the whole data chain.
     */
    override fun initView(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        BarUtils.transparentStatusBar(this)
        StatusBarUtil.setStatusBarTextColor(window, false)

        binding.tvTargetTitle.text = "请选择您的目标👇："
        binding.tvLevelTitle.text = "请选择您当前英语水平👇："

        loadMyProfile()
    }

    override fun initViewObservable() {
        // second is the success flag; on failure no target tree is requested and the screen stays
        // empty.
        viewModel.myProfileNotifier.observe(this) {
            if (it.second) {
                mUserStudyTargetLabels = it.forth.userEntity?.studyTargetLabels
                loadStudyTarget()
            }
        }

        viewModel.observeStudyTargetV2(this) {
            if (it.second) {
                populateUi(it.forth)
            }
        }
    }

    private fun populateUi(content: List<StudyTargetEntity>) {
        initStudyTargetCategory(content)
        // The pager is built only once the targets arrive, so the actions cannot fire before a
        // selection can exist.
        initTestTypeViewPager()
    }

    private fun initStudyTargetCategory(list: List<StudyTargetEntity>) {
        binding.labelsCategory.setLabels(list, object : LabelsView.LabelTextProvider<StudyTargetEntity> {
            override fun getLabelText(label: TextView, position: Int, data: StudyTargetEntity): CharSequence {
                return data.name
            }
        })
        // Tapping a category replaces the grid contents with that category's children and resets
        // the selection to the first child.
        binding.labelsCategory.setOnLabelClickListener { label, data, position ->
            selectStudyTarget(data as StudyTargetEntity, position)
            true
        }

        val recyclerView = binding.rvTarget
        recyclerView.setLayoutManager(GridLayoutManager(this, 2))
        recyclerView.setAdapter(mStudyTargetAdapter)
        recyclerView.setItemAnimator(null)
        // Tapping the already selected item does nothing, so exactly one grid item stays selected
        // once any is.
        mStudyTargetAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mStudyTargetAdapter.getItem(position)
            if (!mStudyTargetAdapter.isSelected(item)) {
                mStudyTargetAdapter.setMSelected(item)
            }
        }
        // Runs after the adapter is attached so that selectStudyTarget has a grid to fill.
        initStudyTargetSelectedStatus(list as ArrayList<StudyTargetEntity>)
    }

    /**
     * Clears the grid, loads the category's children and defaults the selection to the first
     * child. When children is null, the grid stays empty and mSelected is null, so checkAndSave
     * will show the prompt toast.
     */
    private fun selectStudyTarget(firstLevelLabel: StudyTargetEntity, position: Int) {
        mStudyTargetAdapter.data.clear()
        mStudyTargetAdapter.notifyDataSetChanged()

        firstLevelLabel.children?.let { secondLevelList ->
            mStudyTargetAdapter.addData(secondLevelList)
            resetStudyTargetSelectedStatus()

            // For children [A, B], A becomes selected. For an empty list, the selection stays
            // null.
            if (!secondLevelList.isNullOrEmpty()) {
                // 默认选择第一个
                mStudyTargetAdapter.mSelected = secondLevelList[0]
            }
        } ?: run {
            resetStudyTargetSelectedStatus()
            mStudyTargetAdapter.notifyDataSetChanged()
        }

        scrollToCentre(position)
    }

    private fun resetStudyTargetSelectedStatus() {
        mStudyTargetAdapter.mSelected = null
    }

    /**
     * The first child matching a saved user target wins and returns at once. Otherwise the first
     * child is used, but only if nothing is selected yet. For [A, B, C] with a saved target B, B
     * is chosen.
     */
    private fun updateStudyTargetSelectedStatus(secondLevelList: List<StudyTargetEntity>) {
        secondLevelList.withIndex().forEach continuing@{ item ->
            val studyTargetEntity = item.value
            if (isUserStudyTarget(studyTargetEntity)) {
                mStudyTargetAdapter.mSelected = studyTargetEntity
                return
            }
        }

        if (mStudyTargetAdapter.mSelected == null && secondLevelList.isNotEmpty()) {
            mStudyTargetAdapter.mSelected = secondLevelList[0]
        }
    }

    /**
     * The first pass looks for a category containing a saved target. For categories X(a, b) and
     * Y(c, d) with a saved target d, label 1 is highlighted, the grid shows c and d, and d is
     * selected.
     */
    private fun initStudyTargetSelectedStatus(firstLevelList: List<StudyTargetEntity>) {
        firstLevelList.withIndex().forEach continuing@{ item ->
            val studyTargetEntity = item.value
            studyTargetEntity.children?.let { secondLevelList ->
                secondLevelList.forEach {
                    if (isUserStudyTarget(it)) {
                        binding.labelsCategory.setSelects(item.index)
                        selectStudyTarget(studyTargetEntity, item.index)
                        // This override is needed because selectStudyTarget has just defaulted the
                        // selection to the first child.
                        mStudyTargetAdapter.mSelected = it
                        return
                    }
                }
            }
        }

        // The fallback picks the first category with a non-empty children list, and
        // selectStudyTarget selects its first child. If no category has children, nothing is
        // selected.
        if (mStudyTargetAdapter.mSelected == null) {
            firstLevelList.withIndex().forEach continuing@{ item ->
                item.value.children?.let { secondLevelList ->
                    if (!secondLevelList.isNullOrEmpty()) {
                        binding.labelsCategory.setSelects(item.index)
                        selectStudyTarget(item.value, item.index)
                        return
                    }
                }
            }
        }
    }

    /**
     * This is a linear scan by id. With null labels (profile not loaded, or no saved targets), the
     * result is false.
     */
    private fun isUserStudyTarget(studyTargetEntity: StudyTargetEntity): Boolean {
        mUserStudyTargetLabels?.let {
            it.forEach continuing@{ userStudyTargetLabelEntity ->
                if (userStudyTargetLabelEntity.id == studyTargetEntity.id) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Both fragments route their clicks through the same throttle check and then checkAndSave. The
     * test path passes a null level, and the evaluation path passes the level from its callback.
     */
    private fun initTestTypeViewPager() {
        val fragments = mutableListOf<Fragment>()
        fragments.clear()
        tabTitles.forEachIndexed { index, _ ->
            if (index == 0) {
                // 测一测
                val fragment = EnglishLevelTestHintFragment()
                fragment.setOnTestClickListener {
                    // The click is dropped when checkIfTooFast reports true.
                    if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                        return@setOnTestClickListener
                    }
                    checkAndSave(true, null)
                }
                fragments.add(fragment)
            } else if (index == 1) {
                // 自我评估
                val fragment = SelfEvaluationHintFragment()
                fragment.setOnEvaluationClickListener {
                    if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                        return@setOnEvaluationClickListener
                    }
                    checkAndSave(false, it)
                }
                fragments.add(fragment)
            }
        }
        // With two pages, a limit of 1 keeps the other page alive while one is shown.
        binding.viewpager.offscreenPageLimit = 1
        binding.viewpager.adapter = ViewPagerFmAdapter(supportFragmentManager, lifecycle, fragments)
        // 联动 TabLayout 与 ViewPager2
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            tab.customView = createTabView(position)
        }.attach()

        // Posting delays the selection until after the listener below is registered. Tab 0 is
        // already current, so this fires onTabReselected, which applies the selected styling to
        // the first tab.
        binding.viewpager.post {
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
        }
        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                handleTabSelected(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                handleTabSelected(tab, false)
            }

            // Reselection is treated as selection, so the initial posted select styles tab 0 even
            // though it did not change.
            override fun onTabReselected(tab: TabLayout.Tab) {
                onTabSelected(tab)
            }
        })
    }

    /**
     * The view is inflated against tabLayout for layout params but not attached, because
     * TabLayoutMediator sets it as the tab's custom view.
     */
    private fun createTabView(position: Int): View {
        val pair = tabTitles[position]
        val itemTabView = layoutInflater.inflate(
            R.layout.study_customization_tab_item,
            binding.tabLayout,
            false
        )
        itemTabView.findViewById<TextView>(R.id.tv_tab_item_en).text = pair.first
        itemTabView.findViewById<TextView>(R.id.tv_tab_item_cn).text = pair.second

        return itemTabView
    }

    /**
     * A selected tab gets the accent colour, 18sp English text and a visible underline. An
     * unselected tab gets grey, 14sp and an INVISIBLE underline, which keeps its layout space so
     * the tab height does not change.
     */
    private fun handleTabSelected(tab: TabLayout.Tab?, isSelected: Boolean) {
        if (tab == null) return
        val color =
            if (isSelected) ColorUtils.getColor(R.color.colorAccent) else ColorUtils.getColor(
                R.color.color_666666
            )
        val tvTabItemCn = tab.customView?.findViewById<TextView>(R.id.tv_tab_item_cn)
        val tvTabItemEn = tab.customView?.findViewById<TextView>(R.id.tv_tab_item_en)
        val viewTabItemUnderline: View? =
            tab.customView?.findViewById(R.id.view_tab_item_underline)

        tvTabItemCn?.setTextColor(color)
        tvTabItemEn?.setTextColor(color)
        if (isSelected) {
            tvTabItemEn?.textSize = 18f
            viewTabItemUnderline?.visibility = View.VISIBLE
        } else {
            tvTabItemEn?.textSize = 14f
            viewTabItemUnderline?.visibility = View.INVISIBLE
        }
    }

    /**
     * Both actions require a selected target first. Only the evaluation path reaches the level!!
     * branch, and the test path passes null.
     */
    private fun checkAndSave(isTest: Boolean, level: LanguageLevelEntity?) {
        mStudyTargetAdapter.mSelected ?: run {
            ToastUtil.showCenter("请选择您的目标")
            return
        }
        if (isTest) {
            toTest()
        } else {
            toTestReportActivity(level!!)
        }
    }

    private fun loadMyProfile() {
        viewModel.loadMyProfile(true, true, false)
    }

    private fun loadStudyTarget() {
        viewModel.loadStudyTargetV2(true)
    }

    /**
     * Registers the result observer before sending the request. On success it either opens the
     * test or chains into saving the language level.
     */
    private fun saveStudyTarget(studyTargetLabelIds: ArrayList<String>, isTest: Boolean, level: LanguageLevelEntity?) {
        viewModel.observeUpdateUserProfile(this) {
            if (it.second) {
                if (isTest) {
                    toTest()
                }else {
                    saveLanguageLevel(level!!)
                }
            }
        }
        viewModel.requestUpdateUserProfile(
            true,
            viewModel.makeProfileUpdateArgsForStudyTarget(studyTargetLabelIds)
        )
    }

    /**
     * The observer removes itself on its first emission, so a later profile update cannot launch
     * the report again.
     */
    private fun saveLanguageLevel(level: LanguageLevelEntity) {
        viewModel.observeUpdateUserProfile(this, object :
            Observer<Tuple5<Any, Boolean, Map<String, Any>, UserProfileWrapperEntity, BusinessErrorException>> {

            override fun onChanged(t: Tuple5<Any, Boolean, Map<String, Any>, UserProfileWrapperEntity, BusinessErrorException>) {
                viewModel.removeObserver(this)
                if (t.second) {
                    toTestReportActivity(level)
                }
            }
        })

        viewModel.requestUpdateUserProfile(
            true,
            viewModel.makeProfileUpdateArgsForLanguageLevel(
                level.level,
                level.id
            )
        )
    }

    /**
     * The selection is checked again because this method is also reached from the profile-update
     * callback. finish() removes this screen from the back stack.
     */
    private fun toTest() {
        if (mStudyTargetAdapter.mSelected == null) {
            ToastUtil.showCenter("请选择您的目标")
            return
        }
        mStudyTargetAdapter.mSelected?.let {
            startActivity(
                EnglishLevelTestActivity.getLaunchIntent(
                    this,
                    it.id,
                    pageFrom
                )
            )
            finish()
        }
    }

    /**
     * Both the start and finish events are recorded together before the selection guard, so they
     * are tracked even when the guard returns.
     */
    private fun toTestReportActivity(languageLevelEntity: LanguageLevelEntity) {
        StudyStaticsHelper.trackSelfEnglishLevelTestStart(pageFrom)
        StudyStaticsHelper.trackSelfEnglishLevelTestFinish(pageFrom)

        if (mStudyTargetAdapter.mSelected == null) {
            ToastUtil.showCenter("请选择您的目标")
            return
        }

        // This is guarded by the null check above.
        val targetId = mStudyTargetAdapter.mSelected!!.id

        startActivity(
            EnglishTestReportActivity.getLaunchIntent(
                this, pageFrom, targetId, languageLevelEntity
            )
        )
        finish()
    }

    private fun scrollToCentre(position: Int) {
    }
}
