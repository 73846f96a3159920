/*
 * Holds the content and date text views and the img_post image of the layout_post_default layout
 * under a LinearLayout root. The inflate overloads produce the view tree and pass it to bind,
 * which looks up each id and fails fast if one is absent. Because every field is final and
 * checked, code using an instance needs no null checks on these views.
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

public final class LayoutPostDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imgPost;

  private LayoutPostDefaultBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView date, @NonNull ImageView imgPost) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.imgPost = imgPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds getRoot() to a hierarchy
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root suitable LayoutParams while still returning the
    // root itself for binding.
    View root = inflater.inflate(R.layout.layout_post_default, parent, false);
    // Only reached when attachToParent is true, so parent must not be null then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostDefaultBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is content, date, img_post; the first null ends the block and leaves its id for
    // the error.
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

      id = R.id.img_post;
      ImageView imgPost = rootView.findViewById(id);
      if (imgPost == null) {
        break missingId;
      }

      // ClassCastException results if the view given to bind is not a LinearLayout.
      return new LayoutPostDefaultBinding((LinearLayout) rootView, content, date, imgPost);
    }
    // Resolves the failed id to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
