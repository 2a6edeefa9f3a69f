package com.bralatec.lib_base.helper;

import com.bralatec.lib_base.bean.user.UserProfileEntity;

/**
 * Loads other users' profiles and keeps the loaded ones.
 */
public interface UserLoader {

    void loadUserProfileDetail(boolean firstTimeLoading, boolean showLoadingOverlay, boolean forceLoading, String userId);

    UserProfileEntity getUserEntity(String userId);
}
