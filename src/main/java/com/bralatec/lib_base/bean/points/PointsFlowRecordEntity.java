package com.bralatec.lib_base.bean.points;

import com.bralatec.lib_base.bean.base.BaseEntity;

/**
 * One change of the user's points: what caused it (SIGN_IN, TASK, ORDER, EXCHANGE_WEAR, ...),
 * when, and by how much (negative when spent).
 */
public class PointsFlowRecordEntity extends BaseEntity {
    private String eventName;
    private String pointEventType;
    private String icon;
    private long createdAt;
    private float changeAmount;

    public String getEventName() {
        return eventName;
    }

    public String getPointEventType() {
        return pointEventType;
    }

    public String getIcon() {
        return icon;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public float getChangeAmount() {
        return changeAmount;
    }
}
