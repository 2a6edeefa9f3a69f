/*
 * Routes child clicks on moment rows to other screens: a name tap opens the author's user center,
 * and any other registered child opens the moment itself. Video moments open as a vlog and all
 * others as a detail page. The fragment is only consulted to drop clicks that arrive after it has
 * left; navigation goes through the activity given at construction. Paired with
 * SystemRecommendAdapter, follow taps never get here because that adapter handles them first.
 */
package com.bralatec.lib_search_chatmate.listener;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bralatec.lib_base.bean.dynamic.CommonMomentWrapperEntity;
import com.bralatec.lib_base.data.pojo.Moment;
import com.bralatec.lib_base.data.pojo.MomentMediaType;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_common.router.RouterUserCenter;
import com.bralatec.lib_search_chatmate.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * Opens what a feed row under search shows: the author's page from the name, a video moment in
 * the vlog player, any other moment in its detail page.
 */
public class CommonSearchItemClickHandler implements OnItemChildClickListener {
    private final AppCompatActivity activity;
    private final Fragment fragment;

    public CommonSearchItemClickHandler(AppCompatActivity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        Object item = adapter.getItem(position);
        // Rows of other types, and clicks after the fragment is detached, are ignored.
        if (!(item instanceof CommonMomentWrapperEntity) || !fragment.isAdded()) {
            return;
        }
        Moment moment = ((CommonMomentWrapperEntity) item).getMoment();
        if (moment == null) {
            return;
        }
        if (view.getId() == R.id.search_recommend_name) {
            // A name tap without an author does nothing; it does not fall through to opening the
            // moment.
            if (moment.getUser() != null) {
                RouterUserCenter.navigateUserCenterScreen(String.valueOf(moment.getUser().getId()));
            }
        } else if (moment.getMediaType() == MomentMediaType.MOMENT_VIDEO) {
            Bundle bundle = new Bundle();
            bundle.putString("vlog_id", moment.getId());
            RouteCenter.getPostcard("/video/vlogs").with(bundle).navigation(activity);
        } else {
            RouteCenter.getPostcard("/dynamic/moment/detail").withString("dynamicId", moment.getId()).navigation(activity);
        }
    }
}
