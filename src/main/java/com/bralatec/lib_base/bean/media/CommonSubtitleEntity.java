package com.bralatec.lib_base.bean.media;

import java.io.Serializable;

/**
 * One subtitle line of a video: the text, its Chinese and English forms, when it shows and for
 * how long (milliseconds).
 */
public class CommonSubtitleEntity implements Serializable {
    public String id;
    public String line;
    public String lineCn;
    public String lineEn;
    public long showMillisecond;
    public long time;
}
