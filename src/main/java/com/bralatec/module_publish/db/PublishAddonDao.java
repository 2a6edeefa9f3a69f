/*
 * Stores a draft's addons in the publish_addon table, one row per item holding the draft id, its
 * list position and the item as Gson JSON. replace rewrites the whole set for a draft, and the
 * reader returns the items in position order.
 */
package com.bralatec.module_publish.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bralatec.module_publish.bean.PublishAddon;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PublishAddonDao {
    private static final Gson GSON = new Gson();
    private final PublishDbUtil db;

    /**
     * Built within the db package around the shared PublishDbUtil.
     */
    PublishAddonDao(PublishDbUtil db) {
        this.db = db;
    }

    /** Replaces the draft's rows with the given list, in its order. */
    public void replace(long publishBeanId, List<PublishAddon> list) {
        SQLiteDatabase w = db.getWritableDatabase();
        w.beginTransaction();
        // If anything throws before setTransactionSuccessful, endTransaction in the finally block
        // rolls back the work done on w.
        try {
            deleteByPublishBeanId(publishBeanId);
            // A null or empty list leaves the draft with no rows.
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    ContentValues v = new ContentValues();
                    v.put("bean_id", publishBeanId);
                    // The index keeps the list order; for example, the third item is stored with
                    // position 2.
                    v.put("position", i);
                    v.put("data", GSON.toJson(list.get(i)));
                    w.insert("publish_addon", null, v);
                }
            }
            w.setTransactionSuccessful();
        } finally {
            w.endTransaction();
        }
    }

    public void deleteByPublishBeanId(long publishBeanId) {
        db.getWritableDatabase().delete("publish_addon", "bean_id = ?", new String[]{String.valueOf(publishBeanId)});
    }

    public List<PublishAddon> getPublishAddonByPublishBeanId(long publishBeanId) {
        List<PublishAddon> list = new ArrayList<>();
        try (Cursor c = db.getReadableDatabase().query("publish_addon", new String[]{"data"}, "bean_id = ?",
                new String[]{String.valueOf(publishBeanId)}, null, null, "position")) {
            // A draft with no rows yields an empty list, not null.
            while (c.moveToNext()) {
                list.add(GSON.fromJson(c.getString(0), PublishAddon.class));
            }
        }
        return list;
    }
}
