/*
 * Binds the complaint screen: a LinearLayout with a description input, an ensure text view, a back
 * image, a RecyclerView and a LabelsView. inflate builds activity_complaint and passes the root to
 * bind. bind resolves the five children in declaration order and stops at the first missing one
 * with a NullPointerException naming it. A binding is returned only when every field can be
 * filled.
 */
package com.hyphenate.easeim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.labels.LabelsView;
import com.hyphenate.easeim.R;

public final class ActivityComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText desc;

  @NonNull
  public final TextView ensure;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LabelsView typeList;

  /**
   * desc, ensure, imgBack, listView and typeList must arrive in this order; bind's constructor
   * call follows it.
   */
  private ActivityComplaintBinding(@NonNull LinearLayout rootView, @NonNull EditText desc,
      @NonNull TextView ensure, @NonNull ImageView imgBack, @NonNull RecyclerView listView,
      @NonNull LabelsView typeList) {
    this.rootView = rootView;
    this.desc = desc;
    this.ensure = ensure;
    this.imgBack = imgBack;
    this.listView = listView;
    this.typeList = typeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only shapes layout params; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.desc;
      EditText desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.ensure;
      TextView ensure = rootView.findViewById(id);
      if (ensure == null) {
        break missingId;
      }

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

      // typeList is a LabelsView, the only view here from a third-party library, so this lookup
      // fails if the layout declares a different view under type_list.
      id = R.id.type_list;
      LabelsView typeList = rootView.findViewById(id);
      if (typeList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityComplaintBinding((LinearLayout) rootView, desc, ensure, imgBack, listView,
          typeList);
    }
    // e.g. if desc and ensure exist but img_back does not, id still equals R.id.img_back, so that
    // name is reported and list_view and type_list go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
