/*
 * Requests the points ranking under one tag, so a new observer replaces any earlier one on that
 * tag.
 */
package com.bralatec.module_my.activity.points.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.base.AutoRemoveObserver;
import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.points.PointsRankingUserEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.vm.BaseRequestViewModel;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.functions.Function0;

/**
 * The points ranking, highest first; the observer may be removed after its result.
 */
public class PointsRankingViewModel extends BaseRequestViewModel {

    private static final String TAG_RANKING = "tag_points_ranking";

    public void getPointsRanking(boolean showLoading, LifecycleOwner owner,
                                 Observer<Tuple5<Object, Boolean, Object, List<PointsRankingUserEntity>, BusinessErrorException>> observer,
                                 boolean autoRemoveObserver) {
        // A null observer leaves whatever is registered in place, so a reload can still reach an
        // observer set by an earlier call.
        if (observer != null) {
            removeObservers(TAG_RANKING);
            observe(TAG_RANKING, owner, autoRemoveObserver ? AutoRemoveObserver.wrap(this, observer) : observer);
        }
        // The same request runs whether or not an observer was passed.
        requestOrLoadData((Function0<Observable<List<PointsRankingUserEntity>>>) () -> getModel().getPointsRanking(),
                showLoading, TAG_RANKING, null, true, false, true, null);
    }
}
