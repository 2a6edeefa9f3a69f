// Replaces kunminx linkage-recyclerview's LinkagePrimaryViewHolder: holder of one group title.
package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;

public class LinkagePrimaryViewHolder extends BaseViewHolder {

    private final View mGroupTitle;
    private final View mLayout;

    public LinkagePrimaryViewHolder(View itemView, ILinkagePrimaryAdapterConfig config) {
        super(itemView);
        mGroupTitle = itemView.findViewById(config.getGroupTitleViewId());
        View layout = itemView.findViewById(config.getRootViewId());
        mLayout = layout != null ? layout : itemView;
    }

    public View getGroupTitle() {
        return mGroupTitle;
    }

    public View getLayout() {
        return mLayout;
    }
}
