/*
 * Gives typed access to the eight child views of the layout_post_user layout: the date and name
 * text views and the avatar, god, img_more, img_vip, real and sex images, under a RelativeLayout
 * root. Either inflate overload builds the tree and passes it to bind, which can also be called on
 * an existing view. bind looks up all eight ids one by one and throws on the first absent one, so
 * an instance never holds a null view.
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

public final class LayoutPostUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView god;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView real;

  @NonNull
  public final ImageView sex;

  private LayoutPostUserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView date, @NonNull ImageView god, @NonNull ImageView imgMore,
      @NonNull ImageView imgVip, @NonNull TextView name, @NonNull ImageView real,
      @NonNull ImageView sex) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.date = date;
    this.god = god;
    this.imgMore = imgMore;
    this.imgVip = imgVip;
    this.name = name;
    this.real = real;
    this.sex = sex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the layout root, not the parent, is returned and bound;
    // the parent only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.layout_post_user, parent, false);
    // A true flag needs a non-null parent because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostUserBinding bind(@NonNull View rootView) {
    // Holds the id under test, so the error path reports exactly the lookup that failed.
    int id;
    // Eight lookups run in the order avatar, date, god, img_more, img_vip, name, real, sex. If god
    // and sex are both missing, the break at god ends the search, so only god is reported.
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

      id = R.id.god;
      ImageView god = rootView.findViewById(id);
      if (god == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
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

      id = R.id.real;
      ImageView real = rootView.findViewById(id);
      if (real == null) {
        break missingId;
      }

      id = R.id.sex;
      ImageView sex = rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; otherwise ClassCastException is
      // thrown here.
      return new LayoutPostUserBinding((RelativeLayout) rootView, avatar, date, god, imgMore, imgVip,
          name, real, sex);
    }
    // Converts the failed id into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
