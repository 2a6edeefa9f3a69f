/*
 * Wraps three tagged requests of BaseUserViewModel: loading study targets, loading language levels
 * and updating the user profile, each with an observe method keyed by the same tag. The two make
 * methods build the field maps that requestUpdateUserProfile sends. Each load passes showLoading
 * through to requestDataInternal, and the results reach observers registered under the matching
 * tag.
 */
package com.bralatec.module_study.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bralatec.lib_base.bean.common.LanguageLevelEntity
import com.bralatec.lib_base.bean.common.Tuple5
import com.bralatec.lib_base.bean.study.StudyTargetEntity
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity
import com.bralatec.lib_base.net.error.BusinessErrorException
import com.bralatec.lib_base.vm.ArgsWrapper
import com.bralatec.lib_base.vm.BaseUserViewModel

/**
 * A beginner's choices: study targets (categories with their targets) and English levels to pick,
 * saved to the user's profile.
 */
class BeginnerViewModel : BaseUserViewModel() {

    private val mTagStudyTargetV2 = "tag_study_target_v2"
    private val mTagLanguageLevel = "tag_language_level"
    private val mTagUpdateProfile = "tag_update_profile"

    fun observeStudyTargetV2(owner: LifecycleOwner, observer: Observer<Tuple5<Any, Boolean, ArgsWrapper<Void>, List<StudyTargetEntity>, BusinessErrorException>>) {
        // Unlike the profile-update observer, this one calls removeObservers for the tag and owner
        // before observing.
        removeObservers(mTagStudyTargetV2, owner)
        observe(mTagStudyTargetV2, owner, observer)
    }

    fun loadStudyTargetV2(showLoading: Boolean) {
        requestDataInternal(model.getStudyTargetV2(), showLoading, mTagStudyTargetV2, 0, ArgsWrapper<Void>(null, true), true, null, true, null)
    }

    fun observeLanguageLevel(owner: LifecycleOwner, observer: Observer<Tuple5<Any, Boolean, ArgsWrapper<Void>, List<LanguageLevelEntity>, BusinessErrorException>>) {
        removeObservers(mTagLanguageLevel, owner)
        observe(mTagLanguageLevel, owner, observer)
    }

    fun loadLanguageLevel(showLoading: Boolean) {
        requestDataInternal(model.getLanguageLevel(), showLoading, mTagLanguageLevel, 0, ArgsWrapper<Void>(null, true), true, null, true, null)
    }

    /** Adds an observer of profile updates; the args of a result are the fields sent. */
    fun observeUpdateUserProfile(owner: LifecycleOwner, observer: Observer<Tuple5<Any, Boolean, Map<String, Any>, UserProfileWrapperEntity, BusinessErrorException>>) {
        observe(mTagUpdateProfile, owner, observer)
    }

    fun requestUpdateUserProfile(showLoading: Boolean, fields: Map<String, Any>) {
        requestDataInternal(model.updateUserProfile(fields), showLoading, mTagUpdateProfile, 0, fields, true, null, true, null)
    }

    fun makeProfileUpdateArgsForStudyTarget(studyTargetLabelIds: List<String>): Map<String, Any> {
        // Ids are joined with commas into one field, e.g. ids 3 and 7 become "3,7".
        return mapOf("studyTargetIds" to studyTargetLabelIds.joinToString(","))
    }

    fun makeProfileUpdateArgsForLanguageLevel(level: Int, levelId: String): Map<String, Any> {
        // The level number and its id go as two fields of a single update.
        return mapOf("languageLevel" to level, "languageLevelId" to levelId)
    }
}
