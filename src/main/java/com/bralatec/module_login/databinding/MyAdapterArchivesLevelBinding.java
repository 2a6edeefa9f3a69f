/*
 * Binds the archives level item layout to typed fields: inflate creates the view tree, and bind
 * finds its label group and level text inside a LinearLayout root.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralatec.lib_common.widget.LabelsView;
import com.bralatec.module_login.R;

public final class MyAdapterArchivesLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelsView labelsView;

  @NonNull
  public final TextView tvLevel;

  /**
   * Private so that instances come only from bind, which has already checked every view.
   */
  private MyAdapterArchivesLevelBinding(@NonNull LinearLayout rootView,
      @NonNull LabelsView labelsView, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.labelsView = labelsView;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAdapterArchivesLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAdapterArchivesLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the view by hand keeps the inflated view as root
    // in every case; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.my_adapter_archives_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAdapterArchivesLevelBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.labelsView;
      LabelsView labelsView = rootView.findViewById(id);
      if (labelsView == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of another type fails the cast with a
      // ClassCastException.
      return new MyAdapterArchivesLevelBinding((LinearLayout) rootView, labelsView, tvLevel);
    }
    // id still holds the id of the lookup that failed, because it is set before each findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
