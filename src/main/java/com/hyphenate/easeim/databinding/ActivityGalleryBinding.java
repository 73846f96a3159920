/*
 * Binds the activity_gallery layout, whose root is a RelativeLayout, to a Banner and a back image.
 * inflate builds the tree and hands it to bind. bind must find both children before it creates the
 * instance.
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
import com.to.aboomy.pager2banner.Banner;

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView imgBack;

  private ActivityGalleryBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull ImageView imgBack) {
    this.rootView = rootView;
    this.banner = banner;
    this.imgBack = imgBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching it keeps parent's layout params on the root.
    // Adding the view, if requested, is a separate step.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run banner first, then img_back. If both are absent, the error names banner, since
    // checking stops at the first null.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws after the lookups have succeeded.
      return new ActivityGalleryBinding((RelativeLayout) rootView, banner, imgBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
