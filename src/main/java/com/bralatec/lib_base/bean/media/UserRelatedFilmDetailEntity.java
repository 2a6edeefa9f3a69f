package com.bralatec.lib_base.bean.media;

import com.bralatec.lib_base.bean.statistic.CommonStatisticsEntity;

/**
 * A film as the viewer sees it: whether they watched or collected it, and its counts.
 */
public class UserRelatedFilmDetailEntity extends BaseFilmEntity {
    public boolean viewed;
    public boolean collected;
    public long viewTime;
    public CommonStatisticsEntity filmStatistic;
    /** The room of this film the viewer can join, if any. */
    public String roomId;

    @Override
    public CommonStatisticsEntity filmStatistics() {
        return filmStatistic;
    }
}
