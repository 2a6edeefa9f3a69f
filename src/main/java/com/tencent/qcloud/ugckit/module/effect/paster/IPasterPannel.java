/*
 * Contract for a paster picker panel: it is given the list to show, reports which tab is current,
 * and tells separate listeners about item taps, tab changes, confirm and dismissal.
 */
package com.tencent.qcloud.ugckit.module.effect.paster;

import java.util.List;

public interface IPasterPannel {
    /**
     * Tab ids returned by getCurrentTab and passed to OnTabChangedListener.
     */
    int TAB_ANIMATED_PASTER = 1;
    int TAB_PASTER = 2;

    void setPasterInfoList(List<TCPasterInfo> pasterInfoList);

    int getCurrentTab();

    void show();

    void dismiss();

    void setOnItemClickListener(OnItemClickListener listener);

    void setOnTabChangedListener(OnTabChangedListener listener);

    void setOnAddClickListener(OnAddClickListener listener);

    void setOnDismissListener(OnDismissListener listener);

    interface OnItemClickListener {
        /**
         * Called with the tapped paster and its position in the list.
         */
        void onItemClick(TCPasterInfo tcPasterInfo, int position);
    }

    interface OnTabChangedListener {
        void onTabChanged(int currentTab);
    }

    interface OnAddClickListener {
        void onAddPaster();
    }

    interface OnDismissListener {
        void onDismiss();
    }
}
