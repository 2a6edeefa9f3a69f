/*
 * Holds the editable state of a post draft as a data-binding observable that is also Serializable,
 * with storage reached through the DAO from getDao. Setters of bindable properties notify the
 * layout after assigning. setAddonList and setVideoItem first call updateImageVideoBtnClickable,
 * which derives the post type and the image and video button flags from the attached media. The
 * cover getters and convertToGalleryItem read the video item when isVideo holds and the addon list
 * otherwise, and isEmpty decides whether the draft has any user content.
 */
package com.bralatec.module_publish.bean;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.bralatec.lib_base.bean.address.LbsLocation;
import com.bralatec.lib_base.bean.gallery.GalleryItem;
import com.bralatec.lib_base.bean.label.SearchLabelEntity;
import com.bralatec.lib_base.bean.publish.PublishLines;
import com.bralatec.lib_base.data.pojo.DynamicType;
import com.bralatec.module_publish.BR;
import com.bralatec.module_publish.db.PublishBeanDao;
import com.bralatec.module_publish.db.PublishDbUtil;
import com.bralatec.module_publish.enums.PublishPrivacyEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PublishBean extends BaseObservable implements Serializable {

    public String TAG = "PublishBean";
    public long id;
    public Long userId;
    //动态封面
    private String coverPath;
    private String summary;
    //公开|私密
    private PublishPrivacyEnum open;
    //定位
    private LbsLocation location;
    private String locationStr;
    //提醒
    private List<PublishUser> mentionList;
    //话题
    private List<SearchLabelEntity> topicList;
    private String topicListStr;
    private List<PublishAddon> addonList;
    private PublishAddon videoItem;
    private List<PublishLines> linesList;
    private String linesListStr;
    /**
     * Derived by updateImageVideoBtnClickable each time addonList or videoItem is set, though
     * setImageEnabled and setVideoEnabled can still override them afterwards.
     */
    private boolean imageEnabled;
    private boolean videoEnabled;
    private boolean enabled;
    private DynamicType type;

    public String getImageBgm() {
        return imageBgm;
    }

    public void setImageBgm(String imageBgm) {
        this.imageBgm = imageBgm;
    }

    private String imageBgm;

    public String getImageSubtitleAudio() {
        return imageSubtitleAudio;
    }

    public void setImageSubtitleAudio(String imageSubtitleAudio) {
        this.imageSubtitleAudio = imageSubtitleAudio;
    }

    private String imageSubtitleAudio;


    /**
     * A new draft starts as a public text post with both media buttons usable and enabled set to
     * false.
     */
    public PublishBean() {
        type = DynamicType.MOMENT_TEXT;
        open = PublishPrivacyEnum.OPEN;
        imageEnabled = true;
        videoEnabled = true;
        enabled = false;
    }

    public int status;

    public String getLinesListStr() {
        return linesListStr;
    }

    public void setLinesListStr(String linesListStr) {
        this.linesListStr = linesListStr;
    }

    public List<PublishLines> getLinesList() {
        return linesList;
    }

    public void setLinesList(List<PublishLines> linesList) {
        this.linesList = linesList;
    }

    public String getLocationStr() {
        return locationStr;
    }

    public void setLocationStr(String locationStr) {
        this.locationStr = locationStr;
    }


    public String getTopicListStr() {
        return topicListStr;
    }

    public void setTopicListStr(String topicListStr) {
        this.topicListStr = topicListStr;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getPrivateOpenStr() {
        return privateOpenStr;
    }

    public void setPrivateOpenStr(String privateOpenStr) {
        this.privateOpenStr = privateOpenStr;
    }

    private String privateOpenStr;

    /**
     * addonList takes precedence over videoItem here. With 3 addons, image stays enabled, video is
     * disabled and type is MOMENT_IMAGE. With exactly 9 addons, image stays enabled only when the
     * ninth has an empty image. With no addons and no video, both buttons are enabled and type is
     * MOMENT_TEXT, while a video alone disables both and sets MOMENT_VIDEO. The fields are
     * assigned directly, so no change notification is raised for them in this method.
     */
    public void updateImageVideoBtnClickable() {
        int count = addonList == null ? 0 : addonList.size();
        // Nine is the only count that inspects the last entry; more than nine falls through to the
        // general image branch.
        if (count == 9) {
            if (TextUtils.isEmpty(addonList.get(8).image())) {
                imageEnabled = true;
                videoEnabled = false;
                type = DynamicType.MOMENT_IMAGE;
            } else {
                imageEnabled = false;
                videoEnabled = false;
                type = DynamicType.MOMENT_IMAGE;
            }
        } else if (count > 0) {
            imageEnabled = true;
            videoEnabled = false;
            type = DynamicType.MOMENT_IMAGE;
        } else if (videoItem == null) {
            imageEnabled = true;
            videoEnabled = true;
            type = DynamicType.MOMENT_TEXT;
        } else {
            imageEnabled = false;
            videoEnabled = false;
            type = DynamicType.MOMENT_VIDEO;
        }
    }

    @Bindable
    public DynamicType getType() {
        return type;
    }

    /**
     * False whenever no video item is set; otherwise the answer comes from the item itself.
     */
    public boolean isVideo() {
        if (videoItem == null) return false;
        return videoItem.isVideo();
    }

    /**
     * Returns the video's own cover path when isVideo holds. Otherwise it returns the path of the
     * first addon, or an empty string when the list is null, empty or starts with null.
     */
    public String getCorver() {
        if (isVideo()) {
            return videoItem.coverPath;
        } else {
            if (addonList != null && !addonList.isEmpty() && addonList.get(0) != null) {
                return addonList.get(0).path;
            }
            return "";
        }
    }
    /**
     * Uses the same source choice as getCorver and falls back to 0; getCorverHeight follows the
     * same rule.
     */
    public int getCorverWidth() {
        if (isVideo()) {
            return videoItem.width;
        } else {
            if (addonList != null && !addonList.isEmpty() && addonList.get(0) != null) {
                return addonList.get(0).width;
            }
            return 0;
        }
    }

    /**
     * Copies media into gallery items field by field, including duration. A video gives a one-item
     * list, and otherwise there is one item per non-null addon with a non-null path, in list
     * order. Returns null when this is not a video and addonList is null, and returns an empty
     * list when every addon is skipped.
     */
    public List<GalleryItem> convertToGalleryItem() {
        if (isVideo()) {
            if (videoItem != null) {
                GalleryItem item = new GalleryItem();
                item.index = videoItem.index;
                item.order = videoItem.order;
                item.name = videoItem.name;
                item.path = videoItem.path;
                item.type = videoItem.type;
                item.size = videoItem.size;
                item.date = videoItem.date;
                item.width = videoItem.width;
                item.height = videoItem.height;
                item.duration = videoItem.duration();
                item.coverPath = videoItem.coverPath;
                List<GalleryItem> items = new ArrayList<>();
                items.add(item);
                return items;
            }
        } else {
            if (addonList == null) {
                return null;
            }
            List<GalleryItem> items = new ArrayList<>();
            for (PublishAddon addonBean : addonList) {
                if (addonBean != null && addonBean.path != null) {
                    GalleryItem item = new GalleryItem();
                    item.index = addonBean.index;
                    item.order = addonBean.order;
                    item.name = addonBean.name;
                    item.path = addonBean.path;
                    item.type = addonBean.type;
                    item.size = addonBean.size;
                    item.date = addonBean.date;
                    item.width = addonBean.width;
                    item.height = addonBean.height;
                    item.duration = addonBean.duration();
                    item.coverPath = addonBean.coverPath;
                    items.add(item);
                }
            }
            return items;
        }
        return null;
    }

    public int getCorverHeight() {
        if (isVideo()) {
            return videoItem.height;
        } else {
            if (addonList != null && !addonList.isEmpty() && addonList.get(0) != null) {
                return addonList.get(0).height;
            }
            return 0;
        }
    }



    public void setType(DynamicType type) {
        this.type = type;
        notifyPropertyChanged(BR.type);
    }

    @Bindable
    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
        notifyPropertyChanged(BR.summary);
    }

    @Bindable
    public PublishPrivacyEnum getOpen() {
        return open;
    }

    public void setOpen(PublishPrivacyEnum open) {
        this.open = open;
        notifyPropertyChanged(BR.open);
    }

    @Bindable
    public LbsLocation getLocation() {
        return location;
    }

    public void setLocation(LbsLocation location) {
        this.location = location;
        notifyPropertyChanged(BR.location);
    }

    @Bindable
    public List<PublishUser> getMentionList() {
        return mentionList;
    }

    public void setMentionList(List<PublishUser> mentionList) {
        this.mentionList = mentionList;
        notifyPropertyChanged(BR.mentionList);
    }

    @Bindable
    public List<SearchLabelEntity> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<SearchLabelEntity> topicList) {
        this.topicList = topicList;
        notifyPropertyChanged(BR.topicList);
    }

    @Bindable
    public List<PublishAddon> getAddonList() {
        return addonList;
    }

    /**
     * The type and flags are recomputed before the addonList notification, so observers reacting
     * to it already see the new type.
     */
    public void setAddonList(List<PublishAddon> addonList) {
        this.addonList = addonList;
        updateImageVideoBtnClickable();
        notifyPropertyChanged(BR.addonList);
    }

    @Bindable
    public PublishAddon getVideoItem() {
        return videoItem;
    }

    /**
     * Uses the same recomputation as setAddonList, so setting null while addonList is empty
     * returns the draft to a text post.
     */
    public void setVideoItem(PublishAddon videoItem) {
        this.videoItem = videoItem;
        updateImageVideoBtnClickable();
        notifyPropertyChanged(BR.videoItem);
    }

    @Bindable
    public boolean isImageEnabled() {
        return imageEnabled;
    }

    public void setImageEnabled(boolean imageEnabled) {
        this.imageEnabled = imageEnabled;
        notifyPropertyChanged(BR.imageEnabled);
    }

    @Bindable
    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    public void setVideoEnabled(boolean videoEnabled) {
        this.videoEnabled = videoEnabled;
        notifyPropertyChanged(BR.videoEnabled);
    }

    @Bindable
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyPropertyChanged(BR.enabled);
    }

    /**
     * True only when summary is empty and location, mentions, topics, addons and video are all
     * null or empty. Cover, lines, privacy, type and the string fields are not checked, so a draft
     * holding only those still counts as empty.
     */
    public boolean isEmpty() {
        if (!TextUtils.isEmpty(summary)) return false;
        if (location != null) return false;
        if (mentionList != null && mentionList.size() > 0) return false;
        if (topicList != null && topicList.size() > 0) return false;
        if (addonList != null && addonList.size() > 0) return false;
        if (videoItem != null) return false;
        return true;
    }


    /**
     * Looks the DAO up through PublishDbUtil.get on every call rather than keeping it in a field.
     */
    public static PublishBeanDao getDao() {
        return PublishDbUtil.get().getPublishBeanDao();
    }

    public long insertDate;
}
