package com.bralatec.lib_base.bean.media;

import com.bralatec.lib_base.bean.common.FilmOrSnippetEntity;
import com.bralatec.lib_base.bean.statistic.CommonStatisticsEntity;
import com.bralatec.lib_base.bean.user.UserEntity;
import com.bralatec.lib_base.data.pojo.DramaItemEntity;

/**
 * A drama snippet: who posted it, whether the viewer follows them and liked it, its counts, and
 * the drama (gather) and film it comes from.
 */
public class DramaEntity extends FilmOrSnippetEntity implements DramaItemInterface {

    private UserEntity user;
    private boolean follow;
    public boolean like;
    public CommonStatisticsEntity snippetStatistic;
    public String filmId;
    public String gatherName;
    public int episode;

    public UserEntity getUser() {
        return user;
    }

    public boolean isFollow() {
        return follow;
    }

    public boolean getFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public CommonStatisticsEntity getSnippetStatistic() {
        if (snippetStatistic == null) {
            snippetStatistic = new CommonStatisticsEntity();
        }
        return snippetStatistic;
    }

    public boolean isLike() {
        return like;
    }

    /**
     * The snippet as the drama pages take it.
     */
    public DramaItemEntity toDramaEntity() {
        return new DramaItemEntity(id, user, name, description, like, snippetStatistic, null, title, gatherName, episode, filmId);
    }
}
