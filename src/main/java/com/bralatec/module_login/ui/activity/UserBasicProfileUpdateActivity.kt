/*
 * Click handlers pick a sex, open a date picker or save. The profile load fills in the name, sex
 * and birthday, and the update result closes the page. mSex and mBirthday hold the choices between
 * these steps, and save checks them before building the update arguments.
 */
package com.bralatec.module_login.ui.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.os.Bundle
import com.bralatec.lib_base.base.BaseActivity
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity
import com.bralatec.lib_base.net.error.ErrorHandler
import com.bralatec.lib_base.util.DateUtil
import com.bralatec.lib_base.util.ToastUtil
import com.bralatec.module_login.R
import com.bralatec.module_login.databinding.LoginActivityUserProfileBinding
import com.bralatec.module_my.vm.UserProfileSettingViewModel
import java.util.Calendar

/**
 * The basic info page (/login/update_basic_info) the main screen opens for a profile without it:
 * nickname, sex and birthday, read from the user's profile and saved to it. A name and a sex are
 * needed (they make the basic info); RESULT_OK once saved.
 */
class UserBasicProfileUpdateActivity : BaseActivity<LoginActivityUserProfileBinding, UserProfileSettingViewModel>() {

    /**
     * Null until one of the two sex constants is chosen; save refuses while it is null.
     */
    private var mSex: String? = null
    /**
     * Birthday in epoch millis; 0 means none and is sent as is when never picked.
     */
    private var mBirthday = 0L

    override fun layoutId(): Int = R.layout.login_activity_user_profile

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvMan.setOnClickListener { selectSex(SEX_MAN) }
        binding.tvWoman.setOnClickListener { selectSex(SEX_WOMAN) }
        binding.tvBirthday.setOnClickListener { pickBirthday() }
        binding.btnSave.setOnClickListener { save() }

        // second is the success flag, forth the profile, fifth the error.
        viewModel.myProfileNotifier.observe(this) { tuple ->
            if (tuple.second) populate(tuple.forth) else ErrorHandler.showErrorMessage(tuple.fifth)
        }
        viewModel.observeUpdateUserProfile(this) { t ->
            if (t.second) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                ErrorHandler.showErrorMessage(t.fifth)
            }
        }
        viewModel.loadMyProfile(false)
    }

    private fun populate(profile: UserProfileWrapperEntity) {
        // Without a user entity the fields stay empty.
        val user = profile.userEntity ?: return
        binding.etName.setText(user.name)
        selectSex(user.sex)
        showBirthday(user.birthday)
    }

    private fun selectSex(sex: String?) {
        // Any other value, null included, clears both tiles: "UNKNOWN" selects neither and blocks
        // save.
        mSex = if (sex == SEX_MAN || sex == SEX_WOMAN) sex else null
        binding.tvMan.isSelected = mSex == SEX_MAN
        binding.tvWoman.isSelected = mSex == SEX_WOMAN
    }

    private fun showBirthday(birthday: Long) {
        mBirthday = birthday
        // Zero or negative shows an empty field.
        binding.tvBirthday.text = if (birthday > 0) DateUtil.formatDate(birthday, "yyyy-MM-dd") else ""
    }

    private fun pickBirthday() {
        val calendar = Calendar.getInstance()
        if (mBirthday > 0) {
            calendar.timeInMillis = mBirthday
        } else {
            // Default picker date when no birthday is set.
            calendar.set(2000, Calendar.JANUARY, 1)
        }
        DatePickerDialog(this, { _, year, month, day ->
            calendar.clear()
            calendar.set(year, month, day)
            showBirthday(calendar.timeInMillis)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun save() {
        val name = binding.etName.text.toString().trim()
        if (name.isEmpty()) {
            ToastUtil.getInstance().showToast(getString(R.string.login_basic_info_no_name))
            return
        }
        // Copied to a local so the null check holds for the call below.
        val sex = mSex
        if (sex == null) {
            ToastUtil.getInstance().showToast(getString(R.string.login_basic_info_no_sex))
            return
        }
        viewModel.requestUpdateUserProfile(true,
            UserProfileSettingViewModel.makeProfileUpdateArgsForBasicInfo(name, sex, mBirthday))
    }

    companion object {
        private const val SEX_MAN = "MAN"
        private const val SEX_WOMAN = "WOMAN"
    }
}
