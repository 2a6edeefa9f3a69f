/*
 * Lists the tasks of the category passed in the intent, with the points each one gives. The
 * category number sets the top bar title and is passed to the task view model, whose successful
 * result replaces the adapter's list. Each row shows the task name and its points with a plus
 * sign.
 */
package com.bralatec.module_my.activity.points;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralatec.lib_base.bean.points.PointsTaskEntity;
import com.bralatec.lib_common.base.BaseStateActivity;
import com.bralatec.module_login.R;
import com.bralatec.module_login.databinding.MyActivityPointsTaskV2Binding;
import com.bralatec.module_my.activity.points.vm.PointsTaskViewModel;

/**
 * The tasks of one category (1 newer, 2 daily, 3 growth, 4 special) and the points each gives.
 */
public class PointsTaskActivity extends BaseStateActivity<MyActivityPointsTaskV2Binding, PointsTaskViewModel> {

    private static final String EXTRA_TASK_CATEGORY_TYPE = "task_category_type";
    /**
     * Index 0 is empty so that a category number indexes its title directly.
     */
    private static final String[] CATEGORY_TITLES = {"", "新手任务", "日常任务", "成长任务", "特殊任务"};

    private final BaseQuickAdapter<PointsTaskEntity, BaseViewHolder> mAdapter =
            new BaseQuickAdapter<PointsTaskEntity, BaseViewHolder>(android.R.layout.simple_list_item_2) {
                @Override
                protected void convert(BaseViewHolder holder, PointsTaskEntity item) {
                    holder.setText(android.R.id.text1, item.name);
                    // For example, 10 points show as "+10".
                    holder.setText(android.R.id.text2, String.format("+%d", item.points));
                }
            };

    public static Intent getLaunchIntent(Context context, int taskCategoryType) {
        return new Intent(context, PointsTaskActivity.class).putExtra(EXTRA_TASK_CATEGORY_TYPE, taskCategoryType);
    }

    @Override
    public int layoutId() {
        return R.layout.my_activity_points_task_v2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing extra falls back to category 2.
        int type = getIntent().getIntExtra(EXTRA_TASK_CATEGORY_TYPE, 2);
        // Numbers outside 1 to 4, such as 0 or 5, get an empty title instead of an index error;
        // the request is still made with that number.
        binding.widgetTopBar.getCenterTitleView().setText(type > 0 && type < CATEGORY_TITLES.length ? CATEGORY_TITLES[type] : "");
        binding.widgetTopBar.setOnBackClickListener(v -> finish());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(mAdapter);
        viewModel.loadTaskList(type, this, result -> {
            if (result.second) {
                mAdapter.setList(result.forth);
            }
        });
    }
}
