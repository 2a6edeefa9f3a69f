package com.bralatec.module_my.activity.points;

import android.content.Context;
import android.content.Intent;

import com.bralatec.module_my.activity.points.vm.PointsTaskViewModel;

/**
 * The task home the Me page and the user pages open: check-in, task categories and the points
 * balance, as PointsTaskHomeSimpleActivity shows them.
 */
public class PointsTaskHomeSimpleActivityV2 extends PointsTaskHomeSimpleActivity {

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, PointsTaskHomeSimpleActivityV2.class);
    }

    @Override
    public Class<PointsTaskViewModel> getViewModelClass() {
        return PointsTaskViewModel.class;
    }
}
