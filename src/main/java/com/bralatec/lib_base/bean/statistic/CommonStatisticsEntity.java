/*
 * Carries an item's like, comment, share, play and cart counts as public int fields. They are
 * filled either field by field or all at once through the five-argument constructor. Only the
 * like, comment and share counts have getters.
 */
package com.bralatec.lib_base.bean.statistic;

import java.io.Serializable;

public class CommonStatisticsEntity implements Serializable {
    public int likeCount;
    public int commentCount;
    public int shareCount;
    public int playCount;
    public int cartCount;

    public CommonStatisticsEntity() {
    }

    public CommonStatisticsEntity(int likeCount, int commentCount, int shareCount, int playCount, int cartCount) {
        this.likeCount = likeCount;
        this.commentCount = commentCount;
        this.shareCount = shareCount;
        this.playCount = playCount;
        this.cartCount = cartCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getShareCount() {
        return shareCount;
    }
}
