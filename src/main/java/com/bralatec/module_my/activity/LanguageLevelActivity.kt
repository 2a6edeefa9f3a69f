/*
 * Lets the user pick a language level, then saves it and moves on to the study-target screen. It
 * first loads the user's profile to learn the level already chosen, and only then loads the level
 * list, so that the grouping step can pre-select that level. The flat level list becomes a single
 * list of header rows and item rows, which is shared in place with the adapter. Tapping an item
 * changes the adapter's selection and re-checks the Next button. Next sends a profile update, and
 * on success opens StudyTargetActivity for a result, finishing this screen only if that one
 * returns RESULT_OK.
 */
package com.bralatec.module_my.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.bralatec.lib_base.base.BaseActivity
import com.bralatec.lib_base.bean.common.LanguageLevelEntity
import com.bralatec.lib_base.bean.common.Tuple5
import com.bralatec.lib_base.bean.settings.LanguageLevelWrapperEntity
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.util.AntiShakeHelper
import com.bralatec.module_login.R
import com.bralatec.module_login.databinding.MyActivityLanguageLevelBinding
import com.bralatec.module_my.adapter.LanguageLevelAdapter
import com.bralatec.module_my.vm.UserProfileSettingViewModel

class LanguageLevelActivity :
    BaseActivity<MyActivityLanguageLevelBinding, UserProfileSettingViewModel>() {

    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, so the adapter must
     * be told with notifyDataSetChanged after each change.
     */
    private val data = ArrayList<LanguageLevelWrapperEntity>()
    private val mAdapter: LanguageLevelAdapter by lazy { LanguageLevelAdapter(data) }
    /**
     * Id of the level stored in the user's profile, compared against each entity id in grouping to
     * mark the preselected row.
     */
    private var mUserLanguageLevelId = ""

    override fun layoutId(): Int = R.layout.my_activity_language_level

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        binding.rvLevel.layoutManager = GridLayoutManager(this, 3)
        binding.rvLevel.adapter = mAdapter
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tvName -> {
                    val item = adapter.getItem(position) as LanguageLevelWrapperEntity
                    mAdapter.changeSelected(item)
                    // Re-evaluated after every selection change so the Next button always matches
                    // whether something is selected.
                    resetBtnEnabled()
                }
            }
        }
        binding.btnNext.setOnClickListener {
            // Taps arriving too quickly are dropped, so one burst of taps sends at most one update
            // request.
            if (AntiShakeHelper.newInstance().checkIfTooFast()) {
                return@setOnClickListener
            }
            mAdapter.getSelected()?.let { selected ->
                saveLanguageLevel(selected.entity)
            }
        }
        // Sets the initial disabled state before any data has arrived.
        resetBtnEnabled()
        getMyProfile()
    }

    private fun getMyProfile() {
        viewModel.myProfileNotifier.observe(this) { tuple ->
            if (tuple.second) {
                val profileEntity = (tuple.forth as UserProfileWrapperEntity).userEntity
                mUserLanguageLevelId = profileEntity?.languageLevel?.id ?: ""
                loadLanguageLevel()
            }
        }
        viewModel.loadMyProfile(false)
    }

    private fun loadLanguageLevel() {
        viewModel.observeLanguageLevel(
            this,
            { tuple ->
                if (tuple.second) {
                    // Cleared first so a repeated emission replaces the rows instead of appending
                    // duplicates.
                    data.clear()
                    grouping(tuple.forth as List<LanguageLevelEntity>)
                    mAdapter.notifyDataSetChanged()
                    resetBtnEnabled()
                }
            },
            true
        )
        viewModel.loadLanguageLevel(false)
    }

    /**
     * A header row is added the first time each type is seen, followed by the item row. For types
     * [1,1,2] this gives header1, A, B, header2, C. For [1,2,1] the third item lands after
     * header2, because no second header1 is made.
     */
    private fun grouping(list: List<LanguageLevelEntity>?) {
        list?.forEach { entity ->
            if (!hasGroup(entity.type)) {
                val grouping = LanguageLevelWrapperEntity(entity, true)
                data.add(grouping)
            }
            if (entity.id == mUserLanguageLevelId) {
                data.add(
                    LanguageLevelWrapperEntity(
                        entity,
                        isSelected = true
                    )
                )
            } else {
                data.add(
                    LanguageLevelWrapperEntity(
                        entity
                    )
                )
            }
        }
    }

    /**
     * Linear scan over the rows built so far, looking for a header of the same type.
     */
    private fun hasGroup(type: Int): Boolean {
        data.forEach { item ->
            if (item.isHeader && item.entity.type == type) {
                return true
            }
        }
        return false
    }

    private fun resetBtnEnabled() {
        binding.btnNext.isEnabled = mAdapter.getSelected() != null
    }

    private fun saveLanguageLevel(entity: LanguageLevelEntity) {
        //请求服务端保存我的语言等级
        viewModel.observeUpdateUserProfile(this, object : Observer<Tuple5<Any, Boolean, Map<String, Any>, UserProfileWrapperEntity, BusinessErrorException>> {
            override fun onChanged(t: Tuple5<Any, Boolean, Map<String, Any>, UserProfileWrapperEntity, BusinessErrorException>) {
                // The observer removes itself on its first emission, so each save reacts once and
                // observers do not pile up across repeated taps.
                viewModel.removeObserver(this)
                if (t.second) {
                    val intent = Intent(this@LanguageLevelActivity, StudyTargetActivity::class.java)
                    startActivityForResult(intent, REQUEST_CODE)
                }
            }
        })
        viewModel.requestUpdateUserProfile(false,
            UserProfileSettingViewModel.makeProfileUpdateArgsForLanguageLevel(
                entity.level,
                entity.id
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other results, such as backing out of StudyTargetActivity, leave this screen open so the
        // user can choose again.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    companion object {

        const val REQUEST_CODE = 10
    }
}
