/*
 * Binds the archives target item layout: an image and a name text inside an RFrameLayout root,
 * which is also exposed as the item container.
 */
package com.bralatec.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RFrameLayout;
import com.bralatec.module_login.R;

public final class MyAdapterArchivesTargetBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Refers to the same RFrameLayout object as the root, not a separate child.
   */
  @NonNull
  public final RFrameLayout rlItem;

  @NonNull
  public final TextView tvName;

  private MyAdapterArchivesTargetBinding(@NonNull RFrameLayout rootView,
      @NonNull ImageView ivImage, @NonNull RFrameLayout rlItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rlItem = rlItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAdapterArchivesTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAdapterArchivesTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds to parent only when asked, so bind always receives the item's
    // own root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.my_adapter_archives_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAdapterArchivesTargetBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // The item container is the root itself, so it needs no lookup and can never be reported
      // missing; a root of any other type fails this cast.
      RFrameLayout rlItem = (RFrameLayout) rootView;

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // rootView and rlItem are passed as the same object, so getRoot and rlItem return one view.
      return new MyAdapterArchivesTargetBinding((RFrameLayout) rootView, ivImage, rlItem, tvName);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
