/*
 * Binds the second archives level item layout, whose only required child is a level text view
 * under a LinearLayout root; inflate builds the view and bind checks it.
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

import com.bralatec.module_login.R;

public final class MyAdapterArchivesLevelV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLevel;

  /**
   * Private so that instances come only from bind, after the text view has been found.
   */
  private MyAdapterArchivesLevelV2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAdapterArchivesLevelV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAdapterArchivesLevelV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so the returned root is always the item view; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.my_adapter_archives_level_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAdapterArchivesLevelV2Binding bind(@NonNull View rootView) {
    // Looks up the required view; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvLevel;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException rather than
      // the missing-view error.
      return new MyAdapterArchivesLevelV2Binding((LinearLayout) rootView, tvLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
