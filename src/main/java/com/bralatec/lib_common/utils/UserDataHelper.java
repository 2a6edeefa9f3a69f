package com.bralatec.lib_common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bralatec.lib_base.bean.user.UserProfileEntity;
import com.bralatec.lib_common.R;

/**
 * Texts a user page shows for a profile.
 */
public class UserDataHelper {

    /**
     * The user's signature, or the default line when none is written.
     */
    public static String retrieveUserSignature(Context context, UserProfileEntity profile) {
        if (profile != null && !TextUtils.isEmpty(profile.getSignature())) {
            return profile.getSignature();
        }
        return context.getString(R.string.common_default_signature);
    }
}
