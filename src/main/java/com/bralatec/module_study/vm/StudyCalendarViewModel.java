package com.bralatec.module_study.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.bean.address.LbsLocation;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.study.CalendarMonthStatisticEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.vm.BaseRequestViewModel;

/**
 * The study calendar's month: words learned, days studied and the rank, where the user is.
 */
public class StudyCalendarViewModel extends BaseRequestViewModel {

    private static final String TAG_MONTH_STATISTIC = "tag_calendar_month_statistic";

    /**
     * The observer replaces the previous one of the owner; the month is "yyyy-MM".
     */
    public void loadMonthStatistic(boolean showLoading, String month, LbsLocation location, boolean cancelPrevious, LifecycleOwner owner,
                                   Observer<Tuple5<String, Boolean, Object, CalendarMonthStatisticEntity, BusinessErrorException>> observer) {
        removeObservers(TAG_MONTH_STATISTIC, owner);
        observe(TAG_MONTH_STATISTIC, owner, observer);
        requestOrLoadData(getModel().getCalendarMonthStatistic(month, location), showLoading, TAG_MONTH_STATISTIC, 0, month,
                cancelPrevious, false, null, true, null);
    }
}
