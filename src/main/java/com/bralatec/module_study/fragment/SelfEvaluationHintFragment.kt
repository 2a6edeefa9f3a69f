/*
 * Lets the user pick a language level from a single row of options, with a pointer image sliding
 * under the chosen column and the level's name and summary shown above. Loading is chained: the
 * profile is requested first, and only its successful result triggers the request for all levels.
 * The level list then preselects the user's stored level, or the first level if none matches. The
 * OK button passes the selected level to a callback set by the host, or shows a toast if none is
 * selected.
 */
package com.bralatec.module_study.fragment

import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bralatec.lib_base.base.BaseFragment
import com.bralatec.lib_base.bean.common.LanguageLevelEntity
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.module_study.R
import com.bralatec.module_study.adapter.CustomizedLevelAdapter
import com.bralatec.module_study.databinding.StudyFragmentEvaluationBinding
import com.bralatec.module_study.vm.BeginnerViewModel

@Deprecated(message = "无用了")
class SelfEvaluationHintFragment : BaseFragment<StudyFragmentEvaluationBinding, BeginnerViewModel>() {

    /**
     * Set by the host through setOnEvaluationClickListener. When it is null, pressing OK with a
     * selection does nothing.
     */
    private var onEvaluationClickListener: ((LanguageLevelEntity) -> Unit)? = null
    private val mAdapter: CustomizedLevelAdapter by lazy { CustomizedLevelAdapter() }
    /**
     * Filled from the profile before the levels are requested, so initLevel can match against it.
     * It stays empty if the profile has no level.
     */
    private var mUserLanguageLevelId: String = ""


    override fun layoutId(): Int {
        return R.layout.study_fragment_evaluation
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.btnOk.setOnClickListener {
            val entity = mAdapter.getSelected()
            if (entity != null) {
                onEvaluationClickListener?.invoke(entity)
            } else {
                ToastUtil.showCenter("请选择您当前英语水平")
            }
        }
        getMyProfile()
    }

    override fun initViewObservable() {
        // The `second` flag gates the result. Only on success is the stored level id read from
        // `forth`, and then the level list is requested.
        viewModel.myProfileNotifier.observe(this) {
            if (it.second) {
                val myProfile = it.forth.userEntity
                mUserLanguageLevelId = myProfile?.languageLevel?.id ?: ""
                loadLanguageLevel()
            }
        }

        viewModel.observeLanguageLevel(
            this
        ) {
            // Failed level results are ignored, so the row stays empty.
            if (it.second) {
                initLevel(it.forth)
            }
        }
    }

    private fun initLevel(levels: List<LanguageLevelEntity>) {
        // The span count equals the number of levels (at least one), putting every level in one row of equal
        // columns. The pointer math relies on this.
        binding.rvLevel.layoutManager =
            GridLayoutManager(binding.rvLevel.context, levels.size.coerceAtLeast(1))
        binding.rvLevel.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (position != mAdapter.selectIndex) {
                selectLevel(mAdapter.getItem(position), position, true)
            }
        }
        mAdapter.data.clear()
        mAdapter.addData(levels)
        if (!TextUtils.isEmpty(mUserLanguageLevelId)) {
            // The `return` leaves initLevel entirely because forEachIndexed is inline, so the
            // fallback to the first level below runs only when no id matched.
            mAdapter.data.forEachIndexed { index, languageLevelEntity ->
                if (mUserLanguageLevelId == languageLevelEntity.id) {
                    selectLevel(languageLevelEntity, index)
                    return
                }
            }
        }
        // With an empty list nothing is selected and scrollPointer is never called, so the pointer
        // container is not made visible here.
        if (mAdapter.data.isNotEmpty()) {
            selectLevel(mAdapter.data[0], 0)
        }
    }

    private fun selectLevel(
        entity: LanguageLevelEntity, index: Int, anim: Boolean = false
    ) {
        // The adapter index is updated first, so the click guard above compares against the new
        // selection.
        mAdapter.selectIndex = index
        binding.tvLevel.text = entity.name + "水平"
        binding.tvEvaluation.text = entity.summary
        scrollPointer(index, anim)
    }

    private fun scrollPointer(index: Int, anim: Boolean) {
        binding.flPointerContainer.visibility = View.VISIBLE
        // The work is posted so the container and pointer widths are read after layout. The guard
        // skips it once the UI is inactive or there are no items, which also prevents division by
        // zero.
        binding.flPointerContainer.post(Runnable {
            if (!isUiActive || mAdapter.itemCount <= 0) return@Runnable
            // Each level gets an equal share of the container width, which matches the grid's
            // one-row span count.
            val itemWidth: Int = binding.flPointerContainer.getWidth() / mAdapter.itemCount
            val areaWidth: Int = binding.ivPointer.width
            //计算需要移动的距离
            val scrollX: Int = index * itemWidth + (itemWidth - areaWidth) / 2
            if (anim) {
                // The pointer animates from its current offset to the target over 300 ms. The
                // initial selection jumps there instead, since it passes anim as false.
                val valueAnimator =
                    ObjectAnimator.ofFloat(
                        binding.ivPointer,
                        "translationX",
                        binding.ivPointer.translationX,
                        scrollX.toFloat()
                    )
                valueAnimator.setDuration(300)
                valueAnimator.start()
            } else {
                binding.ivPointer.translationX = scrollX.toFloat()
            }
        })
    }

    private fun getMyProfile() {
        viewModel.loadMyProfile( true, true, false);
    }

    /**
     * 获取所有语言水平
     */
    private fun loadLanguageLevel() {
        viewModel.loadLanguageLevel(true)
    }

    fun setOnEvaluationClickListener(l: ((LanguageLevelEntity) -> Unit)?) {
        onEvaluationClickListener = l
    }
}
