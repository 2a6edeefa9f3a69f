/*
 * Concrete binding for chatmate_encorner_activity, whose root is a LinearLayoutCompat. It maps 13
 * ids plus the root into a 14-slot array and passes the cast views to the base class constructor.
 * There are no variables or observable fields, so the binding work reduces to one dirty flag:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.hyphenate.easeim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hyphenate.easeim.R;

public class ChatmateEncornerActivityBindingImpl extends ChatmateEncornerActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order of the ids; for example,
        // R.id.chatmateLinSearchGroupFragmentContainer maps to 8, so that FrameLayout becomes
        // bindings[8].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.widgetTopBar, 1);
        sViewsWithIds.put(R.id.chatmate_encorner_content, 2);
        sViewsWithIds.put(R.id.chatmateIvMyGroup, 3);
        sViewsWithIds.put(R.id.chatmateTvMyGroupMore, 4);
        sViewsWithIds.put(R.id.linCreateGroup, 5);
        sViewsWithIds.put(R.id.chatmateRvMyGroup, 6);
        sViewsWithIds.put(R.id.chatmateTvSearchGroupMore, 7);
        sViewsWithIds.put(R.id.chatmateLinSearchGroupFragmentContainer, 8);
        sViewsWithIds.put(R.id.chatmateLinCityMoments, 9);
        sViewsWithIds.put(R.id.chatmate_moment_net_error, 10);
        sViewsWithIds.put(R.id.ivBg, 11);
        sViewsWithIds.put(R.id.tvTip, 12);
        sViewsWithIds.put(R.id.common_layout_error_retry, 13);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootView;

    public ChatmateEncornerActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is slot 0 for the root plus slots 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ChatmateEncornerActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, so bindings[2]
        // (chatmate_encorner_content) is passed first and bindings[1] (the top bar) is passed
        // last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.ruffian.library.widget.RLinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.ruffian.library.widget.RTextView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (com.bralatec.lib_common.widget.WidgetTopBar) bindings[1]
            );
        // The cast must match the type of the layout's root element, or construction throws
        // ClassCastException.
        this.rootView = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first pending-bindings check sees work to do.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and its value dropped, since nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
