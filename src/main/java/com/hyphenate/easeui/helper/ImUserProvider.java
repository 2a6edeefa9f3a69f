/*
 * Keeps one process-wide map from IM id to a small immutable SimpleImUser, so chat screens can
 * show a name and avatar without a request. The map is a ConcurrentHashMap, so reads and writes
 * from different threads need no locking.
 */
package com.hyphenate.easeui.helper;

import com.bralatec.lib_base.bean.user.ImUserEntity;

import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory map from IM id to the few user fields chat screens need at once.
 */
public class ImUserProvider {
    private static final ImUserProvider INSTANCE = new ImUserProvider();

    private final ConcurrentHashMap<String, SimpleImUser> users = new ConcurrentHashMap<>();

    public static ImUserProvider getInstance() {
        return INSTANCE;
    }

    public SimpleImUser getUserFromCache(String imId) {
        // A null id returns null here instead of reaching ConcurrentHashMap.get, which throws on a
        // null key.
        return imId == null ? null : users.get(imId);
    }

    public void saveUserToCache(String imId, ImUserEntity user) {
        // A user without a user id is not stored. A later save with the same imId replaces the
        // earlier entry.
        if (imId == null || user == null || user.getUserIdString() == null) {
            return;
        }
        users.put(imId, new SimpleImUser(user.getUserIdString(), user.getName(), user.getAvatar()));
    }

    public static class SimpleImUser {
        public final String userId;
        public final String name;
        public final String avatar;

        SimpleImUser(String userId, String name, String avatar) {
            this.userId = userId;
            this.name = name;
            this.avatar = avatar;
        }
    }
}
