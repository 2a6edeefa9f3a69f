/*
 * Declares the views of the layout_study_earn_withdraw_v2 layout, plus the factory methods that
 * build its binding. The layout has ten id'd views, among them a SmartRefreshLayout, a
 * WidgetTopBar, a RecyclerView and two RTextViews. The implementation finds them and passes them
 * to the protected constructor, which keeps them in public final fields. Callers get an instance
 * from inflate or bind, and both go through DataBindingUtil.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.R;

public abstract class LayoutStudyEarnWithdrawV2Binding extends ViewDataBinding {

    @NonNull
    public final com.ruffian.library.widget.RTextView btnActionWithdraw;

    @NonNull
    public final android.widget.LinearLayout layoutContentContainer;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvChallengeWithdrawChannel;

    /**
     * Field names are camel case while the layout ids are snake case, such as
     * R.id.smart_refresh_layout for this field. The implementation links the two by slot number.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final com.bralatec.lib_common.widget.WidgetTopBar toolbar;

    @NonNull
    public final com.ruffian.library.widget.RTextView tvActionWithdrawRecords;

    @NonNull
    public final android.widget.TextView tvChallengeWithdrawAmount;

    @NonNull
    public final android.widget.TextView tvSelectChallengeAmount;

    @NonNull
    public final android.widget.TextView tvWithdrawAmount;

    @NonNull
    public final android.widget.TextView tvWithdrawRuleDesc;

    /**
     * Each parameter is assigned once to its field. _localFieldCount is passed up to size the
     * observed-field storage.
     */
    protected LayoutStudyEarnWithdrawV2Binding(Object _bindingComponent, View _root, int _localFieldCount, com.ruffian.library.widget.RTextView btnActionWithdraw, android.widget.LinearLayout layoutContentContainer, androidx.recyclerview.widget.RecyclerView rvChallengeWithdrawChannel, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout, com.bralatec.lib_common.widget.WidgetTopBar toolbar, com.ruffian.library.widget.RTextView tvActionWithdrawRecords, android.widget.TextView tvChallengeWithdrawAmount, android.widget.TextView tvSelectChallengeAmount, android.widget.TextView tvWithdrawAmount, android.widget.TextView tvWithdrawRuleDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnActionWithdraw = btnActionWithdraw;
        this.layoutContentContainer = layoutContentContainer;
        this.rvChallengeWithdrawChannel = rvChallengeWithdrawChannel;
        this.smartRefreshLayout = smartRefreshLayout;
        this.toolbar = toolbar;
        this.tvActionWithdrawRecords = tvActionWithdrawRecords;
        this.tvChallengeWithdrawAmount = tvChallengeWithdrawAmount;
        this.tvSelectChallengeAmount = tvSelectChallengeAmount;
        this.tvWithdrawAmount = tvWithdrawAmount;
        this.tvWithdrawRuleDesc = tvWithdrawRuleDesc;
    }

    @NonNull
    public static LayoutStudyEarnWithdrawV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root (which may be null) only supplies layout parameters and is
        // not given the new view.
        return DataBindingUtil.inflate(inflater, R.layout.layout_study_earn_withdraw_v2, root, attachToRoot);
    }

    @NonNull
    public static LayoutStudyEarnWithdrawV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attach.
        return inflate(inflater, null, false);
    }

    public static LayoutStudyEarnWithdrawV2Binding bind(@NonNull View view) {
        // Binds with the layout id given explicitly and the default component. The cast relies on
        // that id mapping to this class's implementation.
        return (LayoutStudyEarnWithdrawV2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_study_earn_withdraw_v2);
    }
}
