/*
 * Gives typed references to the views of the news-share poster layout so screen code can reach
 * them without findViewById lookups. These include the close, save and share buttons, the QR code
 * area, the avatar, cover, detail list and text labels. An instance comes either from one of the
 * inflate overloads, all of which end in ViewDataBinding.inflateInternal with the
 * study_activity_news_share layout, or from bind on a view already inflated from it. The class is
 * abstract: a concrete subclass supplies the view instances to the protected constructor, which
 * keeps each in a final field. Overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.bralatec.module_study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.bralatec.lib_common.widget.PendantAvatarWrapperLayout;
import com.bralatec.lib_common.widget.RadiusCardView;
import com.bralatec.module_study.R;

public abstract class StudyActivityNewsShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RLinearLayout btnSave;

  @NonNull
  public final RLinearLayout btnShare;

  @NonNull
  public final RConstraintLayout clQrCode;

  @NonNull
  public final RFrameLayout flQrCode;

  @NonNull
  public final PendantAvatarWrapperLayout ivAvatar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RadiusCardView rcPoster;

  @NonNull
  public final RecyclerView rvNewsDetails;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWordsNum;

  /**
   * Each view is stored exactly as handed in, matched by parameter position. Several parameters
   * share a type, such as ivCover and ivQrCode (ImageView) or tvSlogan, tvUserName and tvWordsNum
   * (TextView), so passing them in the wrong order would still compile but wire the wrong widget
   * to a field.
   */
  protected StudyActivityNewsShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, RLinearLayout btnSave, RLinearLayout btnShare,
      RConstraintLayout clQrCode, RFrameLayout flQrCode, PendantAvatarWrapperLayout ivAvatar,
      ImageView ivCover, ImageView ivQrCode, LinearLayout llBottom, RadiusCardView rcPoster,
      RecyclerView rvNewsDetails, TextView tvSlogan, TextView tvUserName, TextView tvWordsNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.clQrCode = clQrCode;
    this.flQrCode = flQrCode;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.ivQrCode = ivQrCode;
    this.llBottom = llBottom;
    this.rcPoster = rcPoster;
    this.rvNewsDetails = rvNewsDetails;
    this.tvSlogan = tvSlogan;
    this.tvUserName = tvUserName;
    this.tvWordsNum = tvWordsNum;
  }

  /**
   * With attachToRoot false, root only supplies layout params for the inflated root view. With
   * true, that view is also added to root.
   */
  @NonNull
  public static StudyActivityNewsShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyActivityNewsShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudyActivityNewsShareBinding>inflateInternal(inflater, R.layout.study_activity_news_share, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root view has no parent layout params
   * until the caller adds it somewhere.
   */
  @NonNull
  public static StudyActivityNewsShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyActivityNewsShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StudyActivityNewsShareBinding>inflateInternal(inflater, R.layout.study_activity_news_share, null, false, component);
  }

  /**
   * Expects the root view of a hierarchy inflated from study_activity_news_share, not an arbitrary
   * child of it.
   */
  public static StudyActivityNewsShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyActivityNewsShareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding class by layout id, and this id maps to this binding type,
    // which is why the cast holds.
    return (StudyActivityNewsShareBinding)bind(component, view, R.layout.study_activity_news_share);
  }
}
