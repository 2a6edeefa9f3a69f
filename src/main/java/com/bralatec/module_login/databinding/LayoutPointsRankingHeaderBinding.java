/*
 * Abstract binding for layout_points_ranking_header that holds twelve views as public final
 * fields. These are three containers (layoutLeft, layoutCenter, layoutRight) and, for each
 * numbered slot 1 to 3, a PendantAvatarWrapperLayout, a name TextView and a points TextView. A
 * concrete subclass maps the views and passes them in through the protected constructor. The
 * static inflate and bind methods hand the default DataBindingComponent and this layout id to
 * ViewDataBinding.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bralatec.lib_common.widget.PendantAvatarWrapperLayout;

import com.bralatec.module_login.R;

public abstract class LayoutPointsRankingHeaderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutCenter;

    @NonNull
    public final LinearLayout layoutLeft;

    @NonNull
    public final PendantAvatarWrapperLayout layoutPendantImage1;

    @NonNull
    public final PendantAvatarWrapperLayout layoutPendantImage2;

    @NonNull
    public final PendantAvatarWrapperLayout layoutPendantImage3;

    @NonNull
    public final LinearLayout layoutRight;

    @NonNull
    public final TextView tvUserName1;

    @NonNull
    public final TextView tvUserName2;

    @NonNull
    public final TextView tvUserName3;

    @NonNull
    public final TextView tvUserPoints1;

    @NonNull
    public final TextView tvUserPoints2;

    @NonNull
    public final TextView tvUserPoints3;

    /**
     * Parameters follow the alphabetical field order above. A subclass passing views out of order
     * gets no error wherever the types match: the six TextView parameters are adjacent, so
     * swapping two of them compiles and silently exchanges the fields.
     */
    protected LayoutPointsRankingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutCenter, LinearLayout layoutLeft, PendantAvatarWrapperLayout layoutPendantImage1, PendantAvatarWrapperLayout layoutPendantImage2, PendantAvatarWrapperLayout layoutPendantImage3, LinearLayout layoutRight, TextView tvUserName1, TextView tvUserName2, TextView tvUserName3, TextView tvUserPoints1, TextView tvUserPoints2, TextView tvUserPoints3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCenter = layoutCenter;
        this.layoutLeft = layoutLeft;
        this.layoutPendantImage1 = layoutPendantImage1;
        this.layoutPendantImage2 = layoutPendantImage2;
        this.layoutPendantImage3 = layoutPendantImage3;
        this.layoutRight = layoutRight;
        this.tvUserName1 = tvUserName1;
        this.tvUserName2 = tvUserName2;
        this.tvUserName3 = tvUserName3;
        this.tvUserPoints1 = tvUserPoints1;
        this.tvUserPoints2 = tvUserPoints2;
        this.tvUserPoints3 = tvUserPoints3;
    }

    @NonNull
    public static LayoutPointsRankingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal adds the inflated view to root when attachToRoot is true; otherwise root
        // only supplies layout params, and it may be null.
        return ViewDataBinding.<LayoutPointsRankingHeaderBinding>inflateInternal(inflater, R.layout.layout_points_ranking_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPointsRankingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false give a detached root with no parent layout params; the caller must
        // attach it.
        return inflate(inflater, null, false);
    }

    public static LayoutPointsRankingHeaderBinding bind(@NonNull View view) {
        // Binds a view already inflated from layout_points_ranking_header; the cast assumes the
        // binding found for that layout id is of this type.
        return (LayoutPointsRankingHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_points_ranking_header);
    }
}
