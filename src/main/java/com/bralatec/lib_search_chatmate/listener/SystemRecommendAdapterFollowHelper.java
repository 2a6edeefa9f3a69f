package com.bralatec.lib_search_chatmate.listener;

import com.bralatec.lib_base.bean.dynamic.CommonMomentWrapperEntity;
import com.bralatec.lib_search_chatmate.adapter.SystemRecommendAdapter;

/**
 * Brings the recommended feed in line with a follow change made elsewhere.
 */
public class SystemRecommendAdapterFollowHelper {

    /**
     * Every row by that author takes the new follow state.
     */
    public static void changeFollowState(SystemRecommendAdapter adapter, long userId, boolean followed) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            CommonMomentWrapperEntity item = adapter.getData().get(i);
            if (item != null && item.getMoment() != null && item.getMoment().getUser() != null
                    && item.getMoment().getUser().getUserIdLong() == userId) {
                item.getMoment().getUser().setFollow(followed);
                adapter.notifyItemChanged(i);
            }
        }
    }
}
