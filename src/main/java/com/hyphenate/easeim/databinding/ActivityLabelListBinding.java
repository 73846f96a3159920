/*
 * Wraps the label-list screen's LinearLayout root and holds direct references to seven child
 * views: a back ImageView, a TextView and five LabelsView lists. inflate builds the layout and
 * passes it to bind, and bind can also be called on a view that already exists. bind looks up
 * every child by id and throws a NullPointerException naming the first id it cannot find, so a
 * constructed binding never holds a null field.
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

import com.donkingliang.labels.LabelsView;
import com.hyphenate.easeim.R;

public final class ActivityLabelListBinding implements ViewBinding {
  /**
   * Returned by getRoot; every public field below is a descendant found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelsView heightList;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LabelsView jobList;

  @NonNull
  public final LabelsView labelList;

  @NonNull
  public final LabelsView selectList;

  @NonNull
  public final TextView setBtn;

  @NonNull
  public final LabelsView weightList;

  private ActivityLabelListBinding(@NonNull LinearLayout rootView, @NonNull LabelsView heightList,
      @NonNull ImageView imgBack, @NonNull LabelsView jobList, @NonNull LabelsView labelList,
      @NonNull LabelsView selectList, @NonNull TextView setBtn, @NonNull LabelsView weightList) {
    this.rootView = rootView;
    this.heightList = heightList;
    this.imgBack = imgBack;
    this.jobList = jobList;
    this.labelList = labelList;
    this.selectList = selectList;
    this.setBtn = setBtn;
    this.weightList = weightList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabelListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. The addView
    // below does the attaching, so when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_label_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabelListBinding bind(@NonNull View rootView) {
    // On the first view not found, breaks out with its id for the error message.
    int id;
    // Ids are checked in this fixed order, so when several views are missing the error names
    // height_list first, then img_back, and so on.
    missingId: {
      id = R.id.height_list;
      LabelsView heightList = rootView.findViewById(id);
      if (heightList == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.job_list;
      LabelsView jobList = rootView.findViewById(id);
      if (jobList == null) {
        break missingId;
      }

      id = R.id.label_list;
      LabelsView labelList = rootView.findViewById(id);
      if (labelList == null) {
        break missingId;
      }

      id = R.id.select_list;
      LabelsView selectList = rootView.findViewById(id);
      if (selectList == null) {
        break missingId;
      }

      id = R.id.set_btn;
      TextView setBtn = rootView.findViewById(id);
      if (setBtn == null) {
        break missingId;
      }

      id = R.id.weight_list;
      LabelsView weightList = rootView.findViewById(id);
      if (weightList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // all seven children were found.
      return new ActivityLabelListBinding((LinearLayout) rootView, heightList, imgBack, jobList,
          labelList, selectList, setBtn, weightList);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
