// Replaces kunminx linkage-recyclerview's LinkagePrimaryAdapter: the list of group titles with one selected.
package com.kunminx.linkage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;

import java.util.List;

public class LinkagePrimaryAdapter extends RecyclerView.Adapter<LinkagePrimaryViewHolder> {

    public interface OnLinkageListener {
        void onLinkageClick(LinkagePrimaryViewHolder holder, String title, int position);
    }

    private final List<String> mTitles;
    private final ILinkagePrimaryAdapterConfig mConfig;
    private final OnLinkageListener mListener;
    private int mSelectedPosition;

    public LinkagePrimaryAdapter(Context context, List<String> titles, ILinkagePrimaryAdapterConfig config,
                                 OnLinkageListener listener) {
        mTitles = titles;
        mConfig = config;
        mListener = listener;
        mConfig.setContext(context);
        mConfig.setAdapter(this);
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setSelectedPosition(int position) {
        if (position == mSelectedPosition) {
            return;
        }
        mSelectedPosition = position;
        notifyDataSetChanged();
        mConfig.onSelectedPositionChanged(this);
    }

    @NonNull
    @Override
    public LinkagePrimaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mConfig.getLayoutId(), parent, false);
        return new LinkagePrimaryViewHolder(view, mConfig);
    }

    @Override
    public void onBindViewHolder(@NonNull LinkagePrimaryViewHolder holder, int position) {
        String title = mTitles.get(position);
        mConfig.onBindViewHolder(holder, position == mSelectedPosition, title, position, mTitles.size());
        holder.itemView.setOnClickListener(v -> {
            int p = holder.getBindingAdapterPosition();
            if (p == RecyclerView.NO_POSITION) {
                return;
            }
            mListener.onLinkageClick(holder, mTitles.get(p), p);
            mConfig.onItemClick(holder, v, mTitles.get(p));
        });
    }

    @Override
    public int getItemCount() {
        return mTitles.size();
    }
}
