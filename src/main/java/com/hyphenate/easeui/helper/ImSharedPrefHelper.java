/*
 * Keeps per-user flags and a local classification of chat contacts in key-value storage. Group
 * notification flags and the last-read notification ID are stored in MMKV under keys with the
 * current user's ID appended, so different accounts on one device keep separate values. Contact
 * types are kept as three serialized string sets (normal, customer service, system) through
 * SharedPrefs. The check methods test the sets in a fixed order; the save methods copy a set, add
 * the ID, and write it back. extractImUserType maps a server user record to the same codes 0, 2,
 * 11, 12 and 13 that checkImUserType and saveUserAs use.
 */
package com.hyphenate.easeui.helper;

import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.user.UserEntity;
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity;
import com.bralatec.lib_base.helper.UserProfileUtils;
import com.bralatec.lib_base.store.MMkvHelper;
import com.bralatec.lib_base.store.SharedPrefs;

import java.util.HashSet;
import java.util.Set;

public class ImSharedPrefHelper {

    @Deprecated
    public static void setImShowTranslate(String key, boolean is) {
        // The key is the fixed prefix plus the caller's key, so each key has its own flag, which
        // defaults to false.
        MMkvHelper.getMmKvSharedPrefs().putBoolean("imShowTranslate"+key, is);
    }

    @Deprecated
    public static boolean getImShowTranslate(String key) {
        return MMkvHelper.getMmKvSharedPrefs().getBoolean("imShowTranslate"+key, false);
    }

    /**
     * 新群通知标记
     */
    public static boolean isHasNewGroupNotification(){
        // The suffix is the current user ID, so after an account switch this reads a different
        // flag.
        return MMkvHelper.getMmKvSharedPrefs().getBoolean("new_group_noti"+ UserProfileUtils.getUserIdLong(), false);
    }

    public static void markHasNewGroupNotification(boolean hasNew) {
        MMkvHelper.getMmKvSharedPrefs().putBoolean("new_group_noti"+UserProfileUtils.getUserIdLong(), hasNew);
    }

    /**
     * 群通知最后阅读标记.用于辨别是否有新的群通知
     */
    public static String getLastGroupNotificationId() {
        // Returns "" when nothing has been saved for this user.
        return MMkvHelper.getMmKvSharedPrefs().getString("lastGroupNotificationId" + UserProfileUtils.getUserIdLong(), "");
    }

    public static void saveLastGroupNotificationId(String id){
        MMkvHelper.getMmKvSharedPrefs().putString("lastGroupNotificationId" + UserProfileUtils.getUserIdLong(), id);
    }


    /**
     * 检查会话用户是否是客服.仅查本地缓存.
     *
     * @return null 表示本地无记录， 客服返回true, 普通用户，返回false
     */
    public static Boolean checkUserIsCustomerService(String conversationContactId) {
        // The normal set is checked first, so an ID stored in both sets reports false.
        String key = "im_nor_user"; //正常用户: im_normal
        Set<String> potentialValueSet =
                SharedPrefs.deserializePref(key, Set.class, false);
        if (potentialValueSet != null && potentialValueSet.contains(conversationContactId)) {
            return false;
        }

        String key1 = "im_svr"; //客服: im_service
        potentialValueSet =
                SharedPrefs.deserializePref(key1, Set.class, false);
        if (potentialValueSet != null && potentialValueSet.contains(conversationContactId)) {
            return true;
        }

        // Null means the ID is in neither set; callers must check for null before unboxing.
        return null;
    }

    /**
     * 通过联系人ID检查用户类型
     * @return 用户类型
     */
    public static int checkImUserType(String conversationContactId) {
        // Tests the normal, service and system sets in that order, and the first match wins. For
        // example, an ID in both the service and system sets returns 11. An ID in no set returns
        // 0.
        String key = "im_nor_user"; //正常用户: im_normal
        Set<String> potentialValueSet =
                SharedPrefs.deserializePref(key, Set.class, false);
         if (potentialValueSet != null && potentialValueSet.contains(conversationContactId)) {
            return 2;
        }

        String key1 = "im_svr"; //客服: im_service
        potentialValueSet =
                SharedPrefs.deserializePref(key1, Set.class, false);
        if (potentialValueSet != null && potentialValueSet.contains(conversationContactId)) {
            return 11;
        }

         String key2 = "im_system"; //助手: im_system
         potentialValueSet =
                 SharedPrefs.deserializePref(key2, Set.class, false);
         if (potentialValueSet != null && potentialValueSet.contains(conversationContactId)) {
             return 12;
         }

        return 0;
    }

