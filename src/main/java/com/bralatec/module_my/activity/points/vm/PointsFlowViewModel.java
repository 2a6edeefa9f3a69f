/*
 * Pages through the user's points records for each type and keeps what has arrived. Each type has
 * its own request tag, so observers of one type see only that type's pages. The page number comes
 * from how many records are already kept. Each reply is merged into the kept list inside the
 * request's stream.
 */
package com.bralatec.module_my.activity.points.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.bean.common.Tuple5;
import com.bralatec.lib_base.bean.points.PointsFlowRecordEntity;
import com.bralatec.lib_base.net.error.BusinessErrorException;
import com.bralatec.lib_base.vm.BaseRequestViewModel;
import com.bralatec.lib_base.vm.PagedArgsWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.functions.Function0;

/**
 * The user's points records by type (0 all, 1 earned, 2 spent), a page at a time; the records
 * loaded so far are kept per type (null until the first page arrived).
 */
public class PointsFlowViewModel extends BaseRequestViewModel {

    private static final int PAGE_SIZE = 20;

    private final Map<Integer, List<PointsFlowRecordEntity>> mLoaded = new ConcurrentHashMap<>();

    private static String tag(int type) {
        return "tag_points_flow_" + type;
    }

    public List<PointsFlowRecordEntity> getLoadedPointsRecords(int type) {
        return mLoaded.get(type);
    }

    public void observeLoadPointsFlow(LifecycleOwner owner, int type,
                                      Observer<Tuple5<Object, Boolean, PagedArgsWrapper, List<PointsFlowRecordEntity>, BusinessErrorException>> observer) {
        observe(tag(type), owner, observer);
    }

    /**
     * Loads the next page, or the first again with refresh.
     */
    public void loadUserPointsFlow(boolean refresh, int type) {
        List<PointsFlowRecordEntity> loaded = mLoaded.get(type);
        // For example, 40 kept records give page 3; a refresh, or no records yet, gives page 1.
        int page = refresh || loaded == null ? 1 : loaded.size() / PAGE_SIZE + 1;
        // The flag is true only for a refresh of a type that already has records.
        PagedArgsWrapper<Integer> args = new PagedArgsWrapper<>(type, page, refresh && loaded != null);
        requestOrLoadData((Function0<Observable<List<PointsFlowRecordEntity>>>) () -> getModel().getPointsFlow(type, page, PAGE_SIZE)
                        .doOnNext(records -> {
                            // Page 1 starts a new list and drops what was kept; later pages copy
                            // the old list and append to it, and the copy then replaces the old
                            // one.
                            List<PointsFlowRecordEntity> all = page == 1 ? new ArrayList<>() : new ArrayList<>(mLoaded.get(type));
                            all.addAll(records);
                            mLoaded.put(type, all);
                        }),
                false, tag(type), args, true, false, true, null);
    }
}
