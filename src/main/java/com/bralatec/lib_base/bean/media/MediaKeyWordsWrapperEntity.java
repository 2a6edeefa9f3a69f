package com.bralatec.lib_base.bean.media;

import com.bralatec.lib_base.bean.study.EnglishTermsEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The key words and phrases of a video or article.
 */
public class MediaKeyWordsWrapperEntity implements Serializable {
    public List<MediaKeyWordEntity> keyWords;
    public List<EnglishTermsEntity> keyPhrases;
}
