package com.hyphenate.easeui.helper;

import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.store.MMkvHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Chat groups from the backend, and the new-announcement marks of the current user's groups.
 */
public class ImGroupCacheHelperV2 {

    private static String announcementKey(String imGroupId) {
        return "group_new_announcement_" + UserManager.getInstance().getUserIdString() + "_" + imGroupId;
    }

    public static Observable<ChatGroupEntity> loadRemoteChatGroup(String groupId, String imGroupId) {
        return Injection.INSTANCE.getDataRepository().getChatGroupInfo(groupId, imGroupId);
    }

    /**
     * The group from the backend, tried again up to retries times when loading fails; the answer
     * comes on the main thread.
     */
    public static Observable<ChatGroupEntity> loadChatGroupV2(String groupId, String imGroupId, int retries) {
        return loadRemoteChatGroup(groupId, imGroupId).retry(retries)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static boolean isGroupNewAnnouncementReceived(String imGroupId) {
        return !MMkvHelper.getMmKvSharedPrefs().getString(announcementKey(imGroupId), "").isEmpty();
    }

    /** The announcement text received and not read yet, "" when none. */
    public static String getNewGroupAnnouncement(String imGroupId) {
        return MMkvHelper.getMmKvSharedPrefs().getString(announcementKey(imGroupId), "");
    }

    public static void markGroupAnnouncementRead(String imGroupId) {
        MMkvHelper.getMmKvSharedPrefs().putString(announcementKey(imGroupId), "");
    }
}
