/*
 * Stores the users mentioned in one draft as rows of publish_user, each a Gson-encoded PublishUser
 * keyed by the draft id and ordered by position. replace rewrites a draft's whole set inside one
 * transaction, and getByPublishBeanid reads the set back sorted by position.
 */
package com.bralatec.module_publish.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bralatec.module_publish.bean.PublishUser;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PublishUserDao {
    /**
     * Gson instances are thread-safe, so one is shared by every call.
     */
    private static final Gson GSON = new Gson();
    private final PublishDbUtil db;

    PublishUserDao(PublishDbUtil db) {
        this.db = db;
    }

    /** Replaces the draft's rows with the given list, in its order. */
    public void replace(long publishBeanId, List<PublishUser> list) {
        SQLiteDatabase w = db.getWritableDatabase();
        // The delete and the inserts commit together; if any step throws, endTransaction runs
        // without setTransactionSuccessful and the old rows stay.
        w.beginTransaction();
        try {
            // SQLiteOpenHelper hands back the same open database, so this delete joins the
            // transaction.
            deleteByPublishBeanId(publishBeanId);
            // A null list just clears the draft's users.
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    ContentValues v = new ContentValues();
                    v.put("bean_id", publishBeanId);
                    // The list index becomes the position, e.g. users [A, B] are stored as rows 0
                    // and 1 and read back in that order.
                    v.put("position", i);
                    v.put("data", GSON.toJson(list.get(i)));
                    w.insert("publish_user", null, v);
                }
            }
            w.setTransactionSuccessful();
        } finally {
            w.endTransaction();
        }
    }

    public void deleteByPublishBeanId(long publishBeanId) {
        db.getWritableDatabase().delete("publish_user", "bean_id = ?", new String[]{String.valueOf(publishBeanId)});
    }

    public List<PublishUser> getByPublishBeanid(long publishBeanId) {
        List<PublishUser> list = new ArrayList<>();
        try (Cursor c = db.getReadableDatabase().query("publish_user", new String[]{"data"}, "bean_id = ?",
                new String[]{String.valueOf(publishBeanId)}, null, null, "position")) {
            while (c.moveToNext()) {
                // Rows come in ascending position; a draft with no rows gives an empty list, never
                // null.
                list.add(GSON.fromJson(c.getString(0), PublishUser.class));
            }
        }
        return list;
    }
}
