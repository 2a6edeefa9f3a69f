/*
 * The label list is fetched on start and shown as tiles, with the cached profile's labels
 * preselected by matching ids. Taps toggle positions, and save maps the selected positions back
 * through mLabels to ids and sends them as one comma-joined field. A successful update reloads the
 * user in UserManager, shows a toast and closes the page. A failure in either request only shows
 * an error.
 */
package com.bralatec.module_login.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.bralatec.lib_base.base.BaseActivity;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.label.SearchLabelEntity;
import com.bralatec.lib_base.bean.label.SimpleLabelEntity;
import com.bralatec.lib_base.bean.user.UserProfileEntity;
import com.bralatec.lib_base.net.error.ErrorHandler;
import com.bralatec.lib_base.net.error.ExceptionHandel;
import com.bralatec.lib_base.util.ToastUtil;
import com.bralatec.lib_common.widget.LabelsView;
import com.bralatec.module_login.R;
import com.bralatec.module_login.databinding.ActivitySelectTagBinding;
import com.bralatec.module_my.vm.UserProfileSettingViewModel;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's labels: the app's topics as picture tiles, several picked at once, saved to the
 * profile.
 */
public class UserLabelsUpdateActivity extends BaseActivity<ActivitySelectTagBinding, UserProfileSettingViewModel> {

    /**
     * Kept in the same order as the tiles, so a tile position indexes into it.
     */
    private final List<SearchLabelEntity> mLabels = new ArrayList<>();

    @Override
    public int layoutId() {
        return R.layout.activity_select_tag;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.labelsView.setOnLabelClickListener((label, data, position) -> {
            List<Integer> selects = binding.labelsView.getSelectLabels();
            // Removes the Integer value, not the index: with [0, 3] selected, tapping 3 leaves [0]
            // and tapping 5 gives [0, 3, 5].
            if (!selects.remove(Integer.valueOf(position))) {
                selects.add(position);
            }
            binding.labelsView.setSelects(toArray(selects));
            return false;
        });
        binding.tvSave.setOnClickListener(v -> save());
        viewModel.observeUpdateUserProfile(this, result -> {
            if (result.second) {
                // Asks UserManager to load the profile again so the saved labels reach the cached
                // user.
                UserManager.getInstance().fetchUser(0L);
                ToastUtil.showCenter(getString(R.string.submit_success));
                finish();
            } else {
                ErrorHandler.showErrorMessage(result.fifth);
            }
        });
        viewModel.getModel().getHomeLabels(1, 50, null)
                .to(RxLife.toMain(this))
                .subscribe(this::populate, e -> ErrorHandler.showErrorMessage(ExceptionHandel.handleException(e)));
    }

    private void populate(List<SearchLabelEntity> labels) {
        mLabels.clear();
        mLabels.addAll(labels);
        binding.labelsView.setLabels(mLabels, new LabelsView.LabelTextProvider<SearchLabelEntity>() {
            @Override
            public CharSequence getLabelText(android.view.View label, int position, SearchLabelEntity data) {
                return data.getName();
            }

            @Override
            public String getLabelUrl(android.view.View label, int position, SearchLabelEntity data) {
                // The tile gets no picture url when the entity has none or an empty one.
                return TextUtils.isEmpty(data.getImageUrl()) ? null : data.getImageUrl();
            }
        });
        List<Integer> selects = new ArrayList<>();
        // No cached profile or no raw data means nothing is preselected.
        UserProfileEntity me = UserManager.getInstance().getUserProfile() == null || UserManager.getInstance().getUserProfile().rawData == null
                ? null : UserManager.getInstance().getUserProfile().rawData.getUserEntity();
        if (me != null && me.getMomentLabels() != null) {
            for (SimpleLabelEntity mine : me.getMomentLabels()) {
                // Matches each of the user's labels against every tile by id. A label missing from
                // the fetched list gets no tile, and save, which sends only selected tiles, drops
                // it.
                for (int i = 0; i < mLabels.size(); i++) {
                    if (mLabels.get(i).getId().equals(mine.getId())) {
                        selects.add(i);
                    }
                }
            }
        }
        binding.labelsView.setSelects(toArray(selects));
    }

    private void save() {
        StringBuilder ids = new StringBuilder();
        // Joins ids in selection order: positions [0, 5] holding ids 7 and 12 give "7,12".
        for (int position : binding.labelsView.getSelectLabels()) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(mLabels.get(position).getId());
        }
        Map<String, Object> fields = new HashMap<>();
        fields.put("momentLabelIds", ids.toString());
        viewModel.requestUpdateUserProfile(true, fields);
    }

    private static int[] toArray(List<Integer> list) {
        int[] array = new int[list.size()];
        for (int i = 0; i < array.length; i++) {
            // Unboxes each position; a null entry would throw.
            array[i] = list.get(i);
        }
        return array;
    }
}
