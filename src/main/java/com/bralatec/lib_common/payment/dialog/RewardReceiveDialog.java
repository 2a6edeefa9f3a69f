/*
 * Shows a received reward's sender and amount in one line, with an OK button that dismisses. The
 * entity comes from the arguments when the view is created, and refreshData can replace the text
 * later while the view exists.
 */
package com.bralatec.lib_common.payment.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralatec.lib_base.bean.payment.RewardReceivedEntity;
import com.bralatec.lib_common.R;
import com.bralatec.lib_common.databinding.RewardDialogReceivedBinding;
import com.bralatec.lib_common.dialog.BaseDialogFragment;

/**
 * Tells the user who rewarded them and with how much (the route's "reward_entity"); a newer
 * reward refreshes a dialog that is showing.
 */
public class RewardReceiveDialog extends BaseDialogFragment {

    private TextView mContent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View root = RewardDialogReceivedBinding.inflate(inflater, container, false).getRoot();
        mContent = root.findViewById(R.id.tvRewardContent);
        root.findViewById(R.id.btnRewardOk).setOnClickListener(v -> dismissAllowingStateLoss());
        Bundle args = getArguments();
        // A missing arguments bundle or key leaves the text as the layout has it.
        refreshData(args == null ? null : (RewardReceivedEntity) args.getSerializable("reward_entity"));
        return root;
    }

    public void refreshData(RewardReceivedEntity entity) {
        // Before onCreateView mContent is null, so calls made then are dropped, not queued; a null
        // entity keeps the current text.
        if (mContent != null && entity != null) {
            mContent.setText(entity.fromUserName + " 打赏了你 " + entity.amount + " 语贝");
        }
    }
}
