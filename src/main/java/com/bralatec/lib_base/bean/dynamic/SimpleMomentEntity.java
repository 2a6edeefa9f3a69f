/*
 * Holds a reduced view of a moment: its author, media type, cover, summary, images and counters,
 * all read only through getters.
 */
package com.bralatec.lib_base.bean.dynamic;

import com.bralatec.lib_base.bean.base.BaseEntity;
import com.bralatec.lib_base.bean.media.RichMediaEntity;
import com.bralatec.lib_base.bean.statistic.CommonStatisticsEntity;
import com.bralatec.lib_base.bean.user.SimpleUserEntity;

import java.util.List;

public class SimpleMomentEntity extends BaseEntity {

    private SimpleUserEntity user;
    /**
     * VIDEO, IMAGE or TEXT.
     */
    private String mediaType;
    private String cover;
    private String summary;
    private List<RichMediaEntity> imageMedias;
    /**
     * May be null: unlike DramaEntity.getSnippetStatistic, this getter creates no empty object.
     */
    private CommonStatisticsEntity momentStatistic;

    public SimpleUserEntity getUser() {
        return user;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getCover() {
        return cover;
    }

    public String getSummary() {
        return summary;
    }

    public List<RichMediaEntity> getImageMedias() {
        return imageMedias;
    }

    public CommonStatisticsEntity getMomentStatistic() {
        return momentStatistic;
    }
}
