/*
 * Generic RecyclerView adapter built on view bindings: a subclass inflates a binding for each view
 * type, fills it for each row, and sets the row count when the list size is marked as not
 * reliable. onCreateViewHolder wraps the subclass's binding in a BindingViewHolder.
 * onBindViewHolder attaches click and long-click handlers if a listener is set, then calls setData
 * with that row's element. The list is kept by reference, so changes made by the caller show up
 * after the next notify and rebind.
 */
package com.bralatec.module_login.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralatec.module_login.listener.OnRecyclerViewItemClickListener;
import com.bralatec.module_login.viewholder.BindingViewHolder;

import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BindingViewHolder> {
    private static final String TAG = "BaseRecyclerViewAdapter";
    protected final List<T> data;
    protected boolean isSizeCorrect; //是否是大小可信的
    protected OnRecyclerViewItemClickListener onItemClickListener;

    public BaseRecyclerViewAdapter(List<T> data, boolean isSizeCorrect) {
        this.data = data;
        this.isSizeCorrect = isSizeCorrect;
    }

    protected abstract ViewBinding getViewBinding(int viewType, LayoutInflater inflater, ViewGroup container);

    //set data to ViewBinding
    protected abstract void setData(ViewBinding viewBinding, int position, T entity);

    protected abstract int getViewType(int position);

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewBinding binding = getViewBinding(viewType, LayoutInflater.from(parent.getContext()), parent);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final BindingViewHolder holder, final int position) {
        // The listener is checked at bind time, so rows bound before setOnItemClickListener get no
        // handlers until they are bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The current adapter position, so rows moved without a rebind report it.
                    int currentPosition = holder.getAdapterPosition();
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        onItemClickListener.onLongClick(v, currentPosition);
                    }
                    // Returning true consumes the long press, so no ordinary click fires after it.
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
        // Every position is read straight from the list, so getListSize must never return more
        // than data.size().
        setData(holder.binding, position, data.get(position));
    }

    @Override
    public int getItemCount() {
        int size = 0;
        if (data != null) {
            size = data.size();
        }
        // A null list counts as 0. When the size is not marked reliable, the subclass maps the raw
        // size, and FeedbackAdapter, for example, turns 3 into 0.
        if (isSizeCorrect) return size;
        return getListSize(size);
    }

    public List<T> getData() {
        return data;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the raw list size, which is 0 when the list is null, and returns the number of rows
     * to show.
     */
    protected abstract int getListSize(int size);
}
