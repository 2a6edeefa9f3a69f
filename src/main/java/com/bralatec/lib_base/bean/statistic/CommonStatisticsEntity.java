package com.bralatec.lib_base.bean.statistic;

import java.io.Serializable;

public class CommonStatisticsEntity implements Serializable {

    private Integer likeCount;

    public Integer getLikeCount() {
        return likeCount;
    }
}
