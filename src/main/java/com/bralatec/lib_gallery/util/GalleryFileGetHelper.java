/*
 * Reads media from MediaStore and groups files on disk into GalleryFolder lists by parent
 * directory. Images arrive through the LoaderManager callbacks, and the result goes to the
 * listener stored by getPictures. Videos come from a query that runs directly on the calling
 * thread. In both cases, rows whose file is missing or empty are skipped, and the first row seen
 * for a directory becomes that folder's cover. The image result also gets an extra folder at index
 * 0, with a null name and an empty path, that holds every kept image.
 */
package com.bralatec.lib_gallery.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.bralatec.lib_base.bean.gallery.GalleryFolder;
import com.bralatec.lib_base.bean.gallery.GalleryItem;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GalleryFileGetHelper implements LoaderManager.LoaderCallbacks<Cursor> {

    private GalleryFileGetHelper() {
    }

    /**
     * Created lazily by getInstance with double-checked locking, so all callers share one listener
     * and context slot.
     */
    private static GalleryFileGetHelper instance;

    /**
     * Held weakly so the process-wide singleton does not keep a Context alive; onCreateLoader
     * returns null once it has been collected.
     */
    WeakReference<Context> weakContext;
    public static GalleryFileGetHelper getInstance() {
        if (instance == null) {
            synchronized (GalleryFileGetHelper.class) {
                if (instance == null) {
                    instance = new GalleryFileGetHelper();
                }
            }
        }
        return instance;
    }

    String TAG = "GalleryFileGetHelper";

    /**
     * Replaced on every getPictures call, so only the most recent caller is notified by
     * onLoadFinished.
     */
    OnLoadFinishedlistener loadFinishedlistener;

    public void getPictures(Context context,OnLoadFinishedlistener listener) {
        weakContext = new WeakReference<>(context);

        this.loadFinishedlistener=listener;
        onCreateLoader(1, null);
    }

    /**
     * Runs the query on the caller's thread. Rows come newest-first by date_added, so each
     * folder's cover is its most recently added video.
     */
    public List<GalleryFolder> getLocalAllVideo(Context context) {
        List<GalleryFolder> folders = new ArrayList<>();

        List<GalleryItem> items = new ArrayList<>();
        String[] columns;
        // The duration column is only requested on Android Q and later; on older releases each
        // item's duration is set to 0 below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            columns = new String[]{
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.MIME_TYPE,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DATE_MODIFIED
            };
        } else {
            columns = new String[]{
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.MIME_TYPE,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DATE_MODIFIED,
            };
        }
        Cursor cursor = context.getContentResolver().query(MediaStore
                .Video.Media.EXTERNAL_CONTENT_URI, columns, null, null, "date_added DESC");
        // A null cursor from the resolver yields an empty folder list instead of an exception.
        if (cursor == null) return folders;
        if (cursor.moveToFirst()) {
            do {
                GalleryItem item = new GalleryItem();
                item.imageId = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                item.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    item.duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                } else {
                    item.duration = 0L;
                }
                item.size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                item.coverPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                item.date = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED));
                item.type = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE));
                item.name = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
                items.add(item);

                //跳过不存在或为空的文件
                File file = new File(item.path);
                if (!file.exists()) continue;
                if (file.length() <= 0) continue;
                //按所在目录分组
                File parent = file.getParentFile();
                String dir = parent == null ? "/" : parent.getAbsolutePath();
                int index = -1;
                // Folders are matched by linear search on the absolute directory path; for
                // example, /sdcard/DCIM/a.mp4 and /sdcard/DCIM/b.mp4 both land in one folder named
                // "DCIM" with path "/sdcard/DCIM".
                for (int i = 0; i < folders.size(); i++) {
                    if (dir.equals(folders.get(i).path)) {
                        index = i;
                        break;
                    }
                }
                if (index < 0) {
                    ArrayList<GalleryItem> im_list = new ArrayList<>();
                    im_list.add(item);
                    GalleryFolder folder = new GalleryFolder();
                    folder.name = parent.getName();
                    folder.path = dir;
                    folder.cover = item;
                    folder.items = im_list;
                    folders.add(folder);
                } else {
                    folders.get(index).items.add(item);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return folders;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        GalleryItem item = new GalleryItem();

        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] columns = item.getColumns();

        //图片没有时长列
        List<String> tmpList = new ArrayList<>();
        for (String column : columns) {
            if (!column.equals("duration")) {
                tmpList.add(column);
            }
        }
        columns = new String[tmpList.size()];
        columns = tmpList.toArray(columns);

        // Without a live context no loader can be built, so null is returned.
        if (weakContext == null || weakContext.get() == null) return null;
        return new CursorLoader(weakContext.get(), uri, columns, null, null, "date_added DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (data != null && !data.isClosed()) {
            data.getCount();
        }

        // A cursor that is already closed produces no callback at all, while a null cursor still
        // reports a list holding only the empty all-images folder.
        if (data != null && data.isClosed()) return;
        List<GalleryFolder> folders = new ArrayList<>();
        ArrayList<GalleryItem> items = new ArrayList<>();
        if (data != null) {
            // Rewound before the first row, so moveToNext visits every row, also on redelivery.
            data.moveToPosition(-1);
            while (data.moveToNext()) {
                GalleryItem item = new GalleryItem();
                item.imageId = data.getInt(data.getColumnIndex(MediaStore.Images.Media._ID));
                item.name = data.getString(data.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                item.path = data.getString(data.getColumnIndex(MediaStore.Images.Media.DATA));
                item.type = data.getString(data.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
                item.size = data.getLong(data.getColumnIndex(MediaStore.Images.Media.SIZE));
                item.date = data.getLong(data.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
                item.width = data.getInt(data.getColumnIndex(MediaStore.Images.Media.WIDTH));
                item.height = data.getInt(data.getColumnIndex(MediaStore.Images.Media.HEIGHT));
                // getColumnIndex returns -1 for a column that is not in the projection, so
                // duration is read only when the cursor actually has it.
                if (data.getColumnIndex(MediaStore.Images.Media.DURATION) >= 0) {
                    item.duration = data.getLong(data.getColumnIndex(MediaStore.Images.Media.DURATION));
                }

                //判断是否是真图
                File file = new File(item.path);
                if (!file.exists()) continue;
                if (file.length() <= 0) continue;
                //按所在目录分组
                items.add(item);
                File parent = file.getParentFile();
                String dir = parent == null ? "/" : parent.getAbsolutePath();
                int index = -1;
                for (int i = 0; i < folders.size(); i++) {
                    if (dir.equals(folders.get(i).path)) {
                        index = i;
                        break;
                    }
                }
                if (index < 0) {
                    ArrayList<GalleryItem> im_list = new ArrayList<>();
                    im_list.add(item);
                    GalleryFolder folder = new GalleryFolder();
                    folder.name = parent.getName();
                    folder.path = dir;
                    folder.cover = item;
                    folder.items = im_list;
                    folders.add(folder);
                } else {
                    folders.get(index).items.add(item);
                }
            }
        }
        //全部图片
        GalleryFolder folder = new GalleryFolder();
        folder.name = null;
        folder.path = "";
        folder.cover = items.isEmpty() ? null : items.get(0);
        folder.items = items;
        folders.add(0, folder);

        // The listener is called on the thread that delivered onLoadFinished, with the all-images
        // folder first and the directory folders in order of first appearance.
        if(loadFinishedlistener!=null)
        {
            loadFinishedlistener.onLoadImageListener(folders);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    public interface OnLoadFinishedlistener
    {
        void onLoadImageListener(List<GalleryFolder> folders);
        void onLoadVideoListener(List<GalleryFolder> folders);
    }
}
