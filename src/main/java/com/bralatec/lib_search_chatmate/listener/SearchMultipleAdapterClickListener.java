/*
 * Turns a child click on the mixed search result into navigation. The route depends on the row's
 * item type and, for vlog items, on the wrapped moment's media type. Which child view was tapped
 * is not checked, so any registered child of the row opens the same page. Rows of other types, and
 * vlog items without a moment, do nothing.
 */
package com.bralatec.lib_search_chatmate.listener;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bralatec.lib_base.data.pojo.DramaItemEntity;
import com.bralatec.lib_base.data.pojo.MomentMediaType;
import com.bralatec.lib_base.data.pojo.VlogVideoItemEntity;
import com.bralatec.lib_base.route.RouteCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * Opens a row of the mixed search result: a snippet in the drama page, a video moment in the
 * vlog player, any other moment in its detail page.
 */
public class SearchMultipleAdapterClickListener implements OnItemChildClickListener {
    private final Fragment fragment;

    public SearchMultipleAdapterClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        Object item = adapter.getItem(position);
        // requireActivity throws when the fragment is not attached to an activity, so every route
        // below depends on this check.
        if (!fragment.isAdded()) {
            return;
        }
        if (item instanceof DramaItemEntity) {
            RouteCenter.getPostcard("/video/drama/detail").withString("id", ((DramaItemEntity) item).getId()).navigation(fragment.requireActivity());
        } else if (item instanceof VlogVideoItemEntity && ((VlogVideoItemEntity) item).getMoment() != null) {
            VlogVideoItemEntity vlog = (VlogVideoItemEntity) item;
            // For example, a vlog item wrapping a video moment goes to the vlog player with the
            // moment id as vlog_id, while any other media type opens the moment's detail page.
            if (vlog.getMoment().getMediaType() == MomentMediaType.MOMENT_VIDEO) {
                Bundle bundle = new Bundle();
                bundle.putString("vlog_id", vlog.getMoment().getId());
                RouteCenter.getPostcard("/video/vlogs").with(bundle).navigation(fragment.requireActivity());
            } else {
                RouteCenter.getPostcard("/dynamic/moment/detail").withString("dynamicId", vlog.getMoment().getId()).navigation(fragment.requireActivity());
            }
        }
    }
}
