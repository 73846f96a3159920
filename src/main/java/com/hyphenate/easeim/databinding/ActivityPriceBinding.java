/*
 * Holds typed references to the root and three child views of R.layout.activity_price. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up each child by ID, stops
 * at the first one that is absent, and only then calls the private constructor. So once an
 * instance exists, every public field refers to a view that was found in that tree.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;

public final class ActivityPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final RelativeLayout rlPrice;

  private ActivityPriceBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull TextView oldPrice, @NonNull RelativeLayout rlPrice) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.oldPrice = oldPrice;
    this.rlPrice = rlPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so that the root's layout params are resolved
    // against it. Attaching is done by hand below, and that step needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.old_price;
      TextView oldPrice = rootView.findViewById(id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.rl_price;
      RelativeLayout rlPrice = rootView.findViewById(id);
      if (rlPrice == null) {
        break missingId;
      }

      return new ActivityPriceBinding((LinearLayout) rootView, imgBack, oldPrice, rlPrice);
    }
    // id still holds the lookup that failed. So if old_price is absent, the message names the
    // id/old_price resource rather than img_back, whose lookup came first and succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
