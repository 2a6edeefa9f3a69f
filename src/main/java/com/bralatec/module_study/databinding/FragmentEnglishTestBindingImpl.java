/*
 * Connects the views of an inflated layout to typed fields. A static table gives each of 23 view
 * ids a slot from 1 to 23 in the array that mapBindings fills, and slot 0 holds the root. The
 * constructor casts each slot and hands it to the parent. No variables or expressions are bound,
 * so the dirty-flag cycle only marks the binding stale, requests a rebind, and clears the flag
 * when executeBindings runs. Every read and write of mDirtyFlags happens under the instance lock.
 */
package com.bralatec.module_study.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.bralatec.lib_common.widget.RadiusCardView;
import com.bralatec.lib_common.widget.WidgetTopBar;
import com.bralatec.module_study.R;

public class FragmentEnglishTestBindingImpl extends FragmentEnglishTestBinding  {

    /**
     * Null here, so mapBindings gets no include table to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot index in the bindings array, and the private constructor reads the
        // slots by these numbers. Changing an index means changing the matching cast:
        // tv_test_answer_can_a lands in slot 13 and is passed on as an RTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.widgetTopBar, 1);
        sViewsWithIds.put(R.id.radius_card_view_home, 2);
        sViewsWithIds.put(R.id.layout_content_container, 3);
        sViewsWithIds.put(R.id.studyViewProgress, 4);
        sViewsWithIds.put(R.id.layout_top_action_bar, 5);
        sViewsWithIds.put(R.id.tv_word_action_previous, 6);
        sViewsWithIds.put(R.id.tv_word_previous_hint, 7);
        sViewsWithIds.put(R.id.tv_word_previous, 8);
        sViewsWithIds.put(R.id.tv_sentence_en, 9);
        sViewsWithIds.put(R.id.tv_sentence_cn, 10);
        sViewsWithIds.put(R.id.layout_report_error, 11);
        sViewsWithIds.put(R.id.layout_test_answer_can_container, 12);
        sViewsWithIds.put(R.id.tv_test_answer_can_a, 13);
        sViewsWithIds.put(R.id.tv_test_answer_can_b, 14);
        sViewsWithIds.put(R.id.tv_test_answer_can_c, 15);
        sViewsWithIds.put(R.id.tv_test_answer_can_d, 16);
        sViewsWithIds.put(R.id.layout_bottom_action_bar, 17);
        sViewsWithIds.put(R.id.layout_action_mark_word, 18);
        sViewsWithIds.put(R.id.tv_action_mark_word, 19);
        sViewsWithIds.put(R.id.layout_action_view_meaning, 20);
        sViewsWithIds.put(R.id.tv_action_view_meaning, 21);
        sViewsWithIds.put(R.id.layout_action_view_next, 22);
        sViewsWithIds.put(R.id.tv_action_view_next, 23);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    /**
     * 24 is the array length: the root at slot 0 plus 23 mapped ids. The largest index, 23, must
     * stay below it.
     */
    public FragmentEnglishTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor's parameter order, not slot order: slot 18 goes
     * first and slot 1 goes last. The 0 means no observable fields are tracked.
     */
    private FragmentEnglishTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (com.ruffian.library.widget.RLinearLayout) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (com.ruffian.library.widget.RLinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (com.bralatec.lib_common.widget.RadiusCardView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.ruffian.library.widget.RTextView) bindings[13]
            , (com.ruffian.library.widget.RTextView) bindings[14]
            , (com.ruffian.library.widget.RTextView) bindings[15]
            , (com.ruffian.library.widget.RTextView) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.bralatec.lib_common.widget.WidgetTopBar) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns the initial all-ones flags into 1, so a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing with the read in hasPendingBindings and the clear
        // in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. Since nothing is bound, only the bit set by
            // invalidateAll can be on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags. No view is updated because there are no expressions to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
