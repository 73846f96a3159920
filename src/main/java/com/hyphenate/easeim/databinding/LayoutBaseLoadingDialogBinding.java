/*
 * Binds the layout_base_loading_dialog layout, a RelativeLayout root holding one required
 * ProgressBar, progressBar1. inflate creates the tree and passes its root to bind, which resolves
 * the bar by id and either builds the binding or throws naming the missing id.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;

public final class LayoutBaseLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar1;

  /**
   * Private so that instances come only from bind, which has already checked that progressBar1 was
   * found.
   */
  private LayoutBaseLoadingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar1) {
    this.rootView = rootView;
    this.progressBar1 = progressBar1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to parent below only when asked, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_base_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseLoadingDialogBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // With a single lookup, the only id that can be reported is progressBar1.
    missingId: {
      id = R.id.progressBar1;
      ProgressBar progressBar1 = rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another type throws ClassCastException.
      return new LayoutBaseLoadingDialogBinding((RelativeLayout) rootView, progressBar1);
    }
    // getResourceName turns the numeric id into a readable name so the exception shows which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
