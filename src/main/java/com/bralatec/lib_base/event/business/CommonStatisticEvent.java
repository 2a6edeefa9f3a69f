package com.bralatec.lib_base.event.business;

import com.bralatec.lib_base.bean.dynamic.CommonMomentWrapperEntity;
import com.bralatec.lib_base.bean.statistic.CommonStatisticsEntity;

/**
 * A change of a content's counts (shares, comments, ...) that lists showing it apply: as a delta,
 * or with isAbsolute as the new value.
 */
public class CommonStatisticEvent {

    public final String subject;
    public final String subjectId;
    public final int triggerEvent;
    public final String source;
    public boolean isAbsolute = true;
    public Long shareCount;

    public CommonStatisticEvent(String subject, String subjectId, int triggerEvent, String source) {
        this.subject = subject;
        this.subjectId = subjectId;
        this.triggerEvent = triggerEvent;
        this.source = source;
    }

    /**
     * Whether the feed item shows this event's content: same subject, same id.
     */
    public boolean isMatchTargetEntity(CommonMomentWrapperEntity entity) {
        if (entity == null || subjectId == null || !subject.equalsIgnoreCase(entity.subject)) {
            return false;
        }
        if (entity.getMoment() != null && subjectId.equals(entity.getMoment().getId())) {
            return true;
        }
        if (entity.getSnippet() != null && subjectId.equals(entity.getSnippet().getId())) {
            return true;
        }
        return entity.course != null && subjectId.equals(entity.course.getId());
    }

    /**
     * Applies the share count to the item's moment counts.
     */
    public void copyEventToEntity(CommonMomentWrapperEntity entity) {
        if (shareCount == null || entity.getMoment() == null || entity.getMoment().getMomentStatistic() == null) {
            return;
        }
        CommonStatisticsEntity statistic = entity.getMoment().getMomentStatistic();
        statistic.shareCount = isAbsolute ? shareCount : statistic.shareCount + shareCount;
    }
}
