/*
 * Collects the four required child views of the activity_photo_gallery layout under its
 * LinearLayout root: two ImageViews, a TextView and a RecyclerView. inflate produces the root and
 * calls bind, which resolves ids in a fixed order. bind throws a NullPointerException naming the
 * first id it cannot find, so any instance it returns has every field set.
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

public final class ActivityPhotoGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgBack;

  /**
   * Declared as a TextView, so the view with id img_save must be a TextView or subclass for bind
   * to succeed.
   */
  @NonNull
  public final TextView imgSave;

  @NonNull
  public final RecyclerView listView;

  private ActivityPhotoGalleryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAdd,
      @NonNull ImageView imgBack, @NonNull TextView imgSave, @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgBack = imgBack;
    this.imgSave = imgSave;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the root is left detached and its layout_ attributes
    // get no parent-specific params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_gallery, parent, false);
    // Attaching by hand instead of through inflate keeps the inflated value the layout root. A
    // null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If only list_view is missing, the first three lookups pass and id still holds R.id.list_view
    // when the block is left, so that is the name in the error.
    missingId: {
      id = R.id.img_add;
      ImageView imgAdd = rootView.findViewById(id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_save;
      TextView imgSave = rootView.findViewById(id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      return new ActivityPhotoGalleryBinding((LinearLayout) rootView, imgAdd, imgBack, imgSave,
          listView);
    }
    // Runs only after a break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
