/*
 * Connects the frgament_home layout to six typed references: the RelativeLayout root plus a
 * ViewPager2, an ImageView, a LinearLayout, a nested RelativeLayout and a TabLayout. inflate
 * produces the tree and forwards its root to bind. bind runs five id lookups in sequence and calls
 * the private constructor only after all of them succeed. Every field is final and set there, so
 * the binding keeps the views found at bind time.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hyphenate.easeim.R;

public final class FrgamentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 homeFramentPager;

  @NonNull
  public final ImageView imgKinds;

  @NonNull
  public final LinearLayout llHi;

  /**
   * A child RelativeLayout inside the root, distinct from rootView even though both have the same
   * type.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TabLayout tlTablayout;

  private FrgamentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager2 homeFramentPager, @NonNull ImageView imgKinds, @NonNull LinearLayout llHi,
      @NonNull RelativeLayout rlTop, @NonNull TabLayout tlTablayout) {
    this.rootView = rootView;
    this.homeFramentPager = homeFramentPager;
    this.imgKinds = imgKinds;
    this.llHi = llHi;
    this.rlTop = rlTop;
    this.tlTablayout = tlTablayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgamentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgamentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind casts to
    // RelativeLayout. addView then attaches it only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.frgament_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgamentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order home_frament_pager, img_kinds, ll_hi, rl_top, tl_tablayout. For a
    // layout missing both ll_hi and rl_top, id is R.id.ll_hi at the break, and only that name is
    // reported.
    missingId: {
      id = R.id.home_frament_pager;
      ViewPager2 homeFramentPager = rootView.findViewById(id);
      if (homeFramentPager == null) {
        break missingId;
      }

      id = R.id.img_kinds;
      ImageView imgKinds = rootView.findViewById(id);
      if (imgKinds == null) {
        break missingId;
      }

      id = R.id.ll_hi;
      LinearLayout llHi = rootView.findViewById(id);
      if (llHi == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tl_tablayout;
      TabLayout tlTablayout = rootView.findViewById(id);
      if (tlTablayout == null) {
        break missingId;
      }

      return new FrgamentHomeBinding((RelativeLayout) rootView, homeFramentPager, imgKinds, llHi,
          rlTop, tlTablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
