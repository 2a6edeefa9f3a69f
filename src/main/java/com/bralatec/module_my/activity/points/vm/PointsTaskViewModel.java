/*
 * Loads and changes the user's points data, each operation under its own request tag. Every public
 * method goes through request, which registers the given observer as the only one for that tag and
 * then starts the repository call. Check-in and claiming chain a balance fetch after the change,
 * so their observers get both results in one Tuple2. A null observer keeps the existing
 * registration, which lets a later call reach an earlier observer.
 */
package com.bralatec.module_my.activity.points.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.points.PointsTaskEntity;
import com.bralatec.lib_base.bean.points.UserCheckInInfoEntity;
import com.bralatec.lib_base.bean.points.UserPointsEntity;
import com.bralatec.lib_base.bean.points.UserPointsTaskContainerEntity;
import com.bralatec.lib_base.base.AutoRemoveObserver;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.vm.BaseRequestViewModel;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.functions.Function0;

/**
 * The points task home: balance, check-in and task categories; checking in and claiming a
 * category's points answer with the new balance too. Each call takes its observer, removed after
 * its result when autoRemoveObserver is set.
 */
public class PointsTaskViewModel extends BaseRequestViewModel {

    private static final String TAG_MY_POINTS = "tag_my_points";
    private static final String TAG_CHECK_IN_INFO = "tag_check_in_info";
    private static final String TAG_TASK_CATEGORIES = "tag_task_categories";
    private static final String TAG_CHECK_IN = "tag_check_in";
    private static final String TAG_TAKE_POINTS = "tag_take_points";
    private static final String TAG_TASK_LIST = "tag_task_list";

    @SuppressWarnings({"unchecked", "rawtypes"})
    private <T> void request(String tag, Function0<Observable<T>> creator, boolean showLoading, Object args, LifecycleOwner owner,
                             Observer<Tuple5<Object, Boolean, Object, T, BusinessErrorException>> observer, boolean autoRemoveObserver) {
        if (observer != null) {
            // An observer that is already an AutoRemoveObserver is used as it is rather than
            // wrapped a second time.
            Observer o = autoRemoveObserver && !(observer instanceof AutoRemoveObserver) ? AutoRemoveObserver.wrap(this, observer) : observer;
            // Removing first leaves one observer per tag, so calling a method again does not
            // deliver each result twice.
            removeObservers(tag);
            observe(tag, owner, o);
        }
        // The request starts even when no observer was passed.
        requestOrLoadData(creator, showLoading, tag, args, true, false, true, null);
    }

    public void loadMyPoints(boolean showLoading, LifecycleOwner owner,
                             Observer<Tuple5<Object, Boolean, Object, UserPointsEntity, BusinessErrorException>> observer, boolean autoRemoveObserver) {
        request(TAG_MY_POINTS, () -> getModel().getMyPoints(), showLoading, null, owner, observer, autoRemoveObserver);
    }

    public void loadUserCheckInInfo(boolean showLoading, LifecycleOwner owner,
                                    Observer<Tuple5<Object, Boolean, Object, UserCheckInInfoEntity, BusinessErrorException>> observer, boolean autoRemoveObserver) {
        request(TAG_CHECK_IN_INFO, () -> getModel().getUserCheckInInfo(), showLoading, null, owner, observer, autoRemoveObserver);
    }

    public void loadAllTaskCategoryList(boolean showLoading, LifecycleOwner owner,
                                        Observer<Tuple5<Object, Boolean, Object, UserPointsTaskContainerEntity, BusinessErrorException>> observer, boolean autoRemoveObserver) {
        request(TAG_TASK_CATEGORIES, () -> getModel().getPointsTaskCategories(), showLoading, null, owner, observer, autoRemoveObserver);
    }

    public void requestCheckIn(boolean showLoading, LifecycleOwner owner,
                               Observer<Tuple5<Object, Boolean, Object, Tuple2<UserPointsEntity, UserCheckInInfoEntity>, BusinessErrorException>> observer, boolean autoRemoveObserver) {
        // The balance is fetched only after check-in answers, and an error from check-in skips the
        // balance call. Tuple2 holds the balance first and the check-in info second.
        request(TAG_CHECK_IN, () -> getModel().checkIn()
                        .flatMap(info -> getModel().getMyPoints().map(points -> new Tuple2<>(points, info))),
                showLoading, null, owner, observer, autoRemoveObserver);
    }

    public void takeTaskPoints(boolean showLoading, int taskCategoryType, LifecycleOwner owner,
                               Observer<Tuple5<Object, Boolean, Object, Tuple2<UserPointsEntity, UserPointsTaskContainerEntity>, BusinessErrorException>> observer, boolean autoRemoveObserver) {
        // Follows the same chain as check-in: claim the category's points, then fetch the balance.
        // The category number goes along as the request args.
        request(TAG_TAKE_POINTS, () -> getModel().takeTaskPoints(taskCategoryType)
                        .flatMap(tasks -> getModel().getMyPoints().map(points -> new Tuple2<>(points, tasks))),
                showLoading, taskCategoryType, owner, observer, autoRemoveObserver);
    }

    public void loadTaskList(int taskCategoryType, LifecycleOwner owner,
                             Observer<Tuple5<Object, Boolean, Object, List<PointsTaskEntity>, BusinessErrorException>> observer) {
        // Passes no loading and no auto-removal, so the task list observer stays registered for
        // later reloads.
        request(TAG_TASK_LIST, () -> getModel().getPointsTasks(taskCategoryType), false, taskCategoryType, owner, observer, false);
    }
}
