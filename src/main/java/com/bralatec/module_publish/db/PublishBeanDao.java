/*
 * Stores drafts in publish_bean, with user_id and status as columns for filtering and the rest of
 * the draft as JSON. Writes go through a Gson that skips the fields listed in its exclusion
 * strategy. Reads parse the JSON back and then overwrite the bean's id with the row id. The
 * excluded fields are not restored from this table.
 */
package com.bralatec.module_publish.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.bralatec.module_publish.bean.PublishBean;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Draft rows; the lists kept in their own tables (mentions, pictures, video) and the values kept
 * as text beside them (topics, location, lines) are left out of the row.
 */
public class PublishBeanDao {
    private static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            // Only fields declared on PublishBean itself are skipped, so a field of the same name
            // in another class, including a superclass, is still written.
            if (f.getDeclaringClass() != PublishBean.class) {
                return false;
            }
            switch (f.getName()) {
                case "mentionList":
                case "addonList":
                case "videoItem":
                case "topicList":
                case "location":
                case "linesList":
                case "open":
                    return true;
                default:
                    return false;
            }
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    private final PublishDbUtil db;

    PublishBeanDao(PublishDbUtil db) {
        this.db = db;
    }

    private static ContentValues values(PublishBean bean) {
        ContentValues v = new ContentValues();
        // A null userId is stored as 0, so such drafts are counted and listed under user 0.
        v.put("user_id", bean.userId == null ? 0 : bean.userId);
        v.put("status", bean.status);
        v.put("data", GSON.toJson(bean));
        return v;
    }

    public long insert(PublishBean bean) {
        // SQLite insert returns -1 on failure, and only a positive row id is copied into the bean.
        long id = db.getWritableDatabase().insert("publish_bean", null, values(bean));
        if (id > 0) {
            bean.id = id;
        }
        return id;
    }

    public boolean update(PublishBean bean) {
        // True when at least one row with bean.id was changed, false when none matched.
        return db.getWritableDatabase().update("publish_bean", values(bean), "id = ?", new String[]{String.valueOf(bean.id)}) > 0;
    }

    public void delete(long id) {
        db.getWritableDatabase().delete("publish_bean", "id = ?", new String[]{String.valueOf(id)});
    }

    public int getAllCount(long userId) {
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM publish_bean WHERE user_id = ?", new String[]{String.valueOf(userId)})) {
            // COUNT(*) without GROUP BY yields one row; the moveToFirst guard falls back to 0.
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    public List<PublishBean> getAll(long userId) {
        return query("user_id = ?", String.valueOf(userId));
    }

    public PublishBean get(long id) {
        List<PublishBean> found = query("id = ?", String.valueOf(id));
        // Returns null when no row has that id.
        return found.isEmpty() ? null : found.get(0);
    }

    private List<PublishBean> query(String where, String arg) {
        List<PublishBean> list = new ArrayList<>();
        // Sorted id DESC, so the row with the highest id comes first.
        try (Cursor c = db.getReadableDatabase().query("publish_bean", new String[]{"id", "data"}, where, new String[]{arg}, null, null, "id DESC")) {
            while (c.moveToNext()) {
                PublishBean bean = GSON.fromJson(c.getString(1), PublishBean.class);
                // The column id replaces any id held in the JSON, since insert built that JSON
                // before the row id was known.
                bean.id = c.getLong(0);
                list.add(bean);
            }
        }
        return list;
    }
}
