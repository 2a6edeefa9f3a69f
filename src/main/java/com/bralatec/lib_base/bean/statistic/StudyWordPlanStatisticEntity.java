package com.bralatec.lib_base.bean.statistic;

import java.io.Serializable;

/**
 * Words the user has finished (learned) and words they keep as favourites.
 */
public class StudyWordPlanStatisticEntity implements Serializable {
    private int finishWordCount;
    private int likeWordCount;

    public int getFinishWordCount() {
        return finishWordCount;
    }

    public int getLikeWordCount() {
        return likeWordCount;
    }
}