    public static void saveUserAsNormal(String conversationContactId) {
        String key = "im_nor_user"; //正常用户: im_normal
        Set<String> existedSet =
                SharedPrefs.deserializePref(key, Set.class, false);
        // When the ID is already present, the method returns without rewriting storage.
        if (existedSet != null && existedSet.contains(conversationContactId)) {
            return;
        }

        Set<String> newSet;

        if (existedSet == null) {
            newSet = new HashSet<>();
        } else {
            // The ID is added to a new HashSet built from the stored one, and the whole set is
            // serialized back. Saving into one set never removes the ID from the other two.
            newSet = new HashSet<>(existedSet);
        }

        newSet.add(conversationContactId);

        SharedPrefs.serializePref(key, newSet, Set.class, false);
    }

    public static int extractImUserType(UserEntity response) {
        if (response != null) {
            // Checks in order: -1 gives 0, 4 gives 11, 7 gives 12, an imId of "system" gives 12
            // whatever the type, 8 gives 13, and anything else gives 2. For example, userType 8
            // with imId "system" yields 12 because the imId check comes first. A null record gives
            // 0.
            if (response.userType == -1) {
                return 0;
            } else if (response.userType == 4) {
                return 11;
            } else if (response.userType == 7) {
                //系统用户
                return 12;
            } else if ("system".equals(response.imId)) {
                return 12;
            } else if (response.userType == 8) {
                //官方用户
                return 13;
            } else {
                return 2;
            }
        }
        return 0;
    }

    public static void saveUserAsCustomerService(String conversationContactId) {
        String key = "im_svr"; //客服: im_service
        Set<String> existedSet =
                SharedPrefs.deserializePref(key, Set.class, false);
        if (existedSet != null && existedSet.contains(conversationContactId)) {
            return;
        }

        Set<String> newSet;

        if (existedSet == null) {
            newSet = new HashSet<>();
        } else {
            newSet = new HashSet<>(existedSet);
        }

        newSet.add(conversationContactId);

        SharedPrefs.serializePref(key, newSet, Set.class, false);
    }

    public static void saveUserAsSystem(String conversationContactId) {
        String key = "im_system"; //助手: im_system
        Set<String> existedSet =
                SharedPrefs.deserializePref(key, Set.class, false);
        if (existedSet != null && existedSet.contains(conversationContactId)) {
            return;
        }

        Set<String> newSet;

        if (existedSet == null) {
            newSet = new HashSet<>();
        } else {
            newSet = new HashSet<>(existedSet);
        }

        newSet.add(conversationContactId);

        SharedPrefs.serializePref(key, newSet, Set.class, false);
    }

    public static void saveUserAs(int typeNew, String conversationContactId) {
        // Only 11, 12 and 2 are stored; 13, 0 and any other value are ignored because there is no
        // set for them.
        if (typeNew == 11) {
            saveUserAsCustomerService(conversationContactId);
        } else if (typeNew == 12) {
            saveUserAsSystem(conversationContactId);
        } else if (typeNew == 2) {
            saveUserAsNormal(conversationContactId);
        }
    }

    /**
     * 我是否管理员
     * @return 是否管理员
     */
    public static boolean isMySelfManager(){
        // The current user's own record goes through extractImUserType; codes 11, 12 and 13 count,
        // and a missing raw profile gives false.
        UserProfileWrapperEntity userProfileWrapperEntity = UserManager.getInstance().getUserProfile().rawData;
        if (userProfileWrapperEntity != null) {
            int userType = ImSharedPrefHelper.extractImUserType(userProfileWrapperEntity.userInfo);
            //管理员(<-官方账号,系统用户,客服)
            return 13==userType || 12==userType || 11==userType;
        } else {
            return false;
        }
    }

    public static boolean isValidImUserType(int imUserType) {
        // Accepts exactly the codes extractImUserType can return other than 0.
        switch (imUserType) {
            case 11:
            case 12:
            case 13:
            case 2:
                return true;
            default:
                return false;
        }
    }
}
