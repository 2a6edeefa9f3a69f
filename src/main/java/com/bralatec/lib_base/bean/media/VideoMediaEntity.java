package com.bralatec.lib_base.bean.media;

import java.util.List;

/**
 * The video of a post: cover and frame sizes, length (milliseconds), the player's file id and
 * signature, address and subtitles.
 */
public class VideoMediaEntity extends BaseRichMediaEntity {
    private String cover;
    private int coverHeight;
    private int coverWidth;
    private int height;
    private int width;
    public long duration;
    private String fileId;
    private String pSign;
    private String videoUrl;
    private String token;
    private List<CommonSubtitleEntity> subtitleLines;

    public String getCover() {
        return cover;
    }

    /** The cover under the name the course lists read it by. */
    public String getCoverUrl() {
        return cover;
    }

    public int getCoverHeight() {
        return coverHeight;
    }

    public int getCoverWidth() {
        return coverWidth;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public long getDuration() {
        return duration;
    }

    public String getFileId() {
        return fileId;
    }

    public String getpSign() {
        return pSign;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getToken() {
        return token;
    }

    public List<CommonSubtitleEntity> getSubtitleLines() {
        return subtitleLines;
    }
}
