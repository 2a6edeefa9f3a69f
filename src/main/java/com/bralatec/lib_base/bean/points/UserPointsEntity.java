/*
 * Holds the points balance as a long, readable only through getPoints. It reads 0 until filled.
 */
package com.bralatec.lib_base.bean.points;

import com.bralatec.lib_base.bean.base.BaseEntity;

/**
 * The user's points balance.
 */
public class UserPointsEntity extends BaseEntity {
    private long points;

    public long getPoints() {
        return points;
    }
}
