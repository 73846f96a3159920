/*
 * Binds the item_show_img layout, a RelativeLayout root with two required ImageViews, del and img.
 * bind looks up those two children by id and exposes the root a second time as rlImg, so a binding
 * is built only when both children exist.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;

public final class ItemShowImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView del;

  @NonNull
  public final ImageView img;

  /**
   * Never looked up by id: bind fills it with the root itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlImg;

  private ItemShowImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView del,
      @NonNull ImageView img, @NonNull RelativeLayout rlImg) {
    this.rootView = rootView;
    this.del = del;
    this.img = img;
    this.rlImg = rlImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_show_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowImgBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.del;
      ImageView del = rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // The layout root plays this role, so it is reused instead of searched for; no missing-view
      // case exists for it.
      RelativeLayout rlImg = (RelativeLayout) rootView;

      // Both root arguments are the same cast, so a non-RelativeLayout root throws
      // ClassCastException here.
      return new ItemShowImgBinding((RelativeLayout) rootView, del, img, rlImg);
    }
    // Reached only through a break, naming del if del was missing, otherwise img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
