/*
 * Loads the recent days' study records under one fixed tag. Each load first replaces the owner's
 * observer and then requests.
 */
package com.bralatec.module_study.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.study.CalendarRecentRecordEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.vm.BaseRequestViewModel;

import java.util.List;

/**
 * The study calendar's recent days: words learned new and reviewed each day.
 */
public class RecentRecordViewModel extends BaseRequestViewModel {

    private static final String TAG_RECENT_RECORD = "tag_calendar_recent_record";

    /**
     * The observer replaces the previous one of the owner.
     */
    public void loadRecentRecord(boolean showLoading, boolean cancelPrevious, LifecycleOwner owner,
                                 Observer<Tuple5<String, Boolean, Object, List<CalendarRecentRecordEntity>, BusinessErrorException>> observer) {
        removeObservers(TAG_RECENT_RECORD, owner);
        observe(TAG_RECENT_RECORD, owner, observer);
        // The request takes no parameters, so every load shares this one tag; cancelPrevious is
        // handed to the loader as given.
        requestOrLoadData(getModel().getCalendarRecentRecords(), showLoading, TAG_RECENT_RECORD, 0, null,
                cancelPrevious, false, null, true, null);
    }
}
