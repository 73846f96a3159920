/*
 * Binds the fragment_post_home layout, a RelativeLayout root with a ViewPager2, an ImageView and a
 * TabLayout, to final fields. Callers reach it through inflate, which calls bind on the new tree,
 * or by calling bind on a view they already have. bind checks the three ids in a fixed order and
 * stops at the first one it cannot find, so a returned binding always has all three views.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hyphenate.easeim.R;

public final class FragmentPostHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 homeFramentPager;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final TabLayout tlTablayout;

  private FragmentPostHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager2 homeFramentPager, @NonNull ImageView imgFilter,
      @NonNull TabLayout tlTablayout) {
    this.rootView = rootView;
    this.homeFramentPager = homeFramentPager;
    this.imgFilter = imgFilter;
    this.tlTablayout = tlTablayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, addView does the attaching,
    // and a null parent in that case fails at the addView call.
    View root = inflater.inflate(R.layout.fragment_post_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostHomeBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error. If both img_filter and tl_tablayout are absent, id still
    // holds R.id.img_filter at the break, so that is the name reported.
    missingId: {
      id = R.id.home_frament_pager;
      ViewPager2 homeFramentPager = rootView.findViewById(id);
      if (homeFramentPager == null) {
        break missingId;
      }

      id = R.id.img_filter;
      ImageView imgFilter = rootView.findViewById(id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.tl_tablayout;
      TabLayout tlTablayout = rootView.findViewById(id);
      if (tlTablayout == null) {
        break missingId;
      }

      return new FragmentPostHomeBinding((RelativeLayout) rootView, homeFramentPager, imgFilter,
          tlTablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
