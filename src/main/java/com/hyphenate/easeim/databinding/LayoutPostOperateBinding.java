/*
 * Exposes the city, discuss_num and love_num text views and the img_discuss and img_love images of
 * the layout_post_operate layout under a LinearLayout root. Inflation via either inflate method
 * flows into bind, which resolves all five ids in a fixed order and throws on the first one
 * missing. A returned instance therefore always holds five non-null views that stay fixed for its
 * lifetime.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;

public final class LayoutPostOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView discussNum;

  @NonNull
  public final ImageView imgDiscuss;

  @NonNull
  public final ImageView imgLove;

  @NonNull
  public final TextView loveNum;

  private LayoutPostOperateBinding(@NonNull LinearLayout rootView, @NonNull TextView city,
      @NonNull TextView discussNum, @NonNull ImageView imgDiscuss, @NonNull ImageView imgLove,
      @NonNull TextView loveNum) {
    this.rootView = rootView;
    this.city = city;
    this.discussNum = discussNum;
    this.imgDiscuss = imgDiscuss;
    this.imgLove = imgLove;
    this.loveNum = loveNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; the parent, if given,
    // only determines LayoutParams.
    View root = inflater.inflate(R.layout.layout_post_operate, parent, false);
    // addView is called on the parent directly, so the parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostOperateBinding bind(@NonNull View rootView) {
    // Assigned just before each findViewById, so it names the failing view once the block is left.
    int id;
    // Order is city, discuss_num, img_discuss, img_love, love_num. For example, with img_discuss
    // missing, the third check breaks out and the last two ids are not looked up.
    missingId: {
      id = R.id.city;
      TextView city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.discuss_num;
      TextView discussNum = rootView.findViewById(id);
      if (discussNum == null) {
        break missingId;
      }

      id = R.id.img_discuss;
      ImageView imgDiscuss = rootView.findViewById(id);
      if (imgDiscuss == null) {
        break missingId;
      }

      id = R.id.img_love;
      ImageView imgLove = rootView.findViewById(id);
      if (imgLove == null) {
        break missingId;
      }

      id = R.id.love_num;
      TextView loveNum = rootView.findViewById(id);
      if (loveNum == null) {
        break missingId;
      }

      // Reached only when all five views exist; a root that is not a LinearLayout throws
      // ClassCastException on this cast.
      return new LayoutPostOperateBinding((LinearLayout) rootView, city, discussNum, imgDiscuss,
          imgLove, loveNum);
    }
    // The thrown message uses the id's resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
