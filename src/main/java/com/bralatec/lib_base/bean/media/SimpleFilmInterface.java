package com.bralatec.lib_base.bean.media;

import com.bralatec.lib_base.bean.statistic.CommonStatisticsEntity;

/**
 * What a room or a list needs of a film.
 */
public interface SimpleFilmInterface {
    String id();

    String name();

    String title();

    float score();

    float starLevel();

    String coverUrl();

    String videoId();

    CommonVideoEntity video();

    boolean filmEquals(SimpleFilmInterface that);

    CommonStatisticsEntity filmStatistics();
}
