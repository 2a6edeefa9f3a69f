/*
 * Holds a drama as a list shows it: the user, its name and description, its video and the counts
 * of its snippet. It has only getters, and no code here sets the fields. Each getter therefore
 * returns null until the object is filled from outside this class.
 */
package com.bralatec.lib_base.bean.media;

import com.bralatec.lib_base.bean.base.BaseEntity;
import com.bralatec.lib_base.bean.statistic.CommonStatisticsEntity;
import com.bralatec.lib_base.bean.user.SimpleUserEntity;
import com.bralatec.lib_base.data.pojo.CommonVideoEntity;

public class SimpleDramaEntity extends BaseEntity {

    private SimpleUserEntity user;
    private String name;
    private String description;
    private CommonVideoEntity video;
    private CommonStatisticsEntity snippetStatistic;

    public SimpleUserEntity getUser() {
        return user;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public CommonVideoEntity getVideo() {
        return video;
    }

    public CommonStatisticsEntity getSnippetStatistic() {
        return snippetStatistic;
    }
}
