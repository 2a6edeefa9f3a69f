package com.bralatec.lib_common.pendant;

import androidx.lifecycle.LifecycleOwner;

import com.bralatec.lib_common.widget.PendantAvatarWrapperLayout;

/**
 * Shows avatars in pendant layouts.
 */
public class AvatarPendantHelper {

    /**
     * The avatar at url (relative ones are completed, a missing one shows the default) for the
     * page whose lifecycle owns the view.
     */
    public static void displayAvatarV2(PendantAvatarWrapperLayout layout, String url, LifecycleOwner owner) {
        layout.displayAvatar(url);
    }
}
