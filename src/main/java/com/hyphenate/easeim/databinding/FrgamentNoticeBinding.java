/*
 * Gives typed access to the frgament_notice layout: a LinearLayout root with a ViewPager2 and a
 * TabLayout. Callers either inflate a new tree or bind an existing one. Either way, bind finds
 * each child by id and constructs the binding only after both lookups return a view, so all fields
 * are non-null.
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

public final class FrgamentNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 homeFramentPager;

  @NonNull
  public final TabLayout tlTablayout;

  private FrgamentNoticeBinding(@NonNull LinearLayout rootView,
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
  public static FrgamentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached, and with parent null the inflater has no container to
    // take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgamentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frgament_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgamentNoticeBinding bind(@NonNull View rootView) {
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

      return new FrgamentNoticeBinding((LinearLayout) rootView, homeFramentPager, tlTablayout);
    }
    // Example: a root lacking tl_tablayout gets past the pager check and leaves id as
    // R.id.tl_tablayout, so the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
