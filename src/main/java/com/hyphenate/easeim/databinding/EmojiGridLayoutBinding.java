/*
 * Gives typed access to the emoji_grid_layout views: inflate builds the layout and passes its root
 * to bind, which finds the one GridView by ID and keeps it next to the FrameLayout root, so
 * callers use the emoji field rather than searching the tree.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;

public final class EmojiGridLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridView emoji;

  private EmojiGridLayoutBinding(@NonNull FrameLayout rootView, @NonNull GridView emoji) {
    this.rootView = rootView;
    this.emoji = emoji;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it only supplies layout parameters; attaching happens
    // below on request, which means attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.emoji_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiGridLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one ends up in the thrown message.
    int id;
    missingId: {
      id = R.id.emoji;
      GridView emoji = rootView.findViewById(id);
      if (emoji == null) {
        break missingId;
      }

      // Casting to FrameLayout means a root of another type throws ClassCastException.
      return new EmojiGridLayoutBinding((FrameLayout) rootView, emoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
