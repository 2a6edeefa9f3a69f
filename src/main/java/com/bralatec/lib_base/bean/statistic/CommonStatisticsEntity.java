package com.bralatec.lib_base.bean.statistic;

import java.io.Serializable;

public class CommonStatisticsEntity implements Serializable {
    public long likeCount;
    public long commentCount;
    public long shareCount;
    public long playCount;
    public long cartCount;

    public CommonStatisticsEntity() {
    }

    public CommonStatisticsEntity(long likeCount, long commentCount, long shareCount, long playCount, long cartCount) {
        this.likeCount = likeCount;
        this.commentCount = commentCount;
        this.shareCount = shareCount;
        this.playCount = playCount;
        this.cartCount = cartCount;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public long getShareCount() {
        return shareCount;
    }
}
