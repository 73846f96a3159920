/*
 * Binds the cancel, pull_black and report text views of the layout_page_operate layout under a
 * LinearLayout root. Callers inflate it with one of the two inflate methods or pass an existing
 * view to bind. bind checks the three ids in that order, throwing on the first one missing, so a
 * built instance always holds non-null views.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;

public final class LayoutPageOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView pullBlack;

  @NonNull
  public final TextView report;

  private LayoutPageOperateBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView pullBlack, @NonNull TextView report) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.pullBlack = pullBlack;
    this.report = report;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPageOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPageOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the parent, if any, only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.layout_page_operate, parent, false);
    // The caller must supply a parent whenever this flag is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPageOperateBinding bind(@NonNull View rootView) {
    int id;
    // A null result for cancel, pull_black or report jumps past the constructor to the error path,
    // with id still set to the failed lookup.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.pull_black;
      TextView pullBlack = rootView.findViewById(id);
      if (pullBlack == null) {
        break missingId;
      }

      id = R.id.report;
      TextView report = rootView.findViewById(id);
      if (report == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, otherwise the cast throws ClassCastException.
      return new LayoutPageOperateBinding((LinearLayout) rootView, cancel, pullBlack, report);
    }
    // Builds a readable package:id/entry name for the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
