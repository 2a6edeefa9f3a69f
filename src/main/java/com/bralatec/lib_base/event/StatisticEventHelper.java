/*
 * Posts content count changes on one LiveEventBus channel and lets lifecycle owners observe them.
 */
package com.bralatec.lib_base.event;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.event.business.CommonStatisticEvent;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Carries content count changes to every list that shows the content.
 */
public class StatisticEventHelper {

    /**
     * The channel name shared by posting and observing.
     */
    public static final String KEY_STATISTIC_EVENT = "common_statistic_event";

    public static void postStatisticEvent(CommonStatisticEvent event) {
        LiveEventBus.get(KEY_STATISTIC_EVENT, CommonStatisticEvent.class).post(event);
    }

    public static void observeStatisticEvent(LifecycleOwner owner, Observer<CommonStatisticEvent> observer) {
        // Not sticky: a page gets only the changes posted after it starts observing.
        LiveEventBus.get(KEY_STATISTIC_EVENT, CommonStatisticEvent.class).observe(owner, observer);
    }
}
