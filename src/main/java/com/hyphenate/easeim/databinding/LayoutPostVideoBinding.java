/*
 * Holds the content and date text views, the cover image and the rl_cover RelativeLayout of the
 * layout_post_video layout under a LinearLayout root. The inflate methods inflate the layout and
 * hand it to bind, which checks each id and fails on the first one missing. The root and rlCover
 * are different layout types, so the root must be a LinearLayout even though a nested
 * RelativeLayout is also bound.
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

public final class LayoutPostVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout rlCover;

  private LayoutPostVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull ImageView cover, @NonNull TextView date, @NonNull RelativeLayout rlCover) {
    this.rootView = rootView;
    this.content = content;
    this.cover = cover;
    this.date = date;
    this.rlCover = rlCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container LayoutParams are set on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; the parent only lets the root's layout attributes
    // become LayoutParams.
    View root = inflater.inflate(R.layout.layout_post_video, parent, false);
    // With attachToParent true, the parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostVideoBinding bind(@NonNull View rootView) {
    // Set before every lookup so the error path can report the id that came back null.
    int id;
    // Lookups run content, cover, date, rl_cover; for example, if cover is absent, date and
    // rl_cover are never checked.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.rl_cover;
      RelativeLayout rlCover = rootView.findViewById(id);
      if (rlCover == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new LayoutPostVideoBinding((LinearLayout) rootView, content, cover, date, rlCover);
    }
    // Maps the missing numeric id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
