package com.bralatec.lib_base.bean.common;

import com.bralatec.lib_base.bean.base.BaseEntity;
import com.bralatec.lib_base.bean.label.LabelEntity;
import com.bralatec.lib_base.bean.media.CommonVideoEntity;
import com.bralatec.lib_base.bean.media.MediaKeyWordEntity;
import com.bralatec.lib_base.bean.study.EnglishTermsEntity;
import com.bralatec.lib_base.data.pojo.VideoLinesEntity;

import java.util.List;

/**
 * What films and drama snippets share: names, video, labels, and the learning content a list row
 * shows under them (key words, key phrases, the lines the user liked) with the tab picked.
 */
public class FilmOrSnippetEntity extends BaseEntity {
    public String name;
    public String title;
    public String description;
    public String summary;
    public long createTime;
    public CommonVideoEntity video;
    public List<LabelEntity> labels;
    public List<MediaKeyWordEntity> keyWords;
    public List<EnglishTermsEntity> keyPhrases;

    /** The lines the user liked; 0 not loaded, 1 loading, 2 loaded. */
    public transient List<VideoLinesEntity> likeSubtitleLines;
    public transient int likeSubtitleLoadStatus;
    /** The learning tab picked in the row: 0 words, 1 phrases, 2 liked lines. */
    public transient int currentTab;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public long getCreateTime() {
        return createTime;
    }

    public CommonVideoEntity getVideo() {
        return video;
    }

    public List<LabelEntity> getLabels() {
        return labels;
    }
}
