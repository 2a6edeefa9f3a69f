/*
 * Shows withdraw records in a RecyclerView, and init must run first to attach the layout manager
 * and adapter. The adapter owns the record list: appendWithdrawRecords edits it directly and
 * redraws, and itemCount reads its size.
 */
package com.bralatec.module_study.fragment.data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.lib_base.bean.study.StudyChallengeWithdrawRecordEntity;
import com.bralatec.module_study.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The withdraw records list: channel and time on the left, amount and state on the right.
 */
public class WithdrawRecordUiHelper {

    private final RecordAdapter adapter = new RecordAdapter();

    public void init(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
    }

    /** replace drops what was shown before adding. */
    public void appendWithdrawRecords(List<StudyChallengeWithdrawRecordEntity> records, boolean replace) {
        // With replace set and null records, the list ends empty.
        if (replace) {
            adapter.records.clear();
        }
        if (records != null) {
            adapter.records.addAll(records);
        }
        // A whole-list redraw covers both the cleared rows and the appended ones.
        adapter.notifyDataSetChanged();
    }

    public int itemCount() {
        return adapter.records.size();
    }

    static class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<StudyChallengeWithdrawRecordEntity> records = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.study_layout_item_withdraw_record, parent, false);
            // ViewHolder is abstract, so an empty subclass wraps the row, and its text views are
            // looked up at bind time.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            StudyChallengeWithdrawRecordEntity entity = records.get(position);
            // Channel 1 or 2 gives a name and any other value leaves it blank. For example,
            // channel 2 with amount 10 shows the WeChat name before the time, then "¥10" followed
            // by the status text.
            String channel = entity.channel == 1 ? "支付宝" : entity.channel == 2 ? "微信" : "";
            ((TextView) holder.itemView.findViewById(R.id.tvWithdrawChannel)).setText("提现到" + channel + " " + entity.createTime);
            ((TextView) holder.itemView.findViewById(R.id.tvWithdrawAmount)).setText("¥" + entity.amount + " " + entity.statusText);
        }

        @Override
        public int getItemCount() {
            return records.size();
        }
    }
}
