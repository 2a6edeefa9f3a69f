/*
 * Holds typed references to twenty-three views of the fragment_english_test layout and offers
 * static factories that inflate the layout or bind a view already inflated from it. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_english_test. The subclass created for that layout supplies the views to the
 * protected constructor. Field names and types do not always agree, so check the declared type
 * before calling methods: several tv-prefixed fields are ImageView, and studyViewProgress is a
 * plain View.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.bralatec.lib_common.widget.RadiusCardView;
import com.bralatec.lib_common.widget.WidgetTopBar;
import com.bralatec.module_study.R;

public abstract class FragmentEnglishTestBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutActionMarkWord;

  @NonNull
  public final LinearLayout layoutActionViewMeaning;

  @NonNull
  public final LinearLayout layoutActionViewNext;

  /**
   * Typed as the library's RLinearLayout rather than a plain LinearLayout, like layoutReportError.
   */
  @NonNull
  public final RLinearLayout layoutBottomActionBar;

  @NonNull
  public final LinearLayoutCompat layoutContentContainer;

  @NonNull
  public final RLinearLayout layoutReportError;

  @NonNull
  public final LinearLayout layoutTestAnswerCanContainer;

  @NonNull
  public final LinearLayoutCompat layoutTopActionBar;

  @NonNull
  public final RadiusCardView radiusCardViewHome;

  /**
   * Declared only as View, so code using it gets no type-specific methods without a cast.
   */
  @NonNull
  public final View studyViewProgress;

  /**
   * Despite the tv prefix this is an ImageView, as are tvActionViewMeaning, tvActionViewNext and
   * tvWordActionPrevious.
   */
  @NonNull
  public final ImageView tvActionMarkWord;

  @NonNull
  public final ImageView tvActionViewMeaning;

  @NonNull
  public final ImageView tvActionViewNext;

  @NonNull
  public final TextView tvSentenceCn;

  @NonNull
  public final TextView tvSentenceEn;

  @NonNull
  public final RTextView tvTestAnswerCanA;

  @NonNull
  public final RTextView tvTestAnswerCanB;

  @NonNull
  public final RTextView tvTestAnswerCanC;

  @NonNull
  public final RTextView tvTestAnswerCanD;

  @NonNull
  public final ImageView tvWordActionPrevious;

  @NonNull
  public final TextView tvWordPrevious;

  @NonNull
  public final TextView tvWordPreviousHint;

  @NonNull
  public final WidgetTopBar widgetTopBar;

  /**
   * After _localFieldCount the views follow alphabetical order of field name, and a subclass must
   * pass them in exactly this order. Same-typed neighbours such as the three LinearLayout action
   * fields, or the four RTextView answer fields, would still compile if swapped, so a wrong order
   * shows up only at runtime.
   */
  protected FragmentEnglishTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutActionMarkWord, LinearLayout layoutActionViewMeaning,
      LinearLayout layoutActionViewNext, RLinearLayout layoutBottomActionBar,
      LinearLayoutCompat layoutContentContainer, RLinearLayout layoutReportError,
      LinearLayout layoutTestAnswerCanContainer, LinearLayoutCompat layoutTopActionBar,
      RadiusCardView radiusCardViewHome, View studyViewProgress, ImageView tvActionMarkWord,
      ImageView tvActionViewMeaning, ImageView tvActionViewNext, TextView tvSentenceCn,
      TextView tvSentenceEn, RTextView tvTestAnswerCanA, RTextView tvTestAnswerCanB,
      RTextView tvTestAnswerCanC, RTextView tvTestAnswerCanD, ImageView tvWordActionPrevious,
      TextView tvWordPrevious, TextView tvWordPreviousHint, WidgetTopBar widgetTopBar) {
    // The base class runs first, and the fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutActionMarkWord = layoutActionMarkWord;
    this.layoutActionViewMeaning = layoutActionViewMeaning;
    this.layoutActionViewNext = layoutActionViewNext;
    this.layoutBottomActionBar = layoutBottomActionBar;
    this.layoutContentContainer = layoutContentContainer;
    this.layoutReportError = layoutReportError;
    this.layoutTestAnswerCanContainer = layoutTestAnswerCanContainer;
    this.layoutTopActionBar = layoutTopActionBar;
    this.radiusCardViewHome = radiusCardViewHome;
    this.studyViewProgress = studyViewProgress;
    this.tvActionMarkWord = tvActionMarkWord;
    this.tvActionViewMeaning = tvActionViewMeaning;
    this.tvActionViewNext = tvActionViewNext;
    this.tvSentenceCn = tvSentenceCn;
    this.tvSentenceEn = tvSentenceEn;
    this.tvTestAnswerCanA = tvTestAnswerCanA;
    this.tvTestAnswerCanB = tvTestAnswerCanB;
    this.tvTestAnswerCanC = tvTestAnswerCanC;
    this.tvTestAnswerCanD = tvTestAnswerCanD;
    this.tvWordActionPrevious = tvWordActionPrevious;
    this.tvWordPrevious = tvWordPrevious;
    this.tvWordPreviousHint = tvWordPreviousHint;
    this.widgetTopBar = widgetTopBar;
  }

  @NonNull
  public static FragmentEnglishTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnglishTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the result is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_english_test, root, attachToRoot, component)
      ;
  }

  @NonNull
  public static FragmentEnglishTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnglishTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the caller must add the returned root to a view hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_english_test, null, false, component)
      ;
  }

  /**
   * Binds to a view already inflated from fragment_english_test instead of inflating again.
   */
  public static FragmentEnglishTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEnglishTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding built for this view and layout id is a
    // FragmentEnglishTestBinding.
    return (FragmentEnglishTestBinding)bind(component, view, R.layout.fragment_english_test);
  }
}
