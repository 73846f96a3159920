/*
 * Inflates or binds the layput_empty resource, whose binding holds a single ImageView with id
 * space under a RelativeLayout root. The inflate overloads inflate the layout and hand its root to
 * bind. bind fails with the resource name when space is absent.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;

public final class LayputEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView space;

  private LayputEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView space) {
    this.rootView = rootView;
    this.space = space;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayputEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayputEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. The view is attached only through the
    // addView call below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layput_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayputEmptyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.space;
      ImageView space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      // Reached only when space was found. The root must be a RelativeLayout for this cast to
      // succeed.
      return new LayputEmptyBinding((RelativeLayout) rootView, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
