/*
 * Binds the avatar, img_del and img_vip images and the date and name text views of the
 * layout_post_user_mine layout under a RelativeLayout root. The inflate overloads and direct calls
 * to bind all produce instances through bind. bind resolves all five ids before construction, so a
 * partly bound instance is never returned; a missing id ends in an exception naming it.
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
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;

public final class LayoutPostUserMineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final TextView name;

  private LayoutPostUserMineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView date, @NonNull ImageView imgDel, @NonNull ImageView imgVip,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.date = date;
    this.imgDel = imgDel;
    this.imgVip = imgVip;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostUserMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostUserMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams here; attaching, if wanted, is done below so the
    // returned view stays the layout root.
    View root = inflater.inflate(R.layout.layout_post_user_mine, parent, false);
    // Requires a non-null parent whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostUserMineBinding bind(@NonNull View rootView) {
    // Kept current before each lookup, so a break leaves the missing id in place.
    int id;
    // avatar, date, img_del, img_vip and name are checked in that order; any null result skips the
    // constructor and goes to the error path.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.img_del;
      ImageView imgDel = rootView.findViewById(id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = rootView.findViewById(id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The bound view must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutPostUserMineBinding((RelativeLayout) rootView, avatar, date, imgDel, imgVip,
          name);
    }
    // The message names the first missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
