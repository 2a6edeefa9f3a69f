/*
 * Serializable result of a publish call. Public fields carry mentioned user ids, uploaded urls,
 * the cover and its size, duration, labels, location, the created Moment, path, privacy, summary,
 * type and user id. A private published flag has its own accessors. The boxed Integer and Long
 * fields stay null when absent, while the primitive userId defaults to 0.
 */
package com.bralatec.lib_base.bean.publish;

import com.bralatec.lib_base.bean.address.LbsLocation;
import com.bralatec.lib_base.bean.label.SearchLabelEntity;
import com.bralatec.lib_base.data.pojo.Moment;

import java.io.Serializable;
import java.util.List;

public class PublishResponseEntity implements Serializable {
    public List<String> atUserIds;
    public List<String> cosUrls;
    public String cover;
    public Integer coverHeight;
    public Integer coverWidth;
    public Long duration;
    public List<String> labelIds;

    public List<SearchLabelEntity> labels;
    public LbsLocation location;

    public Moment moment;

    public String path;
    public String privacy;
    public String summary;
    public String type;
    public long userId;

    private boolean published;

    public boolean isPublished() {
        return published;
    }

    /**
     * One flag serves both outcomes the parameter name mentions, publishing and updating.
     */
    public void setPublished(boolean publishedOrUpdated) {
        this.published = publishedOrUpdated;
    }

    /**
     * Leaves out labels, moment and path, so logged output does not show them.
     */
    @Override
    public String toString() {
        return "PublishResponseEntity{" +
                "atUserIds=" + atUserIds +
                ", cosUrls=" + cosUrls +
                ", cover='" + cover + '\'' +
                ", coverHeight=" + coverHeight +
                ", coverWidth=" + coverWidth +
                ", duration=" + duration +
                ", labelIds=" + labelIds +
                ", location=" + location +
                ", privacy='" + privacy + '\'' +
                ", summary='" + summary + '\'' +
                ", type='" + type + '\'' +
                ", userId=" + userId +
                ", published=" + published +
                '}';
    }
}
