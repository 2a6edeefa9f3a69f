package com.bralatec.lib_base.bean.dynamic;

/**
 * A feed item with its list data: when it was made and changed, how far away (metres).
 */
public class DynamicDetailWrapperEntity extends DynamicWrapperEntity {
    private long createTime;
    private long updateTime;
    private int distance;

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getDistance() {
        return distance;
    }
}
