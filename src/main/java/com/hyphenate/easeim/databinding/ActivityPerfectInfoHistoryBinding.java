/*
 * Holds typed references to the views of the activity_perfect_info_history layout so callers look
 * them up once. Callers either use an inflate overload, which ends in bind, or call bind on a root
 * they already have. bind resolves each required id under the root and wraps the layout_select
 * child in its own LayoutSelectBinding. Only then does it build the instance, so every final field
 * is non-null, and getRoot hands back the CoordinatorLayout root.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeim.R;

public final class ActivityPerfectInfoHistoryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its CoordinatorLayout
   * type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView height;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final TextView job;

  /**
   * Nested binding for the layout_select view rather than a plain View, so that view's own
   * children are reached through this object.
   */
  @NonNull
  public final LayoutSelectBinding layoutSelect;

  @NonNull
  public final View mask;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView study;

  @NonNull
  public final TextView weight;

  private ActivityPerfectInfoHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView height, @NonNull ImageView imgBack, @NonNull ImageView imgNext,
      @NonNull TextView job, @NonNull LayoutSelectBinding layoutSelect, @NonNull View mask,
      @NonNull TextView skip, @NonNull TextView study, @NonNull TextView weight) {
    this.rootView = rootView;
    this.height = height;
    this.imgBack = imgBack;
    this.imgNext = imgNext;
    this.job = job;
    this.layoutSelect = layoutSelect;
    this.mask = mask;
    this.skip = skip;
    this.study = study;
    this.weight = weight;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root's layout_ attributes are not resolved
   * against any container and the root stays detached.
   */
  @NonNull
  public static ActivityPerfectInfoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerfectInfoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that inflate returns the layout's own root rather than
    // the parent. The parent, when given, only supplies matching layout params.
    View root = inflater.inflate(R.layout.activity_perfect_info_history, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, so that
    // pairing needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerfectInfoHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the null check, so a break leaves id naming the first view
    // that was absent. For example, if only skip is missing, six lookups pass, id is R.id.skip,
    // and the message ends with a name of the form package:id/skip.
    missingId: {
      id = R.id.height;
      TextView height = rootView.findViewById(id);
      if (height == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView imgNext = rootView.findViewById(id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.job;
      TextView job = rootView.findViewById(id);
      if (job == null) {
        break missingId;
      }

      id = R.id.layout_select;
      View layoutSelect = rootView.findViewById(id);
      if (layoutSelect == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before mask, skip, study and
      // weight are checked.
      LayoutSelectBinding binding_layoutSelect = LayoutSelectBinding.bind(layoutSelect);

      id = R.id.mask;
      View mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.study;
      TextView study = rootView.findViewById(id);
      if (study == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = rootView.findViewById(id);
      if (weight == null) {
        break missingId;
      }

      // The CoordinatorLayout cast comes only after all nine lookups succeed; a root of another
      // type throws ClassCastException here instead of the missing-view error.
      return new ActivityPerfectInfoHistoryBinding((CoordinatorLayout) rootView, height, imgBack,
          imgNext, job, binding_layoutSelect, mask, skip, study, weight);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
