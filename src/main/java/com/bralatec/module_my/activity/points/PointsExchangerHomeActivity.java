/*
 * Shows the points shop with the user's balance at the top. getLaunchIntent puts an int source on
 * the intent, 0 when none is given. initView wires the back button and asks the task view model
 * for the balance once.
 */
package com.bralatec.module_my.activity.points;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bralatec.lib_common.base.BaseStateActivity;
import com.bralatec.module_login.R;
import com.bralatec.module_login.databinding.MyActivityPointsExchangerHomeBinding;
import com.bralatec.module_my.activity.points.vm.PointsTaskViewModel;

/**
 * The points shop: the user's balance over what points can be exchanged for; source says which
 * page opened it.
 */
public class PointsExchangerHomeActivity extends BaseStateActivity<MyActivityPointsExchangerHomeBinding, PointsTaskViewModel> {

    private static final String EXTRA_SOURCE = "source";

    public static Intent getLaunchIntent(Context context) {
        return getLaunchIntent(context, 0);
    }

    /**
     * The source travels as an int extra under "source".
     */
    public static Intent getLaunchIntent(Context context, int source) {
        return new Intent(context, PointsExchangerHomeActivity.class).putExtra(EXTRA_SOURCE, source);
    }

    @Override
    public int layoutId() {
        return R.layout.my_activity_points_exchanger_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.widgetTopBar.setOnBackClickListener(v -> finish());
        // The observer is removed after its result; on failure the balance text stays as laid out.
        viewModel.loadMyPoints(false, this, result -> {
            if (result.second) {
                binding.tvMyPointsTop.setText(String.valueOf(result.forth.getPoints()));
            }
        }, true);
    }
}
