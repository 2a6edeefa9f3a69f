/*
 * Hosts the full list of points records in a single fragment container.
 */
package com.bralatec.module_my.activity.points;

import android.os.Bundle;

import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.module_login.R;
import com.bralatec.module_login.databinding.ActivityPointsFlowBinding;

/**
 * The user's points records: hosts PointsFlowFragment for all records.
 */
public class PointsFlowActivity extends BaseActivity<ActivityPointsFlowBinding, BaseViewModel> {

    @Override
    public int layoutId() {
        return R.layout.activity_points_flow;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The root view gets the container id so the replace below has a target.
        binding.getRoot().setId(R.id.points_flow_container);
        // After recreation the fragment manager restores the fragment, so a fragment is added only
        // on a fresh start; type 0 shows all records.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.points_flow_container, PointsFlowFragment.newInstance(0))
                    .commit();
        }
    }
}
