/*
 * Adapts a list to RecyclerView rows through two subclass hooks. onCreateViewHolder wraps the
 * binding that getViewBinding inflates in a ViewHolder. onBindViewHolder wires the shared click
 * listener, then hands the row's binding, position and item to setData. getItemCount either
 * reports the list size or lets the subclass map that size through getListSize. The list field is
 * final, so changing rows means mutating the list returned by getData.
 */
package com.bralatec.lib_common.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralatec.lib_common.listener.OnRecyclerViewItemClickListener;
import com.bralatec.lib_common.ui.viewholder.ViewHolder;

import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    /**
     * The list passed to the constructor; it is never replaced, and it can be null.
     */
    protected final List<T> data;
    protected OnRecyclerViewItemClickListener onItemClickListener;
    //是否按照list长度设置adapter大小
    protected boolean isSizeCorrect;

    public BaseRecyclerViewAdapter(List<T> data, boolean isSizeCorrect) {
        this.data = data;
        this.isSizeCorrect = isSizeCorrect;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getViewBinding(viewType, LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Listeners are attached only when a listener is already set at bind time, so a listener
        // set later reaches rows only after they are bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The current adapter position is read at click time, so it stays correct if
                    // rows move without a rebind.
                    int currentPosition = holder.getAdapterPosition();
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        onItemClickListener.onLongClick(v, currentPosition);
                    }
                    // Returning true consumes the long press, so a normal click is not also
                    // reported for the same touch.
                    return true;
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int currentPosition = holder.getAdapterPosition();
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(v, currentPosition);
                    }
                }
            });
        }
        setData(holder.binding, position, data.get(position));
    }

    protected abstract ViewBinding getViewBinding(int viewType, LayoutInflater inflater, ViewGroup parent);

    protected abstract void setData(ViewBinding binding, int position, T t);

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, and getListSize then receives 0 when the size is not
        // taken as is.
        int size = (data != null ? data.size() : 0);
        if (isSizeCorrect) {
            return size;
        } else {
            return getListSize(size);
        }
    }

    /**
     * Receives the real list size and returns the row count to report; it is used only when
     * isSizeCorrect is false.
     */
    protected abstract int getListSize(int size);

    public List<T> getData() {
        return data;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
