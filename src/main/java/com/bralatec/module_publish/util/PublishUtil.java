/*
 * Moves a PublishBean in and out of the draft store. Saving first flattens topics, location, lines
 * and privacy into text fields on the bean. It then writes the bean row and, under its id, the
 * mentioned users and one addon list that holds either the video or the pictures. Loading reverses
 * this: it reads the row, refills users and media, picks the privacy enum by id and decodes the
 * text fields. prepareCover separately turns a video's first frame into a JPEG cover.
 */
package com.bralatec.module_publish.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.bralatec.lib_base.bean.address.LbsLocation;
import com.bralatec.lib_base.bean.gallery.GalleryItem;
import com.bralatec.lib_base.bean.label.SearchLabelEntity;
import com.bralatec.lib_base.bean.publish.PublishLines;
import com.bralatec.module_publish.bean.PublishAddon;
import com.bralatec.module_publish.bean.PublishBean;
import com.bralatec.module_publish.db.PublishDbUtil;
import com.bralatec.module_publish.enums.PublishPrivacyEnum;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PublishUtil {
    /**
     * One shared Gson encodes and decodes every text field, so both directions use the same
     * format.
     */
    private static final Gson GSON = new Gson();

    /** The cover the cover screen handed back, or null. */
    public String handleCoverResult(Intent data) {
        // An instance method, unlike the rest of the class.
        return data == null ? null : data.getStringExtra("coverpath");
    }

    /** Writes the post's lists beside it as text, for the draft row. */
    static void fillDraftText(PublishBean bean) {
        // A null list or location writes null, so no earlier text survives in the row.
        bean.setTopicListStr(bean.getTopicList() == null ? null : GSON.toJson(bean.getTopicList()));
        bean.setLocationStr(bean.getLocation() == null ? null : GSON.toJson(bean.getLocation()));
        bean.setLinesListStr(bean.getLinesList() == null ? null : GSON.toJson(bean.getLinesList()));
        // With no enum set, the privacy text is left as it was.
        if (bean.getOpen() != null) {
            bean.setPrivateOpenStr(bean.getOpen().id);
        }
    }

    static List<PublishAddon> addons(PublishBean bean) {
        List<PublishAddon> list = new ArrayList<>();
        // The video wins over pictures and is stored alone, which lets loading tell the two cases
        // apart by the first addon.
        if (bean.getVideoItem() != null) {
            list.add(bean.getVideoItem());
        } else if (bean.getAddonList() != null) {
            list.addAll(bean.getAddonList());
        }
        return list;
    }

    /** Saves a new draft with its users and pictures or video; its id, or -1 when it could not be saved. */
    public static long insertToDraftDb(PublishBean draft) {
        try {
            fillDraftText(draft);
            PublishDbUtil db = PublishDbUtil.get();
            long id = db.getPublishBeanDao().insert(draft);
            // Users and media are written only for a positive id; any other value is returned as
            // is.
            if (id > 0) {
                db.getPublishUserDao().replace(id, draft.getMentionList());
                db.getPublishAddonDao().replace(id, addons(draft));
            }
            return id;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /** The saved draft with everything kept beside it put back, or null. */
    public static PublishBean getPublishBeanFromDb(long id) {
        PublishDbUtil db = PublishDbUtil.get();
        // Null when there is no row for this id.
        PublishBean bean = db.getPublishBeanDao().get(id);
        if (bean == null) {
            return null;
        }
        bean.setMentionList(db.getPublishUserDao().getByPublishBeanid(id));
        List<PublishAddon> addons = db.getPublishAddonDao().getPublishAddonByPublishBeanId(id);
        // The media become the video only when the first stored addon is a video; otherwise every
        // row becomes the picture list, and no rows leave both unset.
        if (!addons.isEmpty() && addons.get(0).isVideo()) {
            bean.setVideoItem(addons.get(0));
        } else if (!addons.isEmpty()) {
            bean.setAddonList(addons);
        }
        // Checks every value without stopping; a matching id sets open, and no match leaves open
        // unchanged.
        for (PublishPrivacyEnum e : PublishPrivacyEnum.values()) {
            if (e.id.equals(bean.getPrivateOpenStr())) {
                bean.setOpen(e);
            }
        }
        if (!TextUtils.isEmpty(bean.getLocationStr())) {
            bean.setLocation(GSON.fromJson(bean.getLocationStr(), LbsLocation.class));
        }
        if (!TextUtils.isEmpty(bean.getTopicListStr())) {
            // TypeToken keeps the element type, so Gson builds SearchLabelEntity items rather than
            // maps.
            bean.setTopicList(GSON.fromJson(bean.getTopicListStr(), new TypeToken<List<SearchLabelEntity>>() {
            }.getType()));
        }
        if (!TextUtils.isEmpty(bean.getLinesListStr())) {
            bean.setLinesList(GSON.fromJson(bean.getLinesListStr(), new TypeToken<List<PublishLines>>() {
            }.getType()));
        }
        return bean;
    }

    /**
     * Takes the video's first frame as its cover: saved beside the app's cache and set on the addon
     * and the gallery item; null when the video gives no frame.
     */
    public static Bitmap prepareCover(Context context, PublishAddon addon, GalleryItem item) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(addon.path);
            // Time 0 asks for a frame at the start; null means none could be decoded.
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null) {
                return null;
            }
            // The current millis in the name make each call write a new cache file.
            File cover = new File(context.getCacheDir(), "publish_cover_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(cover)) {
                // JPEG at quality 90; a write failure throws into the catch, before the addon is
                // changed.
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            addon.coverPath = cover.getAbsolutePath();
            // Width and height come from the frame bitmap.
            addon.width = frame.getWidth();
            addon.height = frame.getHeight();
            if (item != null) {
                item.coverPath = addon.coverPath;
            }
            return frame;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Errors from release are swallowed so they cannot replace the value already returned
            // or the exception being handled.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
