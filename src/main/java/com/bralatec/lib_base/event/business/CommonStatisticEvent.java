package com.bralatec.lib_base.event.business;

import com.bralatec.lib_base.bean.dynamic.CommonMomentWrapperEntity;
import com.bralatec.lib_base.bean.media.DramaEntity;
import com.bralatec.lib_base.bean.statistic.CommonStatisticsEntity;
import com.bralatec.lib_base.bean.study.CourseEntity;
import com.bralatec.lib_base.data.pojo.DramaItemEntity;
import com.bralatec.lib_base.data.pojo.VlogVideoItemEntity;

/**
 * A change of a content's counts (shares, comments, ...) that lists showing it apply: as a delta,
 * or with isAbsolute as the new value.
 */
public class CommonStatisticEvent {

    public final String subject;
    public final String id;
    public final int triggerEvent;
    public final String source;
    public boolean isAbsolute = true;
    public Long shareCount;
    public Integer likeCount;
    public Integer commentCount;
    public Boolean like;
    /**
     * The page that posted the event, so that it can skip its own.
     */
    public String fromPage;

    public CommonStatisticEvent(String subject, String id, int triggerEvent, String source) {
        this.subject = subject;
        this.id = id;
        this.triggerEvent = triggerEvent;
        this.source = source;
    }

    /**
     * An event to be filled from the content it is about (copyEntityToEvent), told by the page
     * that changed it.
     */
    public CommonStatisticEvent(Class<?> source) {
        this(null, null, 0, source.getSimpleName());
    }

    /** The event about this snippet, carrying its current counts. */
    public CommonStatisticEvent copyEntityToEvent(DramaItemEntity entity, int triggerEvent) {
        CommonStatisticEvent event = new CommonStatisticEvent("SNIPPET", entity.getId(), triggerEvent, source);
        CommonStatisticsEntity statistic = entity.getSnippetStatistic();
        if (statistic != null) {
            event.shareCount = (long) statistic.shareCount;
            event.commentCount = statistic.commentCount;
        }
        return event;
    }

    public void postEvent() {
        com.bralatec.lib_base.event.StatisticEventHelper.postStatisticEvent(this);
    }

    /**
     * Whether the feed item shows this event's content: same subject, same id.
     */
    public boolean isMatchTargetEntity(CommonMomentWrapperEntity entity) {
        if (entity == null || id == null || !subject.equalsIgnoreCase(entity.subject)) {
            return false;
        }
        if (entity.getMoment() != null && id.equals(entity.getMoment().getId())) {
            return true;
        }
        if (entity.getSnippet() != null && id.equals(entity.getSnippet().getId())) {
            return true;
        }
        return entity.course != null && id.equals(entity.course.getId());
    }

    /**
     * Applies the counts the event carries, and the like state, to the item's moment.
     */
    public void copyEventToEntity(CommonMomentWrapperEntity entity) {
        if (entity.getMoment() == null || entity.getMoment().getMomentStatistic() == null) {
            return;
        }
        CommonStatisticsEntity statistic = entity.getMoment().getMomentStatistic();
        if (shareCount != null) {
            statistic.shareCount = (int) (isAbsolute ? shareCount : statistic.shareCount + shareCount);
        }
        if (likeCount != null) {
            statistic.likeCount = isAbsolute ? likeCount : statistic.likeCount + likeCount;
        }
        if (commentCount != null) {
            statistic.commentCount = isAbsolute ? commentCount : statistic.commentCount + commentCount;
        }
        if (like != null) {
            entity.getMoment().setLike(like);
        }
    }

    /**
     * Whether the snippet is this event's content.
     */
    public boolean isMatchTargetEntity(DramaItemEntity entity) {
        return entity != null && id != null && id.equals(entity.getId());
    }

    /**
     * Whether the vlog's moment is this event's content.
     */
    public boolean isMatchTargetEntityAsVlog(VlogVideoItemEntity entity) {
        return entity != null && entity.getMoment() != null && id != null && id.equals(entity.getMoment().getId());
    }

    public void copyEventToEntity(DramaItemEntity entity) {
        if (shareCount != null && entity.getSnippetStatistic() != null) {
            CommonStatisticsEntity statistic = entity.getSnippetStatistic();
            statistic.shareCount = (int) (isAbsolute ? shareCount : statistic.shareCount + shareCount);
        }
        if (commentCount != null && entity.getSnippetStatistic() != null) {
            CommonStatisticsEntity statistic = entity.getSnippetStatistic();
            statistic.commentCount = isAbsolute ? commentCount : statistic.commentCount + commentCount;
        }
    }

    public void copyEventToEntity(VlogVideoItemEntity entity) {
        if (shareCount != null && entity.getMoment() != null && entity.getMoment().getMomentStatistic() != null) {
            CommonStatisticsEntity statistic = entity.getMoment().getMomentStatistic();
            statistic.shareCount = (int) (isAbsolute ? shareCount : statistic.shareCount + shareCount);
        }
    }

    public boolean isMatchTargetEntity(DramaEntity entity) {
        return entity != null && id != null && "SNIPPET".equalsIgnoreCase(subject) && id.equals(entity.getId());
    }

    public boolean isMatchTargetEntity(CourseEntity entity) {
        return entity != null && id != null && "COURSE".equalsIgnoreCase(subject) && id.equals(entity.getId());
    }

    /** Applies the share and comment counts to the snippet's counts. */
    public void copyEventToEntity(DramaEntity entity) {
        if (entity == null) {
            return;
        }
        CommonStatisticsEntity statistic = entity.getSnippetStatistic();
        if (shareCount != null) {
            statistic.shareCount = (int) (isAbsolute ? shareCount : statistic.shareCount + shareCount);
        }
        if (commentCount != null) {
            statistic.commentCount = isAbsolute ? commentCount : statistic.commentCount + commentCount;
        }
    }

    /** Courses keep no share counts; the like state is applied. */
    public void copyEventToEntity(CourseEntity entity) {
        if (like != null) {
            entity.setLike(like);
        }
    }
}
