/*
 * Binds the activity_discuss layout: a back image, a RecyclerView and two text views, all held as
 * final fields beside the LinearLayout root. inflate builds the view tree and delegates to bind.
 * bind resolves every child by ID, in the order the fields are declared, before it creates the
 * instance. An instance therefore exists only when all four children were found under the given
 * root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;

public final class ActivityDiscussBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView tvDiscuss;

  private ActivityDiscussBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull RecyclerView listView, @NonNull TextView num, @NonNull TextView tvDiscuss) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.listView = listView;
    this.num = num;
    this.tvDiscuss = tvDiscuss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscussBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because it is then passed to addView.
    // With false, parent may be null and only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_discuss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscussBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still names the lookup that
    // came back null.
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.tv_discuss;
      TextView tvDiscuss = rootView.findViewById(id);
      if (tvDiscuss == null) {
        break missingId;
      }

      return new ActivityDiscussBinding((LinearLayout) rootView, imgBack, listView, num,
          tvDiscuss);
    }
    // For example, if img_back is found but list_view is not, id equals R.id.list_view here, and
    // the exception message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
