package com.bralatec.lib_base.bean.statistic;

import java.io.Serializable;

/**
 * Base of the counts the server keeps for an item.
 */
public class BaseStatisticsEntity implements Serializable {
}
