/*
 * Keeps one process-wide SQLite helper over publish_draft.db, which init or get creates lazily,
 * and hands out three DAOs that each hold a reference back to it. No foreign key links the tables:
 * publish_user and publish_addon rows point at a publish_bean row only through bean_id, and
 * position gives their order. Removing a draft therefore means clearing all three tables for that
 * id, as the upload service does after a post is published.
 */
package com.bralatec.module_publish.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.blankj.utilcode.util.Utils;

/**
 * The device store of post drafts: the post, its mentioned users and its pictures/video, each row
 * kept as JSON under the draft's id.
 */
public class PublishDbUtil extends SQLiteOpenHelper {
    /**
     * Volatile so the double-checked locking in init hands other threads a fully built helper.
     */
    private static volatile PublishDbUtil instance;

    /**
     * Each DAO is built during construction and given this helper, so it opens the database
     * through it rather than being handed a connection.
     */
    private final PublishBeanDao publishBeanDao = new PublishBeanDao(this);
    private final PublishUserDao publishUserDao = new PublishUserDao(this);
    private final PublishAddonDao publishAddonDao = new PublishAddonDao(this);

    private PublishDbUtil(Context context) {
        // Version 1 with no cursor factory; onUpgrade is empty, so raising this number would leave
        // the existing tables as they are.
        super(context, "publish_draft.db", null, 1);
    }

    public static void init(Context context) {
        // Only the first call builds the helper; later calls do nothing, whatever context they
        // pass.
        if (instance == null) {
            synchronized (PublishDbUtil.class) {
                if (instance == null) {
                    // The application context is kept so the singleton holds no activity.
                    instance = new PublishDbUtil(context.getApplicationContext());
                }
            }
        }
    }

    public static PublishDbUtil get() {
        // Initialises from the application object that Utils holds, so get works even if init was
        // never called.
        init(Utils.getApp());
        return instance;
    }

    public PublishBeanDao getPublishBeanDao() {
        return publishBeanDao;
    }

    public PublishUserDao getPublishUserDao() {
        return publishUserDao;
    }

    public PublishAddonDao getPublishAddonDao() {
        return publishAddonDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ids growing, so SQLite does not give a deleted draft's id to a new
        // draft.
        db.execSQL("CREATE TABLE publish_bean (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER, status INTEGER, data TEXT)");
        db.execSQL("CREATE TABLE publish_user (bean_id INTEGER, position INTEGER, data TEXT)");
        db.execSQL("CREATE TABLE publish_addon (bean_id INTEGER, position INTEGER, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
