/*
 * Holds one subtitle line, as listed by getVideoLines and getFavLines, with English and Chinese
 * text and start and end times, and returns each field unchanged through SubtitleInterface's
 * getters.
 */
package com.bralatec.lib_base.data.pojo;

import com.bralatec.lib_base.bean.media.SubtitleInterface;

import java.io.Serializable;

public class VideoLinesEntity implements SubtitleInterface, Serializable {
    public String id;
    public String lineEn;
    public String lineCn;
    public long startTime;
    public long endTime;

    @Override
    public String getLineEn() {
        return lineEn;
    }

    @Override
    public String getLineCn() {
        return lineCn;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }
}
