/*
 * Shows the handouts of one course in a list, with the common empty layout when there are none.
 * The course id comes from the "arg_id" argument. initView builds the adapter over a list this
 * fragment holds and asks the view model to fetch the handouts. The handoutSuccess observer then
 * appends each delivered batch to that list and redraws.
 */
package com.bralatec.module_study.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralatec.lib_base.base.BaseFragment;
import com.bralatec.lib_base.bean.study.CourseHandoutEntity;
import com.bralatec.module_study.R;
import com.bralatec.module_study.adapter.HandoutAdapter;
import com.bralatec.module_study.databinding.StudyFragmentHandoutBinding;
import com.bralatec.module_study.vm.CourseHandoutModel;

import java.util.ArrayList;
import java.util.List;

public class HandoutFragment extends BaseFragment<StudyFragmentHandoutBinding, CourseHandoutModel> {

    private HandoutAdapter    adapter;
    private String            courseId;
    /**
     * List the adapter is built over; the observer adds to it and then notifies the adapter.
     */
    private final List<CourseHandoutEntity> handoutBeans = new ArrayList<>();

    public static HandoutFragment newInstant(String courseId) {
        HandoutFragment fragment = new HandoutFragment();
        Bundle args = new Bundle();
        args.putString("arg_id", courseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.study_fragment_handout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without arguments courseId stays null and is still passed to getHandout.
        if (getArguments() != null) {
            courseId = getArguments().getString("arg_id");
        }
        adapter = new HandoutAdapter(R.layout.study_adapter_handout, handoutBeans);
        binding.recyclerView.setItemViewCacheSize(0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(com.bralatec.lib_common.R.layout.common_layout_empty);

        viewModel.getHandout(courseId);
    }

    @Override
    public void initViewObservable() {
        // Each emission is appended to the existing list, so handouts from earlier emissions
        // remain shown.
        viewModel.handoutSuccess.observe(this, handoutBeans -> {
            this.handoutBeans.addAll(handoutBeans);
            adapter.notifyDataSetChanged();
        });
    }
}
