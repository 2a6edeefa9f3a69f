/*
 * Lets the user pick study targets from a two-column grid and saves them to the profile. The view
 * model's study-target list fills the adapter, taps toggle an item in the adapter's selection, and
 * confirming sends the selection as a profile update. A successful update ends the page with
 * RESULT_OK; a failed one shows the error.
 */
package com.bralatec.module_my.activity

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.bralatec.lib_base.base.BaseActivity
import com.bralatec.lib_base.bean.study.StudyTargetEntity
import com.bralatec.lib_base.net.error.ErrorHandler
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.module_login.R
import com.bralatec.module_login.databinding.MyActivityStudyTargetBinding
import com.bralatec.module_my.adapter.ArchivesTargetAdapter
import com.bralatec.module_my.vm.UserProfileSettingViewModel

/**
 * The study targets step after the language level (LanguageLevelActivity): the picked targets are
 * saved to the profile and RESULT_OK closes both steps.
 */
class StudyTargetActivity : BaseActivity<MyActivityStudyTargetBinding, UserProfileSettingViewModel>() {

    private val mAdapter = ArchivesTargetAdapter()

    override fun layoutId(): Int = R.layout.my_activity_study_target

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvTarget.layoutManager = GridLayoutManager(this, 2)
        binding.rvTarget.adapter = mAdapter
        mAdapter.setOnItemChildClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // A tap removes a selected item from the selection and adds any other item to it.
            if (mAdapter.isSelected(item)) mAdapter.removeSelected(item) else mAdapter.addSelected(item)
        }
        binding.btnConfirm.setOnClickListener {
            // An empty selection is not sent; a toast asks for a pick instead.
            if (mAdapter.mSelected.isEmpty()) {
                ToastUtil.getInstance().showToast(getString(R.string.my_archives_pick_target))
                return@setOnClickListener
            }
            viewModel.requestUpdateUserProfile(true,
                UserProfileSettingViewModel.makeProfileUpdateArgsForStudyTargets(mAdapter.mSelected))
        }
        // Only a successful result replaces the grid's items; a failed one leaves them as they
        // were.
        viewModel.observeStudyTarget(this, { tuple ->
            @Suppress("UNCHECKED_CAST")
            if (tuple.second) mAdapter.setList(tuple.forth as List<StudyTargetEntity>)
        }, true)
        viewModel.observeUpdateUserProfile(this) { t ->
            if (t.second) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                ErrorHandler.showErrorMessage(t.fifth)
            }
        }
        // The load runs after both observers are registered, so the list result has a receiver.
        viewModel.loadStudyTarget(false)
    }
}
