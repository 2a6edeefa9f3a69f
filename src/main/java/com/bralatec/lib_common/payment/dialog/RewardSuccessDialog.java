/*
 * Confirms a finished reward with one line built from the paid order's coin value and, when known,
 * the rewarded item's title, plus an OK button that dismisses.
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

import com.bralatec.lib_base.bean.dynamic.CommonMomentWrapperEntity;
import com.bralatec.lib_base.bean.media.VLogMediaInterface;
import com.bralatec.lib_base.bean.study.NewsDetailEntity;
import com.bralatec.lib_base.bean.study.OrderDetailEntity;
import com.bralatec.lib_base.data.pojo.DramaItemEntity;
import com.bralatec.lib_common.R;
import com.bralatec.lib_common.databinding.VlogDialogRewardSuccessBinding;
import com.bralatec.lib_common.dialog.BaseDialogFragment;

/**
 * Tells the user the reward went through: the coins of the paid order and what they rewarded
 * (the one subject given; the others are null).
 */
public class RewardSuccessDialog extends BaseDialogFragment {
    private final String mSubjectTitle;
    private final OrderDetailEntity mOrder;

    public RewardSuccessDialog(VLogMediaInterface vlog, DramaItemEntity drama, CommonMomentWrapperEntity moment,
                               NewsDetailEntity news, OrderDetailEntity order, String orderId) {
        // Checked in the order vlog, drama, news; the first non-null one gives the title, and none
        // gives a null title.
        if (vlog != null) {
            mSubjectTitle = vlog.videoSubject();
        } else if (drama != null) {
            mSubjectTitle = drama.getTitle();
        } else if (news != null) {
            mSubjectTitle = news.getTitle();
        } else {
            mSubjectTitle = null;
        }
        mOrder = order;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View root = VlogDialogRewardSuccessBinding.inflate(inflater, container, false).getRoot();
        // A null order or coin gives an empty amount instead of the text "null".
        String coin = mOrder == null || mOrder.getCoin() == null ? "" : mOrder.getCoin();
        ((TextView) root.findViewById(R.id.tvRewardSuccessContent))
                .setText(mSubjectTitle == null ? "打赏 " + coin : "为《" + mSubjectTitle + "》打赏 " + coin);
        root.findViewById(R.id.btnRewardSuccessOk).setOnClickListener(v -> dismissAllowingStateLoss());
        return root;
    }
}
