/*
 * Bottom sheet that lists dictionary entries for the user to pick one. On opening, it marks the
 * entry whose value equals `selectedStr` as selected and remembers its index in `current`. A tap
 * moves the selection mark, refreshes the changed rows, reports the value and position to the
 * listener and dismisses. The sheet cannot be cancelled from outside, so it closes only on a pick
 * or on the debounced cancel text.
 */
package com.bralatec.lib_common.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bralatec.lib_base.bean.common.DictionaryEntity;
import com.bralatec.lib_base.util.AntiShakeHelper;
import com.bralatec.lib_common.R;
import com.bralatec.lib_common.common.adapter.CommonSelectListAdapter;
import com.bralatec.lib_common.utils.SpaceItemDecoration;

import java.util.List;

public class CommonSelectListDialog extends BottomSheetDialogFragment {
    private List<DictionaryEntity> dictionaryBeans;
    private String selectedStr;
    private TextView tvCancel;
    private OnItemClickListener onItemClickListener;
    private RecyclerView recyclerView;
    /**
     * Index of the selected entry in `dictionaryBeans`; -1 means nothing is selected yet.
     */
    private int current = -1;


    public CommonSelectListDialog() {
    }

    /**
     * The list is used as given, not copied, so the selection flags set here change the caller's
     * entries.
     */
    public CommonSelectListDialog(List<DictionaryEntity> dictionaryBeans, String selectedStr, OnItemClickListener onItemClickListener) {
        this.dictionaryBeans = dictionaryBeans;
        this.selectedStr = selectedStr;
        this.onItemClickListener = onItemClickListener;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style must be set before `super.onCreateDialog` builds the dialog. Making it
        // non-cancelable blocks back-press and outside-touch dismissal.
        setStyle(BottomSheetDialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
        setCancelable(false);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_select_list_dialog, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        tvCancel = view.findViewById(R.id.tvCancel);
        initAdapter(view);
        initListener();
    }

    private void initAdapter(View view) {
        // The list is scanned only when a preselected value was given. `break` keeps the first
        // matching entry if values repeat.
        if (!TextUtils.isEmpty(selectedStr)) {
            for (int i = 0; i < dictionaryBeans.size(); i++) {
                DictionaryEntity dictionaryBean = dictionaryBeans.get(i);
                if (dictionaryBean.getValue().equals(selectedStr)) {
                    current = i;
                    dictionaryBean.setSelected(true);
                    break;
                }
            }
        }
        recyclerView = view.findViewById(R.id.recyclerView);
        CommonSelectListAdapter adapter = new CommonSelectListAdapter(R.layout.common_adapter_select_list, dictionaryBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration(1f, true));
        recyclerView.setAdapter(adapter);

        // Clearing the old row first keeps exactly one entry marked.
        adapter.setOnItemClickListener((a, v, position) -> {
            // For example, with `current` 2 and a tap on row 4, row 2 is unmarked and refreshed,
            // then row 4 is marked. Tapping row 2 again skips the unmarking and just marks it
            // again.
            if (current > -1) {
                if (current != position) {
                    dictionaryBeans.get(current).setSelected(false);
                    adapter.notifyItemChanged(current);
                }
            }
            current = position;
            DictionaryEntity dictionaryBean = dictionaryBeans.get(position);
            dictionaryBean.setSelected(true);
            adapter.notifyItemChanged(current);
            if (onItemClickListener != null) {
                // Reports the entry's value, not its label, together with the tapped position.
                onItemClickListener.clickListener(dictionaryBean.getValue(), position);
            }
            // Dismisses right after every pick, so the refreshed rows are only briefly visible.
            dismissAllowingStateLoss();
        });
    }

    private void initListener() {
        tvCancel.setOnClickListener(v -> {
            // Ignores a tap that comes too soon after the last one, so a quick double tap does not
            // dismiss twice.
            if (AntiShakeHelper.newInstance().checkIfTooFast()){
                return;
            }
            dismissAllowingStateLoss();
        });

    }

    public interface OnItemClickListener {
        void clickListener(String value, int position);
    }
}
