/*
 * Binds the fragment_test_list layout: a RelativeLayout root with a ViewPager2 and a TabLayout.
 * inflate creates the tree and passes its root to bind, which finds both children by id. If one is
 * missing, bind reports the first missing one by resource name; otherwise it builds the binding,
 * so getRoot and both fields are non-null.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hyphenate.easeim.R;

public final class FragmentTestListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set once in the private constructor from a checked lookup, and there is no setter, so this
   * field keeps the same pager for the binding's lifetime.
   */
  @NonNull
  public final ViewPager2 homeFramentPager;

  @NonNull
  public final TabLayout tlTablayout;

  private FragmentTestListBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager2 homeFramentPager, @NonNull TabLayout tlTablayout) {
    this.rootView = rootView;
    this.homeFramentPager = homeFramentPager;
    this.tlTablayout = tlTablayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_test_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestListBinding bind(@NonNull View rootView) {
    int id;
    // home_frament_pager is checked before tl_tablayout, so when both ids are absent the error
    // names home_frament_pager.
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

      return new FragmentTestListBinding((RelativeLayout) rootView, homeFramentPager, tlTablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
