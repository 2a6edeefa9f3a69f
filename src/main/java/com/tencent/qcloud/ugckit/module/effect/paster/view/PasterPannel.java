/*
 * Panel that inflates its own layout with two tabs, a paster list and a confirm button, and
 * implements IPasterPannel. A tab tap sets mCurrentTab, marks the matching tab view selected and
 * notifies the tab listener. The list uses an inner adapter that reads the panel's item listener
 * at tap time. Confirm notifies the add listener and then dismisses; dismiss hides the panel and
 * notifies the dismiss listener. show and dismiss only change visibility, and the list content
 * comes only from setPasterInfoList.
 */
package com.tencent.qcloud.ugckit.module.effect.paster.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.ugckit.R;
import com.tencent.qcloud.ugckit.module.effect.paster.IPasterPannel;
import com.tencent.qcloud.ugckit.module.effect.paster.TCPasterInfo;

import java.util.ArrayList;
import java.util.List;

/** Panel of the pasters to choose from, with a tab for animated (1) and one for static (2) pasters. */
public class PasterPannel extends LinearLayout implements IPasterPannel {
    private final TextView mTabAnimated;
    private final TextView mTabStatic;
    private final PasterListAdapter mAdapter = new PasterListAdapter();
    /**
     * Starts on the static tab; the showTab call in the constructor marks it selected.
     */
    private int mCurrentTab = TAB_PASTER;
    private OnItemClickListener mOnItemClickListener;
    private OnTabChangedListener mOnTabChangedListener;
    private OnAddClickListener mOnAddClickListener;
    private OnDismissListener mOnDismissListener;

    public PasterPannel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.ugckit_paster_pannel, this);
        mTabAnimated = findViewById(R.id.ugckit_paster_tab_animated);
        mTabStatic = findViewById(R.id.ugckit_paster_tab_static);
        RecyclerView list = findViewById(R.id.ugckit_paster_list);
        list.setAdapter(mAdapter);
        // The tab listener fires even when the tapped tab is already current.
        mTabAnimated.setOnClickListener(v -> selectTab(TAB_ANIMATED_PASTER));
        mTabStatic.setOnClickListener(v -> selectTab(TAB_PASTER));
        findViewById(R.id.ugckit_paster_ok).setOnClickListener(v -> {
            if (mOnAddClickListener != null) {
                mOnAddClickListener.onAddPaster();
            }
            // Dismissing after the add listener means confirm runs both listeners, add first and
            // then dismiss.
            dismiss();
        });
        // Brings the tab views' selected state in line with the starting tab.
        showTab();
    }

    private void selectTab(int tab) {
        // Any int is accepted; no check against the two tab ids.
        mCurrentTab = tab;
        showTab();
        if (mOnTabChangedListener != null) {
            mOnTabChangedListener.onTabChanged(tab);
        }
    }

    private void showTab() {
        mTabAnimated.setSelected(mCurrentTab == TAB_ANIMATED_PASTER);
        mTabStatic.setSelected(mCurrentTab == TAB_PASTER);
    }

    @Override
    public void setPasterInfoList(List<TCPasterInfo> pasterInfoList) {
        // A null list becomes an empty one, so getItemCount never reads null; a non-null list is
        // used as passed, not copied.
        mAdapter.mList = pasterInfoList == null ? new ArrayList<>() : pasterInfoList;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getCurrentTab() {
        return mCurrentTab;
    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        // GONE also removes the panel from layout; the dismiss listener runs on every call, even
        // when the panel is already hidden.
        setVisibility(View.GONE);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void setOnTabChangedListener(OnTabChangedListener listener) {
        mOnTabChangedListener = listener;
    }

    @Override
    public void setOnAddClickListener(OnAddClickListener listener) {
        mOnAddClickListener = listener;
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    /**
     * A non-static inner class so it can reach the panel's getContext and mOnItemClickListener.
     */
    class PasterListAdapter extends RecyclerView.Adapter<PasterHolder> {
        List<TCPasterInfo> mList = new ArrayList<>();

        @NonNull
        @Override
        public PasterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PasterHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_add, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PasterHolder holder, int position) {
            TCPasterInfo info = mList.get(position);
            ImageView icon = holder.itemView.findViewById(R.id.add_paster_image);
            icon.setImageBitmap(BitmapFactory.decodeFile(info.getIconPath()));
            // The paster is captured at bind time, while its position is looked up when tapped.
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // The listener is read when tapped, so one set after binding still receives
                    // taps.
                    mOnItemClickListener.onItemClick(info, holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }

    static class PasterHolder extends RecyclerView.ViewHolder {
        PasterHolder(View itemView) {
            super(itemView);
        }
    }
}
