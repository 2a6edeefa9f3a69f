package com.bralatec.lib_base.bean.dynamic;

import com.bralatec.lib_base.bean.base.BaseSubjectEntity;
import com.bralatec.lib_base.bean.media.DramaEntity;
import com.bralatec.lib_base.bean.media.UserRelatedFilmDetailEntity;

import java.io.Serializable;

/**
 * Something the user collected (liked lines of a snippet, or a film), and when.
 */
public class DynamicCollectEntity extends BaseSubjectEntity {
    public long createTime;
    public Document document;

    public static class Document implements Serializable {
        public DramaEntity snippet;
        public UserRelatedFilmDetailEntity film;
    }
}
