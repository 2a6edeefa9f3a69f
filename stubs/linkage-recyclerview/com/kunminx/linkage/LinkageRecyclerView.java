// Replaces kunminx linkage-recyclerview's LinkageRecyclerView: group titles on the left, grouped items on the right, kept in step.
package com.kunminx.linkage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.linkage.adapter.LinkagePrimaryAdapter;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;
import com.kunminx.linkage.utils.SizesUtils;

import java.util.ArrayList;
import java.util.List;

public class LinkageRecyclerView<T extends BaseGroupedItem.ItemInfo> extends LinearLayout {

    private final RecyclerView mRvPrimary;
    private final RecyclerView mRvSecondary;
    private final FrameLayout mBannerContainer;
    private final List<Integer> mHeaderPositions = new ArrayList<>();
    private LinkagePrimaryAdapter mPrimaryAdapter;
    private RecyclerView.OnScrollListener mSecondaryScrollListener;
    private boolean mScrollSmoothly = true;
    private boolean mClickScrolling;

    public LinkageRecyclerView(Context context) {
        this(context, null);
    }

    public LinkageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LinearLayout left = new LinearLayout(context);
        left.setOrientation(VERTICAL);
        mRvPrimary = new RecyclerView(context);
        mRvPrimary.setLayoutManager(new LinearLayoutManager(context));
        left.addView(mRvPrimary, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View primaryBottom = new View(context);
        primaryBottom.setId(R.id.rv_primary_bottom);
        left.addView(primaryBottom, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(left, new LayoutParams(SizesUtils.dp2px(80), LayoutParams.MATCH_PARENT));

        LinearLayout right = new LinearLayout(context);
        right.setOrientation(VERTICAL);
        mBannerContainer = new FrameLayout(context);
        right.addView(mBannerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mRvSecondary = new RecyclerView(context);
        // The secondary list is always linear here, while the library can also show it as a grid.
        mRvSecondary.setLayoutManager(new LinearLayoutManager(context));
        right.addView(mRvSecondary, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(right, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public RecyclerView getRvPrimary() {
        return mRvPrimary;
    }

    public RecyclerView getRvSecondary() {
        return mRvSecondary;
    }

    public ViewGroup getBannerContainer() {
        return mBannerContainer;
    }

    public void setScrollSmoothly(boolean scrollSmoothly) {
        mScrollSmoothly = scrollSmoothly;
    }

    public void initialize(List<BaseGroupedItem<T>> items, ILinkagePrimaryAdapterConfig primaryConfig,
                           ILinkageSecondaryAdapterConfig<T> secondaryConfig, int selectedPosition) {
        List<String> titles = new ArrayList<>();
        mHeaderPositions.clear();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isHeader) {
                titles.add(items.get(i).header);
                mHeaderPositions.add(i);
            }
        }
        mPrimaryAdapter = new LinkagePrimaryAdapter(getContext(), titles, primaryConfig,
                (holder, title, position) -> {
                    mPrimaryAdapter.setSelectedPosition(position);
                    scrollSecondaryToGroup(position);
                });
        mRvPrimary.setAdapter(mPrimaryAdapter);
        secondaryConfig.setContext(getContext());
        mRvSecondary.setAdapter(new SecondaryAdapter<>(items, secondaryConfig));
        if (mSecondaryScrollListener == null) {
            mSecondaryScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        mClickScrolling = false;
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (!mClickScrolling) {
                        followSecondary();
                    }
                }
            };
        }
        mRvSecondary.removeOnScrollListener(mSecondaryScrollListener);
        mRvSecondary.addOnScrollListener(mSecondaryScrollListener);
        if (selectedPosition > 0 && selectedPosition < titles.size()) {
            mPrimaryAdapter.setSelectedPosition(selectedPosition);
            scrollSecondaryToGroup(selectedPosition);
        } else if (!titles.isEmpty()) {
            primaryConfig.onSelectedPositionChanged(mPrimaryAdapter);
        }
    }

    private void scrollSecondaryToGroup(int group) {
        int target = mHeaderPositions.get(group);
        LinearLayoutManager manager = (LinearLayoutManager) mRvSecondary.getLayoutManager();
        mClickScrolling = true;
        if (mScrollSmoothly) {
            mRvSecondary.smoothScrollToPosition(target);
        } else {
            manager.scrollToPositionWithOffset(target, 0);
        }
    }

    private void followSecondary() {
        LinearLayoutManager manager = (LinearLayoutManager) mRvSecondary.getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION || mPrimaryAdapter == null) {
            return;
        }
        int group = 0;
        for (int i = 0; i < mHeaderPositions.size() && mHeaderPositions.get(i) <= first; i++) {
            group = i;
        }
        if (group != mPrimaryAdapter.getSelectedPosition()) {
            mPrimaryAdapter.setSelectedPosition(group);
            mRvPrimary.scrollToPosition(group);
        }
    }

    private static class SecondaryAdapter<T extends BaseGroupedItem.ItemInfo>
            extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_ITEM = 0;
        private static final int TYPE_HEADER = 1;
        private static final int TYPE_FOOTER = 2;

        private final List<BaseGroupedItem<T>> mItems;
        private final ILinkageSecondaryAdapterConfig<T> mConfig;
        private final boolean mHasFooter;

        SecondaryAdapter(List<BaseGroupedItem<T>> items, ILinkageSecondaryAdapterConfig<T> config) {
            mItems = items;
            mConfig = config;
            mHasFooter = config.getFooterLayoutId() != 0 && !items.isEmpty();
        }

        @Override
        public int getItemViewType(int position) {
            if (position == mItems.size()) {
                return TYPE_FOOTER;
            }
            return mItems.get(position).isHeader ? TYPE_HEADER : TYPE_ITEM;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_HEADER) {
                return new LinkageSecondaryHeaderViewHolder(inflater.inflate(mConfig.getHeaderLayoutId(), parent, false));
            } else if (viewType == TYPE_FOOTER) {
                return new LinkageSecondaryFooterViewHolder(inflater.inflate(mConfig.getFooterLayoutId(), parent, false));
            }
            return new LinkageSecondaryViewHolder(inflater.inflate(mConfig.getLinearLayoutId(), parent, false));
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof LinkageSecondaryHeaderViewHolder) {
                mConfig.onBindHeaderViewHolder((LinkageSecondaryHeaderViewHolder) holder, mItems.get(position));
            } else if (holder instanceof LinkageSecondaryFooterViewHolder) {
                mConfig.onBindFooterViewHolder((LinkageSecondaryFooterViewHolder) holder,
                        (BaseGroupedItem) mItems.get(position - 1));
            } else {
                mConfig.onBindViewHolder((LinkageSecondaryViewHolder) holder, mItems.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return mItems.size() + (mHasFooter ? 1 : 0);
        }
    }
}
