/*
 * Binds the content and date text views and the img_list RecyclerView of the layout_post_img_list
 * layout to final fields under a LinearLayout root. Both inflate methods end in bind, which can
 * also wrap a view inflated elsewhere. bind fills each field only after its lookup succeeds and
 * throws, naming the id, on the first failure.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;

public final class LayoutPostImgListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final RecyclerView imgList;

  private LayoutPostImgListBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView date, @NonNull RecyclerView imgList) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.imgList = imgList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostImgListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is neither attached nor given
    // container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostImgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the parent only informs LayoutParams.
    View root = inflater.inflate(R.layout.layout_post_img_list, parent, false);
    // With this flag set the parent is required, since it receives addView directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostImgListBinding bind(@NonNull View rootView) {
    // Tracks which id is being checked, for use by the error path after a break.
    int id;
    // content, date and img_list are looked up in that order; if date is absent, img_list is never
    // checked and date is the id reported.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.img_list;
      RecyclerView imgList = rootView.findViewById(id);
      if (imgList == null) {
        break missingId;
      }

      // Cast requires a LinearLayout root, otherwise ClassCastException is thrown.
      return new LayoutPostImgListBinding((LinearLayout) rootView, content, date, imgList);
    }
    // getResourceName gives the readable package:id/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
