/*
 * Shows one list of StudyEarnChallengeEntity records for the type that newInstance puts in the
 * arguments. initParam reads the type, initView attaches the adapter, and lazyData asks the view
 * model for that type's records. lazyData then fills the adapter and toggles the empty text. The
 * adapter keeps its own copy of the records, so the fragment only calls setRecords with each
 * result.
 */
package com.bralatec.module_study.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.lib_base.base.BaseFragment;
import com.bralatec.lib_base.bean.study.StudyEarnChallengeEntity;
import com.bralatec.module_study.R;
import com.bralatec.module_study.databinding.LayoutItemChallengeFinishRecordBinding;
import com.bralatec.module_study.databinding.StudyFragmentChallengeRecordBinding;
import com.bralatec.module_study.vm.StudyChallengeRecordViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the challenge records: the challenges in progress or the finished ones, each with
 * its name, period and the amount it earned.
 */
public class ChallengeRecordFragment extends BaseFragment<StudyFragmentChallengeRecordBinding, StudyChallengeRecordViewModel> {

    private static final String ARG_TYPE = "arg_type";

    /**
     * 0 when the fragment has no arguments.
     */
    private int type;
    private final RecordAdapter adapter = new RecordAdapter();

    /**
     * The type goes into the arguments so it survives the system recreating the fragment.
     */
    public static ChallengeRecordFragment newInstance(int type) {
        ChallengeRecordFragment fragment = new ChallengeRecordFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.study_fragment_challenge_record;
    }

    @Override
    public void initParam() {
        type = getArguments() == null ? 0 : getArguments().getInt(ARG_TYPE);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void lazyData() {
        // The result is delivered to the view lifecycle owner, so it is not applied after the view
        // is gone.
        viewModel.loadChallengeRecords(false, type, getViewLifecycleOwner(), tuple -> {
            // tuple.forth is used only when tuple.second is true. Otherwise records becomes null,
            // which clears the list and shows the empty text.
            List<StudyEarnChallengeEntity> records = tuple.second ? tuple.forth : null;
            adapter.setRecords(records);
            // Both a null result and an empty list count as empty.
            boolean empty = records == null || records.isEmpty();
            binding.tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        });
    }

    static class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.Holder> {

        private final List<StudyEarnChallengeEntity> records = new ArrayList<>();

        /**
         * Copies into its own list, so later changes to the caller's list do not reach the
         * adapter. Null leaves the list empty.
         */
        void setRecords(List<StudyEarnChallengeEntity> list) {
            records.clear();
            if (list != null) {
                records.addAll(list);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutItemChallengeFinishRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            StudyEarnChallengeEntity entity = records.get(position);
            holder.binding.ivChallengeRecordName.setText(entity.name);
            // Joins the two dates with " - ". For example, start "03-01" and end "03-07" give
            // "03-01 - 03-07".
            holder.binding.ivChallengeRecordTime.setText(entity.startDate + " - " + entity.endDate);
            // The earned amount gets a "+" prefix, so 12.5 shows as "+12.5".
            holder.binding.ivChallengeRecordChangedAmount.setText("+" + entity.gainedChallengeAmount);
            // The mark shows only for finished challenges.
            holder.binding.ivChallengeRecordMark.setVisibility(entity.finished ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final LayoutItemChallengeFinishRecordBinding binding;

            Holder(LayoutItemChallengeFinishRecordBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
