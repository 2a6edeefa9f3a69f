/*
 * Declares the base binding type for the im_peopleyoumayknow_vertical_item layout. It exposes
 * fourteen child views as final fields: frame and linear layouts, text views, rounded text views,
 * an image view and four avatar wrapper layouts. A concrete subclass passes every view once
 * through the constructor. The static inflate and bind helpers resolve that subclass through the
 * default binding component by layout id.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.lib_common.widget.PendantAvatarWrapperLayout;
import com.ruffian.library.widget.RTextView;
import com.hyphenate.easeim.R;

public abstract class ImPeopleyoumayknowVerticalItemBinding extends ViewDataBinding {
    /**
     * FrameLayout inside the layout; it pairs by name with the LinearLayout field below.
     */
    @NonNull
    public final FrameLayout imCommonFriendLayout;

    @NonNull
    public final LinearLayout imCommonFriendLayoutParent;

    @NonNull
    public final RTextView imEnglishLevel;

    @NonNull
    public final TextView imFollowBtn;

    /**
     * One of three avatar wrapper fields, numbered 1 to 3, that share the same type.
     */
    @NonNull
    public final PendantAvatarWrapperLayout imFriend1;

    @NonNull
    public final PendantAvatarWrapperLayout imFriend2;

    @NonNull
    public final PendantAvatarWrapperLayout imFriend3;

    /**
     * This field and the suffix field below are both plain TextViews, so they are told apart only
     * by argument position.
     */
    @NonNull
    public final TextView imFriendCount;

    @NonNull
    public final TextView imFriendCountSuffix;

    @NonNull
    public final RTextView imLoction;

    @NonNull
    public final TextView imName;

    @NonNull
    public final ImageView imSex;

    @NonNull
    public final RTextView imTvHi;

    /**
     * A fourth avatar wrapper. It is kept separate from the three numbered ones.
     */
    @NonNull
    public final PendantAvatarWrapperLayout imUserphoto;

    /**
     * Each argument is stored in the field of the same name. The subclass must pass the views in
     * exactly this order, because several share a type: three avatar wrappers, the TextViews and
     * the RTextViews. A swap would still compile but would wire the wrong view.
     */
    protected ImPeopleyoumayknowVerticalItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout imCommonFriendLayout, LinearLayout imCommonFriendLayoutParent, RTextView imEnglishLevel, TextView imFollowBtn, PendantAvatarWrapperLayout imFriend1, PendantAvatarWrapperLayout imFriend2, PendantAvatarWrapperLayout imFriend3, TextView imFriendCount, TextView imFriendCountSuffix, RTextView imLoction, TextView imName, ImageView imSex, RTextView imTvHi, PendantAvatarWrapperLayout imUserphoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imCommonFriendLayout = imCommonFriendLayout;
        this.imCommonFriendLayoutParent = imCommonFriendLayoutParent;
        this.imEnglishLevel = imEnglishLevel;
        this.imFollowBtn = imFollowBtn;
        this.imFriend1 = imFriend1;
        this.imFriend2 = imFriend2;
        this.imFriend3 = imFriend3;
        this.imFriendCount = imFriendCount;
        this.imFriendCountSuffix = imFriendCountSuffix;
        this.imLoction = imLoction;
        this.imName = imName;
        this.imSex = imSex;
        this.imTvHi = imTvHi;
        this.imUserphoto = imUserphoto;
    }

    @NonNull
    public static ImPeopleyoumayknowVerticalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the vertical item layout and lets the library pick the concrete binding for
        // that id.
        return ViewDataBinding.<ImPeopleyoumayknowVerticalItemBinding>inflateInternal(inflater, R.layout.im_peopleyoumayknow_vertical_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImPeopleyoumayknowVerticalItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImPeopleyoumayknowVerticalItemBinding bind(@NonNull View view) {
        // Requires a view inflated from im_peopleyoumayknow_vertical_item; the cast depends on the
        // layout id matching.
        return (ImPeopleyoumayknowVerticalItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.im_peopleyoumayknow_vertical_item);
    }
}
