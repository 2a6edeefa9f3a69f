/*
 * Rebuilds in-memory publish objects from a stored draft whose fields are mostly JSON strings.
 * publishDraft2PublishBean copies the summary directly, then parses location, privacy, mentions,
 * topics, the video item and the addon list one by one, setting each result on a new PublishBean.
 * When a string is empty, or a list parses to null, it logs a message and leaves that field unset.
 * The video item and addon list are parsed with a Gson instance that has GalleryItemClassCodec
 * registered for Class-typed fields.
 */
package com.bralatec.module_publish.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.bralatec.lib_base.bean.address.LbsLocation;
import com.bralatec.lib_base.bean.label.SearchLabelEntity;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.module_publish.bean.PublishAddon;
import com.bralatec.module_publish.bean.PublishBean;
import com.bralatec.module_publish.bean.PublishUser;
import com.bralatec.module_publish.db.GalleryItemClassCodec;
import com.bralatec.module_publish.db.PublishDraft;
import com.bralatec.module_publish.enums.PublishPrivacyEnum;

import java.lang.reflect.Type;
import java.util.ArrayList;

import rxhttp.wrapper.utils.GsonUtil;

public class PublishAddon2Draft {
    /**
     * Log tag shared by every message this class writes.
     */
    static String TAG="PublishAddon2Draft";

    /**
     * Returns null for a null draft; otherwise returns a newly constructed PublishAddon.
     */
    public static PublishAddon publishDraft2Addon(PublishDraft publishDraft) {
        if (publishDraft == null) {
            return null;
        }
        PublishAddon publishAddon = new PublishAddon();
        if (!TextUtils.isEmpty(publishDraft.getLocation())) {      //位置
            LbsLocation lbsLocation = GsonUtils.fromJson(publishDraft.getLocation(), LbsLocation.class);
        }
        return publishAddon;
    }



    /**
     * Returns null for a null draft. Each optional field is handled in its own branch, so an empty
     * field only skips its own setter and the other fields are still applied.
     */
    public static PublishBean publishDraft2PublishBean(PublishDraft publishDraft) {
        if (publishDraft == null) {
            return null;
        }
        PublishBean publishBean = new PublishBean();
        //摘要
        publishBean.setSummary(publishDraft.getSummary());
        //位置
        if (!TextUtils.isEmpty(publishDraft.getLocation())) {
            // The stored location string is JSON, deserialized into an LbsLocation.
            LbsLocation lbsLocation = GsonUtils.fromJson(publishDraft.getLocation(), LbsLocation.class);
            publishBean.setLocation(lbsLocation);
        } else {
            // With no stored location, setLocation is never called and only this log line records
            // it.
            LogUtils.e(TAG,"adapter里====》location地址数据null");
        }
        //隐私
        String privacyEnumJson = publishDraft.getPrivacy();
        if (!TextUtils.isEmpty(privacyEnumJson)) {
            // The privacy string holds the enum in JSON form, and Gson maps it back to a
            // PublishPrivacyEnum constant.
            PublishPrivacyEnum privacyEnum = GsonUtil.fromJson(privacyEnumJson, PublishPrivacyEnum.class);
            publishBean.setOpen(privacyEnum);
            LogUtils.e(TAG, "privacyEnum===>" + privacyEnum.toString());
        } else {
            LogUtils.e(TAG, "publishDraft.getPrivacy() =null");
        }
        //at who
        String publishUserList = publishDraft.getMentionList();
        if (!TextUtils.isEmpty(publishUserList)) {
            // The anonymous TypeToken subclass keeps the generic type ArrayList<PublishUser>, so
            // Gson builds PublishUser elements instead of generic maps.
            Type type = new TypeToken<ArrayList<PublishUser>>() {
            }.getType();
            //fromjson【】集合
            ArrayList<PublishUser> userBeans = GsonUtil.fromJson(publishUserList, type);
            // A null parse result leaves the mention list unset rather than setting null.
            if (userBeans != null) {
                LogUtils.e(TAG, "publishUserList.size()  at了哪些人  getMentionList===>" + userBeans.size());
                publishBean.setMentionList(userBeans);
            } else {
                LogUtils.e(TAG, "string转换 publishUsers = null");
            }

        } else {
            LogUtils.e(TAG, "publishDraft.getMentionList() =null");
        }

        //topic
        String publishTopicList = publishDraft.getTopicList();
        if (!TextUtils.isEmpty(publishTopicList)) {
            Type type = new TypeToken<ArrayList<SearchLabelEntity>>() {
            }.getType();
            //fromjson【】集合
            ArrayList<SearchLabelEntity> labelBeans = GsonUtil.fromJson(publishTopicList, type);
            if (labelBeans != null) {
                LogUtils.e(TAG, "publishTopicList.size()==主题==>" + labelBeans.size());
                publishBean.setTopicList(labelBeans);
            } else {
                LogUtils.e(TAG, "publishDraft.getTopicList() 转换labelBeans[]  =null");
            }

        } else {
            LogUtils.e(TAG, "publishDraft.getTopicList() =null");
        }
        //app相应的添加视频和图片；
        LogUtils.e(TAG, "publishDraft.getVideoitem()==>" + publishDraft.getVideoitem());
        // The video item is stored as the JSON of one PublishAddon. Default Gson refuses fields of
        // type java.lang.Class, so this Gson registers GalleryItemClassCodec to handle them.
        if (!TextUtils.isEmpty(publishDraft.getVideoitem())) {
            //转成videoItem
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Class.class, new GalleryItemClassCodec())
                    .create();
            // Unlike the list branches, there is no null check here, so the parsed value is set as
            // it is.
            PublishAddon newvideo = gson.fromJson(publishDraft.getVideoitem(), new TypeToken<PublishAddon>() {}.getType());
            publishBean.setVideoItem(newvideo);

        } else {
            LogUtils.e(TAG, " publishDraft.getVideoitem()=null");
        }
        //添加的图片，
        if (!TextUtils.isEmpty(publishDraft.getAddonList())) {
            // The addon list holds PublishAddon elements too, so it needs the same Class adapter
            // as the video item.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Class.class, new GalleryItemClassCodec())
                    .create();
            ArrayList<PublishAddon> publishAddonList =
                    gson.fromJson(publishDraft.getAddonList(), new TypeToken<ArrayList<PublishAddon>>() {}.getType());
            if (publishAddonList != null) {
                LogUtils.e(TAG, "publishAddonList=图片视频==>" + publishAddonList.size());
                publishBean.setAddonList(publishAddonList);

            } else {
                LogUtils.e(TAG, "转换的addOnList null ");
            }

        } else {
            LogUtils.e(TAG, "adapter里===》publishDraft.getAddonList()==null");
        }
        // Any field whose draft string was empty is left as the PublishBean constructor set it.
        return publishBean;
    }
}
