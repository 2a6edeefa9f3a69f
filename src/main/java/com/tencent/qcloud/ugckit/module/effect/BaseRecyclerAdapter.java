/*
 * Base adapter whose subclasses create and bind the item rows, while it adds one footer row after
 * the data when a footer view is set. getItemCount and getItemViewType both treat position
 * mData.size() as the footer, so subclasses are only asked to create and bind rows 0 to size-1. A
 * click listener is set again on every bind and reports the holder's adapter position at tap time,
 * for the footer too.
 */
package com.tencent.qcloud.ugckit.module.effect;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** List adapter with an optional footer view after the items; taps on either reach the listener. */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * Held as passed, not copied; the owner must call a notify method after changing it.
     */
    protected final List<T> mData;
    private View mFooterView;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public BaseRecyclerAdapter(List<T> data) {
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Passing null removes the footer row; the full refresh is needed because the item count
     * changes either way.
     */
    public void setFooterView(View footerView) {
        mFooterView = footerView;
        notifyDataSetChanged();
    }

    protected abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent);

    protected abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        // e.g. 3 items with a footer gives 4 rows, and without one gives 3.
        return mData.size() + (mFooterView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items and a footer, position 3 is the footer and 0 to 2 are items.
        return mFooterView != null && position == mData.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The footer holder wraps the single mFooterView instance.
        return viewType == TYPE_FOOTER ? new FooterHolder(mFooterView) : onCreateItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // mListener is read and the position looked up only when tapped, so a listener set later
        // still works and rows that moved report their current position.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        // Footer rows skip subclass binding.
        if (getItemViewType(position) == TYPE_ITEM) {
            onBindItemViewHolder(holder, position);
        }
    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(View itemView) {
            super(itemView);
        }
    }
}
