/*
 * Opens the system picker for any image. When the hosting activity passes its result in, the
 * picked data is checked and handed to SelectAvatarUtils for upload. Upload status shows or hides
 * the loading popup, and the finished address is posted on the event bus; both happen on the UI
 * thread. The activity has to call onActivityResult from its own onActivityResult, because this
 * class only sees what is passed to it.
 */
package com.bralatec.module_study.helper;

import android.app.Activity;
import android.content.Intent;

import com.bralatec.lib_common.dialog.LoadingPopupWindow;
import com.bralatec.lib_common.utils.SelectAvatarUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Picks a picture for the chat-mate avatar and uploads it; its address is posted on
 * "study_apply_update_avatar".
 */
public class StudySelectAvatarUtils {

    /**
     * onActivityResult uses this code to tell this picker's result apart from the activity's other
     * requests.
     */
    public static final int REQUEST_CODE_AVATAR = 2101;

    private final Activity activity;

    public StudySelectAvatarUtils(Activity activity) {
        this.activity = activity;
    }

    public void selectAvatar() {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE_AVATAR);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or data that checkAvatarValid rejects, returns here without an
        // upload.
        if (requestCode != REQUEST_CODE_AVATAR || !SelectAvatarUtils.checkAvatarValid(data)) {
            return;
        }
        SelectAvatarUtils.newInstant().uploadAvatarUrl(data, new SelectAvatarUtils.LoadingStatusListener() {
            @Override
            public void onStatusUpdated(boolean isShow) {
                // Shows or cancels the popup on the UI thread, whatever thread reports the status.
                activity.runOnUiThread(() -> {
                    if (isShow) {
                        LoadingPopupWindow.show();
                    } else {
                        LoadingPopupWindow.cancel();
                    }
                });
            }

            @Override
            public void onUploadFinished(String url) {
                activity.runOnUiThread(() -> LiveEventBus.get("study_apply_update_avatar", String.class).post(url));
            }
        });
    }
}
