package com.bralatec.lib_base.bean.media;

/**
 * One subtitle line of a video: its English and Chinese text and where it shows, in milliseconds.
 */
public interface SubtitleInterface {
    String getLineEn();

    String getLineCn();

    long getStartTime();

    long getEndTime();
}
