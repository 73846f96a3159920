/*
 * Binds the map-site screen's LinearLayout root to its back ImageView and its MapView. inflate
 * builds the layout and hands it to bind. bind looks up img_back, then map, and throws a
 * NullPointerException naming the first one missing, so both fields are non-null in any instance.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps2d.MapView;
import com.hyphenate.easeim.R;

public final class ActivityMapSiteBinding implements ViewBinding {
  /**
   * Returned by getRoot; img_back and map are found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final MapView map;

  private ActivityMapSiteBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull MapView map) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.map = map;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens in the addView below and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_map_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapSiteBinding bind(@NonNull View rootView) {
    // On the first view not found, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityMapSiteBinding((LinearLayout) rootView, imgBack, map);
    }
    // getResourceName renders the missing id in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
