package com.bralatec.module_my.activity.points.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.base.AutoRemoveObserver;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.points.UserPointsTaskContainerEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.vm.BaseRequestViewModel;

import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.functions.Function0;

/**
 * What pages outside the points screens ask about the user's tasks: whether today's are done.
 */
public class BasePointsTaskViewModel extends BaseRequestViewModel {

    private static final String TAG_TODAY_TASKS = "tag_today_tasks";

    /**
     * Data: {tag, success, args, task categories, error}; the observer is removed after its result
     * when autoRemoveObserver is set.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void checkTodayTaskFinished(boolean showLoading, LifecycleOwner owner,
                                       Observer<Tuple5<Object, Boolean, Object, UserPointsTaskContainerEntity, BusinessErrorException>> observer,
                                       boolean autoRemoveObserver) {
        Observer o = autoRemoveObserver ? AutoRemoveObserver.wrap(this, observer) : observer;
        removeObservers(TAG_TODAY_TASKS);
        observe(TAG_TODAY_TASKS, owner, o);
        requestOrLoadData((Function0<Observable<UserPointsTaskContainerEntity>>) () -> getModel().getPointsTaskCategories(),
                showLoading, TAG_TODAY_TASKS, null, true, false, true, null);
    }

    public void cancelAllRequests() {
        cancelAll();
    }
}
