/*
 * Exposes the coin_num and guard_she text views, the guard_list_view RecyclerView and the img_desc
 * and img_hidden images of the layout_page_guard layout as final fields. Inflation through either
 * inflate overload ends in bind, which is also the entry point for an existing view. bind resolves
 * all five ids before building the instance, throwing on the first one not found, and requires the
 * root to be a RelativeLayout.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;

public final class LayoutPageGuardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView coinNum;

  @NonNull
  public final RecyclerView guardListView;

  @NonNull
  public final TextView guardShe;

  @NonNull
  public final ImageView imgDesc;

  @NonNull
  public final ImageView imgHidden;

  private LayoutPageGuardBinding(@NonNull RelativeLayout rootView, @NonNull TextView coinNum,
      @NonNull RecyclerView guardListView, @NonNull TextView guardShe, @NonNull ImageView imgDesc,
      @NonNull ImageView imgHidden) {
    this.rootView = rootView;
    this.coinNum = coinNum;
    this.guardListView = guardListView;
    this.guardShe = guardShe;
    this.imgDesc = imgDesc;
    this.imgHidden = imgHidden;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPageGuardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container LayoutParams and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPageGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; the parent only lets the inflater create matching
    // LayoutParams, and the returned root is what gets bound.
    View root = inflater.inflate(R.layout.layout_page_guard, parent, false);
    // Adding to the parent happens only when asked, and then the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPageGuardBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the failure path knows which id was missing.
    int id;
    // Lookups run coin_num, guard_list_view, guard_she, img_desc, img_hidden. For example, if
    // img_desc and img_hidden are both absent, the break at img_desc ends the search and
    // img_hidden is never checked.
    missingId: {
      id = R.id.coin_num;
      TextView coinNum = rootView.findViewById(id);
      if (coinNum == null) {
        break missingId;
      }

      id = R.id.guard_list_view;
      RecyclerView guardListView = rootView.findViewById(id);
      if (guardListView == null) {
        break missingId;
      }

      id = R.id.guard_she;
      TextView guardShe = rootView.findViewById(id);
      if (guardShe == null) {
        break missingId;
      }

      id = R.id.img_desc;
      ImageView imgDesc = rootView.findViewById(id);
      if (imgDesc == null) {
        break missingId;
      }

      id = R.id.img_hidden;
      ImageView imgHidden = rootView.findViewById(id);
      if (imgHidden == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast fails with ClassCastException if the
      // root is not a RelativeLayout.
      return new LayoutPageGuardBinding((RelativeLayout) rootView, coinNum, guardListView, guardShe,
          imgDesc, imgHidden);
    }
    // The message carries the resource name of the first missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
