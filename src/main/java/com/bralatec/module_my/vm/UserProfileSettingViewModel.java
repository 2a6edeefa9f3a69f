/*
 * Serves the profile settings pages: it loads the language levels and study targets to choose from
 * and sends changed profile fields to the server. The static make methods each build the field map
 * for one kind of change, and a page hands that map straight to requestUpdateUserProfile. Each
 * load and the update report under their own tag. The level and target observers can drop earlier
 * observers first.
 */
package com.bralatec.module_my.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.bean.common.LanguageLevelEntity;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.study.StudyTargetEntity;
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.vm.BaseUserViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.functions.Function0;

/**
 * The profile settings pages (study archives, language level, study targets, basic info): the
 * user's profile, the levels and targets to pick from, and saving the changed fields.
 */
public class UserProfileSettingViewModel extends BaseUserViewModel {

    private static final String TAG_LANGUAGE_LEVEL = "tag_language_level";
    private static final String TAG_STUDY_TARGET = "tag_study_target";
    private static final String TAG_UPDATE_USER_PROFILE = "tag_update_user_profile";

    /**
     * Both the numeric level and the level's id are sent, so level 2 with id "L2" gives a map
     * holding languageLevel 2 and languageLevelId "L2"; the level is boxed to an Integer.
     */
    public static Map<String, Object> makeProfileUpdateArgsForLanguageLevel(int level, String id) {
        Map<String, Object> args = new HashMap<>();
        args.put("languageLevel", level);
        args.put("languageLevelId", id);
        return args;
    }

    /**
     * The targets' ids, comma separated.
     */
    public static Map<String, Object> makeProfileUpdateArgsForStudyTargets(List<StudyTargetEntity> targets) {
        // targets must not be null, or the loop throws. An empty list joins to an empty string;
        // ids "a" and "b" become "a,b"; a null id is joined as the text null.
        List<String> ids = new ArrayList<>();
        for (StudyTargetEntity target : targets) {
            ids.add(target.id);
        }
        Map<String, Object> args = new HashMap<>();
        args.put("studyTargetIds", String.join(",", ids));
        return args;
    }

    /**
     * A birthday of 0 (none picked) is left out.
     */
    public static Map<String, Object> makeProfileUpdateArgsForBasicInfo(String name, String sex, long birthday) {
        Map<String, Object> args = new HashMap<>();
        // HashMap accepts null values, so a null name or sex is still put under its key.
        args.put("name", name);
        args.put("sex", sex);
        // Negative values are skipped as well as zero, so in both cases the map carries no
        // birthday key at all.
        if (birthday > 0) {
            args.put("birthday", birthday);
        }
        return args;
    }

    /**
     * Data: {tag, success, args, List of LanguageLevelEntity, error}; autoRemove drops the earlier
     * observers first.
     */
    public void observeLanguageLevel(LifecycleOwner owner,
                                     Observer<Tuple5<Object, Boolean, Object, Object, BusinessErrorException>> observer,
                                     boolean autoRemove) {
        // With autoRemove false, the earlier observers are left in place.
        if (autoRemove) {
            removeObservers(TAG_LANGUAGE_LEVEL);
        }
        observe(TAG_LANGUAGE_LEVEL, owner, observer);
    }

    public void loadLanguageLevel(boolean showLoading) {
        requestOrLoadData((Function0<Observable<List<LanguageLevelEntity>>>) () -> getModel().getLanguageLevel(),
                showLoading, TAG_LANGUAGE_LEVEL, null, true, false, true, null);
    }

    /**
     * Data: {tag, success, args, List of StudyTargetEntity, error}.
     */
    public void observeStudyTarget(LifecycleOwner owner,
                                   Observer<Tuple5<Object, Boolean, Object, Object, BusinessErrorException>> observer,
                                   boolean autoRemove) {
        if (autoRemove) {
            removeObservers(TAG_STUDY_TARGET);
        }
        observe(TAG_STUDY_TARGET, owner, observer);
    }

    public void loadStudyTarget(boolean showLoading) {
        requestOrLoadData((Function0<Observable<List<StudyTargetEntity>>>) () -> getModel().getStudyTarget(),
                showLoading, TAG_STUDY_TARGET, null, true, false, true, null);
    }

    /**
     * Data: {tag, success, the fields sent, the updated profile, error}.
     */
    public void observeUpdateUserProfile(LifecycleOwner owner,
                                         Observer<Tuple5<Object, Boolean, Map<String, Object>, UserProfileWrapperEntity, BusinessErrorException>> observer) {
        observe(TAG_UPDATE_USER_PROFILE, owner, observer);
    }

    public void requestUpdateUserProfile(boolean showLoading, Map<String, Object> fields) {
        // The lambda captures the map by reference, so changing it after this call can change what
        // the model sends if the lambda runs later; the same map is also the fourth argument.
        requestOrLoadData((Function0<Observable<UserProfileWrapperEntity>>) () -> getModel().updateUserProfile(fields),
                showLoading, TAG_UPDATE_USER_PROFILE, fields, true, false, true, null);
    }
}
