/*
 * Loading runs as a chain. initView asks only for the profile. Once it arrives, onProfileLoaded
 * stores it and requests the level and target lists, whose observers preselect what the profile
 * holds. Saving sends the level and the targets together in one profile update. Success leads to
 * onArchivesSaved, the same exit a forcible visit takes when the archives are already full. Coming
 * back from the level-by-type page reloads the profile, which runs the chain again.
 */
package com.bralatec.module_my.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.bralatec.lib_base.base.BaseActivity
import com.bralatec.lib_base.bean.common.LanguageLevelEntity
import com.bralatec.lib_base.bean.study.StudyTargetEntity
import com.bralatec.lib_base.bean.user.UserProfileEntity
import com.bralatec.lib_base.net.error.ErrorHandler
import com.bralatec.lib_base.store.CommonSharedPrefs
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.lib_base.util.UserEntityHelper
import com.bralatec.lib_common.router.RouterMain
import com.bralatec.lib_common.utils.AppExit
import com.bralatec.module_login.R
import com.bralatec.module_login.databinding.ActivityUserFavStudyTargetBinding
import com.bralatec.module_my.adapter.ArchivesLevelAdapterV2
import com.bralatec.module_my.adapter.ArchivesTargetAdapter
import com.bralatec.module_my.vm.UserProfileSettingViewModel

/**
 * The study archives (/user/profile/settings/archives): the user's English level and study
 * targets, saved to the profile. With key_forcible the main screen sent the user here before
 * loading the profile: the page is not left but by saving (back leaves the app), and then the
 * archives are marked full and the main screen opens afresh. A profile that holds both already
 * goes straight on.
 */
class ArchivesActivity : BaseActivity<ActivityUserFavStudyTargetBinding, UserProfileSettingViewModel>() {

    private val mLevelAdapter = ArchivesLevelAdapterV2()
    private val mTargetAdapter = ArchivesTargetAdapter()
    private var mForcible = false
    /**
     * This stays null until the profile arrives; the list observers read it to preselect the
     * user's choices.
     */
    private var mUserEntity: UserProfileEntity? = null

    override fun layoutId(): Int = R.layout.activity_user_fav_study_target

    override fun initParam() {
        mForcible = intent.getBooleanExtra(KEY_FORCIBLE, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvLevel.layoutManager = GridLayoutManager(this, 2)
        binding.rvLevel.adapter = mLevelAdapter
        binding.rvTarget.layoutManager = GridLayoutManager(this, 2)
        binding.rvTarget.adapter = mTargetAdapter
        // Tapping a target toggles it in the adapter's selection, so any number of targets can be
        // picked.
        mTargetAdapter.setOnItemChildClickListener { _, _, position ->
            val item = mTargetAdapter.getItem(position)
            if (mTargetAdapter.isSelected(item)) mTargetAdapter.removeSelected(item) else mTargetAdapter.addSelected(item)
        }
        binding.tvLevelByType.setOnClickListener {
            startActivityForResult(Intent(this, LanguageLevelActivity::class.java), REQUEST_LANGUAGE_LEVEL)
        }
        binding.btnConfirm.setOnClickListener { save() }

        // In every result tuple used here, second is success, forth the data and fifth the error.
        viewModel.myProfileNotifier.observe(this) { tuple ->
            if (tuple.second) onProfileLoaded(tuple.forth?.userEntity) else ErrorHandler.showErrorMessage(tuple.fifth)
        }
        viewModel.observeLanguageLevel(this, { tuple ->
            if (tuple.second) {
                @Suppress("UNCHECKED_CAST")
                mLevelAdapter.setList(tuple.forth as List<LanguageLevelEntity>)
                // The selection is set after the list, from the profile's level id; a profile with
                // no level preselects nothing.
                mLevelAdapter.selectId = mUserEntity?.languageLevel?.id
            }
        }, true)
        viewModel.observeStudyTarget(this, { tuple ->
            if (tuple.second) {
                @Suppress("UNCHECKED_CAST")
                val targets = tuple.forth as List<StudyTargetEntity>
                // With no profile or no labels the id list is empty, so no target is preselected.
                val userTargetIds = mUserEntity?.studyTargetLabels?.map { it.id } ?: emptyList()
                // The selection is cleared and refilled on each load, so after a reload it matches
                // the saved profile rather than earlier taps. Example: for targets 1, 2 and 3 and
                // a profile holding 2 and 3, the selection holds items 2 and 3.
                mTargetAdapter.mSelected.clear()
                mTargetAdapter.mSelected.addAll(targets.filter { it.id in userTargetIds })
                // The list is set after the selection, so the rows are bound with the selection
                // already known.
                mTargetAdapter.setList(targets)
            }
        }, true)
        viewModel.observeUpdateUserProfile(this) { t ->
            if (t.second) onArchivesSaved() else ErrorHandler.showErrorMessage(t.fifth)
        }
        viewModel.loadMyProfile(false)
    }

    private fun onProfileLoaded(user: UserProfileEntity?) {
        mUserEntity = user
        // A forcible visit with a full archive leaves at once without loading the lists.
        if (mForcible && UserEntityHelper.hasStudyArchive(user)) {
            onArchivesSaved()
            return
        }
        // The lists are requested only after the profile is stored, so their observers can read
        // mUserEntity.
        viewModel.loadLanguageLevel(false)
        viewModel.loadStudyTarget(false)
    }

    private fun save() {
        // A level is required and then at least one target; each gap shows its own toast and
        // nothing is sent.
        val level = mLevelAdapter.getSelected()
        if (level == null) {
            ToastUtil.getInstance().showToast(getString(R.string.my_archives_pick_level))
            return
        }
        if (mTargetAdapter.mSelected.isEmpty()) {
            ToastUtil.getInstance().showToast(getString(R.string.my_archives_pick_target))
            return
        }
        // The two argument maps are joined with Kotlin's map plus, so both parts go in one
        // request.
        viewModel.requestUpdateUserProfile(true,
            UserProfileSettingViewModel.makeProfileUpdateArgsForLanguageLevel(level.level, level.id)
                    + UserProfileSettingViewModel.makeProfileUpdateArgsForStudyTargets(mTargetAdapter.mSelected))
    }

    private fun onArchivesSaved() {
        // The archives are marked full in both modes before the page closes.
        CommonSharedPrefs.markFullUserArchives(true)
        if (mForcible) {
            RouterMain.navigateMainScreen(true, true)
        }
        finish()
    }

    /**
     * The level picked by type (and the targets after it) are saved there: the profile is read
     * again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked, so the profile is read again even when the level page
        // was left without a pick.
        if (requestCode == REQUEST_LANGUAGE_LEVEL) {
            viewModel.loadMyProfile(false)
        }
    }

    override fun onBackPressed() {
        if (mForcible) {
            // In forcible mode back leaves the app instead of returning to the main screen that
            // sent the user here.
            AppExit.exit(this)
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val KEY_FORCIBLE = "key_forcible"
        private const val REQUEST_LANGUAGE_LEVEL = 11
    }
}
