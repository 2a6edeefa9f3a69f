// Replaces kunminx linkage-recyclerview's ILinkagePrimaryAdapterConfig: layout and binding of the group list.
package com.kunminx.linkage.contract;

import android.content.Context;
import android.view.View;

import com.kunminx.linkage.adapter.LinkagePrimaryAdapter;
import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;

public interface ILinkagePrimaryAdapterConfig {

    void setContext(Context context);

    void setAdapter(LinkagePrimaryAdapter adapter);

    int getLayoutId();

    int getGroupTitleViewId();

    int getRootViewId();

    void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean selected, String title, int position, int size);

    void onItemClick(LinkagePrimaryViewHolder holder, View view, String title);

    void onSelectedPositionChanged(LinkagePrimaryAdapter adapter);
}
