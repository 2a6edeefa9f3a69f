/*
 * Caches chat user profiles as JSON strings in MMKV, each stored under "_imUserInfo_" followed by
 * an ID, and fetches from the server through ImUserInfoVm.getHomeUserInfo. The lookup methods
 * differ in the order they deliver results: the cached copy and then the remote one, the cached
 * copy or else the remote one, or the remote one only when asked. None of the lookups shown here
 * writes a remote result back into the cache.
 */
package com.hyphenate.easeui.helper;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.GsonUtils;
import com.hyphenate.easeui.vm.ImUserInfoVm;
import com.bralatec.lib_base.bean.user.ImUserEntity;
import com.bralatec.lib_base.store.MMkvHelper;

import rxhttp.wrapper.utils.GsonUtil;

@Deprecated
public class ImUserCacheHelper {

    private static final String KEY = "_imUserInfo_";

    @Deprecated
    private static void saveImUser(String key, String json) {
        MMkvHelper.getMmKvSharedPrefs().putString(KEY + key, json);
    }

    @Deprecated
    public static void saveImUser(ImUserEntity user) {
        try {
            // Sets the timestamp on the passed object before serializing, so the stored JSON
            // carries the save time. The same JSON is then written under both of the user's IDs,
            // so either one finds it.
            user.setUpdatedTimestamp(System.currentTimeMillis());
            String json = GsonUtil.toJson(user);
            saveImUser(user.getRongYunId(), json);
            saveImUser(user.getId(), json);
        } catch (Exception e) {
        }
    }

    @Deprecated
    public static void getImUser(String key, Observer<ImUserEntity> observer) {
        // A missing entry is read as "", and the null check skips delivery when no user was
        // parsed.
        ImUserEntity user = GsonUtil.fromJson(MMkvHelper.getMmKvSharedPrefs().getString(KEY + key, ""), ImUserEntity.class);
        if (user != null) {
            observer.onChanged(user);
        }

        // The server is always asked, so the observer can fire twice: once with the cached copy
        // and once with the remote result.
        new ImUserInfoVm().getHomeUserInfo(key, user1 -> {
            observer.onChanged(user1);
        });
    }

    @Deprecated
    public static ImUserEntity getImUserFromCache(String key) {
        return GsonUtil.fromJson(MMkvHelper.getMmKvSharedPrefs().getString(KEY + key, ""), ImUserEntity.class);
    }

    @Deprecated
    public static void getImUserFromRemote(String key, Observer<ImUserEntity> observer) {
        new ImUserInfoVm().getHomeUserInfo(key, observer);
    }

    /**
     * 方法已过期
     * <br />
     * <p><strong>有缓存时只返回缓存, 否则联网获取</strong></p>
     */
    @Deprecated
    public static void getUserReturnOnce(String key, Observer<ImUserEntity> observer) {
        // A cache hit delivers only that copy, and no request is made.
        ImUserEntity imUser = getImUserFromCache(key);

        if (imUser != null) {
            observer.onChanged(imUser);
        } else {
            getImUserFromRemote(key, observer);
        }
    }

    /**
     * 方法已过期
     *
     * @param refreshAsNeeded 是否需要从服务器更新资料,会有多次触发
     */
    @Deprecated
    public static void getImUser(String key, boolean refreshAsNeeded, Observer<ImUserEntity> observer) {
        ImUserEntity user = GsonUtils.fromJson(MMkvHelper.getMmKvSharedPrefs().getString(KEY + key, ""), ImUserEntity.class);
        if (user != null) {
            observer.onChanged(user);
        }
        // Without refreshAsNeeded, only a cached user is delivered, and nothing at all when none
        // is stored.
        if (refreshAsNeeded) {
            new ImUserInfoVm().getHomeUserInfo(key, observer);
        }
    }
}
