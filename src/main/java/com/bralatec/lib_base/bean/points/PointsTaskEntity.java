package com.bralatec.lib_base.bean.points;

import com.bralatec.lib_base.bean.base.BaseEntity;

/**
 * A points task the user finished.
 */
public class PointsTaskEntity extends BaseEntity {
    public String name;
    public int points;
}
