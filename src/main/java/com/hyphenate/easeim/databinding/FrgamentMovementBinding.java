/*
 * Binds the frgament_movement layout, whose LinearLayout root contains a ViewPager2 and a
 * TabLayout. inflate builds the tree without attaching, adds it to parent when requested, and
 * calls bind. bind resolves both children by id before constructing, so the returned object never
 * carries a null view.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hyphenate.easeim.R;

public final class FrgamentMovementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 homeFramentPager;

  @NonNull
  public final TabLayout tlTablayout;

  private FrgamentMovementBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 homeFramentPager, @NonNull TabLayout tlTablayout) {
    this.rootView = rootView;
    this.homeFramentPager = homeFramentPager;
    this.tlTablayout = tlTablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgamentMovementBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with a null parent and no attaching, getRoot() is in no container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgamentMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frgament_movement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgamentMovementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_frament_pager;
      ViewPager2 homeFramentPager = rootView.findViewById(id);
      if (homeFramentPager == null) {
        break missingId;
      }

      id = R.id.tl_tablayout;
      TabLayout tlTablayout = rootView.findViewById(id);
      if (tlTablayout == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout. The layout root must be that type, or bind throws
      // ClassCastException instead of the missing-view error.
      return new FrgamentMovementBinding((LinearLayout) rootView, homeFramentPager, tlTablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
