package com.hyphenate.easeim.section.group.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose header rows stay pinned at the top while their section scrolls.
 */
public abstract class PinnedHeaderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract boolean isPinnedPosition(int position);
}
