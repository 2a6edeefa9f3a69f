/*
 * Listens for bus events reporting that the current user was removed from a group. When the
 * checker matches the removed group, it shows a notice and finishes the activity through the
 * notice's callback. The observer is bound to the activity's lifecycle.
 */
package com.bralatec.im.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.bralatec.lib_common.dialog.PopupWindowToast;
import com.hyphenate.easeui.helper.ImEventBusHelperInternal;

/**
 * Closes a group screen when the current user is removed from the group it shows.
 */
class IMGroupChatEventHelper {

    private final AppCompatActivity activity;
    private final GroupChatChecker checker;
    private final boolean finishWhenRemoved;

    IMGroupChatEventHelper(AppCompatActivity activity, GroupChatChecker checker, boolean finishWhenRemoved) {
        this.activity = activity;
        this.checker = checker;
        this.finishWhenRemoved = finishWhenRemoved;
    }

    void register() {
        ImEventBusHelperInternal.getMeRemovedFromChatGroupObservable().observe(activity, groupId -> {
            // Screens built with finishWhenRemoved false ignore the event, and so do screens
            // already closing or destroyed.
            if (!finishWhenRemoved || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            if (checker.matchChatGroup(groupId)) {
                PopupWindowToast.show("你已被群主移除群聊", PopupWindowToast.iconSign, s -> activity.finish());
            }
        });
    }

    interface GroupChatChecker {
        boolean matchChatGroup(String rongYunGroupId);
    }
}
