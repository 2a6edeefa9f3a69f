/*
 * Film record built on FilmOrSnippetEntity. Public fields carry director, cast, release and rating
 * data, several filled by Gson from differently named JSON keys. The interface methods return
 * these or inherited fields. Values taken from the inherited video object come back null when that
 * object is absent.
 */
package com.bralatec.lib_base.bean.media;

import com.google.gson.annotations.SerializedName;
import com.bralatec.lib_base.bean.common.FilmOrSnippetEntity;
import com.bralatec.lib_base.bean.statistic.CommonStatisticsEntity;

import java.util.List;

public class BaseFilmEntity extends FilmOrSnippetEntity implements FilmOrRoomInterface, SimpleFilmInterface {

    /**
     * 导演
     */
    public String director;

    /**
     * 导演
     */
    public String directorEn;

    /**
     * 导演照片
     */
    @SerializedName("directorPhoto")
    public String directorPhoto;

    /**
     * 主演
     */
    public List<FilmActorEntity> filmStars;

    /**
     * 主演数量
     */
    @SerializedName("starNum")
    public int mainActorCount;

    /**
     * 发行国家
     */
    public String releaseCountry;

    /**
     * 发行国家
     */
    public String releaseCountryEn;

    /**
     * 发行日期
     */
    public long releaseDate;

    /**
     * 评分
     */
    @SerializedName(value = "douBanScore")
    public float score;

    /**
     * 精彩度
     */
    @SerializedName(value = "star")
    public float starLevel;

    /**
     * 内容概要
     */
    public String summaryEn;

    @Override
    public String id() {
        return id;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String title() {
        return title;
    }

    /**
     * Returns the value parsed from the douBanScore key; starLevel() returns the one parsed from
     * star.
     */
    @Override
    public float score() {
        return score;
    }

    @Override
    public float starLevel() {
        return starLevel;
    }

    /**
     * Null when no video is attached; otherwise the video's own cover url, which may itself be
     * null.
     */
    @Override
    public String coverUrl() {
        if (this.video == null){
            return null;
        }
        return this.video.coverUrl;
    }

    /**
     * Takes its text from the video's getIdString(), with the same null rule as coverUrl().
     */
    @Override
    public String videoId() {
        if (this.video == null){
            return null;
        }
        return this.video.getIdString();
    }

    @Override
    public CommonVideoEntity video() {
        return this.video;
    }

    /**
     * Two films match only on id: that must be non-null and its id() must equal this id. Name,
     * video and scores are ignored.
     */
    @Override
    public boolean filmEquals(SimpleFilmInterface that) {
        return that != null && this.id.equals(that.id());
    }

    /**
     * Prints only name, video and id, leaving out the film-specific fields.
     */
    @Override
    public String toString() {
        return "BaseFilmEntity{" +
                "name='" + name + '\'' +
                ", video=" + video +
                ", id='" + id + '\'' +
                '}';
    }

    /**
     * Always returns null here, so callers must handle missing statistics.
     */
    @Override
    public CommonStatisticsEntity filmStatistics() {
        return null;
    }
}
