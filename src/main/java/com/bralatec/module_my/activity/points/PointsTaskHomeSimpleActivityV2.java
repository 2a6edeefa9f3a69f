package com.bralatec.module_my.activity.points;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ClickUtils;
import com.bralatec.module_my.activity.points.vm.PointsTaskViewModel;

/**
 * The task home the Me page and the user pages open: check-in, task categories and the points
 * balance, as PointsTaskHomeSimpleActivity shows them; its ranking entry opens the ranking with
 * the collapsing podium, and the balance the plain ranking.
 */
public class PointsTaskHomeSimpleActivityV2 extends PointsTaskHomeSimpleActivity {

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, PointsTaskHomeSimpleActivityV2.class);
    }

    @Override
    public Class<PointsTaskViewModel> getViewModelClass() {
        return PointsTaskViewModel.class;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ClickUtils.applyGlobalDebouncing(binding.tvPointsRanking, 100, v -> startActivitySimple(PointsRankingActivityV2.class));
        ClickUtils.applyGlobalDebouncing(binding.tvMyPointsTop, 100, v -> startActivitySimple(PointsRankingSimpleActivity.class));
    }
}
