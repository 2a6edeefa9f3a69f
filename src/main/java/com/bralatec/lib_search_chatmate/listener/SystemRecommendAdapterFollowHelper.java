/*
 * Updates rows of the search lists in place when follow or count events arrive, then asks the
 * adapter to rebind just those rows. Each method walks the whole data list and keeps going after a
 * match. An author or item that appears in several rows is therefore updated in each. Matching and
 * copying of counts are left to the event's own methods, chosen by item type.
 */
package com.bralatec.lib_search_chatmate.listener;

import com.bralatec.lib_base.bean.dynamic.CommonMomentWrapperEntity;
import com.bralatec.lib_base.data.pojo.DramaItemEntity;
import com.bralatec.lib_base.data.pojo.VlogVideoItemEntity;
import com.bralatec.lib_base.event.business.CommonStatisticEvent;
import com.bralatec.lib_search_chatmate.adapter.SearchMultipleAdapter;
import com.bralatec.lib_search_chatmate.adapter.SystemRecommendAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Brings the search lists in line with follow and count changes made elsewhere.
 */
public class SystemRecommendAdapterFollowHelper {

    /**
     * Every row by that author takes the new follow state.
     */
    public static void changeFollowState(SystemRecommendAdapter adapter, long userId, boolean followed) {
        // Writes the user's own follow flag. The adapter's session set is separate, and the label
        // shows followed if either says so.
        for (int i = 0; i < adapter.getData().size(); i++) {
            CommonMomentWrapperEntity item = adapter.getData().get(i);
            if (item != null && item.getMoment() != null && item.getMoment().getUser() != null
                    && item.getMoment().getUser().getId() == userId) {
                item.getMoment().getUser().setFollow(followed);
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Rows of the mixed result showing the event's snippet or moment take its counts.
     */
    public static void changeMultipleCommentCountLikeStateCount(SearchMultipleAdapter adapter, CommonStatisticEvent event) {
        // A missing adapter or event makes the call a no-op.
        if (adapter == null || event == null) {
            return;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            MultiItemEntity item = adapter.getData().get(i);
            // Drama snippets and vlog items go through different matching methods of the event;
            // other row types, such as user or group lists, are skipped.
            if (item instanceof DramaItemEntity && event.isMatchTargetEntity((DramaItemEntity) item)) {
                event.copyEventToEntity((DramaItemEntity) item);
                adapter.notifyItemChanged(i);
            } else if (item instanceof VlogVideoItemEntity && event.isMatchTargetEntityAsVlog((VlogVideoItemEntity) item)) {
                event.copyEventToEntity((VlogVideoItemEntity) item);
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Rows of the recommended feed showing the event's content take its counts.
     */
    public static void changeVlogLikeCommentCount(SystemRecommendAdapter adapter, CommonStatisticEvent event) {
        if (adapter == null || event == null) {
            return;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            CommonMomentWrapperEntity item = adapter.getData().get(i);
            // Each recommended row is offered to the event as a whole wrapper, and the event
            // decides whether it matches.
            if (event.isMatchTargetEntity(item)) {
                event.copyEventToEntity(item);
                adapter.notifyItemChanged(i);
            }
        }
    }
}
